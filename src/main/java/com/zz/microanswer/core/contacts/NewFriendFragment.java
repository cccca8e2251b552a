/*
 * onCreateView binds the views, registers with EventBus and calls init. init builds a list that
 * cannot be pulled to refresh, installs the accept listener, clears the stored request count and
 * sends the hide notice. Last, it starts the request for the list. The response comes back through
 * onResult with tag 12305 and replaces applies, the list the adapter shows and that both the
 * accept listener and onAllowResult read. Accepting only sends a message; the entry is marked and
 * the contact stored when event 12291 returns. The subscriber is removed in onDestroy.
 */
package com.zz.microanswer.core.contacts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.MsgNotifyBean;
import com.zz.microanswer.core.contacts.adapter.ApplyFriendAdapter;
import com.zz.microanswer.core.contacts.bean.ApplyFriendBean;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.db.chat.bean.UserContactBean;
import com.zz.microanswer.db.chat.helper.UserContactHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.eventbus.Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * New friends: the friend requests sent to the user (friend/applyList). Accepting one sends the
 * allow message (type 13) over the chat socket; on the server's reply (Event 12291 with the
 * applicant's id) the applicant becomes a contact and gets a friend chat row.
 */
public class NewFriendFragment extends BaseFragment {

    @BindView(R.id.recycler_view_new_friend)
    DyRecyclerView recyclerView;

    private ApplyFriendAdapter adapter;
    /**
     * Replaced as a whole by onResult, never appended to; the adapter position passed to the
     * accept listener is used as an index into this list.
     */
    private ArrayList<ApplyFriendBean.ApplyFriend> applies = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_friend, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    private void init() {
        adapter = new ApplyFriendAdapter(getActivity());
        recyclerView.Builder().layoutManager(new LinearLayoutManager(getActivity()))
                .refreshable(false)
                .adapter(adapter)
                .buid();
        adapter.setOnApplyListener(new ApplyFriendAdapter.OnApplyListener() {
            @Override
            public void onApply(String applyId, String userId, int position) {
                // Entries already marked as accepted are skipped, so tapping one sends nothing.
                if (!applies.get(position).isApply()) {
                    ChatManager.getInstance().sendMsgToServer(MsgGenerater.allowFriend(userId, applyId, adapter.getApplyContent(position)).toString());
                }
            }
        });

        // 进入新的朋友后，申请数清零，通讯录的红点消失
        SPUtils.putIntShareData("applyCount", 0);
        // Type 1 with show false is the hide notice; it is posted normally, not sticky, so only
        // subscribers registered at this moment receive it.
        MsgNotifyBean msgNotifyBean = new MsgNotifyBean();
        msgNotifyBean.type = 1;
        msgNotifyBean.show = false;
        EventBus.getDefault().post(msgNotifyBean);

        // Passes this fragment as the callback, so the answer arrives in onResult.
        ContactsRequestManager.getApplyFriend(this);
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        // Any non-zero code is a failure: login expiry is checked, the server message is shown,
        // and the current list is left as it was.
        if (result.getResultCode() != 0) {
            checkNetError(result);
            CustomToast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (result.getTag()) {
            case 12305:
                ApplyFriendBean bean = (ApplyFriendBean) result.getData();
                // A null data object becomes an empty list, which shows the no-data view; for
                // example, three applications fill three rows.
                applies = bean != null ? bean.applyList : new ArrayList<ApplyFriendBean.ApplyFriend>();
                if (applies.size() == 0) {
                    adapter.showNoDataView(getActivity());
                }
                adapter.setData(applies);
                break;
        }
    }

    /**
     * The server accepted an allow message; messageId is the applicant's id.
     */
    @Subscribe
    public void onAllowResult(Event event) {
        if (event.what != 12291) return;
        String userId = (String) event.obj;
        // Checks every entry, so each not-yet-accepted application from this user is marked.
        for (int i = 0; i < applies.size(); i++) {
            ApplyFriendBean.ApplyFriend apply = applies.get(i);
            if (apply.userId.equals(userId) && !apply.isApply()) {
                apply.setApply(true);

                UserContactBean contactBean = new UserContactBean();
                contactBean.setUid(apply.userId);
                contactBean.setAvatar(apply.avatar);
                contactBean.setNick(apply.nick);
                contactBean.setLetter(apply.alphabet);
                contactBean.setIsFriend(1);
                contactBean.setHelperNum(0);
                contactBean.setAcceptNum(0);
                // Inserted only when no contact with this uid is stored, so an existing contact is
                // not duplicated; the chat row below is still created either way.
                if (UserContactHelper.getInstance().query(apply.userId) == null) {
                    UserContactHelper.getInstance().insert(contactBean);
                }
                MsgGenerater.msgAfterAgreeFriend(contactBean, apply.applyContent);
                // Sets ContactsFragment's static hasChange flag after a contact was added.
                ContactsFragment.hasChange = true;
            }
        }
        // Redraws all rows once after the loop, even when no entry matched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
