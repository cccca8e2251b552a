/*
 * Shows one paged list of the user's answers or questions, chosen by "userListType", and passes
 * "type" with each request. Each page arrives in onResult(), which updates the title and the
 * counts sent to ChangeTabText before setData() replaces or appends rows. page and isLoadMore are
 * shared state: refresh resets them, load-more advances them, and a failed load-more rolls page
 * back.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.user.adapter.MyAnswerAdapter;
import com.zz.microanswer.core.user.adapter.MyQuestionAdapter;
import com.zz.microanswer.core.user.adapter.UserListBaseAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.NetUtils;

import java.util.ArrayList;

public class TabFragment extends BaseFragment {
    private String title;
    private int type;
    private int userListType;
    private UserListBaseAdapter adapter;
    /**
     * 1-based page number sent with each request; onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int page = 1;
    /**
     * Tells onResult() and setData() that a response belongs to a load-more, which appends rows
     * instead of replacing them.
     */
    private boolean isLoadMore;
    /**
     * Must be set through setChangeTabText() before the view is created to receive the initial
     * zero counts from init().
     */
    private ChangeTabText changeTabText;

    @BindView(R.id.recycler_tab_fragment)
    DyRecyclerView userListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        title = getArguments().getString("title");
        type = getArguments().getInt("type");
        userListType = getArguments().getInt("userListType");
        boolean isHeader = getArguments().getBoolean("flag");
        // 1: answers, 0: questions
        if (userListType == 1) {
            adapter = new MyAnswerAdapter();
        } else if (userListType == 0) {
            adapter = new MyQuestionAdapter();
        }
        // The first request goes out right after the offline check; its result comes back later
        // through onResult().
        initAdapter();
        getData();
        adapter.setFlag(isHeader);
        // Before any data, both tab labels show a count of 0, formatted from the question or
        // answer strings to match userListType.
        if (changeTabText != null) {
            if (userListType == 0) {
                changeTabText.change(String.format(getResources().getString(R.string.my_question_accept), 0), String.format(getResources().getString(R.string.my_question_no_accept), 0));
            } else {
                changeTabText.change(String.format(getResources().getString(R.string.my_answer_accept), 0), String.format(getResources().getString(R.string.my_answer_no_accept), 0));
            }
        }
        userListView.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                ++page;
                isLoadMore = true;
                getData();
            }
        });
    }

    private void getData() {
        if (userListType == 1) {
            UserRequestManager.getUserAnswer(this, String.valueOf(page), type);
        } else if (userListType == 0) {
            UserRequestManager.getUserQuestion(this, String.valueOf(page), type);
        }
    }

    public String getTitle() {
        return title;
    }

    protected void initAdapter() {
        // Offline, the list is built at once with no load-more footer and a no-network view.
        // Online, attaching the adapter waits for the first page in setData().
        if (!NetUtils.checkNetWork(getContext())) {
            setAdapter(false);
            adapter.showNoNetWorkView(getContext());
        }
    }

    /**
     * Rebuilds the list with a new LinearLayoutManager and the same adapter, passing canLoadMore
     * to showNoMoreView.
     */
    protected void setAdapter(boolean canLoadMore) {
        adapter.setMode(userListType);
        userListView.Builder().showNoMoreView(canLoadMore).layoutManager(new LinearLayoutManager(getContext()))
                .adapter(adapter).buid();
    }

    @Override
    public void onResult(ResultBean bean) {
        super.onResult(bean);
        if (bean.getResultCode() != 0) {
            // A failed load-more undoes its increment, so the retry asks for the same page: page 3
            // fails, drops to 2, and the next onLoadMore requests 3 again.
            if (isLoadMore && page > 1) {
                --page;
            }
            CustomToast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (bean.getTag()) {
                // Both tags carry a UserListBean and are handled alike; userListType decides which
                // counts and rows are read.
                case 12291:
                case 12292:
                    UserListBean userListBean = (UserListBean) bean.getData();
                    if (userListBean != null) {
                        if (userListType == 1) {
                            // Resources are read only while attached, since getResources() throws
                            // otherwise; the rows still reach setData().
                            if (isAdded()) {
                                if (type == 1) {
                                    title = String.format(getResources().getString(R.string.my_answer_accept), userListBean.acceptedCounts);
                                } else {
                                    title = String.format(getResources().getString(R.string.my_answer_no_accept), userListBean.notAcceptedCounts);
                                }
                                if (changeTabText != null) {
                                    changeTabText.change(String.format(getResources().getString(R.string.my_answer_accept), userListBean.acceptedCounts),
                                            String.format(getResources().getString(R.string.my_answer_no_accept), userListBean.notAcceptedCounts));
                                }
                            }
                            setData(userListBean.myAnswers);
                        } else if (userListType == 0) {
                            if (isAdded()) {
                                if (type == 1) {
                                    title = String.format(getResources().getString(R.string.my_question_accept), userListBean.solvedCounts);
                                } else {
                                    title = String.format(getResources().getString(R.string.my_question_no_accept), userListBean.notSolvedCounts);
                                }
                                if (changeTabText != null) {
                                    changeTabText.change(String.format(getResources().getString(R.string.my_question_accept), userListBean.solvedCounts),
                                            String.format(getResources().getString(R.string.my_question_no_accept), userListBean.notSolvedCounts));
                                }
                            }
                            setData(userListBean.myQuestions);
                        }
                    } else {
                        // A null body on a refresh or first load shows the no-data view with
                        // load-more off; on a load-more it changes nothing.
                        if (!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setAdapter(false);
                            adapter.showNoDataView(getContext());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Ten rows count as a full page: fewer turns load-more off, ten or more keeps it on. A first
     * page of 7 rows attaches the adapter without load-more; a third page of 4 only disables
     * load-more and appends.
     */
    protected void setData(ArrayList<UserListBean.UserList> datas) {
        adapter.showNoDataView(null);
        if (datas.size() < 10) {
            if (page == 1) {
                // Only an empty first page outside load-more shows the no-data view.
                if (!isLoadMore && datas.size() == 0) {
                    userListView.enableLoadMore(false);
                    adapter.showNoDataView(getContext());
                }
                setAdapter(false);
            }
            userListView.enableLoadMore(false);
        } else {
            if (page == 1) {
                setAdapter(true);
            }
            userListView.enableLoadMore(true);
        }

        if (isLoadMore) {
            adapter.addData(datas);
        } else {
            adapter.setData(datas);
        }
    }

    /**
     * init() and onResult() call the receiver only when it is non-null.
     */
    public void setChangeTabText(ChangeTabText changeTab) {
        changeTabText = changeTab;
    }

    public interface ChangeTabText {
        void change(String accept, String noAccept);
    }
}
