/*
 * Lists a user's questions with one holder type and one layout for every row, binds each item from
 * the shared list and refreshes the whole list whenever the base adapter changes the data.
 */
package com.zz.microanswer.core.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.viewholder.MyQuestionViewHolder;
import com.zz.microanswer.recyclerview.BaseItemHolder;

public class MyQuestionAdapter extends UserListBaseAdapter {

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyQuestionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_my_question, viewGroup, false));
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder baseItemHolder, int i) {
        // Positions at or past the list size are not bound.
        if (i < userListBeen.size()) {
            ((MyQuestionViewHolder) baseItemHolder).setData(userListBeen.get(i));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return userListBeen.size();
    }

    @Override
    protected void notifyChild() {
        notifyDataSetChanged();
    }

}
