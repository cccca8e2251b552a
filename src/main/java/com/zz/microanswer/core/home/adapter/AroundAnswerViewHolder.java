/*
 * Shows one question row: privacy icon, address, time, answer count, and a body chosen by the
 * title's content type. Taps either open question detail or post the entry on the EventBus,
 * depending on mode. Long presses and checkbox changes are passed to listeners from
 * MyCollectionAdapter. Voice entries play through the AudioManager singleton, from a cached file
 * if one exists, otherwise after a download whose callback is this holder itself. isAudioPlaying
 * follows start and stop calls.
 */
package com.zz.microanswer.core.home.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.adapter.MyCollectionAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.eventbus.Event;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Serving as its own NetResultCallback lets a finished download start playback in the same row
 * that asked for it.
 */
public class AroundAnswerViewHolder extends BaseItemHolder implements NetResultCallback {
    @BindView(R.id.ll_choose_button)
    RelativeLayout chooseButton;
    @BindView(R.id.iv_choose_pick)
    CheckBox chooseImg;
    @BindView(R.id.tv_my_question_location)
    TextView location;
    @BindView(R.id.tv_my_question_send_time)
    TextView sendTime;
    @BindView(R.id.tv_my_question_answer_count)
    TextView answerCount;
    @BindView(R.id.ll_item_view_my_question)
    RelativeLayout itemView;
    @BindView(R.id.tv_my_question_title)
    TextView questionTitle;
    @BindView(R.id.iv_privacy_img)
    ImageView privacyImg;
    @BindView(R.id.iv_discover_item_img)
    ImageView discoverImg;
    @BindView(R.id.iv_my_question_voice)
    ImageView voiceAnimtor;
    @BindView(R.id.tv_my_question_time)
    TextView questionTime;
    @BindView(R.id.ll_my_question_voice_bg)
    LinearLayout voiceWidth;
    @BindView(R.id.ll_my_question_voice)
    LinearLayout voiceLinearLayout;
    @BindView(R.id.iv_text_question)
    ImageView textQuestion;
    /**
     * Mode 1 opens question detail on tap and mode 2 posts the entry instead; any other value
     * makes a tap do nothing.
     */
    private int mMode = 1;
    private boolean isAudioPlaying;
    private MyCollectionAdapter.MyOnCheckChangeListener myOnCheckChangeListener;
    private MyCollectionAdapter.OnDeleteListener onDeleteListener;
    /**
     * Once setCheck(true) sets this, every later setData marks its bean as checked.
     */
    private boolean isChooseAll;

    public AroundAnswerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 删除收藏是否隐藏状态
     *
     * @param state 0是隐藏 1是显示
     */
    public void setState(int state) {
        // Values other than 0 and 1 leave the current visibility unchanged.
        if (state == 0) {
            chooseButton.setVisibility(View.GONE);
        } else if (state == 1) {
            chooseButton.setVisibility(View.VISIBLE);
        }
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void start(String audioPath) {
        // The cast requires the icon's drawable to be an AnimationDrawable, which setData sets up
        // by loading animator_audio_question.
        AnimationDrawable animationDrawable = (AnimationDrawable) voiceAnimtor.getDrawable();
        animationDrawable.start();
        AudioManager.getInstance().play(audioPath);
        AudioManager.getInstance().register(this);
        isAudioPlaying = true;
    }

    public void stop() {
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        // Setting the resource again swaps in a fresh drawable, so the row ends up showing a
        // stopped copy of the animation.
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        isAudioPlaying = false;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    @Override
    public void onResult(ResultBean result) {
        // Playback starts only for result code 0 and a file that exists; other results, like
        // onFailure, change nothing.
        if (result.getResultCode() == 0) {
            File mFile = result.getmFile();
            if (mFile.exists()) {
                // Stops whatever AudioManager is currently playing so the new clip does not
                // overlap it.
                if (AudioManager.getInstance().isPlaying()) {
                    AudioManager.getInstance().stopPlay();
                }
                start(mFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onFailure(int tag) {

    }

    private void setAudioItemWidth(LinearLayout audioView, int time) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) audioView.getLayoutParams();
        //按语音时长调整宽度
        int base = 80;
        int dynamic = 0;
        // Width grows with clip length: 1 s gives 80 dp, 5 s gives 80+3 = 83 dp, and 30 s gives
        // 80+8+3 = 91 dp.
        if (time <= 2) {
            dynamic = 0;
        } else if (time <= 10) {
            dynamic = time - 2;
        } else if (time <= 60) {
            // Integer division, so 19 s adds 8+1 = 9. Past 60 s no branch matches, dynamic stays
            // 0, and the width drops back to 80 dp.
            dynamic = 8 + time / 10;
        }
        // The dp total is converted to pixels for the row's display.
        layoutParams.width = DipToPixelsUtils.dipToPixels(itemView.getContext(), base + dynamic);
        audioView.setLayoutParams(layoutParams);
    }

    public void setMyOnCheckChangeListener(MyCollectionAdapter.MyOnCheckChangeListener myOnCheckChangeListener) {
        this.myOnCheckChangeListener = myOnCheckChangeListener;
    }

    public void setDeleteListener(MyCollectionAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * setChecked fires the checkbox listener from the latest setData whenever the state actually
     * changes, so a select-all also reports each visible row.
     */
    public void setCheck(boolean isClick) {
        isChooseAll = isClick;
        chooseImg.setChecked(isClick);
    }

    public void setData(final UserListBean.UserList bean, final int position) {
        // Only the value 1 shows the privacy icon; any other value hides it.
        if (bean.isPrivacy == 1) {
            privacyImg.setVisibility(View.VISIBLE);
        } else {
            privacyImg.setVisibility(View.GONE);
        }
        if (isChooseAll) {
            bean.isCheck = 1;
        }
        // The listener is replaced on every bind so it captures the current bean and position;
        // bean.isCheck changes only while a change listener is set.
        chooseImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (myOnCheckChangeListener != null) {
                    bean.isCheck = b ? 1 : 0;
                    myOnCheckChangeListener.onCheckChange(b, bean.qid, bean.type, position);
                }
            }
        });

        // Each bind resets the voice icon so a recycled row does not keep animating for an earlier
        // item.
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        // The long press is consumed by returning true even when no delete listener is set.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(bean.qid, position, bean.type);
                }
                return true;
            }
        });
        location.setText(bean.address);
        sendTime.setText(bean.addTime);
        // The count is joined directly to a string resource, so 5 is shown as "5" followed by that
        // text.
        answerCount.setText(bean.answerCounts + itemView.getContext().getResources().getString(R.string.user_answer_count));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mMode is read when the tap happens, not at bind time, so a later setMode changes
                // what existing rows do.
                if (mMode == 1) {
                    Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("qid", bean.qid);
                    intent.putExtra("des", bean.title.content);
                    intent.putExtra("from", 2);
                    intent.putExtra("isPrivacy", bean.isPrivacy);
                    EventBus.getDefault().post(new Event("main_activity", 12306, true));
                    itemView.getContext().startActivity(intent);
                } else if (mMode == 2) {
                    // fromType is set to 2 on the shared bean before it is posted, so the change
                    // is still there if the row is bound again.
                    bean.fromType = 2;
                    EventBus.getDefault().post(new Event("main_activity", 12297, bean));
                }

            }
        });


        // "1" shows the title only, "2" also loads coverImg through Glide with a placeholder, and
        // "3" shows the voice bar. Any other value leaves the views as an earlier bind left them.
        switch (bean.title.contentType) {
            case "1":
                voiceLinearLayout.setVisibility(View.GONE);
                textQuestion.setVisibility(View.VISIBLE);

                questionTitle.setText(bean.title.content);
                questionTitle.setVisibility(View.VISIBLE);

                discoverImg.setVisibility(View.GONE);
                break;
            case "2":
                textQuestion.setVisibility(View.VISIBLE);
                voiceLinearLayout.setVisibility(View.GONE);
                questionTitle.setText(bean.title.content);
                questionTitle.setVisibility(View.VISIBLE);

                discoverImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(itemView.getContext(), bean.title.coverImg, discoverImg, R.mipmap.ic_placeholder);
                break;
            case "3":
                textQuestion.setVisibility(View.GONE);
                questionTitle.setVisibility(View.GONE);
                discoverImg.setVisibility(View.GONE);

                voiceLinearLayout.setVisibility(View.VISIBLE);

                // voiceSeconds must be numeric text; "15" gives a width of 80+8+1 = 89 dp.
                int time = Integer.parseInt(bean.title.voiceSeconds);
                setAudioItemWidth(voiceWidth, time);

                questionTime.setText(bean.title.voiceSeconds + "s");

                voiceWidth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For voice entries, content is used as the download URL, and an empty
                        // value makes the tap do nothing.
                        String question = bean.title.content;
                        if (!TextUtils.isEmpty(question)) {
                            // The cache file name is the chat audio directory plus the URL's
                            // hashCode plus ".mp3", so each URL is fetched once and its file is
                            // reused after that.
                            String questionPath = UserChatHelper.getInstance().getmChatFirendAudioPath()
                                    + question.hashCode() + ".mp3";
                            File file = new File(questionPath);
                            if (file.exists()) {
                                start(questionPath);
                            } else {
                                // The file is saved to questionPath, and onResult then plays it in
                                // this row.
                                GetRequest getRequest = NetworkManager.getInstance().get().url(question)
                                        .file(questionPath).addResultClass(ResultBean.class).callback(AroundAnswerViewHolder.this)
                                        .tag(4097);
                                NetworkManager.getInstance().runTask(getRequest);
                            }
                        }
                    }
                });
                break;
        }
    }
}
