/*
 * Robolectric tests drive MainActivity and its Home tab against LoopbackApp.server and its chat
 * socket, checking what the screens show and what the app sends. login() saves the server's
 * version answer, sets its versionCode to 1 and swaps the server's type 7 chat handler for one
 * that appends each received frame to asked, so tests can inspect outgoing questions; logout()
 * closes every screen with closeAll() and puts both back. Location fixes go straight into
 * HomeFragment.onLocationChanged through fix() or homeAt(), and sends go through
 * sendWithoutSpinning(). Some tests act as a second client, writing length-prefixed JSON frames to
 * the chat port with frame() and reading the server's pushes.
 */
package com.zz.microanswer.home;

import static com.zz.microanswer.Screens.until;
import static com.zz.microanswer.Screens.click;
import static com.zz.microanswer.Screens.closeAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.utils.SPUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.ChatHandler;
import stubserver.Endpoint;
import stubserver.Question;
import stubserver.User;

/** The main screen and the Home tab against the replacement server, logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The account registered for the current test; its lat and uid on the server show what the app
     * reported.
     */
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
        // The values are copied before any test changes them, so logout() can write them back with
        // putAll.
        serverVersion.putAll(LoopbackApp.server.version);
        // The update test raises this to 2 to get the update offer; the other tests run with 1.
        LoopbackApp.server.version.put("versionCode", 1);
        // Map.put returns the handler it replaces, and that is kept in serverAsks. The recorder
        // only stores frames; aNearbyAnswererIsCounted puts the server's own handler back because
        // it needs the question pushed on to another client.
        serverAsks = LoopbackApp.server.chatHandlers.put(7, (conn, msg) -> asked.add(msg));
        user = LoopbackApp.server.addUser("1390000" + (int) (Math.random() * 9000 + 1000), "pw");
        UserInforBean bean = new UserInforBean();
        bean.uid = user.uid;
        bean.sid = user.sid;
        UserDaoHelper.getInstance().updateUserInfor(bean);
        // The chat database is opened per uid and closed in logout().
        ChatDBHelper.getInstance().initChatDatabase(user.uid);
        // not the first start: no intro dialog, the start question is asked for instead
        SPUtils.putBooleanShareData("isFirst", true);
    }

    @After
    public void logout() {
        // Screens are closed before the handler and version map are restored, so a screen still
        // running cannot reach the swapped server state.
        closeAll();
        // Restores the handler saved in login(); the recorder in asked is dropped with it.
        LoopbackApp.server.chatHandlers.put(7, serverAsks);
        LoopbackApp.server.version.putAll(serverVersion);
        ChatDBHelper.getInstance().closeDB();
    }

    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        // Returns the first fragment of the requested type in the activity's own manager, or null
        // when none has been added yet.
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
        // clearAnimation has to come between the click and idle(), because an endless animation
        // keeps the looper busy.
        activity.findViewById(R.id.iv_wait_time_bg).clearAnimation();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fix as AMap's location client hands it to Home. */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Error code 0 makes the fix count as a successful one.
        location.setErrorCode(0);
        return location;
    }

    @Test
    public void mainScreenShowsHomeFirstAndSwitchesTabs() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_tabs_rg);
        // The bottom bar holds five tab buttons.
        assertEquals(5, tabs.getChildCount());
        HomeFragment home = fragment(activity, HomeFragment.class);
        assertNotNull(home);
        assertTrue(home.isVisible());

        click(activity.findViewById(R.id.tab_1));
        // DiscoverFragment is polled because it may not exist before its tab is first chosen.
        until(() -> fragment(activity, DiscoverFragment.class) != null);
        assertTrue(fragment(activity, DiscoverFragment.class).isVisible());
        // Switching hides the other tab's fragment rather than removing it, so the Home instance
        // looked up earlier stays valid.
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
        // The ad extra asks MainActivity to follow the start-up ad.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Advances the main looper by 200 ms, so work the screen posted with a delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent web = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started first; intents are skipped until one for WebViewActivity
        // turns up or none are left.
        while (web != null && !WebViewActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(web);
        // The address passed on is the jumpUrl from the server's startAds map.
        assertEquals(LoopbackApp.server.startAds.get("jumpUrl"), web.getStringExtra("url"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndItsFileIsDownloaded() throws Exception {
        byte[] apk = "新版本安装包".getBytes(StandardCharsets.UTF_8);
        LoopbackApp.server.version.put("versionCode", 2);
        LoopbackApp.server.version.put("version", "1.1");
        // storeFile keeps the bytes on the server and returns the link the version answer hands
        // out.
        LoopbackApp.server.version.put("link", LoopbackApp.server.storeFile(apk, "ma.apk"));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time, then a poll, lets the version answer arrive and the
        // AlertDialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts UpdateService with the link as its url extra.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // AMap's location client starts its own service first
        Intent start = shadowOf(activity).getNextStartedService();
        while (start != null && !UpdateService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(activity).getNextStartedService();
        }
        assertNotNull(start);
        assertEquals(LoopbackApp.server.version.get("link"), start.getStringExtra("url"));
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent and its onStartCommand called by hand.
        final UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        String link = (String) LoopbackApp.server.version.get("link");
        // Expected path: external storage plus /zhuzhu/download plus the link's last segment,
        // slash included; a link ending in /ma.apk gives .../zhuzhu/download/ma.apk.
        final File file = new File(Environment.getExternalStorageDirectory() + "/zhuzhu/download" + link.substring(link.lastIndexOf('/')));
        // stopSelf marks the download's end, so the file is read only after that.
        until(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("新版本安装包", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The install request is an ACTION_VIEW whose data path is the downloaded file.
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(file.getPath(), install.getData().getPath());

        // a file the server doesn't have is not offered for install
        final Intent missing = new Intent(start).putExtra("url", link + "-missing");
        final UpdateService failed = Robolectric.buildService(UpdateService.class, missing).create().get();
        failed.onStartCommand(missing, 0, 1);
        until(() -> shadowOf(failed).isStoppedBySelf());
        // A failed download stops the service without asking to install.
        assertNull(shadowOf(failed).getNextStartedActivity());

        // a forced update can't be put off: its cancel leaves the app
        LoopbackApp.server.version.put("force", true);
        final MainActivity forced = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waiting for a showing dialog other than the first one, so the new screen's own offer is
        // the one read.
        until(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        final Dialog forcedDialog = ShadowDialog.getLatestDialog();
        // On a forced offer the negative button finishes the screen.
        click(((AlertDialog) forcedDialog).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(forced.isFinishing());

        // a screen that closes before the version answer comes shows no dialog
        final CountDownLatch answered = new CountDownLatch(1);
        // The wrapper counts down the latch when the app asks for the version, then answers with
        // the same map; put returns the old endpoint, which is restored afterwards.
        Endpoint versions = LoopbackApp.server.endpoints.put("version/index", req -> {
            answered.countDown();
            return LoopbackApp.server.version;
        });
        // The screen is finished straight after setup, before its version answer can arrive.
        Robolectric.buildActivity(MainActivity.class).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Up to 5 s of real time for the request to reach the server.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        LoopbackApp.server.endpoints.put("version/index", versions);
        // Twenty rounds of 50 ms sleep and an idle give the answer time to be posted and handled
        // on the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest dialog is still the forced one, so the finished screen opened none.
        assertTrue(ShadowDialog.getLatestDialog() == forcedDialog);
    }

    @Test
    public void aTextQuestionGoesOutOverTheSocketAndTheWaitCountsDown() throws Exception {
        // A question on the server under uid "1", to be offered as a suggestion once 火锅 is typed.
        Question.add(LoopbackApp.server, "1", "1", "附近哪里有好吃的火锅", 23.13, 113.26, "广州");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = fragment(activity, HomeFragment.class);
        // The fix is handed straight to Home, as the location client would hand it.
        home.onLocationChanged(fix(23.1291, 113.2644));
        final TextView place = (TextView) activity.findViewById(R.id.tv_choose_destination);
        // Both the shown address and the server's stored latitude are polled; user.lat turning
        // non-zero means the app reported the fix to the server.
        until(() -> place.getText().length() > 0 && user.lat != 0);
        assertEquals(23.1291, user.lat, 1e-9);

        // an empty question is refused
        click(activity.findViewById(R.id.tv_home_send));
        // The waiting panel stays hidden after a send with an empty box.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_wait_time).getVisibility());

        EditText input = (EditText) activity.findViewById(R.id.et_input_content);
        input.setText("火锅");
        final DyRecyclerView suggestions = (DyRecyclerView) activity.findViewById(R.id.recycler_view_question);
        until(() -> suggestions.getVisibility() == View.VISIBLE);
        RecyclerView list = suggestions.getRecyclerView();
        // At least two rows are waited for because row 1 is the one clicked.
        until(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        // Measuring and laying the list out at 480x800 binds its rows, so the view holder below
        // exists.
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        // Picking a suggestion copies the question text into the input box.
        assertEquals("附近哪里有好吃的火锅", input.getText().toString());

        sendWithoutSpinning(activity);
        until(() -> !asked.isEmpty());
        JsonObject sent = asked.get(0);
        // contentType "1" is the text question; the frame carries the text and this user's uid.
        assertEquals("1", sent.get("contentType").getAsString());
        assertEquals("附近哪里有好吃的火锅", sent.get("content").getAsString());
        assertEquals(user.uid, sent.get("uid").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_wait_time).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_home_send_question).getVisibility());
        final TextView countdown = (TextView) activity.findViewById(R.id.tv_wait_answer_time);
        // A value under 60 shows the wait counter has started counting down.
        until(() -> Integer.parseInt(countdown.getText().toString()) < 60);

        // the same question from the same place again within 10 minutes is refused
        asked.clear();
        // The send panel was hidden by the first send; it is shown again so the click reaches the
        // send path.
        activity.findViewById(R.id.dialog_home_send_question).setVisibility(View.VISIBLE);
        sendWithoutSpinning(activity);
        // Frames reach the recorder on the server's side, so real time passes before checking that
        // none came.
        Thread.sleep(300);
        assertTrue(asked.isEmpty());
    }

    @Test
    public void choosingADestinationReturnsThePickedPlace() throws Exception {
        // Home's reverse geocode of its fix is the point the search looks around
        new GeocodeSearch(LoopbackApp.getGloablContext()).getFromLocationAsyn(
                new RegeocodeQuery(new LatLonPoint(23.13, 113.26), 200, GeocodeSearch.AMAP));
        Intent intent = new Intent(LoopbackApp.getGloablContext(), ChooseDestinationActivity.class);
        // The extras give the place shown on top, the city for the search and the starting point.
        intent.putExtra("destination", "广州市天河区附近");
        intent.putExtra("cityCode", "020");
        intent.putExtra("lat", 23.13);
        intent.putExtra("lng", 113.26);
        final ChooseDestinationActivity activity = Robolectric.buildActivity(ChooseDestinationActivity.class, intent).setup().get();
        assertEquals("广州市天河区附近", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_input_destination)).setText("咖啡");
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.recycler_view_destination)).getRecyclerView();
        // The keyword search must return at least 8 places before the rows are checked.
        until(() -> list.getAdapter().getItemCount() >= 8);
        list.measure(0, 0);
        // The taller 1600-pixel layout binds more rows than an 800-pixel one would.
        list.layout(0, 0, 480, 1600);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("咖啡(1)", ((TextView) row.findViewById(R.id.tv_building_name)).getText().toString());
        // Clicking a place returns it to the caller and finishes the screen.
        click(row);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("咖啡(1)", result.getStringExtra("name"));
        // name is the picked place's title and poi is the typed keyword.
        assertEquals("咖啡", result.getStringExtra("poi"));
        // The returned point is not the starting point, so the place's own coordinates come back.
        assertFalse(result.getDoubleExtra("lat", 0) == 23.13 && result.getDoubleExtra("lng", 0) == 113.26);
    }

    @Test
    public void theStartQuestionOfAnotherUserOpensAChatAsItsAnswerer() throws Exception {
        // A second account, so the start question comes from someone other than this test's user.
        User asker = LoopbackApp.server.addUser("1370000" + (int) (Math.random() * 9000 + 1000), "pw");
        final Question question = Question.add(LoopbackApp.server, asker.uid, "1", "这附近有停车场吗", 23.13, 113.26, "广州");
        // the user's own question is never offered
        Question.add(LoopbackApp.server, user.uid, "1", "我自己的问题", 23.13, 113.26, "广州");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With isFirst true, MainActivity asks for a start question and shows it in a dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("这附近有停车场吗",
                ((TextView) dialog.findViewById(R.id.tv_start_question_content)).getText().toString());

        // Taking the question closes the dialog and opens a chat with its asker.
        click(dialog.findViewById(R.id.rl_button_start_question));
        assertFalse(dialog.isShowing());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Activities are skipped until one whose class name ends in .ChatDetailActivity appears.
        while (chat != null && !chat.getComponent().getClassName().endsWith(".ChatDetailActivity")) {
            chat = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chat);
        // The asker is both the chat target and the askUserId, and the qid is passed on as a
        // string.
        assertEquals(asker.uid, chat.getStringExtra("targetId"));
        assertEquals(asker.uid, chat.getStringExtra("askUserId"));
        assertEquals(String.valueOf(question.qid), chat.getStringExtra("qid"));
    }

    @Test
    public void nearbyAnswersListAPageAndLoadTheNext() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Twelve questions 0.0001 degrees apart going north: the first, at 23.1301, is both
            // the first added and the nearest to the query point.
            Question.add(LoopbackApp.server, user.uid, "1", "附近的问题" + i, 23.13 + i * 0.0001, 113.26, "广州");
        }
        // Together with this one the server holds 13 questions, yet the list stops at 12, so the
        // Beijing one is left out.
        Question.add(LoopbackApp.server, user.uid, "1", "北京的问题", 39.90, 116.40, "北京");
        Intent intent = new Intent(LoopbackApp.getGloablContext(), AroundAnswerActivity.class);
        intent.putExtra("lat", 23.13);
        intent.putExtra("lng", 113.26);
        final AroundAnswerActivity activity = Robolectric.buildActivity(AroundAnswerActivity.class, intent).setup().get();
        until(() -> activity.findViewById(R.id.recycler_view_answer_around) != null);
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.recycler_view_answer_around)).getRecyclerView();
        // The adapter's own item count is polled until the first page of 10 is in.
        until(() -> list.getAdapter() != null && ((AroundAnswerAdapter) list.getAdapter()).getAdapterItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("附近的问题1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_my_question_title)).getText().toString());

        // Scrolling to the last row loads the next page, which holds the remaining 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> ((AroundAnswerAdapter) list.getAdapter()).getAdapterItemCount() == 12);
    }

    /** A press on the record button of the given length; the recorder stand-in writes in real time. */
    private static void hold(View button, long millis) throws Exception {
        // Both events use the same down time; the up event's time is down plus millis, so the
        // press lasts millis.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The thread sleeps for real time because the recording is written in real time, and the
        // looper is then advanced by the same amount.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        // Running what the release posted lets the state text and delete button update before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVoiceQuestionIsRecordedPlayedDeletedAndSentAfterItsUpload() throws Exception {
        // the device's player knows every recording as two seconds long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fix must reach the server before the voice flow, since the sent question carries a
        // location.
        fragment(activity, HomeFragment.class).onLocationChanged(fix(23.1301, 113.2654));
        until(() -> user.lat != 0);
        // the microphone refused in the prompt keeps the voice panel shut
        click(activity.findViewById(R.id.iv_send_voice));
        // Request code 3 with results that line up with the requested permissions: the third is
        // -1, PackageManager.PERMISSION_DENIED, and the others 0, PERMISSION_GRANTED.
        fragment(activity, HomeFragment.class).onRequestPermissionsResult(3,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, -1, 0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.ll_voice).getVisibility());
        // Once the microphone is granted at the application level, the next tap opens the voice
        // panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(activity.findViewById(R.id.iv_send_voice));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_voice).getVisibility());
        // the screen draws the volume lines once before the first press
        for (int id : new int[]{R.id.voice_view_left, R.id.voice_view_right}) {
            View lines = activity.findViewById(id);
            lines.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    lines.getWidth(), lines.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
        // The same button records on a long press and plays the recording on a short one.
        View record = activity.findViewById(R.id.iv_audio);
        TextView state = (TextView) activity.findViewById(R.id.tv_audio);
        View delete = activity.findViewById(R.id.iv_audio_delete);

        // too short a press keeps nothing
        hold(record, 300);
        // A 300 ms press keeps no recording, so the state text goes back to its idle text.
        assertEquals("按住说话", state.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());

        // A 1500 ms press keeps a recording, so the delete button appears.
        hold(record, 1500);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Successive short presses switch playback: playing, then stopped, then playing again.
        hold(record, 100);
        assertEquals("正在播放", state.getText().toString());
        hold(record, 100);
        assertEquals("点击播放", state.getText().toString());
        hold(record, 100);
        assertTrue(AudioManager.getInstance().isPlaying());
        hold(record, 100);
        File audioDir = new File(com.zz.microanswer.db.chat.helper.UserChatHelper.getInstance().getmChatFirendAudioPath());
        // Counting the audio files before deleting lets the test check that exactly one file is
        // removed.
        int files = audioDir.list().length;
        click(delete);
        assertEquals(View.GONE, delete.getVisibility());
        // Delete removes the recording's file and hides the button.
        assertEquals(files - 1, audioDir.list().length);

        hold(record, 1500);
        activity.findViewById(R.id.tv_home_send).performClick();
        // the waiting panel's endless turn starts once the upload is back: stop it before it runs
        final View spinner = activity.findViewById(R.id.iv_wait_time_bg);
        // Up to 2000 rounds run one looper task at a time, sleeping 10 ms when the looper is idle,
        // until the spinner gets its animation once the upload is back.
        for (int i = 0; i < 2000 && spinner.getAnimation() == null; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        spinner.clearAnimation();
        until(() -> !asked.isEmpty());
        JsonObject sent = asked.get(0);
        // contentType "3" marks a voice question; this 1500 ms press is reported as "1.0" seconds.
        assertEquals("3", sent.get("contentType").getAsString());
        assertEquals("1.0", sent.get("voiceSeconds").getAsString());
        String url = sent.get("reContent").getAsString();
        // reContent is the uploaded file's URL, and fetching it must return content.
        assertTrue(new java.net.URL(url).openConnection().getContentLength() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_wait_time).getVisibility());
        // The app keeps a local copy named by the URL's hashCode plus .mp3 in the chat audio
        // folder.
        assertTrue(new File(audioDir, url.hashCode() + ".mp3").exists());
    }

    @Test
    public void theFirstStartFetchesTheFriendsIntoTheContactsTable() throws Exception {
        User friend = LoopbackApp.server.addUser("1360000" + (int) (Math.random() * 9000 + 1000), "pw");
        friend.nick = "Zoe";
        // Friendship is set on both accounts before MainActivity starts its fetch.
        user.friends.add(friend.uid);
        friend.friends.add(user.uid);
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> UserContactHelper.getInstance().queryByASC().size() == 1);
        UserContactBean contact = UserContactHelper.getInstance().queryByASC().get(0);
        assertEquals(friend.uid, contact.getUid());
        assertEquals("Zoe", contact.getNick());
        // The contact's letter is the first letter of the nick "Zoe".
        assertEquals("Z", contact.getLetter());
    }

    @Test
    public void backOnceWarnsAndBackTwiceExits() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The first back press only shows the warning toast and keeps the screen.
        assertEquals("再按一次退出", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** A frame of the chat socket as a client writes it: 4-byte length counting itself, then JSON. */
    private static void frame(java.io.DataOutputStream out, User from, String json) throws Exception {
        // The JSON is parsed and the sender's uid and sid are added, so each frame identifies its
        // sender.
        JsonObject msg = new com.google.gson.JsonParser().parse(json).getAsJsonObject();
        msg.addProperty("uid", from.uid);
        msg.addProperty("sid", from.sid);
        byte[] payload = msg.toString().getBytes(StandardCharsets.UTF_8);
        // The length counts its own 4 bytes: a 20-byte JSON body is written as 24.
        out.writeInt(payload.length + 4);
        out.write(payload);
        out.flush();
    }

    @Test
    public void aMessageAndAFriendRequestLightTheirTabsRedDots() throws Exception {
        User other = LoopbackApp.server.addUser("1350000" + (int) (Math.random() * 9000 + 1000), "pw");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View messages = activity.findViewById(R.id.chat_msg_red_notify);
        final View contacts = activity.findViewById(R.id.chat_contacts_red_notify);
        assertEquals(View.GONE, messages.getVisibility());
        // The test opens its own connection to the server's chat port and speaks as the other
        // user.
        try (java.net.Socket socket = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(),
                LoopbackApp.server.chatPort())) {
            java.io.DataOutputStream out = new java.io.DataOutputStream(socket.getOutputStream());
            // The type 1 frame goes first, before any message is sent from this connection.
            frame(out, other, "{type:1,os:'android'}");
            // A type 3 frame addressed to this test's user should light the messages dot.
            frame(out, other, "{type:3,targetUserId:'" + user.uid + "',qid:'0',askUserId:'0',content:'你好',"
                    + "contentType:1,messageId:'" + other.uid + "_1'}");
            until(() -> messages.getVisibility() == View.VISIBLE);
            // A type 12 frame with applyContent, addressed to this user, should light the contacts
            // dot.
            frame(out, other, "{type:12,targetUserId:'" + user.uid + "',applyContent:'加个好友'}");
            until(() -> contacts.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aNearbyAnswererIsCountedAndTakingTheQuestionOpensTheChat() throws Exception {
        // The server's own handler is put back so it can pass the question on to the answerer.
        LoopbackApp.server.chatHandlers.put(7, serverAsks);
        User answerer = LoopbackApp.server.addUser("1340000" + (int) (Math.random() * 9000 + 1000), "pw");
        // The answerer sits 0.0001 degrees from the user's fix on each axis.
        answerer.lat = 23.1292;
        answerer.lng = 113.2645;
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(activity, HomeFragment.class).onLocationChanged(fix(23.1291, 113.2644));
        until(() -> user.lat != 0);
        try (java.net.Socket socket = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(),
                LoopbackApp.server.chatPort())) {
            // A 10 s read timeout makes readInt throw instead of blocking the test for ever.
            socket.setSoTimeout(10000);
            java.io.DataOutputStream out = new java.io.DataOutputStream(socket.getOutputStream());
            java.io.DataInputStream in = new java.io.DataInputStream(socket.getInputStream());
            frame(out, answerer, "{type:1,os:'android'}");
            ((EditText) activity.findViewById(R.id.et_input_content)).setText("这附近哪里能修车");
            sendWithoutSpinning(activity);
            JsonObject push;
            do {
                // Each frame's length includes its own 4 bytes, so the body is the length minus 4;
                // frames are read until one of type 8 arrives.
                byte[] payload = new byte[in.readInt() - 4];
                in.readFully(payload);
                push = new com.google.gson.JsonParser().parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
            } while (push.get("type").getAsInt() != 8);
            final TextView count = (TextView) activity.findViewById(R.id.tv_wait_answer_count);
            // The regex takes text around a whole number from 1 up with no leading zero: "1人"
            // matches and "0" does not, so at least one answerer is counted.
            until(() -> count.getText().toString().matches("\\D*[1-9]\\d*\\D*"));

            String qid = push.get("qid").getAsString();
            // A type 9 frame with the pushed qid, addressed to the asker.
            frame(out, answerer, "{type:9,qid:'" + qid + "',targetUserId:'" + user.uid + "',messageId:'"
                    + answerer.uid + "_1'}");
            // The waiting panel hides and a chat with the answerer opens for that qid.
            until(() -> activity.findViewById(R.id.rl_wait_time).getVisibility() == View.GONE);
            Intent chat = shadowOf(activity).getNextStartedActivity();
            while (chat != null && !chat.getComponent().getClassName().endsWith(".ChatDetailActivity")) {
                chat = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(chat);
            assertEquals(answerer.uid, chat.getStringExtra("targetId"));
            assertEquals(qid, chat.getStringExtra("qid"));
        }
    }

    @Test
    public void theFirstStartExplainsAsksForLocationAndThenGuides() throws Exception {
        // The false value brings up the intro dialog; the tv_know click writes true back.
        SPUtils.putBooleanShareData("isFirst", false);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog intro = ShadowDialog.getLatestDialog();
        click(intro.findViewById(R.id.tv_know));
        assertFalse(intro.isShowing());
        assertTrue(SPUtils.getBooleanShareData("isFirst", false));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // After the intro, the fine location permission is among those requested.
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, so every result is PERMISSION_GRANTED.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        View guide = activity.findViewById(R.id.iv_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide stays up after two taps and hides on the third.
        click(guide);
        click(guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        click(guide);
        assertEquals(View.GONE, guide.getVisibility());
    }

    /** Home after a fix at the given place, its address shown. */
    private MainActivity homeAt(double lat, double lng) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(activity, HomeFragment.class).onLocationChanged(fix(lat, lng));
        final TextView place = (TextView) activity.findViewById(R.id.tv_choose_destination);
        // The shown address contains the latitude printed with four decimals; Locale.US keeps a
        // dot as the separator, so 23.1211 is looked for as "23.1211".
        until(() -> place.getText().toString().contains(String.format(java.util.Locale.US, "%.4f", lat)));
        return activity;
    }

    /** The map moved as a pan moves it. */
    private static void pan(MainActivity activity, double lat, double lng) {
        ((com.amap.api.maps2d.MapView) activity.findViewById(R.id.map_home)).getMap().moveCamera(
                com.amap.api.maps2d.CameraUpdateFactory.changeLatLng(new com.amap.api.maps2d.model.LatLng(lat, lng)));
    }

    @Test
    public void panningTheMapPicksThePlaceTheQuestionIsSentFrom() throws Exception {
        // Each test uses its own point, so an address left from another test cannot satisfy the
        // poll.
        MainActivity activity = homeAt(23.1211, 113.2511);
        pan(activity, 23.1250, 113.2550);
        final TextView place = (TextView) activity.findViewById(R.id.tv_choose_destination);
        // The address follows the map centre after the pan.
        until(() -> place.getText().toString().contains("23.1250"));
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("这里哪家奶茶好喝");
        sendWithoutSpinning(activity);
        until(() -> !asked.isEmpty());
        JsonObject sent = asked.get(0);
        // the map works in screen pixels: the centre comes back within a few metres
        assertEquals(23.1250, sent.get("lat").getAsDouble(), 1e-4);
        assertEquals(113.2550, sent.get("lng").getAsDouble(), 1e-4);
        assertTrue(sent.get("address").getAsString().contains("23.1250"));
        // isPrivacy is "0" unless the privacy switch was turned on.
        assertEquals("0", sent.get("isPrivacy").getAsString());
    }

    @Test
    public void backToMyPlaceReturnsTheMapToTheFix() throws Exception {
        MainActivity activity = homeAt(23.1212, 113.2512);
        pan(activity, 23.1260, 113.2560);
        final TextView place = (TextView) activity.findViewById(R.id.tv_choose_destination);
        until(() -> place.getText().toString().contains("23.1260"));
        // The location button brings the map, and so the address, back to the fix.
        click(activity.findViewById(R.id.iv_location));
        until(() -> place.getText().toString().contains("23.1212"));
    }

    @Test
    public void aPrivateQuestionExplainsItselfOnceAndGoesOutMarked() throws Exception {
        MainActivity activity = homeAt(23.1213, 113.2513);
        // The first time the privacy switch is turned on it shows an explanation.
        click(activity.findViewById(R.id.ll_privacy));
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        click(explain.findViewById(R.id.tv_know));
        assertFalse(explain.isShowing());
        // off and on again: no second explanation
        click(activity.findViewById(R.id.ll_privacy));
        click(activity.findViewById(R.id.ll_privacy));
        // Turning it off and on again shows no new dialog; the latest one is still the first.
        assertEquals(explain, ShadowDialog.getLatestDialog());
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("有没有人一起拼车");
        sendWithoutSpinning(activity);
        until(() -> !asked.isEmpty());
        // The question goes out with isPrivacy "1".
        assertEquals("1", asked.get(0).get("isPrivacy").getAsString());
    }

    @Test
    public void anUnansweredQuestionTimesOutAndTheSendPanelComesBack() throws Exception {
        MainActivity activity = homeAt(23.1214, 113.2514);
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("附近有没有药店");
        sendWithoutSpinning(activity);
        until(() -> asked.size() == 1);
        // the countdown is a real one-second timer: skip ahead to its last 21 seconds, then to its end
        java.lang.reflect.Field time = HomeFragment.class.getDeclaredField("time");
        time.setAccessible(true);
        HomeFragment home = fragment(activity, HomeFragment.class);
        // With 21 seconds left, the app sends a second type 7 frame, one without content.
        time.setInt(home, 21);
        until(() -> asked.size() == 2);
        assertFalse(asked.get(1).has("content"));
        // At 1 second left the next tick ends the wait: the panel hides, the send panel returns
        // and a dialog is shown.
        time.setInt(home, 1);
        until(() -> activity.findViewById(R.id.rl_wait_time).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_home_send_question).getVisibility());
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        click(end.findViewById(R.id.tv_know));
        assertFalse(end.isShowing());
    }
}
