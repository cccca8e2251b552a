/*
 * Collects device, app and network facts once and adds them as query parameters to outgoing
 * request URLs. The single, lazily created instance needs setGlobaleContext before use, because
 * that call runs init. init fills the fields from the package manager, display metrics, network
 * helpers, manifest metadata and shared preferences. The did is read back from preferences in init
 * and written through by setDid, so it survives restarts. addCommanParams then copies the filled
 * fields into a Uri builder, skipping null or empty ones.
 */
package com.zz.microanswer.core.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.SPUtils;

public class AppInfo {

    private static AppInfo sAppInfo;

    private String imei;

    /**
     * These start empty. init overwrites them from manifest metadata and sets packageType back to
     * empty when its key is missing.
     */
    private String packageType = "";
    private String channel_id = "";
    private String version;
    private int appVersionCode;
    private String device;
    private int screenWidth;
    private int screenHeight;
    private String screenStr;
    private int ppi;
    private String os;
    private String osVersion;
    private String nm;
    private String mno;
    private String mac;
    private String adUrl;
    private String jumpUrl;

    private Context mContext;

    private String cid = "0";
    private String did;
    private String uid;
    private String sid;

    public static final String KEY_SP_DID = "key_sp_did";

    /**
     * Must be called before addCommanParams or the getters give useful values. Each call stores
     * the context and reads all device data again.
     */
    public void setGlobaleContext(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        /*
         * get imei
         */
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the read-phone-state permission is granted. Otherwise imei stays
            // null and is left out of the URL.
            TelephonyManager tMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tMgr.getDeviceId();
        }

        PackageManager pm = mContext.getPackageManager();
        // If the package is not found, version stays null and appVersionCode stays 0. The trace is
        // printed and init continues.
        try {

            /*
             * get version
             */
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            version = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        /*
         * get device info
         */
        device = Build.MODEL;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Example: a 1080 by 1920 display gives "1080*1920".
        screenStr = screenWidth + "*" + screenHeight;
        ppi = dm.densityDpi;
        os = "Android";
        nm = NetUtils.getNetworkName(mContext);
        mno = NetUtils.getMno(mContext);
        mac = NetUtils.getLocalMacAddress();

        try {
            // Reads manifest metadata through the application context, not mContext. Any Throwable
            // is caught, so a failure only leaves the two values at their defaults.
            ApplicationInfo appinfo = MaApplication.getGloablContext().getPackageManager().getApplicationInfo(
                    MaApplication.getGloablContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appinfo.metaData != null) {
                packageType = appinfo.metaData.getString("com.zhuzhusy.packageType");
                packageType = packageType == null ? "" : packageType;
                channel_id = appinfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Set to empty when missing, so the osVersion parameter is skipped rather than sent as
        // null.
        osVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
        // Restores the did saved by an earlier setDid call.
        did = SPUtils.getShareData(KEY_SP_DID);
    }

    /**
     * Double-checked lazy creation under the class lock. The new instance holds no data until
     * setGlobaleContext runs.
     */
    public static AppInfo getInstance() {
        if (sAppInfo == null) {
            synchronized (AppInfo.class) {
                if (sAppInfo == null) {
                    sAppInfo = new AppInfo();
                }
            }
        }
        return sAppInfo;
    }

    public void addCommanParams(Uri.Builder urlBuilder) {

        // did is added without the emptiness check the other values get. uid and sid are read live
        // from UserInfoManager on each call, so login changes apply without running init again.
        urlBuilder.appendQueryParameter("did", did);
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUid())) {
            urlBuilder.appendQueryParameter("uid", UserInfoManager.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getSid())) {
            urlBuilder.appendQueryParameter("sid", UserInfoManager.getInstance().getSid());
        }

        if (!isEmpty(imei))
            urlBuilder.appendQueryParameter("imei", imei);

        // The channel value from manifest metadata is sent under the key "cid"; the cid field is
        // not used here.
        if (!isEmpty(channel_id))
            urlBuilder.appendQueryParameter("cid", channel_id);

        if (!isEmpty(version))
            urlBuilder.appendQueryParameter("appVersion", version);

        if (!isEmpty(device))
            urlBuilder.appendQueryParameter("device", device);

        if (!isEmpty(screenStr))
            urlBuilder.appendQueryParameter("screen", screenStr);

        // The int is made into text first, so this check always passes and ppi is always sent, as
        // 0 if init never ran.
        if (!isEmpty(ppi + ""))
            urlBuilder.appendQueryParameter("ppi", ppi + "");

        if (!isEmpty(os))
            urlBuilder.appendQueryParameter("os", os);

        if (!isEmpty(osVersion))
            urlBuilder.appendQueryParameter("osVersion", osVersion);

        if (!isEmpty(nm))
            urlBuilder.appendQueryParameter("nm", nm);

        if (!isEmpty(mno))
            urlBuilder.appendQueryParameter("mno", mno);

        if (!isEmpty(mac))
            urlBuilder.appendQueryParameter("mac", mac);
    }


    /**
     * Updates memory and shared preferences, so the next init restores this value.
     */
    public void setDid(String did) {
        this.did = did;
        SPUtils.putShareData(KEY_SP_DID, did);
    }

    public String getDid() {
        return did;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getDevice() {
        return device;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Null and zero-length strings count as empty. Whitespace-only strings count as present.
     */
    private boolean isEmpty(String text) {
        return text == null || text.length() < 1;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "imei='" + imei + '\'' +
                ", version='" + version + '\'' +
                ", device='" + device + '\'' +
                ", screenStr='" + screenStr + '\'' +
                ", ppi=" + ppi +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", nm='" + nm + '\'' +
                ", mno='" + mno + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }
}
