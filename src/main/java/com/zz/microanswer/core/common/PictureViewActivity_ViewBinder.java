/*
 * Lets ButterKnife bind a PictureViewActivity by creating its ViewBinding with the given finder
 * and source.
 */
package com.zz.microanswer.core.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PictureViewActivity_ViewBinder implements ViewBinder<PictureViewActivity> {
  @Override public Unbinder bind(Finder finder, PictureViewActivity target, Object source) {
    return new PictureViewActivity_ViewBinding<>(target, finder, source);
  }
}
