/*
 * Butter Knife entry point for SimpleImageFragment: bind() creates the matching ViewBinding and
 * returns it as the Unbinder.
 */
package com.zz.microanswer.core.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleImageFragment_ViewBinder implements ViewBinder<SimpleImageFragment> {
    @Override
    public Unbinder bind(Finder finder, SimpleImageFragment target, Object source) {
        return new SimpleImageFragment_ViewBinding<>(target, finder, source);
    }
}
