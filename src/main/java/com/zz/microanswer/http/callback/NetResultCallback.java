/*
 * onFailure carries only the request tag, which is how requests that share one callback are told
 * apart.
 */
package com.zz.microanswer.http.callback;

import com.zz.microanswer.http.bean.ResultBean;

/**
 * 网络请求结果回调，在主线程执行
 */
public interface NetResultCallback {

    void onResult(ResultBean result);

    void onFailure(int tag);
}
