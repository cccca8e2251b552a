/*
 * Hosts the app's five tab screens and ties them to session-wide jobs. onCreate binds views,
 * builds the fragments, registers a connectivity receiver and records the screen size. After that,
 * the radio group swaps fragments by index. EventBus subscribers are registered in onStart and
 * removed in onDestroy; they drive the red-dot badges, closing the screen, and a forced re-login
 * that wipes local account and chat state. Network replies come back through onResult: a friend
 * list is written to the contact table, and a version reply may open an update dialog that starts
 * UpdateService.
 */
package com.zz.microanswer.core.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.Rotate3dAnimation;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.constant.IntConstant;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.contacts.ContactsFragment;
import com.zz.microanswer.core.contacts.ContactsRequestManager;
import com.zz.microanswer.core.contacts.bean.FriendListBean;
import com.zz.microanswer.core.discover.DiscoverFragment;
import com.zz.microanswer.core.home.HomeFragment;
import com.zz.microanswer.core.message.MessageFragment;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.user.UserFragment;
import com.zz.microanswer.core.user.login.LoginActivity;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.receiver.NetWorkReceiver;
import com.zz.microanswer.ui.MyAlertDialog;
import com.zz.microanswer.utils.NotifyUtil;
import com.zz.microanswer.utils.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, NetResultCallback {

    @BindView(R.id.main_tabs_rg)
    RadioGroup mainTabsRg;
    @BindView(R.id.tab_2)
    RadioButton msgBut;
    @BindView(R.id.chat_msg_red_notify)
    View msgNotify;
    @BindView(R.id.chat_contacts_red_notify)
    View contactsRed;
    @BindView(R.id.iv_guide)
    ImageView guide;


    /**
     * Step counter for the guide overlay in imageChange; it only holds 0, 1 or 2.
     */
    private int flag ;
    /**
     * Set true by showMsgNotify when a bean asks for the message UI; nothing in this class sets it
     * back to false.
     */
    private boolean showMsgUi = false;
    /**
     * Set in initViews when the screen is launched with the ad extra and a jump URL exists;
     * onResume consumes it once.
     */
    private boolean jumpToAd = false;

    /**
     * Indexed like the radio group's children: 0 home, 1 discover, 2 message, 3 contacts, 4 user.
     */
    private Fragment[] fragments = new Fragment[5];


    /**
     * Index into fragments of the tab now on screen; onCheckedChanged pauses and hides this one
     * before showing the next.
     */
    private int currentPos = 0;
    /**
     * True only during the two-second window after a first back press.
     */
    private boolean canExit = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Closes the exit window; onBackPressed posts it with a 2000 ms delay.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            canExit = false;
        }
    };

    /**
     * Finishes this screen when a user_activity event with code 4097 carries true. The cast
     * unboxes event.obj, so anything other than a non-null Boolean throws here.
     */
    @Subscribe
    public void onUpdate(Event event) {
        if (event.eventSource.equals("user_activity")) {
            switch (event.what) {
                case 4097:
                    boolean flag = (boolean) event.obj;
                    if (flag) {
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Because this subscriber is sticky, an event posted before this screen registered is still
     * delivered when onStart registers it.
     */
    @Subscribe(sticky = true)
    public void reLogin(final Event event) {
        if (event.eventSource.equals("main_activity")) {
            switch (event.what) {
                case 12292:
                    //相同登陆(异地登陆)
                    //数据库操作，登出本地的账号信息
                    UserContactHelper.getInstance().deleteAll();
                    // Saving an empty bean overwrites the stored login, and the next line clears
                    // the in-memory copy as well.
                    UserDaoHelper.getInstance().updateUserInfor(new UserInforBean());
                    UserInfoManager.getInstance().setUserInforBean(null);
                    ChatManager.getInstance().clearMsgCache();
                    ChatDBHelper.getInstance().closeDB();
                    new MyAlertDialog.Build(this).setTitle(getResources().getString(R.string.notify_login_unless_text))
                            // 按钮点击后对话框消失，由消失监听打开登录页
                            .setPositiveOnClick(getResources().getString(R.string.relogin), null)
                            .setMode(2)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(loginIntent);
                                    finish();
                                    // Removing the sticky event keeps it from being delivered
                                    // again when a subscriber registers later.
                                    EventBus.getDefault().removeStickyEvent(event);
                                }
                            })
                            .build()
                            .show();
                    break;
            }
        }
    }


    /**
     * Registered for connectivity changes in onCreate and unregistered in onDestroy.
     */
    private NetWorkReceiver myNetReceiver = new NetWorkReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myNetReceiver, mFilter);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Adding 0f widens the int pixel counts to float; for example, a 1080-pixel width is
        // stored as 1080.0.
        IntConstant.SCREEN_WIDTH = dm.widthPixels + 0f;
        IntConstant.SCREEN_HEIGHT = dm.heightPixels + 0f;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws when the same
        // subscriber registers twice, so repeat calls skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending notifications from this app are cleared each time the screen comes to the
        // front.
        NotifyUtil.getInstance().removeAllNotify();
        if (jumpToAd) {
            // Posted 200 ms later. Clearing the flag inside the runnable means later resumes don't
            // reopen the page.
            mainTabsRg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent ad = new Intent(MainActivity.this, WebViewActivity.class);
                    ad.putExtra("url", AppInfo.getInstance().getJumpUrl());
                    startActivity(ad);
                    jumpToAd = false;
                }
            }, 200);
        }
    }

    private void initViews(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // After a recreate, the fragment manager restores the old fragments. They are removed here
        // because fresh instances are built below, and otherwise both sets would sit in the
        // container.
        if(savedInstanceState != null){
            List<Fragment>fragmentList =  manager.getFragments();
            for (Fragment fragment : fragmentList){
                manager.beginTransaction().remove(fragment).commit();
            }
        }
        fragments[0] = new HomeFragment();
        fragments[1] = new DiscoverFragment();
        fragments[2] = new MessageFragment();
        fragments[3] = new ContactsFragment();
        fragments[4] = new UserFragment();

        // A msg extra of 1 opens on the message tab. The checked-change listener isn't attached
        // until further down, so performClick only checks the button; the fragment is therefore
        // added directly and currentPos is set by hand.
        if (getIntent().getIntExtra("msg", -1) == 1) {
            if (!fragments[2].isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.main_container, fragments[2]);
                transaction.commitAllowingStateLoss();
                currentPos = 2;
            }
            msgBut.performClick();
        } else {
            if (!fragments[0].isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.main_container, fragments[0]);
                transaction.commitAllowingStateLoss();
            }
        }
        // Both the ad extra and a non-empty jump URL are needed for the later jump.
        if (getIntent().getBooleanExtra("ad", false) && !TextUtils.isEmpty(AppInfo.getInstance().getJumpUrl())) {
            jumpToAd = true;
        }
        mainTabsRg.setOnCheckedChangeListener(this);

        // The version check runs one second after setup, and its reply comes back through
        // onResult.
        mainTabsRg.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkVersion();
            }
        }, 1000);

        ChatFaceManager.getInstance().initFace(MainActivity.this);
        // Any unread chat count above zero lights the message red dot.
        if (ChatUserListDaoHelper.getInstance().getUnReadNumber() > 0) {
            msgNotify.setVisibility(View.VISIBLE);
        }
        ArrayList<UserContactBean> contactBeen = UserContactHelper.getInstance().queryByASC();
        // The friend list is fetched only when the local contact query returns null or no rows.
        // This activity is passed as the callback, so onResult saves the reply.
        if (contactBeen == null || contactBeen.size() == 0) {
            ContactsRequestManager.getUserFriend(this);
        }

        ChatManager.getInstance().startServer(MaApplication.getGloablContext());
    }

    /**
     * Maps the checked button to its child index, so child i must correspond to fragments[i]. For
     * example, checking the third child while currentPos is 0 pauses and hides home, then adds or
     * resumes and shows the message fragment, leaving currentPos at 2. A checkedId that matches no
     * child changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                fragments[currentPos].onPause();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (fragments[i].isAdded()) {
                    fragments[i].onResume();
                } else {
                    transaction.add(R.id.main_container, fragments[i]);
                }
                getSupportFragmentManager().beginTransaction().hide(fragments[currentPos]).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().show(fragments[i]).commitAllowingStateLoss();
                transaction.commit();
                currentPos = i;
                break;
            }
        }
    }

    /**
     * Sticky event 12304 carries a MsgNotifyBean in obj and hands it to showMsgNotify; any other
     * object in obj makes the cast throw.
     */
    @Subscribe(sticky = true)
    public void onMainActivityEvent(Event event) {
        if (event.eventSource.equals("main_activity")) {
            switch (event.what) {
                case 12304: {
                    MsgNotifyBean bean = (MsgNotifyBean) event.obj;
                    showMsgNotify(bean);
                }
                break;
            }
        }
    }

    /**
     * Also subscribed directly, so posting a bare MsgNotifyBean updates the badges too. Type 1
     * toggles the contacts dot. Any other type toggles the message dot and may set showMsgUi.
     */
    @Subscribe
    public void showMsgNotify(MsgNotifyBean bean) {
        if (bean.type == 1) {
            if (bean.show) {
                contactsRed.setVisibility(View.VISIBLE);
            } else {
                contactsRed.setVisibility(View.GONE);
            }

        } else {
            if (bean.show) {
                msgNotify.setVisibility(View.VISIBLE);
            } else {
                msgNotify.setVisibility(View.GONE);
            }
            if (bean.showMsgUI) {
                if (!showMsgUi) {
                    showMsgUi = true;
                }
            }
        }
    }

    /**
     * A first press only arms the exit and shows a toast; a second press within 2000 ms finishes
     * the screen. Removing the pending runnable before reposting restarts the window rather than
     * stacking timers.
     */
    @Override
    public void onBackPressed() {
        if (canExit) {
            finish();
            super.onBackPressed();
        } else {
            canExit = true;
            Toast.makeText(this, getResources().getString(R.string.ma_toast_content), Toast.LENGTH_SHORT).show();
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onStart. After that, the receiver registered in onCreate
        // and the face data set up in initViews are released.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (myNetReceiver != null) {
            unregisterReceiver(myNetReceiver);
        }
        ChatFaceManager.getInstance().releaseInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded unchanged to the UmengManager singleton.
        UmengManager.getInstance().setActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the guide overlay and steps it on each tap: the first tap shows ic_guide_2, the second
     * shows ic_guide_3, and the third hides it. flag wraps back to 0 via modulo 3, and calling
     * this method again also resets it to 0.
     */
    public void imageChange() {
        guide.setVisibility(View.VISIBLE);
        flag = 0;
        guide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    guide.setImageResource(R.mipmap.ic_guide_2);
                } else if (flag == 1) {
                    guide.setImageResource(R.mipmap.ic_guide_3);
                } else if (flag == 2) {
                    guide.setVisibility(View.GONE);
                }
                flag = (flag+1)%3;
            }
        });

    }

    @BindView(R.id.iv_load) ImageView load;
    @BindView(R.id.rl_load) RelativeLayout relativeLayout;
    private Rotate3dAnimation animation;

    /**
     * Shows the loading layer and spins the icon 360 degrees about its centre once per second,
     * repeating Integer.MAX_VALUE times. animation is assigned only here, and stopLoad cancels it
     * and hides the layer.
     */
    public void showLoad(){
        relativeLayout.setVisibility(View.VISIBLE);
        animation = new Rotate3dAnimation(Animation.RELATIVE_TO_SELF,0,360f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(1000l);
        animation.setRepeatCount(Integer.MAX_VALUE);
        load.startAnimation(animation);
    }

    public void stopLoad(){
        animation.cancel();
        relativeLayout.setVisibility(View.GONE);
    }


    /**
     * Queues a GET to the common API with the version, index and adr parameters. The body is
     * parsed as VersionBean and delivered to onResult under TAG_GET_CHECK_VERSION.
     */
    public void checkVersion() {
        GetRequest getRequest = NetworkManager.getInstance().get().tag(NetworkConfig.TAG_GET_CHECK_VERSION)
                .url(NetworkConfig.COMMAN_NET_API)
                .addParam("_c", "version")
                .addParam("_a", "index")
                .addParam("type", "adr")
                .callback(this)
                .addResultClass(VersionBean.class);
        NetworkManager.getInstance().runTask(getRequest);
    }


    /**
     * Dispatches on the request tag; replies with any other tag are ignored.
     */
    @Override
    public void onResult(ResultBean result) {

        switch (result.getTag()) {
            case NetworkConfig.TAG_GET_USER_FRIEND:
                // If the data is null, both the database save and the refresh event are skipped.
                FriendListBean friendListBean = (FriendListBean) result.getData();
                if (friendListBean != null) {
                    saveDataIntoDB(friendListBean);
                    // 通知通讯录页面从数据库刷新
                    EventBus.getDefault().post(new Event("user_activity", 12293, null));
                }
                break;
            case NetworkConfig.TAG_GET_CHECK_VERSION:
                final VersionBean bean = (VersionBean) result.getData();
                // A screen that has finished meanwhile shows no dialog.
                if (bean != null && !isFinishing()) {
                    //1.获取本地的version code与服务器中的code比较
                    //2.如果服务器的versonCode大于本地的code则弹出更新提示条对话框
                    //3.点击了版本更新
                    int versionCode = AppInfo.getInstance().getAppVersionCode();
                    // A local code of -1 skips the prompt. Otherwise only a strictly larger server
                    // code shows it; for example, local 12 against server 13 prompts, while 13
                    // against 13 does not.
                    if (versionCode != -1 && versionCode < bean.versionCode) {
                        //版本更新
                        String contents = "";
                        // Joins the change lines with newlines but no trailing one: ["a", "b"]
                        // gives "a\nb". An empty list leaves the message empty.
                        for (int i = 0; i < bean.content.size(); i++) {
                            if (i != bean.content.size() - 1) {
                                contents = contents + bean.content.get(i) + "\n";
                            } else {
                                contents = contents + bean.content.get(i);
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // Both variants block the back key and outside taps through
                        // setCancelable(false). They differ only in the cancel button, which
                        // finishes the screen in this branch and does nothing extra in the
                        // optional one.
                        if (bean.force) {
                            builder.setTitle(String.format(getResources().getString(R.string.version_update_title),bean.version))
                                    .setMessage(contents)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A forced update can't be put off: cancelling leaves the app.
                                            finish();
                                        }
                                    })
                                    .setPositiveButton(R.string.version_update, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //执行更新的操作
                                            startUpdateVersion(bean.link);
                                        }
                                    })
                                    .setCancelable(false)
                                    .create();
                        } else {
                            builder.setTitle(String.format(getResources().getString(R.string.version_update_title),bean.version))
                                    .setMessage(contents)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        // Closing is left to the dialog's default button handling,
                                        // which dismisses it after any click.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setPositiveButton(R.string.version_update, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //执行更新的操作
                                            startUpdateVersion(bean.link);
                                        }
                                    })
                                    .setCancelable(false)
                                    .create();
                        }
                        // show() builds a dialog from the builder's settings and displays it.
                        builder.show();
                    }
                }
                break;
        }

    }

    /**
     * Failures for either tag are dropped without any message to the user.
     */
    @Override
    public void onFailure(int tag) {

    }

    /**
     * Passes the link to UpdateService as the url extra; what is done with it is left to that
     * service.
     */
    private void startUpdateVersion(String url) {
        Intent downloadIntent = new Intent(MainActivity.this, UpdateService.class);
        downloadIntent.putExtra("url", url);
        startService(downloadIntent);
    }

    /**
     * Flattens the letter groups: each friend becomes a contact row tagged with its group's letter
     * and marked as a friend with 1. The insert sits in finally, so it runs even if checkDBStatu
     * throws, and that exception still propagates afterward.
     */
    private void saveDataIntoDB(FriendListBean bean) {
        for (FriendListBean.FriendHeadList friendHeadList : bean.friendList) {
            for (FriendListBean.Friend friend : friendHeadList.users) {
                UserContactBean contactBean = new UserContactBean();
                contactBean.setUid(friend.userId);
                contactBean.setAvatar(friend.avatar);
                contactBean.setNick(friend.nick);
                contactBean.setLetter(friendHeadList.alphabet);
                contactBean.setIsFriend(1);
                try {
                    UserContactHelper.getInstance();
                    UserContactHelper.checkDBStatu();
                } finally {
                    UserContactHelper.getInstance().insert(contactBean);
                }
            }
        }
    }
}
