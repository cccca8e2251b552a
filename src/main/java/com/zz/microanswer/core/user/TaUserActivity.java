/*
 * Hosts a TaUserFragment in the base container. It copies the intent's mode (FROM_OTHER when
 * absent) and otherId into the fragment's arguments.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class TaUserActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment already added, so adding
        // another here would stack a second copy.
        if (savedInstanceState != null) return;
        TaUserFragment fragment = new TaUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", getIntent().getIntExtra("mode", TaUserFragment.FROM_OTHER));
        bundle.putString("otherId", getIntent().getStringExtra("otherId"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, fragment).commit();
    }
}
