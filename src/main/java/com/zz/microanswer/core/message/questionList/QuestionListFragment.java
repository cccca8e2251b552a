/*
 * Shows the list of questions sent to the user. Question ids are kept as a string set under
 * sp_qids in shared preferences. At creation the saved ids are joined with commas into one list
 * request, and its result replaces the adapter data. Each QidBean event requests that single
 * question and adds its id to the saved set, and that result is prepended instead.
 * isReceiveQidFromEventBus records which kind of request was made last, so onResult knows whether
 * to insert or replace. The fragment registers with EventBus in onStart, unregisters in onDestroy,
 * and marks the user as on this screen from init until onDestroy.
 */
package com.zz.microanswer.core.message.questionList;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.message.MessageNetManager;
import com.zz.microanswer.core.message.chat.UserStatusManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionListFragment extends BaseFragment {
    /**
     * Holds the comma-joined saved ids for the startup request; it is built only when a saved set
     * exists.
     */
    private StringBuffer qids;
    private QuestionListAdapter mAdatper;
    /**
     * Set to true by a QidBean event and to false by the startup request. onResult reads it to
     * choose between insertItem and setData.
     */
    private boolean isReceiveQidFromEventBus = false;

    @BindView(R.id.comman_recycler_view)
    DyRecyclerView commanRecyclerView;

    @BindView(R.id.iv_receive_switch)
    ImageView receiveSwitch;

    @OnClick(R.id.iv_receive_switch)
    public void receiveSwitch() {
        createDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_question_list, null);
        // Binding has to come before init, because init uses receiveSwitch and commanRecyclerView.
        ButterKnife.bind(this, layout);
        init();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice. Unregistering happens
        // only in onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any audio playing is stopped when the fragment is no longer visible.
        if (AudioManager.getInstance().isPlaying()) {
            AudioManager.getInstance().stopPlay();
        }
    }

    @Subscribe
    public void recerveQid(QidBean bean) {
        if (bean != null) {
            // The flag is set before the request so that onResult prepends the loaded question
            // instead of replacing the list.
            isReceiveQidFromEventBus = true;
            MessageNetManager.loadQuestionList(this, bean.getQid());
            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            // A new set is built and written back instead of changing the returned one. When
            // no set is stored yet, an empty one is started.
            qids = qids != null ? new HashSet<>(qids) : new HashSet<String>();
            qids.add(bean.qid);
            SPUtils.putSetShareData("sp_qids", qids);
        }

    }

    private void init() {
        // A stored or default value of true shows the close icon; false shows the open icon.
        Boolean isSwitch = SPUtils.getBooleanShareData("switch", true);
        if (isSwitch) {
            receiveSwitch.setImageResource(R.mipmap.ic_receive_message_close);
        } else {
            receiveSwitch.setImageResource(R.mipmap.ic_receive_message_open);
        }
        UserStatusManager.getInstance().setAtQuestionListActivity(true);
        mAdatper = new QuestionListAdapter();
        // Example: saved ids a and b become "a,b," in the buffer, trimmed to "a,b" for the
        // request. An empty saved set sends an empty string, and when no set is stored no request
        // is made.
        Set<String> qid = SPUtils.getSetShareData("sp_qids");
        if (qid != null) {
            qids = new StringBuffer();
            Iterator<String> it = qid.iterator();
            while (it.hasNext()) {
                String mqids = it.next();
                qids.append(mqids + ",");
            }
            isReceiveQidFromEventBus = false;
            MessageNetManager.loadQuestionList(this, qids.length() > 0 ? qids.substring(0, qids.length() - 1) : "");
        }

        // The refresh and load-more callbacks do nothing, so only the requests made in this class
        // fill the list.
        commanRecyclerView.Builder()
                .adapter(mAdatper)
                .layoutManager(new LinearLayoutManager(getActivity()))
                .autoRefresh(true)
                .loadDataListener(new OnLoadDataListener() {
                    @Override
                    public void onRefresh() {
                    }

                    @Override
                    public void onLoadMore() {
                    }
                })
                .buid();

        commanRecyclerView.getRecyclerView().addItemDecoration(new CardViewDecoration());
        // With no network, the adapter's no-network view is shown.
        if (!NetUtils.checkNetWork(getActivity())) {
            mAdatper.showNoNetWorkView(getActivity());
        }

    }


    @OnClick(R.id.iv_left)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onResult(ResultBean result) {
        // The adapter is notified before the result is checked, so every response redraws the
        // list.
        super.onResult(result);
        mAdatper.notifyDataSetChanged();
        // On a non-zero result code, the server's message is shown in a Snackbar, plus the
        // no-network view when offline; no data is loaded.
        if (result.getResultCode() != 0) {
            checkNetError(result);
            Snackbar.make(commanRecyclerView, result.getMessage(), Snackbar.LENGTH_SHORT).show();
            if (!NetUtils.checkNetWork(getActivity())) {
                mAdatper.showNoNetWorkView(getActivity());
            }
            return;
        }
        switch (result.getTag()) {
            // A null payload or a null questionDetail leaves the list as it was. Responses with
            // any other tag are ignored.
            case 8209:
                if (((QuestionItemBean) result).getData() == null) {
                    return;
                }
                ArrayList<QuestionListBean> listBeen = ((QuestionItemBean) result).getData().questionDetail;
                if (listBeen == null) {
                    return;
                }
                // An event-driven response is prepended. The startup response replaces the list
                // and shows the no-data view when it has no items.
                if(isReceiveQidFromEventBus){
                    mAdatper.insertItem(listBeen);
                }else{
                    mAdatper.setData(listBeen);
                    if (listBeen.size() <= 0) {
                        mAdatper.showNoDataView(getActivity());
                    }

                }
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the user status set in init and stops receiving events.
        UserStatusManager.getInstance().setTargetId(null);
        UserStatusManager.getInstance().setAtQuestionListActivity(false);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Adds 8dp above the first card and 12dp below every card, converted to pixels for the device.
     */
    private static class CardViewDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DipToPixelsUtils.dipToPixels(view.getContext(), 8F);
            }
            outRect.bottom = DipToPixelsUtils.dipToPixels(view.getContext(), 12F);
        }
    }

    private void createDialog() {
        // The content view is set after show, then the window is centred.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewDialog = inflater.inflate(R.layout.dialog_question_list, null);
        dialog.setContentView(viewDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        viewDialog.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sets the close icon and stores isFirstSwitch as false; cancelling
                // sets the open icon and stores true. Neither button writes the switch preference
                // that init reads.
                receiveSwitch.setImageResource(R.mipmap.ic_receive_message_close);
                SPUtils.putBooleanShareData("isFirstSwitch", false);
                dialog.cancel();
            }
        });
        viewDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveSwitch.setImageResource(R.mipmap.ic_receive_message_open);
                SPUtils.putBooleanShareData("isFirstSwitch", true);
                dialog.cancel();
            }
        });
    }
}
