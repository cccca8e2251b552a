/*
 * Gives fragments empty onResult and onFailure defaults and routes checkNetError to
 * BaseActivity.checkLoginInvalid, so fragments react to an expired login the same way screens do.
 */
package com.zz.microanswer.core.base;

import android.support.v4.app.Fragment;

import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;

/**
 * Fragment 基类：网络回调的默认实现和登录失效检查。
 */
public class BaseFragment extends Fragment implements NetResultCallback {

    public void checkNetError(ResultBean result) {
        BaseActivity.checkLoginInvalid(result);
    }

    @Override
    public void onResult(ResultBean result) {
    }

    @Override
    public void onFailure(int tag) {
    }
}
