/*
 * Binds WebViewActivity's webView, mMultiPageDelete, webTitil and webProgressbar from the given
 * source, and routes clicks on mMultiPageDelete and the back view to the activity's onClick.
 * unbind clears those fields and listeners and can run only once.
 */
package com.zz.microanswer.core.common;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View view2131558641;
    private View view2131558640;

    public WebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.webView = finder.findRequiredViewAsType(source, R.id.activity_webview, "field 'webView'", WebView.class);
        view2131558641 = finder.findRequiredView(source, R.id.multi_page_delete, "field 'mMultiPageDelete' and method 'onClick'");
        target.mMultiPageDelete = finder.castView(view2131558641, R.id.multi_page_delete, "field 'mMultiPageDelete'", ImageView.class);
        // DebouncingOnClickListener passes clicks to doClick but drops a second click that arrives
        // before the first has been handled.
        view2131558641.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.webTitil = finder.findRequiredViewAsType(source, R.id.web_title, "field 'webTitil'", TextView.class);
        target.webProgressbar = finder.findRequiredViewAsType(source, R.id.web_progressbar, "field 'webProgressbar'", ContentLoadingProgressBar.class);

        // The back view has no field on the activity; only its click is bound.
        view2131558640 = finder.findRequiredView(source, R.id.web_back, "method 'onClick'");
        view2131558640.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.mMultiPageDelete = null;
        target.webTitil = null;
        target.webProgressbar = null;

        view2131558641.setOnClickListener(null);
        view2131558641 = null;
        view2131558640.setOnClickListener(null);
        view2131558640 = null;

        this.target = null;
    }
}
