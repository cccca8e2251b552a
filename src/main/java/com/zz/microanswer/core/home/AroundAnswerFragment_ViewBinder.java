/*
 * Entry point the binding library calls to bind an AroundAnswerFragment: it returns a new
 * AroundAnswerFragment_ViewBinding, which does every lookup.
 */
package com.zz.microanswer.core.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AroundAnswerFragment_ViewBinder implements ViewBinder<AroundAnswerFragment> {
  @Override
  public Unbinder bind(Finder finder, AroundAnswerFragment target, Object source) {
    return new AroundAnswerFragment_ViewBinding<>(target, finder, source);
  }
}
