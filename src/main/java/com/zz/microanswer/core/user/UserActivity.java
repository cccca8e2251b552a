/*
 * Hosts a UserFragment in the base container, forwarding the intent's boolean "type" extra (false
 * when absent) as the fragment's "type" argument.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class UserActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so nothing is added
        // again.
        if (savedInstanceState != null) return;
        UserFragment userFragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", getIntent().getBooleanExtra("type", false));
        userFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, userFragment).commit();
    }
}
