/*
 * A fragment form of the paged keyword result list, hosted in the search screen's tab frame.
 * setKeyword supplies the keyword and type and starts at page 1; onCreateView then binds the
 * views, and init picks the adapter for whatever type is set by then. Later pages come from the
 * DyRecyclerView refresh and load-more callbacks, which set page and isLoadMore before calling
 * getData. onResult sends recommended items through setData and nearby items straight to the
 * answer adapter, and a page of fewer than 10 ends load-more.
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
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.http.NetworkConfig;

import java.util.ArrayList;

public class MoreResultFragment extends BaseFragment {

    @BindView(R.id.recycler_more_result)
    DyRecyclerView moreResult;
    /**
     * Set only by setKeyword: 1 selects the recommended adapter and request, 2 the nearby ones; at
     * the default 0, no request is sent and init creates the nearby adapter.
     */
    private int type;
    private DiscoverPreViewAdapter moreResultAdapter;
    private AroundAnswerAdapter answerAdapter;

    private int page = 1;
    private String keyword;
    private boolean isLoadMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the activity's list layout, so the same recycler id is bound here.
        View root = inflater.inflate(R.layout.activity_more_result, container, false);
        ButterKnife.bind(this, root);
        init();
        return root;
    }

    /**
     * The first call must come before the view is created, because init() reads type to choose the
     * adapter. Each call starts the keyword's list again from page 1.
     */
    public void setKeyword(String keyword, int type) {
        this.type = type;
        this.keyword = keyword;
        page = 1;
        isLoadMore = false;
        // Items left from the previous keyword are dropped from the recommended list before the
        // new request goes out.
        if (moreResultAdapter != null) {
            moreResultAdapter.getItems().clear();
        }
        getData();
    }

    private void init() {


        // Only the adapter for the type set at view creation is built; the other stays null.
        if (type == 1) {
            moreResultAdapter = new DiscoverPreViewAdapter();
        } else {
            answerAdapter = new AroundAnswerAdapter(getContext());
        }
        if (!NetUtils.checkNetWork(getContext())) {
            setAdapter(false);
            if (type == 1) {
                moreResultAdapter.showNoNetWorkView(getContext());
            } else {
                answerAdapter.showNoNetWorkView(getContext());
            }
        }

        moreResult.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and replaces the list.
                page = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, for example page 3 after two full pages, and
                // appends the reply.
                ++page;
                isLoadMore = true;
                getData();
            }
        });
    }

    private void getData() {
        if (type == 1) {
            DiscoverManager.getRecommendData(this, keyword, String.valueOf(type), String.valueOf(page));
        } else if (type == 2) {
            DiscoverManager.getAroundData(this, keyword, String.valueOf(type), String.valueOf(page));
        }
    }


    @Override
    public void onResult(ResultBean resultBean) {
        super.onResult(resultBean);
        if (resultBean.getResultCode() != 0) {
            CustomToast.makeText(getActivity(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (resultBean.getTag()) {
                case NetworkConfig.TAG_GET_SEARCH_AROUND_DATA:
                case NetworkConfig.TAG_GET_SEARCH_RECOMMEND_DATA:
                    DiscoverBean bean = (DiscoverBean) resultBean.getData();
                    if (bean != null) {
                        if (type == 1) {
                            setData(bean.recommendQuestions);
                        } else if (type == 2) {
                            // Fewer than 10 nearby items ends paging; on page 1 the list is first
                            // rebuilt with the no-more flag off, while 10 or more on page 1
                            // rebuild it with the flag on and keep load-more enabled.
                            if (bean.nearByQuestions.size() < 10) {
                                if (page == 1) {
                                    setAdapter(false);
                                }
                                moreResult.enableLoadMore(false);
                            } else {
                                if (page == 1) {
                                    setAdapter(true);
                                }
                                moreResult.enableLoadMore(true);
                            }

                            if (isLoadMore) {
                                answerAdapter.addData(bean.nearByQuestions);
                            } else {
                                answerAdapter.setData(bean.nearByQuestions);
                            }
                        }
                    } else {
                        //加载更多场合不显示无数据图
                        if (!isLoadMore) {
                            // A null reply shows the no-data view only on a first load or refresh;
                            // during load-more the list is left as it was.
                            moreResult.enableLoadMore(false);
                            setAdapter(false);
                            if (type == 1) {
                                moreResultAdapter.showNoDataView(getContext());
                            } else {
                                answerAdapter.showNoDataView(getContext());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Each call installs a fresh LinearLayoutManager along with the type's adapter, passing the
     * flag to showNoMoreView.
     */
    private void setAdapter(boolean isAutoLoadMore) {
        if (type == 1) {
            moreResult.Builder().showNoMoreView(isAutoLoadMore).layoutManager(new LinearLayoutManager(getContext())).adapter(moreResultAdapter).buid();
        } else {
            moreResult.Builder().showNoMoreView(isAutoLoadMore).layoutManager(new LinearLayoutManager(getContext())).adapter(answerAdapter).buid();
        }
    }

    protected void setData(ArrayList<DiscoverBean.DiscoverItem> data) {
        //移除无数据或无网络布局
        moreResultAdapter.showNoDataView(null);

        // Example: page 1 with 4 items builds the list with the flag off and disables load-more,
        // and page 1 with 0 items also shows the no-data view.
        if (data.size() < 10) {
            if (page == 1) {
                //第一次请求返回无数据或返回数据小于10，不会走onloadmore回调
                if (!isLoadMore && data.size() == 0) {
                    //移除之前第一次无数据布局重新显示
                    moreResult.enableLoadMore(false);
                    moreResultAdapter.showNoDataView(getContext());
                }
                setAdapter(false);
            }
            //1-9就不会在走加载更多的回调
            moreResult.enableLoadMore(false);
        } else {
            if (page == 1) {
                setAdapter(true);
            }
            moreResult.enableLoadMore(true);
        }

        if (isLoadMore) {
            moreResultAdapter.addData(data);
        } else {
            // The list is emptied before a non-append result, so items from an earlier keyword or
            // page do not remain.
            moreResultAdapter.getItems().clear();
            moreResultAdapter.setData(data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops AudioManager playback once the fragment stops.
        if (AudioManager.getInstance().isPlaying()) {
            AudioManager.getInstance().stopPlay();
        }
    }
}
