/*
 * Keeps the running application in a static field set in onCreate, so getInstance and
 * getGloablContext return it only after the framework has created the application. onCreate
 * registers the application as its own activity lifecycle listener. It then opens one database
 * session for the process, hands the context to AppInfo and ChatDBHelper, sets up UmengManager and
 * starts the device-id request. The lifecycle callbacks keep two counters: activityCount moves
 * with each create and destroy, and resumed moves with each resume and pause.
 */
package com.zz.microanswer.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.common.GetDidManager;
import com.zz.microanswer.core.common.UmengManager;
import com.zz.microanswer.db.app.dao.DaoMaster;
import com.zz.microanswer.db.app.dao.DaoSession;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;

/**
 * 应用入口：初始化全局上下文、设备信息、数据库和第三方平台，并统计存活和前台的界面数。
 */
public class MaApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MaApplication instance;

    private DaoSession mDaoSession;

    // 已创建未销毁的界面数
    private int activityCount;
    // 处于前台的界面数，0 表示程序在后台
    private int resumed;

    public static MaApplication getInstance() {
        return instance;
    }

    public static Context getGloablContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered first, before any activity exists, so both counters start from zero and every
        // later create, resume, pause and destroy is counted.
        registerActivityLifecycleCallbacks(this);
        // Opens the writable database file ma_app_db through greenDAO's DaoMaster and keeps a
        // single DaoSession, which getmDaoSession hands out to the rest of the app.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "ma_app_db", null).getWritableDatabase()).newSession();
        AppInfo.getInstance().setGlobaleContext(this);
        ChatDBHelper.getInstance().setContext(this);
        UmengManager.getInstance().initPlatformConfig(this);
        GetDidManager.getInstance().getDidFromNet();
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public int getResumed() {
        return resumed;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Switching from one screen to another resumes the new one and pauses the old, so the
        // count stays above zero as long as any activity is in front.
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }
}
