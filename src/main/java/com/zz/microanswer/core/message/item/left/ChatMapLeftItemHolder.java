/*
 * Binds one incoming location message row in a chat list. The message content is a comma-separated
 * record, which setData splits. The name becomes the title, the map image fills a fixed 200 by 135
 * dp view, and the coordinates are held for the click listener. A tap on the map opens
 * LocationActivity at those coordinates. The resend icon sends the location again and clears the
 * failed state.
 */
package com.zz.microanswer.core.message.item.left;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.locationOrMerchant.LocationActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.ui.MyChatImageView;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.LinkedList;

public class ChatMapLeftItemHolder extends BaseItemHolder {
    @BindView(R.id.chat_item_left_avatar)
    ImageView chatItemLeftAvatar;
    @BindView(R.id.chat_item_left_map)
    MyChatImageView chatItemLeftMap;
    @BindView(R.id.time_text)
    TextView vsTime;
    @BindView(R.id.chat_item_left_map_title)
    TextView chatItemLeftMapTitle;
    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * The message last bound by setData. It is null until the first bind, and the resend listener
     * checks it.
     */
    private UserChatDetailBean bean;

    public ChatMapLeftItemHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend happens only with a network. The map message is rebuilt from the stored
                // target, question, asker and raw content, and the state reset to 0 is saved.
                if (NetUtils.checkNetWork(v.getContext())) {

                    if (bean != null) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.mapMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), bean.getContent()).toString());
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

        chatItemLeftAvatar.setOnClickListener(new AvatarOnClickListener(chatItemLeftAvatar.getContext(), bean.getTargetUserId()));

        // The map view is forced to 200 by 135 dp on every bind, whatever the layout declares.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatItemLeftMap.getLayoutParams();
        params.height = DipToPixelsUtils.dipToPixels(itemView.getContext(), 135);
        params.width = DipToPixelsUtils.dipToPixels(itemView.getContext(), 200);
        chatItemLeftMap.setLayoutParams(params);

        GlideUtils.loadCircleImage(chatItemLeftAvatar.getContext(), avatar, chatItemLeftAvatar);
        // Trailing empty fields are kept, so an empty map path such as "1,2,name," yields four;
        // a missing map path loads as an empty path.
        final String[] contents = bean.getContent().split(",", -1);
        /**
         * contents[0] 经度
         * 1 纬度
         * 2 名称
         * 3 地图路径
         */

        GlideUtils.loadImage(chatItemLeftAvatar.getContext(), contents.length > 3 ? contents[3] : "", chatItemLeftMap);

        // The title is the third field of the record.
        chatItemLeftMapTitle.setText(contents[2]);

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

        // A new listener is set on each bind, so it captures this message's fields rather than
        // those of an earlier one.
        chatItemLeftMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent locationIntent = new Intent(itemView.getContext(), LocationActivity.class);
                locationIntent.putExtra("type", 1);
                // The first field is the longitude and the second the latitude. For
                // "116.4,39.9,name,path" the activity gets lat 39.9 and lng 116.4, with type 1.
                locationIntent.putExtra("lat", Double.valueOf(contents[1]));
                locationIntent.putExtra("lng", Double.valueOf(contents[0]));
                itemView.getContext().startActivity(locationIntent);
            }
        });

        // State -1 marks a failed send and shows the resend icon.
        if (bean.getMsgState().intValue() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
    }
}
