package com.zz.microanswer.recyclerview.rvInterface;

/**
 * DyRecyclerView's list callbacks: a pull to refresh, and reaching the end of the list.
 */
public interface OnLoadDataListener {

    void onRefresh();

    void onLoadMore();
}
