/*
 * Callback contract delivering a result object with its string tag, or a failure.
 */
package com.zz.microanswer.http;

/**
 * 服务器回调接口
 */
public interface ServerCallback {
    void onResult(Object bean, String tag);

    void onFailure();
}
