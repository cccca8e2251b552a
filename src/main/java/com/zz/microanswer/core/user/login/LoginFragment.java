/*
 * Drives the login screen: a choice panel with wx, QQ, weibo and phone options, a phone/password
 * panel that slides in from the right, and an optional captcha row. Clicks either start a
 * third-party login through UmengManager, validate and send a phone login through
 * LoginRequestManager, or open UserRegisterOrModifyActivity for register, forgot-password and code
 * login. The wx, QQ and phone attempts open a progress dialog in mDialog, which onResult,
 * onFailure and the EventBus subscriber thirdLoginPart later turn into an error or dismiss. On
 * success the user record is stored and the chat database set up for the user's uid. While a
 * dialog is open, success also starts MainActivity with "isLogin".
 */
package com.zz.microanswer.core.user.login;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.UmengManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.user.login.bean.LoginRequestManager;
import com.zz.microanswer.core.user.login.bean.ThirdLoginResult;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.core.user.login.register.UserRegisterOrModifyActivity;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.receiver.NetWorkReceiver;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.eventbus.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:  登陆
 */
public class LoginFragment extends BaseFragment{

    /**
     * Progress dialog of the latest login attempt, replaced on every showDialog call and later
     * turned into an error or dismissed by the result callbacks.
     */
    private SweetAlertDialog mDialog;
    /**
     * True while the captcha input and image are expanded; login() then requires a 4-character
     * code.
     */
    private boolean isCodeShow = false;
    /**
     * Set when the switch animator starts towards the phone panel; LoginActivity reads it to
     * decide what back does.
     */
    private boolean isPhoneLoginLayouShow = false;
    /**
     * Built lazily on first use and afterwards only started or reversed, so opening and closing
     * share one animator.
     */
    private ValueAnimator mShowCodeAnimator;
    private ValueAnimator mSwitchAnimator;
    /**
     * pa and top cache the input layout's params and its original top margin, captured once when
     * the captcha animator is built; every frame subtracts from that fixed base.
     */
    private RelativeLayout.LayoutParams pa;
    private int top;
    /**
     * Measured height of the wx icon, used as the target width while the icon grows during the
     * panel switch; it stays 0 until the posted runnable in init runs.
     */
    private int wxIconHeight = 0;

    @BindView(R.id.login_wx)
    ImageView loginWx ;
    @BindView(R.id.login_wx_but)
    TextView loginWxBut ;
    @BindView(R.id.login_phone_login_layout)
    RelativeLayout loginPhoneLoginLayout ;
    @BindView(R.id.login_select_layout)
    RelativeLayout loginSelectLayout ;
    @BindView(R.id.login_phone_but)
    TextView loginPhoneBut ;
    @BindView(R.id.ed_login_phone)
    EditText edLoginPhone ;
    @BindView(R.id.ed_login_phone_password)
    EditText edLoginPhonePassword ;
    @BindView(R.id.ed_login_verification)
    EditText edLoginVerification ;
    @BindView(R.id.login_code)
    ImageView loginCode ;
    @BindView(R.id.login_input_layout)
    LinearLayout loginInputLayout ;
    @BindView(R.id.login_qq_but)
    ImageView   qqButton;

    /**
     * Request code for the register and code-login screens; a RESULT_OK reply closes the login
     * activity.
     */
    public static final int CODE_REGIST_OR_MODIFY = 274;
    /**
     * This value and the next are passed as the "type" extra to UserRegisterOrModifyActivity.
     */
    public static final int TYPE_ACTIVITY_LOGIN_BY_VERIFICATION = 275;
    public static final int TYPE_ACTIVITY_FROGET_PASSWORD = 276;
    private RelativeLayout.LayoutParams mWxParam;
    private RelativeLayout.LayoutParams mQqParams;
    private String CODE_URL = NetworkConfig.COMMON_CODE_API;

    private NetWorkReceiver myNetReceiver=new NetWorkReceiver();
    /**
     * This and subRightMargin hold pixel values converted from 36dp and 20dp in init().
     */
    private int qqRightMargin;
    private int subRightMargin;

    /**
     * Static, so it outlives this fragment: set true after a third-party login succeeds and false
     * after a phone login succeeds.
     */
    public static  boolean IS_LOGIN_BY_THIRDPART = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // against the container.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_login, null);
        ButterKnife.bind(this,layout);
        // Runs after binding because init touches the bound views.
        init();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void init(){
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new Event("user_activity", 4097, true));

        // Parks the phone panel one screen width to the right, matching the switch animator's
        // start value 0, where the panel sits at width minus 0.
        ViewHelper.setTranslationX(loginPhoneLoginLayout, AppInfo.getInstance().getScreenWidth());
        IntentFilter mFilter=new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(myNetReceiver,mFilter);
        // A view's height is 0 before layout, so it is read in a posted runnable after measuring.
        loginWx.post(new Runnable() {
            @Override
            public void run() {
                wxIconHeight = loginWx.getHeight();
            }
        });
        qqRightMargin = DipToPixelsUtils.dipToPixels(getActivity(),36);
        subRightMargin = DipToPixelsUtils.dipToPixels(getActivity(),20);

        // Collapses the wx icon to zero width at start; switchLayout widens it again as the
        // animation runs.
        changeWxIcon(0);
        // Storage permissions are requested only while the "isFirst" preference is false, which is
        // also its default; request code 100 is shared with login().
        boolean flag = SPUtils.getBooleanShareData("isFirst",false);
        if (!flag) {
            if (ContextCompat.checkSelfPermission(getActivity(),permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(),permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] mPermissionList = new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(getActivity(), mPermissionList, 100);
            }
        }

    }

    @OnClick({R.id.login_wx_but, R.id.login_wx, R.id.login_phone_but, R.id.login_forget_password
            , R.id.login_code, R.id.login_but, R.id.login_phone_register, R.id.login_by_verification
            , R.id.login_qq_but, R.id.login_weibo_but})
    public void  onClick(View view){
        switch (view.getId()) {
            case R.id.login_wx_but:
            case R.id.login_wx:
                // The progress dialog opens right after the third-party flow starts and is closed
                // later by onResult, onFailure or a cancelled ThirdLoginResult.
                UmengManager.getInstance().loginByWX(getActivity(),this);
                showDialog();
                break;
            case R.id.login_phone_but:
                switchLayout();
                break;
            case R.id.login_forget_password:
                forgetPassword();
                break;
            case R.id.login_code:
                getCodeImage();
                break;
            case R.id.login_but:
                login();
                break;
            case R.id.login_phone_register:
                userRegister();
                break;
            case R.id.login_by_verification:
                loginByVerification();
                break;
            case R.id.login_qq_but:
                UmengManager.getInstance().loginByQQ(getActivity(),this);
                showDialog();
                break;
            case R.id.login_weibo_but:
                Toast.makeText(getActivity(),"此版本暂时不提供微博登陆",Toast.LENGTH_SHORT).show();

                break;
        }
    }

    private  void  userRegister(){
        Intent intent = new Intent(getActivity(),UserRegisterOrModifyActivity.class);
        // Started for a result so that a successful registration closes this activity through
        // onActivityResult.
        startActivityForResult(intent,CODE_REGIST_OR_MODIFY);
    }

    private void forgetPassword(){
        Intent intent = new Intent(getActivity(),UserRegisterOrModifyActivity.class);
        intent.putExtra("type",TYPE_ACTIVITY_FROGET_PASSWORD);
        // Started without a result, so returning from forgot-password leaves the login screen
        // open.
        startActivity(intent);
    }

    private void loginByVerification(){
        Intent intent = new Intent(getActivity(),UserRegisterOrModifyActivity.class);
        intent.putExtra("type",TYPE_ACTIVITY_LOGIN_BY_VERIFICATION);
        startActivityForResult(intent,CODE_REGIST_OR_MODIFY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Register and code login share CODE_REGIST_OR_MODIFY; any RESULT_OK ends the host
        // activity, and other results leave it open.
        if (requestCode== CODE_REGIST_OR_MODIFY && resultCode==Activity.RESULT_OK){
            getActivity().finish();
        }
    }

    private  void  login(){
        // Checks run in order and stop at the first failure: phone exactly 11 characters, password
        // at least 6, captcha exactly 4 only while shown, then write-storage permission. Example:
        // a 10-digit phone gets the phone error even if the password is empty.
        if (edLoginPhone.length() != 11) {
            Toast.makeText(getActivity(),R.string.error_notify_phone_text,Toast.LENGTH_SHORT).show();
        } else if (edLoginPhonePassword.length() < 6) {
            Toast.makeText(getActivity(), R.string.error_notify_password_text, Toast.LENGTH_SHORT).show();
        } else if (isCodeShow && edLoginVerification.getText().length() != 4) {
            Toast.makeText(getActivity(),R.string.error_notify_verification_text, Toast.LENGTH_SHORT).show();
        } else if (ContextCompat.checkSelfPermission(getActivity(), permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(getActivity(),"此登陆需要相应的一些权限",Toast.LENGTH_SHORT).show();
            String[] mPermissionList = new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 100);
        } else {
            // The captcha field's text is sent even when the row is collapsed.
            LoginRequestManager.requestLoginByPhone(this, edLoginPhone.getText().toString(),
                    edLoginPhonePassword.getText().toString(), edLoginVerification.getText().toString());
            showDialog();
        }
    }

    /**
     * Raises the input block by 54dp while fading in the captcha field and image, or runs the same
     * animator backwards to undo it.
     */
    private  void  animatorOfCodeShow(boolean show){
        if (mShowCodeAnimator ==null){
            pa = (RelativeLayout.LayoutParams) loginInputLayout.getLayoutParams();
            top = pa.topMargin;
            mShowCodeAnimator = ValueAnimator.ofInt(0, DipToPixelsUtils.dipToPixels(getActivity(),54));
            mShowCodeAnimator.setDuration(200);
            mShowCodeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Example: where 54dp is 108px, at half progress the top margin is top minus
                    // 54 and both captcha views are at alpha 0.5.
                    pa.topMargin = top - (int) animation.getAnimatedValue();
                    loginInputLayout.setLayoutParams(pa);
                    ViewHelper.setAlpha(edLoginVerification, animation.getAnimatedFraction());
                    ViewHelper.setAlpha(loginCode, animation.getAnimatedFraction());
                }
            });
        }

        // The flag flips as soon as the animation starts, not when it ends.
        if (show) {
            mShowCodeAnimator.start();
            isCodeShow = true;
        }else {
            mShowCodeAnimator.reverse();
            isCodeShow = false;
        }

    }

    /**
     * Public so LoginActivity can close the panel on back; each call toggles direction.
     */
    public  void switchLayout(){
        if (mSwitchAnimator==null) {
            mSwitchAnimator = ValueAnimator.ofInt(0, AppInfo.getInstance().getScreenWidth());
            mSwitchAnimator.setDuration(200);
            mSwitchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Example: on a 1080px-wide screen at fraction 0.5 the choice panel sits at
                    // -540 and the phone panel at 540, so both move together without a gap.
                    ViewHelper.setTranslationX(loginSelectLayout, -(int) animation.getAnimatedValue());
                    ViewHelper.setTranslationX(loginPhoneLoginLayout, AppInfo.getInstance().getScreenWidth() - (int) animation.getAnimatedValue());
                    // The wx icon width follows the fraction times its measured height, reaching
                    // that height when the phone panel is fully in.
                    changeWxIcon((int) (animation.getAnimatedFraction() * wxIconHeight));
                    changeQQIcon(animation.getAnimatedFraction());
                }
            });
        }
        if (!isPhoneLoginLayouShow) {
            mSwitchAnimator.start();
            isPhoneLoginLayouShow = true;
        }else {
            mSwitchAnimator.reverse();
            isPhoneLoginLayouShow = false;
        }
    }

    private void changeWxIcon(int wxIconWidth){
        if (mWxParam==null) {
            mWxParam = (RelativeLayout.LayoutParams) loginWx.getLayoutParams();
        }
        // The argument is a width in pixels; 0 hides the icon.
        mWxParam.width = wxIconWidth;
        loginWx.setLayoutParams(mWxParam);
    }

    /**
     * @param fraction  0.0f  ~  1.0f
     */
    private void changeQQIcon(float fraction){
        if (mQqParams==null) {
            mQqParams = (RelativeLayout.LayoutParams) qqButton.getLayoutParams();
        }
        // Scales linearly up to 36dp; for example fraction 0.5 gives an 18dp margin.
        mQqParams.rightMargin = (int)(qqRightMargin*fraction);
        // Exactly 0, reached when the switch is reversed to its start, instead gives a margin of
        // minus 20dp, which pulls the button past its right edge.
        if (fraction==0.0f){
            mQqParams.rightMargin = -subRightMargin;
        }
        qqButton.setLayoutParams(mQqParams);
    }

    private  void getCodeImage(){
        edLoginVerification.setVisibility(View.VISIBLE);
        loginCode.setVisibility(View.VISIBLE);
        // Memory and disk caching are both off, so each tap fetches a fresh captcha image for this
        // device id; a failed load shows icon_code_fail.
        Glide.with(this).load(CODE_URL + "?_c=captcha&type=login&did=" +AppInfo.getInstance().getDid())
                .fitCenter()
                .skipMemoryCache(true)
                .error(R.mipmap.icon_code_fail)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(loginCode);
    }

    @Override
    public void onResult(ResultBean result) {
        // Any non-zero result code turns the open progress dialog into an error dialog showing the
        // server message, with a confirm button.
        if (result.getResultCode() != 0){
            if (mDialog != null) {
                mDialog.setTitleText(result.getMessage()).showConfirmButton(true)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }

            // For codes 2011 and 2030 the captcha row is expanded if needed, the old entry cleared
            // and a new image loaded, so the next login() demands a 4-character code.
            if (result.getResultCode()== 2011 || result.getResultCode()==2030){
                if (!isCodeShow) {
                    animatorOfCodeShow(true);
                }
                edLoginVerification.setText("");
                getCodeImage();
            }
        }else {
            // 请求成功
            switch (result.getTag()){
                case 4135:    //第三方登陆成功了
                    IS_LOGIN_BY_THIRDPART = true;
                    UserInforBean infoBean = (UserInforBean) result.getData();
                    // The user record is saved first, then the chat database is set up for this
                    // uid and the message cache cleared.
                    UserDaoHelper.getInstance().updateUserInfor(infoBean);
                    ChatDBHelper.getInstance().isInitDB = false;
                    ChatDBHelper.getInstance().initChatDatabase(infoBean.uid);
                    ChatManager.getInstance().clearMsgCache();
                    // Navigation happens only while a dialog reference exists: MainActivity starts
                    // with "isLogin", the host activity finishes, then the dialog is dismissed.
                    if (mDialog!=null) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("isLogin", true);
                        startActivity(intent);
                        getActivity().finish();
                        mDialog.dismissWithAnimation();
                    }
                    break;
                // Phone login success; unlike the third-party branch it shows a toast, and it sets
                // up the chat database after the navigation block rather than before.
                case 4130:
                    IS_LOGIN_BY_THIRDPART = false;
                    CustomToast.makeText(getActivity(), R.string.notify_login_successful_text,
                            Toast.LENGTH_SHORT).show();
                    UserInforBean userInforBean = (UserInforBean) result.getData();
                    ChatManager.getInstance().clearMsgCache();
                    UserDaoHelper.getInstance().updateUserInfor(userInforBean);
                    if (mDialog!=null) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("isLogin", true);
                        startActivity(intent);
                        getActivity().finish();
                        mDialog.dismissWithAnimation();
                    }

                    ChatDBHelper.getInstance().isInitDB = false;
                    ChatDBHelper.getInstance().initChatDatabase(userInforBean.uid);
                    break;
            }

        }
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        // Closes the progress dialog only if it is still on screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissWithAnimation();
        }
    }

    public boolean isPhoneLoginLayouShow() {
        return isPhoneLoginLayouShow;
    }

    private void  showDialog(){
        // A new dialog is created on each call and replaces the old reference; back cancels it,
        // but a touch outside does not.
        mDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE).setTitleText(getResources().getString(R.string.notify_logining_text));
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Delivered on the main thread; only a cancelled third-party login is handled here, by closing
     * the dialog and telling the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdLoginPart(ThirdLoginResult result){
        if (result.isCancel() && mDialog!=null){
            mDialog.dismissWithAnimation();
            Toast.makeText(getActivity(), R.string.login_third_part_cancel_text, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDestroy() {
        // Undoes init(): the connectivity receiver is removed from the host activity and the
        // fragment leaves EventBus.
        super.onDestroy();
        if (myNetReceiver!=null) {
            getActivity().unregisterReceiver(myNetReceiver);
        }
        EventBus.getDefault().unregister(this);
    }
}
