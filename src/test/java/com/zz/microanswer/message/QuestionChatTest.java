/*
 * Runs the app's question-and-answer chat end to end under Robolectric. The app's own user logs in
 * through ChatManager's socket service. Every other user is a Peer with its own loopback socket to
 * LoopbackApp.server's chat port, sending and reading the same length-prefixed JSON frames. Each
 * test adds users to the server and has peers ask, answer or send frames, then builds the app's
 * screens and checks their views, the local chat database, the "sp_qids" preference set and the
 * server's own records. login runs before each test so the chat database and service belong to the
 * fresh user, and logout tears all of that down. Waiting goes through Peer.await, which idles the
 * main looper between polls, or through Screens.until.
 */
package com.zz.microanswer.message;

import static com.zz.microanswer.Screens.loadMore;
import static com.zz.microanswer.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.home.ChooseDestinationActivity;
import com.zz.microanswer.core.home.HomeFragment;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.MerchatBean;
import com.zz.microanswer.core.message.MessageFragment;
import com.zz.microanswer.core.message.MessageNetManager;
import com.zz.microanswer.core.message.MultiUserAnswerActivity;
import com.zz.microanswer.core.message.QuestionPrivacyBean;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.MaChatService;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.dynamic.QuestionDynamicFragment;
import com.zz.microanswer.core.message.item.LocationAdapter;
import com.zz.microanswer.core.message.locationOrMerchant.LocationActivity;
import com.zz.microanswer.core.message.msgNotify.ChatMsgNotifyActivity;
import com.zz.microanswer.core.message.questionList.QuestionListActivity;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.bean.MsgNoticeBean;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.Merchants;
import stubserver.Question;
import stubserver.QuestionChatEndpoints;
import stubserver.User;
import stubserver.UserPageEndpoints;

/**
 * Questions over chat: the app's user on the app's own socket (MaChatService), the other user on a test
 * client that frames JSON the same way (4-byte big-endian length counting itself + UTF-8 JSON).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionChatTest {

    private static final double LAT = 30.66, LNG = 104.06;  // a place no other test class uses: their users may still be connected

    /**
     * The app's user for the current test, created afresh by login, which also sets its position
     * to LAT/LNG.
     */
    private User me;
    /**
     * Every peer made by peer() in the current test; logout closes each one's socket.
     */
    private final List<Peer> peers = new ArrayList<>();

    /** The other user: logged in on its own socket; frames read on a thread into a queue. */
    private static class Peer {
        final User user;
        final Socket socket;
        final DataOutputStream out;
        /**
         * Filled only by the reader thread and drained only by await. A frame that await skips is
         * taken off the queue and lost for later awaits.
         */
        final LinkedBlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();

        /**
         * Connects, starts the reader, then logs in. The reader must be running before the login
         * reply is awaited, because await only looks at the queue. A refused login fails the test
         * from inside the constructor.
         */
        Peer(User user) throws Exception {
            this.user = user;
            socket = new Socket(InetAddress.getLoopbackAddress(), LoopbackApp.server.chatPort());
            out = new DataOutputStream(socket.getOutputStream());
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        // The length prefix counts its own 4 bytes, so 4 is taken off. For
                        // example, a 10-byte JSON payload arrives as the int 14 followed by 10
                        // bytes. send writes the same shape.
                        byte[] payload = new byte[in.readInt() - 4];
                        in.readFully(payload);
                        // Each payload is decoded as UTF-8 and parsed into one JSON object, in
                        // arrival order.
                        frames.add(new JsonParser().parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
                    }
                } catch (IOException closed) {
                    // socket closed
                }
            });
            // A daemon thread, so a reader still blocked on an open socket does not keep the JVM
            // alive.
            reader.setDaemon(true);
            reader.start();
            // The login frame is type 1 and carries the uid and sid from frame() plus the client
            // fields the server reads.
            JsonObject login = frame(1);
            login.addProperty("os", "android");
            login.addProperty("appVersion", "1.0");
            send(login);
            // The login is answered by a type-5 frame whose messageType is 1; a result of 0 means
            // the login was accepted.
            assertEquals(0, await(5, 1).get("result").getAsInt());
        }

        /**
         * Every frame this peer sends starts from this one, so each carries its type and the
         * peer's uid and sid.
         */
        JsonObject frame(int type) {
            JsonObject msg = new JsonObject();
            msg.addProperty("type", type);
            msg.addProperty("uid", user.uid);
            msg.addProperty("sid", user.sid);
            return msg;
        }

        /**
         * Frames the payload as a 4-byte length covering prefix plus payload, then the UTF-8 JSON,
         * and flushes at once so the server sees the whole frame.
         */
        void send(JsonObject msg) throws IOException {
            byte[] payload = msg.toString().getBytes(StandardCharsets.UTF_8);
            // Holding the lock over the int, the bytes and the flush keeps each frame's prefix and
            // payload together if two threads send.
            synchronized (out) {
                out.writeInt(payload.length + 4);
                out.write(payload);
                out.flush();
            }
        }

        /** The next frame of type (and, for replies, messageType), skipping others; the app runs meanwhile. */
        JsonObject await(int type, int messageType) throws Exception {
            // At most 200 rounds of up to 50 ms each, so a missing frame fails after roughly ten
            // seconds.
            for (int i = 0; i < 200; i++) {
                // Idling the main looper each round lets the app's main-thread work run, such as
                // handling its own socket frames and updating screens, while the peer waits.
                shadowOf(Looper.getMainLooper()).idle();
                JsonObject msg = frames.poll(50, TimeUnit.MILLISECONDS);
                // For type 5 the messageType must match too; every other type matches on type
                // alone. Frames that do not match are dropped.
                if (msg != null && msg.get("type").getAsInt() == type
                        && (type != 5 || msg.get("messageType").getAsInt() == messageType)) {
                    return msg;
                }
            }
            // fail throws, so the return below it is never reached.
            fail("no frame of type " + type);
            return null;
        }

        /**
         * Sends a text question (type 7, contentType "1") from the given position and returns the
         * frame as sent.
         */
        JsonObject ask(String text, double lat, double lng, String isPrivacy) throws IOException {
            JsonObject msg = frame(7);
            msg.addProperty("contentType", "1");
            msg.addProperty("content", text);
            // uid plus nanoTime gives each question from this peer its own messageId.
            msg.addProperty("messageId", user.uid + "_" + System.nanoTime());
            // Latitude and longitude go out as strings, not numbers.
            msg.addProperty("lat", String.valueOf(lat));
            msg.addProperty("lng", String.valueOf(lng));
            msg.addProperty("address", "北京路");
            // The privacy test sends "1" for its anonymous question and "0" for the open one; the
            // server then refuses privacy changes on the "1" question.
            msg.addProperty("isPrivacy", isPrivacy);
            send(msg);
            return msg;
        }

        /**
         * Closing the socket makes the reader's blocking read throw IOException, which ends that
         * thread.
         */
        void close() throws IOException {
            socket.close();
        }
    }

    /**
     * Creates a server user at the given position with a random phone number from 13900001000 to
     * 13900009999, then connects and logs it in as a Peer.
     */
    private Peer peer(double lat, double lng) throws Exception {
        User user = LoopbackApp.server.addUser("1390000" + (int) (Math.random() * 9000 + 1000), "pw");
        // The nick is shown by the app's rows. Tests compare those rows against it.
        user.nick = "用户" + user.uid;
        user.lat = lat;
        user.lng = lng;
        Peer peer = new Peer(user);
        // Registered only after the login succeeds.
        peers.add(peer);
        return peer;
    }

    @Before
    public void login() throws Exception {
        // The app's user takes its number from the 1380000 range, so it never shares a number with
        // a peer.
        me = LoopbackApp.server.addUser("1380000" + (int) (Math.random() * 9000 + 1000), "pw");
        me.lat = LAT;
        me.lng = LNG;
        // Storing the uid and sid as the logged-in user's info lets the app's managers find the
        // credentials they send with.
        UserInforBean bean = new UserInforBean();
        bean.uid = me.uid;
        bean.sid = me.sid;
        UserDaoHelper.getInstance().updateUserInfor(bean);
        // The chat database is opened for this uid before the service starts, so frames that
        // arrive at once are stored under the new user.
        ChatDBHelper.getInstance().initChatDatabase(me.uid);
        // the host's service, as MainActivity starts it; login state may be left by another class
        ChatManager.getInstance().setLogin(false);
        UserStatusManager.getInstance().setAtQuestionListActivity(false);  // a list screen left alive by a test before
        // The login flag was cleared just above, so the until below passes only once this user's
        // login on the new service is reported.
        ChatManager.getInstance().startServer(RuntimeEnvironment.getApplication());
        until(() -> ChatManager.getInstance().isLogin());
    }

    @After
    public void logout() throws Exception {
        // Closing the peers ends their reader threads and their sessions on the server.
        for (Peer peer : peers) {
            peer.close();
        }
        // The close action is delivered to MaChatService as a start intent carrying that action.
        RuntimeEnvironment.getApplication().startService(
                new Intent(RuntimeEnvironment.getApplication(), MaChatService.class).setAction(MaChatService.ACTION_CLOSE));
        // Cleared again so the next login waits for its own login and not this one.
        ChatManager.getInstance().setLogin(false);
        // Closed after the service is told to close, so the next test's initChatDatabase opens a
        // database for its own user.
        ChatDBHelper.getInstance().closeDB();
    }

    /**
     * Two near peers ask, and a far peer must receive nothing. The app's question list shows both
     * questions. With one question already closed on the server, both cards are tapped: only the
     * open one opens a chat, and one card is left.
     */
    @Test
    public void aNearbyQuestionIsListedAndAnswered() throws Exception {
        Peer asker = peer(30.661, 104.061);
        // (39.90, 116.40) is far from LAT/LNG, while the other peers stand about 0.001 to 0.002
        // degrees away.
        Peer far = peer(39.90, 116.40);
        asker.ask("附近有咖啡馆吗", 30.661, 104.061, "0");
        // The asker's type-11 frame carries the qid and sendUserCount. The count is 1: the far
        // peer is not reached, and the late peer has not connected yet.
        JsonObject count = asker.await(11, 0);
        assertEquals(1, count.get("sendUserCount").getAsInt());
        final String qid = count.get("qid").getAsString();
        Peer late = peer(30.662, 104.062);
        late.ask("附近有药店吗", 30.662, 104.062, "0");
        final String lateQid = late.await(11, 0).get("qid").getAsString();
        // Both qids appearing in the "sp_qids" preference set shows the app has received both
        // questions before the list screen is built.
        until(() -> {
            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            return qids != null && qids.contains(qid) && qids.contains(lateQid);
        });
        // far never awaited anything, so any frame pushed to it would still be in its queue.
        assertTrue(far.frames.isEmpty());

        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.comman_recycler_view)).getRecyclerView();
        // The adapter fills after loading, so the test waits until both rows are bound with their
        // text views.
        until(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_question_text_content) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View lateRow = list.findViewHolderForAdapterPosition(1).itemView;
        // The test does not fix the row order, so the two views are swapped if position 0 is not
        // the first question.
        if (!((TextView) row.findViewById(R.id.item_question_text_content)).getText().toString().contains("附近有咖啡馆吗")) {
            row = lateRow;
            lateRow = list.findViewHolderForAdapterPosition(0).itemView;
        }
        assertTrue(((TextView) row.findViewById(R.id.item_question_text_content)).getText().toString().contains("附近有咖啡馆吗"));

        // the other question has run out on the server: both cards are tapped before either reply, and each
        // card takes only its own reply
        LoopbackApp.server.questions.stream().filter(q -> String.valueOf(q.qid).equals(lateQid)).forEach(q -> q.status = 1);
        lateRow.findViewById(R.id.item_question_text_answer).performClick();
        row.findViewById(R.id.item_question_text_answer).performClick();
        // Only the open question reaches its asker, as a type-9 frame naming the app's user and
        // carrying the question's text.
        JsonObject joined = asker.await(9, 0);
        assertEquals(me.uid, joined.get("targetUserId").getAsString());
        assertEquals("附近有咖啡馆吗", joined.get("content").getAsString());
        until(() -> ChatUserListDaoHelper.getInstance().query(asker.user.uid, qid) != null);
        // Exactly one screen starts: the chat with this asker for this qid. The card whose
        // question had closed starts nothing.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zz.microanswer.core.message.ChatDetailActivity", chat.getComponent().getClassName());
        assertEquals(asker.user.uid, chat.getStringExtra("targetId"));
        assertEquals(qid, chat.getStringExtra("qid"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The closed question's card is gone, leaving one.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * The app's user asks, and a near peer takes the question. The app stores the chat row and its
     * messages, and a second take is refused. Accepting from the chat screen marks the row waiting
     * (-1) and then open (1) once the server replies.
     */
    @Test
    public void anAnswererReachesTheAskerWhoAccepts() throws Exception {
        Peer answerer = peer(30.661, 104.061);
        // sendQuestionMsg builds the question frame from the text, position and address. The
        // nearby peer gets it as a type-8 frame carrying the qid.
        ChatManager.getInstance().sendMsgToServer(MsgGenerater.sendQuestionMsg("", "哪里能停车", "1",
                String.valueOf(LAT), String.valueOf(LNG), "北京路", "", 0).toString());
        final String qid = answerer.await(8, 0).get("qid").getAsString();

        JsonObject take = answerer.frame(9);
        take.addProperty("qid", qid);
        take.addProperty("targetUserId", me.uid);
        take.addProperty("messageId", answerer.user.uid + "_1");
        answerer.send(take);
        // A type-9 frame is answered by a type-5 frame whose messageType is 9; result 0 means the
        // take was accepted.
        assertEquals(0, answerer.await(5, 9).get("result").getAsInt());
        until(() -> ChatUserListDaoHelper.getInstance().query(answerer.user.uid, qid) != null);
        ChatListBean row = ChatUserListDaoHelper.getInstance().query(answerer.user.uid, qid);
        // The answerer's chat row is stored with type 4. The row found under 5 and this qid counts
        // one answer.
        assertEquals(4, row.getType().intValue());
        assertEquals(1, ChatUserListDaoHelper.getInstance().query(5, qid).getAnswerNum().intValue());
        // At least one message is stored for this answerer and question.
        assertTrue(ChatDetailDaoHelper.getInstance().queryOrderBy("20", answerer.user.uid, qid).size() > 0);

        // The very same frame, same messageId included, is sent again; the server answers result 1
        // with its refusal message.
        answerer.send(take);
        JsonObject again = answerer.await(5, 9);
        assertEquals(1, again.get("result").getAsInt());
        assertEquals("你已经回答过这个问题", again.get("message").getAsString());

        // the asker's accept button in the chat: the row waits (-1) for the server's reply
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtra("targetId", answerer.user.uid).putExtra("qid", qid).putExtra("askUserId", me.uid);
        // askUserId equals the app's user, so the screen opens as the asker's side of a question
        // chat, where the accept button shows.
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, open).setup().get();
        View accept = chat.findViewById(R.id.question_thumb_but);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        ArrayList<View> sure = new ArrayList<>();
        // The confirm button is found by its text in the latest dialog's view tree.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(sure, chat.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // Right after confirming, canChat is -1 in the local row, before any reply has come in.
        assertEquals(-1, ChatUserListDaoHelper.getInstance().query(answerer.user.uid, qid).getCanChat().intValue());
        // The answerer is told by a type-10 frame that names the app's user and carries
        // questionStatus 1.
        JsonObject closed = answerer.await(10, 0);
        assertEquals(me.uid, closed.get("targetUserId").getAsString());
        assertEquals(1, closed.get("questionStatus").getAsInt());
        // canChat becomes 1 only after the app handles the server's reply.
        until(() -> ChatUserListDaoHelper.getInstance().query(answerer.user.uid, qid).getCanChat() == 1);
    }

    /**
     * Starts one request with the given callback. This lets call() wrap any MessageNetManager
     * method as a lambda.
     */
    private interface Request {
        void send(NetResultCallback callback);
    }

    /** One request through the app's request manager, and its reply. */
    /** The plain (no question) chat with a friend, as the contacts list opens it. */
    private static ChatDetailActivity chatWith(Peer friend) {
        // qid and askUserId of "0" open a plain chat rather than a question chat. The nick is
        // passed as the contacts list passes it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class);
        open.putExtra("targetId", friend.user.uid);
        open.putExtra("qid", "0");
        open.putExtra("askUserId", "0");
        open.putExtra("nick", friend.user.nick);
        return Robolectric.buildActivity(ChatDetailActivity.class, open).setup().get();
    }

    /**
     * Starts the request, waits with until for the first reply and returns it. A failure callback
     * fails the test at once.
     */
    private static ResultBean call(Request request) throws Exception {
        // Written from the anonymous callback, so it must be effectively final. Only its first
        // element is ever read.
        final List<ResultBean> results = new ArrayList<>();
        request.send(new NetResultCallback() {
            @Override
            public void onResult(ResultBean result) {
                results.add(result);
            }

            @Override
            public void onFailure(int tag) {
                fail("request " + tag + " failed");
            }
        });
        until(() -> !results.isEmpty());
        return results.get(0);
    }

    /**
     * The app's user answers an open question and an anonymous one. Privacy is then set and read
     * over HTTP requests. The server refuses changes on the anonymous question, and from a user
     * outside the chat.
     */
    @Test
    public void privacyIsTheChatMembersOwnAndFixedForAPrivateQuestion() throws Exception {
        Peer open = peer(30.661, 104.061);
        Peer anonymous = peer(30.661, 104.061);
        // Both questions are asked from exactly LAT/LNG, so only the app's user, placed there, is
        // close enough to receive them.
        open.ask("公开的问题", LAT, LNG, "0");
        final String openQid = open.await(11, 0).get("qid").getAsString();
        anonymous.ask("匿名的问题", LAT, LNG, "1");
        final String privateQid = anonymous.await(11, 0).get("qid").getAsString();
        // answerQuestionToService sends the app user's take of each question. Each asker's type-9
        // frame confirms that take reached it before privacy is touched.
        ChatManager.getInstance().sendMsgToServer(MsgGenerater.answerQuestionToService(open.user.uid, openQid));
        ChatManager.getInstance().sendMsgToServer(MsgGenerater.answerQuestionToService(anonymous.user.uid, privateQid));
        open.await(9, 0);
        anonymous.await(9, 0);

        // Setting 1 for the open question's chat shows up as isAPrivacy 1 on reading back, while
        // isQPrivacy stays 0.
        ResultBean set = call(r -> MessageNetManager.setQuestionPrivacy(r, openQid, open.user.uid, 1));
        assertEquals(0, set.getResultCode());
        QuestionPrivacyBean privacy = (QuestionPrivacyBean) call(r -> MessageNetManager.getQuestionPrivacy(r, openQid, open.user.uid)).getData();
        assertEquals(1, privacy.isAPrivacy);
        assertEquals(0, privacy.isQPrivacy);
        // The question asked with isPrivacy "1" refuses any change, and the server explains why in
        // its message.
        assertEquals("匿名提问，不能修改隐私设置",
                call(r -> MessageNetManager.setQuestionPrivacy(r, privateQid, anonymous.user.uid, 0)).getMessage());
        // The anonymous peer never joined the open question's chat, so the server refuses its
        // change there.
        assertEquals("你不在这个问题的对话中",
                call(r -> MessageNetManager.setQuestionPrivacy(r, openQid, anonymous.user.uid, 1)).getMessage());
    }

    /**
     * Merchant search near the server's merchants returns a page of five, and a keyword narrows it
     * to one. A notice added on the server lights the message tab's badge. Opening the notices
     * clears the badge, lists the notice in the right tab, and leaves the server with nothing new.
     */
    @Test
    public void merchantsAreFoundNearAPlaceAndNoticesAreListed() throws Exception {
        // the server's merchants are in Guangzhou
        MerchatBean near = (MerchatBean) call(r -> MessageNetManager.loadMerchantData(r, 23.13, 113.26, 1, null)).getData();
        assertEquals("老城茶餐厅", near.merchants.get(0).merchantName);
        assertEquals(5, near.merchants.size());
        // The keyword narrows the same search to one merchant, whose id is "102".
        MerchatBean found = (MerchatBean) call(r -> MessageNetManager.loadMerchantData(r, 23.13, 113.26, 1, "咖啡")).getData();
        assertEquals(1, found.merchants.size());
        assertEquals("102", found.merchants.get(0).merchantId);

        Peer other = peer(LAT, LNG);
        other.ask("有人吗", LAT, LNG, "0");
        int qid = other.await(11, 0).get("qid").getAsInt();
        // The notice goes from the other peer to the app's user with type 1 and points at the
        // peer's question.
        QuestionChatEndpoints.addNotice(LoopbackApp.server, me.uid, other.user.uid, 1, "谢谢你的回答", qid, "7", "7", "");
        // the message tab marks the notices row; opening the notices clears it
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the polling
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_container, new MessageFragment()).commitNow();
        until(() -> host.findViewById(R.id.item_msg_num) != null
                && host.findViewById(R.id.item_msg_num).getVisibility() == View.VISIBLE);
        host.findViewById(R.id.item_msg_notify).performClick();
        assertEquals(View.GONE, host.findViewById(R.id.item_msg_num).getVisibility());
        // The notices screen is built from the intent the tap on the host started.
        ChatMsgNotifyActivity notices = Robolectric.buildActivity(ChatMsgNotifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TabLayout tabs = (TabLayout) notices.findViewById(R.id.msg_nofity_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("感谢", tabs.getTabAt(2).getText());
        final List<RecyclerView> pages = new ArrayList<>();
        // Only QuestionDynamicFragment pages whose "type" argument is 1 are kept. The notice added
        // above has type 1, so it shows on the first such page.
        for (Fragment page : notices.getSupportFragmentManager().getFragments()) {
            if (page instanceof QuestionDynamicFragment && page.getArguments().getInt("type") == 1) {
                pages.add(((DyRecyclerView) page.getView().findViewById(R.id.comman_recycler_view)).getRecyclerView());
            }
        }
        until(() -> pages.get(0).findViewHolderForAdapterPosition(0) != null
                && pages.get(0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dynamic_sub_content) != null);
        View row = pages.get(0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("谢谢你的回答", ((TextView) row.findViewById(R.id.item_dynamic_sub_content)).getText().toString());
        assertEquals(other.user.nick, ((TextView) row.findViewById(R.id.item_dynamic_nick)).getText().toString());
        // After the notices have been opened, the server reports hasNew as 0.
        assertEquals(0, ((MsgNoticeBean) call(r -> MessageNetManager.loadMsgNotice(r)).getData()).hasNew);
    }

    /**
     * A place is sent from the chat through the place picker. The map is shot into an image file,
     * and the friend gets it as a contentType-4 frame. A place the friend sends back opens the
     * map, and a walking route is drawn to that place.
     */
    @Test
    public void aPlaceGoesOutAsTheMapsShotAndTheReceiverWalksToIt() throws Exception {
        Peer friend = peer(LAT, LNG);
        ChatDetailActivity chat = chatWith(friend);
        // Idling after opening the add panel lets it finish showing before its location button is
        // tapped.
        chat.findViewById(R.id.chat_detail_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.send_msg_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The place picker is asked for with type 2; the merchant picker in another test gets 3.
        assertEquals(2, pick.intent.getIntExtra("type", 0));

        // the fix centres the map and lists the places around it
        LocationActivity place = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
        // The fix is fed straight into the screen's location callback, standing at the same point
        // as the app's user.
        place.onLocationChanged(fix(LAT, LNG));
        final RecyclerView pois = ((DyRecyclerView) place.findViewById(R.id.location_list)).getRecyclerView();
        // More than two rows means the places around the fix have been listed.
        until(() -> pois.getAdapter().getItemCount() > 2);
        place.findViewById(R.id.tv_navigation).performClick();
        // the shot is taken when the map next draws
        View screen = place.getWindow().getDecorView();
        // Drawing the decor view into a bitmap is the next draw that takes the map shot; the
        // screen finishes only after it.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        until(() -> place.isFinishing());
        Intent shot = shadowOf(place).getResultIntent();
        // The result's "image" extra names the shot file, and it must not be empty.
        assertTrue(new File(shot.getStringExtra("image")).length() > 0);

        // Handing the picker's result back to the chat makes it send the place.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shot);
        JsonObject sent = friend.await(3, 0);
        assertEquals(4, sent.get("contentType").getAsInt());
        // The content is comma-separated: longitude, latitude, address, image path. For example
        // "104.06,30.66,…,…/files/…" gives parts[0] = longitude and parts[1] = latitude.
        String[] parts = sent.get("content").getAsString().split(",");
        assertEquals(LNG, Double.parseDouble(parts[0]), 1e-3);
        assertEquals(LAT, Double.parseDouble(parts[1]), 1e-3);
        assertTrue(parts[3].contains("/files/"));

        // the friend's place arrives: its row opens the map, which draws the walk from the user's fix
        JsonObject back = friend.frame(3);
        back.addProperty("targetUserId", me.uid);
        back.addProperty("qid", "0");
        back.addProperty("askUserId", "0");
        back.addProperty("contentType", 4);
        // The same order as the app sends: longitude 104.07 first, then latitude 30.67, address,
        // then the image path just received.
        back.addProperty("content", "104.07,30.67,春熙路," + parts[3]);
        back.addProperty("messageId", friend.user.uid + "_" + System.nanoTime());
        friend.send(back);
        final RecyclerView rows = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        // The test waits until the row at position 0 has bound a received-place view.
        until(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_map) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_map).performClick();
        Intent show = shadowOf(chat).getNextStartedActivity();
        // Tapping a received place opens the map with type 1 and the place's latitude. The 30.67
        // shows the content's second field was read as latitude.
        assertEquals(1, show.getIntExtra("type", 0));
        assertEquals(30.67, show.getDoubleExtra("lat", 0), 1e-9);
        // The walk starts from HomeFragment's static position, so it is set to the user's spot
        // before the map is built.
        HomeFragment.lat = LAT;
        HomeFragment.lng = LNG;
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, show).setup().get();
        map.onLocationChanged(fix(LAT, LNG));  // the user's own fix moves no target
        TextView walk = (TextView) map.findViewById(R.id.tv_navigation);
        walk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结束导航", walk.getText().toString());
        // The route result is read from the private mWalkRouteResult field. Its target equals the
        // friend's place, so longitude and latitude were not swapped.
        LatLonPoint target = ReflectionHelpers.<WalkRouteResult>getField(map, "mWalkRouteResult").getTargetPos();
        assertEquals(30.67, target.getLatitude(), 1e-9);
        assertEquals(104.07, target.getLongitude(), 1e-9);
        walk.performClick();  // a drawn route is cleared, not searched again
        assertEquals("步行导航", walk.getText().toString());
    }

    /**
     * The app's user asks and two near peers each take the question. The message tab then shows
     * the question's row with both answerers. That row opens MultiUserAnswerActivity, which lists
     * both nicks and opens a chat from an answerer's row.
     */
    @Test
    public void severalAnswerersAreListedUnderTheQuestionsRow() throws Exception {
        Peer first = peer(30.661, 104.061);
        Peer second = peer(30.662, 104.062);
        ChatManager.getInstance().sendMsgToServer(MsgGenerater.sendQuestionMsg("", "哪里有药店", "1",
                String.valueOf(LAT), String.valueOf(LNG), "北京路", "", 0).toString());
        // Both near peers get the question. The second await drains the second peer's copy, so its
        // queue holds nothing stale.
        final String qid = first.await(8, 0).get("qid").getAsString();
        second.await(8, 0);
        // Each take is awaited before the next is sent, so the server handles them one at a time.
        for (Peer answerer : new Peer[]{first, second}) {
            JsonObject take = answerer.frame(9);
            take.addProperty("qid", qid);
            take.addProperty("targetUserId", me.uid);
            take.addProperty("messageId", answerer.user.uid + "_1");
            answerer.send(take);
            answerer.await(5, 9);
        }
        // The question's row, found under 5 and the qid, must count both answers before the
        // screens are built.
        until(() -> ChatUserListDaoHelper.getInstance().query(5, qid) != null
                && ChatUserListDaoHelper.getInstance().query(5, qid).getAnswerNum() == 2);

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.base_container, new MessageFragment()).commitNow();
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.msg_recycler_view);
        // Two rows, with the question's row at position 1.
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(MultiUserAnswerActivity.class.getName(), open.getComponent().getClassName());

        MultiUserAnswerActivity answers = Robolectric.buildActivity(MultiUserAnswerActivity.class, open).setup().get();
        // The title shows the answer count taken from the row, here 2.
        assertEquals("已有2人回答", ((TextView) answers.findViewById(R.id.msg_top_title)).getText().toString());
        final RecyclerView rows = (RecyclerView) answers.findViewById(R.id.msg_recycler_view);
        until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Row order is not fixed, so the nicks are checked for membership, not position.
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            nicks.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_chat_nick)).getText().toString());
        }
        assertTrue(nicks.contains(first.user.nick) && nicks.contains(second.user.nick));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ChatDetailActivity.class.getName(), shadowOf(answers).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Two questions reach the list. One times out on the server and shows an expired label, and
     * its qid leaves "sp_qids". Ignoring the other removes its card and its qid.
     */
    @Test
    public void aTimedOutQuestionIsGreyedAndAnIgnoredOneLeavesTheList() throws Exception {
        Peer waiting = peer(30.661, 104.061);
        Peer gone = peer(30.662, 104.062);
        waiting.ask("附近有银行吗", 30.661, 104.061, "0");
        final String keptQid = waiting.await(11, 0).get("qid").getAsString();
        gone.ask("附近有超市吗", 30.662, 104.062, "0");
        final String pastQid = gone.await(11, 0).get("qid").getAsString();
        JsonObject timeout = gone.frame(7);  // the asker's wait ran out: only the qid
        timeout.addProperty("qid", pastQid);
        // The server must mark the timed-out question with status 1 before the list is built; the
        // second until waits for that.
        gone.send(timeout);
        until(() -> {
            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            return qids != null && qids.contains(keptQid) && qids.contains(pastQid);
        });
        until(() -> LoopbackApp.server.questions.stream()
                .anyMatch(q -> String.valueOf(q.qid).equals(pastQid) && q.status == 1));

        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.comman_recycler_view)).getRecyclerView();
        until(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_question_text_content) != null);
        View kept = null;
        View past = null;
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String text = ((TextView) row.findViewById(R.id.item_question_text_content)).getText().toString();
            if (text.contains("银行")) {
                kept = row;
            } else if (text.contains("超市")) {
                past = row;
            }
        }
        // The expired question's button shows its expired text instead of an answer action.
        assertEquals("已过期", ((TextView) past.findViewById(R.id.item_question_text_answer_but)).getText().toString());
        // The list screen has removed the expired qid from the set.
        assertFalse(SPUtils.getSetShareData("sp_qids").contains(pastQid));

        // Ignoring the kept card, then idling, leaves one card and drops its qid from the set.
        kept.findViewById(R.id.item_question_text_ignore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(SPUtils.getSetShareData("sp_qids").contains(keptQid));
    }

    /**
     * A voice question from a peer shows its length on the card. Tapping the card fetches the
     * voice file and plays it, and a second tap stops playback.
     */
    @Test
    public void aVoiceQuestionsCardFetchesAndPlaysTheVoice() throws Exception {
        Peer asker = peer(30.661, 104.061);
        // storeFile returns the reference the app later fetches the voice by.
        String voice = LoopbackApp.server.storeFile("语音".getBytes(StandardCharsets.UTF_8), "q.mp3");
        JsonObject ask = asker.frame(7);
        // A voice question uses contentType "3", with reContent and voiceSeconds in place of
        // content.
        ask.addProperty("contentType", "3");
        ask.addProperty("reContent", voice);
        ask.addProperty("voiceSeconds", 5);
        ask.addProperty("messageId", asker.user.uid + "_v");
        ask.addProperty("lat", "30.661");
        ask.addProperty("lng", "104.061");
        ask.addProperty("address", "北京路");
        ask.addProperty("isPrivacy", "0");
        asker.send(ask);
        final String qid = asker.await(11, 0).get("qid").getAsString();
        until(() -> {
            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            return qids != null && qids.contains(qid);
        });
        // the device's decoder: the fetched file plays for 5 s
        File fetched = new File(UserChatHelper.getInstance().getmChatFirendAudioPath() + voice.hashCode() + ".mp3");
        // Registers a 5000 ms length for that path, so ShadowMediaPlayer can prepare and play the
        // file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fetched.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));

        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        final RecyclerView list = ((DyRecyclerView) activity.findViewById(R.id.comman_recycler_view)).getRecyclerView();
        until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_question_audio_content) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // voiceSeconds 5 is shown as "5s".
        assertEquals("5s", ((TextView) card.findViewById(R.id.item_question_audio_play_time)).getText().toString());
        card.findViewById(R.id.item_question_audio_content).performClick();
        until(() -> AudioManager.getInstance().isPlaying());
        // The saved file holds exactly the bytes stored on the server.
        assertEquals("语音", new String(Files.readAllBytes(fetched.toPath()), StandardCharsets.UTF_8));
        // Idling before the second tap lets the start of playback settle.
        shadowOf(Looper.getMainLooper()).idle();
        card.findViewById(R.id.item_question_audio_content).performClick();  // a second tap stops it
        assertFalse(AudioManager.getInstance().isPlaying());
    }

    /**
     * An answer is added on the server directly. The asker's QuestionDetailActivity, opened by aid
     * with isQuestion true, shows the accept button once loaded. Confirming marks the answer
     * accepted on the server.
     */
    @Test
    public void theAskerAcceptsAnAnswerOnItsDetailPage() throws Exception {
        Peer answerer = peer(30.661, 104.061);
        ChatManager.getInstance().sendMsgToServer(MsgGenerater.sendQuestionMsg("", "哪里能洗车", "1",
                String.valueOf(LAT), String.valueOf(LNG), "北京路", "", 0).toString());
        final int qid = answerer.await(8, 0).get("qid").getAsInt();
        Question question = LoopbackApp.server.questions.stream().filter(q -> q.qid == qid).findFirst().get();
        final Question.Answer answer = UserPageEndpoints.of(LoopbackApp.server).addAnswer(question, answerer.user.uid, "路口有");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("aid", String.valueOf(answer.aid));
        intent.putExtra("isQuestion", true);
        Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        final View accept = detail.findViewById(R.id.question_thumb_but);
        until(() -> accept.getVisibility() == View.VISIBLE);
        accept.performClick();
        ArrayList<View> sure = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(sure, detail.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        until(() -> answer.accepted);
    }

    /**
     * A place is searched for in ChooseDestinationActivity and chosen there. It heads the picker's
     * list and is what the confirmed shot returns, with the same position and an address that
     * starts with its name.
     */
    @Test
    public void aPlaceFoundThroughThePickerIsTheOneSent() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class).putExtra("type", 2);
        LocationActivity place = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        place.onLocationChanged(fix(LAT, LNG));
        final RecyclerView pois = ((DyRecyclerView) place.findViewById(R.id.location_list)).getRecyclerView();
        until(() -> pois.getAdapter().getItemCount() > 2);
        place.findViewById(R.id.map_search_edit).performClick();
        // Tapping the search box starts the destination search for a result.
        ShadowActivity.IntentForResult search = shadowOf(place).getNextStartedActivityForResult();
        assertEquals(ChooseDestinationActivity.class.getName(), search.intent.getComponent().getClassName());

        ChooseDestinationActivity picker = Robolectric.buildActivity(ChooseDestinationActivity.class, search.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_input_destination)).setText("银行");
        final RecyclerView found = ((DyRecyclerView) picker.findViewById(R.id.recycler_view_destination)).getRecyclerView();
        // At least eight matches must be listed before the first one is tapped.
        until(() -> found.getAdapter().getItemCount() >= 8);
        // Measuring and laying the list out at 480 by 1600 makes it bind view holders. Without a
        // layout, findViewHolderForAdapterPosition returns null.
        found.measure(0, 0);
        found.layout(0, 0, 480, 1600);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chosen = shadowOf(picker).getResultIntent();
        // The first match's name comes back in the "name" extra.
        assertEquals("银行(1)", chosen.getStringExtra("name"));

        // the chosen place heads the new list, selected, and is what goes out
        shadowOf(place).receiveResult(search.intent, Activity.RESULT_OK, chosen);
        // Idling lets the picker handle the result before the confirm tap.
        shadowOf(Looper.getMainLooper()).idle();
        place.findViewById(R.id.tv_navigation).performClick();
        View screen = place.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        until(() -> place.isFinishing());
        Intent shot = shadowOf(place).getResultIntent();
        assertEquals(chosen.getDoubleExtra("lat", 0), shot.getDoubleExtra("lat", 0), 1e-5);  // the map keeps floats
        assertEquals(chosen.getDoubleExtra("lng", 0), shot.getDoubleExtra("lng", 0), 1e-5);
        // The sent address starts with the chosen place's name.
        assertTrue(shot.getStringExtra("address").startsWith(chosen.getStringExtra("name")));
    }

    /**
     * A merchant is picked in the chat and goes to the friend as a contentType-5 card matching the
     * server's merchant. A merchant the friend sends back by id opens its web page. A keyword with
     * no match empties the list, yet confirming still closes the screen.
     */
    @Test
    public void aMerchantGoesOutByIdAndTheReceiversCardOpensItsPage() throws Exception {
        Peer friend = peer(LAT, LNG);
        ChatDetailActivity chat = chatWith(friend);
        chat.findViewById(R.id.chat_detail_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.send_msg_merchant).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The merchant picker is asked for with type 3.
        assertEquals(3, pick.intent.getIntExtra("type", 0));

        // the fix lists the merchants around it (the server's are in Guangzhou); the first is preselected
        LocationActivity merchants = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
        final RecyclerView rows = ((DyRecyclerView) merchants.findViewById(R.id.location_list)).getRecyclerView();
        final LocationAdapter adapter = (LocationAdapter) rows.getAdapter();
        until(() -> adapter.getAdapterItemCount() > 0); // around the screen's starting place
        // Moving the fix near the server's merchants reloads the list around that point.
        merchants.onLocationChanged(fix(23.13, 113.26));
        // the list's pages start at the first: a load-more lists no merchant twice, a keyword after it finds its own
        until(() -> adapter.getAdapterItemCount() == 5);
        DyRecyclerView pages = (DyRecyclerView) merchants.findViewById(R.id.location_list);
        // A load-more either changes the count or turns off isCanLoadMore. The count staying at 5
        // shows no merchant was listed twice.
        loadMore(pages);
        until(() -> adapter.getAdapterItemCount() != 5 || !ReflectionHelpers.<Boolean>getField(pages, "isCanLoadMore"));
        assertEquals(5, adapter.getAdapterItemCount());
        ((EditText) merchants.findViewById(R.id.map_search_edit)).setText("咖啡");
        until(() -> adapter.getAdapterItemCount() == 1);
        merchants.findViewById(R.id.tv_navigation).performClick();
        // Confirming finishes the screen at once, with the keyword's single merchant selected.
        assertTrue(merchants.isFinishing());

        JsonObject sent = friend.await(3, 0);
        assertEquals(5, sent.get("contentType").getAsInt());
        // A merchant frame's content is itself a JSON card.
        JsonObject card = new JsonParser().parse(sent.get("content").getAsString()).getAsJsonObject();
        // the preselected merchant goes out as the server's card for its id
        assertEquals(Merchants.byId(LoopbackApp.server, card.get("merchantId").getAsString()).get("merchantName"),
                card.get("merchantName").getAsString());

        // the friend sends one back by id: the app's card opens the merchant's page
        JsonObject back = friend.frame(3);
        back.addProperty("targetUserId", me.uid);
        back.addProperty("qid", "0");
        back.addProperty("askUserId", "0");
        back.addProperty("contentType", 5);
        // Only the merchant id goes out; the app has to look up the rest of the card itself.
        back.addProperty("content", "102");
        back.addProperty("messageId", friend.user.uid + "_" + System.nanoTime());
        friend.send(back);
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_mer_name) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The page opened must be the server's url for merchant 102.
        String url = Merchants.byId(LoopbackApp.server, "102").get("url").toString();
        row.performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));

        // a keyword no merchant holds empties the list, and confirming then sends nothing
        LocationActivity none = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
        final LocationAdapter noneFound = (LocationAdapter) ((DyRecyclerView) none.findViewById(R.id.location_list)).getRecyclerView().getAdapter();
        until(() -> noneFound.getAdapterItemCount() > 0);
        ((EditText) none.findViewById(R.id.map_search_edit)).setText("无此商家");
        until(() -> noneFound.getAdapterItemCount() == 0);
        // Confirming with the list empty still finishes the screen.
        none.findViewById(R.id.tv_navigation).performClick();
        assertTrue(none.isFinishing());
    }

    /**
     * A friend shares an answer by aid alone. The app's card shows that answer's question and text
     * and opens its detail. Re-sharing it while offline marks the message failed, and tapping the
     * failed icon once back online resends it.
     */
    @Test
    public void aSharedCollectedAnswerArrivesAsItsCardAndOpensItsDetail() throws Exception {
        Peer friend = peer(LAT, LNG);
        // The question and answer exist only on the server. The chat frame below carries just the
        // aid, so the card's text must come from the server.
        Question q = Question.add(LoopbackApp.server, friend.user.uid, "1", "哪家火锅好吃", LAT, LNG, "春熙路");
        Question.Answer a = UserPageEndpoints.of(LoopbackApp.server).addAnswer(q, friend.user.uid, "巷子里那家");
        ChatDetailActivity chat = chatWith(friend);

        // the friend shares a collected answer as the chat screen does (MsgGenerater.recoveryAnswerMsg): only its aid
        JsonObject share = friend.frame(3);
        share.addProperty("targetUserId", me.uid);
        share.addProperty("qid", "0");
        share.addProperty("askUserId", "0");
        share.addProperty("reContent", String.valueOf(a.aid));
        share.addProperty("contentType", 6);
        share.addProperty("messageId", friend.user.uid + "_" + System.nanoTime());
        friend.send(share);
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_detail_recycler_view);
        until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_item_left_recovery_title) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Title and content on the card match the server's question and answer.
        assertEquals("哪家火锅好吃", ((TextView) row.findViewById(R.id.chat_item_left_recovery_title)).getText().toString());
        assertEquals("巷子里那家", ((TextView) row.findViewById(R.id.chat_item_left_recovery_content)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(a.aid), detail.getStringExtra("aid"));
        // The detail screen is opened by aid, with "from" set to 3.
        assertEquals(3, detail.getIntExtra("from", 0));

        // the user shares it back while offline, as the collection screen posts it: its retry sends it once online
        ConnectivityManager cm = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the post below cannot be sent and is marked failed.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The share comes in as an EventBus post of a UserListBean.UserList parsed by Gson. It
        // carries type "3", the aid, and the title and description blocks.
        EventBus.getDefault().post(new Gson().fromJson("{\"type\":\"3\",\"aid\":\"" + a.aid
                + "\",\"title\":{\"contentType\":\"1\",\"content\":\"哪家火锅好吃\"},\"descTitle\":{\"descType\":\"1\",\"descContent\":\"巷子里那家\"}}", UserListBean.UserList.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The failed message at position 0 shows its failed icon.
        View failIcon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_send_fail);
        assertEquals(View.VISIBLE, failIcon.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is back, so tapping the icon resends the message.
        failIcon.performClick();
        JsonObject resent = friend.await(3, 0);
        assertEquals(6, resent.get("contentType").getAsInt());
        // Resent, the content is a JSON object holding the aid rather than the bare aid in
        // reContent.
        assertEquals(String.valueOf(a.aid), new JsonParser().parse(resent.get("content").getAsString()).getAsJsonObject().get("aid").getAsString());
    }

    /**
     * With no screen resumed, new questions arrive while the time zone is set so the local clock
     * reads a chosen hour. With the "switch" preference false, none is notified at hour 3 but one
     * is at hour 12. With it true, one is notified at hour 3 too.
     */
    @Test
    public void aQuestionPushedInTheBackgroundNotifiesByTheSwitchOrTheDaytimeWindow() throws Exception {
        // the waiting row is made by the message tab; then no screen stays resumed
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.base_container, new MessageFragment()).commitNow();
        // The MessageFragment creates the row stored under "-100" and "-1"; unread counts for
        // pushed questions land in it.
        until(() -> ChatUserListDaoHelper.getInstance().query("-100", "-1") != null);
        // Pausing, stopping and destroying the host leaves no activity resumed, so pushes take the
        // background path.
        host.pause().stop().destroy();
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Peer asker = peer(30.661, 104.061);
        TimeZone zone = TimeZone.getDefault();
        try {
            SPUtils.putBooleanShareData("switch", false);
            localHour(3);  // switch off: nothing at night
            notices.cancel(1);  // a new question's notification has id 1
            asker.ask("夜里有药店吗", 30.661, 104.061, "0");
            asker.await(11, 0);
            // The question was counted as unread, so it did arrive even though no notification was
            // posted.
            until(() -> ChatUserListDaoHelper.getInstance().query("-100", "-1").getUnReadCount() == 1);
            assertNull(shadowOf(notices).getNotification(1));
            localHour(12);  // switch off: by day it still notifies
            asker.ask("中午有药店吗", 30.661, 104.061, "0");
            asker.await(11, 0);
            // No cancel is needed here: the slot was already empty, as the previous check showed.
            until(() -> shadowOf(notices).getNotification(1) != null);
            SPUtils.putBooleanShareData("switch", true);
            localHour(3);  // switch on: at any hour
            notices.cancel(1);
            asker.ask("凌晨有药店吗", 30.661, 104.061, "0");
            asker.await(11, 0);
            until(() -> shadowOf(notices).getNotification(1) != null);
        } finally {
            // The time zone and the switch are restored even if an assertion fails, so later tests
            // keep the real clock and the default switch.
            TimeZone.setDefault(zone);
            SPUtils.putBooleanShareData("switch", true);
        }
    }

    /** A default time zone in which the clock now reads hour:30. */
    private static void localHour(int hour) {
        // Sets the default zone so local time now reads hour:30; the half hour leaves thirty
        // minutes either side before the hour would change.
        long day = 24L * 3600 * 1000;
        // Gives the offset from UTC time of day to the target, kept in 0 to one day. For example,
        // at 10:00 UTC with hour 3: 12,600,000 - 36,000,000 = -23,400,000, which Java's % leaves
        // negative; adding a day and taking % again gives 63,000,000 (17.5 h).
        long offset = ((((hour * 3600L + 1800) * 1000 - System.currentTimeMillis() % day) % day) + day) % day;
        // Offsets over half a day are shifted down by a day, so 17.5 h becomes -6.5 h and every
        // offset stays within ±12 hours. The zone id just names the hour.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "hour" + hour));
    }

    /**
     * Builds a location fix from the "gps" provider with error code 0, which the tests hand
     * straight to a screen's onLocationChanged.
     */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setErrorCode(0);
        return location;
    }
}
