/*
 * Keeps the MessageData rows for a DyRecyclerViewAdapter and turns each one into a
 * DynamicItemHolder. setData replaces the rows when a fresh first page arrives, and insert appends
 * a later page. Both report the affected positions to the RecyclerView. While the list is null or
 * empty, getAdapterItemCount reports zero and onBindItemViewHolder binds nothing.
 */
package com.zz.microanswer.core.message.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class QuestionDynamicAdapter extends DyRecyclerViewAdapter {
    private ArrayList<QuestionDynamicBean.MessageData> itemList;
    /**
     * Replaces all rows. Old rows are reported removed after the list is cleared, then the new
     * rows are reported inserted from position 0. The given list is kept as is and must not be
     * null.
     */
    public void setData(ArrayList<QuestionDynamicBean.MessageData> list){
        if(itemList != null && itemList.size() > 0){
            int count = itemList.size();
            itemList.clear();
            this.notifyItemRangeRemoved(0, count);
            // After the clear, the row count is zero, so this refreshes whatever positions
            // getItemCount still reports.
            this.notifyItemRangeChanged(0 , getItemCount());
        }
        itemList = list;
        this.notifyItemRangeInserted(0 , list.size());
    }

    public void insert(ArrayList<QuestionDynamicBean.MessageData> list){
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        // An empty page adds no rows and only reports a removal at position getItemCount().
        if(list.size() == 0){
            this.notifyItemRemoved(getItemCount());
        }else{
            // start is the old row count. For example, 10 rows plus a page of 10 reports inserts
            // at positions 10 through 19.
            int start = itemList.size();
            itemList.addAll(list);
            this.notifyItemRangeInserted(start , list.size());
        }
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_dynamic , parent , false);
        return new DynamicItemHolder(item);
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        if(itemList != null && itemList.size() > 0){
            ((DynamicItemHolder) holder).setData(itemList.get(position));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return itemList != null && itemList.size() > 0 ? itemList.size():0;
    }
}
