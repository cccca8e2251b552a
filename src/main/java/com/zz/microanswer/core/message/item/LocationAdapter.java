/*
 * Backs a list of selectable places that also drives a map. Rows come either from map search
 * results (PoiItem, when type is 2) or from merchants (any other type), and one row at a time is
 * marked as selected. setData replaces a data set and clears the selection, insert appends a page,
 * and binding restores the selector for the selected position. A click moves the selection, puts a
 * single marker on the AMap and reports the chosen address to the listener. getAddress, getMerchat
 * and getLatLng read the current selection afterwards.
 */
package com.zz.microanswer.core.message.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.zz.microanswer.R;
import com.zz.microanswer.core.message.MerchatBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends DyRecyclerViewAdapter {

    /**
     * A value of -1 means nothing is selected yet; in that state the row bound at position 0
     * selects itself. The holder is null while the selected row is not bound to any holder.
     */
    private int mLastPosition = -1;
    private LocationItemHolder mLastHolder;
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private ArrayList<MerchatBean.Merchant> merchants = new ArrayList<>();
    private AMap aMap;

    /**
     * A value of 2 picks the PoiItem list for counting, binding and clicks; any other value picks
     * the merchant list.
     */
    private int type;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LocationAdapter(AMap map, int type) {
        this.aMap = map;
        this.type=type;
    }

    /**
     * Old rows are cleared before the new ones are copied in, and the selection fields are reset.
     * A null or empty list leaves the adapter empty.
     */
    public void setData(List<PoiItem> poiItems) {
        if (this.poiItems.size() > 0) {
            notifyItemRangeRemoved(1, getItemCount());
            notifyItemRangeChanged(1, getItemCount());
            this.poiItems.clear();
            mLastHolder = null;
            mLastPosition = -1;
        }

        if (poiItems != null && poiItems.size() > 0) {
            this.poiItems.addAll(poiItems);
            mLastHolder = null;
            mLastPosition = -1;
            notifyItemRangeInserted(1, poiItems.size());
        }
    }

    public void insert(List<PoiItem> poiItems) {
        // When the next page is null or empty nothing is added; only a removal at position
        // getItemCount() is reported.
        if (poiItems == null || poiItems.size() == 0) {
            notifyItemRemoved(getItemCount());
            return;
        }


        // New items are reported right after the existing ones. For example, with 3 items held and
        // 2 arriving, 2 insertions are reported from position 4.
        int position = this.poiItems.size() + 1;
        this.poiItems.addAll(poiItems);
        notifyItemRangeInserted(position, poiItems.size());
    }

    public void setData(MerchatBean bean) {
        if (merchants.size() > 0) {
            notifyItemRangeRemoved(1, getItemCount());
            notifyItemRangeChanged(1, getItemCount());
            merchants.clear();
            mLastHolder = null;
            mLastPosition = -1;
        }

        if (bean.merchants != null && bean.merchants.size() > 0) {
            merchants.addAll(bean.merchants);
            mLastHolder = null;
            mLastPosition = -1;
            notifyItemRangeInserted(1, bean.merchants.size());
        }
    }

    public void insert(MerchatBean bean) {
        // Same paging rule as insert(List): a null or empty merchant page adds nothing and only
        // reports a removal at getItemCount().
        if (bean.merchants == null || bean.merchants.size() == 0) {
            notifyItemRemoved(getItemCount());
            return;
        }


        int position = merchants.size() + 1;
        merchants.addAll(bean.merchants);
        notifyItemRangeInserted(position, bean.merchants.size());
    }


    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_address, parent, false);
        return new LocationItemHolder(layout);
    }

    @Override
    public void onBindItemViewHolder(final BaseItemHolder holder, final int position) {
        // Picks the list that matches type; when that list is empty the row gets no data and no
        // click listener.
        int size=0;
        if (type==2){
            size=poiItems.size();
        }else {
            size=merchants.size();
        }
        if (size > 0) {
            // Position 0 takes the selection only while nothing is selected, so the first row is
            // preselected once per new data set.
            if (position == 0 && mLastPosition == -1) {
                mLastPosition = position;
                mLastHolder = (LocationItemHolder) holder;
                ((LocationItemHolder) holder).showSelector(true);
            } else {
                if (mLastPosition == position) {
                    mLastHolder = (LocationItemHolder) holder;
                    ((LocationItemHolder) holder).showSelector(true);
                } else {
                    // A recycled holder that last showed the selected row must stop being
                    // mLastHolder, or a later click would hide the selector on whatever row it now
                    // shows.
                    if (mLastHolder == holder) {
                        mLastHolder = null;
                    }
                    ((LocationItemHolder) holder).showSelector(false);
                }
            }

            if (type==2){
                ((LocationItemHolder) holder).setData(poiItems.get(position));
            }else {
                ((LocationItemHolder) holder).setData(merchants.get(position));
            }

            ((LocationItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old selector is hidden before the new one is shown, so clicking the
                    // already selected row leaves it selected.
                    if (mLastHolder != null) {
                        mLastHolder.showSelector(false);
                    }
                    ((LocationItemHolder) holder).showSelector(true);
                    mLastHolder = (LocationItemHolder) holder;
                    // Stores the position captured when this row was bound.
                    mLastPosition = position;
                    if (type==2){
                        showMark(new LatLng(poiItems.get(position).getLatLonPoint().getLatitude(), poiItems.get(position).getLatLonPoint().getLongitude()));
                    }else {
                        // Merchant coordinates are strings; Double.valueOf throws
                        // NumberFormatException if either one is not a number.
                        showMark(new LatLng(Double.valueOf(merchants.get(position).lat), Double.valueOf(merchants.get(position).lng)));
                    }


                    if (onItemClickListener != null) {
                        // The listener is called after the selection fields are updated, so the
                        // address describes the row just clicked.
                        onItemClickListener.onItemClick(getAddress());
                    }
                }
            });
        }
    }

    @Override
    public int getAdapterItemCount() {
        if (type==2){
            return poiItems.size();
        }else {
            return merchants.size();
        }
    }

    /**
     * Returns "" when nothing is selected. In type 2 it is built from the selected item as its row
     * builds it, so it holds while that row is scrolled away. Merchant rows never set the holder's
     * address.
     */
    public String getAddress() {
        if (type == 2 && mLastPosition != -1) {
            return LocationItemHolder.addressOf(poiItems.get(mLastPosition));
        }
        return mLastHolder != null ? mLastHolder.getAddress() : "";
    }

    /**
     * Returns null when nothing is selected.
     */
    public MerchatBean.Merchant getMerchat() {
        return mLastPosition != -1 ? merchants.get(mLastPosition) : null;
    }


    /**
     * Builds the point from the selected search result; it returns null while nothing is selected.
     */
    public LatLng getLatLng() {
        return mLastPosition != -1 ? new LatLng(poiItems.get(mLastPosition).getLatLonPoint().getLatitude(),
                poiItems.get(mLastPosition).getLatLonPoint().getLongitude()) : null;
    }

    /**
     * Clears every overlay on the map first, so the map keeps just this marker. It then places a
     * draggable marker centred on the point and animates the camera to zoom level 17.
     */
    private void showMark(LatLng latLng) {
        aMap.clear();
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_item_mer_theme_location));
        aMap.addMarker(markerOption);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

    }


    /**
     * Receives the selected row's address, as returned by getAddress, after each click.
     */
    public interface OnItemClickListener {
        void onItemClick(String address);
    }


}
