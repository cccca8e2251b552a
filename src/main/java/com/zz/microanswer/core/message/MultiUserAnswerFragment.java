/*
 * Lists the chats that belong to one question (qid) and keeps that question's summary row,
 * multiItem, in sync with them. When the view is created it loads the summary row and every chat
 * for the qid from the database, fills the adapter and the title count, and corrects the summary's
 * unread and answer counts where they disagree with the loaded list. Incoming ChatListBean events
 * with the same qid and type 4 update the list. Each change to multiItem is both posted over
 * EventBus and written back through the dao helper. The fragment registers for events in onStart
 * and unregisters only in onDestroy.
 */
package com.zz.microanswer.core.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.message.item.MsgAdapter;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MultiUserAnswerFragment extends BaseFragment {

    @BindView(R.id.msg_top_title)
    TextView msgTopTitle;

    @BindView(R.id.msg_recycler_view)
    RecyclerView msgRecyclerView;

    @BindView(R.id.chat_mulit_back)
    ImageView chatMulitBack;


    private String qid;
    private MsgAdapter mAdapter;
    /**
     * Summary row fetched with query(5, qid); it may be null, and every use checks for that.
     */
    private ChatListBean multiItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, layout);
        initRecyclerView();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a double registration when onStart repeats; onStop does not unregister,
        // so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void initRecyclerView() {
        // qid comes from the arguments set by the hosting activity and must be read before the
        // queries below.
        qid = getArguments().getString("qid");
        multiItem=ChatUserListDaoHelper.getInstance().query(5,qid);
        chatMulitBack.setVisibility(View.VISIBLE);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MsgAdapter();
        msgRecyclerView.setAdapter(mAdapter);

        getDataFromDB();
    }

    private void getDataFromDB() {
        LinkedList<ChatListBean> listBeen = ChatUserListDaoHelper.getInstance().queryByQid(qid);
        for (ChatListBean item : listBeen) {
            // Each row's display text has its face strings replaced, and its answer count is set
            // to 0.
            item.textContent = ChatFaceManager.getInstance().getTextFaceUtil().replaceAll(item.getLastContent(),0);
            //隐藏answer点
            item.setAnswerNum(0);
        }

        //设置头部
        msgTopTitle.setText(String.format(getResources().getString(R.string.text_question_nick_format),listBeen.size()));
        mAdapter.setData(listBeen);
        //更新数据库和主列表消息数量
        if(multiItem!=null&&multiItem.getUnReadCount()>0){
            // The unread count is reset to 0, with state 3, only when the adapter reports no
            // unread messages (<= 0).
            if(mAdapter.hasUnReadMsg()<=0){
                multiItem.setUnReadCount(0);
                multiItem.msgState=3;
                EventBus.getDefault().post(multiItem);
                ChatUserListDaoHelper.getInstance().update(multiItem);
            }
        }

        //更新数据库和主列表问题人数
        if(multiItem!=null&&multiItem.getAnswerNum().intValue()!=listBeen.size()){
            multiItem.setAnswerNum(listBeen.size());
            multiItem.msgState=2;
            EventBus.getDefault().post(multiItem);
            ChatUserListDaoHelper.getInstance().update(multiItem);
        }

    }

    @Subscribe
    public void chatMsg(ChatListBean item) {
        // Ignores events that arrive before a summary row exists, that belong to another question,
        // or whose type is anything but 4.
        if(multiItem!=null&&multiItem.getQid().equals(item.getQid())&&item.getType().intValue()==4){
            //刷新消息listview
            //头部不显示语音
            if (!item.getLastContent().contains(".mp3")) {
                // Content containing ".mp3" is treated as voice and shown as a fixed label instead
                // of the text.
                item.textContent = ChatFaceManager.getInstance().getTextFaceUtil().replaceAll(item.getLastContent(),0);
            } else {
                item.textContent = getResources().getString(R.string.around_answer_voice);
            }
            mAdapter.updateItem(item);
            // State 1 only refreshes the title with the adapter's new item count; every other
            // state recomputes the unread count from the adapter, copies the state, stamps the
            // current time in milliseconds as a string, then posts and saves the summary.
            if(item.msgState==1){
                msgTopTitle.setText(String.format(getResources().getString(R.string.text_question_nick_format),mAdapter.getItemCount()));
            }else{
                //更新数据库和主列表消息数量
                if(multiItem!=null){
                    multiItem.setUnReadCount(mAdapter.hasUnReadMsg());
                    multiItem.msgState=item.msgState;
                    multiItem.setLastTime(""+System.currentTimeMillis());
                    EventBus.getDefault().post(multiItem);
                    ChatUserListDaoHelper.getInstance().update(multiItem);
                }
            }
        }
    }

    @OnClick(R.id.chat_mulit_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration done in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
