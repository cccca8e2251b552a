/*
 * Renders one outgoing chat row that shares a question or answer. setData takes the row's bean
 * from the list and loads the sender avatar and the shared item's user image. It shows either the
 * item's text title or an audio label with its seconds, a description line picked by descType, a
 * timestamp and a send-failure marker. The constructor wires the row tap to open the question
 * detail screen and the failure marker to resend the share. Both listeners read the bean field
 * that setData last stored, so they act on the row currently bound, and the avatar tap, bound
 * through ButterKnife, opens the user screen.
 */
package com.zz.microanswer.core.message.item.right;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.UserActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatRecoveryRightItemHolder extends BaseItemHolder {

    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.chat_item_right_avatar)
    ImageView chatItemRightAvatar;
    @BindView(R.id.chat_item_right_recovery_title)
    TextView chatItemRightRecoveryTitle;
    @BindView(R.id.chat_item_right_recovery_audio)
    TextView chatItemRightRecoveryAudio;
    @BindView(R.id.chat_item_right_recovery_user_img)
    ImageView chatItemRightRecoveryUserImg;
    @BindView(R.id.chat_item_right_recovery_content)
    TextView chatItemRightRecoveryContent;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;
    @BindView(R.id.audio_second)
    TextView audioSecond;

    /**
     * Opens UserActivity with the boolean extra "type" set to true, using the avatar view's
     * context; the binding class routes the avatar's clicks here.
     */
    @OnClick(R.id.chat_item_right_avatar)
    public void onClick() {
        Intent intentProfile = new Intent(chatItemRightAvatar.getContext(), UserActivity.class);
        intentProfile.putExtra("type", true);
        chatItemRightAvatar.getContext().startActivity(intentProfile);
    }

    /**
     * Null until the first setData call; the click listeners check for null so a tap on a row that
     * was never bound does nothing.
     */
    private UserChatDetailBean bean;

    public ChatRecoveryRightItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Registered once per holder rather than on every bind; a recycled holder keeps this
        // listener, which picks up the new row through the bean field.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("type", false);
                    // A fromType of 3 passes only aid, and any other fromType passes both aid and
                    // qid; the title content and fromType are always added as "des" and "from".
                    if (bean.userList.fromType == 3) {
                        intent.putExtra("aid", bean.userList.aid);
                    } else {
                        intent.putExtra("aid", bean.userList.aid);
                        intent.putExtra("qid", bean.userList.qid);
                    }
                    intent.putExtra("des", bean.userList.title.content);
                    intent.putExtra("from", bean.userList.fromType);
                    v.getContext().startActivity(intent);
                }
            }
        });
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network the tap does nothing and the fail marker stays. With network
                // the share is sent again as the chat screen sends it, and the state goes back to 0
                // and is saved.
                if (NetUtils.checkNetWork(v.getContext())) {
                    if (bean != null) {
                        // A userList.type of 3 builds an answer message and any other type a
                        // question message; Integer.valueOf throws NumberFormatException if type
                        // is not a decimal integer, and that exception escapes the click handler.
                        ChatManager.getInstance().sendMsgToServer((Integer.valueOf(bean.userList.type) == 3
                                ? MsgGenerater.recoveryAnswerMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.userList.aid)
                                : MsgGenerater.recoveryQuestionMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.userList.type + ", " + bean.userList.qid)).toString());
                        bean.setMsgState(0);
                        sendFailView.setVisibility(View.GONE);
                        ChatDetailDaoHelper.getInstance().update(bean);
                    }
                }
            }
        });
    }

    /**
     * pos must be a valid index into list. rightImg is the avatar shown for this row.
     */
    public void setData(final int pos, final LinkedList<UserChatDetailBean> list, String rightImg) {
        bean = list.get(pos);
        GlideUtils.loadCircleImage(chatItemRightAvatar.getContext(), rightImg, chatItemRightAvatar);

        //reset
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) chatItemRightRecoveryContent.getLayoutParams();

        // Both branches set all four margins on the same LayoutParams object, so a recycled row
        // never keeps the previous row's left margin. Without a shared user image the content gets
        // a 24dp left margin, with one it sits at 0, and top 13dp and right 12dp are the same
        // either way.
        if (TextUtils.isEmpty(bean.userList.toUserAvatar)) {
            chatItemRightRecoveryUserImg.setVisibility(View.GONE);
            l.setMargins(DipToPixelsUtils.dipToPixels(chatItemRightAvatar.getContext(), 24), DipToPixelsUtils.dipToPixels(chatItemRightAvatar.getContext(), 13), DipToPixelsUtils.dipToPixels(chatItemRightAvatar.getContext
                    (), 12), 0);
        } else {
            l.setMargins(0, DipToPixelsUtils.dipToPixels(chatItemRightAvatar.getContext(), 13), DipToPixelsUtils.dipToPixels(chatItemRightAvatar.getContext(), 12), 0);
            chatItemRightRecoveryUserImg.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(chatItemRightRecoveryUserImg.getContext(), bean.userList.toUserAvatar, chatItemRightRecoveryUserImg);
        }

        // contentType 1 or 2 shows the text title, and 3 shows the audio label with its seconds,
        // so voiceSeconds 8 gives "8s". Any other value leaves these three views as the previous
        // binding set them, and a non-numeric value throws NumberFormatException.
        if (Integer.valueOf(bean.userList.title.contentType) == 1 || Integer.valueOf(bean.userList.title.contentType) == 2) {
            //文字
            chatItemRightRecoveryAudio.setVisibility(View.GONE);
            chatItemRightRecoveryTitle.setVisibility(View.VISIBLE);
            audioSecond.setVisibility(View.GONE);
            chatItemRightRecoveryTitle.setText(bean.userList.title.content);
        } else if (Integer.valueOf(bean.userList.title.contentType) == 3) {
            chatItemRightRecoveryAudio.setVisibility(View.VISIBLE);
            chatItemRightRecoveryTitle.setVisibility(View.GONE);
            audioSecond.setVisibility(View.VISIBLE);
            audioSecond.setText(bean.userList.title.voiceSeconds + "s");
        }

        // descType "1" and any unlisted value show descContent itself, while "2", "3" and "4" show
        // fixed picture, voice and location strings from resources; a null descType throws
        // NullPointerException in the string switch.
        switch (bean.userList.descTitle.descType) {
            case "1":
                chatItemRightRecoveryContent.setText(bean.userList.descTitle.descContent);
                break;
            case "2":
                chatItemRightRecoveryContent.setText(chatItemRightAvatar.getResources().getString(R.string.chat_picture));
                break;
            case "3":
                chatItemRightRecoveryContent.setText(chatItemRightAvatar.getResources().getString(R.string.around_answer_voice));
                break;
            case "4":
                chatItemRightRecoveryContent.setText(chatItemRightAvatar.getResources().getString(R.string.chat_location));
                break;
            default:
                chatItemRightRecoveryContent.setText(bean.userList.descTitle.descContent);
                break;
        }

        // 时间
        if (pos < list.size() - 1) {
            // A time header shows when this message's msgTime is at least 60000 larger than the
            // next list entry's, so a gap of 70000 shows it and a gap of 40000 hides it. The last
            // entry has no neighbour and always shows its time, and both values must parse as
            // longs.
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(list.get(pos + 1).getMsgTime()) >= 1000 * 60) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // The marker is set visible or hidden on every bind because the holder is recycled; only
        // msgState -1 shows it.
        if(bean.getMsgState()==-1){ // 发送失败
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
