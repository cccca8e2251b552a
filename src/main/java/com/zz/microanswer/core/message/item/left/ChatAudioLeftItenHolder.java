/*
 * Binds one incoming voice message row in a chat list and plays that message when tapped. setData
 * takes the message at a position and sizes the bubble by its duration. It also sets the avatar,
 * the time separator, the unread dot and the resend icon from the message state. A tap on the
 * bubble calls startAudio, which starts the frame animation, plays the file through AudioManager,
 * registers this holder there and marks the message read in the database. stopAudio reverses the
 * animation and the registration.
 */
package com.zz.microanswer.core.message.item.left;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatAudioLeftItenHolder extends BaseItemHolder {

    @BindView(R.id.chat_item_left_audio_layout)
    View audioLayout;
    @BindView(R.id.chat_item_left_audio_img)
    ImageView chatItemLeftAudioImg;
    @BindView(R.id.chat_item_left_avatar)
    ImageView chatItemLeftAvatar;
    @BindView(R.id.time_text)
    TextView vsTime;
    @BindView(R.id.msg_audio_unread)
    View unReadPoint;
    @BindView(R.id.chat_item_left_audio_time)
    TextView chatItemLeftAudioTime;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * True from startAudio until stopAudio. stopAudio does nothing while it is false, and
     * setAudioPlaying lets outside code change it.
     */
    private boolean isAudioPlaying = false;
    private boolean isFirstInit = true;

    /**
     * The message last bound by setData. It is null until the first bind, so both click listeners
     * check it before acting.
     */
    private UserChatDetailBean bean;

    public ChatAudioLeftItenHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Listeners are attached once and read bean at click time, so a recycled holder acts on
        // the message it currently shows.
        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    startAudio(bean.getContent());
                }
            }
        });

        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend happens only with a network. The audio message is rebuilt from the
                // stored target, question, asker, content and duration. The state is then reset to
                // 0 and saved, so later binds keep the fail icon hidden.
                if (NetUtils.checkNetWork(v.getContext())) {

                    if (bean != null) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.audioMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.getContent(), bean.getAudioTime() + "").toString());
                        // 初始化
                        bean.setMsgState(0);
                        sendFailView.setVisibility(View.GONE);
                        // 更新数据库
                        ChatDetailDaoHelper.getInstance().update(bean);
                    }

                }
            }
        });
    }

    public void setData(int position, LinkedList<UserChatDetailBean> chatList, String avatar) {
        bean=chatList.get(position);

        // 设置语音条宽度
        setAudioItemWidth(itemView.getContext(), audioLayout, bean.getAudioTime());

        chatItemLeftAudioTime.setText(bean.getAudioTime() + "s");

        GlideUtils.loadCircleImage(chatItemLeftAvatar.getContext(), avatar, chatItemLeftAvatar);
        chatItemLeftAvatar.setOnClickListener(new AvatarOnClickListener(chatItemLeftAvatar.getContext(),bean.getTargetUserId()));

        // Every row except the last shows its time only when its msgTime exceeds the next entry's
        // by at least 60000 ms. For example, 1000000 against 940000 shows the time, while 1000000
        // against 950000 hides it. The last row always shows its time.
        if (position < chatList.size() - 1) {
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(chatList.get(position + 1).getMsgTime()) >= (1000 * 60 * 1)) {// 如果互相发消息时间间隔1分钟，则显示
                vsTime.setVisibility(View.VISIBLE);
                vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                vsTime.setVisibility(View.GONE);
            }
        } else {
            vsTime.setVisibility(View.VISIBLE);
            vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // State 1 shows the unread dot. startAudio sets the state to 0, which hides the dot.
        if (bean.getMsgState().intValue() == 1) {
            unReadPoint.setVisibility(View.VISIBLE);
        } else {
            unReadPoint.setVisibility(View.GONE);
        }

        // A recycled holder may still show a playing animation, so the play drawable is set and
        // stopped to show the idle icon.
        chatItemLeftAudioImg.setImageResource(R.drawable.animator_left_play);
        ((AnimationDrawable) chatItemLeftAudioImg.getDrawable()).stop();

        // State -1 marks a failed send and shows the resend icon. Any other state hides it.
        if (bean.getMsgState().intValue() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }

    }

    /**
     * Only acts while this holder is playing. It stops the animation, restores the play drawable
     * in a stopped state, clears the flag and registers null with AudioManager so that this holder
     * is no longer the registered one.
     */
    public void stopAudio() {
        if (isAudioPlaying) {
            ((AnimationDrawable) chatItemLeftAudioImg.getDrawable()).stop();
            chatItemLeftAudioImg.setImageResource(R.drawable.animator_left_play);
            ((AnimationDrawable) chatItemLeftAudioImg.getDrawable()).stop();
            isAudioPlaying = false;
            AudioManager.getInstance().register(null);
        }
    }
    

    /**
     * Must run after setData, because it uses bean for the local file name and for the read state.
     */
    public void startAudio(String path) {
        ((AnimationDrawable) chatItemLeftAudioImg.getDrawable()).start();

        // Remote content is played from a local copy under the friend-audio directory, named by
        // the content's hash code. A content whose hashCode is 12345 plays dir + "12345.mp3". Any
        // other path is played as given.
        if (path.contains("http://")) {
            String audio = UserChatHelper.getInstance().getmChatFirendAudioPath() + bean.getContent().hashCode() + ".mp3";
            AudioManager.getInstance().play(audio);
        } else {
            AudioManager.getInstance().play(path);
        }
        AudioManager.getInstance().register(this);
        isAudioPlaying = true;

        unReadPoint.setVisibility(View.GONE);

        // Playing counts as reading. State 0 is saved, so the dot stays hidden when the row is
        // bound again.
        bean.setMsgState(0);
        // 更新数据库
        ChatDetailDaoHelper.getInstance().update(bean);
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        isAudioPlaying = audioPlaying;
    }

    /**
     * Width in dp is 80 plus a step derived from the duration in seconds. At 2 s or less the step
     * is 0, giving 80. From 3 to 10 s the step is time minus 2, so 5 s gives 83 and 10 s gives 88.
     * From 11 to 60 s the step is time/10 + 8 in integer division, so 30 s gives 91 and 60 s gives
     * 94.
     */
    private void setAudioItemWidth(Context context, View audioView, int time) {
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) audioView.getLayoutParams());
        int minTime = 2;
        int minTimePlus = 10;
        int maxWidth = 80;

        int step = 0;
        if (time <= minTime) {
            step = 0;
        } else if (time <= minTime + 8) {
            step = time - minTime;
        } else if (time <= minTimePlus * 6) {
            step = time / minTimePlus + 8;
        }
        params.width = DipToPixelsUtils.dipToPixels(context, maxWidth + step);
        audioView.setLayoutParams(params);
    }

}
