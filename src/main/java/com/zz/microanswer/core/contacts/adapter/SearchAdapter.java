/*
 * Shows friends that match a search as rows with an avatar and a nick. setData replaces the list
 * and refreshes, and tapping a row opens TaUserActivity in FROM_OTHER mode for that friend's
 * userId. The Context passed to the constructor is used both to load avatars and to start the
 * activity.
 */
package com.zz.microanswer.core.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.contacts.bean.FriendListBean;
import com.zz.microanswer.core.user.TaUserActivity;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;
import com.zz.microanswer.utils.glideutils.GlideUtils;
import com.zz.microanswer.core.user.TaUserFragment;

import java.util.ArrayList;

public class SearchAdapter extends DyRecyclerViewAdapter {

    /**
     * The adapter's own copy of the rows; setData fills it from the caller's list.
     */
    private ArrayList<FriendListBean.Friend> friendArrayList = new ArrayList<>();
    private Context mContext;
    public SearchAdapter(Context context){
        this.mContext = context;
    }
    /**
     * The parameter shares the field's name, so this.friendArrayList marks the stored list.
     */
    public void setData(ArrayList<FriendListBean.Friend> friendArrayList){
        if (this.friendArrayList.size() != 0) {
            this.friendArrayList.clear();
        }
        this.friendArrayList.addAll(friendArrayList);
        notifyDataSetChanged();
    }
    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_friend_list,parent,false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, final int position) {
        ((SearchViewHolder) holder).userName.setText(friendArrayList.get(position).nick);
        // Avatars are loaded through the stored context into a circular image.
        GlideUtils.loadCircleImage(mContext,friendArrayList.get(position).avatar,((SearchViewHolder) holder).userImg);
        ((SearchViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,TaUserActivity.class);
                // FROM_OTHER marks the page as another user's, and otherId, taken at the position
                // captured when the row was bound, names which user it shows.
                intent.putExtra("mode", TaUserFragment.FROM_OTHER);
                intent.putExtra("otherId", friendArrayList.get(position).userId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return friendArrayList.size();
    }

    public class SearchViewHolder extends BaseItemHolder{
        @BindView(R.id.iv_friend_user_img)
        ImageView userImg;
        @BindView(R.id.tv_friend_user_name)
        TextView userName;
        @BindView(R.id.rl_item_view_friend)
        RelativeLayout itemView;
        public SearchViewHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }
}
