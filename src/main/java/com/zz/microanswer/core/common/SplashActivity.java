/*
 * Shows the splash layout and leaves for the next screen once, on whichever comes first: the 2000
 * ms timer or a tap on the ad image. An ad URL already held by AppInfo is shown at once; otherwise
 * an AdBean arriving on EventBus shows it later. route picks MainActivity or LoginActivity by
 * login state. For MainActivity it forwards the launching intent's "msg" extra and whether the ad
 * was tapped. onDestroy drops the pending timer and the EventBus registration.
 */
package com.zz.microanswer.core.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.user.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页：等待设备号和开屏广告，点击广告或计时结束后进入主界面（已登录）或登录页。
 */
public class SplashActivity extends AppCompatActivity {

    private static final long SPLASH_TIME = 2000;

    private ImageView adImage;
    private final Handler handler = new Handler();
    /**
     * Set by the first route call, so a timer firing after an ad tap, or the reverse, does not
     * start a second screen.
     */
    private boolean routed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adImage = (ImageView) findViewById(R.id.iv_splash_ad);
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(AppInfo.getInstance().getAdUrl())) {
            showAd(AppInfo.getInstance().getAdUrl());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                route(false);
            }
        }, SPLASH_TIME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAd(AdBean adBean) {
        showAd(adBean.adUrl);
    }

    private void showAd(String url) {
        // The click listener is attached together with the image, so a tap can only route with ad
        // set to true once an ad URL has arrived.
        Glide.with(this).load(url).into(adImage);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                route(true);
            }
        });
    }

    private void route(boolean ad) {
        if (routed) {
            return;
        }
        routed = true;
        Intent intent;
        if (UserInfoManager.getInstance().isLogin()) {
            intent = new Intent(this, MainActivity.class);
            // Passes -1 when the splash itself was started without a "msg" extra.
            intent.putExtra("msg", getIntent().getIntExtra("msg", -1));
            intent.putExtra("ad", ad);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the timer from calling route after the screen is gone, for
        // example when the user backs out within the first 2 seconds.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
