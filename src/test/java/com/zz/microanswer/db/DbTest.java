/*
 * Each test logs a uid in the way the app does: it writes the user into the app database and opens
 * a chat database named by that uid. @After closes the chat database. The tests cover several
 * behaviours through the app's helpers. The app database keeps only one user. Chat rows, messages
 * and contacts round-trip through the helpers. Each user's chat database stays separate from the
 * others. The search history shows only the five newest entries. The conversation list filters
 * rows by type and sums unread counts.
 */
package com.zz.microanswer.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.bean.QueryHistory;
import com.zz.microanswer.db.chat.bean.UserChatDetailBean;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.QueryHistoryHelper;
import com.zz.microanswer.db.chat.helper.UserContactHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The app database (logged-in user) and the per-user chat database, through the app's helpers,
 * logged in and out the way LoginFragment and MainActivity.reLogin do it.
 */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

    private void login(String uid) {
        UserInforBean user = new UserInforBean();
        user.uid = uid;
        // sid and nick are derived from the uid, so a test can tell which login was stored; for
        // example, 1002 gives "sid1002" and "用户1002".
        user.sid = "sid" + uid;
        user.nick = "用户" + uid;
        UserDaoHelper.getInstance().updateUserInfor(user);
        ChatDBHelper.getInstance().initChatDatabase(uid);
    }

    @After
    public void logout() {
        ChatDBHelper.getInstance().closeDB();
    }

    /**
     * unread is an Integer so a test can store null.
     */
    private static ChatListBean listRow(String uid, String qid, int type, String time, Integer unread) {
        ChatListBean bean = new ChatListBean();
        bean.setTargetUserId(uid);
        bean.setQid(qid);
        bean.setType(type);
        bean.setLastTime(time);
        bean.setUnReadCount(unread);
        return bean;
    }

    @Test
    public void appDatabaseKeepsTheLoggedInUser() {
        login("1001");
        login("1002");
        // Clearing the cached user makes UserInfoManager read it back from the database. A count
        // of 1 shows that the second login replaced the first.
        UserInfoManager.getInstance().setUserInforBean(null);

        assertEquals(1, UserDaoHelper.getInstance().getCount());
        assertEquals("1002", UserInfoManager.getInstance().getUid());
        assertEquals("用户1002", UserInfoManager.getInstance().getUserInforBean().nick);
        assertEquals("sid1002", UserInfoManager.getInstance().getSid());
    }

    @Test
    public void chatDatabaseStoresAndReadsRows() {
        login("2001");
        // The chat database's file, named by the uid, exists once login returns.
        assertTrue(new File(ChatDBHelper.getInstance().getDatabasePath("2001")).exists());

        ChatListBean row = listRow("3001", "77", 2, "1500000000000", 2);
        row.setNick("小明");
        row.setLat(39.9);
        ChatUserListDaoHelper.getInstance().insert(row);
        ChatListBean read = ChatUserListDaoHelper.getInstance().query("3001", "77");
        assertEquals("小明", read.getNick());
        assertEquals(39.9, read.getLat(), 0);
        assertEquals(2, read.getUnReadCount().intValue());

        UserChatDetailBean msg = new UserChatDetailBean();
        msg.setTargetUserId("3001");
        msg.setQid("77");
        msg.setWhoSend(2);
        msg.setContent("你好");
        msg.setContentType(1);
        msg.setMsgTime("1500000000999");
        msg.setMsgState(0);
        ChatDetailDaoHelper.getInstance().insert(msg);
        LinkedList<UserChatDetailBean> msgs = ChatDetailDaoHelper.getInstance().queryOrderBy("20", "3001", "77");
        assertEquals(1, msgs.size());
        assertEquals("你好", msgs.get(0).getContent());
        assertEquals("1500000000999", ChatDetailDaoHelper.getInstance().queryByQid("77").getMsgTime());

        UserContactBean contact = new UserContactBean(null, "3001", null, "X", "小明", null, 3, 1, 1, null);
        UserContactHelper.getInstance().insert(contact);
        assertEquals("小明", UserContactHelper.getInstance().query("3001").getNick());
    }

    @Test
    public void eachUserHasItsOwnChatDatabase() {
        login("4001");
        ChatUserListDaoHelper.getInstance().insert(listRow("5001", "0", 2, "1", 0));
        // closeDB between logins lets the next initChatDatabase open the other user's file. User
        // 4002 does not see 5001's row, but 4001 finds it again after logging back in.
        ChatDBHelper.getInstance().closeDB();

        login("4002");
        assertNull(ChatUserListDaoHelper.getInstance().query("5001", "0"));
        ChatDBHelper.getInstance().closeDB();

        login("4001");
        assertEquals("5001", ChatUserListDaoHelper.getInstance().query("5001", "0").getTargetUserId());
    }

    @Test
    public void searchHistoryShowsTheFiveNewestAndDeletesOne() {
        login("6001");
        // The history is cleared first so that rows from earlier runs do not count.
        QueryHistoryHelper.getInstance().deleteAll();
        for (int i = 1; i <= 7; i++) {
            QueryHistory history = new QueryHistory();
            history.setContent("问题" + i);
            history.setTime(String.valueOf(1500000000000L + i));
            QueryHistoryHelper.getInstance().insert(history);
        }

        // Times rise with i, so "问题7" is newest. The five shown run from 7 down to 3.
        ArrayList<QueryHistory> shown = QueryHistoryHelper.getInstance().getHistory();
        assertEquals(5, shown.size());
        assertEquals("问题7", shown.get(0).getContent());
        assertEquals("问题3", shown.get(4).getContent());

        // a shown row can be deleted on its own
        QueryHistoryHelper.getInstance().delete(shown.get(0));
        // Deleting "问题7" moves "问题6" to the top.
        assertEquals("问题6", QueryHistoryHelper.getInstance().getHistory().get(0).getContent());
    }

    @Test
    public void conversationListHidesNoticeTypesAndSumsUnread() {
        login("7001");
        ChatUserListDaoHelper helper = ChatUserListDaoHelper.getInstance();
        helper.deleteAll();
        // Four rows: a has type 2 and time 100, b type 4 and 300, c type 5 and 200, d type 1 and
        // 400.
        helper.insert(listRow("a", "0", 2, "100", 3));
        helper.insert(listRow("b", "0", 4, "300", 2));
        helper.insert(listRow("c", "0", 5, "200", null));
        helper.insert(listRow("d", "0", 1, "400", -1));

        LinkedList<ChatListBean> shown = helper.queryDesc();
        // Only a and c are shown, newest first: c (200) before a (100). Types 4 and 1 are hidden.
        assertEquals(2, shown.size());
        assertEquals("c", shown.get(0).getTargetUserId());
        assertEquals("a", shown.get(1).getTargetUserId());
        // 5 is a's 3 plus b's 2. The hidden row b still counts, c's null adds nothing, and d's -1
        // does not lower the total.
        assertEquals(5, helper.getUnReadNumber());
    }
}
