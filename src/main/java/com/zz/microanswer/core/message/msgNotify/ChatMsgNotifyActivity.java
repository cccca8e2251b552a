/*
 * Hosts a ChatMsgNotifyFragment in base_container.
 */
package com.zz.microanswer.core.message.msgNotify;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;

public class ChatMsgNotifyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment it already added, so adding
        // again would stack a second copy.
        if (savedInstanceState != null) return;
        ChatMsgNotifyFragment chatMsgNotifyFragment = new ChatMsgNotifyFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.base_container, chatMsgNotifyFragment)
                .commit();
    }
}
