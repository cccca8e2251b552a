/*
 * Shows chat push notifications with a custom layout and manages one progress dialog, all held by
 * a lazily created singleton. init runs once from the constructor and takes the application
 * context, the notification and keyguard services, and the saved sound preference, which
 * setNotifyVoice updates both in memory and in storage. showNotification picks the launch target
 * from the live activity count, applies the sound and intent choices, then posts under an id.
 * showWaitingNotify opens the dialog, which showFailNotify can turn into an error and
 * dismissDialog can close.
 */
package com.zz.microanswer.utils;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zz.microanswer.R;
import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.SplashActivity;
import com.zz.microanswer.db.chat.bean.ChatListBean;

import java.util.Random;

/**
 * Notify状态管理Utils
 */
public class NotifyUtil {
    private NotificationManager mNotifyManager;
    private static NotifyUtil instance;
    private Context context;

    private KeyguardManager keyguardManager;

    /**
     * The current waiting dialog, or null when there is none. Its dismiss listener clears it.
     */
    private SweetAlertDialog mDialog;

    private boolean notifyVoice = true;
    private boolean isPresent = false;

    private NotifyUtil() {
        init();
    }

    public static NotifyUtil getInstance() {
        if (instance == null) {
            synchronized (NotifyUtil.class) {
                if (instance == null) {
                    instance = new NotifyUtil();
                }
            }
        }
        return instance;
    }

    private Random random;

    private void init() {
        context = MaApplication.getGloablContext();
        random = new Random();
        notifyVoice = SPUtils.getBooleanShareData(SP_NOTIFY_VOICE);
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * 聊天消息推送
     *
     * @param bean
     */
    public void showNotification(ChatListBean bean, String content, int num) {
        //设置点击跳转的界面
        Intent mJumpActivity = new Intent();
        // With at least one activity counted, a tap opens MainActivity; otherwise it opens
        // SplashActivity. Both get the extra msg=1.
        if (MaApplication.getInstance().getActivityCount() >= 1) {
            mJumpActivity.setClass(context, MainActivity.class);
        } else {
            mJumpActivity.setClass(context, SplashActivity.class);
        }
        mJumpActivity.addCategory(Intent.CATEGORY_LAUNCHER);
        mJumpActivity.setAction(Intent.ACTION_MAIN);
        mJumpActivity.putExtra("msg", 1);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras the latest call replaces.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mJumpActivity, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notify_chat);
        remoteViews.setImageViewResource(R.id.notify_chat_img, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.notify_chat_title, bean.getNick());
        remoteViews.setTextViewText(R.id.notify_chat_content, content);
        // When the last time equals this fixed string, the current time is shown instead of the
        // stored one.
        if (bean.getLastTime().equals("2120054400111")) {
            remoteViews.setTextViewText(R.id.notify_chat_time, TimeUtils.parseChatTime(System.currentTimeMillis() + ""));
        } else {
            remoteViews.setTextViewText(R.id.notify_chat_time, TimeUtils.parseChatTime(bean.getLastTime()));
        }
        // The count is visible only when num is above 1, so a single message shows no badge.
        remoteViews.setViewVisibility(R.id.notify_num, num > 1 ? View.VISIBLE : View.GONE);
        remoteViews.setTextViewText(R.id.notify_num, num + "");

        // setDefaults(0) clears all defaults, so the notification stays silent unless the sound
        // preference sets DEFAULT_SOUND below.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteViews)
                .setDefaults(0)
                .setAutoCancel(true);

        if (notifyVoice) {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        // The full-screen intent is used only when the screen is not locked, the device string
        // lacks the given marker, and the SDK is 20 to 22. Otherwise a normal content intent is
        // set.
        if (!keyguardManager.inKeyguardRestrictedInputMode() && !AppInfo.getInstance().getDevice().contains("HUAWEI") && Build.VERSION.SDK_INT > 19 && Build.VERSION.SDK_INT < 23) {
            mBuilder.setFullScreenIntent(pendingIntent, false);
        } else {
            mBuilder.setContentIntent(pendingIntent);
        }

        // Notifications whose content contains the new-question text share id 1, so each one
        // replaces the last. Others get a random id from 0 to 999, so they stack, but two equal
        // draws replace each other.
        int id = 1;
        if (!content.contains(MaApplication.getGloablContext().getResources().getString(R.string.text_notify_new_question))) {
            id = random.nextInt(1000);
        }
        mNotifyManager.notify(id, mBuilder.build());
    }

    public static final String SP_NOTIFY_VOICE = "NotifyVoice";

    public boolean isNotifyVoice() {
        return notifyVoice;
    }

    public void setNotifyVoice(boolean notifyVoice) {
        this.notifyVoice = notifyVoice;
        SPUtils.putBooleanShareData(SP_NOTIFY_VOICE, notifyVoice);
    }

    public void removeAllNotify() {
        if (mNotifyManager != null) {
            mNotifyManager.cancelAll();
        }
    }

    public void showWaitingNotify(Context context, int sId) {
        mDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                .setContentText(context.getResources().getString(sId))
                .setTitleText(context.getResources().getString(R.string.notify_dialog_waiting_default));
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The field is cleared only if it still points at this dialog, so dismissing an
                // old dialog does not drop a newer one shown since.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            // The dismiss listener nulls the field once the animation closes the dialog.
            mDialog.dismissWithAnimation();
        }
    }

    public void showFailNotify(String msg) {
        if (mDialog != null) {
            // Turns the open waiting dialog into an error with msg as its title and no confirm
            // button. It does nothing when no dialog is open.
            mDialog.setTitleText(msg)
                    .showConfirmButton(false)
                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    public boolean getScreenState() {
        // True while the keyguard restricts input, that is, while the screen is locked.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }
}
