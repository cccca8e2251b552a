package com.zz.microanswer.recyclerview.rvInterface;

/**
 * DyRecyclerView's touch and scroll reports.
 */
public interface OnScrollCallBack {

    void onMotionDown();

    void onMotionUpOrCancel();

    /**
     * scrollY is the list's total scrolled distance in pixels, first is true for the first report
     * after a touch down, dragging while the finger is on the list.
     */
    void onScroll(int scrollY, boolean first, boolean dragging);
}
