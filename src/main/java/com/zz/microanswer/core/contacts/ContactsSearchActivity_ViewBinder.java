/*
 * Lets ButterKnife bind a ContactsSearchActivity by creating ContactsSearchActivity_ViewBinding
 * for target, finder and source and returning it as the Unbinder.
 */
package com.zz.microanswer.core.contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactsSearchActivity_ViewBinder implements ViewBinder<ContactsSearchActivity> {
    @Override public Unbinder bind(Finder finder, ContactsSearchActivity target,
                                   Object source) {
        return new ContactsSearchActivity_ViewBinding<>(target, finder, source);
    }
}
