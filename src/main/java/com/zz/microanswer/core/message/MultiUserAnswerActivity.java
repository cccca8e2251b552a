/*
 * Hosts a MultiUserAnswerFragment and passes it the qid from the launching intent.
 */
package com.zz.microanswer.core.message;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class MultiUserAnswerActivity extends BaseActivity {

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState != null) return;

        MultiUserAnswerFragment fragment=new MultiUserAnswerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("qid",getIntent().getStringExtra("qid"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.base_container,fragment).commit();
    }

}
