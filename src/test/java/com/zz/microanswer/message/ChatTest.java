/*
 * Drives the app under Robolectric as user A while a ChatPeer acts as user B over the loopback
 * chat socket of the stub server held by LoopbackApp. Before each test, connect registers two
 * fresh users, points the app's user record and chat database at A, starts the chat service and
 * logs B in. After each test, disconnect tears all of that down so no socket, login flag or DB
 * handle carries into the next one. Assertions cross both sides: the frames B receives, the rows
 * ChatDetailDaoHelper stores and what the lists show. Waits either poll B's frame queue while
 * idling the main looper, or hand a condition to until.
 */
package com.zz.microanswer.message;

import static com.zz.microanswer.Screens.click;
import static com.zz.microanswer.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zz.microanswer.DeviceMedia;
import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.common.SplashActivity;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.MessageFragment;
import com.zz.microanswer.core.message.SimpleImageActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.MaChatService;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.msgNotify.ChatMsgNotifyActivity;
import com.zz.microanswer.core.message.questionList.QuestionListActivity;
import com.zz.microanswer.core.user.login.LoginActivity;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.utils.eventbus.Event;

import net.yazeed44.imagepicker.model.ImageEntry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ChatConnection;
import stubserver.MaServer;
import stubserver.User;

/**
 * Chat between two users: the app logged in as A (its chat service on the replacement server's
 * socket), and B as a second client of the same protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Users registered on the stub server for each test: a is the account the app runs as, b the
     * one ChatPeer speaks for.
     */
    private User a;
    private User b;
    /**
     * B's socket client, opened in connect and closed in disconnect. Its frame queue is where A's
     * outgoing messages are read back.
     */
    private ChatPeer peer;

    @Before
    public void connect() throws Exception {
        MaServer server = LoopbackApp.server;
        // Stops at once when the server's chat port is not MaServer.APP_CHAT_PORT, the case the
        // message puts down to another JVM holding that port.
        assertEquals("another JVM holds the chat port", MaServer.APP_CHAT_PORT, server.chatPort());
        // The four-digit suffix is (int)(r * 9000 + 1000) with r in [0, 1), so 1000 to 9999. This
        // makes a clash with users added by earlier tests on the same shared server unlikely.
        a = server.addUser("1390000" + (int) (Math.random() * 9000 + 1000), "pw");
        b = server.addUser("1370000" + (int) (Math.random() * 9000 + 1000), "pw");
        // The nick that messagesAfterBSays waits to see in the list row, and that openChatWithB
        // passes as an extra.
        b.nick = "小B";
        // A's uid and sid are stored as the current user and A's chat database is opened before
        // the service starts, so the service comes up with A's credentials and tables in place.
        UserInforBean bean = new UserInforBean();
        bean.uid = a.uid;
        bean.sid = a.sid;
        UserDaoHelper.getInstance().updateUserInfor(bean);
        ChatDBHelper.getInstance().initChatDatabase(a.uid);

        // MainActivity's start of the chat service (started with ACTION_START and bound), run by the host.
        ChatManager.getInstance().startServer(RuntimeEnvironment.getApplication());
        // Nothing below runs until the service reports A logged in, so B never sends to an A that
        // is still offline.
        until(() -> ChatManager.getInstance().isLogin());

        // B connects as a second client of the same port. ChatPeer.send stamps B's uid and sid on
        // every frame.
        peer = new ChatPeer(server.chatPort(), b.uid, b.sid);
        // login sends a type-1 frame and returns the next type-5 frame within 10 s. A result of 0
        // is what the setup requires.
        assertEquals(0, peer.login().get("result").getAsInt());
    }

    @After
    public void disconnect() throws Exception {
        // Closing B's socket makes its daemon reader's next read throw, which ends that thread.
        peer.close();
        Application app = RuntimeEnvironment.getApplication();
        // Delivers ACTION_CLOSE to the chat service as a start command. The login flag is then
        // cleared by hand, so the next connect waits for a fresh login instead of seeing a stale
        // true.
        app.startService(new Intent(app, MaChatService.class).setAction(MaChatService.ACTION_CLOSE));
        ChatManager.getInstance().setLogin(false);
        ChatDBHelper.getInstance().closeDB();
    }

    /**
     * Opens the chat screen with B as the target and qid and askUserId "0", the same values
     * ChatPeer's frames carry. setup runs it through to resumed.
     */
    private ChatDetailActivity openChatWithB() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class);
        intent.putExtra("targetId", b.uid);
        intent.putExtra("qid", "0");
        intent.putExtra("askUserId", "0");
        intent.putExtra("nick", b.nick);
        return Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
    }

    /** The message list, once B's text has arrived and its row shows B's nick. */
    private RecyclerView messagesAfterBSays(String text) throws Exception {
        // MessageFragment is hosted in a bare BaseActivity and added with commitNow. The commit is
        // synchronous, so the list view exists for the lookup that follows.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_container, new MessageFragment()).commitNow();
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.msg_recycler_view);
        // B writes first, so A has no conversation with B until this message arrives.
        peer.text(a.uid, text);
        // a stranger: the row waits for friend/otherInfo's nick before the message is stored
        until(() -> rows().size() == 1 && list.findViewHolderForAdapterPosition(1) != null
                && "小B".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_chat_nick)).getText().toString()));
        return list;
    }

    /**
     * Types into the box and taps send, then idles the main looper so work the click posted there
     * has run before the caller checks rows or views.
     */
    private static void send(ChatDetailActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_detail_edit)).setText(text);
        chat.findViewById(R.id.tv_chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every stored chat row, across all conversations. Since A is a new user with its own
     * database, tests expect this to start empty.
     */
    @SuppressWarnings("unchecked")
    private static List<UserChatDetailBean> rows() {
        return (List<UserChatDetailBean>) ChatDetailDaoHelper.getInstance().findAll();
    }

    @Test
    public void aSendsATextWithAFaceAndBReceivesIt() throws Exception {
        ChatDetailActivity chat = openChatWithB();
        EditText edit = (EditText) chat.findViewById(R.id.chat_detail_edit);
        View sendButton = chat.findViewById(R.id.tv_chat_send);
        assertEquals(View.GONE, sendButton.getVisibility()); // nothing to send in an empty box
        edit.setText("你好");
        assertEquals(View.VISIBLE, sendButton.getVisibility());
        // Opens the face panel and advances the looper a simulated second, so the panel's first
        // fragment and its list exist before a face is picked.
        chat.findViewById(R.id.chat_detail_face).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView faces = ((DyRecyclerView) ChatFaceManager.getInstance().getChatFaceFragments().get(0).getView()).getRecyclerView();
        // Tapping the first face appends its code after the typed text, as the next assertion
        // shows.
        faces.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("你好[微笑]", edit.getText().toString());
        send(chat, edit.getText().toString());
        assertEquals(View.GONE, sendButton.getVisibility());

        // Frames of other types are skipped. The type-3 frame B gets carries A's uid under
        // targetUserId and the text with its face code unchanged.
        JsonObject got = peer.next(3);
        assertNotNull(got);
        assertEquals(a.uid, got.get("targetUserId").getAsString());
        assertEquals("你好[微笑]", got.get("content").getAsString());
        assertEquals(1, got.get("contentType").getAsInt());
        // A's own send is kept as the only stored row.
        assertEquals(1, rows().size());
        assertEquals("你好[微笑]", rows().get(0).getContent());
    }

    @Test
    public void bsTextLandsInTheDbAndTheListWithAnUnreadCount() throws Exception {
        RecyclerView list = messagesAfterBSays("在吗");
        // Two adapter items: the header plus B's conversation.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("在吗", rows().get(0).getContent());
        assertEquals(b.uid, rows().get(0).getTargetUserId());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("在吗", ((TextView) row.findViewById(R.id.item_chat_content)).getText().toString());
        // Unread count of 1 for the single message, since no chat with B is open on A's side.
        assertEquals("1", ((TextView) row.findViewById(R.id.item_chat_num)).getText().toString());
        // Non-null shows the server answered B's send within next's 10 s.
        assertNotNull(peer.next(5)); // the server's answer to B's send
    }

    @Test
    public void aPictureIsUploadedAndSentAndAnOfflineSendFailsUntilResent() throws Exception {
        ChatDetailActivity chat = openChatWithB();
        // A real 40x30 PNG in the cache directory, so the upload has bytes and the sent content
        // can be checked for those dimensions.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageEntry> picked = new ArrayList<>();
        picked.add(new ImageEntry(picture.getAbsolutePath()));
        // Enters the chat's send path as if the image picker had returned this one file.
        chat.onPickedSuccessfully(picked);

        JsonObject got = null;
        // Alternates idling the main looper, where work posted by the upload can run, with 50 ms
        // polls of B's queue. 200 rounds bound the polling to about 10 s.
        for (int i = 0; i < 200 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            got = peer.next(3, 50);
        }
        assertNotNull(got);
        assertEquals(2, got.get("contentType").getAsInt());
        // Picture content is four comma-separated fields: width, height, then two more, the first
        // of them a path under /files/. Here 40 and 30 match the bitmap made above.
        String[] parts = got.get("content").getAsString().split(",");
        assertEquals(4, parts.length);
        assertEquals("40", parts[0]);
        assertEquals("30", parts[1]);
        assertTrue(parts[2].contains("/files/"));

        // Clearing the active network makes the next send fail locally. online is kept so it can
        // be restored later.
        ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        send(chat, "离线了");
        UserChatDetailBean failed = rows().get(rows().size() - 1);
        assertEquals("离线了", failed.getContent());
        // -1 is the stored state this test expects for a failed send, and the row shows the fail
        // icon.
        assertEquals(-1, failed.getMsgState().intValue());
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        View failIcon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_send_fail);
        assertEquals(View.VISIBLE, failIcon.getVisibility());

        // With the network restored, tapping the icon resends the stored row. B gets the same text
        // and the icon hides again.
        shadowOf(cm).setActiveNetworkInfo(online);
        failIcon.performClick();
        got = peer.next(3);
        assertNotNull(got);
        assertEquals("离线了", got.get("content").getAsString());
        assertEquals(View.GONE, failIcon.getVisibility());
    }

    /**
     * A synthetic touch at x 10 and the given y. The voice tests use y 300 to stay on the button
     * and y 100 to slide above it. The event is recycled after dispatch, and the looper is idled
     * so handlers the touch posted have run.
     */
    private static void touch(View button, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        button.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVoiceHeldLongEnoughIsUploadedAndSentAndBsVoicePlaysAndClearsItsDot() throws Exception {
        // Grants RECORD_AUDIO in the shadow application, so the recording path sees the permission
        // as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatDetailActivity chat = openChatWithB();
        // Switches the input bar from the text box to the hold-to-talk button.
        chat.findViewById(R.id.chat_detail_voice_or_work).performClick();
        View hold = chat.findViewById(R.id.chat_detail_voice_but);
        touch(hold, MotionEvent.ACTION_DOWN, 300); // released at once: too short
        touch(hold, MotionEvent.ACTION_UP, 300);
        touch(hold, MotionEvent.ACTION_DOWN, 300); // slid up into the cancel zone
        // Held 1.1 s in real time before sliding up, so this take is dropped for the cancel move
        // rather than for being short. Neither take leaves a row.
        Thread.sleep(1100);
        touch(hold, MotionEvent.ACTION_MOVE, 100);
        touch(hold, MotionEvent.ACTION_UP, 100);
        assertEquals(0, rows().size());

        touch(hold, MotionEvent.ACTION_DOWN, 300);
        // A 1.1 s hold is long enough to send, and is reported to B as voiceSeconds "1".
        Thread.sleep(1100);
        touch(hold, MotionEvent.ACTION_UP, 300);
        JsonObject got = null;
        for (int i = 0; i < 200 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            got = peer.next(3, 50);
        }
        assertNotNull(got);
        assertEquals(3, got.get("contentType").getAsInt());
        assertEquals("1", got.get("voiceSeconds").getAsString());
        // For a voice, content is the uploaded file's URL.
        String url = got.get("content").getAsString();
        assertTrue(url.contains("/files/"));
        assertEquals(1, rows().size());

        // B answers with a voice: A downloads it, shows it unread, and a tap plays it
        peer.media(a.uid, 3, url, "1");
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        // The unread dot is looked up in the row's view, so the condition holds only once B's
        // voice row is bound. In the DB, row 1 is B's voice and row 0 is A's.
        until(() -> rows().size() == 2 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_audio_unread) != null);
        UserChatDetailBean received = rows().get(1);
        // A received voice is stored as a local file path whose file has bytes, so it was
        // downloaded.
        assertTrue(new File(received.getContent()).length() > 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.msg_audio_unread).getVisibility());

        // ShadowMediaPlayer needs media info registered for the data source before it will play
        // it. Here that is 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(received.getContent()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row.findViewById(R.id.chat_item_left_audio_layout).performClick();
        assertTrue(AudioManager.getInstance().isPlaying());
        assertEquals(View.GONE, row.findViewById(R.id.msg_audio_unread).getVisibility());
        // Playing stores msgState 0 for the row, alongside hiding the dot.
        assertEquals(0, rows().get(1).getMsgState().intValue());
        // Stops the shared AudioManager singleton so it is not left playing into the next test.
        AudioManager.getInstance().stopPlay();
    }

    @Test
    public void bsTextWhileNoScreenIsAliveNotifiesAndTheTapOpensTheMessageTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No activity has been built in this test, so the message arrives with only the chat
        // service running.
        peer.text(a.uid, "后台的消息");
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // the one besides the chat service's foreground notification, and the buzz
        until(() -> shadowOf(notices).size() == 2 && shadowOf(vibrator).getPattern() != null);

        // Keeps the last notification that has a content intent.
        Notification notice = null;
        for (Notification n : shadowOf(notices).getAllNotifications()) {
            notice = n.contentIntent != null ? n : notice;
        }
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // Splash runs and is given a simulated 3 s, after which it has started MainActivity with
        // msg 1 taken from the notice's intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("msg", -1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The red dot on the message tab shows in the main screen that was started.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_msg_red_notify).getVisibility());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.msg_recycler_view);
        // Row 1 again, since position 0 is the header.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("后台的消息", ((TextView) row.findViewById(R.id.item_chat_content)).getText().toString());
        // the home tab then hides the message page
        activity.findViewById(R.id.tab_0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message page is still attached but hidden after switching tabs.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageFragment && f.isHidden()));
    }

    @Test
    public void bsPictureShowsInTheChatAndATapOpensTheViewer() throws Exception {
        ChatDetailActivity chat = openChatWithB();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // B's picture is put on the server directly, which gives B a URL without an upload from
        // the app.
        String url = LoopbackApp.server.storeFile(png.toByteArray(), "b.png");
        // Empty voiceSeconds, since this is a picture.
        peer.media(a.uid, 2, url, "");
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        until(() -> rows().size() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_img) != null);
        // The stored content holds the URL among its comma-separated fields.
        assertTrue(rows().get(0).getContent().contains(url));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_img).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(SimpleImageActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the URL under path and shows a single page at index 0.
        assertEquals(url, open.getStringExtra("path"));
        SimpleImageActivity viewer = Robolectric.buildActivity(SimpleImageActivity.class, open).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.view_pager_simple);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theListsHeaderRowsOpenTheirScreensAndALongPressDeletesAConversation() throws Exception {
        RecyclerView list = messagesAfterBSays("删掉这段");
        // The list's context is the BaseActivity that messagesAfterBSays built, so started
        // activities are read from its shadow.
        BaseActivity host = (BaseActivity) list.getContext();

        View header = list.findViewHolderForAdapterPosition(0).itemView;
        header.findViewById(R.id.item_chat_waiting).performClick();
        // getNextStartedActivity consumes each intent, so the second check sees the second start
        // and not the first.
        assertEquals(QuestionListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.item_msg_notify).performClick();
        assertEquals(ChatMsgNotifyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ArrayList<View> confirm = new ArrayList<>();
        // The long press opens a confirm dialog. Its button is found by text within the dialog's
        // view tree.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "是的，删除", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After deletion only the header remains, B's rows are gone from the DB, and the
        // conversation entry for B with qid "0" no longer exists.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, rows().size());
        assertNull(ChatUserListDaoHelper.getInstance().query(b.uid, "0"));
    }

    @Test
    public void bsLinkOpensWebViewActivityAndALongPressCopiesTheText() throws Exception {
        ChatDetailActivity chat = openChatWithB();
        peer.text(a.uid, "看看 www.example.com 吧");
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_text) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView text = (TextView) row.findViewById(R.id.chat_item_left_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The span's onClick is called directly rather than through a touch on the text.
        links[0].onClick(text);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://www.example.com", open.getStringExtra("url"));

        row.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // A long press copies the whole message, not only the link.
        assertEquals("看看 www.example.com 吧", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aDroppedConnectionComesBackByTheServicesAlarm() throws Exception {
        // Closes the server side of A's connection, found by uid among the server's open
        // connections.
        for (ChatConnection connection : LoopbackApp.server.connections) {
            if (a.uid.equals(connection.uid)) {
                connection.close();
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // After the drop, the service schedules an alarm whose PendingIntent wraps a service
        // intent with ACTION_RECONNECT.
        until(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        Intent reconnect = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MaChatService.ACTION_RECONNECT, reconnect.getAction());
        app.startService(reconnect); // the alarm goes off

        peer.text(a.uid, "又连上了");
        // B's message landing in A's DB shows the reconnected service logged in again.
        until(() -> rows().size() == 1 && "又连上了".equals(rows().get(0).getContent()));
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndSent() throws Exception {
        // Registers DeviceMedia under MediaStore.AUTHORITY before the chat opens, so the app's
        // MediaStore queries reach it.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        ChatDetailActivity chat = openChatWithB();
        chat.findViewById(R.id.send_msg_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra("output");
        // The camera intent's output extra names the file the app expects. A 60x20 JPEG is written
        // there, then RESULT_OK is returned as a camera app would.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);

        JsonObject got = null;
        for (int i = 0; i < 200 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            got = peer.next(3, 50);
        }
        assertNotNull(got);
        assertEquals(2, got.get("contentType").getAsInt());
        // The content starts with the photo's width and height.
        assertTrue(got.get("content").getAsString().startsWith("60,20,"));
    }

    @Test
    public void aSecondLoginOfAElsewhereLogsTheAppOut() throws Exception {
        a.sid = MaServer.randomHex(16); // A signed in again on another device: a new session
        try (ChatPeer elsewhere = new ChatPeer(LoopbackApp.server.chatPort(), a.uid, a.sid)) {
            // The second client logs in under A's uid with the new sid.
            assertEquals(0, elsewhere.login().get("result").getAsInt());
            // The app's reaction shows here only as a sticky Event with what 12292 from
            // main_activity.
            until(() -> {
                Event event = EventBus.getDefault().getStickyEvent(Event.class);
                return event != null && event.what == 12292 && "main_activity".equals(event.eventSource);
            });
            // the main screen takes the sticky event: its dialog's button opens one login screen
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ui_alert_positive));
            int logins = 0;
            // Drains every started intent and counts login screens, so a second start of
            // LoginActivity fails the assertion.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                logins += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
            }
            assertEquals(1, logins);
        } finally {
            // Removed even when an assertion fails, because the sticky event would otherwise stay
            // in the default EventBus for later MainActivity instances.
            EventBus.getDefault().removeStickyEvent(Event.class);
        }
    }

    @Test
    public void aStrangersFirstPictureKeepsItsSizeInTheDbWhileTheChatShowsIt() throws Exception {
        ChatDetailActivity chat = openChatWithB();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = LoopbackApp.server.storeFile(png.toByteArray(), "s.png");
        peer.media(a.uid, 2, url, "");
        // stored once friend/otherInfo has answered, after the open chat has shown it
        until(() -> rows().size() == 1);
        // Finished before reopening, so a new activity reads the stored rows.
        chat.finish();

        ChatDetailActivity reopened = openChatWithB(); // reads its rows from the DB
        // Fetches B's conversation with qid "0" and takes its first row.
        UserChatDetailBean stored = (UserChatDetailBean) ChatDetailDaoHelper.getInstance().queryOrderBy("1", b.uid, "0").getFirst();
        assertEquals("0,0," + url + "," + url, stored.getContent()); // w,h as the server knows them (none for a stored file)
        // A holder at position 0 shows the reopened chat rendered the stored row.
        assertNotNull(((RecyclerView) reopened.findViewById(R.id.chat_detail_recycler_view)).findViewHolderForAdapterPosition(0));
    }

    @Test
    public void aVoiceRecordedOfflineFailsAndATapOnTheIconUploadsAndSendsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatDetailActivity chat = openChatWithB();
        ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is cleared before recording, so the voice fails at once: its row stores -1
        // and the fail icon shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        chat.findViewById(R.id.chat_detail_voice_or_work).performClick();
        View hold = chat.findViewById(R.id.chat_detail_voice_but);
        touch(hold, MotionEvent.ACTION_DOWN, 300);
        Thread.sleep(1100);
        touch(hold, MotionEvent.ACTION_UP, 300);
        assertEquals(-1, rows().get(0).getMsgState().intValue());
        View failIcon = ((RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_send_fail);
        assertEquals(View.VISIBLE, failIcon.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the tap runs the upload and then the send. The loop idles the
        // looper between 50 ms polls, as in the picture test.
        failIcon.performClick();
        JsonObject got = null;
        for (int i = 0; i < 200 && got == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            got = peer.next(3, 50);
        }
        assertNotNull(got);
        assertEquals(3, got.get("contentType").getAsInt());
        assertTrue(got.get("content").getAsString().contains("/files/"));
        assertEquals(View.GONE, failIcon.getVisibility());
    }

    @Test
    public void theChatServiceReconnectsWhenTheNetworkComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The broadcast carries the loss of the network to the app's receivers.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits until the server holds no connection for A's uid.
        until(() -> {
            for (ChatConnection connection : LoopbackApp.server.connections) {
                if (a.uid.equals(connection.uid)) {
                    return false;
                }
            }
            return true;
        });
        Thread.sleep(300); // the network comes back a moment later: the old reader thread has seen its socket close

        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The same broadcast with the network restored. The wait ends once the server holds a
        // connection for A again.
        until(() -> LoopbackApp.server.connections.stream().anyMatch(c -> a.uid.equals(c.uid)));
        peer.text(a.uid, "网络回来了");
        // B's message being stored shows the new connection is logged in.
        until(() -> rows().size() == 1 && "网络回来了".equals(rows().get(0).getContent()));
    }
}
