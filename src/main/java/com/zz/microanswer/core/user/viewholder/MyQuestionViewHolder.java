/*
 * Binds one of the user's own questions into a list row, showing either a text title or a voice
 * bar whose width grows with the clip length. Tapping the row opens QuestionDetailActivity with
 * the question id, privacy flag and a description. Tapping the voice bar plays the clip from a
 * local cache file named after the URL's hash if that file exists. Otherwise it downloads the clip
 * to that path through NetworkManager with this holder as the callback, and onResult starts
 * playback once the file is there. start and stop switch the speaker animation and the
 * isAudioPlaying flag together; only start talks to AudioManager.
 */
package com.zz.microanswer.core.user.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;

import java.io.File;

/**
 * Implements NetResultCallback so the holder itself receives the result of the audio download it
 * starts from the voice bar.
 */
public class MyQuestionViewHolder extends BaseItemHolder implements NetResultCallback {

    @BindView(R.id.tv_my_question_title)
    public TextView questionTitle;
    @BindView(R.id.ll_my_question_voice)
    public LinearLayout voiceLinearLayout;
    @BindView(R.id.ll_my_question_voice_bg)
    public LinearLayout voiceWidth;
    @BindView(R.id.tv_my_question_time)
    public TextView questionTime;
    @BindView(R.id.tv_my_question_location)
    public TextView location;
    @BindView(R.id.tv_my_question_send_time)
    public TextView sendTime;
    @BindView(R.id.tv_my_question_answer_count)
    public TextView answerCount;
    @BindView(R.id.iv_my_question_voice)
    public ImageView voiceAnimtor;
    @BindView(R.id.ll_item_view_my_question)
    public RelativeLayout itemView;
    @BindView(R.id.iv_text_question)
    public ImageView textQuestion;
    @BindView(R.id.iv_privacy_img)
    public ImageView privacyImg;
    @BindView(R.id.iv_discover_item_img)
    ImageView discoverImg;
    /**
     * Set true by start and false by stop; setData does not reset it, so a reused holder keeps the
     * previous value until stop is called.
     */
    private boolean isAudioPlaying = false;


    /**
     * The cast needs voiceAnimtor's drawable to be an AnimationDrawable, which setData and stop
     * ensure by setting animator_audio_question; the animation starts before playback is
     * requested.
     */
    public void start(String path) {
        ((AnimationDrawable) voiceAnimtor.getDrawable()).start();
        // 播放录音
        AudioManager.getInstance().play(path);
        AudioManager.getInstance().register(this);
        isAudioPlaying = true;
    }

    /**
     * Stops the running animation, then replaces the drawable with a fresh one from the resource
     * so the icon returns to its idle first frame; the second stop keeps that new drawable from
     * running.
     */
    public void stop() {
        // 重置音量按钮的背景
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        isAudioPlaying = false;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    /**
     * Only result code 0 with a file that exists and has a non-zero length starts playback; every
     * other code, or an empty file, leaves the row silent.
     */
    @Override
    public void onResult(ResultBean result) {
        switch (result.getResultCode()) {
            case 0:
                if (result.getmFile() != null && result.getmFile().exists() && result.getmFile().length() > 0) {
                    start(result.getmFile().getAbsolutePath());
                }
                break;
        }
    }

    /**
     * A failed download does nothing, so no animation starts and isAudioPlaying stays false.
     */
    @Override
    public void onFailure(int tag) {

    }

    public MyQuestionViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; the fields are null until this call.
        ButterKnife.bind(this, itemView);
    }


    /**
     * Requires userList.title and its contentType to be non-null, and for voice rows voiceSeconds
     * must be an integer string. Content type "1" means a text question; any other value is
     * treated as voice. The voice icon is reset first because holders are reused.
     */
    public void setData(final UserListBean.UserList userList) {
        discoverImg.setVisibility(View.GONE);
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        // An isPrivacy value other than 0 or 1 leaves privacyImg as the previous binding left it.
        if (userList.isPrivacy == 0) {
            privacyImg.setVisibility(View.GONE);
        } else if (userList.isPrivacy == 1) {
            privacyImg.setVisibility(View.VISIBLE);
        }
        location.setText(userList.address);
        sendTime.setText(userList.addTime);
        // The count is joined to the resource suffix, so 5 gives "5" followed by the suffix text.
        answerCount.setText(userList.answerCounts + itemView.getContext().getResources().getString(R.string.user_answer_count));
        // A new listener replaces the old one on every bind, so it always captures the current
        // userList.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                // For voice questions the content is a URL, so a fixed voice label is passed as
                // the description instead.
                if (userList.title.contentType.equals("1")) {
                    intent.putExtra("des", userList.title.content);
                } else {
                    intent.putExtra("des", itemView.getContext().getResources().getString(R.string.around_answer_voice));
                }
                // This holder sends "from" 2; UserListMyAnswerViewHolder sends 3.
                intent.putExtra("from", 2);
                intent.putExtra("isPrivacy", userList.isPrivacy);
                intent.putExtra("qid", userList.qid);
                intent.putExtra("isQuestion", true);
                itemView.getContext().startActivity(intent);
            }
        });
        if (userList.title.contentType.equals("1")) {
            textQuestion.setVisibility(View.VISIBLE);
            voiceLinearLayout.setVisibility(View.GONE);
            questionTitle.setVisibility(View.VISIBLE);
            questionTitle.setText(userList.title.content);
        } else {
            textQuestion.setVisibility(View.GONE);
            questionTitle.setVisibility(View.GONE);
            voiceLinearLayout.setVisibility(View.VISIBLE);
            // parseInt throws NumberFormatException if voiceSeconds is not a plain integer.
            int time = Integer.parseInt(userList.title.voiceSeconds);
            setAudioItemWidth(itemView.getContext(), voiceWidth, time);
            questionTime.setText(userList.title.voiceSeconds + "s");
            voiceWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For voice questions the content holds the audio URL; an empty one makes the
                    // tap do nothing.
                    String url = userList.title.content;
                    if (!TextUtils.isEmpty(url)) {
                        // The hash is appended straight to the chat audio path, so the same URL
                        // always maps to the same file. A hash of -12345 gives a name ending in
                        // "-12345.mp3".
                        String friendAudioPath = UserChatHelper.getInstance().getmChatFirendAudioPath() + url.hashCode() + ".mp3";
                        if (new File(friendAudioPath).exists()) {
                            start(friendAudioPath);
                        } else {
                            // The download is written to friendAudioPath and reported to onResult.
                            // If the tap comes again before the file exists, another download is
                            // started.
                            GetRequest mGetRequest = NetworkManager.getInstance().get()
                                    .url(url)
                                    .file(friendAudioPath)
                                    .addResultClass(ResultBean.class)
                                    .callback(MyQuestionViewHolder.this)
                                    .tag(4097);
                            NetworkManager.getInstance().runTask(mGetRequest);
                        }
                    }
                }
            });
        }
    }


    /**
     * Width is 80dp plus an extra amount chosen by the clip length in seconds. Up to 2s adds 0.
     * From 3 to 10s adds time-2, so 5s gives 83dp. From 11 to 60s adds time/10+8 with integer
     * division, so 25s gives 90dp and 60s gives 94dp. Over 60s matches no branch, so 75s falls
     * back to 80dp.
     */
    protected void setAudioItemWidth(Context mContext, LinearLayout audioView, int time) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) audioView.getLayoutParams();
        int extraRatio = 0;
        if (time <= 2) {
            extraRatio = 0;
        } else if (time <= 10) {
            extraRatio = time - 2;
        } else if (time <= 60) {
            extraRatio = time / 10 + 8;
        }
        int minWidth = 80; //最小80dp
        // Converts the dp total to pixels for this device before it is stored in the layout
        // params.
        lp.width = DipToPixelsUtils.dipToPixels(mContext, minWidth + extraRatio);
        audioView.setLayoutParams(lp);
    }

}
