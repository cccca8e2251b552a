/*
 * Butter Knife binding for SimpleImageFragment. imageView gets the iv_simple view, which must
 * exist and be a PhotoView. unbind() nulls the field and clears target, so a repeated unbind()
 * throws.
 */
package com.zz.microanswer.core.message;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.zz.microanswer.R;
import uk.co.senab.photoview.PhotoView;

public class SimpleImageFragment_ViewBinding<T extends SimpleImageFragment> implements Unbinder {
  protected T target;

  public SimpleImageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.iv_simple, "field 'imageView'", PhotoView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
