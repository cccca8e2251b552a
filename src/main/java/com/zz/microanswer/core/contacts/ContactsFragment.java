/*
 * Shows the user's friends from the local contact table, grouped by initial letter, with a letter
 * column beside the list that scrolls it when touched. initView builds the list and asks the
 * server for the friend-request count. onResult stores that reply but replaces its count with the
 * locally stored applyCount. A sticky EventBus event with what 12293 reloads the database copy and
 * requests the friend list from the server only when the table is empty. The shared hasChange flag
 * makes onResume reload as well. The grouped bean is handed to the search and invite screens.
 */
package com.zz.microanswer.core.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.constant.StringConstant;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.contacts.adapter.FriendListAdapter;
import com.zz.microanswer.core.contacts.bean.ApplyNumBean;
import com.zz.microanswer.core.contacts.bean.FriendListBean;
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

public class ContactsFragment extends BaseFragment {

    @BindView(R.id.recycler_view_contacts)
    DyRecyclerView contacts;
    @BindView(R.id.lv_contacts_name)
    ListView contactsName;
    @BindView(R.id.iv_invite_friend)
    RelativeLayout inviteFriend;
    @BindView(R.id.tv_center)
    TextView centerTextView;

    /**
     * The last apply-count reply. It stays null until a tag 16390 reply succeeds, so onResume and
     * onUpdate skip the badge until then.
     */
    private ApplyNumBean applyInfoBean;
    private FriendListAdapter adapter;
    /**
     * The adapter row at which each letter group starts, in the same order as
     * adapter.getAlphabet(). It is cleared and refilled on every non-empty database load.
     */
    private ArrayList<Integer> integers;
    /**
     * Grouped friends from the last non-empty database read. An empty table leaves it unchanged,
     * so it stays null, or keeps its previous value.
     */
    private FriendListBean bean;
    /**
     * Public and static, so every instance shares it. onResume reloads from the database once
     * while it is true and then resets it.
     */
    public static boolean hasChange = false;

    @OnClick(R.id.rl_click_contacts_search)
    public void onClick() {
        Intent intent = new Intent(getActivity(), ContactsSearchActivity.class);
        intent.putExtra("users", bean);
        startActivity(intent);
    }

    @OnClick(R.id.iv_invite_friend)
    public void inviteFriend() {
        ArrayList<String> nicks = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.friendList.size(); i++) {
                for (int j = 0; j < bean.friendList.get(i).users.size(); j++) {
                    nicks.add(bean.friendList.get(i).users.get(j).nick);
                }
            }
        }
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        intent.putStringArrayListExtra("nicks", nicks);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart, after onStop, from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_contacts, container, false);
        // initView uses the bound views, so it must come after bind. The host activity must be a
        // MainActivity for the showLoad and stopLoad casts.
        ButterKnife.bind(this, layout);
        ((MainActivity) getActivity()).showLoad();
        initView();

        return layout;
    }

    private void initView() {
        inviteFriend.setVisibility(View.VISIBLE);
        // The reply comes back through onResult with tag 16390.
        ContactsRequestManager.getApplyNum(this);
        // 好友列表初始化
        adapter = new FriendListAdapter(getActivity());
        contacts.Builder().layoutManager(new LinearLayoutManager(getActivity()))
                .adapter(adapter)
                .refreshable(false)
                .buid();

        // Down and move jump to the letter under the finger; up or cancel hides the bubble.
        // Returning true keeps the whole gesture on this column.
        contactsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moveContacts(event, false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveContacts(event, true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        centerTextView.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Created before getDataFromDB, which fills it from the adapter's positions.
        integers = new ArrayList<>();
        if (!getDataFromDB()) {
        }
        ((MainActivity) getActivity()).stopLoad();
    }

    /**
     * Turns a touch point into a letter row and shows that letter in the center bubble. If the
     * adapter has a group for the letter, it scrolls the friend list so that group's row, shifted
     * by one, sits at the top. Example: the letter is at index 2 of adapter.getAlphabet() and
     * integers holds 7 at index 2, so the list scrolls to row 8 with offset 0. isGone is true on
     * move, so leaving every row hides the bubble; on down the bubble is left as it was.
     */
    private void moveContacts(MotionEvent event, boolean isGone) {

        // 获取滑动到的联系人姓名
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The event coordinates are relative to the ListView, which is what pointToPosition
        // expects.
        int position = contactsName.pointToPosition(x, y);
        // No row is under the finger.
        if (position == ListView.INVALID_POSITION) {
            if (isGone) centerTextView.setVisibility(View.GONE);
            return;
        }
        centerTextView.setVisibility(View.VISIBLE);
        // The row index doubles as an index into CONTACTS_FIRST_NAME, because ContactsNameAdapter
        // has one row per entry, in array order.
        centerTextView.setText(StringConstant.CONTACTS_FIRST_NAME[position]);
        // 跳转到联系人
        if (adapter.getAlphabet().contains(StringConstant.CONTACTS_FIRST_NAME[position])) {
            int index = adapter.getAlphabet().indexOf(StringConstant.CONTACTS_FIRST_NAME[position]);
            int realPosition = integers.get(index);
            ((LinearLayoutManager) contacts.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(realPosition + 1, 0);
        }
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        if (result.getResultCode() != 0) {
            checkNetError(result);
            CustomToast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (result.getTag()) {
                case 16390:
                    applyInfoBean = (ApplyNumBean) result.getData();
                    // The server's count is overwritten with the stored applyCount, which defaults
                    // to 0. The badge therefore always shows the locally kept number.
                    applyInfoBean.applyInfo.applyCounts = String.valueOf(SPUtils.getIntShareData("applyCount", 0));
                    adapter.setApplyNum(applyInfoBean.applyInfo);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads from the database if hasChange was set. It then refreshes the badge from the
        // stored count, but only while the last known count is not "0". A count that is "0" is
        // updated by onUpdate instead.
        super.onResume();
        if (hasChange) {
            getDataFromDB();
            hasChange = false;
        }
        if (applyInfoBean != null && adapter != null && !"0".equals(applyInfoBean.applyInfo.applyCounts)) {
            applyInfoBean.applyInfo.applyCounts = String.valueOf(SPUtils.getIntShareData("applyCount", 0));
            adapter.setApplyNum(applyInfoBean.applyInfo);
        }
    }

    /**
     * Turns the rows from queryByASC into letter groups by cutting at each change of letter. This
     * relies on rows with the same letter being adjacent. Example: letters A, A, B; at i=1 the
     * next letter differs, so group A closes; at i=2, the last row, group B closes. Returns true
     * only when rows exist. An empty or null result clears the adapter but leaves bean, integers
     * and the letter column unchanged.
     */
    private boolean getDataFromDB() {
        ArrayList<UserContactBean> contactBeen = UserContactHelper.getInstance().queryByASC();
        if (contactBeen != null && contactBeen.size() > 0) {
            FriendListBean bean = new FriendListBean();
            FriendListBean.FriendHeadList headList = null;
            int size = contactBeen.size();
            for (int i = 0; i < size; i++) {
                if (headList == null)
                    headList = new FriendListBean.FriendHeadList();
                headList.addFriend(contactBeen.get(i));
                // Set on every row, but it takes the same value within a group.
                headList.alphabet = contactBeen.get(i).getLetter();
                // A group closes when the next row has a different letter, or below, at the final
                // row.
                if ((i + 1) < size && !contactBeen.get(i).getLetter().equals(contactBeen.get(i + 1).getLetter())) {
                    bean.friendList.add(headList);
                    headList = null;
                } else if (i == size - 1) {
                    bean.friendList.add(headList);
                }
            }

            this.bean = bean;
            adapter.setData(bean);

            if (integers.size() != 0) integers.clear();
            // Read after setData, so the positions match the data just set.
            integers.addAll(adapter.getPositions());
            // 右侧联系人导航
            if (hasChange) {
                hasChange = false;
            }
            // A fresh adapter each time, so the letter column is rebuilt on every non-empty load.
            contactsName.setAdapter(new ContactsNameAdapter());
        } else {
            adapter.setData(null);
        }
        return contactBeen != null && contactBeen.size() > 0;
    }

    /**
     * Has one row per CONTACTS_FIRST_NAME entry. getItem and getItemId return placeholders because
     * the touch handler works only with positions.
     */
    public class ContactsNameAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return StringConstant.CONTACTS_FIRST_NAME.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_simple_text, parent, false);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_simple_text);
                textView.setText(StringConstant.CONTACTS_FIRST_NAME[position]);
            }
            return convertView;
        }
    }

    @Subscribe(sticky = true)
    public void postContact(Event event) {
        if (event.what == 12293) {
            if (!getDataFromDB()) // 本地数据库没有好友列表的时候才会去请求数据
                ContactsRequestManager.getUserFriend(this);
            ContactsRequestManager.getApplyNum(this);
        }
    }

    @Subscribe
    public void onUpdate(Event event) {
        if (event.what == 12294 && applyInfoBean != null) {
            applyInfoBean.applyInfo.applyCounts = String.valueOf(SPUtils.getIntShareData("applyCount", 0));
            adapter.setApplyNum(applyInfoBean.applyInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
