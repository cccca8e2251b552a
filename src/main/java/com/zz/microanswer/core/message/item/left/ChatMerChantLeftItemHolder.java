/*
 * Binds one incoming merchant card in a chat list. setData fills the name, cover image, price,
 * score and address from the message's merchant, or blanks them all when there is no merchant. A
 * tap on the row opens the merchant's url in WebViewActivity. The resend icon sends the merchant
 * message again by merchant id. Like the other left-side rows, it shows a time separator and a
 * failed-send icon from the message state.
 */
package com.zz.microanswer.core.message.item.left;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatMerChantLeftItemHolder extends BaseItemHolder {
    @BindView(R.id.chat_item_left_avatar)
    ImageView chatItemLeftAvatar;
    @BindView(R.id.chat_item_left_mer_name)
    TextView chatItemLeftMerName;
    @BindView(R.id.chat_item_left_mer_image)
    ImageView chatItemLeftMerImage;
    @BindView(R.id.chat_item_left_mer_price)
    TextView chatItemLeftMerPrice;
    @BindView(R.id.chat_item_left_mer_score)
    TextView chatItemLeftMerScore;
    @BindView(R.id.chat_item_left_mer_address)
    TextView chatItemLeftMerAddress;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * The message last bound by setData. It is null until the first bind, and both listeners check
     * it.
     */
    private UserChatDetailBean bean;

    public ChatMerChantLeftItemHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend happens only with a network. The merchant message is rebuilt from the
                // target, question, asker and merchant id, and the state reset to 0 is saved.
                if (NetUtils.checkNetWork(v.getContext())) {

                    if (bean != null) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.merchantMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.merchant.merchantId).toString());
                        // 初始化
                        bean.setMsgState(0);
                        sendFailView.setVisibility(View.GONE);
                        // 更新数据库
                        ChatDetailDaoHelper.getInstance().update(bean);
                    }

                }
            }
        });

        // The whole row is clickable. Nothing opens unless the bound message carries a merchant.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null && bean.merchant != null) {
                    Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                    intent.putExtra("url", bean.merchant.url);
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    public void setData(int position, LinkedList<UserChatDetailBean> chatList, String avatar) {
        bean = chatList.get(position);
        GlideUtils.loadCircleImage(chatItemLeftAvatar.getContext(), avatar, chatItemLeftAvatar);
        if (bean.merchant != null) {
            chatItemLeftMerName.setText(bean.merchant.merchantName);
            GlideUtils.loadImage(chatItemLeftAvatar.getContext(), bean.merchant.coverImage, chatItemLeftMerImage);
            // Price, score and address go through string resource formats, with each value filled
            // into its format's placeholder.
            chatItemLeftMerPrice.setText(String.format(chatItemLeftAvatar.getContext().getResources().getString(R.string.format_merchant_price), bean.merchant.avgPrice));
            chatItemLeftMerScore.setText(String.format(chatItemLeftAvatar.getContext().getResources().getString(R.string.format_merchant_score), bean.merchant.avgScore));
            chatItemLeftMerAddress.setText(String.format(chatItemLeftAvatar.getContext().getResources().getString(R.string.format_merchant_address), bean.merchant.address));
        } else {
            chatItemLeftMerName.setText("");
            chatItemLeftMerImage.setImageDrawable(null);
            chatItemLeftMerPrice.setText("");
            chatItemLeftMerScore.setText("");
            chatItemLeftMerAddress.setText("");
        }

        chatItemLeftAvatar.setOnClickListener(new AvatarOnClickListener(chatItemLeftAvatar.getContext(), bean.getTargetUserId()));

        // The time separator appears when this row's msgTime is at least 60000 ms greater than the
        // next entry's. The last row always shows it.
        if (position < chatList.size() - 1) {
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(chatList.get(position + 1).getMsgTime()) >= (1000 * 60 * 1)) {// 如果互相发消息时间间隔1分钟，则显示
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // State -1 marks a failed send and shows the resend icon.
        if (bean.getMsgState().intValue() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
