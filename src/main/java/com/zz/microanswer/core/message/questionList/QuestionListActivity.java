/*
 * Shows the question list by adding a single fragment when the activity is first created.
 */
package com.zz.microanswer.core.message.questionList;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

/**
 * 待回答问题列表：只把 QuestionListFragment 放进 base_container，返回键在 fragment 里。
 */
public class QuestionListActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // savedInstanceState is null avoids a duplicate.
        if (savedInstanceState == null) {
            QuestionListFragment fragment = new QuestionListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_container, fragment)
                    .commit();
        }
    }
}
