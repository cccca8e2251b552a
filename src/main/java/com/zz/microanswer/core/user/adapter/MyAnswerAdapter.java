/*
 * Lists a user's own answers, choosing a plain or voice row from each item's title contentType.
 * The parsed contentType is used directly as the view type, so onCreateItemViewHolder knows only
 * the codes 1 and 3. Binding passes the item together with the base adapter's flag and an image
 * string set through setImg.
 */
package com.zz.microanswer.core.user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.viewholder.UserListMyAnswerViewHolder;
import com.zz.microanswer.core.user.viewholder.UserListMyAnswerVoiceViewHolder;
import com.zz.microanswer.recyclerview.BaseItemHolder;

public class MyAnswerAdapter extends UserListBaseAdapter {
    private String img;

    @Override
    protected void notifyChild() {
        notifyDataSetChanged();
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        BaseItemHolder holder = null;
        // Any code other than 1 or 3 leaves holder null.
        if (viewType == 1) {
            holder = new UserListMyAnswerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_around_question_nor, viewGroup, false));
        } else if (viewType == 3) {
            holder = new UserListMyAnswerVoiceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_around_question_voice, viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder baseItemHolder, int i) {
        if(baseItemHolder instanceof UserListMyAnswerViewHolder){
            ((UserListMyAnswerViewHolder)baseItemHolder).setData(userListBeen.get(i),flag,img);
        }else if (baseItemHolder instanceof UserListMyAnswerVoiceViewHolder){
            ((UserListMyAnswerVoiceViewHolder)baseItemHolder).setData(userListBeen.get(i),flag,img);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return userListBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: contentType "3" returns 3 and so the voice holder, while an empty contentType
        // falls back to the base view type; each item's title must be non-null here.
        if (position < userListBeen.size()) {
            if (!TextUtils.isEmpty(userListBeen.get(position).title.contentType)) {
                return Integer.parseInt(userListBeen.get(position).title.contentType);
            }
        }
        return super.getItemViewType(position);
    }

    public void setImg(String img) {
        this.img = img;
    }
}
