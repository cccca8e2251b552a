package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

/**
 * Hosts one UserListFragment in base_container: the intent's "mode" (0 questions, 1 answers,
 * 2 thanks), "type", "user" (false: another user's answers) and "id" become its arguments.
 */
public class UserListActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        UserListFragment fragment = new UserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", getIntent().getIntExtra("mode", 0));
        bundle.putBoolean("type", getIntent().getBooleanExtra("type", false));
        bundle.putBoolean("user", getIntent().getBooleanExtra("user", true));
        bundle.putString("id", getIntent().getStringExtra("id"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, fragment).commit();
    }
}
