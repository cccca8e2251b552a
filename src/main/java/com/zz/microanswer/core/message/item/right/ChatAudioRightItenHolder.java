/*
 * Shows an outgoing voice message in the chat list and drives its playback and upload. setData
 * binds one UserChatDetailBean, sizes the bubble from its duration, decides whether to show the
 * time header and the failure icon, and starts an upload once when the message's upload flag is
 * set. An upload posts the recording to the server. A successful result becomes an audio chat
 * message sent through ChatManager, and each failure path ends in markFailed, which stores state
 * -1. Tapping the bubble plays the local file and runs the speaker animation until stopAudio
 * resets it.
 */
package com.zz.microanswer.core.message.item.right;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.user.UserActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.MultiFileRequest;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;
import java.util.LinkedList;

public class ChatAudioRightItenHolder extends BaseItemHolder implements NetResultCallback {

    @BindView(R.id.time_text)
    TextView vsTime;

    @BindView(R.id.chat_item_right_avatar)
    ImageView chatItemRightAvatar;

    @BindView(R.id.chat_item_right_audio_img)
    ImageView chatItemRightAudioImg;

    @BindView(R.id.chat_item_right_audio_time)
    TextView chatItemRightAudioTime;

    @BindView(R.id.chat_item_right_audio_layout)
    View audioLayout;

    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * Set by startAudio and cleared by stopAudio, which does nothing while it is false;
     * setAudioPlaying changes it without touching the animation.
     */
    private boolean isAudioPlaying = false;

    /**
     * The message from the latest setData. It changes when the holder is reused, so upload
     * callbacks carry their own reference instead of reading this field.
     */
    private UserChatDetailBean bean;

    @OnClick(R.id.chat_item_right_avatar)
    public void onClick() {
        Intent intent = new Intent(chatItemRightAvatar.getContext(), UserActivity.class);
        intent.putExtra("type", true);
        chatItemRightAvatar.getContext().startActivity(intent);
    }

    public ChatAudioRightItenHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the first setData is ignored; the content field holds the local
                // path of the recording.
                if (bean != null) {
                    startAudio(bean.getContent());
                }
            }
        });

        // Retry runs only with a network connection, a bound message and its recording on disk. It
        // restarts the upload, marks the message state 0, hides the icon and saves the state. A
        // later failure sets -1 again.
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.checkNetWork(v.getContext()) && bean != null && !TextUtils.isEmpty(bean.getContent())
                        && new File(bean.getContent()).exists()) {
                    uploadAudio();
                    bean.setMsgState(0);
                    sendFailView.setVisibility(View.GONE);
                    ChatDetailDaoHelper.getInstance().update(bean);
                }
            }
        });


    }

    /**
     * Binds the message at position and refreshes every view, so a reused holder keeps nothing
     * shown for its previous message; data must contain position.
     */
    public void setData(int position, LinkedList<UserChatDetailBean> data, String avatar) {
        bean = data.get(position);
        // 设置item宽度
        setAudioItemWidth(itemView.getContext(), audioLayout, bean.getAudioTime());

        GlideUtils.loadCircleImage(chatItemRightAudioImg.getContext(), avatar, chatItemRightAvatar);
        chatItemRightAudioTime.setText(bean.getAudioTime() + "s");

        // The header shows when this message's time is at least 60000 ms later than the next
        // entry's, and always on the last entry: a gap of 1,000,000 minus 930,000 = 70,000 shows
        // it, while a 30,000 gap hides it.
        if (position < data.size() - 1) {
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(data.get(position + 1).getMsgTime()) >= 60000) {
                vsTime.setVisibility(View.VISIBLE);
                vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                vsTime.setVisibility(View.GONE);
            }
        } else {
            vsTime.setVisibility(View.VISIBLE);
            vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // A fresh, stopped play animation clears any animation left running from an earlier
        // message, and gives startAudio the AnimationDrawable it casts to.
        chatItemRightAudioImg.setImageResource(R.drawable.animator_right_play);
        ((AnimationDrawable) chatItemRightAudioImg.getDrawable()).stop();

        // 发送失败显示
        if (bean.getMsgState().intValue() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }

        // The flag is cleared first, so binding the same message again does not post the recording
        // a second time.
        if (bean.upload) {
            bean.upload = false;
            uploadAudio();
        }
    }

    /**
     * 停止语音
     */
    public void stopAudio() {
        // The running drawable is stopped and then replaced by a new one, which returns the icon
        // to its start; registering null detaches this holder from AudioManager.
        if (isAudioPlaying) {
            ((AnimationDrawable) chatItemRightAudioImg.getDrawable()).stop();
            chatItemRightAudioImg.setImageResource(R.drawable.animator_right_play);
            ((AnimationDrawable) chatItemRightAudioImg.getDrawable()).stop();

            isAudioPlaying = false;

            AudioManager.getInstance().register(null);
        }
    }

    /**
     * The image must still hold the AnimationDrawable set in setData or stopAudio, or the cast
     * fails.
     */
    public void startAudio(String filePath) {
        ((AnimationDrawable) chatItemRightAudioImg.getDrawable()).start();
        AudioManager.getInstance().play(filePath);
        AudioManager.getInstance().register(this);
        isAudioPlaying = true;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        isAudioPlaying = audioPlaying;
    }

    /**
     * 语音的宽度是根据 语音时间来动态显示的
     * 不超过2s 时宽度为80dp
     * 不超过10s 时 时间每加1s宽度增加1dp
     * 大于10s 时，时间每增加10s，宽度增加1dp
     * 超过60s 时不再增加宽度
     */
    private void setAudioItemWidth(Context context, View itenView, int audioTime) {
        // Width in dp is 80 plus extra: 2 s gives 80, 5 s gives 83, 10 s gives 88, 35 s gives 80 +
        // 8 + 3 = 91, and anything past 60 s stops at 94.
        int minWidth = 80;
        int extra = 0;
        if (audioTime <= 2) {
            extra = 0;
        } else if (audioTime <= 10) {
            extra = audioTime - 2;
        } else {
            extra = 8 + (Math.min(audioTime, 60) / 10);
        }

        // The cast requires the bubble's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) itenView.getLayoutParams();
        p.width = DipToPixelsUtils.dipToPixels(context, minWidth + extra);

        itenView.setLayoutParams(p);
    }

    /**
     * Used when the holder itself is the callback, so the result applies to whichever message is
     * bound at that moment.
     */
    @Override
    public void onResult(ResultBean resultBean) {
        onResult(bean, resultBean);
    }

    /**
     * A non-zero result code marks target failed; a zero code is acted on only for tag 561.
     */
    private void onResult(UserChatDetailBean target, ResultBean resultBean) {
        if (resultBean.getResultCode() != 0) {
            markFailed(target);
        } else {
            switch (resultBean.getTag()) {
                // 561 is the tag set on the audio upload request. The uploaded url and the
                // duration in seconds are sent as a chat message only if the network is still
                // available; otherwise the message is marked failed.
                case 561:
                    UploadBean uploadBean = (UploadBean) resultBean.getData();
                    if (uploadBean != null && NetUtils.checkNetWork(MaApplication.getGloablContext())) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.audioMsg(target.getTargetUserId(),
                                target.getQid(), target.getAskUserId(), uploadBean.url, "" + target.getAudioTime()));
                    } else {
                        markFailed(target);
                    }

                    break;
            }
        }
    }

    @Override
    public void onFailure(int tag) {
        markFailed(bean);
    }

    /**
     * Posts the file named by the content field with action uploadAudio and expects an UploadBean
     * back. With no message, no path or no file, nothing is sent and the state stays unchanged.
     */
    private void uploadAudio() {
        if (bean == null || TextUtils.isEmpty(bean.getContent())) {
            return;
        }
        File file = new File(bean.getContent());
        if (file.exists()) {
            // Captured so the callback updates the message that was uploaded even if the holder is
            // rebound before the response arrives.
            final UserChatDetailBean target = bean;
            MultiFileRequest request = NetworkManager.getInstance().multiFileUpload()
                    .tag(561)
                    .url(NetworkConfig.COMMAN_NET_API)
                    .callback(new NetResultCallback() {
                        @Override
                        public void onResult(ResultBean resultBean) {
                            ChatAudioRightItenHolder.this.onResult(target, resultBean);
                        }

                        @Override
                        public void onFailure(int tag) {
                            markFailed(target);
                        }
                    })
                    .addParam("_c", "micro")
                    .addParam("_a", "uploadAudio")
                    .addFile("uploadAudio", file)
                    .addResultClass(UploadBean.class);
            NetworkManager.getInstance().runTask(request);
        }
    }

    /**
     * The failure icon is shown only while target is still bound here, so a reused holder never
     * shows another message's failure; the state is saved either way.
     */
    private void markFailed(UserChatDetailBean target) {
        target.setMsgState(-1);
        if (target == bean) {
            sendFailView.setVisibility(View.VISIBLE);
        }
        ChatDetailDaoHelper.getInstance().update(target);
    }

}
