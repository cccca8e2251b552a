/*
 * Shows one outgoing location message in the chat list and sends the message once its map image
 * has uploaded. setData splits the message content on commas into longitude, latitude, place text
 * and image. It then loads the avatar, the map image and the title, and decides whether the
 * timestamp and the failure icon are shown. When the bean's upload flag is set, uploadMap posts
 * the local image file and hands the result to the private onResult or onFailure. On success the
 * image entry is swapped for the returned URL and the rebuilt content goes to ChatManager. On
 * failure the state becomes -1 and is saved. The bean and contents fields are replaced on every
 * bind, so uploadMap captures them first and the failure icon is touched only while the holder
 * still shows that same message.
 */
package com.zz.microanswer.core.message.item.right;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.locationOrMerchant.LocationActivity;
import com.zz.microanswer.core.user.UserActivity;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.MultiFileRequest;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.ui.MyChatImageView;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;
import java.util.LinkedList;

/**
 * 消息发出方，聊天地图
 */

public class ChatMapRightItemHolder extends BaseItemHolder implements NetResultCallback {
    /**
     * 创建时间
     */
    @BindView(R.id.time_text)
    TextView vsTime;
    /**
     * 用户头像
     */
    @BindView(R.id.chat_item_right_avatar)
    ImageView chatItemRightAvatar;
    /**
     * 地图标题
     */
    @BindView(R.id.chat_item_right_map_title)
    TextView chatItemRightMapTitle;
    /**
     * 地图
     */
    @BindView(R.id.chat_item_right_map)
    MyChatImageView chatItemRightMap;

    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * Message currently bound to this row; setData replaces it and the retry and upload paths read
     * it.
     */
    private UserChatDetailBean bean;

    /**
     * 地图内容结构为{longitude,latitude,placeText,placeImage}
     */
    private String[] contents;
    private boolean isFirstInit = true;

    /**
     * Wired through ButterKnife by the binding class; opens the user page with a boolean "type"
     * extra set to true.
     */
    @OnClick(R.id.chat_item_right_avatar)
    public void onClick() {
        Intent intent = new Intent(chatItemRightAvatar.getContext(), UserActivity.class);
        intent.putExtra("type", true);
        chatItemRightAvatar.getContext().startActivity(intent);
    }

    /**
     * The list must hold an entry at position, and its content must split into at least three
     * comma-separated parts, because index 2 is read for the title.
     */
    public void setData(int position, LinkedList<UserChatDetailBean> chatList, String avatar) {

        bean = chatList.get(position);

        // The map view is sized to 200 by 135 dp on every bind, converted to pixels for the
        // current screen density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatItemRightMap.getLayoutParams();
        params.height = DipToPixelsUtils.dipToPixels(itemView.getContext(), 135);
        params.width = DipToPixelsUtils.dipToPixels(itemView.getContext(), 200);
        chatItemRightMap.setLayoutParams(params);

        // 设置头像
        GlideUtils.loadCircleImage(chatItemRightAvatar.getContext(), avatar, chatItemRightAvatar);

        // 设置地图
        contents = bean.getContent().split(",");
        // The image is always the last entry, so content with extra commas still finds it;
        // uploadMap treats this same entry as a local file path.
        GlideUtils.loadImage(chatItemRightAvatar.getContext(), contents[contents.length - 1], chatItemRightMap);

        // 设置地图标题
        chatItemRightMapTitle.setText(contents[2]);

        if (position < chatList.size() - 1) {
            // The time shows only when this message is at least one minute later than the next
            // item, e.g. 120000 minus 30000 is 90000 ms, which is at least 60000, so it is shown.
            if (Long.valueOf(bean.getMsgTime()) - Long.valueOf(chatList.get(position + 1).getMsgTime()) >= 1
                    * DateUtils.MINUTE_IN_MILLIS) {
                vsTime.setVisibility(View.VISIBLE);
                vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
            } else {
                vsTime.setVisibility(View.GONE);
            }
        } else {
            // The final item in the list has no neighbour to compare with, so its time is always
            // shown.
            vsTime.setVisibility(View.VISIBLE);
            vsTime.setText(TimeUtils.parseChatTime(bean.getMsgTime()));
        }

        // The listener reads the contents field at click time; entry 1 is passed as latitude and
        // entry 0 as longitude.
        chatItemRightMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), LocationActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("lat", Double.valueOf(contents[1]));
                intent.putExtra("lng", Double.valueOf(contents[0]));
                itemView.getContext().startActivity(intent);
            }
        });

        // A state of -1 is what the failure paths below write, so it is the only value that shows
        // the retry icon.
        if (bean.getMsgState() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }
        // The flag is cleared before the upload starts, so binding the same bean again does not
        // post the image a second time.
        if (bean.upload) {
            bean.upload = false;
            uploadMap(contents[contents.length - 1]);
        }
    }

    /**
     * Used when the holder itself is the callback; it works on whatever bean and contents are
     * bound at that moment.
     */
    @Override
    public void onResult(ResultBean result) {
        onResult(result, bean, contents);
    }

    /**
     * Takes the bean and contents captured when the upload began, so a late response updates the
     * right message even after the row was rebound.
     */
    private void onResult(ResultBean result, UserChatDetailBean bean, String[] contents) {
        // A nonzero result code marks the message failed and saves it; the icon changes only if
        // this holder still shows that bean.
        if (result.getResultCode() != 0) {
            bean.setMsgState(-1);
            if (bean == this.bean)
                sendFailView.setVisibility(View.VISIBLE);
            ChatDetailDaoHelper.getInstance().update(bean);
        } else {
            // Only the tag set in uploadMap is handled; results with any other tag are ignored.
            switch (result.getTag()) {
                // 相关上传
                case 560:
                    UploadBean uploadBean = (UploadBean) result.getData();
                    // The upload data, a network connection and at least four entries are all
                    // required; if any is missing, the message goes down the failure path.
                    if (uploadBean != null && NetUtils.checkNetWork(MaApplication.getGloablContext()) && contents != null && contents.length >= 4) {
                        // The local path is replaced by the server URL and the entries are joined
                        // again, e.g. {lng, lat, place, /sdcard/a.png} becomes
                        // "lng,lat,place,url". This also changes the captured array in place.
                        contents[contents.length - 1] = uploadBean.url;
                        StringBuffer content = new StringBuffer();
                        for (int i = 0; i < contents.length; i++) {
                            if (i == contents.length - 1) {
                                content.append(contents[i]);
                            } else {
                                content.append(contents[i] + ",");
                            }
                        }
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.mapMsg(bean.getTargetUserId(), bean.getQid(), bean.getAskUserId(), content.toString()));
                    } else {
                        onFailure(560, bean);
                    }
                    break;
            }
        }
    }

    /**
     * Uses the bean bound at call time; the upload callback instead passes its captured bean.
     */
    @Override
    public void onFailure(int tag) {
        onFailure(tag, bean);
    }

    /**
     * Marks the given message failed and saves it, changing the icon only if that message is still
     * on screen.
     */
    private void onFailure(int tag, UserChatDetailBean bean) {
        bean.setMsgState(-1);
        if (bean == this.bean)
            sendFailView.setVisibility(View.VISIBLE);
        ChatDetailDaoHelper.getInstance().update(bean);
    }

    /**
     * The bean and contents are copied to finals before the request runs, so the callback keeps
     * the message that started it. An empty path or a missing file sends nothing and leaves the
     * state unchanged.
     */
    private void uploadMap(String path) {
        final UserChatDetailBean sendBean = bean;
        final String[] sendContents = contents;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                MultiFileRequest request = NetworkManager.getInstance()
                                .multiFileUpload()
                                .tag(560)
                                .url(NetworkConfig.COMMAN_NET_API)
                                .callback(new NetResultCallback() {
                                    @Override
                                    public void onResult(ResultBean result) {
                                        ChatMapRightItemHolder.this.onResult(result, sendBean, sendContents);
                                    }

                                    @Override
                                    public void onFailure(int tag) {
                                        ChatMapRightItemHolder.this.onFailure(tag, sendBean);
                                    }
                                })
                                .addParam("_c", "micro")
                                .addParam("_a", "uploadImage")
                        .addFile("uploadImage", file)
                        .addResultClass(UploadBean.class);
                // The request is queued here; the result comes back through the anonymous callback
                // above.
                NetworkManager.getInstance().runTask(request);
            }
        }
    }

    /**
     * Views must be bound before the retry listener is attached, because the listener is set on
     * the bound failure icon.
     */
    public ChatMapRightItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Retry needs a network connection, a bound bean and the local image file. The state is
        // reset to 0 and saved before the upload returns; onResult or onFailure sets it back to -1
        // if the upload fails again.
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.checkNetWork(v.getContext()))
                    return;
                if (bean == null)
                    return;
                if (!new File(contents[contents.length - 1]).exists())
                    return;
                uploadMap(contents[contents.length - 1]);
                bean.setMsgState(0);
                sendFailView.setVisibility(View.GONE);
                ChatDetailDaoHelper.getInstance().update(bean);
            }
        });
    }
}
