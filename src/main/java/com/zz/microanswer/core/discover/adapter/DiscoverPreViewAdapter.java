/*
 * Holds a list of discover items and shows each one in a recycler row inflated from the text item
 * layout, bound through DiscoverItemViewHolder. Both addData and setData add to the existing list
 * rather than replacing it, then redraw the whole list. addData appends a batch at the end and
 * setData inserts it at the front.
 */
package com.zz.microanswer.core.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.discover.bean.DiscoverBean;
import com.zz.microanswer.core.user.viewholder.DiscoverItemViewHolder;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class DiscoverPreViewAdapter extends DyRecyclerViewAdapter {

    private ArrayList<DiscoverBean.DiscoverItem> items = new ArrayList<>();
    private int typeId ;

    public ArrayList<DiscoverBean.DiscoverItem> getItems() {
        return items;
    }

    @Override public BaseItemHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_discover_text, viewGroup, false);
        return new DiscoverItemViewHolder(view);
    }

    /**
     * A holder at a position outside the list is left as it is instead of throwing
     * IndexOutOfBoundsException from items.get.
     */
    @Override public void onBindItemViewHolder(BaseItemHolder baseItemHolder, int position) {
        if (position < items.size()) {
            ((DiscoverItemViewHolder) baseItemHolder).setData(items.get(position));
        }
    }

    @Override public int getAdapterItemCount() {
        return items.size();
    }

    public void setType(int typeId){
        this.typeId = typeId;
    }

    public void addData(ArrayList<DiscoverBean.DiscoverItem> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The new batch goes in front of what is already held and nothing is removed: with [A, B]
     * held, setData([C]) leaves [C, A, B].
     */
    public void setData(ArrayList<DiscoverBean.DiscoverItem> items){
        this.items.addAll(0,items);
        notifyDataSetChanged();
    }
}
