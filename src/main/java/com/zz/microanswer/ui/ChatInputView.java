/*
 * Runs a chat input bar: a text field, a press-and-hold voice button, and a bottom panel that
 * slides between hidden, an emoji pager and an extras grid. Typed text goes out through
 * OnSendListener. Extras-grid picks and panel changes go through OnItemSelectListener, and voice
 * recording reports through OnRecorderListener with a state code, a file path and a length in
 * seconds. The click handlers, the touch listener and the panel animation all read showType,
 * recording and mRecordeState to decide what may happen next. Emoji taps and deletes arrive as
 * EventBus events, and the emoji pager gets pages only after setFragmentManager.
 */
package com.zz.microanswer.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.czt.mp3recorder.MP3Recorder;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.message.ChatFaceFragment;
import com.zz.microanswer.core.message.item.ChatViewPagerAdapter;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.utils.DipToPixelsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatInputView extends FrameLayout {
    /**
     * Milliseconds, compared with elapsed currentTimeMillis: 600 * 100 = 60000 ms, i.e. 60
     * seconds; it also caps the length reported on release at 60.
     */
    private static final int MAX_RECORD_TIMEOUT = 600 * 100; // 最大录音时间

    @BindView(R.id.chat_detail_face)
    ImageView chatDetailFace;
    @BindView(R.id.chat_detail_voice_or_work)
    ImageView chatDetailVoiceOrWork;
    @BindView(R.id.chat_detail_edit)
    EditText chatDetailEdit;
    @BindView(R.id.tv_chat_send)
    TextView tvChatSend;
    @BindView(R.id.chat_detail_add)
    ImageView chatDetailAdd;
    @BindView(R.id.rl_chat_detail_add)
    RelativeLayout rlChatDetailAdd;
    @BindView(R.id.chat_detail_voice_but)
    TextView chatDetailVoiceBut;
    @BindView(R.id.chat_input_face_and_other)
    RelativeLayout chatInputFaceAndOther;
    @BindView(R.id.chat_detail_send_msg_face)
    ViewPager chatDetailSendMsgFace;
    @BindView(R.id.chat_detail_send_msg_add)
    RelativeLayout chatDetailSendMsgAdd;

    private Context context;
    private InputMethodManager methodManager;
    private FragmentManager mFragmentManager;
    private OnSendListener mSendListener;
    private OnItemSelectListener mItemListener;
    private OnRecorderListener mRecorderListener;
    /**
     * Replaced on every press by startRecorderAudio; the touch listener calls stop() on whichever
     * instance was assigned last.
     */
    private MP3Recorder mp3Recorder;
    private long mStartRecorderTime; // 记录录音开始时间
    private File recordFile; // 缓存音频文件
    /**
     * Becomes true only after MP3Recorder.start() returns without throwing; while set, the send,
     * face, plus and voice-mode clicks do nothing.
     */
    private boolean recording = false; // 正在录音中

    /**
     * Transitions: the face button moves 0→1, 1→0 and 2→1; the plus button moves 0→2, 1→2 and 2→0;
     * focus, a tap on the field or entering voice mode forces 0.
     */
    private int showType = 0;       // 0隐藏  1表情  2加号
    private ValueAnimator mLayoutAnim;
    private RelativeLayout.LayoutParams mParams;
    /**
     * Pixel heights set in init from 160 dp and 213 dp; the emoji pager opens to faceHeight and
     * the extras panel to maxHeight.
     */
    private int faceHeight;
    private int maxHeight;          // 输入区域最大高度

    private boolean isVoice = false;
    private boolean isRecord = false;    // 未处于录音状态
    private String mRecordeFilePath;
    /**
     * -1 until the first press, then the last state sent to the recorder listener, so each state
     * is reported only when it changes.
     */
    private int mRecordeState = -1; //录音状态

    public ChatInputView(Context context) {
        super(context);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Converted once here because startLayoutAnimation works in pixels.
        maxHeight = DipToPixelsUtils.dipToPixels(context, 213);
        faceHeight = DipToPixelsUtils.dipToPixels(context, 160);

        methodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Gaining focus collapses an open panel at once, without animation, and tells the item
        // listener so the host can react to the keyboard returning.
        chatDetailEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (showType == 1 || showType == 2) {
                        showType = 0;
                        chatInputFaceAndOther.setVisibility(View.GONE);
                        if (mItemListener != null) {
                            mItemListener.onItem(OnItemSelectListener.ITEM_INPUT_EDIT_VIEW);
                        }
                    }
                }
            }
        });
        // A tap on a field that already has focus fires no focus change, so the click listener
        // repeats the same collapse.
        chatDetailEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showType == 1 || showType == 2) {
                    showType = 0;
                    chatInputFaceAndOther.setVisibility(View.GONE);
                    if (mItemListener != null) {
                        mItemListener.onItem(OnItemSelectListener.ITEM_INPUT_EDIT_VIEW);
                    }
                }
            }
        });

        chatDetailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the send button in place of the plus button; empty text
                // swaps them back.
                if (!TextUtils.isEmpty(chatDetailEdit.getText().toString())) {
                    // isAllow is public and static and set from outside; when true, the whole text
                    // is rebuilt through the face utility. It is cleared before setText so the
                    // nested onTextChanged that setText triggers does not rewrite the text again.
                    if (isAllow) {
                        isAllow = false;
                        // setText moves the cursor, so the position is saved here and put back by
                        // afterTextChanged once isSelection is set.
                        selection = chatDetailEdit.getSelectionStart();
                        isSelection = true;
                        chatDetailEdit.setText(ChatFaceManager.getInstance().getTextFaceUtil().replaceAll(s, 0));
                    }
                    tvChatSend.setVisibility(VISIBLE);
                    chatDetailAdd.setVisibility(GONE);
                } else {
                    tvChatSend.setVisibility(GONE);
                    chatDetailAdd.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSelection) {
                    isSelection = false;
                    chatDetailEdit.setSelection(selection);
                }
            }
        });

        // Returns true for every event so the button keeps receiving MOVE and UP. downY is the
        // press point in view coordinates; dy is the finger's offset from it, negative when moving
        // up.
        chatDetailVoiceBut.setOnTouchListener(new OnTouchListener() {
            int downY = 0;
            int dy;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("========log: " + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://手指点下
                        downY = (int) event.getY();
                        isRecord = true;
                        voiceButDown();
                        break;
                    case MotionEvent.ACTION_MOVE://手指滑动
                        dy = (int) event.getY() - downY;// 是整体移动的Y轴坐标
                        if (dy < 0) {
                            // Sliding more than 180 pixels up marks the take as cancelled.
                            // STATE_CANCEL is sent only on the first such move, and the break
                            // skips the timeout check while the finger stays up there.
                            if (dy < -180) {
                                // 判断是移动距离
                                if (mRecorderListener != null && mRecordeState != OnRecorderListener.STATE_CANCEL) {
                                    mRecordeState = OnRecorderListener.STATE_CANCEL;
                                    mRecorderListener.onState(mRecordeState, mRecordeFilePath, 0 + "");
                                }
                                isRecord = false;
                                break;
                            }
                        }

                        // 判断是否超出60秒时间
                        if (System.currentTimeMillis() - mStartRecorderTime < MAX_RECORD_TIMEOUT) {
                            // Under 60 s, every move, including sliding back down after a cancel,
                            // sets STATE_RECORDEING, which is reported once per change.
                            if (mRecorderListener != null && mRecordeState != OnRecorderListener.STATE_RECORDEING) {
                                mRecordeState = OnRecorderListener.STATE_RECORDEING;
                                mRecorderListener.onState(mRecordeState, mRecordeFilePath, 0 + "");
                            }
                        } else {
                            // After 60 s, STATE_TIME_OUT is sent once, but stop() runs on every
                            // later move.
                            if (mRecorderListener != null && mRecordeState != OnRecorderListener.STATE_TIME_OUT) {
                                mRecordeState = OnRecorderListener.STATE_TIME_OUT;
                                mRecorderListener.onState(mRecordeState, mRecordeFilePath, 0 + "");
                            }

                            // 停止录音
                            if (mp3Recorder != null) {
                                mp3Recorder.stop();
                            }
                        }
                        // Set back to true on each in-range move, undoing the false left by a
                        // cancel slide.
                        isRecord = true;
                        break;
                    case MotionEvent.ACTION_UP://手指松开
                        // 录音停止
                        if (recording) {
                            // Release matters only if a recording started. The listener must be
                            // set and the take not already finished, so a repeated UP reports
                            // nothing.
                            chatDetailVoiceBut.setBackgroundResource(R.drawable.bg_search_bar);
                            if (mRecorderListener != null && mRecordeState != OnRecorderListener.STATE_FINISH) {
                                // Not null here, because recording becomes true only after
                                // startRecorderAudio has assigned and started this recorder.
                                mp3Recorder.stop();
                                // Whole seconds, truncated and capped: 2500 ms gives 2, 800 ms
                                // gives 0, and 75000 ms gives 60.
                                int time = (int) (Math.min(System.currentTimeMillis() - mStartRecorderTime, MAX_RECORD_TIMEOUT) / 1000);

                                // 返回完成前 判断状态
                                if (mRecordeState == OnRecorderListener.STATE_CANCEL) {
                                    // 取消录音，删除录音缓存
                                    mRecordeFilePath = "";
                                    // Clearing the path first makes the too-short check below skip
                                    // a cancelled take, so no toast appears for it.
                                    if (recordFile != null && recordFile.exists()) {
                                        recordFile.delete();
                                    }
                                    time = 0;
                                }

                                // 录音结束
                                mRecordeState = OnRecorderListener.STATE_FINISH;

                                // 判断录音时间是否过短
                                if (!TextUtils.isEmpty(mRecordeFilePath) && time < 1) {
                                    // Under one second with a live path: show the toast, delete
                                    // the file and clear the path, so the zero-length branch below
                                    // reports "0" without the error dialog.
                                    Toast.makeText(v.getContext(), R.string.notify_audio_time_text, Toast.LENGTH_SHORT).show();
                                    time = 0;
                                    if (recordFile != null && recordFile.exists()) {
                                        recordFile.delete();
                                    }
                                    mRecordeFilePath = "";
                                }

                                // With a cleared path this is new File(""), whose length is 0, so
                                // cancelled and too-short takes always take the early return.
                                File testFile = new File(mRecordeFilePath);
                                // File.length() is 0 both for an empty file and for one that does
                                // not exist. Unless the path was cleared, the error dialog shows;
                                // either way "0" is reported before returning.
                                if (testFile.length() == 0) {
                                    if (!TextUtils.isEmpty(mRecordeFilePath)) {
                                        SweetAlertDialog mDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                                .setTitleText(context.getResources().getString(R.string.notify_dialog_audio_error))
                                                .setContentText(context.getResources().getString(R.string.notify_dialog_audio_error_cause))
                                                .showConfirmButton(true);
                                        mDialog.setCancelable(true);
                                        mDialog.setCanceledOnTouchOutside(false);
                                        mDialog.show();
                                    }
                                    if (recordFile != null && recordFile.exists()) {
                                        recordFile.delete();
                                    }
                                    recording = false;
                                    mRecorderListener.onState(mRecordeState, mRecordeFilePath, "0");
                                    // recording was reset just above, so the next press starts a
                                    // new take.
                                    return true;
                                }
                                // Successful take: the listener gets the path and the whole-second
                                // length, e.g. "2".
                                mRecorderListener.onState(mRecordeState, mRecordeFilePath, time + "");
                                recording = false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL://事件取消
                        // An aborted gesture stops the recorder and deletes the file, but keeps
                        // the path string, which is still reported with STATE_TIME_ERROR and
                        // length "0".
                        if (mp3Recorder != null) {
                            mp3Recorder.stop();
                        }
                        recording = false;
                        if (!TextUtils.isEmpty(mRecordeFilePath)) {
                            File file = new File(mRecordeFilePath);
                            if (file.exists()) file.delete();
                        }
                        mRecordeState = OnRecorderListener.STATE_TIME_ERROR;
                        mRecorderListener.onState(mRecordeState, mRecordeFilePath, 0 + "");
                        (chatDetailVoiceBut).setBackgroundResource(R.drawable.bg_search_bar);
                        break;
                }

                return true;
            }
        });
    }

    /**
     * On API 23 and above, recording starts only if RECORD_AUDIO is already granted; otherwise an
     * error dialog offers to request it, and this press records nothing. Below API 23 it starts
     * directly. STATE_START goes out only if the recorder started and the voice button is visible.
     */
    private void voiceButDown() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                SweetAlertDialog mDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(context.getResources().getString(R.string.notify_dialog_audio_error2))
                        .setContentText(context.getResources().getString(R.string.notify_dialog_audio_error_cause2))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The cast requires this view's context to be an Activity.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO}, 3);
                                        }
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }
                        )
                        .showConfirmButton(true);
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
            } else {
                // recording is read right after the call because startRecorderAudio leaves it
                // false when start() throws.
                startRecorderAudio();
                if (recording) {
                    if (chatDetailVoiceBut.getVisibility() == View.VISIBLE) {
                        chatDetailVoiceBut.setBackgroundResource(R.drawable.bg_voice_click);
                        if (mRecorderListener != null) {
                            mRecordeState = OnRecorderListener.STATE_START;
                            mRecorderListener.onState(mRecordeState, mRecordeFilePath, 0 + "");
                        }
                    }
                }
            }
        } else {
            startRecorderAudio();
            if (recording) {
                if (chatDetailVoiceBut.getVisibility() == View.VISIBLE) {
                    chatDetailVoiceBut.setBackgroundResource(R.drawable.bg_voice_click);
                    if (mRecorderListener != null) {
                        mRecordeState = OnRecorderListener.STATE_START;
                        mRecorderListener.onState(mRecordeState, mRecordeFilePath, 0 + "");
                    }
                }
            }
        }
    }

    /**
     * 开始录制音频
     */
    private void startRecorderAudio() {
        // The start time taken here is what the touch listener measures timeouts and the final
        // length against.
        mStartRecorderTime = System.currentTimeMillis();
        String mAudioName = "" + mStartRecorderTime;
        // The file name is the hashCode of the start-time string, appended to the audio directory
        // path with no separator added, plus ".mp3".
        recordFile = new File(UserChatHelper.getInstance().getmChatFirendAudioPath() + mAudioName.hashCode() + ".mp3");
        mRecordeFilePath = recordFile.getAbsolutePath();
        mp3Recorder = MP3Recorder.getInstance(recordFile);
        try {
            mp3Recorder.start();
            // If start() throws, recording stays false, so voiceButDown sends no STATE_START and
            // the UP handler ignores the release.
            recording = true;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.notify_dialog_audio_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void setOnRecorderListener(OnRecorderListener listener) {
        mRecorderListener = listener;
    }

    @OnClick({R.id.chat_detail_face, R.id.chat_detail_voice_or_work, R.id.tv_chat_send,
            R.id.chat_detail_add, R.id.send_msg_photo, R.id.send_msg_camera,
            R.id.send_msg_location, R.id.send_msg_merchant, R.id.send_msg_fast_recovery})
    public void onClick(View v) {
        // The five extras-grid entries only forward an item code, and do nothing when no item
        // listener is set.
        switch (v.getId()) {
            case R.id.chat_detail_face:         // 表情UI操作
                clickFaceBut();
                break;
            case R.id.chat_detail_voice_or_work:
                clickVoice();
                break;
            case R.id.tv_chat_send:             // 发送消息
                send();
                break;
            case R.id.chat_detail_add:          // 加号更多类型
                clickAddBut();
                break;
            case R.id.send_msg_photo:           // 点击发送照片
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_PHOTO);
                }
                break;
            case R.id.send_msg_camera:          // 点击拍照
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_CAMERA);
                }
                break;
            case R.id.send_msg_location:        // 点击发送位置
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_LOCATION);
                }
                break;
            case R.id.send_msg_merchant:        // 名片点击
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_MERCHANT);
                }
                break;
            case R.id.send_msg_fast_recovery:           // 快捷回复点击
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_FAST_RECOVERY);
                }
                break;
        }
    }

    /**
     * Ignored while recording. The field is cleared only when a listener took the text; the send
     * button shows only for non-empty text.
     */
    private void send() {
        if (!recording) {
            if (mSendListener != null) {
                mSendListener.send(chatDetailEdit.getText().toString());
                chatDetailEdit.setText("");
            }
        }
    }

    /**
     * Toggles the emoji panel: from hidden it grows 0→faceHeight, from open emoji it shrinks to 0,
     * and from the extras panel it shrinks maxHeight→faceHeight while swapping content. The voice
     * button is hidden and the keyboard closed first, and the finally block reports
     * ITEM_INPUT_EDIT_VIEW in every case.
     */
    private void clickFaceBut() {
        if (!recording) {
            try {
                chatDetailVoiceBut.setVisibility(View.GONE);
                hideInputMothe();     // 隐藏软键盘
                if (chatInputFaceAndOther.getVisibility() == View.GONE) {
                    chatInputFaceAndOther.setVisibility(View.VISIBLE);
                }

                if (showType == 0) {
                    showType = 1;
                    chatDetailSendMsgFace.setVisibility(View.VISIBLE);
                    chatDetailSendMsgAdd.setVisibility(View.GONE);
                    // 点击表情按钮 隐藏--》显示
                    startLayoutAnimation(0, faceHeight, chatDetailSendMsgFace);
                } else if (showType == 1) {
                    showType = 0;
                    // 点击表情按钮 显示--》隐藏
                    startLayoutAnimation(faceHeight, 0, chatDetailSendMsgFace);
                } else {
                    showType = 1;
                    chatDetailSendMsgFace.setVisibility(View.VISIBLE);
                    chatDetailSendMsgAdd.setVisibility(View.GONE);
                    // 点击加号时   加号--》表情
                    startLayoutAnimation(maxHeight, faceHeight, chatDetailSendMsgFace);
                }
            } finally {
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_INPUT_EDIT_VIEW);
                }
            }
        }
    }

    /**
     * Mirrors clickFaceBut for the extras panel: hidden grows 0→maxHeight, emoji grows
     * faceHeight→maxHeight, and open extras shrinks maxHeight→0. It is public, so the host can
     * call it too.
     */
    public void clickAddBut() {
        if (!recording) {
            try {
                chatDetailVoiceBut.setVisibility(View.GONE);
                hideInputMothe();     // 隐藏软键盘
                if (chatInputFaceAndOther.getVisibility() == View.GONE) {
                    chatInputFaceAndOther.setVisibility(View.VISIBLE);
                }
                if (showType == 0) {
                    showType = 2;
                    chatDetailSendMsgAdd.setVisibility(View.VISIBLE);
                    chatDetailSendMsgFace.setVisibility(View.GONE);
                    // 点击加号按钮 隐藏--》显示
                    startLayoutAnimation(0, maxHeight, chatDetailSendMsgAdd);
                } else if (showType == 1) {
                    showType = 2;
                    chatDetailSendMsgFace.setVisibility(View.GONE);
                    chatDetailSendMsgAdd.setVisibility(View.VISIBLE);
                    // 点击加号时   表情--》加号
                    startLayoutAnimation(faceHeight, maxHeight, chatDetailSendMsgAdd);
                } else {
                    showType = 0;
                    // 点击加号按钮 显示--》隐藏
                    startLayoutAnimation(maxHeight, 0, chatDetailSendMsgAdd);
                }
            } finally {
                if (mItemListener != null) {
                    mItemListener.onItem(OnItemSelectListener.ITEM_INPUT_EDIT_VIEW);
                }
            }
        }
    }

    public void hideInputMothe() {
        if (methodManager.isActive()) {
            methodManager.hideSoftInputFromWindow(chatDetailEdit.getWindowToken(), 0);
        }
    }

    /**
     * Switches between typing and voice modes. Entering voice mode hides the keyboard, drops
     * focus, collapses any panel without animation and, on API 23 and above, requests the
     * permission if it is missing. Leaving voice mode only swaps the icon and hides the button.
     */
    private void clickVoice() {
        if (!recording) {
            if (isVoice) {
                chatDetailVoiceOrWork.setBackgroundResource(R.mipmap.icon_voice);
                chatDetailVoiceBut.setVisibility(View.GONE);
                isVoice = false;
            } else {
                chatDetailVoiceOrWork.setBackgroundResource(R.mipmap.ic_home_keybord);
                chatDetailVoiceBut.setVisibility(View.VISIBLE);
                isVoice = true;
                hideInputMothe();     // 隐藏软键盘
                chatDetailEdit.clearFocus();

                // The panel is hidden here directly, without startLayoutAnimation.
                if (showType == 1 || showType == 2) {
                    showType = 0;
                    chatInputFaceAndOther.setVisibility(View.GONE);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {      // 动态申请录音权限
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        ((Activity) context).requestPermissions(new String[]{Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO}, 3);
                    }
                }
            }
        }
    }

    /**
     * The adapter is set only when the face manager reports at least one path; otherwise the pager
     * stays empty. It uses mFragmentManager, so it runs from setFragmentManager.
     */
    private void initface() {
        ChatFaceManager.getInstance().initFace(MaApplication.getGloablContext());
        ArrayList<ChatFaceFragment> chatFaceFragments = ChatFaceManager.getInstance().getChatFaceFragments();
        if (ChatFaceManager.getInstance().getPaths().length != 0) {
            ChatViewPagerAdapter adapter = new ChatViewPagerAdapter(mFragmentManager, chatFaceFragments);
            chatDetailSendMsgFace.setAdapter(adapter);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        initface();
    }

    /**
     * Subscribed with EventBus's default mode, so it runs on the posting thread. Non-empty text is
     * appended at the end of the field, not at the cursor. Empty or null text acts as a backspace
     * at the cursor.
     */
    @Subscribe
    public void receiveFace(CharSequence text) {
        if (!TextUtils.isEmpty(text) && text != null) {
            //不为空
            chatDetailEdit.append(text);
        } else {
            // TextUtils.isEmpty(null) is true, so a null event also ends up here.
            int selectionStart = chatDetailEdit.getSelectionStart();
            String body = chatDetailEdit.getText().toString();
            if (!TextUtils.isEmpty(body)) {
                String tempStr = body.substring(0, selectionStart);
                // Example: in "hi[ab]" with the cursor at 6, tempStr ends with "]" and its last
                // "[" is at 2, so characters 2 to 6 go and "hi" remains. Otherwise one character
                // before the cursor is removed. With the cursor at 0, tempStr is empty and nothing
                // happens.
                int i = tempStr.lastIndexOf("[");
                if (i != -1 && tempStr.endsWith("]")) {
                    chatDetailEdit.getEditableText().delete(i, selectionStart);
                } else if (!TextUtils.isEmpty(tempStr)) {
                    chatDetailEdit.getEditableText().delete(tempStr.length() - 1, selectionStart);
                }
            }
        }
    }

    /**
     * Animates the panel container's height from start to end pixels over 200 ms. The layout's
     * alpha follows the elapsed fraction from 0 to 1, whichever way the height moves.
     */
    private void startLayoutAnimation(int start, int end, final View layout) {
        if (chatInputFaceAndOther.getVisibility() == View.GONE) {
            chatInputFaceAndOther.setVisibility(View.VISIBLE);
        }
        final int duration = 200;
        // A running animation is cancelled first so two animators never write mParams at once.
        if (mLayoutAnim != null && mLayoutAnim.isRunning()) {
            mLayoutAnim.cancel();
        }
        mLayoutAnim = ValueAnimator.ofInt(start, end);
        mParams = (RelativeLayout.LayoutParams) chatInputFaceAndOther.getLayoutParams();
        mLayoutAnim.setDuration(duration);
        mLayoutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same LayoutParams object is changed and set back on each frame so the new
                // height takes effect.
                mParams.height = (int) animation.getAnimatedValue();
                chatInputFaceAndOther.setLayoutParams(mParams);
                ViewHelper.setAlpha(layout, animation.getAnimatedFraction());
                // On a frame at fraction 0 with showType already 0, the content view is set GONE.
                if (animation.getAnimatedFraction() == 0 && showType == 0) {
                    layout.setVisibility(GONE);
                }
            }
        });

        mLayoutAnim.start();
    }

    /**
     * Public and static, so one value is shared by every instance; it gates the face rewrite in
     * the text watcher.
     */
    public static boolean isAllow = false;
    /**
     * Carries the cursor saved in onTextChanged over to afterTextChanged.
     */
    private boolean isSelection = false;
    private int selection;

    public void setOnSendListener(OnSendListener listener) {
        this.mSendListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mItemListener = listener;
    }

    public interface OnSendListener {
        void send(CharSequence text);
    }

    /**
     * Codes passed to onItem. ITEM_INPUT_EDIT_VIEW reports panel and keyboard changes; the others
     * are the extras-grid entries.
     */
    public interface OnItemSelectListener {
        // 表示事件item
        int ITEM_PHOTO = 1, ITEM_CAMERA = 2, ITEM_LOCATION = 3,
                ITEM_INPUT_EDIT_VIEW = 4, ITEM_MERCHANT = 5, ITEM_FAST_RECOVERY = 6;

        void onItem(int index);
    }

    /**
     * States sent through onState, held in mRecordeState. The length is whole seconds as a string,
     * and is "0" for every state except a finish with a usable file.
     */
    public interface OnRecorderListener {
        // 录音状态
        int STATE_START = 0, STATE_RECORDEING = 1, STATE_FINISH = 2, STATE_CANCEL = 3, STATE_TIME_OUT = 4, STATE_TIME_ERROR = 5;

        /**
         *
         * @param index 事件Index
         * @param filePath 音频文件
         * @param length 音频长度
         */
        void onState(int index, String filePath, String length);
    }
}
