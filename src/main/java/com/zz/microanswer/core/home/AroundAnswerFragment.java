/*
 * Shows a paged list of nearby answers for a location and question id read from the fragment
 * arguments. initView asks for page 1 and sets up the adapter. Pull-to-refresh resets the page to
 * 1 and load-more increments it, and both go through getData. Results arrive in onResult, which
 * reads the shared page and isLoadMore fields to decide between rebuilding, replacing and
 * appending. The host must be AroundAnswerActivity, because showLoad and stopLoad are reached
 * through a cast.
 */
package com.zz.microanswer.core.home;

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
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.home.adapter.AroundAnswerAdapter;
import com.zz.microanswer.core.home.bean.AroundAnswerBean;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.http.NetworkConfig;

/***
 * @Description 周边回答
 */
public class AroundAnswerFragment extends BaseFragment {

    @BindView(R.id.recycler_view_answer_around) DyRecyclerView answerRecyclerView;
    @BindView(R.id.tv_title) TextView title;
    private AroundAnswerAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; isLoadMore is true while that request came
     * from load-more rather than a refresh.
     */
    private int page = 1;
    private boolean isLoadMore;
    private double lat, lng;
    private String mQid;


    @OnClick(R.id.iv_back) public void back() {
        getActivity().finish();
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_around_answer, container, false);
        ButterKnife.bind(this, view);
        lat = getArguments().getDouble("lat");
        lng = getArguments().getDouble("lng");
        mQid = getArguments().getString("qid");
        initView();
        return view;
    }

    /**
     * Without a network the list is built with the no-more footer off and the adapter shows its
     * no-network view at once. Otherwise the host's loading indicator stays up until a successful
     * around-answer response calls stopLoad.
     */
    private void initView() {
        title.setText(getResources().getString(R.string.around_answer_title));
        getData();
        adapter = new AroundAnswerAdapter(getActivity());
        if (!NetUtils.checkNetWork(getActivity())) {
            setAdapter(false);
            adapter.showNoNetWorkView(getActivity());
        } else {
            ((AroundAnswerActivity) getActivity()).showLoad();
        }

        answerRecyclerView.setOnLoadDataListener(new OnLoadDataListener() {

            @Override public void onRefresh() {
                isLoadMore = false;
                page = 1;
                getData();
            }

            @Override public void onLoadMore() {
                isLoadMore = true;
                page = page + 1;
                getData();
            }
        });

    }

    private void getData() {
        HomeRequestManager.showAroundAnswer(this, page,lat,lng,mQid);
    }

    /**
     * A non-zero result code shows the server message as a toast. The no-network view replaces the
     * list only if the network is down at that moment; any other failure leaves the list as it
     * was.
     */
    @Override public void onResult(ResultBean resultBean) {
        super.onResult(resultBean);
        if (resultBean.getResultCode() != 0) {
            CustomToast.makeText(getActivity(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            if (!NetUtils.checkNetWork(getActivity())) {
                setAdapter(false);
                adapter.showNoNetWorkView(getActivity());
            }
        } else {
            switch (resultBean.getTag()) {
                case NetworkConfig.TAG_GET_AROUND_ANSWER:
                    ((AroundAnswerActivity) getActivity()).stopLoad();//关闭加载进度条
                    AroundAnswerBean bean = (AroundAnswerBean) resultBean.getData();
                    if (bean != null) {
                        // A page of fewer than 10 entries is taken as the last one. Page 1 with 7
                        // entries builds the list with showNoMoreView false, turns load-more off
                        // and replaces the items. Page 3 with 10 entries keeps load-more on and
                        // appends. Only page 1 rebuilds the recycler view.
                        if (bean.nearByQuestions.size() < 10){
                            if (page == 1)
                            setAdapter(false);
                            answerRecyclerView.enableLoadMore(false);
                        }else {
                            if (page == 1)
                            setAdapter(true);
                            answerRecyclerView.enableLoadMore(true);
                        }
                        if (isLoadMore) {
                            adapter.addData(bean.nearByQuestions);

                        }else {
                            adapter.setData(bean.nearByQuestions);
                        }
                    } else {
                        // A null body on a load-more keeps the items already shown; on a refresh
                        // it disables load-more and shows the empty-data view.
                        if (!isLoadMore) {
                            answerRecyclerView.enableLoadMore(false);
                            setAdapter(false);
                            adapter.showNoDataView(getActivity());
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Reapplies a linear layout and the same adapter to the recycler view, passing isMore as the
     * showNoMoreView flag.
     */
    private void setAdapter(boolean isMore){
        answerRecyclerView.Builder().layoutManager(new LinearLayoutManager(getActivity()))
                .adapter(adapter).showNoMoreView((isMore))
               .buid();
    }

    /**
     * Stops the shared AudioManager player once the fragment is no longer visible, so a clip still
     * playing does not go on after the screen is left.
     */
    @Override public void onStop() {
        super.onStop();
        if (AudioManager.getInstance().isPlaying()){
            AudioManager.getInstance().stopPlay();
        }
    }
}
