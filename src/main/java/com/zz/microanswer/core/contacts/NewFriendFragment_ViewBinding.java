/*
 * Binds NewFriendFragment's list and back button, which calls the no-argument onClick. The back
 * view is kept only so unbind can remove its debounced listener. unbind clears target, so a second
 * call throws IllegalStateException.
 */
package com.zz.microanswer.core.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

/**
 * Sets recyclerView and routes taps on iv_back to onClick. unbind reverses both.
 */
public class NewFriendFragment_ViewBinding<T extends NewFriendFragment> implements Unbinder {
    protected T target;

    private View viewBack;

    public NewFriendFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_new_friend, "field 'recyclerView'", DyRecyclerView.class);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed, because the target method takes no parameter.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
