/*
 * Listener for a task's start, percentage progress, success and failure.
 */
package com.zz.microanswer.http.callback;

public interface OnProgressListener {
    void onStart();
    void onProgress(int percent);
    void onSucceed();
    void onFaild();
}
