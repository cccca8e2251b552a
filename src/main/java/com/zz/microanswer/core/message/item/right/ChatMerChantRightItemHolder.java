/*
 * Shows one outgoing merchant message in the chat list. setData fills the avatar, the merchant
 * name and cover, the price, score and address through format strings, the timestamp and the
 * failure icon. Two listeners are set once in the constructor. One resends the merchant message by
 * its id. The other opens the merchant URL in a web view. Both read the bean field at click time,
 * so they act on whichever message is bound then.
 */
package com.zz.microanswer.core.message.item.right;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.user.UserActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

/**
 * 消息发出方，商家信息
 */
public class ChatMerChantRightItemHolder extends BaseItemHolder {
    /**
     * 发送时间
     */
    @BindView(R.id.time_text)
    TextView timeText;

    /**
     * 用户头像
     */
    @BindView(R.id.chat_item_right_avatar)
    ImageView chatItemRightAvatar;

    @BindView(R.id.chat_item_right_mer_address)
    TextView chatItemRightMerAddress;

    @BindView(R.id.chat_item_right_mer_score)
    TextView chatItemRightMerScore;

    @BindView(R.id.chat_item_right_mer_price)
    TextView chatItemRightMerPrice;

    @BindView(R.id.chat_item_right_mer_image)
    ImageView chatItemRightMerImage;

    @BindView(R.id.chat_item_right_mer_name)
    TextView chatItemRightMerName;

    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    private UserChatDetailBean bean;
    private boolean isFirstInit = true;

    @OnClick(R.id.chat_item_right_avatar)
    public void onClick() {
        Intent intent = new Intent(chatItemRightAvatar.getContext(), UserActivity.class);
        intent.putExtra("type", true);
        chatItemRightAvatar.getContext().startActivity(intent);
    }

    public ChatMerChantRightItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // To retry, the device must have network access and the bean must carry merchant data. The
        // message is resent, its state is set to 0 and saved, and no result is handled here.
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.checkNetWork(v.getContext()))
                    return;
                if (bean == null || bean.merchant == null)
                    return;
                ChatManager.getInstance().sendMsgToServer(MsgGenerater.merchantMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.merchant.merchantId).toString());
                bean.setMsgState(0);
                sendFailView.setVisibility(View.GONE);
                ChatDetailDaoHelper.getInstance().update(bean);
            }
        });
        // Tapping anywhere on the row opens the merchant page, but only once a bean with merchant
        // data has been bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null || bean.merchant == null)
                    return;
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("url" ,bean.merchant.url );
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The list must hold an entry at position; the avatar URL is given by the caller and is not
     * taken from the bean.
     */
    public void setData(int position, LinkedList<UserChatDetailBean> chatList, String avatar) {

        bean = chatList.get(position);

        // 设置头像
        GlideUtils.loadCircleImage(chatItemRightAvatar.getContext(), avatar, chatItemRightAvatar);

        // Without merchant data nothing is cleared, so these views keep whatever text and image
        // they held before.
        if (bean.merchant != null) {
            chatItemRightMerName.setText(bean.merchant.merchantName);
            GlideUtils.loadImage(chatItemRightAvatar.getContext(), bean.merchant.coverImage, chatItemRightMerImage);
            // Price, score and address go into string-resource templates, so their wording and
            // layout live in the resources.
            chatItemRightMerPrice.setText(String.format(chatItemRightAvatar.getContext().getResources().getString(R.string.format_merchant_price), bean.merchant.avgPrice));
            chatItemRightMerScore.setText(String.format(chatItemRightAvatar.getContext().getResources().getString(R.string.format_merchant_score), bean.merchant.avgScore));
            chatItemRightMerAddress.setText(String.format(chatItemRightAvatar.getContext().getResources().getString(R.string.format_merchant_address), bean.merchant.address));
        }

        // 设置时间
        if (position < chatList.size() - 1) {
            // The rule matches the map holder: show the time when this message is at least one
            // minute later than the next item, and always show it on the last item.
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(chatList.get(position + 1).getMsgTime()) >= 1
                    * DateUtils.MINUTE_IN_MILLIS) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // Only state -1 shows the retry icon; any other state hides it.
        if (bean.getMsgState() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
