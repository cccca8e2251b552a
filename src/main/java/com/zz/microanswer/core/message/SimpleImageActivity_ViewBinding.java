/*
 * Butter Knife binding for SimpleImageActivity. The constructor puts the rl_simple_image
 * RelativeLayout into imageParent and the view_pager_simple ViewPager into imageView, and throws
 * if either view is missing or has another type. unbind() nulls both fields and clears target,
 * after which a second call throws.
 */
package com.zz.microanswer.core.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;

public class SimpleImageActivity_ViewBinding<T extends SimpleImageActivity> implements Unbinder {
  protected T target;

  public SimpleImageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageParent = finder.findRequiredViewAsType(source, R.id.rl_simple_image, "field 'imageParent'", RelativeLayout.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.view_pager_simple, "field 'imageView'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageParent = null;
    target.imageView = null;

    this.target = null;
  }
}
