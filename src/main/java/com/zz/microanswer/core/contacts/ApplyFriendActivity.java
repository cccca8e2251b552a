/*
 * onCreate reads the target id, prefills the message and registers with EventBus. The send button
 * shows the loading dialog, and only the 12290 event hides it, so the dialog stays up until the
 * server answers. A result of 0 closes the screen; any other value keeps it open so the user can
 * edit and send again. The subscriber is removed in onDestroy.
 */
package com.zz.microanswer.core.contacts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Asks the user in the "targetId" extra to be friends: the typed message goes out over the chat
 * socket (type 12); the server's reply (Event 12290, its result) closes the screen on success.
 */
public class ApplyFriendActivity extends BaseActivity {

    @BindView(R.id.et_apply_friend)
    EditText applyContent;

    private String targetId;

    @OnClick({R.id.iv_back, R.id.tv_apply_friend_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply_friend_send:
                // Shown before sending because the reply comes back later through onApplyResult,
                // not from this call.
                showLoad();
                // Sends the string form of the message MsgGenerater.applyFriend builds from the
                // target id and whatever text is in the box at tap time.
                ChatManager.getInstance().sendMsgToServer(MsgGenerater.applyFriend(targetId, applyContent.getText().toString()).toString());
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_friend);
        ButterKnife.bind(this);
        targetId = getIntent().getStringExtra("targetId");
        // 默认的验证信息：我是 + 自己的昵称
        String text = getResources().getString(R.string.apply_friend_default) + UserInfoManager.getInstance().getUserInforBean().nick;
        applyContent.setText(text);
        // Puts the cursor after the prefilled text, at its full length, so typing appends to it.
        applyContent.setSelection(text.length());
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onApplyResult(Event event) {
        // Every Event reaches this subscriber; only what 12290 is handled, and its obj is read as
        // an integer result.
        if (event.what == 12290) {
            stopLoad();
            if ((int) event.obj == 0) {
                CustomToast.makeText(this, getResources().getString(R.string.contacts_apply_sent), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                CustomToast.makeText(this, getResources().getString(R.string.contacts_apply_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
