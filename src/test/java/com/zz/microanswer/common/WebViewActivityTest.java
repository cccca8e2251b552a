/*
 * Starts WebViewActivity with a "url" extra. It checks that the page's WebView loaded exactly that
 * address and that tapping the back control finishes the screen.
 */
package com.zz.microanswer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensTheUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/ad.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.activity_webview);
        // Robolectric's shadow WebView records the URL instead of fetching it, so no server has to
        // answer at that loopback address.
        assertEquals("http://127.0.0.1/ad.html", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.web_back).performClick();
        // Idling runs any work the click posted to the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
