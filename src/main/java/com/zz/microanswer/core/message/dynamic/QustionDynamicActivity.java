/*
 * Hosts a QuestionDynamicFragment in base_container. When recreated from saved state, it adds
 * nothing, because the fragment manager restores the earlier fragment and a second add would stack
 * a duplicate.
 */
package com.zz.microanswer.core.message.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class QustionDynamicActivity extends BaseActivity {
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        QuestionDynamicFragment fragment = new QuestionDynamicFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.base_container , fragment).commit();
    }
}
