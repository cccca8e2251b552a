/*
 * Binds one incoming image message row in a chat list. setData stores the message and the whole
 * list, loads the avatar and the image, and sets the time separator and the resend icon. A tap on
 * the image opens SimpleImageActivity with a scale-up animation. It passes the tapped content and
 * the content of every image message in the list, so the viewer can page through them. The resend
 * icon sends the picture again and clears the failed state.
 */
package com.zz.microanswer.core.message.item.left;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.SimpleImageActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.ui.MyChatImageView;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class ChatImageLeftItemHolder extends BaseItemHolder {

    @BindView(R.id.chat_item_left_avatar)
    ImageView chatItemLeftAvatar;
    @BindView(R.id.chat_item_left_img)
    MyChatImageView chatItemLeftImg;
    @BindView(R.id.time_text)
    TextView vsTime;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * The message last bound by setData. It is null until the first bind, and both listeners check
     * it before acting.
     */
    private UserChatDetailBean bean;
    /**
     * The list from the latest setData. The image click reads it to collect all image paths.
     */
    private LinkedList<UserChatDetailBean> chatList;

    public ChatImageLeftItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        chatItemLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {

                    // The animation scales up from the centre of the tapped image, starting at
                    // zero size.
                    ActivityOptionsCompat aoc = ActivityOptionsCompat.makeScaleUpAnimation(chatItemLeftImg, chatItemLeftImg.getWidth() / 2, chatItemLeftImg.getHeight() / 2, 0, 0);

                    Intent intent = new Intent(chatItemLeftImg.getContext(), SimpleImageActivity.class);
                    intent.putExtra("path", bean.getContent());
                    // "paths" holds the content of every entry whose content type is 2, in list
                    // order. With an empty or missing list, only "path" is sent.
                    if (chatList != null && chatList.size() > 0) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (UserChatDetailBean b :
                                chatList) {
                            // 只收集图片消息
                            if (b.getContentType().intValue() == 2) {
                                paths.add(b.getContent());
                            }
                        }
                        intent.putStringArrayListExtra("paths", paths);
                    }
                    // The cast requires the holder's context to be an Activity.
                    ActivityCompat.startActivity((Activity) chatItemLeftImg.getContext(), intent, aoc.toBundle());
                }

            }
        });

        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend happens only with a network. The picture message is rebuilt from the
                // stored target, question, asker and content, and the state reset to 0 is saved to
                // the database.
                if (NetUtils.checkNetWork(v.getContext())) {

                    if (bean != null) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.picMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.getContent()).toString());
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
        bean = chatList.get(position);
        // The list is kept so the image click can collect sibling images later.
        this.chatList = chatList;

        GlideUtils.loadCircleImage(chatItemLeftAvatar.getContext(), avatar, chatItemLeftAvatar);
        // The thumbnail is loaded from bigImg, while the viewer is given getContent().
        GlideUtils.loadCenterImage(chatItemLeftImg.getContext(), bean.bigImg, chatItemLeftImg);

        chatItemLeftAvatar.setOnClickListener(new AvatarOnClickListener(chatItemLeftAvatar.getContext(), bean.getTargetUserId()));

        // The time separator appears when this row's msgTime is at least 60000 ms greater than the
        // next entry's. The last row always shows it.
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

        // State -1 marks a failed send and shows the resend icon.
        if (bean.getMsgState().intValue() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
