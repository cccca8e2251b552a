/*
 * Hosts a NewFriendFragment in the base container and adds it only when the activity starts fresh.
 */
package com.zz.microanswer.core.contacts;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class NewFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, and adding another
        // would stack a duplicate.
        if (savedInstanceState != null) return;

        NewFriendFragment newFriendFragment = new NewFriendFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, newFriendFragment).commit();
    }
}
