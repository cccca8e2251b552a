/*
 * Drives the login, registration, code-login, forgotten-password, interests and social-login
 * screens with Robolectric against the loopback server. Each step taps or fills views and then
 * pumps the main looper until the expected server effect, toast, dialog or next started activity
 * appears. Accounts are seeded with LoopbackApp.server.addUser and inspected through
 * UserEndpoints, which keeps sent codes, captchas, failure counts and tags. Every test takes a
 * fresh phone from newPhone so accounts left on the shared server by other tests do not collide.
 * Verification codes are read from the server's codes map under a prefix chosen from the screen's
 * type extra.
 */
package com.zz.microanswer.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.user.login.LoginActivity;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.core.user.login.register.InterestsSelectedActivity;
import com.zz.microanswer.core.user.login.register.UserRegisterOrModifyActivity;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.umeng.socialize.UMShareAPI;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.ApiError;
import stubserver.Endpoint;
import stubserver.User;
import stubserver.UserEndpoints;

/**
 * The login, registration and interests jobs through the app's screens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Started activities are compared by this class name string.
     */
    private static final String MAIN = "com.zz.microanswer.core.common.MainActivity";
    /**
     * Added to the clock value so two calls in the same microsecond still give different numbers.
     */
    private static int nextPhone = 0;

    @Before
    public void setUp() throws Exception {
        // Storage read and write are granted before each test so screens that check these
        // permissions can go on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);    }

    private static String newPhone() {
        // nanoTime/1000 gives microseconds; with the counter added and mod 10^8 the result has at
        // most eight digits, zero-padded by %08d, e.g. 123456789012 plus counter 3 gives 56789015
        // and phone 13956789015, always 11 digits.
        return String.format("139%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000L);
    }

    private static UserEndpoints accounts() {
        return UserEndpoints.of(LoopbackApp.server);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked once before any sleep, so one that already holds returns at
        // once.
        boolean done = condition.call();
        for (int i = 0; i < 200 && !done; i++) {
            Thread.sleep(50);
            // idle() runs the tasks queued on the main looper, where the app's network callbacks
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.call();
        }
        assertTrue("timed out", done);
    }

    private static String awaitStarted(final Activity activity) throws Exception {
        return awaitStartedIntent(activity).getComponent().getClassName();
    }

    private static Intent awaitStartedIntent(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is captured in next[0]
        // inside the condition instead of being asked for again.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the looper runs (ButterKnife takes no second tap before that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertLoggedInAs(String uid) {
        // Drops the bean held by UserInfoManager first, so the checks below do not read the object
        // the login just set.
        UserInfoManager.getInstance().setUserInforBean(null);
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals(uid, UserInfoManager.getInstance().getUid());
    }

    private static Activity passwordLogin(String phone, String password) {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone-login entry is tapped before the phone and password fields are filled.
        click(activity, R.id.login_phone_but);
        type(activity, R.id.ed_login_phone, phone);
        type(activity, R.id.ed_login_phone_password, password);
        click(activity, R.id.login_but);
        return activity;
    }

    private static Activity codeScreen(int type, final String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterOrModifyActivity.class);
        intent.putExtra("type", type);
        return codeScreen(intent, phone);
    }

    private static Activity codeScreen(Intent intent, final String phone) throws Exception {
        int type = intent.getIntExtra("type", -1);
        Activity activity = Robolectric.buildActivity(UserRegisterOrModifyActivity.class, intent).setup().get();
        type(activity, R.id.ed_phone, phone);
        click(activity, R.id.register_send_verification);
        // Type 275 maps to login codes, 276 to forgotten-password codes, and any other type,
        // including -1 when the extra is missing, to registration codes; prefix plus phone is the
        // key in codes, e.g. reg:13912345678.
        String kind = type == 275 ? "login:" : type == 276 ? "forget:" : "reg:";
        // Waits until the server has issued the code, then types that exact code into the screen.
        await(() -> accounts().codes.containsKey(kind + phone));
        type(activity, R.id.ed_verification, accounts().codes.get(kind + phone));
        return activity;
    }

    @Test
    public void passwordLoginStoresUserAndOpensMain() throws Exception {
        User user = LoopbackApp.server.addUser(newPhone(), "secret1");
        Activity activity = passwordLogin(user.phone, "secret1");
        assertEquals(MAIN, awaitStarted(activity));
        assertLoggedInAs(user.uid);
    }

    @Test
    public void wrongPasswordShowsServerMessageThenCaptcha() throws Exception {
        final User user = LoopbackApp.server.addUser(newPhone(), "secret1");
        // a refused token ends the login with the server's message
        Endpoint tokens = LoopbackApp.server.endpoints.put("user/rawToken", req -> {
            throw new ApiError(ApiError.FAILED, "服务繁忙");
        });
        passwordLogin(user.phone, "secret1");
        // The server's message is looked for in the latest dialog's whole view tree through
        // hasText.
        await(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "服务繁忙"));
        // put returned the earlier handler, which is restored so later logins get a token again.
        LoopbackApp.server.endpoints.put("user/rawToken", tokens);

        Activity activity = passwordLogin(user.phone, "wrong12");
        await(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码错误，请重新输入"));

        // Cleared so the wait below only sees a captcha issued by this run of failures.
        accounts().captchas.clear();
        // The first wrong login was failure 1; each further tap must raise the server's count to i
        // before the next tap, up to FAILS_BEFORE_CAPTCHA.
        for (int i = 2; i <= UserEndpoints.FAILS_BEFORE_CAPTCHA; i++) {
            final int failed = i;
            click(activity, R.id.login_but);
            await(() -> Integer.valueOf(failed).equals(accounts().failures.get(user.phone)));
        }
        // 2011: the captcha row shows and its image comes from the server, which keeps its text.
        await(() -> !accounts().captchas.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_code).getVisibility());
        // The server holds just this one captcha, so its text is typed along with the right
        // password.
        type(activity, R.id.ed_login_verification, accounts().captchas.values().iterator().next());
        type(activity, R.id.ed_login_phone_password, "secret1");
        click(activity, R.id.login_but);
        assertEquals(MAIN, awaitStarted(activity));
        assertLoggedInAs(user.uid);
    }

    @Test
    public void shortFieldsAreRefused() {
        // Seven digits fail the 11-digit phone check; then a valid phone with a three-character
        // password fails the six-character minimum.
        passwordLogin("1380013", "secret1");
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        passwordLogin(newPhone(), "abc");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerThroughInterestsClosesLoginScreens() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_phone_register);
        // The intent is kept because receiveResult at the end needs the same intent the login
        // screen started.
        Intent toRegister = awaitStartedIntent(login);
        assertEquals(UserRegisterOrModifyActivity.class.getName(), toRegister.getComponent().getClassName());

        String phone = newPhone();
        Activity activity = codeScreen(toRegister, phone);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.ed_password, "secret1");
        click(activity, R.id.register_confirm);
        Intent toInterests = awaitStartedIntent(activity);
        assertEquals(InterestsSelectedActivity.class.getName(), toInterests.getComponent().getClassName());
        // Registration alone leaves the new user logged in, before the interests screen is used.
        assertLoggedInAs(LoopbackApp.server.userByPhone(phone).uid);

        Activity interests = Robolectric.buildActivity(InterestsSelectedActivity.class, toInterests).setup().get();
        final RecyclerView list = (RecyclerView) interests.findViewById(R.id.cu_recyclerview);
        // Waits for the tag list to load and for row 2 to be bound, since
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        await(() -> list.getAdapter().getItemCount() > 2 && list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(interests, R.id.hobby_selected_confirm);
        assertEquals(MAIN, awaitStarted(interests));
        // Tapping rows 1 and 2 is expected to store tags "1" and "2" for the new user on the
        // server.
        assertEquals(Arrays.asList("1", "2"), accounts().tagsOf(LoopbackApp.server.userByPhone(phone).uid));

        // the interests screen's result closes the register screen, whose result closes the login screen
        shadowOf(activity).receiveResult(toInterests, shadowOf(interests).getResultCode(), null);
        // Robolectric does not pass results between activities on its own, so each result code is
        // handed back by hand.
        assertTrue(activity.isFinishing());
        shadowOf(login).receiveResult(toRegister, shadowOf(activity).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void duplicateRegistrationShowsServerMessage() throws Exception {
        // The phone is registered before the screen opens, so asking for a registration code must
        // be refused.
        final String phone = LoopbackApp.server.addUser(newPhone(), "secret1").phone;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterOrModifyActivity.class);
        Activity activity = Robolectric.buildActivity(UserRegisterOrModifyActivity.class, intent).setup().get();
        type(activity, R.id.ed_phone, phone);
        click(activity, R.id.register_send_verification);
        await(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginByCode() throws Exception {
        User user = LoopbackApp.server.addUser(newPhone(), "secret1");
        // Type 275 opens the screen in login-by-code mode.
        Activity activity = codeScreen(275, user.phone);
        click(activity, R.id.register_confirm);
        assertEquals(MAIN, awaitStarted(activity));
        assertLoggedInAs(user.uid);
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() throws Exception {
        User user = LoopbackApp.server.addUser(newPhone(), "secret1");
        final Activity activity = codeScreen(276, user.phone);
        type(activity, R.id.ed_password, "newpass2");
        click(activity, R.id.register_confirm);
        // Success is seen as the screen finishing.
        await(activity::isFinishing);

        Activity login = passwordLogin(user.phone, "newpass2");
        assertEquals(MAIN, awaitStarted(login));
        assertLoggedInAs(user.uid);
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        User user = LoopbackApp.server.addUser(newPhone(), "secret1");
        Activity activity = codeScreen(275, user.phone);
        // Overwrites the real code that codeScreen typed with a wrong one.
        type(activity, R.id.ed_verification, "abcd");
        click(activity, R.id.register_confirm);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused code no further screen may have been started.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void weChatLoginThenQqCancel() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.login_wx_but);
        assertEquals(MAIN, awaitStarted(activity));
        // The uid comes from what the WeChat login stored, then is checked again after the held
        // bean is dropped.
        String uid = UserInfoManager.getInstance().getUid();
        assertLoggedInAs(uid);

        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Makes the next social authorization report a cancel, which should close the progress
        // dialog and show the cancel toast.
        UMShareAPI.cancelNext = true;
        click(again, R.id.login_qq_but);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search for a TextView, or subclass such as a Button, whose text equals the given
     * string exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
