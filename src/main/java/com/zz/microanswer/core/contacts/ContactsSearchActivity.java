/*
 * Searches the friend list that ContactsFragment passes under the "users" extra, matching typed
 * text against nicknames. On each text change the shared friends list is emptied and refilled by
 * substring matching over every letter group. The list then goes to SearchAdapter, which is told
 * whether to show the no-data view. The cancel button finishes the activity.
 */
package com.zz.microanswer.core.contacts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.contacts.adapter.SearchAdapter;
import com.zz.microanswer.core.contacts.bean.FriendListBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;

import java.util.ArrayList;

public class ContactsSearchActivity extends BaseActivity {

    @BindView(R.id.recycler_view_contact_search)
    DyRecyclerView search;
    @BindView(R.id.et_search_contact)
    EditText searchContact;

    /**
     * Null when the extra is missing, and then every search finds nothing.
     */
    private FriendListBean bean;
    private SearchAdapter adapter;
    /**
     * The same list instance is reused and passed to the adapter after every change.
     */
    private ArrayList<FriendListBean.Friend> friends = new ArrayList<>();

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        bean = (FriendListBean) getIntent().getSerializableExtra("users");
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        adapter = new SearchAdapter(this);
        search.Builder().layoutManager(new LinearLayoutManager(this))
                .refreshable(false)
                .adapter(adapter)
                .buid();

        searchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Results are rebuilt on every edit. An empty query or no match shows the no-data
                // view; a match removes it.
                if (friends.size() != 0) friends.clear();
                searchFriend(s.toString());
                if (friends.size() == 0)
                    adapter.showNoDataView(ContactsSearchActivity.this);
                else
                    adapter.showNoDataView(null);
                adapter.setData(friends);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Adds every friend whose nick contains the text, using case-sensitive String.contains.
     * Example: "an" matches "Dan" but not "DAN". Results follow group order, then order within
     * each group. Empty text or a null bean adds nothing.
     */
    private void searchFriend(String content) {
        if (!TextUtils.isEmpty(content) && bean != null) {
            for (int i = 0; i < bean.friendList.size(); i++) {
                for (int j = 0; j < bean.friendList.get(i).users.size(); j++) {
                    if (bean.friendList.get(i).users.get(j).nick.contains(content))
                        friends.add(bean.friendList.get(i).users.get(j));
                }
            }
        }
    }

}
