/*
 * Runs the home screen: a map that locates the user, reverse-geocodes the camera target into a
 * destination label, and a composer that sends a typed or recorded question. Text questions go
 * straight to ChatManager, while recordings are first uploaded by uploadAudio and sent from
 * onResult once the server returns a URL. After sending, a 60-second countdown runs, a simulated
 * answer counter climbs on EventBus event 8193, and event 12289 from chat ends the wait and may
 * open ChatDetailActivity. Several java.util.Timer threads only post numbered messages to the
 * shared handler, which does all UI work. State such as MODE, path, isAsk, newLat/newLng and the
 * static lat/lng is shared across these paths.
 */
package com.zz.microanswer.core.home;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.contacts.bean.ReceiveAnswerBean;
import com.zz.microanswer.core.home.adapter.MoreQuestionAdapter;
import com.zz.microanswer.core.home.bean.MoreQuestionBean;
import com.zz.microanswer.core.home.bean.StartQuestion;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.item.right.UploadBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.request.MultiFileRequest;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.StartQuestionDialog;
import com.zz.microanswer.ui.VoiceLineView;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.NotifyUtil;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.eventbus.Event;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页 包含创建问题结果内容
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, LocationSource {
    //添加动态权限的时候用到的请求码
    private static final int LOCATION_REQUEST = 1;
    /**
     * Request code for ChooseDestinationActivity, matched in onActivityResult to read back the
     * picked destination and coordinates.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * Used by requestAudio, which asks for five permissions at once. onRequestPermissionsResult
     * reads grantResults[2], the RECORD_AUDIO slot, so reordering that array changes which grant
     * gets tested.
     */
    private static final int AUDIO_REQUEST = 3;
    //是否是私密问题
    private int isPrivacy = 0;
    //问题ID
    private String qid = "";
    /**
     * Shows the shortened reverse-geocoded address (city prefix plus the "around" suffix), or the
     * location_fail text when locating or geocoding fails.
     */
    @BindView(R.id.tv_choose_destination)
    TextView destinationTextView;//目的地

    @BindView(R.id.map_home)
    MapView map;
    @BindView(R.id.et_input_content)
    EditText inputQuestion;
    /**
     * List of similar nearby questions. It is shown from onResult when the text has at least two
     * characters, and hidden on shorter text, on picking a row, and in onPause.
     */
    @BindView(R.id.recycler_view_question)
    DyRecyclerView question;
    @BindView(R.id.iv_privacy)
    ImageView privacy;

    /**
     * Visible only while a sent question waits for answers. receiveAnswer, the countdown reaching
     * zero, and the upload-failure path in onResult all hide it.
     */
    @BindView(R.id.rl_wait_time)//等待回复问题显示界面
            RelativeLayout waitRelativeLayout;

    @BindView(R.id.tv_wait_answer_count)//等待回复问题文本显示框
            TextView answerCount;

    @BindView(R.id.tv_wait_answer_time)//等待时间倒计时
            TextView waitTime;
    /**
     * Ticks once per second and posts message 2. It is created in afterSendQuestion and cancelled
     * on an answer, at zero, or in onDestroy.
     */
    private Timer waitTimer;//等待时间的定时器

    @BindView(R.id.iv_wait_time_bg)
    ImageView waitTimeBg;

    @BindView(R.id.iv_audio)//录音开始停止时按钮显示的图片背景
            ImageView audio;
    @BindView(R.id.iv_audio_delete)
    ImageView deleteAudio;
    @BindView(R.id.tv_audio)
    TextView audioText;
    @BindView(R.id.chronometer_audio_time)
    Chronometer audioTime;
    /**
     * Recording tick timer that posts message 1 every 100 ms. stopAudio cancels and nulls it.
     */
    private Timer timer;

    @BindView(R.id.iv_send_voice)
    ImageView sendVoice;               //语音输入按钮
    /**
     * The question composer. initView makes it consume every touch so nothing reaches the map
     * underneath. It is hidden in afterSendQuestion and shown again in onResume unless isAsk is
     * set.
     */
    @BindView(R.id.dialog_home_send_question)
    RelativeLayout dialogRelativeLayout;//发布问题显示界面
    @BindView(R.id.ll_voice)//录音显示的界面
            LinearLayout voiceLinearLayout;
    @BindView(R.id.voice_view_right)
    VoiceLineView voiceRight;
    @BindView(R.id.voice_view_left)
    VoiceLineView voiceLeft;
    @BindView(R.id.rl_input_content)
    RelativeLayout voiceRelativeLayout;

    /**
     * Taken from the MapView in initView. onClick, receiveAnswer, the handler and sendQuestion all
     * use it, so none of them may run before initView.
     */
    private AMap aMap;
    /**
     * Supplied by the map through activate and cleared in deactivate. onLocationChanged forwards
     * successful fixes to it so the map can draw the my-location marker.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private boolean isFirstLocation = true; //是否是第一次定位
    /**
     * True means the next showAudioDialog call expands the voice panel, false means it collapses
     * it. It flips on every call, in step with MODE.
     */
    private boolean isVoice = true;          //是否是语音输入
    /**
     * True while the text field is visible. The height animator flips it exactly once when the
     * panel reaches its full or its collapsed height, so the views swap only once per direction.
     */
    private boolean isShow = true;
    /**
     * Becomes true once a usable recording exists (showPlay, onPause). From then on a touch on the
     * audio button plays or pauses instead of recording, until the recording is deleted.
     */
    private boolean isPlay = false;
    /**
     * Compared against INPUT and AUDIO. It starts at 0, which matches neither, until initView sets
     * INPUT. After that showAudioDialog toggles it between the two.
     */
    private int MODE = 0;
    private int INPUT = 1;
    private int AUDIO = 2;//模式的值
    /**
     * Full province, city, district and address string sent with each question. A successful
     * reverse geocode sets it, and so does the destination picker result.
     */
    private String destination;
    /**
     * Short display label, set on the first geocode after a fix. It is passed to the picker and
     * posted in event 12296.
     */
    private String destinationTo;
    private String cityCode;
    /**
     * File of the current recording. It is reset to "" when the file is deleted, and it is null
     * until the first recording starts.
     */
    private String path;
    /**
     * Coordinates the question is sent with. They come from the latest GPS fix, a successful
     * reverse geocode of the searched point, or the picker result, and each change is mirrored
     * into UserStatusManager.
     */
    private double newLat;//变化经纬度
    private double newLng;
    /**
     * Seconds left in the answer countdown. afterSendQuestion resets it to 60 and message 2
     * decrements it.
     */
    private int time = 60;
    @BindView(R.id.tv_around_answer)
    RelativeLayout aroundAnswer;//周边回答按钮
    private MoreQuestionAdapter adapter;
    /**
     * Set to false just before the text is replaced programmatically from a suggestion.
     * onTextChanged runs before afterTextChanged for that same change, so exactly one suggestion
     * request is skipped before afterTextChanged re-enables it.
     */
    private boolean isAllowChange = true;
    /**
     * True from a send until an answer, the countdown reaching zero, or an upload failure. While
     * it is set, map gestures stay disabled, the suggestion list is not shown, and onResume leaves
     * the composer hidden.
     */
    private boolean isAsk = false;//是否进入正在发送中
    /**
     * Created per new qid in onUpdate. It raises count every 1300 ms until the reported
     * sendUserCount is reached.
     */
    private Timer countTimer;//模拟接收人数的定时器
    /**
     * Written on the countTimer thread and displayed on the UI thread via message 3. receiveAnswer
     * and the countdown timeout reset it to 0.
     */
    private int count = 0;//回答人数
    /**
     * Milliseconds from pressing the record button to an accepted stop. Audio questions need at
     * least 1000, and the value is sent as Math.floor(audioTimeBase / 1000). For example, 2500
     * becomes long division 2, giving the string "2.0".
     */
    private long audioTimeBase = 0;//录音的时间
    /**
     * Playback state of the recorded clip: 1 while playing from the button, 0 when idle or paused.
     */
    private int mode = 0;
    private AMapLocationClient mLocationClient;
    /**
     * Set on every successful fix. The next successful reverse geocode consumes it to fill
     * destinationTo and post event 12296 with the label and coordinates.
     */
    private boolean isFirstL = false;
    /**
     * The record fields hold the last sent question for the duplicate check in sendQuestion: same
     * text or same audio path, at the same coordinates, within ten minutes.
     */
    private String recordString = "";//上次提问的内容
    private String recordPath = "";//上次提问的录音路径
    private double recordLat;//上次提问的纬度
    private double recordLng;//上次提问的经度
    private long recordTime;//上次提问的时间

    @OnClick({R.id.iv_choose_destination, R.id.tv_choose_destination, R.id.iv_audio_delete,
            R.id.tv_home_send, R.id.iv_send_voice, R.id.ll_privacy, R.id.iv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_destination:
            case R.id.tv_choose_destination:
                chooseDestination();//选择目的地
                break;
            case R.id.iv_audio_delete:
                // Deleting the recording clears isPlay, so the next press on the audio button
                // records again instead of playing.
                File file = new File(path);
                if (file.exists()) {
                    AudioManager.getInstance().setIsSuccess(false);
                    AudioManager.getInstance().stopPlay();
                    audioText.setText(getResources().getString(R.string.audio_press));
                    mode = 0;
                    file.delete();
                    path = "";
                }
                isPlay = false;
                deleteAudio.setVisibility(View.GONE);
                audio.setImageResource(R.mipmap.ic_audio_voice);
                audioTime.setBase(SystemClock.elapsedRealtime());//清除计时器
                break;
            case R.id.tv_home_send:       //输入问题框右边的发送按钮
                sendQuestion();
                break;
            case R.id.iv_send_voice:     //输入问题框右边的切换成语音输入按钮
                sendVoice();
                break;
            case R.id.ll_privacy:
                // Toggles the private flag sent with the question. Choosing private shows the
                // explanation dialog until its button has been tapped once, which stores
                // "isPrivacy" as true.
                if (isPrivacy == 0) {
                    isPrivacy = 1;
                    if (!SPUtils.getBooleanShareData("isPrivacy", false)) {
                        createNewDialog();
                    }
                    privacy.setImageResource(R.mipmap.ic_set_privacy_p);
                } else {
                    privacy.setImageResource(R.mipmap.ic_set_privacy);
                    isPrivacy = 0;
                }
                break;
            case R.id.iv_location:
                // Recenters on the last GPS fix held in the static lat/lng, not on the picked
                // newLat/newLng.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
                break;
        }
    }

    //是否私密问题弹出框
    private void createNewDialog() {
        // The dialog is shown first and the custom layout is then set as its whole content view.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        //显示弹出框
        dialog.show();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_home_p, null);
        dialog.setContentView(view); //加载自定义界面
        // Outside taps cannot dismiss this dialog, so the "isPrivacy" preference is only stored
        // through the button.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//设置窗口中显示
        //点击知道了退出该弹出框
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.putBooleanShareData("isPrivacy", true);
                dialog.dismiss();
            }
        });
    }

    //倒计时结束没人回答的提示弹出框
    private void createDialogEnd() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        //显示弹出框
        dialog.show();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_home_end, null);//获取自定义的弹出框布局
        dialog.setContentView(view); //加载自定义界面
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//设置窗口中显示
        //点击我知道了退出该弹出框
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    //UI更新事件 刷新UI
    @Subscribe
    public void onUpdate(Event event) {
        // Event 8193 from main_activity carries the sent question's qid and sendUserCount. A qid
        // equal to the current one is ignored, so repeated events do not start a second counter.
        // Each tick draws fresh random numbers, so a tick adds 4 with probability 0.10, 3 with
        // 0.27, 2 with 0.315, 1 with 0.252 and 0 with 0.063. Once count reaches the total, it is
        // clamped on that tick and the timer cancels itself.
        if (event.eventSource.equals("main_activity") && event.what == 8193) {
            //人数回答显示框初始化
            setAnswerCount(count);
            final ReceiveAnswerBean bean = (ReceiveAnswerBean) event.obj;
            //重复发出问题的判断
            if (!qid.equals(String.valueOf(bean.getQid()))) {
                qid = String.valueOf(bean.getQid());
                //递增模拟数字方式显示问题的回答人数
                countTimer = new Timer();
                countTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (count >= bean.getSendUserCount()) {
                            count = bean.getSendUserCount();
                            handler.sendEmptyMessage(3);
                            countTimer.cancel();
                        } else {
                            Random random = new Random();
                            if (random.nextInt(100) > 89) {
                                count = count + 4;
                            } else if (random.nextInt(100) > 69) {
                                count = count + 3;
                            } else if (random.nextInt(100) > 49) {
                                count = count + 2;
                            } else if (random.nextInt(100) > 19) {
                                count = count + 1;
                            } else {
                                count = count + 0;
                            }
                            handler.sendEmptyMessage(3);
                        }
                    }
                }, 0, 1300);
            }
        } else if (event.eventSource.equals("chat") && event.what == 12289) {
            ReceiveAnswerBean bean = (ReceiveAnswerBean) event.obj;
            receiveAnswer(bean);
        } else if (event.eventSource.equals("main_activity") && event.what == 12295) {
            initView();
        }
    }

    //接受到回复人填写的答案,进入对应回复人的聊天详情界面
    private synchronized void receiveAnswer(ReceiveAnswerBean bean) {
        // Stops the answer counter and the countdown, then restores the idle composer state and
        // map gestures, mirroring the timeout path in the handler.
        if (countTimer != null) {
            countTimer.cancel();
        }
        count = 0;
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        waitRelativeLayout.setVisibility(View.GONE);
        isAsk = false;
        aMap.getUiSettings().setAllGesturesEnabled(true);

        //检测当前的对应于该问题的谈话窗口没有打开则进入聊天回答界面
        ChatListBean chatListBean = ChatUserListDaoHelper.getInstance().query(5, "" + bean.getQid());

        //查询当前的对应于该问题的聊天获取的回答数
        if (chatListBean.getAnswerNum().intValue() <= 1 && ("0".equals(UserStatusManager.getInstance().getTargetId()) || TextUtils.isEmpty(UserStatusManager.getInstance().getTargetId()))) {
            //进入A1B2发出问题的人跟回复问题的人聊天详情界面
            Intent intent = new Intent(getActivity(), ChatDetailActivity.class);
            intent.putExtra("targetId", bean.getTargetUserId() + "");
            intent.putExtra("qid", bean.getQid() + "");
            intent.putExtra("avatar", bean.getAvatar() + "");
            intent.putExtra("nick", bean.getNick());
            intent.putExtra("askUserId", UserInfoManager.getInstance().getUid());
            startActivity(intent);
        }
    }

    /**
     * Counts 100 ms recording ticks. It is reset when recording starts, and at 600 ticks, about 60
     * seconds, the recording is stopped and kept.
     */
    private int timeCount = 0;//录音计时的次数
    //利用Handler更新UI上的组件
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                // Both voice bars show the current recorder level on each 100 ms tick.
                int volume = AudioManager.getInstance().getVoice();
                voiceRight.setVolume(volume);
                voiceLeft.setVolume(volume);
                timeCount++;
                if (timeCount == 600) {
                    stopAudio(true);
                }
            } else if (msg.what == 2) {
                // The timer's first run has zero delay, so 60 becomes 59 at once and zero is
                // reached about 59 seconds after sending. The qid message goes to the server when
                // 20 is shown.
                time--;
                waitTime.setText(String.valueOf(time));
                //终端超时 倒计时为20s的时候发送超时到服务器
                if (time == 20) {
                    //超时
                    ChatManager.getInstance().sendMsgToServer(MsgGenerater.sendQuestionMsg(qid).toString());
                }
                // At zero the wait is abandoned. Timers stop, the wait panel hides, gestures
                // return, the end dialog appears and the composer becomes visible again.
                if (time == 0) {
                    if (countTimer != null) {
                        countTimer.cancel();
                    }
                    count = 0;
                    waitTimer.cancel();
                    waitRelativeLayout.setVisibility(View.GONE);
                    isAsk = false;
                    aMap.getUiSettings().setAllGesturesEnabled(true);
                    waitTimer.cancel();
                    createDialogEnd();
                    dialogRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 3) {
                // count is read here on the UI thread after the counter thread has updated it.
                setAnswerCount(count);
            } else if (msg.what == 5) {
                // Posted once, after the clip's duration from getFileDuration times 1000. It
                // resets the button to the "play" state only if playback has finished by then.
                if (!AudioManager.getInstance().isPlaying()) {
                    audioTime.stop();
                    audioText.setText(getResources().getString(R.string.audio_play));
                    audio.setImageResource(R.mipmap.ic_home_audio_play);
                    mode = 0;
                    playTimer.cancel();
                }
            }
        }
    };

    //刷新回复人数
    private void setAnswerCount(int sendUserCount) {
        // Builds left + number + right and colors the first occurrence of the number. For example,
        // with a three-character left part and a count of 12, the span covers indices 3 to 5.
        String left = getResources().getString(R.string.accept_answer_left);
        String right = getResources().getString(R.string.accept_answer_right);
        String count = String.valueOf(sendUserCount);
        String number = left + count + right;
        SpannableStringBuilder style = new SpannableStringBuilder(number);
        int startIndex = number.indexOf(count);
        int endIndex = startIndex + count.length();
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.special_text)),
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerCount.setText(style);
    }

    //选择目的地
    public void chooseDestination() {
        // Sends the current label, city code and coordinates to the picker. The reply arrives in
        // onActivityResult under REQUEST_CODE.
        hideInput();
        Intent intent = new Intent(getActivity(), ChooseDestinationActivity.class);
        intent.putExtra("destination", destinationTo);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("lat", newLat);
        intent.putExtra("lng", newLng);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, but unregistering only happens in onDestroy,
        // so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(HomeFragment.this)) {
            EventBus.getDefault().register(this);
        }
    }

    //发送语音
    public void sendVoice() {
        // Below API 23 permissions are granted at install time, so the panel toggles directly. On
        // newer versions it toggles only after onRequestPermissionsResult sees RECORD_AUDIO
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                requestAudio();
            } else {
                showAudioDialog();
            }
        } else {
            showAudioDialog();
        }
    }

    //选择地址后回调结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. Missing extras keep the
        // previous coordinates because they are passed as defaults.
        if (requestCode == REQUEST_CODE && data != null) {
            destination = data.getStringExtra("destination");
            newLat = data.getDoubleExtra("lat", newLat);
            newLng = data.getDoubleExtra("lng", newLng);
            UserStatusManager.getInstance().setNewLat(newLat);
            UserStatusManager.getInstance().setNewLng(newLng);
            // The camera moves to the picked point, and the destination string from the picker is
            // kept in destination for sending.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(newLat, newLng)));
        }
    }

    //添加动态权限
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestAudio() {
        requestPermissions(new String[]{Manifest.permission.VIBRATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, AUDIO_REQUEST);
    }

    //发出语音的问题提问后需确定是否定位和是否重复提问的问题
    public void sendQuestion() {
        //未定位的问题
        if (lat == 0 && lng == 0) {
            // lat and lng are written only by a successful fix in onLocationChanged, so sending is
            // refused until one fix has succeeded, even after a destination was picked by hand.
            CustomToast.makeText(getActivity(), getResources().getString(R.string.no_lat_lng), Toast.LENGTH_SHORT).show();
            //文本发送的问题
        } else if (TextUtils.isEmpty(inputQuestion.getText().toString()) && MODE == INPUT) {
            CustomToast.makeText(getActivity(), getResources().getString(R.string.home_no_question), Toast.LENGTH_SHORT).show();
            //音频发送的问题
        } else if (MODE == AUDIO && (!AudioManager.getInstance().getIsSuccess()
                || TextUtils.isEmpty(path) || new File(path).length() == 0 || audioTimeBase < 1000)) {
            // An audio question needs a recording that the recorder reported as successful, a
            // non-empty file, and at least 1000 ms of recorded time.
            CustomToast.makeText(getActivity(), getResources().getString(R.string.home_no_question), Toast.LENGTH_SHORT).show();
        } else if (((!TextUtils.isEmpty(inputQuestion.getText().toString()) &&
                inputQuestion.getText().toString().equals(recordString)) || (!TextUtils.isEmpty(path) && path.equals(recordPath)))
                && newLng == recordLng && newLat == recordLat
                && System.currentTimeMillis() - recordTime < 10 * 60 * 1000) {
            // A duplicate is the same non-empty text or the same recording path, at exactly the
            // same coordinates, within 600000 ms. Panning the map changes newLat and newLng, so
            // the same text at a new point goes through.
            CustomToast.makeText(getActivity(), getResources().getString(R.string.repeat_question), Toast.LENGTH_SHORT).show();
        } else {
            // From here the fragment is in the asking state: map gestures are off until an answer,
            // a timeout or an upload failure.
            isAsk = true;
            aMap.getUiSettings().setAllGesturesEnabled(false);
            hideInput();
            String content = "";
            String contentType;
            // Content type "1" is used for typed questions and "3" for recorded ones.
            if (MODE == INPUT) {
                contentType = "1";
                content = inputQuestion.getText().toString();
            } else {
                contentType = "3";
            }
            //发送问题的时候将播放录音文件停止
            if (AudioManager.getInstance().isPlaying()) {
                AudioManager.getInstance().stopPlay();
            }
            // The counter display starts from 0 for every new question.
            setAnswerCount(0);
            // Text is sent straight away. Audio is only uploaded here, and its question message is
            // sent from onResult once the upload returns a URL.
            if (MODE == INPUT) {
                ChatManager.getInstance().sendMsgToServer(MsgGenerater.sendQuestionMsg("", content, contentType,
                        String.valueOf(newLat), String.valueOf(newLng), destination,
                        String.valueOf(Math.floor(audioTimeBase / 1000)), isPrivacy).toString());
            } else {
                uploadAudio(path);
            }
            //发出提问后需初始化记录上次提问的内容和地址和时间
            recordString = inputQuestion.getText().toString();
            recordLat = newLat;
            recordLng = newLng;
            recordPath = path;
            recordTime = System.currentTimeMillis();
            // For audio the countdown starts in onResult after a successful upload instead.
            if (MODE == INPUT) {
                afterSendQuestion();
            }
        }
    }

    //发送问题之后显示的倒计时，需要等待1分钟的回复
    private void afterSendQuestion() {
        // Starts the 60-second wait. The timer thread posts message 2 every second, and the
        // background image spins one turn per 2000 ms, repeating.
        waitRelativeLayout.setVisibility(View.VISIBLE);
        waitTimer = new Timer();
        time = 60;
        waitTime.setText(String.valueOf(time));
        waitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        }, 0, 1000);
        //倒计时的背景图片循环旋转
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(Integer.MAX_VALUE);
        waitTimeBg.setAnimation(animation);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        dialogRelativeLayout.setVisibility(View.GONE);
    }

    //输入键盘收起
    private void hideInput() {
        // The keyboard is hidden from the activity's decor view token, so it closes whichever view
        // holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //保存地图的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs these lifecycle calls forwarded from the fragment to keep its state.
        map.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before map.onCreate and initView, because both use the bound views.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        map.onCreate(savedInstanceState);
        initView();
        return view;
    }

    /**
     * Wires the map, location client, composer touch handling, suggestion watcher and list. It
     * runs from onCreateView and again on event 12295.
     */
    private void initView() {
        //周边回答按钮的点击事件
        aroundAnswer.setOnClickListener(new View.OnClickListener() {//点击周边回答按钮
            @Override
            public void onClick(View v) {//跳转周边回答界面
                Intent intent = new Intent(getActivity(), AroundAnswerActivity.class);
                intent.putExtra("lat", newLat);
                intent.putExtra("lng", newLng);
                getActivity().startActivity(intent);
            }
        });
        aMap = map.getMap();
        MODE = INPUT;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        // With this fragment as the location source and my-location enabled, the map drives
        // activate and deactivate, which own the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        MyOnTouchListener onTouchListener = new MyOnTouchListener();
        audio.setOnTouchListener(onTouchListener);

        // Consumes every touch on the composer so the map beneath it never receives them.
        dialogRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Reverse-geocodes the camera target within 500 m, with the result handled in
                // onRegeocodeSearched. UserStatusManager gets the target at once, but newLat and
                // newLng change only when the search succeeds.
                GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                geocodeSearch.setOnGeocodeSearchListener(HomeFragment.this);
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude), 500, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                UserStatusManager.getInstance().setNewLat(cameraPosition.target.latitude);
                UserStatusManager.getInstance().setNewLng(cameraPosition.target.longitude);
            }
        });
        // On first launch the intro dialog appears, and its button asks for location permissions.
        // On later launches the start question is requested, and its dialog is shown from
        // onResult.
        boolean isFirst = SPUtils.getBooleanShareData("isFirst", false);
        if (!isFirst) {
            createDialog();
        } else {
            HomeRequestManager.getStartQuestion(HomeFragment.this);
        }
        // setOnceLocation makes each startLocation deliver a single fix. A client is created here
        // only if none exists, and it is not started.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(mLocationOption);
        }
        inputQuestion.clearFocus();

        //发布问题输入框的当输入状态发生变更时候的监听器
        inputQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions are requested for two or more characters, except for the one change
                // caused by picking a suggestion.
                if (s.length() < 2) {
                    question.setVisibility(View.GONE);
                } else {//文本发生变化显示距离更近的多个问题
                    if (isAllowChange) {
                        HomeRequestManager.showMoreQuestion(HomeFragment.this, s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                isAllowChange = true;
            }
        });
        adapter = new MoreQuestionAdapter();
        //更多附近问题的列表适配器数据
        adapter.setOnItemClickListener(new MoreQuestionAdapter.OnItemClickListener() {
            //更多附近问题列表项点击监听
            @Override
            public void onItemClick(String qid, String content) {
                // Suppresses the suggestion request that the following setText would otherwise
                // trigger.
                isAllowChange = false;
                inputQuestion.setText(content);
                inputQuestion.setSelection(content.length());
                question.setVisibility(View.GONE);
            }
        });
        // The list gets a vertical linear layout and the shared adapter.
        question.Builder().layoutManager(new LinearLayoutManager(getActivity())).adapter(adapter).buid();
    }

    /**
     * First-launch intro dialog. Its button stores "isFirst" and, on API 23 and above, asks for
     * any missing location or phone-state permission.
     */
    private void createDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        //显示弹出框
        dialog.show();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_home, null);//获取自定义的弹出框布局
        dialog.setContentView(view); //加载自定义界面
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//设置窗口中显示
        //点击知道了退出该弹出框
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.putBooleanShareData("isFirst", true);
                dialog.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    }
                }
            }
        });
    }

    private void requestLocation() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION//粗略定位
                , Manifest.permission.ACCESS_FINE_LOCATION//精确定位
                , Manifest.permission.READ_PHONE_STATE},//启动位置权限
                LOCATION_REQUEST);// 定位权限
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For LOCATION_REQUEST, index 0 is coarse and index 1 is fine location. The toast appears
        // only when both are denied, and the client is rebuilt and started only when both are
        // granted. The start question is requested in every case.
        if (requestCode == LOCATION_REQUEST) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                CustomToast.makeText(getActivity(), getResources().getString(R.string.close_location), Toast.LENGTH_SHORT).show();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(true);
                if (mLocationClient != null) {
                    // An existing client is stopped and destroyed before a new one replaces it, so
                    // only one client delivers fixes to this listener.
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = new AMapLocationClient(getContext());
                mLocationClient.setLocationListener(this);
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.startLocation();
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.imageChange();
                }
            }
            HomeRequestManager.getStartQuestion(HomeFragment.this);
        } else if (requestCode == AUDIO_REQUEST) {
            // Index 2 is RECORD_AUDIO in the array built by requestAudio.
            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                showAudioDialog();
            } else {
                CustomToast.makeText(getActivity(), getResources().getString(R.string.close_audio), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches between typed and voice input by animating the input panel between 40 dp and 168 dp
     * in 200 ms. For example, at a density of 3 the height runs from 120 px to 504 px. The views
     * swap only when the animated value exactly equals an end value, with isShow making sure that
     * happens once.
     */
    private void showAudioDialog() {
        //让键盘变为语音输入框进行录音
        if (MODE == INPUT) {
            MODE = AUDIO;
        } else if (MODE == AUDIO) {
            MODE = INPUT;
        }
        hideInput();
        ValueAnimator animator;
        animator = ValueAnimator.ofInt(DipToPixelsUtils.dipToPixels(getActivity(), 40),
                DipToPixelsUtils.dipToPixels(getActivity(), 168));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int temp = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) voiceRelativeLayout.getLayoutParams();
                param.height = temp;
                if (DipToPixelsUtils.dipToPixels(getActivity(), 168) == temp && isShow) {
                    inputQuestion.setVisibility(View.GONE);
                    voiceLinearLayout.setVisibility(View.VISIBLE);
                    isShow = !isShow;
                }
                if (DipToPixelsUtils.dipToPixels(getActivity(), 40) == temp && !isShow) {
                    inputQuestion.setVisibility(View.VISIBLE);
                    voiceLinearLayout.setVisibility(View.GONE);
                    isShow = isShow ? false : true;
                }
                voiceRelativeLayout.setLayoutParams(param);
            }
        });
        // A forward run expands the panel and a reversed run collapses it, so the same animator is
        // used in both directions.
        if (isVoice) {//显示语音输入框进行录音
            animator.start();
            sendVoice.setImageResource(R.mipmap.ic_home_keybord);
        } else {//隐藏语音输入框
            animator.reverse();
            sendVoice.setImageResource(R.mipmap.ic_home_voice);
        }
        isVoice = isVoice ? false : true;
    }

    @Override
    public void onPause() {
        // deactivate stops, destroys and drops the location client, so the map's next activate
        // builds a fresh one.
        super.onPause();
        //在Fragment执行onPause时执行map.onPause()，实现地图生命周期管理
        map.onPause();
        deactivate();
        // Any existing recording is stopped and left in the playable state, with the delete button
        // shown.
        if (!TextUtils.isEmpty(path)) {
            audioTime.stop();
            deleteAudio.setVisibility(View.VISIBLE);
            audio.setImageResource(R.mipmap.ic_home_audio_play);
            isPlay = true;
            AudioManager.getInstance().stop();
        }
        question.setVisibility(View.GONE);
    }

    /**
     * Last successful GPS fix, shared by every instance. A value of 0 for both is treated in
     * sendQuestion as not located yet.
     */
    public static double lat = 0.0d;
    public static double lng = 0.0d;

    @Override
    public void onDestroy() {
        // Unregisters here because onStart registers on every start.
        EventBus.getDefault().unregister(HomeFragment.this);
        super.onDestroy();
        //在Activity执行onDestroy时执行map.onDestroy()，实现地图生命周期管理
        map.onDestroy();
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (countTimer != null) {
            countTimer.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在Activity执行onResume时执行map.onResume()，实现地图生命周期管理
        map.onResume();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (isFirstLocation) {
                isFirstLocation = false;
            }
        }
        // The composer reappears on resume only when no question is waiting for answers.
        if (!isAsk) {
            dialogRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix. The fix updates the map marker, the static and
        // selected coordinates, and the server location report. The camera is set to zoom 17 and a
        // 200 m reverse geocode refreshes the label. Any other code shows the failure label and
        // centers the camera on fixed fallback coordinates at zoom 10, and code 12 also shows the
        // close_location toast.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                }
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                HomeRequestManager.sendLocationMsg(this, lat, lng);
                // Marks the fix so the next successful reverse geocode also posts event 12296.
                if (!isFirstL) {
                    isFirstL = true;
                }
                newLat = lat;
                newLng = lng;
                UserStatusManager.getInstance().setNewLat(newLat);
                UserStatusManager.getInstance().setNewLng(newLng);
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                geocodeSearch.setOnGeocodeSearchListener(this);
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()), 200, GeocodeSearch.AMAP);  //点的范围为200m
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                destinationTextView.setText(getResources().getString(R.string.location_fail));
                if (aMapLocation.getErrorCode() == 12) {
                    CustomToast.makeText(getActivity(), getResources().getString(R.string.close_location), Toast.LENGTH_SHORT).show();
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.16f, 113.23f), 10));
            }
        }
    }

    //更新当前地址和所在的地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //处理地理编码结果
        if (i == 1000) {//返回1000 搜索成功
            // The formatted address is trimmed to start 2 characters after the first street
            // marker, or else 1 character after the district marker. For example, a street marker
            // at index 5 keeps the text from index 7.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName
                        = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                if (addressName.contains(getResources().getString(R.string.location_street))) {
                    addressName = addressName.substring(addressName.indexOf(
                            getResources().getString(R.string.location_street)) + 2);
                } else if (addressName.contains(getResources().getString(R.string.location_qu))) {
                    addressName = addressName.substring(addressName.indexOf(
                            getResources().getString(R.string.location_qu)) + 1);
                }
                if (!TextUtils.isEmpty(addressName)) {
                    // The full string sent with questions combines province, city and district
                    // with the trimmed address.
                    destination = regeocodeResult.getRegeocodeAddress().getProvince()
                            + regeocodeResult.getRegeocodeAddress().getCity()
                            + regeocodeResult.getRegeocodeAddress().getDistrict() + addressName;
                    cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                    // The city is prefixed unless the trimmed address already starts with it, and
                    // the "around" text is then appended for display.
                    if (!addressName.contains(regeocodeResult.getRegeocodeAddress().getCity())
                            || addressName.indexOf(regeocodeResult.getRegeocodeAddress().getCity()) != 0) {
                        addressName = regeocodeResult.getRegeocodeAddress().getCity()
                                + addressName;
                    }
                    addressName = addressName + getResources().getString(R.string.location_around);
                    destinationTextView.setText(addressName);
                    // Only the first geocode after a fix fills destinationTo and tells
                    // main_activity the label and coordinates.
                    if (isFirstL) {
                        isFirstL = false;
                        destinationTo = addressName;
                        String[] data = new String[]{destinationTo, String.valueOf(newLat), String.valueOf(newLng)};
                        EventBus.getDefault().post(new Event("main_activity", 12296, data));
                    }
                }
                //更新经纬度
                newLat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                newLng = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                UserStatusManager.getInstance().setNewLat(newLat);
                UserStatusManager.getInstance().setNewLng(newLng);
            } else {
                // An empty result is reported as a failure only when fine location permission is
                // missing.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    destinationTextView.setText(getResources().getString(R.string.location_fail));
                    CustomToast.makeText(getActivity(),
                            getResources().getString(R.string.location_search_no_result), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any code other than 1000 is treated as a failed search.
            destinationTextView.setText(getResources().getString(R.string.location_fail));
            CustomToast.makeText(getActivity(),
                    getResources().getString(R.string.location_search_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Creates and starts a single-fix client only when none exists, and starts it only if fine
     * location is already granted.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationClient = new AMapLocationClient(getContext());
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(mLocationOption);
            if (ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * Releases the client and nulls it, so activate can rebuild it later.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Handles the audio button. Without a recording, pressing records, moving outside the 98 dp
     * square keeps the clip, and releasing keeps it or, if under 1000 ms, discards it. With a
     * recording, a tap shorter than 800 ms toggles play and pause. Returning true keeps the
     * following events of the gesture coming.
     */
    private class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x;
            int y;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        CustomToast.makeText(getActivity(),
                                getResources().getString(R.string.close_audio), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isPlay) {
                            // Each new recording gets a file in the chat audio folder, named from
                            // the thread's CPU time plus "audio.mp3".
                            path = UserChatHelper.getInstance().getmChatFirendAudioPath() + SystemClock.currentThreadTimeMillis() + "audio.mp3";
                            AudioManager.getInstance().startRecorderAudio(path);
                            audioTime.setBase(SystemClock.elapsedRealtime());
                            audioTime.start();
                            // Level ticks every 100 ms, and resetting timeCount here gives each
                            // recording its own 60-second limit.
                            timer = new Timer();
                            timeCount = 0;
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(1);
                                }
                            }, 0, 100);
                            audioText.setText(getResources().getString(R.string.audio_pressing));
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                        if (!isPlay) {
                            // Coordinates are relative to the button, so the limits are 0 to 98
                            // dp. For example, at density 3 the limit is 294 px.
                            x = (int) event.getX();
                            y = (int) event.getY();
                            //手指移出按钮范围则结束录音
                            if (x < 0 || y < 0 || x > DipToPixelsUtils.dipToPixels(getActivity(), 98) ||
                                    y > DipToPixelsUtils.dipToPixels(getActivity(), 98)) {
                                stopAudio(true);
                                // Returning false after stopping drops the rest of the gesture, so
                                // the later ACTION_UP does not process this recording again.
                                return false;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                        long endTime = System.currentTimeMillis();
                        if (!isPlay) {
                            // A press shorter than 1000 ms, for example 700 ms, shows the
                            // too-short toast and deletes the file through stopAudio(false).
                            if (endTime - startTime < 1000) {
                                CustomToast.makeText(getActivity(),
                                        getResources().getString(R.string.audio_time_short), Toast.LENGTH_SHORT).show();
                                stopAudio(false);
                            } else {
                                stopAudio(true);
                            }
                        } else {
                            endTime = System.currentTimeMillis();
                            // startTime is set on every ACTION_DOWN, so only a press released
                            // within 800 ms counts as a tap.
                            if (endTime - startTime < 800) {
                                if (mode == 0) {
                                    mode = 1;
                                    audio.setImageResource(R.mipmap.ic_voice_stop);
                                    // getFileDuration is multiplied by 1000 for the delay, so
                                    // message 5 checks playback after that many milliseconds.
                                    int durationMs = AudioManager.getInstance().getFileDuration(path) * 1000;
                                    audioTime.setBase(SystemClock.elapsedRealtime());
                                    audioTime.start();
                                    audioText.setText(getResources().getString(R.string.audio_playing));
                                    if (playTimer != null) {
                                        playTimer.cancel();
                                        playTimer = null;
                                    }
                                    playTimer = new Timer();
                                    playTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.obtainMessage(5, true).sendToTarget();
                                        }
                                    }, durationMs);
                                    AudioManager.getInstance().play(path);
                                } else {
                                    // Cancelling the pending check keeps message 5 from resetting
                                    // the UI after a pause. The next tap starts play(path) again
                                    // with the chronometer from zero.
                                    playTimer.cancel();
                                    mode = 0;
                                    audioTime.stop();
                                    audio.setImageResource(R.mipmap.ic_home_audio_play);
                                    AudioManager.getInstance().pause();
                                    audioText.setText(getResources().getString(R.string.audio_play));
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture discards whatever was being recorded.
                    stopAudio(false);
                    break;
            }
            return true;
        }
    }

    /**
     * Shared by recording length (stopAudio) and tap detection (ACTION_UP), and set on every
     * ACTION_DOWN.
     */
    private long startTime;
    private Timer playTimer;

    /**
     * Stops the recorder and the level ticks. With isOK and a non-empty file the clip is kept.
     * Otherwise any existing file is deleted and the idle "press to record" state returns.
     */
    private void stopAudio(boolean isOK) {
        AudioManager.getInstance().stop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (isOK && new File(path).length() != 0) {
            audioText.setText(getResources().getString(R.string.audio_play));
            if (AudioManager.getInstance().getIsSuccess()) {
                // The play state is offered only if the recorder reports success, though the
                // duration is recorded either way.
                showPlay();
            }
            voiceLeft.restore();
            voiceRight.restore();
            // A press released 3400 ms after ACTION_DOWN gives 3400 here, later sent as "3.0".
            audioTimeBase = System.currentTimeMillis() - startTime;
            audioTime.stop();
        } else {
            // Guards against path still being null before the first recording.
            File file = new File(path == null ? "" : path);
            if (file.exists()) {
                AudioManager.getInstance().setIsSuccess(false);
                AudioManager.getInstance().stopPlay();
                audioText.setText(getResources().getString(R.string.audio_press));
                mode = 0;
                file.delete();
                path = "";
                audioTime.stop();
            }
        }
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if (result.getResultCode() != 0) {
            CustomToast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            if (result.getTag() == NetworkConfig.TAG_UPLOAD_AUDIO) {
                NotifyUtil.getInstance().dismissDialog();
                isAsk = false;
                aMap.getUiSettings().setAllGesturesEnabled(true);
            }
        } else {
            switch (result.getTag()) {
                case NetworkConfig.TAG_HOME_MORE_QUESTION:     //发布问题的请求并更新更多类似的问题
                    MoreQuestionBean bean = (MoreQuestionBean) result.getData();
                    if (bean != null) {
                        // Suggestions appear only when some matched and no question is pending.
                        // The current text is inserted as the first row with an empty qid, so the
                        // user can keep their own wording.
                        if (bean.matchQuestions.size() != 0 && !isAsk) {
                            question.setVisibility(View.VISIBLE);
                            MoreQuestionBean.QuestionBean questionBean = new MoreQuestionBean.QuestionBean();
                            questionBean.content = inputQuestion.getText().toString();
                            questionBean.qid = "";
                            bean.matchQuestions.add(0, questionBean);
                            adapter.setData(bean.matchQuestions);
                        }
                    } else {
                        question.setVisibility(View.GONE);
                    }
                    break;
                case NetworkConfig.TAG_UPLOAD_AUDIO://发出录制问题的语音进行上传
                    UploadBean uploadBean = (UploadBean) result.getData();
                    if (uploadBean != null && NetUtils.checkNetWork(MaApplication.getGloablContext())) {
                        File file = new File(path);
                        // The local file is renamed using the returned URL's hashCode. path and
                        // recordPath follow the rename only if it succeeds.
                        String newPath = UserChatHelper.getInstance().getmChatFirendAudioPath() + uploadBean.url.hashCode() + ".mp3";
                        if (file.renameTo(new File(newPath))) {
                            path = newPath;
                            recordPath = newPath;
                        }
                        ChatManager.getInstance().sendMsgToServer(MsgGenerater.sendAudioQuestionMsg("", uploadBean.url,
                                String.valueOf(newLat), String.valueOf(newLng), destination,
                                String.valueOf(Math.floor(audioTimeBase / 1000)), isPrivacy).toString());
                    }
                    // The waiting notification closes and the countdown starts for every
                    // successful upload response.
                    NotifyUtil.getInstance().dismissDialog();
                    afterSendQuestion();
                    break;
                case NetworkConfig.TAG_GET_START_QUESTION://获取启动信息的请求
                    StartQuestion startQuestion = (StartQuestion) result.getData();
                    // The start question dialog is shown only when its title content is non-empty.
                    if (startQuestion != null && !TextUtils.isEmpty(startQuestion.title.content)) {
                        StartQuestionDialog startQuestionDialog = new StartQuestionDialog(getContext());
                        startQuestionDialog.show(startQuestion);
                    }
                    break;
            }
        }
    }

    /**
     * Switches the audio button into playback mode and shows the delete button.
     */
    private void showPlay() {
        deleteAudio.setVisibility(View.VISIBLE);
        audio.setImageResource(R.mipmap.ic_home_audio_play);
        isPlay = true;
    }

    /**
     * Character.toChars returns two chars for a code point above 0xFFFF, for example 0x1F600
     * becomes a surrogate pair, and one char otherwise.
     */
    public static String emoji(int unicode) {
        return String.valueOf(Character.toChars(unicode));
    }

    //上传录制的音频问题
    private void uploadAudio(String path) {
        // The path parameter shadows the field. Nothing is sent when it is empty or the file is
        // absent. The multipart response comes back to onResult under TAG_UPLOAD_AUDIO.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                NotifyUtil.getInstance().showWaitingNotify(getActivity(), R.string.notify_dialog_waiting_send_audio);
                MultiFileRequest multiFileRequest = NetworkManager.getInstance().multiFileUpload()
                        .tag(NetworkConfig.TAG_UPLOAD_AUDIO)
                        .url(NetworkConfig.COMMAN_NET_API)
                        .callback(this)
                        .addParam("_c", "micro")
                        .addParam("_a", "uploadAudio")
                        .addFile("uploadAudio", file)
                        .addBodyParams("messageId", "0")
                        .addResultClass(UploadBean.class).uploadCallback(new MultiFileRequest.OnUploadListener() {
                    @Override
                    public void progress(long bytesWritten, long contentLength) {
                        // Progress is only logged, as bytes written against the total length.
                        Log.i("upload", bytesWritten + ", " + contentLength);
                    }
                });
                NetworkManager.getInstance().runTask(multiFileRequest);
            }
        }
    }
}
