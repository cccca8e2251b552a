/*
 * The constructor sets the text field and wraps each button in a DebouncingOnClickListener, which
 * drops rapid repeat taps. Both listeners forward the tapped view to the target's single onClick,
 * which tells the buttons apart by id. The two views are kept only so unbind can detach their
 * listeners.
 */
package com.zz.microanswer.core.contacts;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

/**
 * Sets applyContent and routes taps on iv_back and tv_apply_friend_send to onClick. unbind
 * reverses both.
 */
public class ApplyFriendActivity_ViewBinding<T extends ApplyFriendActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove this view's listener; null after unbind.
     */
    private View viewBack;

    private View viewSend;

    public ApplyFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.applyContent = finder.findRequiredViewAsType(source, R.id.et_apply_friend, "field 'applyContent'", EditText.class);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_apply_friend_send, "method 'onClick'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.applyContent = null;

        // Detaching the listeners drops their captured reference to the activity, so the views no
        // longer reach it after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSend.setOnClickListener(null);
        viewSend = null;

        this.target = null;
    }
}
