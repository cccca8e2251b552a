/*
 * Hosts an AroundAnswerFragment in base_container, copying the lat, lng and qid extras of the
 * launching intent into the fragment's arguments. Missing coordinates become 0 and a missing qid
 * becomes null.
 */
package com.zz.microanswer.core.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class AroundAnswerActivity extends BaseActivity {
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AroundAnswerFragment fragment = new AroundAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",getIntent().getDoubleExtra("lat",0));
        bundle.putDouble("lng",getIntent().getDoubleExtra("lng",0));
        bundle.putString("qid",getIntent().getStringExtra("qid"));
        fragment.setArguments(bundle);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment with its saved arguments, so adding again would stack a
        // second copy.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.base_container, fragment).commit();
    }

}
