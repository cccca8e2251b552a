/*
 * setData flattens the grouped friends into one rows list that mixes letter strings and Friend
 * objects. It records each letter and its row index, and getAlphabet and getPositions expose both.
 * The new-friends row sits at position 0, so every other position p maps to rows[p - 1].
 * getItemViewType, onBindItemViewHolder and getAdapterItemCount all rely on this offset of one.
 * setApplyNum redraws only row 0.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.contacts.NewFriendActivity;
import com.zz.microanswer.core.contacts.bean.ApplyNumBean;
import com.zz.microanswer.core.contacts.bean.FriendListBean;
import com.zz.microanswer.core.user.TaUserActivity;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;
import com.zz.microanswer.utils.glideutils.GlideUtils;
import com.zz.microanswer.core.user.TaUserFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list of the contacts tab: first the new-friends row (request count), then for each
 * letter a letter row followed by that letter's friends. A friend row opens the user's page.
 */
public class FriendListAdapter extends DyRecyclerViewAdapter {

    private static final int TYPE_NEW_FRIEND = 1;
    private static final int TYPE_LETTER = 2;
    private static final int TYPE_FRIEND = 3;

    private Context mContext;
    /**
     * One entry per row after the new-friends row: a String is a letter row, a Friend a friend row.
     */
    private ArrayList<Object> rows = new ArrayList<>();
    private ArrayList<String> alphabet = new ArrayList<>();
    /**
     * Row index (counted after the new-friends row) of each letter row, in the order of alphabet.
     */
    private ArrayList<Integer> positions = new ArrayList<>();
    private ApplyNumBean.ApplyInfo applyInfo;

    public FriendListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Rebuilds the rows from the grouped friends; null empties the list.
     */
    public void setData(FriendListBean bean) {
        rows.clear();
        alphabet.clear();
        positions.clear();
        if (bean != null) {
            // Letters keep the order of bean.friendList; nothing is sorted here.
            for (FriendListBean.FriendHeadList headList : bean.friendList) {
                alphabet.add(headList.alphabet);
                // Example: groups A with two friends and B with one give rows [A, f1, f2, B, f3],
                // alphabet [A, B] and positions [0, 3]; adapter position 4 is the B letter row.
                positions.add(rows.size());
                rows.add(headList.alphabet);
                rows.addAll(headList.users);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next setData.
     */
    public List<String> getAlphabet() {
        return alphabet;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public void setApplyNum(ApplyNumBean.ApplyInfo applyInfo) {
        this.applyInfo = applyInfo;
        // Only the new-friends row is redrawn; friend and letter rows are untouched.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only when the base class returns 272 does this adapter choose its own type; any other
        // value is returned unchanged.
        if (type != 272) return type;
        if (position == 0) return TYPE_NEW_FRIEND;
        // Offset by one because rows leaves out the new-friends row; a String entry means a letter
        // row.
        return rows.get(position - 1) instanceof String ? TYPE_LETTER : TYPE_FRIEND;
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_NEW_FRIEND:
                return new NewFriendHolder(inflater.inflate(R.layout.item_view_new_friend_header, parent, false));
            case TYPE_LETTER:
                return new LetterHolder(inflater.inflate(R.layout.item_view_friend_letter, parent, false));
            default:
                // Any other type, including TYPE_FRIEND, gets the friend layout.
                return new FriendHolder(inflater.inflate(R.layout.item_view_friend_list, parent, false));
        }
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        if (holder instanceof NewFriendHolder) {
            NewFriendHolder newFriendHolder = (NewFriendHolder) holder;
            int count = 0;
            // A missing info object or an empty count string counts as zero, which hides both the
            // count and the avatar.
            if (applyInfo != null && !TextUtils.isEmpty(applyInfo.applyCounts)) {
                count = Integer.parseInt(applyInfo.applyCounts);
            }
            // Example: applyCounts "3" shows 3, plus the applicant's avatar when its URL is not
            // empty.
            if (count > 0) {
                newFriendHolder.count.setVisibility(View.VISIBLE);
                newFriendHolder.count.setText(String.valueOf(count));
                if (!TextUtils.isEmpty(applyInfo.avatar)) {
                    newFriendHolder.avatar.setVisibility(View.VISIBLE);
                    GlideUtils.loadCircleImage(mContext, applyInfo.avatar, newFriendHolder.avatar);
                }
            } else {
                newFriendHolder.count.setVisibility(View.GONE);
                newFriendHolder.avatar.setVisibility(View.GONE);
            }
        } else if (holder instanceof LetterHolder) {
            ((LetterHolder) holder).letter.setText((String) rows.get(position - 1));
        } else if (holder instanceof FriendHolder) {
            final FriendListBean.Friend friend = (FriendListBean.Friend) rows.get(position - 1);
            ((FriendHolder) holder).userName.setText(friend.nick);
            GlideUtils.loadCircleImage(mContext, friend.avatar, ((FriendHolder) holder).userImg);
            ((FriendHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TaUserActivity.class);
                    intent.putExtra("mode", TaUserFragment.FROM_OTHER);
                    intent.putExtra("otherId", friend.userId);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getAdapterItemCount() {
        // One more than rows for the new-friends row, so with no friends the list still shows that
        // single row.
        return rows.size() + 1;
    }

    public class NewFriendHolder extends BaseItemHolder {
        TextView count;
        ImageView avatar;

        public NewFriendHolder(View itemView) {
            super(itemView);
            count = (TextView) itemView.findViewById(R.id.tv_new_friend_count);
            avatar = (ImageView) itemView.findViewById(R.id.iv_new_friend_avatar);
            // Set once at creation, since the screen it opens does not depend on the bound data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, NewFriendActivity.class));
                }
            });
        }
    }

    public class LetterHolder extends BaseItemHolder {
        TextView letter;

        public LetterHolder(View itemView) {
            super(itemView);
            letter = (TextView) itemView.findViewById(R.id.tv_friend_letter);
        }
    }

    public class FriendHolder extends BaseItemHolder {
        ImageView userImg;
        TextView userName;
        RelativeLayout itemView;

        public FriendHolder(View itemView) {
            super(itemView);
            userImg = (ImageView) itemView.findViewById(R.id.iv_friend_user_img);
            userName = (TextView) itemView.findViewById(R.id.tv_friend_user_name);
            // Keeps the inner rl_item_view_friend layout, which onBindItemViewHolder makes the
            // click target for the row.
            this.itemView = (RelativeLayout) itemView.findViewById(R.id.rl_item_view_friend);
        }
    }
}
