/*
 * Runs a live question search: each non-empty edit of the search box sends a preview request
 * through DiscoverManager, and onResult shows or hides the recommended and nearby preview sections
 * from the returned DiscoverBean. The two "more" buttons pass the current keyword to one of two
 * MoreResultFragment tabs in the frame container. While that frame is showing, isSeeMore is true,
 * so cancel and the back key return to the previews instead of closing. Stored query history is
 * shown while the box is empty. EventBus events from the main_activity source either save the
 * current text to history or fill the box with a chosen entry.
 */
package com.zz.microanswer.core.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.discover.adapter.DiscoverPreViewAdapter;
import com.zz.microanswer.core.discover.bean.DiscoverBean;
import com.zz.microanswer.core.home.adapter.AroundAnswerAdapter;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.db.chat.bean.QueryHistory;
import com.zz.microanswer.db.chat.helper.QueryHistoryHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.HistorySearchItemView;
import com.zz.microanswer.utils.eventbus.Event;
import com.zz.microanswer.http.NetworkConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiscoverSearchActivity extends BaseActivity {

    @BindView(R.id.et_discover_search)
    EditText discoverSearch;
    @BindView(R.id.ll_recommend)
    LinearLayout linearLayoutRecommend;
    @BindView(R.id.ll_around)
    LinearLayout linearLayoutAround;
    @BindView(R.id.recycler_search_recommend)
    RecyclerView recommend;
    @BindView(R.id.recycler_search_around)
    RecyclerView around;
    @BindView(R.id.fl_fragment)
    FrameLayout frameLayout;
    @BindView(R.id.iv_search_delete)
    ImageView searchDeleteBut;
    private DiscoverPreViewAdapter recommendAdapter;
    private AroundAnswerAdapter aroundAdapter;
    /**
     * Latest non-empty search text, set in onTextChanged and passed to a fragment when a more
     * button is tapped; it keeps its old value after the box is cleared.
     */
    private String keyWord;
    /**
     * Last preview result, or null before the first successful response; cancel reads its lists to
     * decide which preview sections to show again.
     */
    private DiscoverBean bean;
    //历史记录
    @BindView(R.id.ll_history_search)
    LinearLayout hisstorySearch;
    /**
     * Index 0 lists recommended results (type 1) and index 1 nearby results (type 2); both are
     * created in init but added to the frame only on first use in showTab.
     */
    private MoreResultFragment[] fragments = new MoreResultFragment[2];//2个tab
    /**
     * Index of the tab last shown by showTab, 0 before any tab has been shown.
     */
    private int currentTab;

    /**
     * In-memory copy of the stored history rows; onTextChanged checks whether it is empty before
     * showing the history list again.
     */
    private ArrayList<QueryHistory> histories = new ArrayList<>();

    /**
     * True while the more-results frame covers the preview sections; set by either more button and
     * cleared by cancel.
     */
    private boolean isSeeMore;

    @OnClick({R.id.tv_more_result_recommend, R.id.tv_more_result_around, R.id.tv_delete_all_history,
            R.id.iv_search_delete, R.id.tv_cancel,
            R.id.rl_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // setKeyword must come before showTab, because the fragment chooses its adapter from
            // type when its view is first created.
            case R.id.tv_more_result_recommend:
                isSeeMore = true;
                frameLayout.setVisibility(View.VISIBLE);
                linearLayoutRecommend.setVisibility(View.GONE);
                linearLayoutAround.setVisibility(View.GONE);
                //点击更多后进行请求
                fragments[0].setKeyword(keyWord, 1);
                showTab(0);
                break;
            case R.id.tv_more_result_around:
                isSeeMore = true;
                frameLayout.setVisibility(View.VISIBLE);
                linearLayoutRecommend.setVisibility(View.GONE);
                linearLayoutAround.setVisibility(View.GONE);
                fragments[1].setKeyword(keyWord, 2);
                showTab(1);
                break;
            case R.id.iv_search_delete:
                discoverSearch.setText("");
                break;
            case R.id.tv_delete_all_history:
                // Clears both the stored rows and the in-memory list, so an emptied box no longer
                // brings the history list back.
                QueryHistoryHelper.getInstance().deleteAll();
                histories.clear();
                hisstorySearch.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
            case R.id.rl_iv_back:
                cancel();
                break;
        }
    }

    /**
     * Receives events posted on the default EventBus while registered, which lasts from the first
     * onResume until onDestroy, paused periods included.
     */
    @Subscribe
    public void onUpdate(Event event) {
        //保存当前搜索内容到历史记录
        if (event.eventSource.equals("main_activity") && event.what == 12306) {
            QueryHistory history = new QueryHistory();
            history.setContent(discoverSearch.getText().toString());
            // The time is stored as the millisecond clock value written as a decimal string.
            history.setTime(String.valueOf(System.currentTimeMillis()));
            QueryHistoryHelper.getInstance().insert(history);
        } else if (event.eventSource.equals("main_activity") && event.what == 12307) {
            // For what 12307 the event object must be a non-null String; setting it as the text
            // runs onTextChanged, which starts a new search for it, and the cursor is then moved
            // to its end.
            String content = (String) event.obj;
            discoverSearch.setText(content);
            discoverSearch.setSelection(content.length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus rejects a second registration of the same subscriber, and onResume runs on
        // every return to the screen, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保留上次fragment的位置
     */
    private void showTab(int position) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment currentFragment = fragments[position];
        // Hide and show do not run onPause or onResume on their own, so they are called by hand on
        // the outgoing and incoming tabs.
        getCurrentFragment().onPause();//暂停当前tab
        if (currentFragment.isAdded()) {
            currentFragment.onResume();//启动目标tab的onResume()
        } else {
            ft.add(R.id.fl_fragment, currentFragment);//添加每个tab
        }

        //隐藏其他所有的
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (position == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        // Unlike commit, this does not throw if the activity state has already been saved; in that
        // case the change may be lost on restore.
        ft.commitAllowingStateLoss();

        currentTab = position;
    }

    private Fragment getCurrentFragment() {
        return fragments[currentTab];
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search);
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState != null) {//移除恢复状态时残留的fragment
            // init builds a new fragments array, so fragments the manager restored would stay in
            // the frame with nothing referring to them; each is removed in its own transaction.
            List<Fragment> fs = fm.getFragments();
            for (int i = 0; i < fs.size(); i++) {
                fm.beginTransaction().remove(fs.get(i)).commit();
            }
        }
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Loads stored history once; searches saved later through onUpdate are written only to
        // storage, so they appear here only when the screen is created again.
        histories.addAll(QueryHistoryHelper.getInstance().getHistory());
        if (histories.size() != 0) {
            // Walking backwards and inserting each view at index 0 keeps list order: for [a, b, c]
            // the container holds [c], then [b, c], then [a, b, c], ahead of any children the
            // layout already has.
            for (int i = histories.size() - 1; i >= 0; i--) {
                HistorySearchItemView view = new HistorySearchItemView(this);
                view.setData(histories.get(i));
                hisstorySearch.addView(view, 0);
            }
            hisstorySearch.setVisibility(View.VISIBLE);
        }

        fragments[0] = new MoreResultFragment();
        fragments[1] = new MoreResultFragment();

        discoverSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text fires a preview request with the third argument
                // "0", so typing three letters sends three requests.
                if (s.length() > 0) {
                    hisstorySearch.setVisibility(View.GONE);
                    keyWord = s.toString();
                    DiscoverManager.getSearchData(DiscoverSearchActivity.this, keyWord, "0");
                    searchDeleteBut.setVisibility(View.VISIBLE);
                } else {
                    // An empty box hides both previews and brings back history only if rows remain
                    // in memory.
                    linearLayoutRecommend.setVisibility(View.GONE);
                    linearLayoutAround.setVisibility(View.GONE);
                    if (histories.size() != 0) {
                        hisstorySearch.setVisibility(View.VISIBLE);
                    }
                    searchDeleteBut.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recommendAdapter = new DiscoverPreViewAdapter();
        aroundAdapter = new AroundAnswerAdapter(this);
        recommend.setLayoutManager(new LinearLayoutManager(this));
        around.setLayoutManager(new LinearLayoutManager(this));
        recommend.setAdapter(recommendAdapter);
        around.setAdapter(aroundAdapter);
    }

    @Override
    public void onResult(ResultBean resultBean) {
        super.onResult(resultBean);
        // A non-zero result code shows the server message and leaves the current sections as they
        // are.
        if (resultBean.getResultCode() != 0) {
            CustomToast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (resultBean.getTag()) {
                case NetworkConfig.TAG_GET_SEARCH_DATA:
                    bean = (DiscoverBean) resultBean.getData();
                    if (bean != null) {
                        // Each section is visible exactly when its list has items; for example, 3
                        // recommended and 0 nearby results show only the recommended section.
                        if (bean.recommendQuestions.size() == 0) {
                            linearLayoutRecommend.setVisibility(View.GONE);
                        } else {
                            linearLayoutRecommend.setVisibility(View.VISIBLE);
                        }

                        if (bean.nearByQuestions.size() == 0) {
                            linearLayoutAround.setVisibility(View.GONE);
                        } else {
                            linearLayoutAround.setVisibility(View.VISIBLE);
                        }
                        aroundAdapter.setData(bean.nearByQuestions);
                        recommendAdapter.getItems().clear();
                        recommendAdapter.setData(bean.recommendQuestions);

                    } else {
                        // A successful response with no data hides both sections and sets bean to
                        // null, so cancel will not reopen them.
                        linearLayoutRecommend.setVisibility(View.GONE);
                        linearLayoutAround.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any AudioManager playback once the screen is no longer visible.
        if (AudioManager.getInstance().isPlaying()) {
            AudioManager.getInstance().stopPlay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through cancel: the first press closes the
        // more-results frame, and only the next press finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void cancel() {
        // Leaving the frame restores only the sections whose last results were non-empty; the
        // fragments remain added, covered by the hidden frame.
        if (isSeeMore) {
            isSeeMore = false;
            frameLayout.setVisibility(View.GONE);
            if (bean != null && bean.nearByQuestions.size() != 0) {
                linearLayoutAround.setVisibility(View.VISIBLE);
            }
            if (bean != null && bean.recommendQuestions.size() != 0) {
                linearLayoutRecommend.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }
}
