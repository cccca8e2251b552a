/*
 * Shows the chat conversation list held in a LinkedList of ChatListBean, optionally preceded by a
 * header view at position 0. When a header is set, each data index sits one adapter position
 * lower. updateItem applies incoming changes by msgState: 1 puts a new conversation on top. For a
 * row that matches on qid and target user, 2 moves it to the top, 3 changes its unread count and 4
 * removes it. Tapping a row opens the screen for its type, and a long press offers to delete the
 * conversation from the database helpers and from the list.
 */
package com.zz.microanswer.core.message.item;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.MultiUserAnswerActivity;
import com.zz.microanswer.core.message.questionList.QuestionListActivity;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatDetailDaoHelper;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class MsgAdapter extends RecyclerView.Adapter<BaseItemHolder> {

    private LinkedList<ChatListBean> chatListBeenList;
    /**
     * View type of the header row only; every other row uses MSG_TYPE_NORMAL.
     */
    public static final int MSG_TYPE_WAITING_TO_ANSWER = 0;
    public static final int MSG_TYPE_NORMAL = 2;

    private View headerView;

    /**
     * data must be non-null, since its size is read. The adapter then keeps and edits that same
     * list object rather than a copy.
     */
    public void setData(LinkedList<ChatListBean> data) {
        if (chatListBeenList != null && chatListBeenList.size() > 0) {
            notifyItemRangeRemoved(headerView != null ? 1 : 0, chatListBeenList.size());
            notifyItemRangeChanged(headerView != null ? 1 : 0, chatListBeenList.size());
            chatListBeenList.clear();
            chatListBeenList = null;
        }
        chatListBeenList = data;
        notifyItemRangeInserted(headerView != null ? 1 : 0, data.size());
    }

    /**
     * 更新聊天列表
     */
    public void updateItem(ChatListBean datas) {
        if (chatListBeenList == null) {
            chatListBeenList = new LinkedList<>();
        }
        if (datas.msgState != 1) {

            int size = chatListBeenList.size();
            for (int i = 0; i < size; i++) {
                ChatListBean chatListBean = chatListBeenList.get(i);
                // Only the first conversation with both the same qid and the same target user is
                // changed. Without a match, or with a msgState outside 2 to 4, the call does
                // nothing.
                if (chatListBean.getQid().equals(datas.getQid()) && chatListBean.getTargetUserId().equals(datas.getTargetUserId())) {
                    switch (datas.msgState) {
                        case 2:
                            updateNormalItem(datas, i);
                            break;
                        case 3:// 未读消息数量更新
                            chatListBean.setUnReadCount(datas.getUnReadCount());
                            // The whole range is refreshed, not just row i.
                            notifyItemRangeChanged(headerView == null ? 0 : 1, getItemCount());
                            break;
                        case 4:
                            // Removal is reported at i plus the header offset. The range refresh
                            // that follows rebinds rows, so their click handlers capture the
                            // shifted positions.
                            chatListBeenList.remove(i);
                            try {
                                notifyItemRemoved(headerView == null ? i : i + 1);
                            } finally {
                                notifyItemRangeChanged(headerView == null ? 0 : 1, getItemCount());
                            }
                            break;
                    }
                    break;
                }
            }
        } else {// 新增列表
            chatListBeenList.add(0, datas);
            notifyItemInserted(headerView != null ? 1 : 0);
            // Every row is refreshed after the insertion, so positions captured by click handlers
            // move down by one.
            notifyItemRangeChanged(headerView == null ? 0 : 1, getItemCount());
        }


    }

    /**
     * Replaces the stored bean with the incoming one and moves it to the front. For example, with
     * a header and index 3 the move is reported from position 4 to 1; at index 0 only that row is
     * reported as changed.
     */
    private void updateNormalItem(ChatListBean listBean, int index) {
        chatListBeenList.remove(index);
        chatListBeenList.add(0, listBean);
        if (index != 0) {
            try {
                notifyItemMoved(headerView != null ? index + 1 : index, headerView != null ? 1 : 0);
            } finally {
                notifyItemRangeChanged(headerView == null ? 0 : 1, getItemCount());
            }
        } else {
            notifyItemChanged(headerView == null ? 0 : 1);
        }
    }

    public void insert(ChatListBean listBean) {
        if (chatListBeenList == null) {
            chatListBeenList = new LinkedList<>();
        }
        // Adds below the first item, at list index 1, which is position 2 with a header.
        // LinkedList.add(1, ...) throws IndexOutOfBoundsException when the list is empty.
        chatListBeenList.add(1, listBean);
        notifyItemInserted(headerView != null ? 2 : 1);
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout;
        BaseItemHolder holder;
        // The header type reuses the single view given to setHeaderView rather than inflating a
        // layout.
        if (viewType == MSG_TYPE_WAITING_TO_ANSWER) {
            layout = headerView;
            holder = new ChatWaitingItemHolder(layout);
        } else {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_msg, parent, false);
            holder = new ChatItemHolder(layout);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseItemHolder holder, final int position) {

        // The header position gets no binding; data rows are read at the position minus the header
        // offset.
        if (chatListBeenList != null && chatListBeenList.size() > 0 &&
                (headerView == null ? position >= 0 : position > 0)) {
            final ChatListBean bean = chatListBeenList.get(headerView != null ? position - 1 : position);
            ((ChatItemHolder) holder).setData(bean);
            ((ChatItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the question list, 2 to 4 the one-to-one chat and 5 the group
                    // question; any other type does nothing on tap.
                    switch (bean.getType()) {
                        case 1:
                            Intent l = new Intent(v.getContext(), QuestionListActivity.class);
                            v.getContext().startActivity(l);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            Intent intent = new Intent(v.getContext(), ChatDetailActivity.class);
                            intent.putExtra("targetId", bean.getTargetUserId());
                            intent.putExtra("qid", bean.getQid());
                            intent.putExtra("avatar", bean.getAvatar());
                            intent.putExtra("askUserId", bean.getAskUserId());
                            intent.putExtra("nick", bean.getNick());
                            // count carries the unread total over all conversations, not just this
                            // one.
                            intent.putExtra("count", hasUnReadMsg());
                            v.getContext().startActivity(intent);
                            break;
                        case 5:// 群提问
                            Intent intentQun = new Intent(v.getContext(), MultiUserAnswerActivity.class);
                            intentQun.putExtra("qid", bean.getQid());
                            v.getContext().startActivity(intentQun);
                            break;
                    }
                }
            });

            ((ChatItemHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // For target "-100" no dialog is shown, and returning false leaves the long
                    // press unconsumed.
                    if (bean.getTargetUserId().equals("-100")) {
                        return false;
                    }
                    new SweetAlertDialog(v.getContext(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("删除聊天")
                            .setContentText("是否要删除此聊天记录")
                            .setCancelText("不用删除")
                            .setConfirmText("是的，删除")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // A group row deletes itself plus every row stored under the
                                    // same qid, along with their messages. Other rows delete their
                                    // own messages and then adjust the group count through
                                    // changeMultiNum.
                                    if (bean.getType().intValue() == 5){
                                        LinkedList<ChatListBean> subBean = ChatUserListDaoHelper.getInstance().queryByQid(bean.getQid());
                                        ChatUserListDaoHelper.getInstance().delete(bean);
                                        for (ChatListBean listBean : subBean){
                                            ChatUserListDaoHelper.getInstance().delete(listBean);
                                            ChatDetailDaoHelper.getInstance().delete(listBean.getTargetUserId(), listBean.getQid());
                                        }
                                    }else {
                                        ChatUserListDaoHelper.getInstance().delete(bean);
                                        ChatDetailDaoHelper.getInstance().delete(bean.getTargetUserId(), bean.getQid());
                                        changeMultiNum(bean);
                                    }

                                    // position was captured at bind time; the range refresh after
                                    // the removal rebinds the rows so later clicks use current
                                    // positions.
                                    chatListBeenList.remove(bean);
                                    try {
                                        notifyItemRemoved(position);
                                    } finally {
                                        notifyItemRangeChanged(headerView == null ? 0 : 1, getItemCount());
                                    }
                                }
                            })
                            .show();
                    return true;
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Data rows plus one header row; for example, 3 conversations and a header give 4.
        int size = 0;
        if (chatListBeenList != null && chatListBeenList.size() > 0) {
            size = size + chatListBeenList.size();
        }
        if (headerView != null) {
            size = size + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {

        if (headerView != null && position == 0) {
            return MSG_TYPE_WAITING_TO_ANSWER;
        }

        return MSG_TYPE_NORMAL;
    }

    /**
     * 是否有未读的消息
     */
    public int hasUnReadMsg() {
        // Sums only positive counts, so 2, 0 and 5 give 7; it returns that total rather than a yes
        // or no.
        if (chatListBeenList != null && chatListBeenList.size() > 0) {
            int unReadCount = 0;
            for (ChatListBean bean : chatListBeenList) {
                if (bean.getUnReadCount() > 0) {
                    unReadCount = unReadCount + bean.getUnReadCount();
                }
            }
            return unReadCount;
        }
        return 0;
    }

    /**
     * 重置状态
     */
    public void clearData() {
        // Keeps only the first item. With 5 items, the last 4 data rows are reported as removed.
        if (chatListBeenList != null && chatListBeenList.size() > 0) {
            // The kept item sits at position 1 when there is a header, so the removed range starts
            // at 2. The list is replaced by a new one, so the list passed to setData is not
            // emptied.
            ChatListBean headerItem = chatListBeenList.get(0);
            notifyItemRangeRemoved(headerView != null ? 2 : 1, chatListBeenList.size() - 1);
            chatListBeenList = new LinkedList<>();
            chatListBeenList.add(headerItem);
        }
    }

    /**
     * No notification is sent, yet every data row's position shifts by one when the header
     * changes.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    /**
     * 处理被邀请的群主，退出群聊的时候 join数量处理
     */
    public void changeMultiNum(ChatListBean listBean) {
        // Acts only when the current user asked the question and qid is set. It looks up the type
        // 5 group row for the qid. An answerNum above 1 is lowered and saved with msgState 2, so 3
        // becomes 2; otherwise the row is marked msgState 4 and deleted. Either way the row is
        // posted on the default EventBus.
        if (!TextUtils.isEmpty(listBean.getAskUserId()) && listBean.getAskUserId().equals(UserInfoManager.getInstance().getUid()) && !TextUtils.isEmpty(listBean.getQid())) {// 代表是群主

            ChatListBean multiBean = ChatUserListDaoHelper.getInstance().query(5, listBean.getQid());
            if (multiBean != null) {

                int answerNum = multiBean.getAnswerNum();
                if (answerNum > 1) {
                    multiBean.setAnswerNum(answerNum - 1);
                    multiBean.msgState = 2;
                    ChatUserListDaoHelper.getInstance().update(multiBean);
                } else {
                    multiBean.msgState = 4;
                    ChatUserListDaoHelper.getInstance().delete(multiBean);
                }
                EventBus.getDefault().post(multiBean);
            }

        }
    }
}
