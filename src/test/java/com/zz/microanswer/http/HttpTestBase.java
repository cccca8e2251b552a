package com.zz.microanswer.http;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared setup: the app runs as LoopbackApp, pointed at the replacement server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HttpTestBase {

    /** Records what comes back; await() runs the main looper until it does (at most 10 s). */
    static class Recorder implements NetResultCallback {
        ResultBean result;
        Integer failedTag;
        boolean onMainThread;

        @Override
        public void onResult(ResultBean result) {
            this.result = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int tag) {
            failedTag = tag;
        }

        ResultBean await() throws InterruptedException {
            for (int i = 0; i < 200 && result == null && failedTag == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("no result, failed tag " + failedTag, result);
            return result;
        }
    }
}
