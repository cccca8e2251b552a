/*
 * Binds ContactsSearchActivity's search field and result list for ButterKnife, and routes a
 * debounced click on the cancel view to the target's onClick. unbind nulls both fields and removes
 * the listener. A second call throws because target is already cleared.
 */
package com.zz.microanswer.core.contacts;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;

public class ContactsSearchActivity_ViewBinding<T extends ContactsSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the cancel listener. The view is not stored on the target.
     */
    private View view2131558545;

    public ContactsSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.searchContact = finder.findRequiredViewAsType(source, R.id.et_search_contact, "field 'searchContact'", EditText.class);
        target.search = finder.findRequiredViewAsType(source, R.id.recycler_view_contact_search, "field 'search'", DyRecyclerView.class);
        View view;
        // The cancel view is a click target only, so no field receives it.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131558545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchContact = null;
        target.search = null;

        view2131558545.setOnClickListener(null);
        view2131558545 = null;

        this.target = null;
    }
}
