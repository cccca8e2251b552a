/*
 * Butter Knife binding for DiscoverSearchActivity. The constructor looks up each view in source
 * through the Finder and stores the needed ones in the activity's fields. It attaches a debounced
 * listener to every clickable view, and each listener forwards to the activity's onClick. The
 * clickable views are also kept in this class's private fields, because unbind() needs them to
 * detach the listeners, and the binding assigns no activity field for five of them. The activity's
 * bound fields are usable only between the constructor and unbind().
 */
package com.zz.microanswer.core.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;

/**
 * Fills the eight bound views of DiscoverSearchActivity and routes its six clickable views to
 * onClick. unbind() reverses both; a second unbind() throws.
 */
public class DiscoverSearchActivity_ViewBinding<T extends DiscoverSearchActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind() clears it; a null value means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * These are kept only so that unbind() can remove the click listeners from the same view
   * objects.
   */
  private View tvMoreResultRecommend;
  private View tvMoreResultAround;
  private View tvDeleteAllHistory;
  private View ivSearchDelete;
  private View tvCancel;
  private View rlIvBack;

  public DiscoverSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change that drops or retypes one of these views fails at bind time rather than
    // later.
    target.discoverSearch = finder.findRequiredViewAsType(source, R.id.et_discover_search, "field 'discoverSearch'", EditText.class);
    target.linearLayoutRecommend = finder.findRequiredViewAsType(source, R.id.ll_recommend, "field 'linearLayoutRecommend'", LinearLayout.class);
    target.linearLayoutAround = finder.findRequiredViewAsType(source, R.id.ll_around, "field 'linearLayoutAround'", LinearLayout.class);
    target.recommend = finder.findRequiredViewAsType(source, R.id.recycler_search_recommend, "field 'recommend'", RecyclerView.class);
    target.around = finder.findRequiredViewAsType(source, R.id.recycler_search_around, "field 'around'", RecyclerView.class);
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.fl_fragment, "field 'frameLayout'", FrameLayout.class);
    // iv_search_delete is both a field and a click target. It is found once as a plain View and
    // cast for the field, and that same View gets the listener and is kept for unbind().
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'searchDeleteBut' and method 'onClick'");
    target.searchDeleteBut = finder.castView(view, R.id.iv_search_delete, "field 'searchDeleteBut'", ImageView.class);
    ivSearchDelete = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // because it re-enables on the next main-loop pass, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick with the clicked view, so that single
        // method receives every click from these views.
        target.onClick(p0);
      }
    });
    target.hisstorySearch = finder.findRequiredViewAsType(source, R.id.ll_history_search, "field 'hisstorySearch'", LinearLayout.class);
    // These five views are click targets only, so the description string names just the method,
    // for the error message thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_more_result_recommend, "method 'onClick'");
    tvMoreResultRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_result_around, "method 'onClick'");
    tvMoreResultAround = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete_all_history, "method 'onClick'");
    tvDeleteAllHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_iv_back, "method 'onClick'");
    rlIvBack = view;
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

    // After unbind(), the activity's bound fields read as null, so any later use of them fails
    // instead of touching views that are detached.
    target.discoverSearch = null;
    target.linearLayoutRecommend = null;
    target.linearLayoutAround = null;
    target.recommend = null;
    target.around = null;
    target.frameLayout = null;
    target.searchDeleteBut = null;
    target.hisstorySearch = null;

    // Each listener is removed before its reference is dropped, because the view may outlive the
    // binding and would otherwise keep calling into target.
    tvMoreResultRecommend.setOnClickListener(null);
    tvMoreResultRecommend = null;
    tvMoreResultAround.setOnClickListener(null);
    tvMoreResultAround = null;
    tvDeleteAllHistory.setOnClickListener(null);
    tvDeleteAllHistory = null;
    ivSearchDelete.setOnClickListener(null);
    ivSearchDelete = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    rlIvBack.setOnClickListener(null);
    rlIvBack = null;

    // Clearing target last makes the check at the top of unbind() fail on any later call.
    this.target = null;
  }
}
