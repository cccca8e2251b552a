/*
 * Fragment that shows the user's collected items as a paged list and lets them uncollect one item
 * or several at once. onCreateView reads the mode and type arguments and calls init. init wires
 * the adapter's delete and check callbacks and the refresh and load-more hooks, then asks
 * UserRequestManager for page one. Results come back through onResult: tag 12312 fills the list
 * through setData, and tag 12320 removes the rows recorded in ids, types and integers. Those three
 * lists are shared between the single-delete dialog, the check callback and deleteAll, and are
 * cleared only after a successful 12320 result. showBottom slides the select-all/delete bar in or
 * out and records the result in state.
 */
package com.zz.microanswer.core.user.collection;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.adapter.MyCollectionAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.MyAlertDialog;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;

import java.util.ArrayList;

/**
 * 我的收藏页面
 */
public class MyCollectionPreView extends BaseFragment {
    /**
     * Values for state: DOWN means the bottom bar is hidden and UP means it is shown.
     */
    public static final int DOWN = 1;
    public static final int UP = 2;

    @BindView(R.id.recycler_view_user_list)
    DyRecyclerView userListView;

    @BindView(R.id.rl_my_collection_bottom)
    RelativeLayout bottom;

    public int state = DOWN;

    private UserListBean userList;
    private MyCollectionAdapter adapter;
    /**
     * Decides which id a row contributes when deleted: 2 selects qid and 1 selects aid. Any other
     * value makes deleteAll collect nothing.
     */
    private int type;

    private boolean isLoadMore;
    /**
     * One-based page index. onRefresh and setContent reset it, and it is rolled back when a
     * load-more request fails.
     */
    private int page = 1;

    private String content = "";

    private ArrayList<String> ids = new ArrayList<>();//存放ids
    private ArrayList<String> types = new ArrayList<>();//存放types
    /**
     * The three lists are index-aligned: entry i of ids, types and integers describe the same row.
     */
    private ArrayList<Integer> integers = new ArrayList<>();//存放要删除的ids和types的position

    private int mode;
    /**
     * Delegates selection of every row to the adapter; no request is sent until deleteAll.
     */
    @OnClick(R.id.tv_choose_all)
    public void chooseAll() {
        adapter.setChooseAll(true);
    }

    /**
     * Throws away anything the check callback recorded and rebuilds the pending lists from each
     * row's isCheck flag, so the request matches what the adapter currently shows as checked.
     */
    @OnClick(R.id.tv_all_delete)
    public void deleteAll() {
        if (ids != null) {
            integers.clear();
            ids.clear();
            types.clear();
        }

        for (int i = 0; i < adapter.getUserListBeen().size(); i++) {
            if (type == 2) {
                if (adapter.getUserListBeen().get(i).isCheck == 1) {
                    ids.add(adapter.getUserListBeen().get(i).qid);
                    types.add(adapter.getUserListBeen().get(i).type);
                    integers.add(i);
                }
            } else if (type == 1) {
                if (adapter.getUserListBeen().get(i).isCheck == 1) {
                    ids.add(adapter.getUserListBeen().get(i).aid);
                    types.add(adapter.getUserListBeen().get(i).type);
                    integers.add(i);
                }
            }

        }
        // Joins ids and types into matching comma-separated strings; for example, ids [7, 9] with
        // types [a, b] become "7,9" and "a,b", with no trailing comma.
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder typesBuilder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            idsBuilder.append(ids.get(i));
            typesBuilder.append(types.get(i));
            if (i != ids.size() - 1) {
                idsBuilder.append(",");
                typesBuilder.append(",");
            }
        }

        // If no row is checked the joined string is empty, so no request is made.
        if (!TextUtils.isEmpty(idsBuilder.toString())) {
            UserRequestManager.unCollect(this, typesBuilder.toString(), idsBuilder.toString());
        }
    }

    public int getState() {
        return state;
    }

    public MyCollectionAdapter getAdapter() {
        return adapter;
    }

    /**
     * 展示底部全选删除
     */
    public void showBottom(boolean isShow) {
        // Animates the bar's bottom margin from -47dp (off screen) to 0 over 200 ms. reverse on
        // this fresh animator runs from 0 back to -47dp. state changes at once, before the
        // animation ends.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-DipToPixelsUtils.dipToPixels(getContext(), 47), 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                params.setMargins(0, 0, 0, margin);
                bottom.setLayoutParams(params);
            }
        });
        if (isShow) {
            valueAnimator.start();
            state = UP;
        } else {
            valueAnimator.reverse();
            state = DOWN;
        }
    }

    /**
     * Requires an arguments bundle. A missing "mode" or "type" key reads as 0, and a type of 0
     * makes deleteAll select nothing.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_my_collect, container, false);
        ButterKnife.bind(this, view);
        mode = getArguments().getInt("mode");
        type = getArguments().getInt("type");
        init();
        return view;
    }

    /**
     * Builds the adapter and its callbacks before the first getData, so the first result always
     * finds an adapter.
     */
    private void init() {
        adapter = new MyCollectionAdapter();
        adapter.setType(type);
        adapter.setOnDeleteListener(new MyCollectionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final String aid, final int position, final String type) {

                //提示是否需要取消收藏
                new MyAlertDialog.Build(getContext())
                        .setTitle(getResources().getString(R.string.delete_item_collect))
                        .setPositiveOnClick(getResources().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消收藏
                                UserRequestManager.unCollect(MyCollectionPreView.this, type, aid);
                                // Records the confirmed row in the shared lists, so the 12320
                                // result handler can find and remove it by position.
                                integers.add(position);
                                ids.add(aid);
                                types.add(type);
                            }
                        })
                        .setNegativeOnClick(getResources().getString(R.string.cancel), null)
                        .build().show();
            }
        });

        adapter.setMyOnCheckChangeListener(new MyCollectionAdapter.MyOnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean isCheck, String aid, String type, int position) {
                if (isCheck) {
                    ids.add(aid);
                    types.add(type);
                } else {
                    // remove(Object) drops only the first equal entry from each list, so equal
                    // type strings from different rows remove just one entry each.
                    types.remove(type);
                    ids.remove(aid);
                }
            }
        });

        adapter.setModeTo(mode);
        initAdapter();
        userListView.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                page++;
                getData();
            }
        });
        getData();
    }

    /**
     * Refetches with the new filter text, starting again from page one.
     */
    public void setContent(String content) {
        this.content = content;
        page = 1;
        isLoadMore = false;
        getData();
    }

    /**
     * Each call sends the current page, type and filter text; results arrive later in onResult,
     * where isLoadMore decides between append and replace.
     */
    private void getData() {
        UserRequestManager.getUserCollect(this, String.valueOf(page), type, content);
    }

    /**
     * Result code 0 means success; any other code shows the server message and may switch to the
     * no-network view.
     */
    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if (result.getResultCode() == 0) {
            switch (result.getTag()) {
                case 12312:
                    userList = (UserListBean) result.getData();
                    // A null payload on a refresh shows the empty view and disables load-more. On
                    // a load-more the current rows are left untouched.
                    if (userList != null) {
                        setData(userList.myCollections);
                    } else if (!isLoadMore) {
                        userListView.enableLoadMore(false);
                        setAdapter(false);
                        adapter.showNoDataView(getContext());
                    }
                    break;
                case 12320:
                    // When every shown row was pending deletion, both the adapter rows and the
                    // cached myCollections are cleared at once.
                    if (ids.size() == adapter.getUserListBeen().size()) {
                        if (userList != null) {
                            userList.myCollections.clear();
                        }
                        adapter.getUserListBeen().clear();
                        adapter.setNoMoreView(null);
                        adapter.showNoDataView(getContext());
                    }
                    if (adapter.getUserListBeen().size() != 0) {
                        // Removes by object, using a snapshot taken first, so the stored positions
                        // keep pointing at the original order. For example, with rows A, B, C, D
                        // and positions [1, 3], this removes B then D. Removing by index from the
                        // live list would take B and then miss, because only three rows remain.
                        ArrayList<UserListBean.UserList> myCollections = new ArrayList<>();
                        myCollections.addAll(adapter.getUserListBeen());
                        for (int i = 0; i < integers.size(); i++) {
                            adapter.getUserListBeen().remove(myCollections.get(integers.get(i)));
                        }
                    } else {
                        adapter.showNoDataView(getContext());
                    }
                    // Fewer rows than one page of 10 means there is no further page, so the
                    // no-more footer is dropped.
                    if (adapter.getUserListBeen().size() < 10) {
                        adapter.setNoMoreView(null);
                    }
                    adapter.setChooseAll(false);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    adapter.notifyDataSetChanged();
                    // The pending lists are cleared only here, after a successful deletion result,
                    // so a failed request leaves them to be rebuilt or appended to.
                    ids.clear();
                    types.clear();
                    integers.clear();
                    break;
            }

        } else {
            CustomToast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
            // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
            // again; for example, a failed page 3 returns page to 2, and the next attempt requests
            // 3.
            if (isLoadMore && result.getTag() == 12312) {
                page--;
            }
            if (!NetUtils.checkNetWork(getContext())) {
                setAdapter(false);
                adapter.showNoNetWorkView(getContext());
            }
        }
    }

    /**
     * Without a network, installs the adapter right away with the no-network view, before any data
     * arrives.
     */
    protected void initAdapter() {
        if (!NetUtils.checkNetWork(getContext())) {
            setAdapter(false);
            adapter.showNoNetWorkView(getContext());
        }

    }

    /**
     * Rebuilds the recycler view with this adapter each time. isSet controls whether the no-more
     * footer is shown, and the adapter's mode is forced to 2 on every call.
     */
    protected void setAdapter(boolean isSet) {
        adapter.setMode(2);
        userListView.Builder().showNoMoreView(isSet).layoutManager(new LinearLayoutManager(getContext()))
                .adapter(adapter).refreshable(true).buid();
    }

    /**
     * Treats 10 rows as a full page: fewer means this is the last page, so load-more is switched
     * off. The adapter is installed only for page one. A load-more appends the rows and a refresh
     * replaces them.
     */
    protected void setData(ArrayList<UserListBean.UserList> userLists) {
        adapter.showNoDataView(null);

        if (userLists.size() < 10) {
            if (page == 1) {
                if (!isLoadMore && userLists.size() == 0) {
                    userListView.enableLoadMore(false);
                    adapter.showNoDataView(getContext());
                }
                setAdapter(false);
            }
            //数据小于一页时，没有更多数据
            userListView.enableLoadMore(false);
        } else {
            if (page == 1) {
                setAdapter(true);
            }
            userListView.enableLoadMore(true);
        }

        if (isLoadMore) {
            adapter.addData(userLists);
        } else {
            adapter.setData(userLists);
        }
    }
}
