/*
 * Binds ContactsFragment's views and clicks for ButterKnife. The constructor finds each required
 * view in source, stores it in the target's fields, and wires debounced click listeners on the
 * invite and search views to the target's methods. unbind nulls those fields and detaches the
 * listeners. It works only once: a second call finds target null and throws.
 */
package com.zz.microanswer.core.contacts;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class ContactsFragment_ViewBinding<T extends ContactsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the invite listener. The same view is also stored as
     * target.inviteFriend.
     */
    private View view2131558725;

    private View view2131558591;

    public ContactsFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.contacts = finder.findRequiredViewAsType(source, R.id.recycler_view_contacts, "field 'contacts'", DyRecyclerView.class);
        target.contactsName = finder.findRequiredViewAsType(source, R.id.lv_contacts_name, "field 'contactsName'", ListView.class);
        target.centerTextView = finder.findRequiredViewAsType(source, R.id.tv_center, "field 'centerTextView'", TextView.class);
        View view;
        // Found as a plain View because it serves both a field and a click method. castView then
        // checks that it is a RelativeLayout.
        view = finder.findRequiredView(source, R.id.iv_invite_friend, "field 'inviteFriend' and method 'inviteFriend'");
        target.inviteFriend = finder.castView(view, R.id.iv_invite_friend, "field 'inviteFriend'", RelativeLayout.class);
        view2131558725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inviteFriend();
            }
        });
        // The search row is only a click target, so no field is set for it.
        view = finder.findRequiredView(source, R.id.rl_click_contacts_search, "method 'onClick'");
        view2131558591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contacts = null;
        target.contactsName = null;
        target.centerTextView = null;
        target.inviteFriend = null;

        view2131558725.setOnClickListener(null);
        view2131558725 = null;
        view2131558591.setOnClickListener(null);
        view2131558591 = null;

        // Clearing target last is what makes a second unbind throw.
        this.target = null;
    }
}
