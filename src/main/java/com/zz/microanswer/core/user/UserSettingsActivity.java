/*
 * Settings screen whose clicks arrive through onClick, wired by the generated
 * UserSettingsActivity_ViewBinding. The notice switch only reads and writes a preference. logout()
 * tears down chat, local data and caches in a fixed order and then restarts at LoginActivity in a
 * new task.
 */
package com.zz.microanswer.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.user.login.LoginActivity;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.ui.MyAlertDialog;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：修改密码、新问题提醒开关（"switch"，QuestionMsgPushHelper 与 QuestionListFragment 读取）、退出登录。
 */
public class UserSettingsActivity extends BaseActivity {

    @BindView(R.id.switch_notice)
    SwitchCompat noticeSwitch;

    @OnClick({R.id.iv_back, R.id.rl_setting_password, R.id.tv_user_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_setting_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_user_exit:
                // Logout runs only from the dialog's positive button; the negative button gets no
                // listener.
                new MyAlertDialog.Build(this).setTitle(getResources().getString(R.string.exit))
                        .setPositiveOnClick(getResources().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logout();
                            }
                        })
                        .setNegativeOnClick(getResources().getString(R.string.cancel), null)
                        .build().show();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        // Binding must come after setContentView, because the finder looks views up in the content
        // view and throws when switch_notice is not found.
        ButterKnife.bind(this);
        // 未设置过时为开，与读取处的默认值一致
        noticeSwitch.setChecked(SPUtils.getBooleanShareData("switch", true));
        // The listener is attached after setChecked, so restoring the stored value does not write
        // it back; every later toggle is saved at once.
        noticeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.putBooleanShareData("switch", isChecked);
            }
        });
    }

    /**
     * 通知聊天服务器下线，清掉本地的账号信息，关掉主界面，回到登录页
     */
    private void logout() {
        // This runs while UserInfoManager still holds the user bean, which is set to null three
        // steps below, so uid and sid come from the logged-in account.
        ChatManager.getInstance().stopService(UserInfoManager.getInstance().getUid(), UserInfoManager.getInstance().getSid());
        UserContactHelper.getInstance().deleteAll();
        UserDaoHelper.getInstance().deleteAll();
        UserInfoManager.getInstance().setUserInforBean(null);
        ChatManager.getInstance().clearMsgCache();
        ChatDBHelper.getInstance().closeDB();
        EventBus.getDefault().post(new Event("user_activity", 4097, true));
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so Back
        // from the login screen cannot return into the logged-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
