/*
 * Runs a one-to-one chat screen for a target user and an optional question id. It loads history
 * from the local database in pages of 15 and shows it newest-first in a reversed RecyclerView. It
 * turns ChatInputView actions (text, voice, camera, gallery, location, merchant, collection) into
 * UserChatDetailBean messages, and every message it creates locally ends in insertData. insertData
 * updates the adapter, the detail table and the conversation summary in mItemBean, then posts that
 * summary on EventBus. Incoming messages, merchant picks and recovery items also arrive as
 * EventBus events, so this activity and chatInputLayout are registered in onCreate and
 * unregistered in onDestroy. Privacy changes go out as MessageNetManager requests, and their
 * outcomes come back through onResult.
 */
package com.zz.microanswer.core.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zz.microanswer.R;
import com.zz.microanswer.constant.StringConstant;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.home.AroundAnswerActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.chat.msg.TextMsgHelper;
import com.zz.microanswer.core.message.item.ChatDetailAdapter;
import com.zz.microanswer.core.message.locationOrMerchant.LocationActivity;
import com.zz.microanswer.core.user.MyCollectionActivity;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.animator.FadeInUpAnimator;
import com.zz.microanswer.ui.ChatInputView;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.FileUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.NotifyUtil;
import com.zz.microanswer.utils.TextFaceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatDetailActivity extends BaseActivity implements Picker.PickListener {

    /**
     * Regex used by changeHttpText to find the first link-like run in a text message. It is built
     * once, when the class loads, from StringConstant.ext.
     */
    private final static String pattern;

    static {
        // 由所有扩展名拼出 (ext1|ext2|...) 的分组
        StringBuilder sb = new StringBuilder();
        // Wraps the extensions in a single alternation group. If ext held "com" and "cn", the loop
        // writes "(com|cn|".
        sb.append("(");
        for (int i = 0; i < StringConstant.ext.length; i++) {
            sb.append(StringConstant.ext[i]);
            sb.append("|");
        }
        // Drops the trailing "|" left by the loop, so "(com|cn|" becomes "(com|cn" before the
        // closing parenthesis is added.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(")");
        // The pattern allows an optional scheme (http, https, ftp or ftps followed by "://"), an
        // optional prefix, host characters, a dot, one of the extensions, and then any trailing
        // path or query characters.
        pattern = "((((ht|f)tp(s?))\\://)?(www.|[a-zA-Z].))?[a-zA-Z0-9\\-\\.]+\\." + sb.toString()
                + "[a-zA-Z0-9%&=?$x22/]*";
    }

    @BindView(R.id.question_thumb_text)
    TextView questionThumbText;

    @BindView(R.id.chat_detail_user_name)
    TextView chatDetailUserName;
    @BindView(R.id.msg_num)
    TextView mMsgNum;
    @BindView(R.id.chat_detail_recycler_view)
    RecyclerView commanRecyclerView;
    @BindView(R.id.chat_input_layout)
    ChatInputView chatInputLayout;
    @BindView(R.id.question_thumb_but)
    TextView questionThumbBut;
    @BindView(R.id.notify_privacy)
    TextView mPrivacyNotify;
    @BindView(R.id.chat_detail_audio_notify)
    ViewStub chatDetailAudioNotify;
    @BindView(R.id.input_layout_view)
    View mInputHideView;
    @BindView(R.id.chat_detail_privacy)
    ImageSwitcher chatDetailPrivacy;
    @BindView(R.id.chat_detail_user)
    ImageView chatDetailUser;

    /**
     * Row offset for the next history page. getDataFromDB sets it to 15, and each
     * getMoreDataFromDB call advances it by 15.
     */
    private int mLastPosition = 0;
    /**
     * True only while the last page read was full (15 rows), so the scroll listener stops querying
     * once history runs out.
     */
    private boolean canLoadMore = false;
    private ChatDetailAdapter mAdapter;
    private LinearLayoutManager mLinearManager;
    private String mTargetId;
    private String mQid;
    private String mAvatar;
    private String mAskUserID;
    private String nick;
    /**
     * Value 1 means private and 0 means not. It is mirrored into mItemBean's isAPrivacy.
     * setQuestionPrivacy flips it before the server answers, and onResult flips it back if the
     * request fails.
     */
    private int mPrivacyType = 0;//是否隐私 默认否
    /**
     * Conversation-list row for this target and question. It is null when no conversation exists
     * yet, and the first insertData call then creates it.
     */
    ChatListBean mItemBean;
    private TextFaceUtil mFaceUtil;

    /**
     * Request codes that onActivityResult uses to tell the camera result from the
     * location/merchant result.
     */
    private final static int REQUEST_CARMER = 1;
    private final static int REQUEST_LOCATION = 2;

    /**
     * Output file for the camera capture. It is kept in a field because onActivityResult needs it
     * after the camera activity returns.
     */
    private String path;

    private View mAudioShowNotify;
    /**
     * Created lazily by whichever parse or serialize path needs it first.
     */
    private Gson gson;

    private RelativeLayout.LayoutParams mInputParams;//输入框布局
    private int mCurrentHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);

        ButterKnife.bind(this);
        // The input view is subscribed as well, so it receives its own EventBus events. The guards
        // avoid double registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(chatInputLayout)) {
            EventBus.getDefault().register(chatInputLayout);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs after ButterKnife.bind because init reads and configures the bound views.
        init();
    }

    /***友盟统计***/
    @Override
    protected void onStart() {
        super.onStart();
        // Page tracking is paired: onPageStart here and onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice message still playing once the screen is no longer visible.
        if (AudioManager.getInstance().isPlaying()) {//停止语音播放
            AudioManager.getInstance().stopPlay();
        }
    }

    private void initRecyclerView() {
        // reverseLayout=true puts adapter position 0 at the bottom. The newest message sits at
        // position 0, scrollToPosition(0) shows it, and scrolling up reaches the oldest loaded
        // item.
        mLinearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        commanRecyclerView.setLayoutManager(mLinearManager);

        // The adapter is given the target's avatar for rendering their bubbles.
        commanRecyclerView.setAdapter(mAdapter = new ChatDetailAdapter(mAvatar));

        FadeInUpAnimator animator = new FadeInUpAnimator();

        animator.setAddDuration(200);
        animator.setRemoveDuration(200);

        commanRecyclerView.setItemAnimator(animator);
        chatInputLayout.setFragmentManager(getSupportFragmentManager());

        // Gap of 16dp converted to pixels; SpaceItemDecoration gives half of it to every item
        // except position 0.
        commanRecyclerView.addItemDecoration(new SpaceItemDecoration(DipToPixelsUtils.dipToPixels(this, 16)));

        mFaceUtil = ChatFaceManager.getInstance().getTextFaceUtil();
    }

    private void init() {
        // Extras supplied by the caller. qid may be missing or "0" when the chat is not tied to a
        // question.
        mTargetId = getIntent().getStringExtra("targetId");
        mQid = getIntent().getStringExtra("qid");
        mAvatar = getIntent().getStringExtra("avatar");
        mAskUserID = getIntent().getStringExtra("askUserId");
        nick = getIntent().getStringExtra("nick");
        chatDetailUserName.setText(nick);

        // Total unread count passed in by the caller; this conversation's own unread count is
        // subtracted below.
        int count = getIntent().getIntExtra("count", 0);

        // Records which chat is open, so incoming-message handling elsewhere can compare against
        // it. onDestroy clears both values.
        UserStatusManager.getInstance().setTargetId(mTargetId);

        //不在聊天页面时  记录QID 收到消息时根据QID比较
        UserStatusManager.getInstance().setQid(!TextUtils.isEmpty(mQid) ? mQid : "0");

        // Without a question, the privacy switch and the question-detail button have nothing to
        // act on, so they are hidden.
        if (TextUtils.isEmpty(mQid) || "0".equals(mQid)) {
            chatDetailPrivacy.setVisibility(View.GONE);
            chatDetailUser.setVisibility(View.GONE);
        }

        // post defers the read until after layout; before that, getHeight would return 0.
        chatInputLayout.post(new Runnable() {
            @Override
            public void run() {
                mCurrentHeight = chatInputLayout.getHeight();
            }
        });

        // Looks up the summary row by target and qid; a null result means this is a new
        // conversation.
        mItemBean = ChatUserListDaoHelper.getInstance().query(mTargetId, mQid);
        if (null != mItemBean && mItemBean.getUnReadCount() > 0) {
            // Example: count 5 with 2 unread here leaves 3 unread in other chats.
            count -= mItemBean.getUnReadCount();
        }
        if (mItemBean != null) {
            // Starts from the answerer-side privacy flag. If the question itself is private
            // (isQPrivacy 1), the chat is forced private.
            mPrivacyType = mItemBean.getIsAPrivacy();//根据问题获取隐私设置
            if (mItemBean.getIsQPrivacy() == 1) {//问题隐私存在 忽略个人隐私设置
                mPrivacyType = 1;
            }

            if (mPrivacyType == 1) {//隐私 显示隐私角标
                mPrivacyNotify.setText(R.string.notify_privacy_p);
            } else {
                mPrivacyNotify.setText(R.string.notify_privacy_n);
            }
            // The notice animates only when the privacy switch is shown, that is, when a question
            // is attached.
            if (chatDetailPrivacy.getVisibility() == View.VISIBLE) {
                privacyNotifyAnimator();
            }

            //对我个人的提问 获取隐私设置失败 继续请求
            if (mItemBean.getIsAPrivacy() == -1) {
                // isAPrivacy -1 marks an earlier failed fetch. The reply returns through onResult
                // with the request-privacy tag.
                MessageNetManager.getQuestionPrivacy(this, mQid, mTargetId);
            }
        }

        //记录消息数
        if (count > 0) {
            mMsgNum.setVisibility(View.GONE);
            mMsgNum.setText("" + count);
        }
        // Zeroes this conversation's unread count in the database and posts the row with msgState
        // 3, so list subscribers can refresh their badge.
        if (null != mItemBean && mItemBean.getUnReadCount() > 0) {
            mItemBean.setUnReadCount(0);
            ChatUserListDaoHelper.getInstance().update(mItemBean);
            mItemBean.msgState = 3;
            EventBus.getDefault().post(mItemBean);
        }

        //问过我 并且QID不为0
        if (TextUtils.isEmpty(mQid) || "0".equals(mQid) || !UserInfoManager.getInstance().getUid().equals(mAskUserID)) {
            // Reached when there is no question or the current user did not ask it. Only the asker
            // can accept, so both the accept button and its hint are hidden.
            questionThumbBut.setVisibility(View.GONE);
            questionThumbText.setVisibility(View.GONE);
        } else { //获取是否答应可以发起聊天
            // canChat above 0 means the chat was already accepted. The button is shown in its
            // accepted, non-clickable state, and its hint is hidden.
            if (mItemBean != null && mItemBean.getCanChat() > 0) {
                questionThumbBut.setClickable(false);
                questionThumbBut.setBackgroundResource(R.mipmap.icon_thumb_p);
                questionThumbBut.setText(R.string.text_thumb_p);
                questionThumbBut.setTextSize(12);
                questionThumbText.setVisibility(View.GONE);
                // When canChat is 2, checkIsFriend may reopen the input if the target is already a
                // saved contact.
                if (mItemBean.getCanChat() == 2) {
                    checkIsFriend();
                }
            } else {
                // The hint stays visible for 1.5 seconds, then fades out over 200 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewCompat.animate(questionThumbText)
                                .translationY(0)
                                .alpha(0)
                                .setDuration(200)
                                .start();
                    }
                }, 1500);
            }
        }

        mInputParams = (RelativeLayout.LayoutParams) chatInputLayout.getLayoutParams();

        // When canChat is 1, the input is faded out and the accept button is moved to the bottom.
        if (mItemBean != null && mItemBean.getCanChat() == 1) {//色块
            inputLayoutAnimation();
        }

        // The factory builds the switcher's image views, so the first icon reflects the privacy
        // value worked out above.
        chatDetailPrivacy.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView iv = new ImageView(ChatDetailActivity.this);
                iv.setImageResource(mPrivacyType == 0 ? R.mipmap.icon_privacy_n : R.mipmap.icon_privacy_p);
                return iv;
            }
        });
        // Later icon changes slide in from the right and out to the left.
        chatDetailPrivacy.setInAnimation(this, R.anim.slide_in_right);
        chatDetailPrivacy.setOutAnimation(this, R.anim.slide_out_left);

        // Must run before getDataFromDB and the listeners below, because they use mAdapter,
        // mLinearManager and mFaceUtil.
        initRecyclerView();

        getDataFromDB();

        chatInputLayout.setOnSendListener(new ChatInputView.OnSendListener() {
            @Override
            public void send(CharSequence s) {
                //发送消息 持久化消息，更新列表等操作
                String msg = MsgGenerater.textMsg(mTargetId, mQid, mAskUserID, s.toString()).toString();

                // The JSON string built for sending is parsed back into a bean, so the list item
                // matches what goes to the server.
                UserChatDetailBean bean = MsgGenerater.jsonToTextBean(msg);

                // Sends only when online; otherwise the bean is marked -1. changeHttpText then
                // prepares the display text: a clickable link span, or face-code replacement.
                checkMsgState(bean, msg);
                changeHttpText(bean);
                bean.setContentType(1);
                insertData(bean);
            }
        });

        chatInputLayout.setOnItemSelectListener(new ChatInputView.OnItemSelectListener() {
            @Override
            public void onItem(int itemType) {
                switch (itemType) {
                    // Item codes come from ChatInputView. This screen handles 1, 2, 3, 5 and 6 and
                    // ignores any other value. Code 1 opens the gallery picker limited to one
                    // image, and the result arrives in onPickedSuccessfully.
                    case 1:
                        //打拍照和选取图片
                        new Picker.Builder(ChatDetailActivity.this, ChatDetailActivity.this, R.style.PickTheme).setPickMode(Picker.PickMode.MULTIPLE_IMAGES).setLimit(1).build()
                                .startActivity();
                        break;
                    // Code 2 opens the camera. The output file is named from the current time in
                    // milliseconds inside the chat image folder, for example "1700000000000.jpg".
                    case 2:
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        path = UserChatHelper.getInstance().getmChatFirendImagePath()
                                + System.currentTimeMillis() + ".jpg";

                        File file = new File(path);

                        // 将得到的照片保存到指定的文件夹
                        Uri imageUri = Uri.fromFile(file);
                        // Passing "output" makes the camera write the full image to that file.
                        // onActivityResult then reads it back through the path field.
                        intent.putExtra("output", imageUri);
                        startActivityForResult(intent, REQUEST_CARMER);
                        break;
                    // Code 3 opens LocationActivity in type 2; its result arrives under
                    // REQUEST_LOCATION.
                    case 3:
                        Intent locationIntent = new Intent(ChatDetailActivity.this, LocationActivity.class);
                        locationIntent.putExtra("type", 2);
                        startActivityForResult(locationIntent, REQUEST_LOCATION);
                        break;
                    // Code 5 opens LocationActivity in type 3. When a question and its summary row
                    // exist, it switches to type 4 and passes the question's coordinates.
                    case 5:
                        Intent merchantIntent = new Intent(ChatDetailActivity.this, LocationActivity.class);
                        merchantIntent.putExtra("type", 3);
                        if (!TextUtils.isEmpty(mQid) && mItemBean != null) {
                            merchantIntent.putExtra("type", 4);
                            merchantIntent.putExtra("lat", mItemBean.getLat());
                            merchantIntent.putExtra("lng", mItemBean.getLng());
                        }
                        startActivityForResult(merchantIntent, REQUEST_LOCATION);
                        break;
                    // Code 6 opens the collection screen in mode 2, with the target's name and
                    // avatar and, if known, the question text.
                    case 6:
                        Intent collectionIntent = new Intent(ChatDetailActivity.this, MyCollectionActivity.class);
                        collectionIntent.putExtra("mode", 2);
                        collectionIntent.putExtra("userName", nick);
                        collectionIntent.putExtra("userAvatar", mAvatar);
                        if (mItemBean != null) {
                            collectionIntent.putExtra("userQuestion", mItemBean.getQuestion());
                        }
                        startActivity(collectionIntent);
                        break;
                    default:
                        break;
                }
            }
        });

        chatInputLayout.setOnRecorderListener(new ChatInputView.OnRecorderListener() {
            @Override
            public void onState(int state, String filePath, String time) {
                // Recorder states from ChatInputView: 0 starts recording, 1 restarts the
                // animation, 2 finishes, 3 shows the cancel icon, 4 shows the timeout icon, and 5
                // hides the icon.
                switch (state) {
                    case 0:
                        startRecorder();
                        break;
                    case 1:
                        // States 1, 3, 4 and 5 use mAudioShowNotify, which is only inflated once
                        // startRecorder (state 0) has run with permission granted.
                        ImageView imgShow = (ImageView) mAudioShowNotify.findViewById(R.id.audio_record_img);
                        imgShow.setImageResource(R.drawable.animator_audio_record);
                        AnimationDrawable drawable = (AnimationDrawable) imgShow.getDrawable();
                        drawable.start();
                        break;
                    // On finish, the overlay is hidden first. A message is built only when a file
                    // exists and the reported duration is above 0, so a zero-length recording is
                    // dropped.
                    case 2:
                        if (null != mAudioShowNotify && mAudioShowNotify.getVisibility() == View.VISIBLE) {
                            mAudioShowNotify.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(filePath)) {
                            if (Integer.valueOf(time) > 0) {
                                String msg = MsgGenerater.audioMsg(mTargetId, mQid, mAskUserID, filePath, "" + time);
                                UserChatDetailBean bean = MsgGenerater.jsonToAudioBean(msg, filePath);
                                bean.setContentType(3);

                                bean.upload = true;

                                // Offline recordings are kept locally as failed (-1) and are not
                                // flagged for upload.
                                if (!NetUtils.checkNetWork(ChatDetailActivity.this)) {
                                    bean.setMsgState(-1);
                                    bean.upload = false;
                                }

                                insertData(bean);
                            }
                        }
                        break;
                    case 3:
                        ImageView imgShow1 = (ImageView) mAudioShowNotify.findViewById(R.id.audio_record_img);
                        imgShow1.setImageResource(R.mipmap.icon_audio_record_cancle);
                        break;
                    case 4:
                        ImageView imgShow2 = (ImageView) mAudioShowNotify.findViewById(R.id.audio_record_img);
                        imgShow2.setImageResource(R.mipmap.icon_recorde_timeout);
                        break;
                    case 5:
                        ImageView img = (ImageView) mAudioShowNotify.findViewById(R.id.audio_record_img);
                        img.setVisibility(View.GONE);
                        break;
                }
            }
        });

        //滑动加载更多
        commanRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mLinearManager != null && mLinearManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1 && canLoadMore) {//数据加载更多
                    getMoreDataFromDB();
                }
            }
        });

    }

    @Subscribe
    public void onUpdate(UserListBean.UserList userList) {
        createRecoveryItem(userList);
    }

    private void startRecorder() {
        // On Android M and later, without RECORD_AUDIO the method asks for permissions (request
        // code 3) and shows a toast. No overlay is shown in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO}, 3);
            Toast.makeText(this, "此操作需要相应的一些权限", Toast.LENGTH_SHORT).show();
        } else {
            // A ViewStub can be inflated only once, so the inflated view is cached and reused on
            // later recordings.
            if (mAudioShowNotify == null) {
                mAudioShowNotify = chatDetailAudioNotify.inflate();
            }
            if (mAudioShowNotify.getVisibility() != View.VISIBLE) {
                mAudioShowNotify.setVisibility(View.VISIBLE);
            }

            ImageView imgShow = (ImageView) mAudioShowNotify.findViewById(R.id.audio_record_img);
            imgShow.setImageResource(R.drawable.animator_audio_record);
            AnimationDrawable drawable = (AnimationDrawable) imgShow.getDrawable();
            drawable.start();

            // Stops any voice playback so it is not captured in the recording.
            AudioManager.getInstance().stopPlay();
        }
    }

    private void insertData(UserChatDetailBean bean) {
        // Adds the bean at position 0 (the bottom in this reversed list), scrolls there, and
        // stores it. The conversation summary is then updated.
        mAdapter.insert(bean);
        commanRecyclerView.getLayoutManager().scrollToPosition(0);
        ChatDetailDaoHelper.getInstance().insert(bean);

        if (null != mItemBean) {
            // Non-text messages show a fixed label in the chat list: picture for 2, voice for 3,
            // location for 4, merchant for 5 and recovery for 6 or 9. Any other type shows the raw
            // content.
            switch (bean.getContentType()) {
                case 2:
                    mItemBean.setLastContent(getResources().getString(R.string.chat_picture));
                    break;
                case 3:
                    mItemBean.setLastContent(getResources().getString(R.string.around_answer_voice));
                    break;
                case 4:
                    mItemBean.setLastContent(getResources().getString(R.string.chat_location));
                    break;
                case 5:
                    mItemBean.setLastContent(getResources().getString(R.string.chat_merchant));
                    break;
                case 6:
                case 9:
                    mItemBean.setLastContent(getResources().getString(R.string.chat_recovery));
                    break;
                default:
                    mItemBean.setLastContent(bean.getContent());
                    break;
            }
            mItemBean.setLastTime(bean.getMsgTime());
            mItemBean.setAskUserId(bean.getAskUserId());

            //回复邀请的配答消息 要修改 答案数
            if ("0".equals(mQid) && !TextUtils.isEmpty(mQid) && UserInfoManager.getInstance().getUid().equals(mAskUserID)) {
                // When the qid is "0" and the current user is the asker, answerNum is set to 1; in
                // every other case the unread count is cleared.
                mItemBean.setAnswerNum(1);
            } else {
                mItemBean.setUnReadCount(0);
            }
            // msgState 2 marks this post as a local send; init uses 3 for a read reset, and a new
            // row uses 1.
            mItemBean.msgState = 2;

            ChatUserListDaoHelper.getInstance().update(mItemBean);
            EventBus.getDefault().post(mItemBean);
        } else {
            // 添加用户列表
            mItemBean = new ChatListBean();
            // First message in a new conversation: builds the list row, keeps it in mItemBean so
            // later sends take the update branch, and has TextMsgHelper store and post it.
            mItemBean.setAvatar(mAvatar);
            mItemBean.setNick(nick);
            mItemBean.setAnswerNum(0);
            mItemBean.setAskUserId(bean.getAskUserId());
            mItemBean.setType(2);
            mItemBean.msgState = 1;

            new TextMsgHelper().addToListDBAndPost(bean, mItemBean, false);//添加进聊天列表
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture (RESULT_OK) produces a message; a cancelled camera leaves the
        // chat unchanged.
        if (requestCode == REQUEST_CARMER) {
            if (resultCode == Activity.RESULT_OK) {
                //这里接收并处理图片
                String imgInfo = FileUtils.getPath(path);//保存的不是图片的路径
                // imgInfo is a comma-joined record, width,height,small,big, as the split below and
                // applyImageInfo show.
                UserChatDetailBean bean = new UserChatDetailBean();
                bean.setTargetUserId(mTargetId);
                bean.setWhoSend(1);
                bean.setContent(imgInfo);
                bean.setAskUserId(mAskUserID);
                bean.setQid(mQid);
                bean.setContentType(2);
                bean.setMsgTime("" + System.currentTimeMillis());
                bean.setMsgState(1);

                if (!NetUtils.checkNetWork(this)) {
                    bean.setMsgState(-1);
                }
                // The bean is inserted while its content still holds the full comma record. The
                // upload flag and the split display fields are set on the same object afterwards.
                insertData(bean);

                bean.upload = true;//标识需要上传

                // Example: "1000,800,s.jpg,b.jpg" gives width 1000, height 800, content "s.jpg"
                // and bigImg "b.jpg".
                String[] imgInfos = imgInfo.split(",");
                bean.imgWidth = Integer.valueOf(imgInfos[0]);
                bean.imgHeight = Integer.valueOf(imgInfos[1]);
                bean.setContent(imgInfos[2]);
                bean.bigImg = imgInfos[3];

                chatInputLayout.clickAddBut();

            }
        } else if (requestCode == REQUEST_LOCATION) {
            // The location activity returns data only when something was chosen; a null intent is
            // ignored.
            if (data != null) {
                String path = data.getStringExtra("image");
                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);
                String address = data.getStringExtra("address");
                // Longitude comes first, for example "116.4,39.9,Some Road,/img.png". A missing
                // lat or lng extra defaults to 0.
                String content = lng + "," + lat + "," + address + ","
                        + path;//地理位置应用到消息体中

                String json = MsgGenerater.mapMsg(mTargetId, mQid, mAskUserID, content);
                UserChatDetailBean bean = MsgGenerater.jsonToPicBean(json, content);
                bean.setContentType(4);

                // Marked for upload unless offline, in which case the message is stored as failed
                // (-1).
                bean.upload = true;

                if (!NetUtils.checkNetWork(this)) {
                    bean.setMsgState(-1);
                    bean.upload = false;
                }

                insertData(bean);
                chatInputLayout.clickAddBut();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.chat_detail_back, R.id.chat_detail_user, R.id.chat_detail_privacy, R.id.question_thumb_but})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_detail_back:
                finish();
                break;
            // A private question overrides the per-chat setting, so only a toast is shown;
            // otherwise the setting is toggled and sent.
            case R.id.chat_detail_privacy:
                if (mItemBean != null && mItemBean.getIsQPrivacy() == 1) {
                    Toast.makeText(this, R.string.notify_no_set_privacy, Toast.LENGTH_SHORT).show();
                } else {
                    setQuestionPrivacy();
                }
                break;
            case R.id.question_thumb_but:
                //判断点赞和色块动画并发送服务器通知
                questionThumb();
                break;
            case R.id.chat_detail_user:
                toUserInfo();
                break;
        }
    }

    private void inputLayoutAnimation() {
        // Fades the input out over 200 ms, then removes it from layout.
        ViewCompat.animate(chatInputLayout)
                .alpha(0)
                .setDuration(200)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        chatInputLayout.setVisibility(View.GONE);
                        // Once the input is gone, pinning the accept button to the parent's bottom
                        // keeps it where the input was.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) questionThumbBut.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        questionThumbBut.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    private void toUserInfo() {
        // Needs the summary row for the question text and qid, so the click does nothing without
        // it.
        if (mItemBean == null) return;
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("des", mItemBean.getQuestion());
        intent.putExtra("from", -100);
        intent.putExtra("isPrivacy", mPrivacyType);
        intent.putExtra("qid", mItemBean.getQid());
        intent.putExtra("isQuestion", true);

        startActivity(intent);
    }

    /**
     * 跳转问题详情
     */
    private void questionDetail() {
        Intent intent = new Intent(this, AroundAnswerActivity.class);
        intent.putExtra("qid", mQid);
        startActivity(intent);
    }

    /**
     * 设置问题隐私
     */
    private void setQuestionPrivacy() {
        // Flipped before the request so the new value is the one sent. onResult reverts it if the
        // server reports failure.
        if (mPrivacyType == 1) {
            mPrivacyType = 0;
        } else {
            mPrivacyType = 1;
        }
        MessageNetManager.setQuestionPrivacy(this, mQid, mTargetId, mPrivacyType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears every posted notification while this chat is in front.
        NotifyUtil.getInstance().removeAllNotify();
    }

    @Override
    public void onResult(ResultBean resultBean) {
        super.onResult(resultBean);
        // For any failed request, it runs the network error handling and shows the server message.
        if (resultBean.getResultCode() != 0) {
            checkNetError(resultBean);
            Toast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();

            //更新失败了 返回原状态
            if (resultBean.getTag() == 8211) {
                // Undoes the optimistic toggle from setQuestionPrivacy so the local state matches
                // the server again.
                if (mPrivacyType == 1) {
                    mPrivacyType = 0;
                } else {
                    mPrivacyType = 1;
                }
            }
        } else {
            switch (resultBean.getTag()) {
                // The server accepted the toggle, so the notice text, icon, stored isAPrivacy and
                // notice animation now catch up to mPrivacyType.
                case 8211://设置问题隐私
                    if (mPrivacyType == 1) {
                        mPrivacyNotify.setText(R.string.notify_privacy_p);
                        chatDetailPrivacy.setImageResource(R.mipmap.icon_privacy_p);
                    } else {
                        mPrivacyNotify.setText(R.string.notify_privacy_n);
                        chatDetailPrivacy.setImageResource(R.mipmap.icon_privacy_n);
                    }
                    if (mItemBean != null) {
                        mItemBean.setIsAPrivacy(mPrivacyType);
                        ChatUserListDaoHelper.getInstance().update(mItemBean);
                    }
                    privacyNotifyAnimator();
                    break;
                case 8210://请求隐私
                    // Result of the fetch made in init when isAPrivacy was -1. Any value other
                    // than 1 is treated as not private.
                    QuestionPrivacyBean bean = (QuestionPrivacyBean) resultBean.getData();
                    if (bean != null) {
                        if (bean.isAPrivacy == 1) {
                            chatDetailPrivacy.setImageResource(R.mipmap.icon_privacy_p);
                            mPrivacyType = 1;
                        } else {
                            chatDetailPrivacy.setImageResource(R.mipmap.icon_privacy_n);
                            mPrivacyType = 0;
                        }
                        mItemBean.setIsAPrivacy(bean.isAPrivacy);
                        ChatUserListDaoHelper.getInstance().update(mItemBean);
                    }
                    break;
            }
        }
    }

    private void privacyNotifyAnimator() {
        // Alpha is reset to 1 because an earlier run of this animation leaves the view at alpha 0.
        mPrivacyNotify.setVisibility(View.VISIBLE);
        ViewCompat.setAlpha(mPrivacyNotify, 1);
        // The notice stays for 5 seconds, then fades over 350 ms and is set to GONE when the fade
        // ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewCompat.animate(mPrivacyNotify)
                        .alpha(0)
                        .setDuration(350)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {

                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                mPrivacyNotify.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }

                        }).start();
            }
        }, 5000);
    }

    private void questionThumb() {
        // Acceptance is offered only while canChat is 0. The confirm dialog states that accepting
        // ends this chat and allows adding the other user as a friend.
        if (mItemBean != null && mItemBean.getCanChat() == 0) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("【采纳】后将会结束此次聊天，可加对方为好友，任意发起聊天~")
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setConfirmText(getResources().getString(R.string.sure))
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // Notifies the server, then stores canChat -1, so later clicks skip
                            // the dialog and reloads keep the accepted look.
                            ChatManager.getInstance().sendMsgToServer(MsgGenerater.questionThumb(mTargetId, mQid));
                            mItemBean.setCanChat(-1);
                            ChatUserListDaoHelper.getInstance().update(mItemBean);

                            questionThumbBut.setBackgroundResource(R.mipmap.icon_thumb_p);
                            questionThumbBut.setText(R.string.text_thumb_p);
                            questionThumbBut.setTextSize(12);
                        }
                    })
                    .show();
        }
    }

    @Subscribe
    public void showMsgNotify(MsgNotifyBean show) {
        if (show.show == true) {
            mMsgNum.setVisibility(View.GONE);
            mMsgNum.setText("" + show.count);
        } else {
            mMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because it changes the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMsgEvent(UserChatDetailBean bean) {

        // Builds the same display fields as the database load paths: link span or face text for
        // type 1, a parsed merchant for 5, and a parsed user list for 6 or 9.
        if (bean.getContentType() == 1) {
            changeHttpText(bean);
        } else if (bean.getContentType() == 5) {
            if (null == gson) {
                gson = new Gson();
            }
            bean.merchant = gson.fromJson(bean.getContent(), MerchatBean.Merchant.class);
        } else if (bean.getContentType() == 6 || bean.getContentType() == 9) {
            if (null == gson) {
                gson = new Gson();
            }
            bean.userList = gson.fromJson(bean.getContent(), UserListBean.UserList.class);
        }
        // EventBus hands the same event object to every subscriber. Image messages are therefore
        // rebuilt as a new bean before applyImageInfo rewrites its content.
        if (bean.getContentType() == 2) {
            bean = new UserChatDetailBean(bean.getId(), bean.getQid(), bean.getTargetUserId(), bean.getWhoSend(), bean.getContent(), bean.getContentType(), bean.getMsgTime(), bean.getSendState(), bean.getMsgState(), bean.getAskUserId(), bean.getChatId(), bean.getAudioTime());
            applyImageInfo(bean);
        }
        mAdapter.insert(bean);
        commanRecyclerView.getLayoutManager().scrollToPosition(0);

        // Type 14 switches the screen to the accepted state: the button changes look and is
        // disabled, and the input fades out with its input method hidden.
        if (bean.getContentType() == 14) {
            questionThumbBut.setBackgroundResource(R.mipmap.icon_thumb_p);
            questionThumbBut.setText(R.string.text_thumb_p);
            questionThumbBut.setTextSize(12);
            inputLayoutAnimation();
            questionThumbBut.setClickable(false);
            chatInputLayout.hideInputMothe();
        }
    }

    @Subscribe
    public void receiveMerchant(MerchatBean.Merchant merchant) {
        // Merchant choices posted on EventBus become outgoing merchant messages.
        if (merchant != null) {
            createMerchantItem(merchant);
        }
    }

    private void getDataFromDB() {
        // First page: up to 15 newest rows. mLastPosition is set to 15 so the next page starts
        // after them.
        mLastPosition = 15;
        LinkedList<UserChatDetailBean> chats = ChatDetailDaoHelper.getInstance().queryOrderBy("" + mLastPosition, mTargetId, mQid);

        // A full page means older rows may exist. Example: 12 rows returned sets canLoadMore
        // false.
        if (null != chats && chats.size() >= 15) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }

        for (UserChatDetailBean bean : chats) {
            if (bean.getContentType() == 1) {
                changeHttpText(bean);
            } else if (bean.getContentType() == 2 && bean.getContent().contains(",")) {
                //  1000,800,small,big
                applyImageInfo(bean);
            } else if (bean.getContentType() == 14 && bean.getContent().contains("暂不能聊天")) {
                // Stored type-14 notices containing that phrase are rewritten to the
                // notify_is_firends text and saved, so each such row is rewritten only once.
                bean.setContent(getResources().getString(R.string.notify_is_firends));
                ChatDetailDaoHelper.getInstance().update(bean);
            } else if (bean.getContentType() == 5) {
                if (null == gson) {
                    gson = new Gson();
                }
                bean.merchant = gson.fromJson(bean.getContent(), MerchatBean.Merchant.class);
            } else if (bean.getContentType() == 6 || bean.getContentType() == 9) {
                if (null == gson) {
                    gson = new Gson();
                }
                bean.userList = gson.fromJson(bean.getContent(), UserListBean.UserList.class);
            }
        }

        // Replaces the adapter's contents with the first page.
        mAdapter.setData(chats, true);
    }

    private void changeHttpText(UserChatDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getContent())) {
            // Compiled on each call from the static pattern string.
            Pattern mPattern = Pattern.compile(pattern);
            //匹配输入的内容里面是否存在链接地址，如果存在则获取
            Matcher matcher = mPattern.matcher(bean.getContent());
            // Only the first match becomes a link; the rest of the text stays plain.
            if (matcher.find()) {
                final String url = matcher.group();
                SpannableString spannableString = new SpannableString(bean.getContent());
                // The span starts at the first occurrence of the matched text. Example: in "see
                // abc.com now" with "com" among the extensions, it covers "abc.com".
                final int startL = bean.getContent().indexOf(url);
                int endL = startL + url.length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        String url1 = url;
                        if (!url.contains("http")) {
                            url1 = "http://" + url;
                        }
                        Intent intent = new Intent(ChatDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url1);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the link in opaque blue without an underline.
                        ds.setColor(0xFF0000FF);
                        ds.setUnderlineText(false);
                    }
                }, startL, endL, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                bean.spannableString = spannableString;
            } else {
                // Face-code replacement runs only when there is no link, so a message with a link
                // shows its faces as raw text.
                bean.textContent = mFaceUtil.replaceAll(bean.getContent(), 0);
            }
        }
    }

    /**
     * 解析图片消息内容 width,height,small,big
     */
    private static void applyImageInfo(UserChatDetailBean bean) {
        // Expects width,height,small,big. Example: "640,480,a.jpg,b.jpg" sets width 640, height
        // 480, content "a.jpg" and bigImg "b.jpg".
        String content = bean.getContent();
        if (content == null) {
            return;
        }
        String[] imgs = content.split(",");
        // Content with fewer than four parts, or with non-numeric sizes (caught below), leaves the
        // bean unchanged.
        if (imgs.length < 4) {
            return;
        }
        try {
            int width = Integer.parseInt(imgs[0]);
            int height = Integer.parseInt(imgs[1]);
            bean.imgWidth = width;
            bean.imgHeight = height;
            bean.bigImg = imgs[3];
            bean.setContent(imgs[2]);
        } catch (NumberFormatException e) {
            // 内容格式不符 保持原样
        }
    }

    private void getMoreDataFromDB() {
        // The limit string holds an offset and a count. Example: the first scroll load asks for
        // "15, 15", then mLastPosition becomes 30 for "30, 15".
        LinkedList<UserChatDetailBean> chats = ChatDetailDaoHelper.getInstance().queryOrderBy(mLastPosition + ", 15", mTargetId, mQid);
        // Advanced by a full page before the query result is checked, even when fewer rows come
        // back.
        mLastPosition += 15;
        for (UserChatDetailBean bean : chats) {
            if (bean.getContentType() == 1) {
                changeHttpText(bean);
            } else if (bean.getContentType() == 2) {
                //  1000,800,small,big
                applyImageInfo(bean);
            } else if (bean.getContentType() == 5) {
                if (null == gson) {
                    gson = new Gson();
                }
                bean.merchant = gson.fromJson(bean.getContent(), MerchatBean.Merchant.class);
            } else if (bean.getContentType() == 6 || bean.getContentType() == 9) {
                if (null == gson) {
                    gson = new Gson();
                }
                bean.userList = gson.fromJson(bean.getContent(), UserListBean.UserList.class);
            }
        }

        // A short page ends paging, so reaching the oldest item again does not query further.
        if (null != chats && chats.size() >= 15) {
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }

        // Older rows are handed to the adapter after the current ones, which in this reversed
        // layout places them at the top.
        mAdapter.insert(chats);
    }

    /**
     * Bottom spacing for list items. Position 0, the newest message at the bottom, gets the full
     * space and the others get half.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example: with 16dp converting to 32px, the newest item gets 32px below it and the
            // others 16px.
            if (parent.getChildPosition(view) == 0) {
                outRect.bottom = space;
            } else {
                outRect.bottom = space / 2;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the open-chat markers set in init, so incoming messages are no longer matched to
        // this screen.
        UserStatusManager.getInstance().setTargetId(null);
        UserStatusManager.getInstance().setQid(null);
        ChatFaceManager.getInstance().releaseInstance();

        // Both subscribers registered in onCreate are removed, so no events reach the destroyed
        // views.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(chatInputLayout);
    }


    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> images) {
        // The picker is limited to one image, so only the first entry is used. getPath returns the
        // width,height,small,big record.
        String imgInfo = FileUtils.getPath(images.get(0).path);//保存的不是图片的路径
        UserChatDetailBean bean = new UserChatDetailBean();
        bean.setTargetUserId(mTargetId);
        bean.setWhoSend(1);
        bean.setContent(imgInfo);
        bean.setAskUserId(mAskUserID);
        bean.setQid(mQid);
        bean.setContentType(2);
        bean.setMsgTime("" + System.currentTimeMillis());
        bean.setMsgState(1);
        // This path is a placeholder until the split below sets bigImg from the fourth field.
        bean.bigImg = images.get(0).path;

        if (!NetUtils.checkNetWork(this)) {
            bean.setMsgState(-1);
        }
        // The order matches the camera path: the bean is inserted with the full record, then given
        // its upload flag and split display fields.
        insertData(bean);

        bean.upload = true;//标识需要上传

        String[] imgInfos = imgInfo.split(",");
        bean.imgWidth = Integer.valueOf(imgInfos[0]);
        bean.imgHeight = Integer.valueOf(imgInfos[1]);
        bean.setContent(imgInfos[2]);
        bean.bigImg = imgInfos[3];

        chatInputLayout.clickAddBut();
    }

    @Override
    public void onCancel() {

    }

    private void checkIsFriend() {
        // If the target is already a saved contact, canChat is reset to 0 in the database and the
        // input is shown again.
        UserContactBean bean = UserContactHelper.getInstance().query(mTargetId);

        if (null != bean) {
            mItemBean.setCanChat(0);
            ChatUserListDaoHelper.getInstance().update(mItemBean);
            chatInputLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The full merchant object is stored as JSON content for display and reload, while the
     * outgoing message carries only merchantId.
     */
    private void createMerchantItem(MerchatBean.Merchant merchant) {
        if (null == gson) {
            gson = new Gson();
        }

        UserChatDetailBean detailBean = new UserChatDetailBean();

        detailBean.setContent(gson.toJson(merchant));
        detailBean.setMsgTime("" + System.currentTimeMillis());
        detailBean.setWhoSend(1);
        detailBean.setAskUserId(mAskUserID);
        detailBean.setContentType(5);
        detailBean.setMsgState(1);
        detailBean.setTargetUserId(mTargetId);
        detailBean.setQid(mQid);
        detailBean.merchant = merchant;

        // checkMsgState sends only when online; the local item is inserted either way.
        String msg = MsgGenerater.merchantMsg(mTargetId, mQid, mAskUserID, merchant.merchantId).toString();
        checkMsgState(detailBean, msg);

        insertData(detailBean);
    }

    /**
     * Recovery items are stored as type 6 with the user list serialised as JSON content.
     */
    private void createRecoveryItem(UserListBean.UserList userList) {
        if (null == gson) {
            gson = new Gson();
        }

        UserChatDetailBean detailBean = new UserChatDetailBean();

        detailBean.setContent(gson.toJson(userList));
        detailBean.setMsgTime("" + System.currentTimeMillis());
        detailBean.setWhoSend(1);
        detailBean.setAskUserId(mAskUserID);
        detailBean.setContentType(6);
        detailBean.setMsgState(1);
        detailBean.setTargetUserId(mTargetId);
        detailBean.setQid(mQid);
        detailBean.userList = userList;

        String msg;
        // A type equal to 3 is sent as an answer recovery carrying the answer id; any other type
        // is sent as a question recovery.
        if (Integer.valueOf(userList.type) == 3) {
            msg = MsgGenerater.recoveryAnswerMsg(mTargetId, mQid, mAskUserID, userList.aid).toString();
        } else {
            // Example: type "1" and qid "42" produce the argument "1, 42".
            msg = MsgGenerater.recoveryQuestionMsg(mTargetId, mQid, mAskUserID, userList.type + ", " + userList.qid).toString();
        }
        checkMsgState(detailBean, msg);

        insertData(detailBean);
    }

    private void checkMsgState(UserChatDetailBean bean, String msg) {
        // Offline messages are marked -1 and nothing is sent. Online, the message is sent and the
        // bean's state is left unchanged.
        if (!NetUtils.checkNetWork(this)) {
            bean.setMsgState(-1);
        } else {
            ChatManager.getInstance().sendMsgToServer(msg);
        }
    }
}
