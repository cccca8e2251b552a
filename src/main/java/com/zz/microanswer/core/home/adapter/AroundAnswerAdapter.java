/*
 * Keeps a list of UserListBean.UserList entries for a DyRecyclerView and binds each one to an
 * AroundAnswerViewHolder inflated from a single item layout. setData replaces the list and addData
 * appends to it, and both refresh the whole list. The row view type comes from each entry's title
 * contentType.
 */
package com.zz.microanswer.core.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class AroundAnswerAdapter extends DyRecyclerViewAdapter {

    private Context mContext;
    private ArrayList<UserListBean.UserList> questions = new ArrayList<>();


    public AroundAnswerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears first, so passing an empty list leaves the adapter empty.
     */
    public void setData(ArrayList<UserListBean.UserList> nearByQuestions) {
        if (questions.size() != 0) {
            questions.clear();
        }
        questions.addAll(nearByQuestions);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<UserListBean.UserList> nearByQuestions) {
        questions.addAll(nearByQuestions);
        notifyDataSetChanged();
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_my_question, parent, false);
        AroundAnswerViewHolder holder = new AroundAnswerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        // Positions at or beyond the list size are left unbound, and getItemViewType likewise
        // hands those positions to the base class.
        if (position < questions.size()) {
            ((AroundAnswerViewHolder) holder).setData(questions.get(position), position);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // contentType must be numeric text: "3" gives view type 3. onCreateItemViewHolder ignores
        // viewType, so every type uses the same layout.
        return position < questions.size() ? Integer.parseInt(questions.get(position).title.contentType) : super.getItemViewType(position);
    }

}
