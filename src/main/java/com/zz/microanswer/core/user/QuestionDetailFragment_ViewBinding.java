/*
 * Connects a QuestionDetailFragment to its layout through ButterKnife. The constructor looks up
 * each required view in source and stores it in the matching target field. It also attaches
 * debounced click listeners that call target.parise(), target.addAnswer() or target.onClick(view).
 * Views that carry a listener are also kept in private fields, so unbind() can detach the
 * listeners after it has nulled the target fields.
 */
package com.zz.microanswer.core.user;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.CommentDialog;
import com.zz.microanswer.ui.QuestionDetailBottomView;

public class QuestionDetailFragment_ViewBinding<T extends QuestionDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one view that got a click listener; iv_back has no target
   * field, so its reference here is the only way unbind() reaches it.
   */
  private View view2131558532;

  private View view2131558787;

  private View view2131558783;

  private View view2131558781;

  private View view2131558513;

  /**
   * Every lookup is required: if source lacks an id or the view has another type, the finder
   * throws, and the description string such as "field 'title'" names the failing binding.
   */
  public QuestionDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view_question, "field 'webView'", WebView.class);
    target.questionThumb = finder.findRequiredViewAsType(source, R.id.question_thumb_text, "field 'questionThumb'", TextView.class);
    // The thumb button is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.question_thumb_but, "field 'imageThumb' and method 'parise'");
    target.imageThumb = finder.castView(view, R.id.question_thumb_but, "field 'imageThumb'", TextView.class);
    view2131558532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parise();
      }
    });
    target.webProgressbar = finder.findRequiredViewAsType(source, R.id.web_progressbar, "field 'webProgressbar'", ContentLoadingProgressBar.class);
    target.noPage = finder.findRequiredViewAsType(source, R.id.ll_no_page, "field 'noPage'", LinearLayout.class);
    target.bottom = finder.findRequiredViewAsType(source, R.id.question_bottom, "field 'bottom'", QuestionDetailBottomView.class);
    view = finder.findRequiredView(source, R.id.tv_answer_add, "field 'addAnswer' and method 'addAnswer'");
    target.addAnswer = finder.castView(view, R.id.tv_answer_add, "field 'addAnswer'", ImageView.class);
    view2131558787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAnswer();
      }
    });
    target.topCollect = finder.findRequiredViewAsType(source, R.id.iv_collection, "field 'topCollect'", ImageView.class);
    // The collection and share layouts, like the back button, all forward to target.onClick(p0)
    // with the clicked view, so the fragment tells them apart by id.
    view = finder.findRequiredView(source, R.id.rl_collection, "field 'relativeLayoutCollect' and method 'onClick'");
    target.relativeLayoutCollect = finder.castView(view, R.id.rl_collection, "field 'relativeLayoutCollect'", RelativeLayout.class);
    view2131558783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentDialog = finder.findRequiredViewAsType(source, R.id.comment_dialog, "field 'commentDialog'", CommentDialog.class);
    view = finder.findRequiredView(source, R.id.rl_share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.rl_share, "field 'share'", RelativeLayout.class);
    view2131558781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has only a click handler, so no target field is set for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131558513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the target fields, then removes the listeners, which capture target, from the stored
   * views, so the views no longer hold the fragment.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a repeated unbind() throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.webView = null;
    target.questionThumb = null;
    target.imageThumb = null;
    target.webProgressbar = null;
    target.noPage = null;
    target.bottom = null;
    target.addAnswer = null;
    target.topCollect = null;
    target.relativeLayoutCollect = null;
    target.commentDialog = null;
    target.share = null;

    view2131558532.setOnClickListener(null);
    view2131558532 = null;
    view2131558787.setOnClickListener(null);
    view2131558787 = null;
    view2131558783.setOnClickListener(null);
    view2131558783 = null;
    view2131558781.setOnClickListener(null);
    view2131558781 = null;
    view2131558513.setOnClickListener(null);
    view2131558513 = null;

    this.target = null;
  }
}
