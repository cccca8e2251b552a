/*
 * Keeps shared chat state in one lazily created instance: which chat target is open and whether
 * the conversation list is shown. It also checks whether the app's process is running in the
 * foreground. Screens set the fields, and other code reads them through getInstance.
 */
package com.zz.microanswer.core.message.chat;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ChatStatusManager {

    private static ChatStatusManager instance;

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the first one from each creating an instance.
     */
    public static ChatStatusManager getInstance() {
        if (instance == null) {
            synchronized (ChatStatusManager.class) {
                if (instance == null) {
                    instance = new ChatStatusManager();
                }
            }
        }
        return instance;
    }


    /**
     * 是否在会话列表中
     */
    private boolean isAtChatList = false;

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Only the first entry whose name equals the package name decides the result, and if no
        // entry matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    return true;

                } else {

                    return false;
                }
            }
        }
        return false;
    }

    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isAtChatList() {
        return isAtChatList;
    }

    public void setAtChatList(boolean atChatList) {
        isAtChatList = atChatList;
    }
}
