package com.zz.microanswer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.google.gson.JsonObject;
import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.UpdateService;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.discover.DiscoverFragment;
import com.zz.microanswer.core.home.AroundAnswerActivity;
import com.zz.microanswer.core.home.ChooseDestinationActivity;
import com.zz.microanswer.core.home.adapter.AroundAnswerAdapter;
import com.zz.microanswer.core.home.HomeFragment;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.utils.SPUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.ChatHandler;
import stubserver.Question;
import stubserver.User;

/** The main screen and the Home tab against the replacement server, logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private User user;
    /** The server's own question handler, put back after each test. */
    private ChatHandler serverAsks;
    /** The server's version answer, put back after each test. */
    private final Map<String, Object> serverVersion = new HashMap<>();
    /** Question frames (type 7) the app sent over the chat socket. */
    private final List<JsonObject> asked = new CopyOnWriteArrayList<>();

    @Before
    public void login() throws Exception {
        LoopbackApp.server.questions.clear();
        serverVersion.putAll(LoopbackApp.server.version);
        LoopbackApp.server.version.put("versionCode", 1);
        serverAsks = LoopbackApp.server.chatHandlers.put(7, (conn, msg) -> asked.add(msg));
        user = LoopbackApp.server.addUser("1390000" + (int) (Math.random() * 9000 + 1000), "pw");
        UserInforBean bean = new UserInforBean();
        bean.uid = user.uid;
        bean.sid = user.sid;
        UserDaoHelper.getInstance().updateUserInfor(bean);
        ChatDBHelper.getInstance().initChatDatabase(user.uid);
        // not the first start: no intro dialog, the start question is asked for instead
        SPUtils.putBooleanShareData("isFirst", true);
    }

    @After
    public void logout() {
        LoopbackApp.server.chatHandlers.put(7, serverAsks);
        LoopbackApp.server.version.putAll(serverVersion);
        ChatDBHelper.getInstance().closeDB();
    }

    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Taps send. The waiting panel's image turns without end; the paused looper would run that animation
     * for ever, so the test stops it before the looper runs.
     */
    private static void sendWithoutSpinning(MainActivity activity) {
        activity.findViewById(R.id.tv_home_send).performClick();
        activity.findViewById(R.id.iv_wait_time_bg).clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fix as AMap's location client hands it to Home. */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setErrorCode(0);
        return location;
    }

    @Test
    public void mainScreenShowsHomeFirstAndSwitchesTabs() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_tabs_rg);
        assertEquals(5, tabs.getChildCount());
        HomeFragment home = fragment(activity, HomeFragment.class);
        assertNotNull(home);
        assertTrue(home.isVisible());

        click(activity.findViewById(R.id.tab_1));
        until(() -> fragment(activity, DiscoverFragment.class) != null);
        assertTrue(fragment(activity, DiscoverFragment.class).isVisible());
        assertTrue(home.isHidden());

        click(activity.findViewById(R.id.tab_0));
        assertTrue(home.isVisible());
        assertTrue(fragment(activity, DiscoverFragment.class).isHidden());
    }

    @Test
    public void theStartUpAdOpensItsAddressInTheWebView() throws Exception {
        // the app's start asked micro/on, which hands out the ad and its jump address
        until(() -> !TextUtils.isEmpty(AppInfo.getInstance().getJumpUrl()));
        Intent intent = new Intent(LoopbackApp.getGloablContext(), MainActivity.class);
        intent.putExtra("ad", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent web = shadowOf(activity).getNextStartedActivity();
        while (web != null && !WebViewActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(web);
        assertEquals(LoopbackApp.server.startAds.get("jumpUrl"), web.getStringExtra("url"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndItsFileIsDownloaded() throws Exception {
        byte[] apk = "新版本安装包".getBytes(StandardCharsets.UTF_8);
        LoopbackApp.server.version.put("versionCode", 2);
        LoopbackApp.server.version.put("version", "1.1");
        LoopbackApp.server.version.put("link", LoopbackApp.server.storeFile(apk, "ma.apk"));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // AMap's location client starts its own service first
        Intent start = shadowOf(activity).getNextStartedService();
        while (start != null && !UpdateService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(activity).getNextStartedService();
        }
        assertNotNull(start);
        assertEquals(LoopbackApp.server.version.get("link"), start.getStringExtra("url"));
        final UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        String link = (String) LoopbackApp.server.version.get("link");
        final File file = new File(Environment.getExternalStorageDirectory() + "/zhuzhu/download" + link.substring(link.lastIndexOf('/')));
        until(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("新版本安装包", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void aTextQuestionGoesOutOverTheSocketAndTheWaitCountsDown() throws Exception {
        Question.add(LoopbackApp.server, "1", "1", "附近哪里有好吃的火锅", 23.13, 113.26, "广州");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = fragment(activity, HomeFragment.class);
        home.onLocationChanged(fix(23.1291, 113.2644));
        final TextView place = (TextView) activity.findViewById(R.id.tv_choose_destination);
        until(() -> place.getText().length() > 0 && user.lat != 0);
        assertEquals(23.1291, user.lat, 1e-9);

        // an empty question is refused
        click(activity.findViewById(R.id.tv_home_send));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_wait_time).getVisibility());

        EditText input = (EditText) activity.findViewById(R.id.et_input_content);
        input.setText("火锅");
        final DyRecyclerView suggestions = (DyRecyclerView) activity.findViewById(R.id.recycler_view_question);
        until(() -> suggestions.getVisibility() == View.VISIBLE);
        RecyclerView list = suggestions.getRecyclerView();
        until(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("附近哪里有好吃的火锅", input.getText().toString());

        sendWithoutSpinning(activity);
        until(() -> !asked.isEmpty());
        JsonObject sent = asked.get(0);
        assertEquals("1", sent.get("contentType").getAsString());
        assertEquals("附近哪里有好吃的火锅", sent.get("content").getAsString());
        assertEquals(user.uid, sent.get("uid").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_wait_time).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_home_send_question).getVisibility());
        final TextView countdown = (TextView) activity.findViewById(R.id.tv_wait_answer_time);
        until(() -> Integer.parseInt(countdown.getText().toString()) < 60);

        // the same question from the same place again within 10 minutes is refused
        asked.clear();
        activity.findViewById(R.id.dialog_home_send_question).setVisibility(View.VISIBLE);
        sendWithoutSpinning(activity);
        Thread.sleep(300);
        assertTrue(asked.isEmpty());
    }

    @Test
    public void choosingADestinationReturnsThePickedPlace() throws Exception {
        // Home's reverse geocode of its fix is the point the search looks around
        new GeocodeSearch(LoopbackApp.getGloablContext()).getFromLocationAsyn(
                new RegeocodeQuery(new LatLonPoint(23.13, 113.26), 200, GeocodeSearch.AMAP));
        Intent intent = new Intent(LoopbackApp.getGloablContext(), ChooseDestinationActivity.class);
        intent.putExtra("destination", "广州市天河区附近");
        intent.putExtra("cityCode", "020");
        intent.putExtra("lat", 23.13);
        intent.putExtra("lng", 113.26);
        final ChooseDestinationActivity activity = Robolectric.buildActivity(ChooseDestinationActivity.class, intent).setup().get();
        assertEquals("广州市天河区附近", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_input_destination)).setText("咖啡");
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.recycler_view_destination)).getRecyclerView();
        until(() -> list.getAdapter().getItemCount() >= 8);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("咖啡(1)", ((TextView) row.findViewById(R.id.tv_building_name)).getText().toString());
        click(row);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("咖啡(1)", result.getStringExtra("name"));
        assertEquals("咖啡", result.getStringExtra("poi"));
        assertFalse(result.getDoubleExtra("lat", 0) == 23.13 && result.getDoubleExtra("lng", 0) == 113.26);
    }

    @Test
    public void theStartQuestionOfAnotherUserOpensAChatAsItsAnswerer() throws Exception {
        User asker = LoopbackApp.server.addUser("1370000" + (int) (Math.random() * 9000 + 1000), "pw");
        final Question question = Question.add(LoopbackApp.server, asker.uid, "1", "这附近有停车场吗", 23.13, 113.26, "广州");
        // the user's own question is never offered
        Question.add(LoopbackApp.server, user.uid, "1", "我自己的问题", 23.13, 113.26, "广州");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("这附近有停车场吗",
                ((TextView) dialog.findViewById(R.id.tv_start_question_content)).getText().toString());

        click(dialog.findViewById(R.id.rl_button_start_question));
        assertFalse(dialog.isShowing());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        while (chat != null && !chat.getComponent().getClassName().endsWith(".ChatDetailActivity")) {
            chat = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chat);
        assertEquals(asker.uid, chat.getStringExtra("targetId"));
        assertEquals(asker.uid, chat.getStringExtra("askUserId"));
        assertEquals(String.valueOf(question.qid), chat.getStringExtra("qid"));
    }

    @Test
    public void nearbyAnswersListAPageAndLoadTheNext() throws Exception {
        for (int i = 1; i <= 12; i++) {
            Question.add(LoopbackApp.server, user.uid, "1", "附近的问题" + i, 23.13 + i * 0.0001, 113.26, "广州");
        }
        Question.add(LoopbackApp.server, user.uid, "1", "北京的问题", 39.90, 116.40, "北京");
        Intent intent = new Intent(LoopbackApp.getGloablContext(), AroundAnswerActivity.class);
        intent.putExtra("lat", 23.13);
        intent.putExtra("lng", 113.26);
        final AroundAnswerActivity activity = Robolectric.buildActivity(AroundAnswerActivity.class, intent).setup().get();
        until(() -> activity.findViewById(R.id.recycler_view_answer_around) != null);
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.recycler_view_answer_around)).getRecyclerView();
        until(() -> list.getAdapter() != null && ((AroundAnswerAdapter) list.getAdapter()).getAdapterItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("附近的问题1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_my_question_title)).getText().toString());

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> ((AroundAnswerAdapter) list.getAdapter()).getAdapterItemCount() == 12);
    }
}
