/*
 * Wraps the Umeng social SDK for third-party login through WeChat, Weibo and QQ, and for sharing a
 * question's page. Each login method stores a fresh UMShareAPI and runs OAuth. It then asks the
 * platform for user info, and only from that second callback passes the openid and access token to
 * LoginRequestManager with a platform code. Every failure or cancel path ends in notifyError,
 * which posts a cancelled ThirdLoginResult on the EventBus. Platform keys come from
 * initPlatformConfig, and the host activity forwards its results through setActivityResult so the
 * SDK can receive the platform's response.
 */
package com.zz.microanswer.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zz.microanswer.R;
import com.zz.microanswer.core.user.bean.MyQuestionBean;
import com.zz.microanswer.core.user.login.bean.LoginRequestManager;
import com.zz.microanswer.core.user.login.bean.ThirdLoginResult;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.ui.CustomToast;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UmengManager {
    /**
     * Lazily created by getInstance and cleared by release; the next getInstance after a release
     * builds a new object whose umShareAPI is null.
     */
    private static UmengManager instance;

    /**
     * Set by initUMApi, which every login method calls first, so it is null until the first login
     * and setActivityResult does nothing before then.
     */
    private UMShareAPI umShareAPI;

    public static UmengManager getInstance() {
        // The null check runs twice, outside and inside the class lock, so callers racing on the
        // first call get one object and later calls skip the lock.
        if (instance == null) {
            synchronized (UmengManager.class) {
                if (instance == null) {
                    instance = new UmengManager();
                }
            }
        }

        return instance;
    }

    /**
     * Sets the ids and keys or secrets for WeChat, QQ Zone and Sina Weibo from string resources;
     * the Context is only used to reach those resources.
     */
    public void initPlatformConfig(Context c) {
        PlatformConfig.setWeixin(c.getResources().getString(R.string.wx_app_key), c.getResources().getString(R.string.wx_app_secret));
        PlatformConfig.setQQZone(c.getResources().getString(R.string.qq_app_id), c.getResources().getString(R.string.qq_app_key));
        PlatformConfig.setSinaWeibo(c.getResources().getString(R.string.wb_app_key), c.getResources().getString(R.string.wb_app_secret));
    }

    public void initUMApi(Activity context) {
        umShareAPI = UMShareAPI.get(context);
    }

    /**
     * Hands the activity result to the SDK so a pending OAuth or info request can complete; it is
     * ignored when no login has created umShareAPI yet.
     */
    public void setActivityResult(int requestCode, int resultCode, Intent data) {
        if (umShareAPI != null) {
            umShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 微信登录
     */
    public void loginByWX(final Activity context, final NetResultCallback callback) {
        // Rebinds umShareAPI to this activity on each login, replacing the API from any earlier
        // call.
        initUMApi(context);
        // Two steps: OAuth yields openid and access_token, then getPlatformInfo runs, and only its
        // success can reach the server; a failure or cancel at either step shows a toast and calls
        // notifyError.
        umShareAPI.doOauthVerify(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                // Read here and kept as finals so the nested info listener can still use the OAuth
                // results after this callback returns.
                final String uid = data.get("openid");
                final String accessToken = data.get("access_token");
                umShareAPI.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // WeChat is the only platform here whose login also needs the unionid from
                        // the info map; if any of the three values is missing, it counts as an
                        // error.
                        String unionid = data.get("unionid");

                        if (uid != null && accessToken != null && unionid != null) {
                            // Platform code "3" goes with WeChat; the Weibo login sends "2" and
                            // the QQ login sends "1", both with an empty unionid.
                            LoginRequestManager.loginByThirthPart(callback, uid, accessToken, "3", unionid);
                        } else {
                            CustomToast.makeText(context, R.string.notify_error_wx_login_text, Toast.LENGTH_SHORT).show();
                            notifyError();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        CustomToast.makeText(context, R.string.notify_error_wx_login_text, Toast.LENGTH_SHORT).show();
                        notifyError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        CustomToast.makeText(context, R.string.notify_cancel_wx_login_text, Toast.LENGTH_SHORT).show();
                        notifyError();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                CustomToast.makeText(context, R.string.notify_error_wx_login_text, Toast.LENGTH_SHORT).show();
                notifyError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                CustomToast.makeText(context, R.string.notify_cancel_wx_login_text, Toast.LENGTH_SHORT).show();
                notifyError();
            }
        });
    }

    /**
     * 微博登录
     */
    public void loginByWeibo(final Activity activity, final NetResultCallback callback) {
        initUMApi(activity);
        // Same two-step flow as WeChat, but the info map is ignored: success needs only the openid
        // and token from OAuth, and the inner failure paths notify without a toast.
        umShareAPI.doOauthVerify(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                final String uid = data.get("openid");
                final String accessToken = data.get("access_token");

                umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (uid != null && accessToken != null) {
                            LoginRequestManager.loginByThirthPart(callback, uid, accessToken, "2", "");
                        } else {
                            notifyError();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        notifyError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        notifyError();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Unlike the other platforms, this OAuth error shows the throwable's own message
                // rather than a string resource.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                notifyError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                notifyError();
            }
        });
    }

    /**
     * qq登录
     */
    public void loginByQQ(final Activity activity, final NetResultCallback callback) {
        initUMApi(activity);
        // Same flow as Weibo, with QQ error and cancel toasts on both steps.
        umShareAPI.doOauthVerify(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                final String uid = data.get("openid");
                final String accessToken = data.get("access_token");

                umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (uid != null && accessToken != null) {
                            LoginRequestManager.loginByThirthPart(callback, uid, accessToken, "1", "");
                        } else {
                            notifyError();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(activity, R.string.notify_error_qq_login_text, Toast.LENGTH_SHORT).show();
                        notifyError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(activity, R.string.notify_cancel_qq_login_text, Toast.LENGTH_SHORT).show();
                        notifyError();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(activity, R.string.notify_error_qq_login_text, Toast.LENGTH_SHORT).show();
                notifyError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(activity, R.string.notify_cancel_qq_login_text, Toast.LENGTH_SHORT).show();
                notifyError();
            }
        });
    }

    /**
     * Every failed or cancelled login ends here, so subscribers to ThirdLoginResult on the default
     * EventBus see the cancel flag set whether the user cancelled or an error occurred.
     */
    private void notifyError() {
        ThirdLoginResult result = new ThirdLoginResult();
        result.setCancel(true);
        EventBus.getDefault().post(result);
    }

    /**
     * 分享
     */
    public void share(final Activity context, MyQuestionBean bean) {
        // Only these four targets appear in the share panel.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

        // The question's shareLogo becomes the shared image; the text, title and target URL also
        // come from the bean.
        UMImage image = new UMImage(context, bean.shareLogo);

        // open() shows the panel so the user picks a platform; the listener then shows a success,
        // failure or cancel toast.
        new ShareAction(context).setDisplayList(displaylist)
                .withText(bean.desc).withTitle(bean.title)
                .withTargetUrl(bean.url)
                .withMedia(image)
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        Toast.makeText(context, " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(context, " 分享失败啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
                    }
                }).open();
    }

    /**
     * 分享到指定平台
     */
    public void share(final Activity context, MyQuestionBean bean, SHARE_MEDIA[] displaylist) {
        UMImage image = new UMImage(context, bean.shareLogo);

        // Shares straight to displaylist[0] with share() instead of opening a panel, so the array
        // must hold at least one element and any further entries are ignored.
        new ShareAction(context).setPlatform(displaylist[0])
                .withText(bean.desc).withTitle(bean.title)
                .withTargetUrl(bean.url)
                .withMedia(image)
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        Toast.makeText(context, " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(context, " 分享失败啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
                    }
                }).share();
    }

    /**
     * 释放单例
     */
    public void release() {
        // Only drops the static reference; an object a caller already holds, along with its
        // umShareAPI, keeps working.
        if (instance != null) {
            instance = null;
        }
    }
}
