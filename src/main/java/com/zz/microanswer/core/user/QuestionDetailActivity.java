/*
 * Hosts one QuestionDetailFragment in base_container and copies the launching intent's extras into
 * the fragment's arguments under the same keys.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class QuestionDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate on top of it.
        if (savedInstanceState != null) {
            return;
        }
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        Bundle bundle = new Bundle();
        // Missing booleans become false, missing isPrivacy and from become -1, and missing strings
        // pass on as null.
        bundle.putBoolean("type", getIntent().getBooleanExtra("type", false));
        bundle.putString("qid", getIntent().getStringExtra("qid"));
        bundle.putString("aid", getIntent().getStringExtra("aid"));
        bundle.putString("des", getIntent().getStringExtra("des"));
        bundle.putInt("isPrivacy", getIntent().getIntExtra("isPrivacy",-1));
        bundle.putBoolean("isQuestion", getIntent().getBooleanExtra("isQuestion",false));
        bundle.putInt("from", getIntent().getIntExtra("from",-1));
        bundle.putString("commentId", getIntent().getStringExtra("commentId"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.base_container, fragment).commit();
    }
}
