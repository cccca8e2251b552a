/*
 * Binds a QuestionDetailBottomView's child views into its fields and sends clicks on four of its
 * children to its single onClick method. The constructor does all the binding at once. unbind
 * undoes it exactly once, after which the target no longer holds the views.
 */
package com.zz.microanswer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

public class QuestionDetailBottomView_ViewBinding<T extends QuestionDetailBottomView> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View tvWriteCommentClickView;
  private View llCommentClickView;
  private View llCollectClickView;
  private View llThankClickView;

  public QuestionDetailBottomView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids fails here rather than later.
    target.collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'collect'", ImageView.class);
    target.collectCount = finder.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'collectCount'", TextView.class);
    target.collectionText = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'collectionText'", TextView.class);
    target.thankAnswerText = finder.findRequiredViewAsType(source, R.id.tv_thank_text, "field 'thankAnswerText'", TextView.class);
    target.thank = finder.findRequiredViewAsType(source, R.id.iv_thank, "field 'thank'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_write_comment, "method 'onClick'");
    // The clicked views are kept in fields because unbind must clear their listeners and the
    // target does not hold them.
    tvWriteCommentClickView = view;
    // All four listeners call the same target.onClick with the clicked view, so onClick has to
    // tell them apart by the view's id. The debouncing base drops a click that arrives before the
    // previous click's re-enabling post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    llCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_thank, "method 'onClick'");
    llThankClickView = view;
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collect = null;
    target.collectCount = null;
    target.collectionText = null;
    target.thankAnswerText = null;
    target.thank = null;

    tvWriteCommentClickView.setOnClickListener(null);
    tvWriteCommentClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
    llCollectClickView.setOnClickListener(null);
    llCollectClickView = null;
    llThankClickView.setOnClickListener(null);
    llThankClickView = null;

    this.target = null;
  }
}
