/*
 * Shows one full, paged result list for a keyword read from the launching intent, where type 1
 * means recommended questions and type 2 nearby questions. getData sends the request for the
 * current page through DiscoverManager, and onResult fills the matching adapter. Refresh resets
 * page to 1, while load-more increments it and sets isLoadMore so the reply is appended. A page
 * with fewer than 10 items is treated as the last one and switches load-more off.
 */
package com.zz.microanswer.core.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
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

public class MoreResultActivity extends BaseActivity {

    @BindView(R.id.recycler_more_result)
    DyRecyclerView moreResult;
    /**
     * 1 or 2 from the intent, or -1 when the extra is absent, in which case getData sends nothing
     * but init still creates the nearby adapter.
     */
    private int type;
    private DiscoverPreViewAdapter moreResultAdapter;
    private AroundAnswerAdapter answerAdapter;

    private int page = 1;
    private String keyword;
    /**
     * True when the pending request came from onLoadMore; results are then appended instead of
     * replacing the list.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_result);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", -1);
        keyword = getIntent().getStringExtra("keyword");
        init();
    }

    private void init() {
        // The request goes out before the adapters exist; onResult uses them, so it must not run
        // before init has finished.
        getData();
        if (type == 1) {
            moreResultAdapter = new DiscoverPreViewAdapter();
        } else {
            answerAdapter = new AroundAnswerAdapter(this);
        }

        // With no connection, the list is built without the no-more flag and shows the no-network
        // view.
        if (!NetUtils.checkNetWork(this)) {
            setAdapter(false);
            if (type == 1) {
                moreResultAdapter.showNoNetWorkView(this);
            } else {
                answerAdapter.showNoNetWorkView(this);
            }
        }

        moreResult.setOnLoadDataListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                // After a full first page, for example, this asks for page 2 and the reply is
                // appended.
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
            CustomToast.makeText(this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (resultBean.getTag()) {
                case NetworkConfig.TAG_GET_SEARCH_AROUND_DATA:
                case NetworkConfig.TAG_GET_SEARCH_RECOMMEND_DATA:
                    DiscoverBean bean = (DiscoverBean) resultBean.getData();
                    if (bean != null) {
                        if (type == 1) {
                            setData(bean.recommendQuestions);
                        } else if (type == 2) {
                            // Nearby results follow the same paging rule as setData: 7 items on
                            // page 1 rebuild the list with the flag off and disable load-more,
                            // while 10 items rebuild it with the flag on and keep load-more
                            // enabled.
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
                            // Only a first load or refresh shows the no-data view; a null reply to
                            // load-more changes nothing, and page keeps its incremented value.
                            moreResult.enableLoadMore(false);
                            setAdapter(false);
                            if (type == 1) {
                                moreResultAdapter.showNoDataView(this);
                            } else {
                                answerAdapter.showNoDataView(this);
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
     * Rebuilds the recycler with a new LinearLayoutManager and the adapter for the current type,
     * passing the flag to showNoMoreView.
     */
    private void setAdapter(boolean isAutoLoadMore) {
        if (type == 1) {
            moreResult.Builder().showNoMoreView(isAutoLoadMore).layoutManager(new LinearLayoutManager(this)).adapter(moreResultAdapter).buid();
        } else {
            moreResult.Builder().showNoMoreView(isAutoLoadMore).layoutManager(new LinearLayoutManager(this)).adapter(answerAdapter).buid();
        }
    }

    /**
     * Trace: page 1 with 0 items shows the no-data view and builds the list with the flag off;
     * page 1 with 10 items builds it with the flag on and leaves load-more enabled; page 2 with 3
     * items appends them and turns load-more off.
     */
    protected void setData(ArrayList<DiscoverBean.DiscoverItem> data) {
        //移除无数据或无网络布局
        moreResultAdapter.showNoDataView(null);

        if (data.size() < 10) {
            if (page == 1) {
                //第一次请求返回无数据或返回数据小于10，不会走onloadmore回调
                if (!isLoadMore && data.size() == 0) {
                    //移除之前第一次无数据布局重新显示
                    moreResult.enableLoadMore(false);
                    moreResultAdapter.showNoDataView(this);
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
            moreResultAdapter.setData(data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any AudioManager playback when the screen stops.
        if (AudioManager.getInstance().isPlaying()) {
            AudioManager.getInstance().stopPlay();
        }
    }
}
