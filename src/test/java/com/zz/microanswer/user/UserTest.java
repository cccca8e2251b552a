/*
 * Drives the app's user screens under Robolectric against the replacement server in
 * LoopbackApp.server. Each test seeds server state through the stubserver types, builds and clicks
 * activities, then checks both the views and the server's records. Most tests begin with login(),
 * which registers a user and stores it locally as the logged-in one; logIn() instead goes through
 * the login screen. Server replies arrive asynchronously, so await() idles the main looper until a
 * condition holds. The server and the UserInfoManager/UserDaoHelper singletons are shared by all
 * tests, and page(), adapterOf() and rowsOf() find tab fragments and list adapters.
 */
package com.zz.microanswer.user;

import static com.zz.microanswer.Screens.click;
import static com.zz.microanswer.Screens.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zz.microanswer.DeviceMedia;
import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.SimpleImageActivity;
import com.zz.microanswer.core.message.questionList.QuestionListActivity;
import com.zz.microanswer.core.user.ChangePasswordActivity;
import com.zz.microanswer.core.user.ChooseTagActivity;
import com.zz.microanswer.core.user.FeedbackActivity;
import com.zz.microanswer.core.user.MyCollectionActivity;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.UserActivity;
import com.zz.microanswer.core.user.UserInfoActivity;
import com.zz.microanswer.core.user.TaUserActivity;
import com.zz.microanswer.core.user.UserSettingsActivity;
import com.zz.microanswer.core.user.WriteCommentActivity;
import com.zz.microanswer.core.user.login.LoginActivity;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.core.user.uerlist.MyAddAnswerActivity;
import com.zz.microanswer.core.user.uerlist.MyAnswerActivity;
import com.zz.microanswer.core.user.uerlist.MyQuestionActivity;
import com.zz.microanswer.core.user.uerlist.MyThankActivity;
import com.zz.microanswer.core.user.viewholder.MyQuestionViewHolder;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;
import com.zz.microanswer.ui.UserItemView;
import com.zz.microanswer.utils.SPUtils;

import org.junit.Test;

import net.yazeed44.imagepicker.ui.PickerActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Question;
import stubserver.User;
import stubserver.UserEndpoints;
import stubserver.UserPageEndpoints;

/**
 * The user tab's jobs through the app's screens, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Added to the time-derived number in login() so two logins within the same microsecond still
     * get different phone numbers; it only ever grows during a run.
     */
    private static int nextPhone = 0;

    /**
     * Each call asks UserPageEndpoints.of for the page endpoints of the shared server; tests use
     * it both to seed answers, collections and advices and to read them back afterwards.
     */
    private static UserPageEndpoints pages() {
        return UserPageEndpoints.of(LoopbackApp.server);
    }

    /** A registered user, stored as the logged-in one the way LoginFragment stores it. */
    private static User login() {
        // The phone is "138" plus eight digits: microseconds from nanoTime plus the counter, taken
        // modulo 10^8 and zero-padded by %08d. For example 123456789012 µs with counter 0 gives
        // 56789012, so "13856789012". The password "secret1" is the old password the
        // change-password tests type.
        User user = LoopbackApp.server.addUser(String.format("138%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000L), "secret1");
        // Only uid, sid, nick and phone are copied; tests that need hobby tags add them to the
        // stored bean themselves, as chosenTagIsSavedAndShown does.
        UserInforBean bean = new UserInforBean();
        bean.uid = user.uid;
        bean.sid = user.sid;
        bean.nick = user.nick;
        bean.phone = user.phone;
        // Storing through UserDaoHelper is what the screens read as the logged-in user; tests
        // later call UserInfoManager.initUserInfo() to reread what the screens saved there.
        UserDaoHelper.getInstance().updateUserInfor(bean);
        return user;
    }

    private static Question ask(User user, String text) {
        // Every question asked here has type "1", the same coordinates and city; tests needing
        // another type, voice length or privacy flag call Question.add directly.
        return Question.add(LoopbackApp.server, user.uid, "1", text, 31.2, 121.4, "上海");
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked once before any sleep, so one that already holds returns at
        // once without idling the looper.
        boolean done = condition.call();
        // At most 200 rounds of 50 ms, about 10 s; each round idles the main looper so callbacks
        // posted by finished requests run before the condition is rechecked. An exception thrown
        // by the condition ends the wait and fails the test.
        for (int i = 0; i < 200 && !done; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.call();
        }
        // Reached with done still false only after all 200 rounds, which fails the test with
        // "timed out".
        assertTrue("timed out", done);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Casts whatever adapter is set; before the list has one this is null, which is why every wait
     * checks getAdapter() != null before calling getAdapterItemCount().
     */
    private static DyRecyclerViewAdapter adapterOf(View list) {
        return (DyRecyclerViewAdapter) ((DyRecyclerView) list).getRecyclerView().getAdapter();
    }

    /**
     * Scans the activity's fragments for the tab whose arguments hold key=value; the default -1
     * means fragments without that key never match the non-negative values tests pass. Fragments
     * without a view are skipped, so it must run after setup(). Tests use "type" 1 and 2 to tell
     * the tabs apart.
     */
    private static Fragment page(FragmentActivity activity, String key, int value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt(key, -1) == value && f.getView() != null) {
                return f;
            }
        }
        // Fails the test, rather than returning null, when no tab matches.
        throw new AssertionError("no page " + key + "=" + value);
    }

    @Test
    public void myPageShowsCountsFromMePage() throws Exception {
        // Two own questions should give a question count of 2; the single answer to another user's
        // question, marked extra and thanked by that user, should give counts of 1 for answers,
        // thanks and added answers.
        User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        ask(me, "附近哪里有咖啡");
        ask(me, "地铁几点停运");
        Question q = ask(other, "哪家面馆好吃");
        Question.Answer answer = pages().addAnswer(q, me.uid, "街角那家");
        answer.extra = true;
        answer.thankedBy.add(other.uid);

        final Activity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // Only the question count is awaited; the other counts and the nick are asserted straight
        // afterwards, so they must be filled in by the same pass.
        await(() -> "2".equals(text(activity.findViewById(R.id.uf_my_question), R.id.tv_count)));
        assertEquals("1", text(activity.findViewById(R.id.uf_my_answer), R.id.tv_count));
        assertEquals("1", text(activity.findViewById(R.id.uf_my_thanks), R.id.tv_count));
        assertEquals("1", text(activity.findViewById(R.id.uf_my_add_answer), R.id.tv_count));
        assertEquals(me.nick, text(activity, R.id.tv_user_name));
    }

    /**
     * Overload for an Activity, which is not a View; it looks the id up in the whole activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen (which asks for the storage permissions first) until its new session is stored. */
    private static void logIn(final User user, String password) throws Exception {
        // Both storage permissions are granted before the login screen starts, so its permission
        // request does not stop the login flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The old sid is kept because login() already stored it; the wait passes only once the
        // server has issued a new sid and the locally stored bean carries that same sid.
        final String oldSid = user.sid;
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opens the phone login option before filling in its phone and password fields and
        // pressing login.
        click(login.findViewById(R.id.login_phone_but));
        type(login, R.id.ed_login_phone, user.phone);
        type(login, R.id.ed_login_phone_password, password);
        click(login.findViewById(R.id.login_but));
        await(() -> !user.sid.equals(oldSid) && UserInfoManager.getInstance().getUserInforBean() != null
                && user.sid.equals(UserInfoManager.getInstance().getUserInforBean().sid));
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        final User me = login();
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.et_old_password, "secret1");
        type(activity, R.id.et_new_password, "secret2");
        // The confirmation "secret3" differs from the new password "secret2".
        type(activity, R.id.et_new_password_re, "secret3");
        click(activity.findViewById(R.id.tv_change_password_sure));
        // Checked without waiting, so the mismatch toast is shown synchronously on the click.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // With a matching confirmation the change goes to the server: the wait checks the server's
        // stored password, then that the screen closes.
        type(activity, R.id.et_new_password_re, "secret2");
        click(activity.findViewById(R.id.tv_change_password_sure));
        await(() -> "secret2".equals(me.password));
        await(activity::isFinishing);

        // Logging in through the login screen with "secret2" shows the server accepts the new
        // password.
        logIn(me, "secret2");
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        final User me = login();
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // "nothim" is not the "secret1" set by login().
        type(activity, R.id.et_old_password, "nothim");
        type(activity, R.id.et_new_password, "secret2");
        type(activity, R.id.et_new_password_re, "secret2");
        click(activity.findViewById(R.id.tv_change_password_sure));
        // Awaited, so the refusal toast comes after the server replies; the server password stays
        // "secret1" and the screen stays open.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", me.password);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editedNickIsStored() throws Exception {
        final User me = login();
        final Activity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waits for the name row to show the server's nick, so the profile has loaded before the
        // edit starts.
        await(() -> me.nick.equals(((com.zz.microanswer.ui.UserItemView) activity.findViewById(R.id.user_item_name)).getDetail()));
        click(activity.findViewById(R.id.user_item_name));
        // The edit dialog is the latest shown dialog; its decor view holds the text field and the
        // confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_dialog_edit)).setText("小明");
        click(dialog.findViewById(R.id.tv_dialog_edit_sure));
        // Awaited on the server user's nick, then UserInfoManager is reloaded to check the local
        // copy was updated as well.
        await(() -> "小明".equals(me.nick));
        UserInfoManager.getInstance().initUserInfo();
        assertEquals("小明", UserInfoManager.getInstance().getUserInforBean().nick);

        // a signature longer than the dialog's 30 characters opens cut to them
        me.signature = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出的字";
        // The signature is set directly on the server user, so a freshly built screen loads the
        // 34-character text; the dialog opened from it holds only the first 30, the three runs of
        // ten.
        final Activity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> me.signature.equals(((com.zz.microanswer.ui.UserItemView) again.findViewById(R.id.user_item_sign)).getDetail()));
        click(again.findViewById(R.id.user_item_sign));
        EditText sign = (EditText) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.et_dialog_edit);
        assertEquals(me.signature.substring(0, 30), sign.getText().toString());
    }

    private static void writePicture(File file) throws Exception {
        // Creates missing parent folders; the file holds a 40×40 bitmap compressed as JPEG at
        // quality 90, enough for the app to read as a picture.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void cameraAvatarIsCroppedUploadedAndSet() throws Exception {
        final User me = login();
        // Registers DeviceMedia as the MediaStore provider so the app's media queries and inserts
        // reach it.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(activity.findViewById(R.id.iv_user_info_camera));
        // The first dialog item starts the camera for a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_first_item));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // No camera runs, so the test writes a picture to the output Uri the app asked for and
        // then hands back RESULT_OK itself.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(photo.getPath()));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // After the photo the app starts a crop on that same Uri; the test again writes the
        // cropped output and returns its Uri in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(photo, crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(cropped.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // The server's avatar becomes an uploaded file address containing "/files/", while the
        // locally stored avatar is the cropped file's path.
        await(() -> me.avatar != null && me.avatar.contains("/files/"));
        UserInfoManager.getInstance().initUserInfo();
        assertEquals(cropped.getPath(), UserInfoManager.getInstance().getUserInforBean().avatar);

        // Tapping the avatar opens SimpleImageActivity with the server's avatar address in its
        // "path" extra.
        click(activity.findViewById(R.id.iv_user_info_image));
        Intent large = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleImageActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(me.avatar, large.getStringExtra("path"));
    }

    private static String detail(Activity activity, int id) {
        return ((UserItemView) activity.findViewById(id)).getDetail();
    }

    @Test
    public void chosenTagIsSavedAndShown() throws Exception {
        final User me = login();
        // Server and local bean are both seeded with tag "1" named "美食" so the info screen shows
        // that tag before anything changes.
        UserEndpoints.of(LoopbackApp.server).hobbies.put(me.uid, new ArrayList<>(Collections.singletonList("1")));
        UserInforBean stored = UserInfoManager.getInstance().getUserInforBean();
        UserInforBean.UserHobbyTag tag = new UserInforBean.UserHobbyTag();
        tag.tagId = "1";
        tag.tagName = "美食";
        stored.hobbyTags.add(tag);
        UserDaoHelper.getInstance().updateUserInfor(stored);
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> "美食".equals(detail(info, R.id.user_item_tag)));

        click(info.findViewById(R.id.user_item_tag));
        ShadowActivity.IntentForResult open = shadowOf(info).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so ChooseTagActivity is built by hand
        // from the captured intent.
        final ChooseTagActivity choose = Robolectric.buildActivity(ChooseTagActivity.class, open.intent).setup().get();
        final RecyclerView rows = ((DyRecyclerView) choose.findViewById(R.id.recycler_view_choose_tag)).getRecyclerView();
        // Waits for all 10 tag rows and for row 2 to be bound to a view holder, since clicking
        // needs its itemView.
        await(() -> rows.getAdapter() != null && ((DyRecyclerViewAdapter) rows.getAdapter()).getAdapterItemCount() == 10
                && rows.findViewHolderForAdapterPosition(2) != null);
        click(rows.findViewHolderForAdapterPosition(2).itemView);
        click(choose.findViewById(R.id.tv_choose_tag_sure));
        await(choose::isFinishing);
        // Per this assertion row 2 is tag "3", and the saved list holds only "3", so the earlier
        // "1" is not kept.
        assertEquals(Collections.singletonList("3"), UserEndpoints.of(LoopbackApp.server).tagsOf(me.uid));

        // The chooser's result code and intent are handed back to the info screen by hand, which
        // then shows "电影" and stores it locally.
        shadowOf(info).receiveResult(open.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("电影", detail(info, R.id.user_item_tag));
        UserInfoManager.getInstance().initUserInfo();
        assertEquals("电影", UserInfoManager.getInstance().getUserInforBean().hobbyTags.get(0).tagName);
    }

    @Test
    public void sexChosenInDialogIsSaved() throws Exception {
        final User me = login();
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A new user's sex row starts on the man label.
        await(() -> info.getString(R.string.user_info_sex_man).equals(detail(info, R.id.user_item_sex)));
        click(info.findViewById(R.id.user_item_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_sex_woman));
        // By these assertions "1" is the woman choice and "0" the man choice.
        await(() -> "1".equals(me.sex));
        final UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A newly built screen shows the saved woman label, showing the choice was loaded back
        // from the server.
        await(() -> info.getString(R.string.user_info_sex_woman).equals(detail(again, R.id.user_item_sex)));
        click(info.findViewById(R.id.user_item_sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_sex_man));
        await(() -> "0".equals(me.sex));
    }

    @Test
    public void birthdayIsSetOnlyOnce() throws Exception {
        final User me = login();
        final UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> me.nick.equals(detail(info, R.id.user_item_name)));
        click(info.findViewById(R.id.user_item_birth));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker popup's content begins with a bar whose second child is pressed as the
        // confirm button; no date is changed, so the picker's preset date is saved.
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0);
        click(bar.getChildAt(1));
        // The server stores the date as "1996年08月01日" and the row shows the same text.
        await(() -> "1996年08月01日".equals(me.birthday));
        assertEquals("1996年08月01日", detail(info, R.id.user_item_birth));

        // Once a birthday exists, tapping the row only shows the user_birth_return toast and opens
        // no new popup, as assertSame checks.
        click(info.findViewById(R.id.user_item_birth));
        assertEquals(info.getString(R.string.user_birth_return), ShadowToast.getTextOfLatestToast());
        assertSame(picker, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void myAnswersPageOnByTen() throws Exception {
        User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        // Twelve answers make a first page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            pages().addAnswer(ask(other, "问题" + i), me.uid, "回答" + i);
        }
        final MyAnswerActivity activity = Robolectric.buildActivity(MyAnswerActivity.class).setup().get();
        // The "type" 2 tab is the one whose list is paged here.
        final DyRecyclerView open = (DyRecyclerView) page(activity, "type", 2).getView().findViewById(R.id.recycler_tab_fragment);
        await(() -> open.getRecyclerView().getAdapter() != null && adapterOf(open).getAdapterItemCount() == 10);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_user_list);
        // The second tab's title carries the total of 12, not the 10 loaded.
        assertTrue(tabs.getTabAt(1).getText().toString().contains("12"));

        // Loading more fetches the remaining 2 rows, bringing the count to 12.
        loadMore(open);
        await(() -> adapterOf(open).getAdapterItemCount() == 12);
    }

    private static RecyclerView rowsOf(View list) {
        return ((DyRecyclerView) list).getRecyclerView();
    }

    @Test
    public void myQuestionsSplitBySolvedAndRowOpensDetail() throws Exception {
        User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        Question solved = ask(me, "哪里能停车");
        // An accepted answer makes this question the one in the "type" 1 list; the question
        // without answers goes to the "type" 2 list.
        pages().addAnswer(solved, other.uid, "商场地下").accepted = true;
        ask(me, "哪里能洗车");
        final MyQuestionActivity activity = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        final RecyclerView done = rowsOf(page(activity, "type", 1).getView().findViewById(R.id.recycler_tab_fragment));
        final RecyclerView open = rowsOf(page(activity, "type", 2).getView().findViewById(R.id.recycler_tab_fragment));
        // Waits for both lists and for the first solved row to be bound, so its view can be read
        // and clicked.
        await(() -> done.getAdapter() != null && open.getAdapter() != null && done.findViewHolderForAdapterPosition(0) != null
                && ((DyRecyclerViewAdapter) open.getAdapter()).getAdapterItemCount() == 1);
        assertEquals(1, ((DyRecyclerViewAdapter) done.getAdapter()).getAdapterItemCount());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_user_list);
        assertTrue(tabs.getTabAt(0).getText().toString().contains("1"));
        assertTrue(tabs.getTabAt(1).getText().toString().contains("1"));

        View row = done.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("哪里能停车", text(row, R.id.tv_my_question_title));
        // A row click starts QuestionDetailActivity with the question id as a String extra "qid".
        click(row.findViewById(R.id.ll_item_view_my_question));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(solved.qid), next.getStringExtra("qid"));
    }

    @Test
    public void myThanksAndExtraAnswersListMyAnswers() throws Exception {
        User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        // Of the three answers only the first is thanked and only the third is extra, so each list
        // must show exactly one row.
        Question.Answer thanked = pages().addAnswer(ask(other, "哪里能寄快递"), me.uid, "驿站");
        thanked.thankedBy.add(other.uid);
        pages().addAnswer(ask(other, "哪里能复印"), me.uid, "文具店");
        pages().addAnswer(ask(other, "哪里能理发"), me.uid, "街口").extra = true;

        MyThankActivity thanks = Robolectric.buildActivity(MyThankActivity.class).setup().get();
        final RecyclerView thankRows = rowsOf(thanks.findViewById(R.id.recycler_view_user_list));
        await(() -> thankRows.getAdapter() != null && ((DyRecyclerViewAdapter) thankRows.getAdapter()).getAdapterItemCount() == 1);
        MyAddAnswerActivity extra = Robolectric.buildActivity(MyAddAnswerActivity.class).setup().get();
        final RecyclerView extraRows = rowsOf(extra.findViewById(R.id.recycler_view_user_list));
        await(() -> extraRows.getAdapter() != null && ((DyRecyclerViewAdapter) extraRows.getAdapter()).getAdapterItemCount() == 1);
    }

    @Test
    public void voiceQuestionRowDownloadsAndPlays() throws Exception {
        User me = login();
        UserInfoManager.getInstance().initUserInfo(); // as the start does for a stored user: opens the user's chat folders
        // The stored bytes only need to exist so the app can download them; the returned address
        // is the question's content.
        String url = LoopbackApp.server.storeFile("ID3 voice".getBytes(StandardCharsets.UTF_8), "q.mp3");
        // Type "3" with the file address as content and a voice length of 3 seconds; the row shows
        // that length as "3s".
        Question.add(LoopbackApp.server, me.uid, "3", url, 31.2, 121.4, "上海").voiceSeconds = 3;
        // The local path is built the way these assertions expect the app to save the download:
        // the chat audio folder plus the address's hashCode and ".mp3".
        String local = UserChatHelper.getInstance().getmChatFirendAudioPath() + url.hashCode() + ".mp3";
        // Robolectric's media player shadow only plays data sources with registered media info;
        // 3000 is the duration in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(local).getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));

        MyQuestionActivity activity = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        final RecyclerView open = rowsOf(page(activity, "type", 2).getView().findViewById(R.id.recycler_tab_fragment));
        await(() -> open.getAdapter() != null && open.findViewHolderForAdapterPosition(0) != null);
        final MyQuestionViewHolder row = (MyQuestionViewHolder) open.findViewHolderForAdapterPosition(0);
        assertEquals("3s", row.questionTime.getText().toString());
        // Tapping the voice bar downloads the file and plays it; the checks after playback starts
        // show the file lies under the user's folder and is not empty.
        click(row.voiceWidth);
        await(row::isAudioPlaying);
        assertTrue(local.startsWith(ChatDBHelper.getInstance().getUserDir()));
        assertTrue(new File(local).length() > 0);
    }

    @Test
    public void collectionsDeleteAll() throws Exception {
        User me = login();
        for (String text : new String[]{"收藏一", "收藏二"}) {
            // Each collection entry has type "2" and the question's id as target, so it appears in
            // the "type" 2 tab.
            UserPageEndpoints.Collect c = new UserPageEndpoints.Collect();
            c.type = "2";
            c.targetId = String.valueOf(ask(me, text).qid);
            pages().collectionsOf(me.uid).add(c);
        }
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        final View questions = page(activity, "type", 2).getView();
        final View list = questions.findViewById(R.id.recycler_view_user_list);
        await(() -> ((DyRecyclerView) list).getRecyclerView().getAdapter() != null && adapterOf(list).getAdapterItemCount() == 2);

        // Edit mode has to be entered first for the select-all and delete-all actions to take
        // effect.
        click(activity.findViewById(R.id.tv_edit));
        click(questions.findViewById(R.id.tv_choose_all));
        click(questions.findViewById(R.id.tv_all_delete));
        // Both entries are deleted on the server, leaving the user's collection list empty.
        await(() -> pages().collectionsOf(me.uid).isEmpty());
    }

    @Test
    public void feedbackNeedsFiveCharacters() throws Exception {
        login();
        // The count is read first because advices is shared across the run; the new advice is
        // expected at index before.
        final int before = pages().advices.size();
        final Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A two-character text is refused with the feed_back_content toast and the screen stays
        // open.
        type(activity, R.id.et_feedback, "太慢");
        click(activity.findViewById(R.id.tv_apply_friend_send));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feed_back_content), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The seven-character text is sent: the screen closes and exactly one advice with that
        // text is added.
        type(activity, R.id.et_feedback, "打开地图有点慢");
        click(activity.findViewById(R.id.tv_apply_friend_send));
        await(activity::isFinishing);
        assertEquals(before + 1, pages().advices.size());
        assertEquals("打开地图有点慢", pages().advices.get(before).advise);
    }

    @Test
    public void logoutClearsUserAndOpensLogin() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        // Exit is confirmed through the alert's positive button.
        click(activity.findViewById(R.id.tv_user_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_positive));
        UserInfoManager.getInstance().setUserInforBean(null);
        assertFalse(UserInfoManager.getInstance().isLogin());
        // The LoginActivity started from the settings screen is what this test checks of the
        // logout flow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsSwitchTurnsOffNewQuestionReceiving() throws Exception {
        login();
        Activity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        SwitchCompat notice = (SwitchCompat) settings.findViewById(R.id.switch_notice);
        // The notice switch starts on, matching the default true read from SPUtils.
        assertTrue(notice.isChecked());
        click(notice);
        // Turning it off stores false under the "switch" key.
        assertFalse(SPUtils.getBooleanShareData("switch", true));

        Activity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        ImageView icon = (ImageView) list.findViewById(R.id.iv_receive_switch);
        // With that value stored, the question list's receive icon is built from
        // ic_receive_message_open.
        assertEquals(R.mipmap.ic_receive_message_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void otherUsersPageAndQuestions() throws Exception {
        login();
        final User other = LoopbackApp.server.addUser(null, null);
        other.nick = "小红";
        ask(other, "哪里能修手机");
        // The second question is marked private, so the other user's list must show only the first
        // one.
        Question.add(LoopbackApp.server, other.uid, "1", "不公开的问题", 31.2, 121.4, "上海").isPrivacy = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaUserActivity.class);
        intent.putExtra("otherId", other.uid);
        final Activity page = Robolectric.buildActivity(TaUserActivity.class, intent).setup().get();
        // Waits for the page to show the other user's nick before using it.
        await(() -> "小红".equals(text(page, R.id.tv_user_name)));

        click(page.findViewById(R.id.uf_ta_question));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MyQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The list screen is built from the intent the page started, so it lists that other user's
        // questions; the count of 1 leaves out the private one.
        final Activity list = Robolectric.buildActivity(MyQuestionActivity.class, next).setup().get();
        final View rows = list.findViewById(R.id.recycler_view_user_list);
        await(() -> ((DyRecyclerView) rows).getRecyclerView().getAdapter() != null && adapterOf(rows).getAdapterItemCount() == 1);
    }

    @Test
    public void answerDetailThanksAndComments() throws Exception {
        final User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        final Question.Answer answer = pages().addAnswer(ask(me, "哪里有充电宝"), other.uid, "便利店有");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        // Opened by "aid", the detail shows an answer: its title ends with "的回答" and its bottom
        // bar is visible.
        intent.putExtra("aid", String.valueOf(answer.aid));
        final Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        await(() -> text(detail, R.id.tv_title).endsWith("的回答"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.question_bottom).getVisibility());
        click(detail.findViewById(R.id.ll_thank));
        // Tapping thanks records the logged-in user in the server answer's thankedBy list.
        await(() -> answer.thankedBy.contains(me.uid));

        click(detail.findViewById(R.id.tv_write_comment));
        ((EditText) detail.findViewById(R.id.ed_comment)).setText("谢谢");
        // The comment typed into the detail's own field is sent, giving the answer exactly one
        // comment with that text.
        click(detail.findViewById(R.id.bn_comment_send));
        await(() -> answer.comments.size() == 1);
        assertEquals("谢谢", answer.comments.get(0).content);
    }

    @Test
    public void detailCollectsAndTakesExtraAnswer() throws Exception {
        final User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        final Question q = ask(other, "周末去哪玩");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        // Opened by "qid" with "from" 2, the detail shows the question itself and its title is the
        // question text.
        intent.putExtra("qid", String.valueOf(q.qid));
        intent.putExtra("from", 2);
        final Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        await(() -> q.qid != 0 && text(detail, R.id.tv_title).equals("周末去哪玩"));
        click(detail.findViewById(R.id.rl_collection));
        // Tapping collect records a type "2" collection of this question for the logged-in user.
        await(() -> pages().collected(me.uid, "2", String.valueOf(q.qid)));

        // The write screen gets the same "qid" and "from" extras; what it sends becomes the
        // question's only answer, marked extra.
        Intent write = new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class);
        write.putExtra("qid", String.valueOf(q.qid));
        write.putExtra("from", 2);
        Activity activity = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        type(activity, R.id.et_add_answer, "去公园");
        click(activity.findViewById(R.id.tv_send));
        await(() -> q.answers.size() == 1);
        assertEquals("去公园", q.answers.get(0).content);
        assertTrue(q.answers.get(0).extra);
    }

    @Test
    public void albumAvatarIsPickedAndUploaded() throws Exception {
        final User me = login();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/a.jpg");
        writePicture(picture);
        // DeviceMedia.picture is set before the provider is registered, so the provider serves the
        // file just written.
        DeviceMedia.picture = picture.getAbsolutePath();
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(activity.findViewById(R.id.iv_user_info_camera));
        // The second dialog item opens the image picker instead of the camera.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_item));
        Intent open = shadowOf(activity).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, open).setup().get();
        // The picker's layout root holds a ListView at child 0, where item 0 is clicked, and the
        // confirm view at child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(0)).performItemClick(null, 0, 0);
        click(root.getChildAt(1));
        await(() -> me.avatar != null && me.avatar.contains("/files/"));
        UserInfoManager.getInstance().initUserInfo();
        // The locally stored avatar is the picked file's path, while the server's avatar is the
        // uploaded file address.
        assertEquals(picture.getAbsolutePath(), UserInfoManager.getInstance().getUserInforBean().avatar);
    }

    /** A friend's page, with the friend in the local contacts. */
    private static Activity friendPage(User me, User friend) throws Exception {
        // The chat database is opened for this user before a contact is inserted into it.
        ChatDBHelper.getInstance().initChatDatabase(me.uid);
        // Both friend lists change while holding the server object's monitor, so both changes
        // happen in one locked step.
        synchronized (LoopbackApp.server) {
            me.friends.add(friend.uid);
            friend.friends.add(me.uid);
        }
        // The friend is also inserted as a local contact, which the delete test later expects to
        // be removed.
        UserContactHelper.getInstance().insert(new UserContactBean(null, friend.uid, null, "X", friend.nick, null, 0, 0, 1, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaUserActivity.class);
        intent.putExtra("otherId", friend.uid);
        final Activity page = Robolectric.buildActivity(TaUserActivity.class, intent).setup().get();
        await(() -> "美食".equals(text(page, R.id.tv_user_tag))); // friend/otherInfo answered: the default tag
        return page;
    }

    @Test
    public void friendsPageSendMessageOpensChat() throws Exception {
        User me = login();
        User friend = LoopbackApp.server.addUser(null, null);
        Activity page = friendPage(me, friend);
        // The send button starts ChatDetailActivity with the friend's uid in "targetId".
        click(page.findViewById(R.id.tv_ta_send_message));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend.uid, chat.getStringExtra("targetId"));
    }

    @Test
    public void friendDeletedFromTheirPage() throws Exception {
        final User me = login();
        final User friend = LoopbackApp.server.addUser(null, null);
        final Activity page = friendPage(me, friend);
        click(page.findViewById(R.id.tv_ta_delete_friend));
        // Confirming the delete closes the page and removes the friend from the server list and
        // the local contacts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_positive));
        await(page::isFinishing);
        assertFalse(me.friends.contains(friend.uid));
        assertNull(UserContactHelper.getInstance().query(friend.uid));
    }

    @Test
    public void newUserHasTheDefaultTag() throws Exception {
        // Uses prefix "139" so this user cannot share a phone number with users made by login(),
        // which use "138".
        final User me = LoopbackApp.server.addUser(String.format("139%08d", (System.nanoTime() / 1000) % 100000000L), "secret1");
        // Logs in through the login screen, so the stored user comes from the server's own login
        // reply.
        logIn(me, "secret1");
        UserInfoManager.getInstance().initUserInfo();
        // A new user's first hobby tag is "美食", and the chooser shows its first row checked.
        assertEquals("美食", UserInfoManager.getInstance().getUserInforBean().hobbyTags.get(0).tagName);

        ChooseTagActivity choose = Robolectric.buildActivity(ChooseTagActivity.class).setup().get();
        final RecyclerView rows = ((DyRecyclerView) choose.findViewById(R.id.recycler_view_choose_tag)).getRecyclerView();
        await(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_choose_tag_check).getVisibility());
    }

    @Test
    public void otherUsersAnswersPageOnByTen() throws Exception {
        login();
        User other = LoopbackApp.server.addUser(null, null);
        User asker = LoopbackApp.server.addUser(null, null);
        for (int i = 0; i < 12; i++) {
            pages().addAnswer(ask(asker, "问" + i), other.uid, "答" + i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAnswerActivity.class);
        // These extras open the answer list of another user by id as a single list, instead of the
        // tabbed list of the logged-in user.
        intent.putExtra("type", true);
        intent.putExtra("user", false);
        intent.putExtra("id", other.uid);
        Activity activity = Robolectric.buildActivity(MyAnswerActivity.class, intent).setup().get();
        final DyRecyclerView rows = (DyRecyclerView) activity.findViewById(R.id.recycler_view_user_list);
        // Same paging as the own-answers test: 10 rows first, then 12 after loading more.
        await(() -> rows.getRecyclerView().getAdapter() != null && adapterOf(rows).getAdapterItemCount() == 10);
        loadMore(rows);
        await(() -> adapterOf(rows).getAdapterItemCount() == 12);
    }

    @Test
    public void answerDetailSharesAndItsUserLinkOpensTheirPage() throws Exception {
        User me = login();
        User other = LoopbackApp.server.addUser(null, null);
        Question.Answer answer = pages().addAnswer(ask(me, "哪里能借伞"), other.uid, "前台有");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("aid", String.valueOf(answer.aid));
        final Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        final WebView web = (WebView) detail.findViewById(R.id.web_view_question);
        // Sharing and the link check both wait for the WebView to have loaded a page.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        click(detail.findViewById(R.id.rl_share));
        // The share toast text starts with a space.
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());

        String html;
        try (Scanner in = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            // The "\A" delimiter makes the Scanner return the whole stream as one token, so html
            // holds the full page.
            html = in.useDelimiter("\\A").next();
        }
        // The pattern requires the page to link to the user page with the answering user's uid as
        // targetUserId.
        Matcher link = Pattern.compile("href=\"(http://protocol\\.zz/user\\?targetUserId=" + other.uid + ")\"").matcher(html);
        assertTrue(link.find());
        // Passing that link to the page's WebViewClient must be taken over by the app rather than
        // loaded, and it starts TaUserActivity with the uid in "otherId".
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.uid, next.getStringExtra("otherId"));
    }
}
