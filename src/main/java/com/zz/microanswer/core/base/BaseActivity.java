/*
 * Base for screens: onCreate sets activity_base as the content, and a subclass may replace it by
 * calling setContentView after super. showLoad and stopLoad share one progress dialog per
 * activity. Both checkNetError here and BaseFragment's version go through the package-level
 * checkLoginInvalid, so an expired login is handled in one place.
 */
package com.zz.microanswer.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zz.microanswer.R;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 界面基类：默认布局只有 base_container，子类可放入 Fragment 或另设布局；提供加载框和网络回调。
 */
public class BaseActivity extends AppCompatActivity implements NetResultCallback {

    private SweetAlertDialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    public void showLoad() {
        // Built on first use and kept, so repeated showLoad calls reuse the same dialog instead of
        // stacking new ones.
        if (mLoadDialog == null) {
            mLoadDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        }
        mLoadDialog.show();
    }

    public void stopLoad() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * 登录失效时通知主界面重新登录
     */
    public void checkNetError(ResultBean result) {
        checkLoginInvalid(result);
    }

    /**
     * Only the login-invalid result code triggers the post; every other code is ignored here.
     */
    static void checkLoginInvalid(ResultBean result) {
        if (result.getResultCode() == NetworkConfig.CODE_LOGIN_INVALID) {
            // Posted sticky so that a subscriber registering after this call still receives the
            // last such event.
            EventBus.getDefault().postSticky(new Event("main_activity", 12292, true));
        }
    }

    @Override
    public void onResult(ResultBean result) {
    }

    @Override
    public void onFailure(int tag) {
    }
}
