/*
 * Shows a paged list of dynamic messages. init builds the adapter and asks MessageNetManager for
 * page 1, and onResult handles the reply. page and isLoadFromBottom are shared by the refresh and
 * load-more callbacks and by onResult; together they decide whether a reply replaces the rows or
 * is appended. A reply of exactly 10 messages is taken to mean more may follow, so load-more stays
 * on, while a shorter reply turns it off. On failure, the page counter is rolled back so the next
 * load-more asks for the same page again.
 */
package com.zz.microanswer.core.message.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.message.MessageNetManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.utils.NetUtils;

public class QuestionDynamicFragment extends BaseFragment {
    @BindView(R.id.comman_recycler_view)
    DyRecyclerView commanRecyclerView;

    private QuestionDynamicAdapter mAdapter;
    /**
     * The next page to request, starting at 1. It is raised before a load-more and lowered again
     * if that request fails.
     */
    private int page = 1;
    /**
     * True while the pending request came from load-more, so that its reply is appended rather
     * than replacing the rows.
     */
    private boolean isLoadFromBottom = false;
    /**
     * Sent with every request. It comes from the "type" argument and stays 1 when no arguments are
     * set.
     */
    private int type = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_dynamic , null);
        ButterKnife.bind(this , layout);
        init();
        return layout;
    }

    private void init() {
        if(getArguments() != null){
            type = getArguments().getInt("type");
        }
        mAdapter = new QuestionDynamicAdapter();
        // Load-more starts off until the first reply shows a full page.
        setAdapter(false);

        // Without a network, the no-network view is shown, but the request below is still sent.
        if(!NetUtils.checkNetWork(getActivity())){
            mAdapter.showNoNetWorkView(getActivity());
        }

        MessageNetManager.loadDynamicData(this ,type, page);
    }

    /**
     * Rebuilds the whole RecyclerView setup. isEnableLoadMore is only passed to showNoMoreView
     * here, while load-more itself is toggled separately through enableLoadMore.
     */
    private void setAdapter(boolean isEnableLoadMore){
        commanRecyclerView.Builder().adapter(mAdapter)
                .layoutManager(new LinearLayoutManager(getActivity()))
                .showNoMoreView(isEnableLoadMore)
                .refreshable(true)
                .loadDataListener(new OnLoadDataListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh restarts at page 1 and clears isLoadFromBottom, so its reply
                        // replaces all rows.
                        page = 1;
                        MessageNetManager.loadDynamicData(QuestionDynamicFragment.this , type , page);
                        isLoadFromBottom = false;
                    }

                    @Override
                    public void onLoadMore() {
                        isLoadFromBottom = true;
                        // The page is raised before the request, so after page 1 this asks for
                        // page 2.
                        page++;
                        MessageNetManager.loadDynamicData(QuestionDynamicFragment.this , type , page);
                    }
                })
                .buid();
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if(result.getResultCode() != 0){
            Snackbar.make(commanRecyclerView , result.getMessage() , Snackbar.LENGTH_SHORT).show();
            // Undoes the increment from onLoadMore. For example, a failed page 3 leaves page at 2,
            // so the next scroll retries page 3.
            if (isLoadFromBottom && page > 1) {
                page--;
            }
            if(!NetUtils.checkNetWork(getActivity())){
                setAdapter(false);
                mAdapter.showNoNetWorkView(getActivity());
            }
            return;
        }
        switch (result.getTag()) {
            // Only results tagged 8208 are handled here; any other tag is ignored.
            case 8208:
                QuestionDynamicBean itemList = (QuestionDynamicBean) result.getData();
                // A null payload on refresh shows the no-data view. On load-more, the current rows
                // stay and only load-more is turned off.
                if (itemList == null) {
                    if (!isLoadFromBottom) {
                        setAdapter(false);
                        mAdapter.showNoDataView(getActivity());
                    }
                    commanRecyclerView.enableLoadMore(false);
                } else {
                    // Exactly 10 items counts as a full page. For example, 7 items on page 1
                    // rebuilds the setup with showNoMoreView false and disables load-more.
                    if (itemList.messages.size() == 10) {
                        // The setup is rebuilt only for the first page, so appending later pages
                        // keeps the existing one.
                        if(page == 1){
                            setAdapter(true);
                        }
                        commanRecyclerView.enableLoadMore(true);
                    } else {
                        if(page == 1){
                            setAdapter(false);
                        }
                        commanRecyclerView.enableLoadMore(false);
                    }
                    // The flag set by the last callback decides between appending and replacing.
                    if (isLoadFromBottom) {
                        mAdapter.insert(itemList.messages);
                    } else {
                        mAdapter.setData(itemList.messages);
                    }
                }
                break;
        }
    }
}
