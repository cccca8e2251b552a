/*
 * Shows a list of PoiItem results and reports the tapped one to a listener. setPoiItems replaces
 * the list, while addPoiItems appends to it; both refresh every row. Each row displays the item's
 * text plus its city and area names. A click passes the item's point, its text, and a longer
 * address joining province, city, area and snippet.
 */
package com.zz.microanswer.core.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class DestinationAdapter extends DyRecyclerViewAdapter {
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Clearing first makes this a full replacement. The size check only skips clear when the list
     * is already empty.
     */
    public void setPoiItems(ArrayList<PoiItem> poiItems) {
        if (this.poiItems.size() != 0) {
            this.poiItems.clear();
        }
        this.poiItems.addAll(poiItems);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items: three items plus two more give five rows.
     */
    public void addPoiItems(ArrayList<PoiItem> poiItems) {
        this.poiItems.addAll(poiItems);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(LatLonPoint point, String name, String address);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflated row is not attached, and it gets no layout params from
        // parent.
        View view = View.inflate(parent.getContext(), R.layout.item_view_destination, null);
        DestinationHolder holder = new DestinationHolder(view);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder baseItemHolder, final int position) {
        // Binding is skipped while the list is empty. Otherwise position is used directly as an
        // index into poiItems.
        if (poiItems.size() > 0) {
            ((DestinationHolder) baseItemHolder).buildingName.setText(poiItems.get(position).toString());
            ((DestinationHolder) baseItemHolder).buildingAddress.setText(poiItems.get(position).getCityName()+poiItems.get(position).getAdName());
            ((DestinationHolder) baseItemHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The click reads poiItems with the position captured at bind time. It
                        // therefore sees whatever item occupies that index after any later
                        // setPoiItems or addPoiItems call.
                        onItemClickListener.onItemClick(poiItems.get(position).getLatLonPoint(), poiItems.get(position).toString()
                                , poiItems.get(position).getProvinceName() + poiItems.get(position).getCityName()
                                        + poiItems.get(position).getAdName()+poiItems.get(position).getSnippet());
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getAdapterItemCount() {
        // The row count comes straight from poiItems, so it stays zero until a list is set.
        return poiItems.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding. Here itemView is
     * the clickable row layout.
     */
    public class DestinationHolder extends BaseItemHolder {
        @BindView(R.id.tv_building_name)
        TextView buildingName;
        @BindView(R.id.tv_building_address)
        TextView buildingAddress;
        @BindView(R.id.ll_item_view_destination)
        RelativeLayout itemView;
        public DestinationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
