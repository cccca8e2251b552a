/*
 * Attaches a HomeFragment's view fields and click handling to views that ButterKnife's Finder
 * looks up in a source, and later detaches them. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. Seven clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and each of those views is also kept
 * in a field here. unbind uses those fields to remove the listeners, nulls every bound field on
 * the target and drops the target. Call the constructor once and unbind at most once; a second
 * unbind throws.
 */
package com.zz.microanswer.core.home;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.ui.VoiceLineView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being filled; unbind treats null here as the sign that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Holds the destination text view so unbind can remove its listener; each of the seven View
   * fields below does the same for one clickable view.
   */
  private View view2131558740;

  private View view2131558751;

  private View view2131558748;

  private View view2131558752;

  private View view2131558739;

  private View view2131558750;

  private View view2131558756;

  /**
   * target must declare every bound field with a compatible view type plus an onClick(View) this
   * class can call; source is whatever the Finder searches.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted string only names the
    // field in the exception thrown when the view is absent or has the wrong type.
    target.map = finder.findRequiredViewAsType(source, R.id.map_home, "field 'map'", MapView.class);
    // Views that are both a field and a click target are fetched untyped first, so one View
    // instance can be cast for the field and also kept for its listener.
    view = finder.findRequiredView(source, R.id.tv_choose_destination, "field 'destinationTextView' and method 'onClick'");
    target.destinationTextView = finder.castView(view, R.id.tv_choose_destination, "field 'destinationTextView'", TextView.class);
    view2131558740 = view;
    // All seven listeners call the same target.onClick, so that method has to tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputQuestion = finder.findRequiredViewAsType(source, R.id.et_input_content, "field 'inputQuestion'", EditText.class);
    target.dialogRelativeLayout = finder.findRequiredViewAsType(source, R.id.dialog_home_send_question, "field 'dialogRelativeLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_send_voice, "field 'sendVoice' and method 'onClick'");
    target.sendVoice = finder.castView(view, R.id.iv_send_voice, "field 'sendVoice'", ImageView.class);
    view2131558751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioTime = finder.findRequiredViewAsType(source, R.id.chronometer_audio_time, "field 'audioTime'", Chronometer.class);
    target.audio = finder.findRequiredViewAsType(source, R.id.iv_audio, "field 'audio'", ImageView.class);
    target.voiceLinearLayout = finder.findRequiredViewAsType(source, R.id.ll_voice, "field 'voiceLinearLayout'", LinearLayout.class);
    target.voiceRelativeLayout = finder.findRequiredViewAsType(source, R.id.rl_input_content, "field 'voiceRelativeLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_audio_delete, "field 'deleteAudio' and method 'onClick'");
    target.deleteAudio = finder.castView(view, R.id.iv_audio_delete, "field 'deleteAudio'", ImageView.class);
    view2131558748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aroundAnswer = finder.findRequiredViewAsType(source, R.id.tv_around_answer, "field 'aroundAnswer'", RelativeLayout.class);
    target.voiceRight = finder.findRequiredViewAsType(source, R.id.voice_view_right, "field 'voiceRight'", VoiceLineView.class);
    target.voiceLeft = finder.findRequiredViewAsType(source, R.id.voice_view_left, "field 'voiceLeft'", VoiceLineView.class);
    target.question = finder.findRequiredViewAsType(source, R.id.recycler_view_question, "field 'question'", DyRecyclerView.class);
    target.waitTime = finder.findRequiredViewAsType(source, R.id.tv_wait_answer_time, "field 'waitTime'", TextView.class);
    target.waitRelativeLayout = finder.findRequiredViewAsType(source, R.id.rl_wait_time, "field 'waitRelativeLayout'", RelativeLayout.class);
    target.waitTimeBg = finder.findRequiredViewAsType(source, R.id.iv_wait_time_bg, "field 'waitTimeBg'", ImageView.class);
    target.answerCount = finder.findRequiredViewAsType(source, R.id.tv_wait_answer_count, "field 'answerCount'", TextView.class);
    target.audioText = finder.findRequiredViewAsType(source, R.id.tv_audio, "field 'audioText'", TextView.class);
    target.privacy = finder.findRequiredViewAsType(source, R.id.iv_privacy, "field 'privacy'", ImageView.class);
    // The four views from here on are click-only: no fragment field receives them, and they are
    // reachable again only through the holder fields in this class.
    view = finder.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    view2131558752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_destination, "method 'onClick'");
    view2131558739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_send, "method 'onClick'");
    view2131558750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view2131558756 = view;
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
    // Repeating unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after unbind.
    target.map = null;
    target.destinationTextView = null;
    target.inputQuestion = null;
    target.dialogRelativeLayout = null;
    target.sendVoice = null;
    target.audioTime = null;
    target.audio = null;
    target.voiceLinearLayout = null;
    target.voiceRelativeLayout = null;
    target.deleteAudio = null;
    target.aroundAnswer = null;
    target.voiceRight = null;
    target.voiceLeft = null;
    target.question = null;
    target.waitTime = null;
    target.waitRelativeLayout = null;
    target.waitTimeBg = null;
    target.answerCount = null;
    target.audioText = null;
    target.privacy = null;

    // Listeners are removed because each anonymous listener captures target; left in place, the
    // views would keep the fragment reachable.
    view2131558740.setOnClickListener(null);
    view2131558740 = null;
    view2131558751.setOnClickListener(null);
    view2131558751 = null;
    view2131558748.setOnClickListener(null);
    view2131558748 = null;
    view2131558752.setOnClickListener(null);
    view2131558752 = null;
    view2131558739.setOnClickListener(null);
    view2131558739 = null;
    view2131558750.setOnClickListener(null);
    view2131558750 = null;
    view2131558756.setOnClickListener(null);
    view2131558756 = null;

    // Clearing target last is what makes the null check above trip on any later call.
    this.target = null;
  }
}
