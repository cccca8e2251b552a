/*
 * Shows incoming friend requests in a recycler view. setData replaces the backing list and
 * refreshes. onCreateItemViewHolder inflates a row whose holder binds its views and wires the
 * status label once, and onBindItemViewHolder fills in the avatar, nick, message and a status
 * label styled by isApply(). Tapping the status label reports that row's applyId, userId and
 * layout position to the OnApplyListener, if one is set. Binding, the click handler and
 * getApplyContent all index into the same friends list.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.contacts.bean.ApplyFriendBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.ArrayList;

public class ApplyFriendAdapter extends DyRecyclerViewAdapter{

    /**
     * The adapter owns this list; setData copies entries into it rather than keeping the caller's
     * list.
     */
    private ArrayList<ApplyFriendBean.ApplyFriend> friends = new ArrayList<>();
    private Context mContext;
    public ApplyFriendAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<ApplyFriendBean.ApplyFriend> afs) {
        // The size check only skips clearing an already empty list. An empty afs leaves no rows
        // but still triggers a refresh, and a null afs throws in addAll.
        if (friends.size() != 0) {
            friends.clear();
        }
        friends.addAll(afs);
        notifyDataSetChanged();
    }

    public void setOnApplyListener(OnApplyListener onApplyListener) {
        this.onApplyListener = onApplyListener;
    }

    private OnApplyListener onApplyListener;

    public interface OnApplyListener {
        /**
         * position is the holder's layout position at the moment of the tap.
         */
        void onApply(String applyId, String userId, int position);
    }
    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while the recycler view
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_apply_friend,parent,false);
        return new ApplyFriendHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof  ApplyFriendHolder) {
            GlideUtils.loadCircleImage(mContext,friends.get(position).avatar,((ApplyFriendHolder) holder).userImage);
            ((ApplyFriendHolder) holder).username.setText(friends.get(position).nick);
            ((ApplyFriendHolder) holder).userContent.setText(friends.get(position).applyContent);
            // Handled requests get a white background, grey text and friend_is_apply; pending ones
            // get shape_user_exit_bg, white text and friend_apply. Both branches set background,
            // text and colour because a recycled holder keeps the previous row's styling.
            if (friends.get(position).isApply()) {
                ((ApplyFriendHolder) holder).status.setBackgroundColor(0xffffffff);
                ((ApplyFriendHolder) holder).status.setText(mContext.getResources().getString(R.string.friend_is_apply));
                ((ApplyFriendHolder) holder).status.setTextColor(0xffb2b2b2);
            } else {
                ((ApplyFriendHolder) holder).status.setBackgroundResource(R.drawable.shape_user_exit_bg);
                ((ApplyFriendHolder) holder).status.setText(mContext.getResources().getString(R.string.friend_apply));
                ((ApplyFriendHolder) holder).status.setTextColor(0xffffffff);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        return friends.size();
    }

    /**
     * Non-static so that the click handler can read the adapter's friends list and
     * onApplyListener.
     */
    public class ApplyFriendHolder extends BaseItemHolder{
        @BindView(R.id.tv_user_name)
        TextView username;
        @BindView(R.id.iv_user_image)
        ImageView userImage;
        @BindView(R.id.tv_apply_friend_content)
        TextView userContent;
        @BindView(R.id.tv_apply_friend_status)
        TextView status;
        public ApplyFriendHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this,itemView);
            // The listener is attached once per holder rather than on every bind, so it reads the
            // row through getLayoutPosition at tap time instead of using a captured index.
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so one set after rows already exist still
                    // receives taps.
                    if (onApplyListener != null) {
                        onApplyListener.onApply(friends.get(getLayoutPosition()).applyId, friends.get(getLayoutPosition()).userId, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * position indexes the same friends list that the rows show; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public String getApplyContent(int position) {
        return friends.get(position).applyContent;
    }
}
