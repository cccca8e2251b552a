/*
 * Binds InviteFriendActivity's list, empty-state views and contacts item, and wires four tap
 * targets to one onClick(View), which gets the tapped view to tell them apart. item_contacts is
 * both a field and a tap target: it is looked up once as a View, cast for the field, and the same
 * view keeps the listener. Every listener is debounced, so quick repeat taps are dropped. unbind
 * nulls the fields, detaches all four listeners and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.zz.microanswer.core.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.ui.UserFragmentItemView;

/**
 * Sets the list, the no-result views and the contacts item, and routes taps on iv_back,
 * item_weixin, item_QQ and item_contacts to onClick. unbind reverses all of them.
 */
public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
    protected T target;

    /**
     * The four view fields exist only for unbind, which must reach each view to remove its
     * listener.
     */
    private View viewBack;

    private View viewWeixin;

    private View viewQQ;

    private View viewContacts;

    public InviteFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_invite_contacts, "field 'recyclerView'", DyRecyclerView.class);
        target.noResultImageView = finder.findRequiredViewAsType(source, R.id.iv_no_result, "field 'noResultImageView'", ImageView.class);
        target.noResultTextView = finder.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTextView'", TextView.class);
        View view;
        // One lookup serves both uses, and the description names both the field and the method, so
        // a missing id reports both in its error.
        view = finder.findRequiredView(source, R.id.item_contacts, "field 'contacts' and method 'onClick'");
        // castView checks the found view's type and fails if it is not a UserFragmentItemView.
        target.contacts = finder.castView(view, R.id.item_contacts, "field 'contacts'", UserFragmentItemView.class);
        viewContacts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_weixin, "method 'onClick'");
        viewWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_QQ, "method 'onClick'");
        viewQQ = view;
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

        target.recyclerView = null;
        target.noResultImageView = null;
        target.noResultTextView = null;
        target.contacts = null;

        // Each anonymous listener captures target, so removing them releases the activity from
        // these views.
        viewContacts.setOnClickListener(null);
        viewContacts = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewQQ.setOnClickListener(null);
        viewQQ = null;

        this.target = null;
    }
}
