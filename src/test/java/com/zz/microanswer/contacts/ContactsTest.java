/*
 * Each test creates fresh users on the shared loopback server. It logs the app in by writing the
 * user into the app database and opening that user's chat database. It then drives activities
 * built by Robolectric and checks both the rows on screen and the server's state: friend sets,
 * pending requests and pushed frames. Waits go through Screens.until, which runs the main looper
 * between checks. Changes to the server's users happen under a lock on the server object. After
 * each test the chat database is closed, so the next login opens its own.
 */
package com.zz.microanswer.contacts;

import static com.zz.microanswer.Screens.until;
import static com.zz.microanswer.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.contacts.ApplyFriendActivity;
import com.zz.microanswer.core.contacts.ContactsSearchActivity;
import com.zz.microanswer.core.contacts.InviteFriendActivity;
import com.zz.microanswer.core.contacts.NewFriendActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.MaChatService;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.recyclerview.DyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.ContactsEndpoints;
import stubserver.Endpoint;
import stubserver.MaServer;
import stubserver.User;

/**
 * The Contacts tab's jobs through the app's screens against the replacement server: the friend
 * list by letter, new friends and accepting, asking to be friends, search, the phone contacts
 * match and deleting a friend. The other party of a request is a plain chat socket ({@link Peer}).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Static, so it keeps counting across tests; it is added to the microsecond clock so that two
     * users made in the same microsecond still get different phone numbers.
     */
    private static int nextPhone = 0;
    private final MaServer server = LoopbackApp.server;

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void logout() {
        ChatDBHelper.getInstance().closeDB();
    }

    private User user(String nick) {
        synchronized (server) {
            // The number is "139" plus (microseconds + counter) mod 10^8, zero-padded to eight
            // digits. For example, 1234567890123 µs with a counter of 0 gives "13967890123". The
            // password is always "123456".
            User user = server.addUser(String.format("139%08d", (System.nanoTime() / 1000 + nextPhone++) % 100000000L), "123456");
            user.nick = nick;
            return user;
        }
    }

    /** The app logged in as user, as LoginFragment leaves it. */
    private void login(User user) {
        UserInforBean bean = new UserInforBean();
        bean.uid = user.uid;
        bean.sid = user.sid;
        bean.nick = user.nick;
        UserDaoHelper.getInstance().updateUserInfor(bean);
        // The chat database is opened for this uid, so rows written under other tests' users are
        // not seen.
        ChatDBHelper.getInstance().initChatDatabase(user.uid);
    }

    /** The app's chat service started and logged in, as MainActivity starts it. */
    private void chat() throws Exception {
        // Clearing the flag first makes the wait below see this service's own login, not a flag
        // left from an earlier test.
        ChatManager.getInstance().setLogin(false);
        // Builds the service with action "action_start" and delivers one onStartCommand (flags 0,
        // startId 1).
        ChatManager.getInstance().setMaChatService(Robolectric.buildService(MaChatService.class,
                new Intent().setAction("action_start")).create().startCommand(0, 1).get());
        until(() -> ChatManager.getInstance().isLogin());
    }

    private void befriend(User a, User b) {
        synchronized (server) {
            // Friendship is stored on both users, and the tests check both sides.
            a.friends.add(b.uid);
            b.friends.add(a.uid);
        }
    }

    private static RecyclerView list(Activity activity, int id) {
        return ((DyRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The list scrolls to the position and the looper idles, so a holder is bound there.
        // findViewHolderForAdapterPosition returns null for an unbound row, and the lookup below
        // would then throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** MainActivity on the Contacts tab (tab 3). */
    private MainActivity contactsTab() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This waits until the app has written at least one friend into its contacts table. Then
        // it taps the fourth child of the tab group.
        until(() -> UserContactHelper.getInstance().getCount() > 0);
        click(((RadioGroup) main.findViewById(R.id.main_tabs_rg)).getChildAt(3));
        return main;
    }

    @Test
    public void friendListFromServerIsGroupedByLetter() throws Exception {
        User me = user("Mia");
        User bob = user("Bob");
        User carol = user("Carol");
        User ming = user("阿明");
        befriend(me, bob);
        befriend(me, carol);
        befriend(me, ming);
        login(me);
        // the friend list comes after the Contacts tab has opened
        CountDownLatch late = new CountDownLatch(1);
        Endpoint friendList = server.endpoints.get("friend/friendList");
        // This handler holds each friend-list request until the latch opens. If 10 s pass first,
        // it returns null instead of the list.
        server.endpoints.put("friend/friendList", req -> late.await(10, TimeUnit.SECONDS) ? friendList.handle(req) : null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.main_tabs_rg)).getChildAt(3));
        RecyclerView rows = list(main, R.id.recycler_view_contacts);
        // Before any friend arrives the list shows a single row.
        assertEquals(1, rows.getAdapter().getItemCount());
        late.countDown();
        // The real handler is put back because the server is shared with the tests that follow.
        server.endpoints.put("friend/friendList", friendList);

        // Seven rows are the first row plus, for each friend, a letter row and then the friend's
        // row. "阿明" sorts under A, before B and C.
        until(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals("A", rowText(rows, 1, R.id.tv_friend_letter));
        assertEquals("阿明", rowText(rows, 2, R.id.tv_friend_user_name));
        assertEquals("B", rowText(rows, 3, R.id.tv_friend_letter));
        assertEquals("Bob", rowText(rows, 4, R.id.tv_friend_user_name));
        assertEquals("C", rowText(rows, 5, R.id.tv_friend_letter));
        assertEquals("Carol", rowText(rows, 6, R.id.tv_friend_user_name));
        // The letter is also stored in the contacts table, not only shown.
        assertEquals("B", UserContactHelper.getInstance().query(bob.uid).getLetter());
    }

    @Test
    public void searchFindsFriendsByNick() throws Exception {
        User me = user("Mia");
        User bob = user("Bob");
        befriend(me, bob);
        befriend(me, user("Carol"));
        login(me);
        MainActivity main = contactsTab();

        click(main.findViewById(R.id.rl_click_contacts_search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric does not launch the started screen, so it is built here from the intent
        // MainActivity sent.
        ContactsSearchActivity search = Robolectric.buildActivity(ContactsSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search_contact)).setText("Zz");
        ((EditText) search.findViewById(R.id.et_search_contact)).setText("Bo");
        // The text was set twice, first to "Zz" and then to "Bo". After idling, the list holds
        // only what matches the latest text: Bob, not Carol.
        RecyclerView rows = list(search, R.id.recycler_view_contact_search);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Bob", rowText(rows, 0, R.id.tv_friend_user_name));
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_view_friend));
        // Tapping a result starts a screen whose "otherId" extra is that friend's uid.
        assertEquals(bob.uid, shadowOf(search).getNextStartedActivity().getStringExtra("otherId"));
    }

    @Test
    public void applyGoesToTheTargetAndAnEmptyMessageIsSentAsIs() throws Exception {
        User me = user("Mia");
        User bob = user("Bob");
        // Bob's socket connects and logs in before the request, so the server can push the request
        // to him.
        Peer bobSocket = new Peer(bob);
        login(me);
        chat();

        ApplyFriendActivity apply = Robolectric.buildActivity(ApplyFriendActivity.class,
                new Intent().putExtra("targetId", bob.uid)).setup().get();
        // The request text starts as "我是" plus my nick. It is then cleared, to check that an empty
        // text is sent as it is and not replaced by the default.
        assertEquals("我是Mia", ((EditText) apply.findViewById(R.id.et_apply_friend)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_apply_friend)).setText("");
        click(apply.findViewById(R.id.tv_apply_friend_send));
        until(apply::isFinishing);

        // next skips other frames until it finds the request. In the push, targetUserId holds the
        // sender's uid, not Bob's.
        JsonObject push = bobSocket.next(ContactsEndpoints.MSG_APPLY);
        assertEquals(me.uid, push.get("targetUserId").getAsString());
        assertEquals("", push.get("applyContent").getAsString());
        assertEquals(1, pendingFrom(me, bob));
        bobSocket.close();
    }

    /**
     * Counts every request the server recorded from one user to the other, duplicates included.
     */
    private int pendingFrom(User from, User to) {
        int n = 0;
        for (ContactsEndpoints.Apply apply : ContactsEndpoints.of(server).applies) {
            if (apply.from.equals(from.uid) && apply.to.equals(to.uid)) n++;
        }
        return n;
    }

    @Test
    public void applyToAFriendIsRefusedAndTheScreenStays() throws Exception {
        User me = user("Mia");
        User bob = user("Bob");
        befriend(me, bob);
        login(me);
        chat();

        ApplyFriendActivity apply = Robolectric.buildActivity(ApplyFriendActivity.class,
                new Intent().putExtra("targetId", bob.uid)).setup().get();
        click(apply.findViewById(R.id.tv_apply_friend_send));
        // Bob is already a friend, so the server refuses the request. The screen shows the failure
        // toast, stays open, and no request is recorded.
        until(() -> "好友申请发送失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(apply.isFinishing());
        assertEquals(0, pendingFrom(me, bob));
    }

    @Test
    public void acceptingARequestMakesFriendsOnBothSides() throws Exception {
        User me = user("Mia");
        User ann = user("Ann");
        User cid = user("Cid");
        // Ann stays connected so she can receive the acceptance later. Cid sends his request and
        // disconnects, and both requests are made before the app logs in.
        Peer annSocket = new Peer(ann);
        annSocket.apply(me, "我是Ann");
        Peer cidSocket = new Peer(cid);
        cidSocket.apply(me, "我是Cid");
        cidSocket.close();
        login(me);
        chat();

        NewFriendActivity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView rows = list(newFriends, R.id.recycler_view_new_friend);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // Cid, who asked second, is in row 0 and Ann is in row 1.
        assertEquals("Cid", rowText(rows, 0, R.id.tv_user_name));
        assertEquals("我是Ann", rowText(rows, 1, R.id.tv_apply_friend_content));

        // Tapping the status of Ann's row accepts her. The wait ends once Ann has been written
        // into the contacts table.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_apply_friend_status));
        until(() -> UserContactHelper.getInstance().query(ann.uid) != null);

        assertEquals("A", UserContactHelper.getInstance().query(ann.uid).getLetter());
        // Accepting also creates a conversation row for Ann with qid "0".
        assertNotNull(ChatUserListDaoHelper.getInstance().query(ann.uid, "0"));
        assertEquals("已同意", rowText(rows, 1, R.id.tv_apply_friend_status));
        // Only Ann's row changes; Cid's still offers to accept, and on the server Cid is not my
        // friend.
        assertEquals("同意", rowText(rows, 0, R.id.tv_apply_friend_status));
        assertTrue(ann.friends.contains(me.uid) && me.friends.contains(ann.uid));
        assertFalse(cid.friends.contains(me.uid));
        JsonObject push = annSocket.next(ContactsEndpoints.MSG_ALLOW);
        assertEquals(me.uid, push.get("targetUserId").getAsString());
        // The letter sent with the acceptance is that of my own nick, so "Mia" gives "M".
        assertEquals("M", push.get("alphabet").getAsString());
        annSocket.close();
    }

    @Test
    public void aFriendWhoAcceptsMyRequestAppearsInMyList() throws Exception {
        User me = user("Mia");
        User quinn = user("Quinn");
        befriend(me, user("Bob"));
        Peer quinnSocket = new Peer(quinn);
        login(me);
        // The flag is cleared so the wait after opening the tab sees the login of the chat service
        // MainActivity starts.
        ChatManager.getInstance().setLogin(false);
        MainActivity main = contactsTab();
        until(() -> ChatManager.getInstance().isLogin());
        RecyclerView rows = list(main, R.id.recycler_view_contacts);
        // Three rows: the first row, the B letter and Bob.
        until(() -> rows.getAdapter().getItemCount() == 3);

        ApplyFriendActivity apply = Robolectric.buildActivity(ApplyFriendActivity.class,
                new Intent().putExtra("targetId", quinn.uid)).setup().get();
        click(apply.findViewById(R.id.tv_apply_friend_send));
        // Quinn builds the acceptance by hand on her socket. It names me as target, reuses the
        // applyId from the request the server just pushed to her, and gets a messageId of her uid
        // plus "_1".
        JsonObject allow = quinnSocket.frame(ContactsEndpoints.MSG_ALLOW);
        allow.addProperty("targetUserId", me.uid);
        allow.add("applyId", quinnSocket.next(ContactsEndpoints.MSG_APPLY).get("applyId"));
        allow.addProperty("messageId", quinn.uid + "_1");
        quinnSocket.send(allow);

        // Quinn adds a Q letter row and her own row, so she is in row 4.
        until(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("Quinn", rowText(rows, 4, R.id.tv_friend_user_name));
        quinnSocket.close();
    }

    /** Phone contacts as the device's contacts provider serves them: raw contact ids, then each one's rows. */
    public static class Contacts extends ContentProvider {
        /**
         * Each entry is {name, phone}, filled by the test before the provider is registered.
         */
        static final String[][] ROWS = new String[3][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A single path segment is the list of raw contacts, which yields ids 0, 1 and 2. A
            // longer path takes its second segment as an index into ROWS and returns a name row,
            // then a phone row, each with its mimetype.
            if (uri.getPathSegments().size() == 1) {
                MatrixCursor ids = new MatrixCursor(new String[]{"_id"});
                for (int i = 0; i < ROWS.length; i++) ids.addRow(new Object[]{i});
                return ids;
            }
            String[] row = ROWS[Integer.parseInt(uri.getPathSegments().get(1))];
            MatrixCursor data = new MatrixCursor(new String[]{"data1", "mimetype"});
            data.addRow(new Object[]{row[0], "vnd.android.cursor.item/name"});
            data.addRow(new Object[]{row[1], "vnd.android.cursor.item/phone_v2"});
            return data;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactsShowRegisteredUsersAsAddedOrAdd() throws Exception {
        User me = user("Mia");
        User bob = user("Bob");
        User carol = user("Carol");
        befriend(me, bob);
        login(me);
        // Bob's number has a space after its first three digits, yet his row is still matched. The
        // landline belongs to no user and does not appear, which leaves 2 rows.
        Contacts.ROWS[0] = new String[]{"鲍勃", bob.phone.substring(0, 3) + " " + bob.phone.substring(3)};
        Contacts.ROWS[1] = new String[]{"卡罗", carol.phone};
        Contacts.ROWS[2] = new String[]{"座机", "020-12345678"};
        // The provider is registered under the contacts authority, so the app's contact queries
        // reach this class. READ_CONTACTS is granted next.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        ArrayList<String> nicks = new ArrayList<>();
        nicks.add("Bob");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class,
                new Intent().putStringArrayListExtra("nicks", nicks)).setup().get();
        click(invite.findViewById(R.id.item_contacts));

        RecyclerView rows = list(invite, R.id.recycler_view_invite_contacts);
        until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("鲍勃", rowText(rows, 0, R.id.tv_name_invite_from_contacts));
        assertEquals("已添加", rowText(rows, 0, R.id.tv_invite_friend));
        assertEquals("卡罗", rowText(rows, 1, R.id.tv_name_invite_from_contacts));
        assertEquals("添加", rowText(rows, 1, R.id.tv_invite_friend));
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_invite_friend));
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(ApplyFriendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(carol.uid, next.getStringExtra("targetId"));
    }

    @Test
    public void deletingAFriendEndsItOnBothSidesOnce() throws Exception {
        User me = user("Mia");
        User bob = user("Bob");
        befriend(me, bob);
        login(me);
        // A one-element array lets the anonymous callback store the result. onFailure does
        // nothing, so a failed request would only show up as the wait timing out.
        final ResultBean[] result = new ResultBean[1];
        NetResultCallback callback = new NetResultCallback() {
            @Override
            public void onResult(ResultBean bean) {
                result[0] = bean;
            }

            @Override
            public void onFailure(int tag) {
            }
        };

        UserRequestManager.deleteFriend(callback, bob.uid);
        until(() -> result[0] != null);
        assertEquals(0, result[0].getResultCode());
        // After the first delete, neither user lists the other as a friend.
        assertFalse(me.friends.contains(bob.uid) || bob.friends.contains(me.uid));

        result[0] = null;
        UserRequestManager.deleteFriend(callback, bob.uid);
        until(() -> result[0] != null);
        // A second delete of the same friend fails with the not-a-friend message instead of
        // succeeding again.
        assertEquals("对方不是你的好友", result[0].getMessage());
    }

    /** Another user's chat socket: logs in, sends frames, reads what the server pushes. */
    static class Peer {
        private final Socket socket;
        private final DataOutputStream out;
        private final DataInputStream in;
        private final User user;

        Peer(User user) throws Exception {
            this.user = user;
            // A 10 s read timeout makes next throw rather than hang when the expected frame never
            // comes.
            socket = new Socket("127.0.0.1", LoopbackApp.server.chatPort());
            socket.setSoTimeout(10000);
            out = new DataOutputStream(socket.getOutputStream());
            in = new DataInputStream(socket.getInputStream());
            JsonObject login = frame(1);
            login.addProperty("os", "android");
            send(login);
            // The constructor sends a type 1 frame with os "android" and returns only after the
            // first type 5 frame arrives.
            next(5);
        }

        /**
         * Every frame carries its type plus this user's uid and sid.
         */
        JsonObject frame(int type) {
            JsonObject frame = new JsonObject();
            frame.addProperty("type", type);
            frame.addProperty("uid", user.uid);
            frame.addProperty("sid", user.sid);
            return frame;
        }

        void send(JsonObject frame) throws Exception {
            byte[] payload = frame.toString().getBytes(StandardCharsets.UTF_8);
            // The big-endian length prefix counts its own 4 bytes: a 30-byte payload is preceded
            // by 34.
            out.writeInt(payload.length + 4);
            out.write(payload);
            out.flush();
        }

        /** The next frame of the given type (others are skipped). */
        JsonObject next(int type) throws Exception {
            while (true) {
                // The prefix is read and its own 4 bytes subtracted to get the body length. This
                // is the reverse of send.
                byte[] payload = new byte[in.readInt() - 4];
                in.readFully(payload);
                JsonObject frame = new JsonParser().parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                // Frames of any other type are read and dropped. If the socket closes or the
                // timeout passes, the read throws.
                if (frame.get("type").getAsInt() == type) {
                    return frame;
                }
            }
        }

        void apply(User target, String content) throws Exception {
            JsonObject apply = frame(ContactsEndpoints.MSG_APPLY);
            apply.addProperty("targetUserId", target.uid);
            apply.addProperty("applyContent", content);
            send(apply);
            // The server's type 5 reply must carry result 0, which means the request was accepted.
            assertEquals(0, next(5).get("result").getAsInt());
        }

        void close() throws Exception {
            socket.close();
        }
    }
}
