/*
 * Shows a paged list in a fragment: either one of the current user's three lists, chosen by the
 * "mode" argument, or another user's answers, identified by "id". Arguments read in onCreateView
 * drive init, which builds both adapters, wires refresh and load-more to UserRequestManager
 * requests for the current page, and fires the first request. Responses arrive in onResult, which
 * dispatches on the result tag. Question results go to questionAdapter, and other lists go through
 * setData into adapter. The page and isLoadMore fields are set by the listeners before each
 * request and read by onResult to choose between replacing data, appending it, or rolling the page
 * back.
 */
package com.zz.microanswer.core.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.constant.StringConstant;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.user.adapter.UserListAdapter;
import com.zz.microanswer.core.user.adapter.UserQuestionAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.NetUtils;

import java.util.ArrayList;

public class UserListFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler_view_user_list)
    DyRecyclerView userListView;
    /**
     * Page number sent with each request; it starts at 1, is reset to 1 on refresh and is
     * incremented on load-more.
     */
    private int page = 1;
    private UserListAdapter adapter;
    private UserQuestionAdapter questionAdapter;
    /**
     * True while the pending request is a load-more, so onResult appends instead of replacing and
     * rolls back page if the request fails.
     */
    private boolean isLoadMore;
    /**
     * Index from the "mode" argument; it picks the title from StringConstant.USER_LIST and the
     * request in getData (0 questions, 1 answers, 2 thanks), and it is also handed to adapter.
     */
    private int mode;
    /**
     * Read from the "type" argument, defaulting to false, and only passed on to adapter in
     * setAdapter.
     */
    private boolean flag;

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments must be set before the view is created, because bundle is used here without a
        // null check.
        mode = bundle.getInt("mode");
        flag = bundle.getBoolean("type", false);
        boolean user = bundle.getBoolean("user");
        String id = bundle.getString("id");
        View v = inflater.inflate(R.layout.fragment_user_list, container, false);
        // Binding has to happen before init, which uses title and userListView.
        ButterKnife.bind(this, v);
        init(user, id);
        return v;
    }

    private void init(boolean user, String id) {
        adapter = new UserListAdapter(getActivity());
        questionAdapter = new UserQuestionAdapter(getActivity());
        // Without network, both adapters are attached showing the no-network view, and no loading
        // indicator is shown; the initial request below is still sent.
        if (!NetUtils.checkNetWork(getActivity())) {
            setAdapter(false);
            setQuestionAdapter(false);
            adapter.showNoNetWorkView(getActivity());
            questionAdapter.showNoNetWorkView(getActivity());
        } else {
            ((UserListActivity) getActivity()).showLoad();
        }
        // Both callbacks reuse the initial request and differ only in how they set page and
        // isLoadMore.
        userListView.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                if (user) {
                    getData(mode);
                } else {
                    UserRequestManager.getTaAnswer(UserListFragment.this, String.valueOf(page), id);
                }
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page is advanced before the request; on failure onResult steps it back, so a
                // failed page 2 returns to 1 and the next load-more asks for page 2 again.
                page++;
                if (user) {
                    getData(mode);
                } else {
                    UserRequestManager.getTaAnswer(UserListFragment.this, String.valueOf(page), id);
                }
            }
        });
        // Own lists take their title from mode and load through getData; another user's answers
        // use a fixed title and start at page 1.
        if (user) {
            title.setText(getResources().getString(StringConstant.USER_LIST[mode]));
            getData(mode);
        } else {
            title.setText(getResources().getString(R.string.user_answer_ta_title));
            UserRequestManager.getTaAnswer(this, String.valueOf(page), id);
        }
    }


    /**
     * A mode outside 0 to 2 sends no request, so no result arrives.
     */
    private void getData(int mode) {
        switch (mode) {
            case 0:
                UserRequestManager.getUserQuestion(this, String.valueOf(page));
                break;
            case 1:
                UserRequestManager.getUserAnswer(this, String.valueOf(page));
                break;
            case 2:
                UserRequestManager.getUserThanks(this, String.valueOf(page));
                break;
        }
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        // A non-zero result code is treated as failure.
        if (result.getResultCode() != 0) {
            // Undoes the increment from onLoadMore; the guard keeps page from dropping below 1.
            if (isLoadMore && page > 1) {
                page--;
            }
            CustomToast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            // After a failure with the network gone, both adapters switch to the no-network view.
            if (!NetUtils.checkNetWork(getActivity())) {
                setAdapter(false);
                setQuestionAdapter(false);
                adapter.showNoNetWorkView(getActivity());
                questionAdapter.showNoNetWorkView(getActivity());
            }
        } else {
            // The same cast serves every tag; each branch reads a different list field of the
            // bean.
            UserListBean bean = (UserListBean) result.getData();
            // The tag identifies which request answered. The 12292 branch fills questionAdapter
            // from myQuestions, and the other branches pass their list to setData.
            switch (result.getTag()) {
                case 12291:
                    ((UserListActivity) getActivity()).stopLoad();
                    if (bean != null) {
                        setData(bean.myAnswers);
                    } else {
                        // A null bean on load-more leaves the shown list as it is; only a first
                        // load replaces it with the empty view.
                        if (!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setAdapter(false);
                            adapter.showNoDataView(getActivity());
                        }
                    }
                    break;
                case 12292:
                    ((UserListActivity) getActivity()).stopLoad();
                    if (bean != null) {
                        // Applies the same fewer-than-10 last-page rule as setData, but to
                        // questionAdapter.
                        if (bean.myQuestions.size() < 10) {
                            if (page == 1) {
                                setQuestionAdapter(false);
                            }
                            userListView.enableLoadMore(false);
                        } else {
                            if (page == 1) {
                                setQuestionAdapter(true);
                            }
                            userListView.enableLoadMore(true);
                        }
                        if (isLoadMore) {
                            questionAdapter.addData(bean.myQuestions);
                        } else {
                            questionAdapter.setData(bean.myQuestions);
                        }
                    } else {
                        if (!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setQuestionAdapter(false);
                            questionAdapter.showNoDataView(getActivity());
                        }
                    }
                    break;
                case 12293:
                    ((UserListActivity) getActivity()).stopLoad();
                    if (bean != null) {
                        setData(bean.myThanks);
                    } else {
                        if (!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setAdapter(false);
                            adapter.showNoDataView(getActivity());
                        }
                    }
                    break;
                // Answers of another user, requested through getTaAnswer.
                case 16387:
                    ((UserListActivity) getActivity()).stopLoad();
                    if (bean != null) {
                        setData(bean.otherAnswers);
                    } else {
                        if (!isLoadMore) {
                            userListView.enableLoadMore(false);
                            setAdapter(false);
                            adapter.showNoDataView(getActivity());
                        }
                    }
            }

        }
    }

    /**
     * Fewer than 10 items is taken as the last page, which turns load-more off. For example, a
     * first page of 4 attaches adapter without the no-more footer, a first page of 10 attaches it
     * with the footer and keeps load-more on, and a third page of 7 only turns load-more off
     * without re-attaching. Load-more results are appended, and other results replace the list.
     */
    private void setData(ArrayList<UserListBean.UserList> bean) {
        if (bean.size() < 10) {
            if (page == 1) {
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
            adapter.addData(bean);
        } else {
            adapter.setData(bean);
        }
    }

    /**
     * Each call re-attaches the adapter with a new LinearLayoutManager. showNoMore controls the
     * no-more footer.
     */
    private void setQuestionAdapter(boolean showNoMore) {
        userListView.Builder()
                .layoutManager(new LinearLayoutManager(getActivity()))
                .showNoMoreView(showNoMore)
                .adapter(questionAdapter)
                .buid();
    }

    /**
     * Pushes mode and flag into adapter before each attach, so rows match the current list type;
     * like setQuestionAdapter, it rebuilds the view with a new LinearLayoutManager.
     */
    private void setAdapter(boolean showNoMore) {
        adapter.setMode(mode);
        adapter.setFlag(flag);
        userListView.Builder()
                .showNoMoreView(showNoMore)
                .layoutManager(new LinearLayoutManager(getActivity()))
                .adapter(adapter)
                .buid();
    }
}
