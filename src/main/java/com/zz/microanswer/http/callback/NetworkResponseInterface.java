/*
 * Listener for a finished or failed task, with download and upload progress given as a length
 * against a total.
 */
package com.zz.microanswer.http.callback;

public interface NetworkResponseInterface {

    void onResult();

    void onFaild();

    /**
     * 下载进度
     */
    void onLoading(int length, int totle);

    /**
     * 上传进度
     */
    void onUpload(int length, int totle);
}
