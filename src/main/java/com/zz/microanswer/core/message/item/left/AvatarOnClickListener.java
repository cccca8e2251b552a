/*
 * Opens the other user's profile screen when a chat avatar is tapped. The stored id is passed as
 * "otherId" and the mode as FROM_CHAT.
 */
package com.zz.microanswer.core.message.item.left;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zz.microanswer.core.user.TaUserActivity;
import com.zz.microanswer.core.user.TaUserFragment;

public class AvatarOnClickListener implements View.OnClickListener {

    private Context context;
    private String taId;

    public AvatarOnClickListener(Context context, String taId) {
        this.context=context;
        this.taId=taId;
    }

    @Override
    public void onClick(View v) {
        // The context is kept for the listener's lifetime and is used both to build and to start
        // the intent.
        Intent intent = new Intent(context, TaUserActivity.class);
        intent.putExtra("mode", TaUserFragment.FROM_CHAT);
        intent.putExtra("otherId", taId);
        context.startActivity(intent);
    }
}
