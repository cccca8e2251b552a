/*
 * onCreateView binds the views, registers on the EventBus once, builds the adapter with its
 * header, and loads the stored rows through ChatUserListDaoHelper. After that, EventBus events and
 * the notice request made in onResume keep the list and the header counts current. Every change
 * ends in showMsgNotify, which posts a MsgNotifyBean with the total unread count. mWaitingItem and
 * mNotifyItem are the same objects the header holder was given, so updates to them reach the
 * header's data.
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

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.message.chat.ChatConfigs;
import com.zz.microanswer.core.message.item.ChatWaitingItemHolder;
import com.zz.microanswer.core.message.item.MsgAdapter;
import com.zz.microanswer.core.user.bean.MsgNoticeBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.http.bean.ResultBean;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MainActivity's message tab: the conversation list, newest first, under a header with the
 * waiting-to-answer row ("-100", type 1) and the notices row ("-101", type 6). Both header rows
 * are created here on first use. List rows follow the ChatListBean events the message helpers
 * and the chat screen post (msgState 1 insert, 2 move to top, 3 unread count, 4 remove).
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.msg_top_title)
    TextView msgTopTitle;

    @BindView(R.id.msg_recycler_view)
    RecyclerView msgRecyclerView;

    @BindView(R.id.chat_mulit_back)
    ImageView chatMulitBack;

    /**
     * All four are set in initRecyclerView, so they stay null until onCreateView has run; chatMsg
     * returns early while mAdapter is still null.
     */
    private MsgAdapter mAdapter;
    private ChatWaitingItemHolder mHeaderHolder;
    private ChatListBean mWaitingItem;
    private ChatListBean mNotifyItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, layout);
        // The fragment unregisters only in onDestroy, so a recreated view may find it still
        // registered; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView(inflater);
        return layout;
    }

    private void initRecyclerView(LayoutInflater inflater) {
        chatMulitBack.setVisibility(View.GONE);
        msgTopTitle.setText(R.string.msg_title);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MsgAdapter();

        // The header is inflated against the RecyclerView with attachToRoot false, so it gets the
        // list's layout params while the adapter, not inflate, adds it to the list.
        View header = inflater.inflate(R.layout.layout_msg_header, msgRecyclerView, false);
        mAdapter.setHeaderView(header);
        mHeaderHolder = new ChatWaitingItemHolder(header);
        mWaitingItem = getHeaderItem(1, ChatConfigs.TYPE_CHAT_LIST_WAITING_ANSWER);
        mNotifyItem = getHeaderItem(6, ChatConfigs.TYPE_CHAT_LIST_MSG_NOTIFY);
        mHeaderHolder.setWaitingData(mWaitingItem);
        mHeaderHolder.setNotifyData(mNotifyItem);

        msgRecyclerView.setAdapter(mAdapter);
        getDataFromDB();
    }

    /**
     * The stored header row of the type, or a new one saved now (its unread count starts at 0).
     */
    private ChatListBean getHeaderItem(int type, String targetId) {
        // The lookup uses the target id and qid "-1". On a first run nothing is stored, so a row
        // is built and inserted; on later runs the stored row, with its saved unread count, is
        // reused.
        ChatListBean item = ChatUserListDaoHelper.getInstance().query(targetId, "-1");
        if (item == null) {
            item = new ChatListBean();
            item.setTargetUserId(targetId);
            item.setQid("-1");
            item.setType(type);
            item.setUnReadCount(0);
            item.setLastTime("2120054400111");
            item.setLastContent("");
            item.setAnswerNum(0);
            item.setCanChat(0);
            ChatUserListDaoHelper.getInstance().insert(item);
        }
        return item;
    }

    private void getDataFromDB() {
        // A null result from the DAO becomes an empty list, so setData and the unread sum always
        // receive a list.
        LinkedList<ChatListBean> listBeen = ChatUserListDaoHelper.getInstance().queryDesc();
        if (listBeen == null) {
            listBeen = new LinkedList<>();
        }
        for (ChatListBean item : listBeen) {
            // textContent is filled before setData, so every row has its display text when it is
            // first drawn.
            setTextContent(item);
        }
        mAdapter.setData(listBeen);
        showMsgNotify();
    }

    private void setTextContent(ChatListBean item) {
        // A last message that contains ".mp3" shows the voice label from resources. Anything else,
        // including null, is passed through ChatFaceManager's text face util.
        if (item.getLastContent() != null && item.getLastContent().contains(".mp3")) {
            item.textContent = getResources().getString(R.string.around_answer_voice);
        } else {
            item.textContent = ChatFaceManager.getInstance().getTextFaceUtil().replaceAll(item.getLastContent(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatMsg(ChatListBean item) {
        // Events that arrive before the view is built, or that carry no type, are dropped.
        // getType() returns an object that the switch unboxes, so the null check has to come
        // first.
        if (mAdapter == null || item.getType() == null) {
            return;
        }
        switch (item.getType()) {
            case 1:     // 待回答问题
                // The stored header bean and the header view both take the event's count directly,
                // replacing the old value.
                mWaitingItem.setUnReadCount(item.getUnReadCount());
                mHeaderHolder.updateWaitingItem(item.getUnReadCount());
                break;
            case 6:     // 消息提示
                mNotifyItem.setUnReadCount(item.getUnReadCount());
                mHeaderHolder.updateNotifyItem(item.getUnReadCount());
                break;
            // Type 4 changes nothing in this list, but the red dot is still recomputed below.
            case 4:     // 我的问题下的回答者，显示在多人列表里
                break;
            default:
                // Every other type is treated as a list row: its display text is set first, then
                // the adapter receives the row.
                setTextContent(item);
                mAdapter.updateItem(item);
                break;
        }
        showMsgNotify();
    }

    /**
     * The tab's red dot: shown while any row or header row has unread messages.
     */
    private void showMsgNotify() {
        // Example: rows with 3 unread, a header holder reporting 2 and notices at 1 give count 6
        // and show true. A negative notice count adds 0 rather than lowering the total.
        int count = mAdapter.hasUnReadMsg() + mHeaderHolder.getUnReadNum()
                + (mNotifyItem.getUnReadCount() > 0 ? mNotifyItem.getUnReadCount() : 0);
        MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
        msgNotifyBean.show = count > 0;
        msgNotifyBean.count = count;
        // The event is posted on every recompute, including when the count is 0, so the same event
        // also hides the dot.
        EventBus.getDefault().post(msgNotifyBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice count is requested each time the fragment resumes, and the reply arrives in
        // onResult.
        MessageNetManager.loadMsgNotice(this);
    }

    @Override
    public void onResult(ResultBean result) {
        // Only a successful reply with tag 8212 is handled, and its data is then cast to
        // MsgNoticeBean, so replies with that tag must carry one.
        if (result.getResultCode() == 0 && result.getTag() == 8212) {
            // hasNew replaces the notice count outright instead of being added to it.
            int hasNew = ((MsgNoticeBean) result.getData()).hasNew;
            mNotifyItem.setUnReadCount(hasNew);
            mHeaderHolder.updateNotifyItem(hasNew);
            showMsgNotify();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
