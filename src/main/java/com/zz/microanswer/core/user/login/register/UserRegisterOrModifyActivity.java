/*
 * Hosts one UserRegisterOrModifyFragment in base_container and passes it the mode taken from the
 * starting intent.
 */
package com.zz.microanswer.core.user.login.register;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

/**
 * 注册 / 验证码登录 / 忘记密码：把 intent 的 "type"（默认 -1 注册，275 验证码登录，276 忘记密码）交给
 * UserRegisterOrModifyFragment，放在 base_container 中。
 */
public class UserRegisterOrModifyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore, the fragment manager re-creates the fragment that was added before. Adding
        // it again here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        UserRegisterOrModifyFragment fragment = new UserRegisterOrModifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", getIntent().getIntExtra("type", -1));
        fragment.setArguments(bundle);
        // The fragment's arguments must be set before the transaction adds it, so it can read
        // "type" when it starts.
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, fragment).commit();
    }
}
