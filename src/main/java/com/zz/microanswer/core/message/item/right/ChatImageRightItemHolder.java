/*
 * Shows an outgoing image message in the chat list, uploads it when needed and opens a viewer when
 * it is tapped. setData binds one UserChatDetailBean together with the whole message list, loads
 * the avatar and the picture, and sets the time header, the failure icon and the upload overlay.
 * An upload posts the local file with a progress callback that fills in a percentage and fades the
 * overlay out at the end. A successful result becomes a picture message sent through ChatManager.
 * Failures store state -1 for the uploaded message and show the failure icon only if that message
 * is still bound.
 */
package com.zz.microanswer.core.message.item.right;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.message.SimpleImageActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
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
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.TimeUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class ChatImageRightItemHolder extends BaseItemHolder implements NetResultCallback {

    @BindView(R.id.upload_bg)
    FrameLayout uploadBg;

    @BindView(R.id.upload_bg_progress)
    TextView uploadProgress;

    @BindView(R.id.time_text)
    TextView vsTime;

    @BindView(R.id.chat_item_right_avatar)
    ImageView chatItemRightAvatar;

    @BindView(R.id.chat_item_right_img)
    ImageView chatItemRightImg;

    @BindView(R.id.msg_send_fail)
    ImageView sendFailView;

    /**
     * The message from the last setData, read by the click listeners and by the callbacks that act
     * on the holder itself.
     */
    private UserChatDetailBean bean;

    private RelativeLayout.LayoutParams imageParams;

    /**
     * The list given to setData, scanned for every image path when the viewer opens.
     */
    private LinkedList<UserChatDetailBean> chatList;

    @OnClick(R.id.chat_item_right_avatar)
    public void onClick() {
        Intent intent = new Intent(chatItemRightAvatar.getContext(), UserActivity.class);
        intent.putExtra("type", true);
        chatItemRightAvatar.getContext().startActivity(intent);
    }

    public ChatImageRightItemHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        chatItemRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // The viewer scales up from the centre of the tapped image, starting at zero
                    // size. The context is cast to Activity, so the holder must sit in an
                    // Activity's view tree.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(chatItemRightImg, chatItemRightImg.getWidth() / 2, chatItemRightImg.getHeight() / 2, 0, 0);
                    Intent intent = new Intent(chatItemRightImg.getContext(), SimpleImageActivity.class);
                    intent.putExtra("path", bean.getContent());
                    // The viewer gets this message's content as "path" and, in list order, the
                    // content of every entry whose content type is 2 as "paths"; with no list or
                    // an empty one only "path" is sent.
                    if (chatList != null && chatList.size() > 0) {
                        ArrayList<String> paths = new ArrayList<String>();
                        for (UserChatDetailBean b : chatList) {
                            if (b.getContentType() == 2) {
                                paths.add(b.getContent());
                            }
                        }

                        intent.putStringArrayListExtra("paths", paths);

                    }
                    ActivityCompat.startActivity((Activity) chatItemRightImg.getContext(), intent, compat.toBundle());
                }
            }
        });

        // Retry runs only with a network connection, a bound message and an existing local file.
        // It restarts the upload, marks the state 0, hides the icon and saves the state.
        sendFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.checkNetWork(v.getContext()) && bean != null
                        && !TextUtils.isEmpty(bean.getContent()) && new File(bean.getContent()).exists()) {
                    uploadImage();
                    bean.setMsgState(0);
                    sendFailView.setVisibility(View.GONE);
                    ChatDetailDaoHelper.getInstance().update(bean);
                }
            }
        });

    }

    /**
     * Binds the message at position and keeps the list for the viewer; data must contain position.
     */
    public void setData(int position, LinkedList<UserChatDetailBean> data, String avatar) {
        bean = data.get(position);
        this.chatList = data;

        GlideUtils.loadCircleImage(chatItemRightAvatar.getContext(), avatar, chatItemRightAvatar);
        // The content field serves as the image source, the same value uploadImage treats as a
        // local file path.
        GlideUtils.loadCenterImage(chatItemRightAvatar.getContext(), bean.getContent(), chatItemRightImg);

        // The header follows the voice holder's rule: it shows when this message is at least 60000
        // ms later than the next entry, so a 70,000 ms gap shows it and a 30,000 gap hides it, and
        // it always shows on the last entry.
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

        // 发送失败显示
        if (bean.getMsgState().intValue() == -1) {
            sendFailView.setVisibility(View.VISIBLE);
        } else {
            sendFailView.setVisibility(View.GONE);
        }

        // A pending upload starts once and clears the flag. Otherwise the overlay is hidden, so a
        // reused holder does not keep showing an earlier upload's progress.
        if (bean.upload) {
            uploadImage();
            bean.upload = false;
        } else {
            uploadBg.setVisibility(View.GONE);
        }

    }


    /**
     * Applies the result to whichever message is bound now.
     */
    @Override
    public void onResult(ResultBean resultBean) {
        onResult(bean, resultBean);
    }

    private void onResult(UserChatDetailBean target, ResultBean resultBean) {
        // A non-zero code marks target failed and saves it, and touches the failure icon and
        // overlay only while target is still bound; a zero code is acted on only for tag 560.
        if (resultBean.getResultCode() != 0) {
            target.setMsgState(-1);
            if (target == bean) {
                sendFailView.setVisibility(View.VISIBLE);
            }

            ChatDetailDaoHelper.getInstance().update(target);

            if (target == bean) {
                uploadBg.setVisibility(View.GONE);
            }
        } else {
            switch (resultBean.getTag()) {
                // 560 is the tag of the image upload request. The url is sent only if the network
                // is still available; otherwise the message is marked failed.
                case 560:
                    UploadBean uploadBean = (UploadBean) resultBean.getData();
                    if (uploadBean != null && NetUtils.checkNetWork(MaApplication.getGloablContext())) {
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.picMsg(target.getTargetUserId(),
                                target.getQid(), target.getAskUserId(), uploadBean.url));
                    } else {
                        // A missing upload result or a lost connection takes the same path as a
                        // failed request.
                        onFailure(target, 560);
                    }

                    break;
            }
        }
    }

    @Override
    public void onFailure(int tag) {
        onFailure(bean, tag);
    }

    private void onFailure(UserChatDetailBean target, int tag) {
        // Any tag other than 560 leaves both the message and the views unchanged.
        if (tag == 560) {
            target.setMsgState(-1);
            ChatDetailDaoHelper.getInstance().update(target);

            if (target == bean) {
                sendFailView.setVisibility(View.VISIBLE);
                uploadBg.setVisibility(View.GONE);
            }
        }
    }

    private void uploadImage() {
        // With no message, no path or no file at the path, nothing is uploaded and the overlay is
        // not shown.
        if (bean == null || TextUtils.isEmpty(bean.getContent())) {
            return;
        }
        // Captured so the callbacks update the message that was uploaded, even if the holder is
        // rebound before they run.
        final UserChatDetailBean target = bean;
        File file = new File(bean.getContent());
        if (file.exists()) {
            MultiFileRequest request = NetworkManager.getInstance().multiFileUpload()
                    .tag(560)
                    .url(NetworkConfig.COMMAN_NET_API)
                    .callback(new NetResultCallback() {
                        @Override
                        public void onResult(ResultBean resultBean) {
                            ChatImageRightItemHolder.this.onResult(target, resultBean);
                        }

                        @Override
                        public void onFailure(int tag) {
                            ChatImageRightItemHolder.this.onFailure(target, tag);
                        }
                    })
                    .addParam("_c", "micro")
                    .addParam("_a", "uploadImage")
                    .addFile("uploadImage", file)
                    .addBodyParams("messageId", "0")
                    .addResultClass(UploadBean.class)
                    .uploadCallback(new MultiFileRequest.OnUploadListener() {
                        @Override
                        public void progress(long current, long all) {
                            Log.i("upload", current + ", " + all);
                            // The percentage is current over all times 100, truncated, so 512 of
                            // 2048 bytes shows 25%.
                            uploadProgress.setText((int) (((double) current / (double) all) * 100) + "%");
                            // The integer quotient current / all reaches 1 once current equals
                            // all; the overlay then fades out over 130 ms and is hidden when the
                            // fade ends.
                            if ((int) (current / all) == 1) {
                                ViewCompat.animate(uploadBg).setDuration(130).alpha(0)
                                        .setListener(new ViewPropertyAnimatorListener() {
                                            @Override
                                            public void onAnimationStart(View view) {

                                            }

                                            @Override
                                            public void onAnimationEnd(View view) {
                                                uploadBg.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onAnimationCancel(View view) {

                                            }
                                        }).start();
                            }
                        }
                    });
            NetworkManager.getInstance().runTask(request);

            // Runs after the request is queued: the overlay becomes visible as the fade starts and
            // reaches full opacity over 180 ms.
            ViewCompat.animate(uploadBg).setDuration(180).alphaBy(0).alpha(1)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            uploadBg.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(View view) {

                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }
    }


}
