/*
 * Binds one list row that shows a voice answer and plays its audio on tap. setData fills the text,
 * the avatar, the privacy badge and a voice bar whose width grows with the clip length, then wires
 * two click handlers. Tapping the row opens QuestionDetailActivity. Tapping the voice bar plays a
 * cached mp3 if there is one; otherwise it downloads the file through NetworkManager with this
 * holder as callback, and onResult plays it once it exists on disk. start and stop switch the
 * frame animation and the isAudioPlaying flag together.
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
import com.zz.microanswer.core.common.UserInfoManager;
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
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;

public class UserListMyAnswerVoiceViewHolder extends BaseItemHolder implements NetResultCallback {

    @BindView(R.id.tv_item_view_around_answer_location)
    public TextView listLocation;
    @BindView(R.id.iv_item_view_around_user_img)
    public ImageView userImage;
    @BindView(R.id.tv_item_view_around_desc)
    public TextView listDesc;
    @BindView(R.id.tv_item_view_around_time)
    public TextView listTime;
    @BindView(R.id.tv_item_view_around_thank)
    public TextView listThank;
    @BindView(R.id.tv_item_view_around_read)
    public TextView listRead;
    @BindView(R.id.tv_item_view_apply_count)
    public TextView applyCount;

    @BindView(R.id.tv_my_question_time)
    public TextView voiceTime;
    @BindView(R.id.ll_item_view_around_audio)
    public LinearLayout voiceWidth;
    @BindView(R.id.iv_my_question_voice)
    public ImageView voiceAnimtor;

    @BindView(R.id.ll_item_view_voice)
    public LinearLayout itemView;
    @BindView(R.id.iv_privacy_img)
    public ImageView privacyImg;
    @BindView(R.id.tv_question)
    public ImageView desTitleImg;
    /**
     * Set true by start and false by stop, so callers can ask through isAudioPlaying whether this
     * row's clip was started.
     */
    private boolean isAudioPlaying;
    /**
     * Read only inside setData, so a change made through setShowDesTitleImg shows on the next
     * bind; it defaults to showing the title icon.
     */
    private boolean mShowDesTitleImg = true;

    public UserListMyAnswerVoiceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Needs the icon's drawable to be an AnimationDrawable, or the cast throws; the clip is passed
     * to the shared AudioManager and this holder is registered with it.
     */
    public void start(String file) {
        ((AnimationDrawable) voiceAnimtor.getDrawable()).start();
        AudioManager.getInstance().play(file);
        AudioManager.getInstance().register(this);
        isAudioPlaying = true;
    }

    /**
     * Stops the running frames, then reloads the resource so the icon goes back to a fresh
     * drawable, and stops that one too; this method does not call AudioManager.
     */
    public void stop() {
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        isAudioPlaying = false;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    @Override
    public void onResult(ResultBean resultBean) {
        // Playback starts only for result code 0 with a file that exists and has a length above 0;
        // any other result leaves the row silent.
        if (resultBean.getResultCode() == 0) {
            if (resultBean.getmFile() != null && resultBean.getmFile().exists() && resultBean.getmFile().length() > 0) {// 已经存在了该文件
                start(resultBean.getmFile().getAbsolutePath());
            }
        }
    }

    @Override
    public void onFailure(int requestTag) {

    }

    /**
     * flag is passed on unchanged as the "type" extra; taUserImg is the fallback avatar for rows
     * that carry none.
     */
    public void setData(final UserListBean.UserList userList, final boolean flag, String taUserImg) {
        // Values other than 0 or 1 leave the badge as the last bound row set it, since holders are
        // reused.
        if (userList.isPrivacy == 0) {
            privacyImg.setVisibility(View.GONE);
        } else if (userList.isPrivacy == 1) {
            privacyImg.setVisibility(View.VISIBLE);
        }
        if (!mShowDesTitleImg) {
            desTitleImg.setVisibility(View.GONE);
        } else {
            desTitleImg.setVisibility(View.VISIBLE);
        }
        listLocation.setText(userList.address);
        // Avatar order: the row's toUserAvatar, else taUserImg, else the signed-in user's own
        // avatar from UserInfoManager.
        if (TextUtils.isEmpty(userList.toUserAvatar)) {
            GlideUtils.loadCircleImage(itemView.getContext(), TextUtils.isEmpty(taUserImg) ? UserInfoManager.getInstance().getUserInforBean().avatar : taUserImg, userImage);
        } else {
            GlideUtils.loadCircleImage(itemView.getContext(), userList.toUserAvatar, userImage);
        }
        if (userList.descTitle != null) {
            listDesc.setText(userList.descTitle.descContent);
        } else {
            listDesc.setText(itemView.getContext().getResources().getString(R.string.notify_receive_text));
        }
        // Integer.parseInt throws NumberFormatException if voiceSeconds is not plain integer text.
        int time = Integer.parseInt(userList.title.voiceSeconds);
        voiceTime.setText(time + "s");

        setAudioItemWidth(itemView.getContext(), voiceWidth, time);

        // The row opens the detail screen with the answer id, privacy value and from = 3; the
        // voice bar has its own listener for playback.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("aid", userList.aid);
                intent.putExtra("des", itemView.getContext().getResources().getString(R.string.around_answer_voice));
                intent.putExtra("from", 3);
                intent.putExtra("isPrivacy", userList.isPrivacy);
                itemView.getContext().startActivity(intent);
            }
        });
        voiceWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String mUrl = userList.title.content;


                if (!TextUtils.isEmpty(mUrl)) {
                    // The cache name is the chat audio directory plus the URL's hashCode plus
                    // ".mp3", so the same URL maps to the same file and later taps skip the
                    // download.
                    String file = UserChatHelper.getInstance().getmChatFirendAudioPath() + mUrl.hashCode() + ".mp3";
                    if (new File(file).exists()) {
                        start(file);
                    } else {
                        // The download is written to that same path, which is where onResult looks
                        // for it before playing.
                        GetRequest mRequest = NetworkManager.getInstance().get().url(mUrl).file(file).addResultClass(ResultBean.class).callback(UserListMyAnswerVoiceViewHolder.this).tag(4097);
                        NetworkManager.getInstance().runTask(mRequest);
                    }
                }
            }
        });
        // Resets the icon on every bind so a reused holder does not keep the previous row's
        // running animation.
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();

        // The thanks and read counts are appended directly after their localized labels.
        listThank.setText(itemView.getContext().getResources().getString(R.string.around_answer_thank) + userList.thanksCount);
        listRead.setText(itemView.getContext().getResources().getString(R.string.around_answer_read) + userList.viewCount);
        listTime.setText(userList.answerTime);

    }

    /**
     * 根据语音时间设置语音控件的宽度，存在最小和最大宽度
     *
     * @param context
     * @param view
     * @param timeLong
     */
    protected void setAudioItemWidth(Context context, LinearLayout view, int timeLong) {

        // The cast needs the voice bar's parent to be a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Extra dp over a base of 80: 2s or less gives 80dp, 10s gives 88dp, 11s gives 8 + 1 =
        // 89dp, and 60s or longer caps at 8 + 6 = 94dp.
        int width = 0;
        if (timeLong <= 2) {
            width = 0;
        } else if (timeLong <= 10) {
            width += timeLong - 2;
        } else {
            width = 8 + Math.min(timeLong, 60) / 10;
        }
        lp.width = DipToPixelsUtils.dipToPixels(context, 80 + width);
        view.setLayoutParams(lp);
    }

    /**
     * Takes effect only when setData runs next.
     */
    public void setShowDesTitleImg(boolean showDesTitleImg) {
        mShowDesTitleImg = showDesTitleImg;
    }
}
