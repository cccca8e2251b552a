/*
 * Extends RecyclerView.Adapter so that a subclass's data rows are surrounded by optional extra
 * rows: a header, a footer, an empty-data view, a no-more-data view and a no-network view.
 * getItemCount adds one row for each extra view that is set. getItemViewType maps positions to the
 * fixed codes 273 to 277, or to 272 for data. onCreateViewHolder wraps the stored view for those
 * codes. onBindViewHolder skips the extra rows and shifts the position before handing data rows to
 * the subclass. The header and footer setters do not notify, so the list changes only on its next
 * refresh.
 */
package com.zz.microanswer.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zz.microanswer.R;
import com.zz.microanswer.utils.DipToPixelsUtils;

public abstract class DyRecyclerViewAdapter  extends RecyclerView.Adapter<BaseItemHolder> {

    private View customHeaderView; //headerItem视图

    private View customFooterView; //footerItem视图
    private View noDataView; //没有数据时候的显示视图
    private View noMoreView; //没有数据了
    private View noNetWorkView; //没有网络显示的视图

    /**
     * 一些item缓存，避免重复调用
     */
    private int itemCount = 0;

    /**
     * Only its accessors read or write this flag; the counting and view-type logic ignores it.
     */
    private boolean isShowFooterView;

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a code matches but its view is null, the break falls through to subclass creation
        // with that same code.
        switch (viewType) {
            //当前是头部item
            case 273:
                if (customHeaderView != null) return new BaseItemHolder(customHeaderView);
                break;
            //当前视图是尾部item
            case 274:
                if (customFooterView != null) return new BaseItemHolder(customFooterView);
                break;
            //当前视图是noDataView
            case 275:
                if (noDataView != null) return new BaseItemHolder(noDataView);
                break;
            //当前视图是noMoreDataView
            case 276:
                if (noMoreView != null) return new BaseItemHolder(noMoreView);
                break;

            //当前视图是noNetWorkView
            case 277:
                if (noNetWorkView != null) return new BaseItemHolder(noNetWorkView);
                break;
            default:
                //创建自定义数据viewHolder
                return onCreateItemViewHolder(parent, viewType);
        }
        //创建自定义数据viewHolder
        return onCreateItemViewHolder(parent, viewType);
    }

    //统一绑定ViewHolder
    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        //过滤头部和尾部,自定义头部和自定义尾部
        if ((customFooterView != null && position == getItemCount() - 1) ||
                (customHeaderView != null && position == 0)) {
            return;
        }

        //对当前位置的流程统一处理
        if (customHeaderView != null) {
            // From here on, position is relative to the first row after the header.
            position = position - 1;
        }
        //2.过滤没有更多数据的视图
        if (noMoreView != null && position == getItemCount() - 1 - (customHeaderView != null ? 1 : 0)) {
            return;
        }

        //3.空数据视图的处理
        if (noDataView != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Without a header the empty view fills
            // the list; below a header it wraps its content with a 60dp top margin.
            if (position == 0 && customHeaderView == null) noDataView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            if (position == 0 && customHeaderView != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
                lp.setMargins(0, DipToPixelsUtils.dipToPixels(noDataView.getContext(), 60.0F), 0, 0);
                noDataView.setLayoutParams(lp);
            }
            // Each present empty or no-network view takes one slot. Example: header, empty view
            // and 3 data rows at position 2 give 1, then 0, and data row 0 is bound.
            position = position - 1;
        }

        //4.没有网络的视图处理
        if (noNetWorkView != null) {
            //占满全屏
            if (position == 0) noNetWorkView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            position = position - 1;
        }

        //开始绑定数据逻辑
        if (position >= 0) onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call from the subclass count plus one for each non-null extra view.
        itemCount = getAdapterItemCount();
        if (customHeaderView != null) itemCount++;
        if (customFooterView != null) itemCount++;
        if (noDataView != null) itemCount++;
        if (noMoreView != null) itemCount++;
        if (noNetWorkView != null) itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        //1.是否自定义头部视图
        if (position == 0 && customHeaderView != null) {
            return 273;
        }

        //2.是否是空数据视图
        if (noDataView != null) {

            // When the empty view is set, it owns position 0, or position 1 after a header, and
            // the no-network check in the else branch is never reached.
            if (position == 0 || (position == 1 && customHeaderView != null)) {
                return 275;
            }
            // The footer is checked first, so it takes the last position even when a no-more view
            // is also set.
            if (position == getItemCount() - 1 && customFooterView != null) {
                return 274;
            }
            if (position == getItemCount() - 1 && noMoreView != null) {
                return 276;
            }
        } else {
            //3.是否自定义尾部视图
            if (position == getItemCount() - 1 && customFooterView != null) {
                return 274;
            }
            //4.是否noMoreView视图
            if (position == getItemCount() - 1 && noMoreView != null) {
                return 276;
            }
            //5.是否没有网络视图
            if (position == 0 && noNetWorkView != null) {
                // A header has already claimed position 0, so this code is returned only when
                // there is no header.
                return 277;
            }
        }

        //普通数据视图
        return 272;
    }

    //没有数据的Item
    public void showNoDataView(Context context) {
        // Passing a null context removes the empty-view row again.
        if (context == null) {
            noDataView = null;
            notifyDataSetChanged();
            return;
        }
        noDataView = LayoutInflater.from(context).inflate(R.layout.view_no_result, null);
        notifyDataSetChanged();
    }

    //没有网络的Item
    public void showNoNetWorkView(Context context) {
        // Replaces any earlier no-network view; no method here clears it.
        noNetWorkView = LayoutInflater.from(context).inflate(R.layout.view_no_net_work, null);
        notifyDataSetChanged();
    }


    public View getCustomHeaderView() {
        return customHeaderView;
    }

    public void setCustomHeaderView(View customHeaderView) {
        this.customHeaderView = customHeaderView;
    }

    public View getCustomFooterView() {
        return customFooterView;
    }

    /**
     * 添加自定义的FootView
     */
    public void setCustomFooterView(View customFooterView) {
        this.customFooterView = customFooterView;
    }

    public View getNoMoreView() {
        return noMoreView;
    }

    /**
     * 添加没有更多数据的页面视图
     */
    public void setNoMoreView(View noMoreView) {
        // Unlike the header and footer setters, this one refreshes the list at once.
        this.noMoreView = noMoreView;
        notifyDataSetChanged();
    }

    /**
     * Receives a position that is already shifted past the extra rows, starting at 0 for the first
     * data item.
     */
    public abstract void onBindItemViewHolder(BaseItemHolder holder, int position);

    /**
     * Gets 272 for data rows, or an extra-row code whose view is null.
     */
    public abstract BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Counts data items only; getItemCount adds the extra rows on top.
     */
    public abstract int getAdapterItemCount();

    public void setItemCount(int itemCont) {
        this.itemCount = itemCont;
    }

    public boolean isShowFooterView() {
        return isShowFooterView;
    }

    public void setShowFooterView(boolean showFooterView) {
        isShowFooterView = showFooterView;
    }

    /**
     * 处理当前项目的其他操作,比如说下来刷新最新的时候,还有其他项目的操作
     */
    public void doSomethigWhenInserted(int positionStart, int itemCount) {
        // diffPosition is the number of header and footer rows. The itemCount parameter shadows
        // the field.
        int diffPosition = 0;
        if (customHeaderView != null) diffPosition++;
        if (customFooterView != null) diffPosition++;
        //顶部插入
        if (positionStart == (customHeaderView != null ? 1 : 0)) {
            if (getItemCount() > diffPosition) {
                // Example: header, 10 data rows and a footer give a count of 12, so positions 1
                // through 11 are rebound.
                notifyItemRangeChanged(customHeaderView != null ? 1 : 0, getItemCount() - (customHeaderView != null ? 1 : 0));
            }
        } else if (itemCount <= 0) {
            //如果是底部的时候
            notifyItemRemoved(getItemCount());
            // This runs when itemCount is zero or less. Removal and insertion are both reported at
            // the index one past the last row.
            notifyItemInserted(getItemCount());
        }
    }
}
