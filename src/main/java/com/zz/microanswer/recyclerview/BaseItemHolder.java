package com.zz.microanswer.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common holder type of DyRecyclerViewAdapter: its own header, footer and state rows use it as is,
 * and every list row holder extends it.
 */
public class BaseItemHolder extends RecyclerView.ViewHolder {

    public BaseItemHolder(View itemView) {
        super(itemView);
    }
}
