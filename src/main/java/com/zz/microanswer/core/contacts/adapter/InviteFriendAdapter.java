/*
 * Lists app users matched from the phone's contacts, each with an add or already-added button.
 * setData stores a user list and a contact list. Only the user list sets the row count, while the
 * contact list is searched by phone number during binding to show the local contact name beside
 * the nick. For users who are not yet friends, tapping the button opens ApplyFriendActivity with
 * that user's userId as targetId.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.contacts.ApplyFriendActivity;
import com.zz.microanswer.core.contacts.bean.ContactFriendsBean;
import com.zz.microanswer.core.contacts.bean.ContactsInfo;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class InviteFriendAdapter extends DyRecyclerViewAdapter {

    /**
     * Users to show; this list alone decides how many rows exist.
     */
    private ArrayList<ContactFriendsBean.FriendsBean> mFriendsBeen = new ArrayList<>();
    /**
     * Local contact entries, used only to look up a display name by phone number.
     */
    private ArrayList<ContactsInfo> mContactsInfos = new ArrayList<>();
    public InviteFriendAdapter() {

    }
    public void setData(ArrayList<ContactFriendsBean.FriendsBean> friendsBeen,ArrayList<ContactsInfo> contactsInfos) {
        // Both lists are replaced together; the check only skips clearing when both are already
        // empty.
        if (mFriendsBeen.size() != 0 || mContactsInfos.size() != 0) {
            mContactsInfos.clear();
            mFriendsBeen.clear();
        }
        mContactsInfos.addAll(contactsInfos);
        mFriendsBeen.addAll(friendsBeen);
        notifyDataSetChanged();
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_invite_friend, parent, false);
        return new InviteFriendViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final BaseItemHolder holder, final int position) {
        // mFriendsBeen also sets getAdapterItemCount, so this guard keeps binding within the rows
        // that exist.
        if (position < mFriendsBeen.size()) {
            ((InviteFriendViewHolder) holder).nameFromZhuzhu.setText(((InviteFriendViewHolder) holder).itemView.getContext().getResources().getString(R.string.invide_name) + mFriendsBeen.get(position).nick);
            ((InviteFriendViewHolder) holder).nameFromContacts.setText("");
            // Linear search on every bind: the first contact whose phone equals the user's phone
            // supplies the name. If a user's phone matches contacts 2 and 5, contact 2's name is
            // shown. With no match the name stays empty because it was cleared just above, so a
            // recycled row never keeps the previous row's contact name.
            for (int i = 0; i < mContactsInfos.size(); i++) {
                if (mFriendsBeen.get(position).phone.equals(mContactsInfos.get(i).phone)) {
                    ((InviteFriendViewHolder) holder).nameFromContacts.setText(mContactsInfos.get(i).name);
                    break;
                }
            }
            // Friends get has_add in grey on shape_item_view_around_answer_bg with the click
            // listener removed; others get add in white on shape_user_exit_bg with a listener.
            // Removing the listener matters because a recycled holder may still carry one from a
            // non-friend row.
            if (mFriendsBeen.get(position).isFriend) {
                ((InviteFriendViewHolder) holder).invite.setTextColor(0xffb2b2b2);
                ((InviteFriendViewHolder) holder).invite.setText(((InviteFriendViewHolder) holder).itemView.getContext().getResources().getString(R.string.has_add));
                ((InviteFriendViewHolder) holder).invite.setBackgroundResource(R.drawable.shape_item_view_around_answer_bg);
                ((InviteFriendViewHolder) holder).invite.setOnClickListener(null);
            } else {
                ((InviteFriendViewHolder) holder).invite.setTextColor(0xffffffff);
                ((InviteFriendViewHolder) holder).invite.setText(((InviteFriendViewHolder) holder).itemView.getContext().getResources().getString(R.string.add));
                ((InviteFriendViewHolder) holder).invite.setBackgroundResource(R.drawable.shape_user_exit_bg);
                ((InviteFriendViewHolder) holder).invite.setOnClickListener(new View.OnClickListener() {
                    // A new listener on each bind captures this bind's position, so the button
                    // always opens the page for the user it currently shows.
                    @Override
                    public void onClick(View v) {
                        // The row's own context is used because this adapter stores no Context.
                        Intent intent = new Intent(((InviteFriendViewHolder) holder).itemView.getContext(), ApplyFriendActivity.class);
                        intent.putExtra("targetId", mFriendsBeen.get(position).userId);
                        ((InviteFriendViewHolder) holder).itemView.getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Contacts with no matching user never become rows.
        return mFriendsBeen.size();
    }

    public class InviteFriendViewHolder extends BaseItemHolder {
        @BindView(R.id.tv_name_invite_from_contacts)
        TextView nameFromContacts;
        @BindView(R.id.tv_name_invite_from_zhuzhu)
        TextView nameFromZhuzhu;
        @BindView(R.id.tv_invite_friend)
        TextView invite;
        public InviteFriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
