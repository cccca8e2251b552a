/*
 * Loads the "url" extra in a WebView with JavaScript on and keeps followed links inside it. The
 * WebViewClient reveals the close button once a link is followed, and the WebChromeClient drives
 * the title text and the progress bar. setContentView replaces BaseActivity's layout before
 * ButterKnife.bind, which must come after it so the bound ids exist.
 */
package com.zz.microanswer.core.common;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 网页：打开 intent 中的 "url"，显示标题和加载进度；返回键先后退网页，关闭键直接退出。
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.activity_webview)
    WebView webView;
    @BindView(R.id.multi_page_delete)
    ImageView mMultiPageDelete;
    @BindView(R.id.web_title)
    TextView webTitil;
    @BindView(R.id.web_progressbar)
    ContentLoadingProgressBar webProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                // 打开过第二个页面后显示关闭键
                mMultiPageDelete.setVisibility(View.VISIBLE);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgressbar.setProgress(newProgress);
                // Example: progress 40 shows the bar at 40; at 100 the bar is hidden until the
                // next page reports progress.
                webProgressbar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                webTitil.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.web_back, R.id.multi_page_delete})
    public void onClick(View view) {
        // The close button always finishes; the back arrow finishes only when the page history has
        // nothing to go back to.
        if (view.getId() == R.id.web_back && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the back arrow, falling back to the normal
        // back handling once history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
