/*
 * Hosts the login screen as a single LoginFragment in the base container and makes the status and
 * navigation bars translucent on KitKat and later. The back key goes to the fragment first, so an
 * open phone-login panel slides away before the activity itself closes.
 */
package com.zz.microanswer.core.user.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.UmengManager;

public class LoginActivity extends BaseActivity {

    private LoginFragment loginFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager already holds the fragment, so it is
        // reused rather than a second one being added to the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.base_container) instanceof LoginFragment) {
            loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.base_container);
        } else {
            loginFragment = new LoginFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.base_container,loginFragment).commit();
        }

        initSystemBar();
    }

    private void initSystemBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first slides the phone-login panel out, and only when the choice panel is showing
        // does the default handling close the activity.
        if (loginFragment.isPhoneLoginLayouShow()){
            loginFragment.switchLayout();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UmengManager.getInstance().release();
    }
}
