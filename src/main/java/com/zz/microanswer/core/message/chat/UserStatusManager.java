/*
 * One shared instance holds this state for the whole process. The setters are plain writes with no
 * checks, so a reader sees whatever the last caller stored, and targetId and qid stay null until
 * they are first set. isBackground asks ActivityManager on each call and stores nothing.
 */
package com.zz.microanswer.core.message.chat;

import android.app.ActivityManager;
import android.content.Context;

import com.zz.microanswer.R;

import java.util.List;

/**
 * Where the user is in the app: the chat open now (targetId and qid), whether the question list is
 * open, the map's latest position, and whether the app is in the background. Message helpers read
 * it to decide about unread counts and notifications.
 */
public class UserStatusManager {

    private static UserStatusManager instance;

    /**
     * 随机默认头像，按列表里保存的序号 0-7 取
     */
    private static final int[] HEADER_ICONS = {
            R.mipmap.icon_default_head_0, R.mipmap.icon_default_head_1,
            R.mipmap.icon_default_head_2, R.mipmap.icon_default_head_3,
            R.mipmap.icon_default_head_4, R.mipmap.icon_default_head_5,
            R.mipmap.icon_default_head_6, R.mipmap.icon_default_head_7};

    private String targetId;
    private String qid;
    private boolean isAtQuestionListActivity = false;
    private double newLat;
    private double newLng;

    /**
     * The instance is created on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static UserStatusManager getInstance() {
        if (instance == null) {
            synchronized (UserStatusManager.class) {
                if (instance == null) {
                    instance = new UserStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isBackground(Context context) {
        // The method looks for the running process named after this package, and only that
        // process's importance decides the answer: any state other than IMPORTANCE_FOREGROUND,
        // including visible, counts as background. If the process list is null or the package is
        // not in it, the method returns false, so the app is treated as in the foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public int getHeaderIconId(int index) {
        // Any index outside 0-7 falls back to the first icon. For example, 8 and -1 both give
        // icon_default_head_0, so a bad stored number never throws.
        if (index < 0 || index >= HEADER_ICONS.length) {
            index = 0;
        }
        return HEADER_ICONS[index];
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * The value is stored as given, null included. Nothing here ties targetId to qid, so callers
     * have to set both.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public boolean isAtQuestionListActivity() {
        return isAtQuestionListActivity;
    }

    public void setAtQuestionListActivity(boolean atQuestionListActivity) {
        isAtQuestionListActivity = atQuestionListActivity;
    }

    public void setNewLat(double newLat) {
        this.newLat = newLat;
    }

    public void setNewLng(double newLng) {
        this.newLng = newLng;
    }
}
