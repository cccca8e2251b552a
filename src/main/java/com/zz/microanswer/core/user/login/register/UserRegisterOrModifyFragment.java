/*
 * One form serves three flows: registration, password reset and verification-code login. The flow
 * is chosen by the "type" argument and can also be switched from registration through two text
 * links. initView reads the mode, relabels or hides fields to suit it, and adds watchers that
 * clear errors or toggle the password counter. The send-code and confirm handlers check the phone
 * (11 chars), the code (4 chars) and the password (at least 6). They then call the
 * LoginRequestManager method for the current mode, with this fragment as the callback. onResult
 * dispatches on the request tag: a sent code starts a 60-second countdown, a login or registration
 * stores the user and moves on, and a reset closes the screen.
 */
package com.zz.microanswer.core.user.login.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.UmengManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.user.login.bean.LoginRequestManager;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.core.user.login.LoginFragment;

public class UserRegisterOrModifyFragment extends BaseFragment {


    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.ed_phone)
    TextInputEditText edPhone;
    @BindView(R.id.register_phone_input_layout)
    TextInputLayout registerPhoneInputLayout;
    @BindView(R.id.register_send_verification)
    TextView registerSendVerification;
    @BindView(R.id.ed_verification)
    TextInputEditText edVerification;
    @BindView(R.id.register_verification_input_layout)
    TextInputLayout registerVerificationInputLayout;
    @BindView(R.id.register_password)
    TextView registerPassword;
    @BindView(R.id.ed_password)
    TextInputEditText edPassword;
    @BindView(R.id.register_confirm)
    TextView registerConfirm;
    @BindView(R.id.register_password_input_layout)
    TextInputLayout registerPasswordInputLayout;
    @BindView(R.id.register_forget_password)
    TextView registerForgetPassword;
    @BindView(R.id.register_login_by_verification)
    TextView registerLoginByVerification;

    /**
     * Current mode. -1 means registration, otherwise it holds one of the two LoginFragment mode
     * constants. It is set in initView and changed by forgetPassword and loginByVerification.
     */
    private int type = -1;
    /**
     * Seconds left on the resend countdown. It rests at 60 and goes back to 60 when the countdown
     * ends or the view is destroyed.
     */
    private int mTotalTime = 60;
    /**
     * Bound to the main looper, so each countdown tick can touch views directly.
     */
    private final Handler mTimeHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_user_regist_or_modify, null);
        ButterKnife.bind(this, layout);
        initView();
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Drops any pending tick so no runnable updates views after they are unbound. Resetting
        // the count makes a recreated view start again from 60.
        mTimeHandler.removeCallbacksAndMessages(null);
        mTotalTime = 60;
        super.onDestroyView();
    }

    private void initView() {
        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent.
        type = bundle.getInt("type");

        // Any value other than the two mode constants keeps the registration layout as inflated.
        switch (type) {
            case LoginFragment.TYPE_ACTIVITY_LOGIN_BY_VERIFICATION:
                loginByVerification();
                break;
            case LoginFragment.TYPE_ACTIVITY_FROGET_PASSWORD:
                forgetPassword();
                break;
        }

        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an exactly 11-character phone clears the error. Shorter input keeps any old
                // error until the next send or confirm.
                if (s.length() == 11) {
                    registerPhoneInputLayout.setError("");
                }
            }
        });


        edVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an exactly 4-character code clears the error.
                if (s.length() == 4) {
                    registerVerificationInputLayout.setError("");
                }
            }
        });


        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The password length counter shows only while the field has text.
                if (s.length() == 0) {
                    registerPasswordInputLayout.setCounterEnabled(false);
                } else {
                    registerPasswordInputLayout.setCounterEnabled(true);
                }

            }
        });


    }


    @OnClick({R.id.back_register_or_modify, R.id.register_send_verification, R.id.register_confirm, R.id.register_forget_password, R.id.register_login_by_verification, R.id.register_login_wx_but, R.id.register_login_qq_but, R.id.register_login_weibo_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_register_or_modify:
                getActivity().finish();
                break;
            case R.id.register_send_verification:
                clickSendVerificationBut();
                break;
            case R.id.register_confirm:
                clickConfirmBut();
                break;
            case R.id.register_forget_password:
                // Both links switch mode only from registration (type -1). Once either mode is
                // set, the links are also hidden.
                if (type == -1) {
                    forgetPassword();
                }
                break;
            case R.id.register_login_by_verification:
                if (type == -1) {
                    loginByVerification();
                }
                break;
            case R.id.register_login_wx_but:
                // The result of third-party login is handled with tag 4135 in onResult, together
                // with code login.
                UmengManager.getInstance().loginByWX(getActivity(), this);
                break;
            case R.id.register_login_qq_but:
                UmengManager.getInstance().loginByQQ(getActivity(), this);
                break;
            case R.id.register_login_weibo_but:
                Toast.makeText(getActivity(),"此版本暂时不提供微博登陆",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 改变布局为忘记密码
     */
    private void forgetPassword() {
        // type is set first, so later send and confirm clicks take the reset path. The password
        // field stays but is relabeled as the new password.
        type = LoginFragment.TYPE_ACTIVITY_FROGET_PASSWORD;
        registerPassword.setText(R.string.login_input_forget_new_password);
        registerTitle.setText(R.string.user_change_password_title);
        registerForgetPassword.setVisibility(View.GONE);//忘记密码
        registerLoginByVerification.setVisibility(View.GONE);//验证码登录
    }

    /**
     * 改变布局为验证码登录
     */
    private void loginByVerification() {
        // The password inputs are hidden because confirm skips the password check in this mode.
        type = LoginFragment.TYPE_ACTIVITY_LOGIN_BY_VERIFICATION;
        registerPasswordInputLayout.setVisibility(View.GONE);
        registerPassword.setVisibility(View.GONE);
        registerConfirm.setText(R.string.login);
        registerTitle.setText(R.string.login_by_verification);
        registerForgetPassword.setVisibility(View.GONE);//忘记密码
        registerLoginByVerification.setVisibility(View.GONE);//验证码登录
    }


    /**
     * 发送验证码
     */
    private void clickSendVerificationBut() {

        // The error is set or cleared on every click, apart from the request check below.
        if (edPhone.getText().length() != 11) {
            registerPhoneInputLayout.setError(getResources().getString(R.string.error_notify_phone_text));
        } else {
            registerPhoneInputLayout.setError("");
        }

        if (edPhone.getText() != null && edPhone.length() == 11) {
            // Both modes pass their own type through, while registration passes -1. For example,
            // -1 maps to "getRegCode" in requestVerificationCodeData.
            if (type == LoginFragment.TYPE_ACTIVITY_LOGIN_BY_VERIFICATION) {
                LoginRequestManager.requestVerificationCodeData(this, edPhone.getText().toString(), type);
            } else if (type == LoginFragment.TYPE_ACTIVITY_FROGET_PASSWORD) {
                LoginRequestManager.requestVerificationCodeData(this, edPhone.getText().toString(), type);
            } else {
                LoginRequestManager.requestVerificationCodeData(this, edPhone.getText().toString(), -1);
            }

        }

    }


    /**
     * 倒计时
     */
    private void showTime() {
        // Each tick posts another one-second delay on the main-thread Handler, replacing any
        // pending tick. Starting
        // at 60, the first label shown is "59s". At 0 the label and clickability are restored and
        // the count resets to 60.
        mTimeHandler.removeCallbacksAndMessages(null);
        // Each tick runs one second after it is posted. Because the running tick is no longer
        // pending, calling showTime from inside it leaves exactly one pending tick.
        mTimeHandler.postDelayed(new Runnable() {
            public void run() {
                mTotalTime--;
                registerSendVerification.setText(mTotalTime + "s");
                if (mTotalTime > 0) {
                    showTime();
                    // The button becomes unclickable from the first tick on, one second after the
                    // send is confirmed, and stays that way until the count reaches 0.
                    registerSendVerification.setClickable(false);
                } else {
                    registerSendVerification.setText(R.string.register_send_verification);
                    registerSendVerification.setClickable(true);
                    // After 60 ticks the count reaches 0, the label is restored and the button is
                    // clickable again.
                    mTotalTime = 60;
                }
            }
        }, 1000);
    }


    /**
     * 点击确认按钮
     */
    private void clickConfirmBut() {

        // All three fields are checked and their errors set on every click. In code-login mode the
        // password error is set even though its layout is hidden.
        if (edPhone.getText().length() != 11) {
            registerPhoneInputLayout.setError(getResources().getString(R.string.error_notify_phone_text));
        } else {
            registerPhoneInputLayout.setError("");
        }


        // An empty code gets the "no code" message, while 1 to 3 or 5 or more characters get the
        // format message.
        if (edVerification.getText().length() != 4) {
            if (edVerification.getText().length() == 0) {
                registerVerificationInputLayout.setError(getResources().getString(R.string.error_no_verification_title));
            } else {
                registerVerificationInputLayout.setError(getResources().getString(R.string.error_notify_verification_text));
            }
        } else {
            registerVerificationInputLayout.setError("");
        }


        // An empty password gets the "no new password" message, while 1 to 5 characters get the
        // length message.
        if (edPassword.getText().length() < 6) {
            if (edPassword.getText().length() == 0) {
                registerPasswordInputLayout.setError(getResources().getString(R.string.no_new_password));
            } else {
                registerPasswordInputLayout.setError(getResources().getString(R.string.error_notify_password_text));
            }
        } else {
            registerPasswordInputLayout.setError("");
        }


        // A request is sent only when the phone and the code pass. Example: in registration, an
        // 11-digit phone, a 4-digit code and a 5-character password send nothing and show only the
        // password error.
        if (edPhone.getText().length() == 11 && edVerification.getText().length() == 4) {//验证码登录，不检测密码
            if (type == LoginFragment.TYPE_ACTIVITY_LOGIN_BY_VERIFICATION) {
                LoginRequestManager.loginByCode(this, edPhone.getText().toString(), edVerification.getText().toString());
            } else {
                if (edPassword.getText().length() >= 6) {
                    if (type == LoginFragment.TYPE_ACTIVITY_FROGET_PASSWORD) {//忘记密码
                        LoginRequestManager.forgetPassword(this, edPhone.getText().toString(), edPassword.getText().toString(),edVerification.getText().toString());
                    } else {//注册
                        LoginRequestManager.registUserByPassword(this, edPhone.getText().toString(), edPassword.getText().toString(), edVerification.getText().toString());
                    }
                }
            }


        }
    }


    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);

        // Any non-zero result code shows the server message, whatever the tag, and changes no
        // state.
        if (result.getResultCode()!=0){
            CustomToast.makeText(getActivity(),result.getMessage(),Toast.LENGTH_SHORT).show();

        }else {

            switch (result.getTag()) {
                //验证码已发送
                case 4128:
                    CustomToast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                    // The countdown starts only after the server confirms the code was sent.
                    showTime();
                    break;
                //注册结果
                case 4129:
                    CustomToast.makeText(getActivity(), R.string.error_notify_register_result_text, Toast.LENGTH_SHORT).show();
                    // The cast holds because registUserByPassword sets UserInforBean as its result
                    // class.
                    UserInforBean registerUserInforBean = (UserInforBean) result.getData();

                    // The user record and chat database are written before the interests screen is
                    // started.
                    UserDaoHelper.getInstance().updateUserInfor(registerUserInforBean);
                    //初始化聊天数据
                    ChatDBHelper.getInstance().initChatDatabase(registerUserInforBean.uid);
                    //初始化ChatManager,防止重新登陆没有清空数据，引起消息相关错误
                    ChatManager.getInstance().clearMsgCache();

                    Intent intent = new Intent(getActivity(), InterestsSelectedActivity.class);
                    // Request code 1200 is matched in onActivityResult, so a successful interest
                    // submit also closes this screen's activity.
                    startActivityForResult(intent, 1200);
                    //传递一个返回值到登陆页面
                    getActivity().setResult(Activity.RESULT_OK, new Intent());

                    break;
                // A successful reset stores no user data and only closes the screen.
                case 4134:
                    CustomToast.makeText(getActivity(), R.string.notify_modify_successful_text, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                    break;

                // Code login (4133) and third-party login (4135) are handled the same way, and
                // both are parsed as UserInforBean.
                case 4133:
                case 4135:
                    CustomToast.makeText(getActivity(), R.string.notify_login_successful_text, Toast.LENGTH_SHORT).show();
                    UserInforBean userLoginBean = (UserInforBean) result.getData();

                    UserDaoHelper.getInstance().updateUserInfor(userLoginBean);
                    //初始化聊天数据
                    ChatDBHelper.getInstance().initChatDatabase(userLoginBean.uid);
                    //初始化ChatManager,防止重新登陆没有清空数据，引起消息相关错误
                    ChatManager.getInstance().clearMsgCache();

                    Intent loginIntent = new Intent(getActivity(), MainActivity.class);
                    // MainActivity is started before the host activity finishes, so the login
                    // screens leave the back stack.
                    startActivity(loginIntent);

                    //传递一个返回值到登陆页面
                    getActivity().setResult(Activity.RESULT_OK, new Intent());
                    getActivity().finish();
                    break;

            }


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The interests screen returns RESULT_OK only after a successful submit. Leaving it
        // through its back view returns no result, so the host activity stays open.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

}
