/*
 * Shows one discover tab whose kind comes from the "typeId" argument: 0 lists recommended
 * questions through DiscoverPreViewAdapter, and 1 lists nearby questions through
 * AroundAnswerAdapter. init requests data, sets up the adapter, switches to a no-network view when
 * offline, and wires refresh and load-more to getData. Responses arrive in onResult, which matches
 * them by tag and either replaces or appends items depending on isLoadMore. Recommended data is
 * paged by the first or last question id, nearby data by a page counter.
 */
package com.zz.microanswer.core.discover;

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
import com.zz.microanswer.core.discover.adapter.DiscoverPreViewAdapter;
import com.zz.microanswer.core.discover.bean.DiscoverBean;
import com.zz.microanswer.core.home.adapter.AroundAnswerAdapter;
import com.zz.microanswer.core.home.bean.AroundAnswerBean;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.http.NetworkConfig;

import java.util.ArrayList;

public class DiscoverPreFragment extends BaseFragment {
    @BindView(R.id.recycler_tab_fragment)
    DyRecyclerView tabRecyclerView;
    /**
     * Set once in init from the arguments. Every later branch picks the recommend or nearby path
     * by this value.
     */
    private int typeId;
    private AroundAnswerAdapter answerAdapter;                  // 附近
    private DiscoverPreViewAdapter adapter;                     // 推荐
    /**
     * Paging cursor for recommended data: the qid at the edge of the list and the direction, "up"
     * or "down". Both stay null until the first refresh or load-more.
     */
    private String recentId, refresh;
    /**
     * True for a load-more request. onResult then appends instead of replacing, and it rolls back
     * page if the request fails.
     */
    private boolean isLoadMore;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab,container,false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init(){
        // 获取设置type
        typeId = getArguments().getInt("typeId");

        // Called before the adapters are created. On this first call the recommend tab sends null
        // recentId and refresh, and the nearby tab sends page 1.
        getData();

        if (typeId == 0){
            adapter = new DiscoverPreViewAdapter();
            // The recommend tab sets up the recycler at once with the no-more view shown. The
            // nearby tab sets it up only when its first page arrives in onResult.
            setAdapter(true);
        }else if (typeId == 1){
            answerAdapter = new AroundAnswerAdapter(getContext());
        }

        // When offline, the recycler is rebuilt without the no-more view and whichever adapter
        // exists shows its no-network view. The request from getData has already been sent at this
        // point.
        if (!NetUtils.checkNetWork(getContext())){
            setAdapter(false);
            if (adapter != null){
                adapter.showNoNetWorkView(getContext());
            }
            if (answerAdapter != null){
                answerAdapter.showNoNetWorkView(getContext());
            }
        }

        tabRecyclerView.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                if (typeId == 0){
                    // An empty list leaves recentId and refresh unchanged, so the refresh reuses
                    // the previous cursor.
                    if (adapter.getItems().size() != 0){
                        recentId = adapter.getItems().get(0).qid;
                        refresh = "up";
                    }
                }
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                isLoadMore = true;
                if (typeId == 0){
                    // Uses the oldest shown qid as the cursor. For example, with items q1 to q20
                    // it sends recentId q20 and refresh "down".
                    recentId = adapter.getItems().get(adapter.getItems().size() - 1).qid ;
                    refresh = "down";
                }
                getData();
            }
        });
    }

    /**
     * Rebuilds the recycler for whichever adapter is non-null. isMore controls whether the no-more
     * view is shown at the end of the list.
     */
    private void setAdapter(boolean isMore){
        if (adapter != null){
            adapter.setType(typeId);
            tabRecyclerView.Builder()
                    .showNoMoreView(isMore)
                    .layoutManager(new LinearLayoutManager(getContext()))
                    .adapter(adapter)
                    .refreshable(true)
                    .buid();
        }

        if (answerAdapter != null){
            tabRecyclerView.Builder()
                    .layoutManager(new LinearLayoutManager(getActivity()))
                    .adapter(answerAdapter)
                    .showNoMoreView(isMore)
                    .refreshable(true)
                    .buid();
        }
    }

    private void getData(){
        switch (typeId){
            case 0:
                DiscoverManager.getRecommend(this, recentId, refresh);
                break;
            case 1:
                DiscoverManager.getAround(this,String.valueOf(page));
                break;
        }
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        // A non-zero result code means failure. A failed load-more undoes its page increment, so
        // page 3 goes back to 2, and the server message is shown.
        if (result.getResultCode() != 0) {
            if (isLoadMore && page > 1) {
                page--;
            }
            CustomToast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }else {
            switch (result.getTag()){
                case NetworkConfig.TAG_GET_RECOMMEND_DATA:
                    DiscoverBean discoverBean = (DiscoverBean) result.getData();
                    if (discoverBean != null){
                        setData(discoverBean.recommendQuestions);
                    }else {
                        // Null data on a first load or refresh shows the empty view. Null data on
                        // a load-more changes nothing.
                        if (!isLoadMore){
                            tabRecyclerView.enableLoadMore(false);
                            setAdapter(false);
                            adapter.showNoDataView(getContext());
                        }
                    }
                    break;
                case NetworkConfig.TAG_GET_AROUND_DATA:
                    AroundAnswerBean aroundAnswerBean = (AroundAnswerBean) result.getData();
                    if (aroundAnswerBean != null){
                        // Fewer than 10 items counts as the last page: load-more is turned off,
                        // and on page 1 the recycler is rebuilt without the no-more view. For
                        // example, 7 items on page 1 turn load-more off, while 10 items keep it
                        // on.
                        if (aroundAnswerBean.nearByQuestions.size() < 10){
                            if (page == 1){
                                setAdapter(false);
                            }
                            tabRecyclerView.enableLoadMore(false);
                        }else {
                            if (page == 1){
                                setAdapter(true);
                            }
                            tabRecyclerView.enableLoadMore(true);
                        }
                        if (isLoadMore){
                            answerAdapter.addData(aroundAnswerBean.nearByQuestions);
                        }else {
                            answerAdapter.setData(aroundAnswerBean.nearByQuestions);
                        }
                    }else {
                        if (!isLoadMore){
                            tabRecyclerView.enableLoadMore(false);
                            setAdapter(false);
                            answerAdapter.showNoDataView(getContext());
                        }
                    }
                    break;
            }

        }
    }

    /**
     * 设置数据
     */
    protected void setData(ArrayList<DiscoverBean.DiscoverItem> items){
        adapter.showNoDataView(null);
        // Fewer than 10 items turn load-more off only during a load-more, so a short first page
        // leaves it as it was. 10 or more items turn it on.
        if (items.size() < 10){
            if (isLoadMore){
                tabRecyclerView.enableLoadMore(false);
            }
        }else {
            tabRecyclerView.enableLoadMore(true);
        }
        if (isLoadMore){
            adapter.addData(items);
        }else {
            adapter.setData(items);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playback on the shared AudioManager singleton when this fragment stops.
        if(AudioManager.getInstance().isPlaying()){
            AudioManager.getInstance().stopPlay();
        }
    }
}
