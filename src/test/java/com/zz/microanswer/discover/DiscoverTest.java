/*
 * Robolectric tests drive the Discover tab and its search screen against LoopbackApp.server, whose
 * questions each test seeds through ask() before the screens load them. login() runs before every
 * test: it empties the server's questions, registers a fresh user, stores that user's uid and sid
 * as the app's current user, opens the user's chat database and wipes the query history. logout()
 * destroys every search screen that openSearch() built and then closes the database. Feeds are
 * reached through hostDiscover() and page(), and the tests poll with until() until lists fill
 * before asserting on adapter items and rendered rows.
 */
package com.zz.microanswer.discover;

import static com.zz.microanswer.Screens.until;
import static com.zz.microanswer.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.discover.DiscoverFragment;
import com.zz.microanswer.core.discover.DiscoverPreFragment;
import com.zz.microanswer.core.discover.DiscoverSearchActivity;
import com.zz.microanswer.core.discover.adapter.DiscoverPreViewAdapter;
import com.zz.microanswer.core.home.HomeFragment;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.db.app.helper.UserDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatDBHelper;
import com.zz.microanswer.db.chat.helper.QueryHistoryHelper;
import com.zz.microanswer.recyclerview.DyRecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.Question;
import stubserver.User;

/** The Discover tab and the search screen against the replacement server, logged in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * The account registered for the current test; ask() files questions under its uid.
     */
    private User user;

    @Before
    public void login() throws Exception {
        LoopbackApp.server.questions.clear();
        // The suffix is Math.random() * 9000 + 1000 truncated to int, so it falls in 1000..9999
        // (0.5 gives 5500, making "13800005500"). Accounts from earlier tests on the shared server
        // are therefore unlikely to clash with this one.
        user = LoopbackApp.server.addUser("1380000" + (int) (Math.random() * 9000 + 1000), "pw");
        UserInforBean bean = new UserInforBean();
        bean.uid = user.uid;
        bean.sid = user.sid;
        // Saving uid and sid as the local user marks the app as logged in as this server account.
        UserDaoHelper.getInstance().updateUserInfor(bean);
        // The database is opened per uid here and closed again in logout().
        ChatDBHelper.getInstance().initChatDatabase(user.uid);
        // Clearing the history means the first entry a test reads is the one that test stored.
        QueryHistoryHelper.getInstance().deleteAll();
    }

    @After
    public void logout() {
        // destroyed, a search screen leaves EventBus: no stale screen stores its box into a later user's history
        for (ActivityController<DiscoverSearchActivity> screen : searches) {
            // setup() brought each screen to resumed, so it is walked back through pause and stop
            // before destroy, in lifecycle order.
            screen.pause().stop().destroy();
        }
        ChatDBHelper.getInstance().closeDB();
    }

    /**
     * Every screen built by openSearch(), in build order, kept so logout() can destroy them all.
     */
    private final List<ActivityController<DiscoverSearchActivity>> searches = new ArrayList<>();

    private DiscoverSearchActivity openSearch() {
        // setup() runs the screen through create, start and resume; the newly added controller is
        // the last one in the list.
        searches.add(Robolectric.buildActivity(DiscoverSearchActivity.class).setup());
        return searches.get(searches.size() - 1).get();
    }

    private Question ask(String text, double lat, double lng) {
        // Files a question by this test's user at the given point and returns the server's record
        // of it.
        return Question.add(LoopbackApp.server, user.uid, "1", text, lat, lng, "广州");
    }

    /** The Discover tab as MainActivity holds it: in an activity's base_container. */
    private BaseActivity hostDiscover() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow makes the fragment and its views exist before this returns, so callers can
        // look up tab_discover at once.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.base_container, new DiscoverFragment()).commitNow();
        return activity;
    }

    private static RecyclerView page(BaseActivity activity, int typeId) {
        // The DiscoverFragment added in hostDiscover() is the only fragment in the activity's
        // manager, hence get(0); its child manager holds the pages. A page whose view is not
        // created yet is skipped, so callers wrap this in until() and may get null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof DiscoverPreFragment && f.getArguments().getInt("typeId") == typeId && f.getView() != null) {
                // A page's root view is a DyRecyclerView; the inner RecyclerView is the one that
                // carries the adapter.
                return ((DyRecyclerView) f.getView()).getRecyclerView();
            }
        }
        return null;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Scrolling and then idling the main looper lays out and binds the row. Without that,
        // findViewHolderForAdapterPosition returns null and the cast line throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendFeedListsNewestFirstPagesOlderAndOpensARow() throws Exception {
        // Twelve questions against a first page of 10: newest first gives 问题12 at row 0 and 问题3 at
        // row 9, and the next page adds 问题2 and 问题1.
        for (int i = 1; i <= 12; i++) {
            ask("问题" + i, 23.13, 113.26);
        }
        final BaseActivity activity = hostDiscover();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_discover);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("附近", tabs.getTabAt(1).getText());

        // typeId 0 is the first tab's page.
        until(() -> page(activity, 0) != null);
        final RecyclerView list = page(activity, 0);
        final DiscoverPreViewAdapter adapter = (DiscoverPreViewAdapter) list.getAdapter();
        until(() -> adapter.getItems().size() == 10);
        assertEquals("问题12", rowText(list, 0, R.id.tv_discover_item_content));
        assertEquals("问题3", adapter.getItems().get(9).title.content);

        // Reaching the last row asks for the next page, which brings the total to 12.
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getItems().size() == 12);
        assertEquals("问题1", adapter.getItems().get(11).title.content);

        // Row 0 must be laid out again after the scroll to the end, or it has no view holder to
        // click.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zz.microanswer.core.user.QuestionDetailActivity", opened.getComponent().getClassName());
        // The detail screen receives the qid of the clicked row's item.
        assertEquals(adapter.getItems().get(0).qid, opened.getStringExtra("qid"));
    }

    @Test
    public void aroundFeedListsTheQuestionsNearTheLastFix() throws Exception {
        // The around page reads these static fields as the last fix, so they are set before the
        // fragment is hosted.
        HomeFragment.lat = 23.13;
        HomeFragment.lng = 113.26;
        // The first question is 0.001 degrees off the fix on each axis, roughly 150 m, and the
        // second is in Beijing; only the near one is expected.
        ask("附近的问题", 23.131, 113.261);
        ask("北京的问题", 39.90, 116.40);
        final BaseActivity activity = hostDiscover();

        // The page view can exist before its adapter is set, so both are polled.
        until(() -> page(activity, 1) != null && page(activity, 1).getAdapter() != null);
        RecyclerView list = page(activity, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows on this page use a different layout, so the title is read from
        // tv_my_question_title.
        assertEquals("附近的问题", rowText(list, 0, R.id.tv_my_question_title));
    }

    @Test
    public void searchShowsBothPreviewsAndOpeningARowStoresTheSearch() throws Exception {
        // Two of the three titles contain the search word and one does not, so the recommend list
        // should hold 2 rows.
        ask("周末去哪里爬山", 23.13, 113.26);
        ask("爬山要带什么", 23.13, 113.26);
        ask("哪里有好吃的火锅", 23.13, 113.26);
        BaseActivity host = hostDiscover();
        // The icon only starts the search activity; Robolectric records that intent without
        // launching it, so the test builds the screen itself through openSearch().
        click(host.findViewById(R.id.iv_discover_search));
        assertEquals(DiscoverSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        final DiscoverSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_discover_search)).setText("爬山");
        // ll_recommend turns visible once results for the typed word arrive.
        until(() -> search.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        RecyclerView recommend = (RecyclerView) search.findViewById(R.id.recycler_search_recommend);
        assertEquals(2, recommend.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_around).getVisibility());

        // Opening a result stores the typed word, not the question, as the newest history entry.
        click(recommend.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("爬山", QueryHistoryHelper.getInstance().getHistory().get(0).getContent());

        // A freshly built screen loads the stored history into ll_history_search when it is
        // created.
        DiscoverSearchActivity again = openSearch();
        LinearLayout history = (LinearLayout) again.findViewById(R.id.ll_history_search);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("爬山", ((TextView) history.getChildAt(0).findViewById(R.id.tv_history_content)).getText().toString());
        // Deleting one row removes both its view and its database entry; it was the only entry, so
        // the history is then empty.
        int rows = history.getChildCount();
        click(history.getChildAt(0).findViewById(R.id.rl_delete_history));
        assertEquals(rows - 1, history.getChildCount());
        assertTrue(QueryHistoryHelper.getInstance().getHistory().isEmpty());
        // Delete-all hides the whole history section.
        click(again.findViewById(R.id.tv_delete_all_history));
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(QueryHistoryHelper.getInstance().getHistory().isEmpty());
        // the cleared words don't come back when the search box is emptied
        ((EditText) again.findViewById(R.id.et_discover_search)).setText("a");
        ((EditText) again.findViewById(R.id.et_discover_search)).setText("");
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void moreResultsPageTheRecommendMatches() throws Exception {
        // Twelve matches: the more-results list pages 10 and then 2, ending with the oldest
        // question, 火锅店1.
        for (int i = 1; i <= 12; i++) {
            ask("火锅店" + i, 23.13, 113.26);
        }
        final DiscoverSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_discover_search)).setText("火锅");
        until(() -> search.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        // More results opens a paged list inside fl_fragment on the same screen.
        click(search.findViewById(R.id.tv_more_result_recommend));

        // recycler_more_result is polled because it may not be in the view tree yet when the click
        // returns.
        until(() -> search.findViewById(R.id.recycler_more_result) != null);
        final RecyclerView list = ((DyRecyclerView) search.findViewById(R.id.recycler_more_result)).getRecyclerView();
        until(() -> list.getAdapter() != null && ((DiscoverPreViewAdapter) list.getAdapter()).getItems().size() == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> ((DiscoverPreViewAdapter) list.getAdapter()).getItems().size() == 12);
        assertEquals("火锅店1", ((DiscoverPreViewAdapter) list.getAdapter()).getItems().get(11).title.content);

        // Cancel hides the more-results container but leaves the search screen open.
        click(search.findViewById(R.id.tv_cancel));
        assertEquals(View.GONE, search.findViewById(R.id.fl_fragment).getVisibility());
        assertFalse(search.isFinishing());

        // a second word's more results start at its first page, without the first word's rows
        ask("徒步路线", 23.13, 113.26);
        ((EditText) search.findViewById(R.id.et_discover_search)).setText("徒步");
        until(() -> search.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        click(search.findViewById(R.id.tv_more_result_recommend));
        // The same list object is read again; a count of exactly 1 shows the adapter was refilled
        // rather than appended to the earlier 12.
        until(() -> ((DiscoverPreViewAdapter) list.getAdapter()).getItems().size() == 1);
        assertEquals("徒步路线", ((DiscoverPreViewAdapter) list.getAdapter()).getItems().get(0).title.content);
    }

    @Test
    public void aWordThatMatchesNothingHidesBothListsAndTheNextWordShowsOnlyItsRows() throws Exception {
        ask("周末去哪里爬山", 23.13, 113.26);
        ask("哪里有好吃的火锅", 23.13, 113.26);
        final DiscoverSearchActivity search = openSearch();
        final EditText box = (EditText) search.findViewById(R.id.et_discover_search);
        box.setText("爬山");
        until(() -> search.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        // 潜水 matches neither seeded question, so both result sections should go.
        box.setText("潜水");
        until(() -> search.findViewById(R.id.ll_recommend).getVisibility() == View.GONE
                && search.findViewById(R.id.ll_around).getVisibility() == View.GONE);
        box.setText("火锅");
        until(() -> search.findViewById(R.id.ll_recommend).getVisibility() == View.VISIBLE);
        DiscoverPreViewAdapter recommend = (DiscoverPreViewAdapter) ((RecyclerView) search.findViewById(R.id.recycler_search_recommend)).getAdapter();
        // Only the one 火锅 question is listed, none of the earlier 爬山 rows.
        assertEquals(1, recommend.getItems().size());
        assertEquals("哪里有好吃的火锅", recommend.getItems().get(0).title.content);
    }
}
