/*
 * Collects the old password and a new one typed twice, checks them locally, then sends a change
 * request. onClick runs the checks in a fixed order and shows a toast for the first one that
 * fails. Only when all pass does it show the loader and call UserRequestManager.changePassword.
 * onResult hides the loader and either shows the result's message or, for code 0, shows a success
 * toast and finishes.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;

/**
 * 修改密码：原密码、新密码（不少于6位）输两遍，经 UserRequestManager.changePassword 加密发送。
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_password)
    EditText oldPassword;
    @BindView(R.id.et_new_password)
    EditText newPassword;
    @BindView(R.id.et_new_password_re)
    EditText newPasswordRe;

    @OnClick({R.id.iv_back, R.id.tv_change_password_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_password_sure:
                String old = oldPassword.getText().toString();
                String password = newPassword.getText().toString();
                String again = newPasswordRe.getText().toString();
                if (TextUtils.isEmpty(old)) {
                    CustomToast.makeText(this, getResources().getString(R.string.no_old_password), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    CustomToast.makeText(this, getResources().getString(R.string.no_new_password), Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    CustomToast.makeText(this, getResources().getString(R.string.error_notify_password_text), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(again)) {
                    CustomToast.makeText(this, getResources().getString(R.string.sure_new_password), Toast.LENGTH_SHORT).show();
                } else if (!password.equals(again)) {
                    CustomToast.makeText(this, getResources().getString(R.string.user_new_password_error), Toast.LENGTH_SHORT).show();
                } else {
                    // showLoad runs before the request so the loader is already shown when
                    // onResult calls stopLoad.
                    showLoad();
                    UserRequestManager.changePassword(this, old, password);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        stopLoad();
        // Any non-zero code counts as failure and keeps the screen open for another try.
        if (result.getResultCode() != 0) {
            CustomToast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeText(this, getResources().getString(R.string.user_new_password_change_success), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
