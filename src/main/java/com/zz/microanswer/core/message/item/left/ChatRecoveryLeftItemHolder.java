/*
 * Fills one incoming chat row that quotes a question or answer: a title shown as text or as an
 * audio badge, a description preview, an optional avatar of another user, a timestamp and a
 * send-failure icon. The constructor binds the views and attaches listeners that read the shared
 * bean field. setData later replaces that field and fills the views, so a tap before any setData
 * does nothing. Tapping the row opens QuestionDetailActivity with ids taken from bean.userList.
 * Tapping the failure icon only resets the stored message state.
 */
package com.zz.microanswer.core.message.item.left;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatRecoveryLeftItemHolder extends BaseItemHolder {

    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.chat_item_left_avatar)
    ImageView chatItemLeftAvatar;
    @BindView(R.id.chat_item_left_recovery_title)
    TextView chatItemLeftRecoveryTitle;
    @BindView(R.id.chat_item_left_recovery_audio)
    TextView chatItemLeftRecoveryAudio;
    @BindView(R.id.chat_item_left_recovery_user_img)
    ImageView chatItemLeftRecoveryUserImg;
    @BindView(R.id.chat_item_left_recovery_content)
    TextView chatItemLeftRecoveryContent;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;
    @BindView(R.id.left_item_audio_second)
    TextView audioSecond;

    /**
     * The entry from the most recent setData call. The listeners read it at tap time, so they
     * always act on whichever entry the recycled holder currently shows.
     */
    UserChatDetailBean bean;

    public ChatRecoveryLeftItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("type", false);
                    // When the type is "3", only the aid is passed. Every other type passes both
                    // aid and qid.
                    if (bean.userList.type.equals("3")) {
                        intent.putExtra("aid", bean.userList.aid);
                    } else {
                        intent.putExtra("aid", bean.userList.aid);
                        intent.putExtra("qid", bean.userList.qid);
                    }
                    intent.putExtra("des", bean.userList.title.content);
                    // The type must be a decimal string here; for example "3" becomes from=3. An
                    // empty type adds no "from" extra.
                    if (!TextUtils.isEmpty(bean.userList.type)) {
                        intent.putExtra("from", Integer.parseInt(bean.userList.type));
                    }
                    v.getContext().startActivity(intent);
                }
            }
        });
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps are ignored. Online, nothing is resent: the state goes back to 0,
                // the icon hides, and the change is written to the database.
                if (NetUtils.checkNetWork(v.getContext())) {
                    if (bean != null) {
                        bean.setMsgState(0);
                        sendFailView.setVisibility(View.GONE);
                        ChatDetailDaoHelper.getInstance().update(bean);
                    }
                }
            }
        });
    }

    /**
     * position indexes chatList. avatar is the image source loaded into the left avatar view.
     */
    public void setData(int position, LinkedList<UserChatDetailBean> chatList, String avatar) {
        bean = chatList.get(position);
        GlideUtils.loadCircleImage(chatItemLeftAvatar.getContext(), avatar, chatItemLeftAvatar);
        chatItemLeftAvatar.setOnClickListener(new AvatarOnClickListener(chatItemLeftAvatar.getContext(), bean.getTargetUserId()));
        // The cast requires the content view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatItemLeftRecoveryContent.getLayoutParams();
        // The margins are set on every bind because a recycled holder keeps the previous row's
        // values. Without a second avatar, the image hides and the content gets a 24dp left inset.
        // With one, the left margin is 0 so the content sits beside the image.
        if (TextUtils.isEmpty(bean.userList.toUserAvatar)) {
            chatItemLeftRecoveryUserImg.setVisibility(View.GONE);
            params.setMargins(DipToPixelsUtils.dipToPixels(chatItemLeftAvatar.getContext(), 24), DipToPixelsUtils.dipToPixels(chatItemLeftAvatar.getContext(), 13), DipToPixelsUtils.dipToPixels(chatItemLeftAvatar.getContext(), 12), 0);
        } else {
            chatItemLeftRecoveryUserImg.setVisibility(View.VISIBLE);
            params.setMargins(0, DipToPixelsUtils.dipToPixels(chatItemLeftAvatar.getContext(), 13), DipToPixelsUtils.dipToPixels(chatItemLeftAvatar.getContext(), 12), 0);
            chatItemLeftRecoveryUserImg.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImage(chatItemLeftRecoveryUserImg.getContext(), bean.userList.toUserAvatar, chatItemLeftRecoveryUserImg);
        }

        // contentType 1 shows the title text. contentType 3 shows the audio badge with seconds;
        // for example, voiceSeconds 12 displays "12s". Any other value leaves these three views as
        // they were.
        if (Integer.valueOf(bean.userList.title.contentType) == 1) {
            chatItemLeftRecoveryAudio.setVisibility(View.GONE);
            chatItemLeftRecoveryTitle.setVisibility(View.VISIBLE);
            audioSecond.setVisibility(View.GONE);
            chatItemLeftRecoveryTitle.setText(bean.userList.title.content);
        } else if (Integer.valueOf(bean.userList.title.contentType) == 3) {
            chatItemLeftRecoveryAudio.setVisibility(View.VISIBLE);
            chatItemLeftRecoveryTitle.setVisibility(View.GONE);
            audioSecond.setVisibility(View.VISIBLE);
            audioSecond.setText(bean.userList.title.voiceSeconds + "s");
        }

        // Without descTitle, the plain desc string is shown. Types 2 to 4 show a fixed resource
        // label instead of the stored content.
        if (bean.userList.descTitle != null) {
            // descType: 1 text, 2 picture, 3 voice, 4 location
            switch (bean.userList.descTitle.descType) {
                case "1":
                    chatItemLeftRecoveryContent.setText(bean.userList.descTitle.descContent);
                    break;
                case "2":
                    chatItemLeftRecoveryContent.setText(chatItemLeftAvatar.getResources().getString(R.string.chat_picture));
                    break;
                case "3":
                    chatItemLeftRecoveryContent.setText(chatItemLeftAvatar.getResources().getString(R.string.around_answer_voice));
                    break;
                case "4":
                    chatItemLeftRecoveryContent.setText(chatItemLeftAvatar.getResources().getString(R.string.chat_location));
                    break;
                default:
                    chatItemLeftRecoveryContent.setText(bean.userList.descTitle.descContent);
                    break;
            }
        } else {
            chatItemLeftRecoveryContent.setText(bean.userList.desc);
        }

        // msgTime is a millisecond count stored as a string and is compared with the next list
        // entry. For example, 600000 minus 510000 gives 90000, which is at least 60000, so the
        // time shows. A gap of 30000 hides it. The last entry always shows its time.
        if (position < chatList.size() - 1) {
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(chatList.get(position + 1).getMsgTime()) >= 60 * 1000) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // A state of -1 marks a failed send. Every other state hides the icon.
        if (bean.getMsgState() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
