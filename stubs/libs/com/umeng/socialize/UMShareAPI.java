// Stand-in for Umeng's third-party sign-in SDK (not served; the WeChat/QQ/Weibo accounts can't be reached here).
// Answers on the main thread through the same listener calls the SDK makes: a sign-in completes with this
// device's account on the platform (openid, access_token; unionid from getPlatformInfo), or is cancelled when
// the user backs out (cancelNext, set by whoever plays the user).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static boolean cancelNext;

    private final Activity activity;

    private UMShareAPI(Activity activity) {
        this.activity = activity;
    }

    public static UMShareAPI get(Activity activity) {
        return new UMShareAPI(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId(platform));
        data.put("access_token", UUID.randomUUID().toString());
        answer(platform, listener, data);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId(platform));
        data.put("unionid", "union-" + openId(platform));
        answer(platform, listener, data);
    }

    private String openId(SHARE_MEDIA platform) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return platform.name().toLowerCase() + "-" + device;
    }

    private void answer(final SHARE_MEDIA platform, final UMAuthListener listener, final Map<String, String> data) {
        final boolean cancel = cancelNext;
        cancelNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    listener.onCancel(platform, 0);
                } else {
                    listener.onComplete(platform, 0, data);
                }
            }
        });
    }
}
