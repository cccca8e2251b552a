/*
 * Shows one place row, made of a title, an address line and a selector image, and remembers in
 * isShow whether the selector is visible. showSelector changes the image and the flag together.
 * Either setData reapplies the flag after writing the texts, so a rebound holder keeps its
 * selection state until showSelector is called again.
 */
package com.zz.microanswer.core.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.zz.microanswer.R;
import com.zz.microanswer.core.message.MerchatBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;

public class LocationItemHolder extends BaseItemHolder {
    @BindView(R.id.item_chat_location_title)
    TextView itemChatLocationTitle;
    @BindView(R.id.item_chat_location_address)
    TextView itemChatLocationAddress;
    @BindView(R.id.item_chat_location_selector)
    ImageView itemChatLocationSelector;

    private String address;

    private boolean isShow;

    public LocationItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Joins title and snippet as title(snippet); for example "Park" and "Main St" give "Park(Main
     * St)". It is static so the adapter can build the same text without a holder.
     */
    static String addressOf(PoiItem poiItem) {
        return poiItem.getTitle() + "(" + poiItem.getSnippet() + ")";
    }

    /**
     * Stores the joined address so getAddress can return it for this row.
     */
    public void setData(PoiItem poiItem) {
        address = addressOf(poiItem);
        itemChatLocationAddress.setText(poiItem.getSnippet());
        itemChatLocationTitle.setText(poiItem.getTitle());
        if (isShow) {
            itemChatLocationSelector.setVisibility(View.VISIBLE);
        } else {
            itemChatLocationSelector.setVisibility(View.GONE);
        }
    }


    /**
     * Leaves address untouched, so it keeps the last PoiItem address this holder stored, or null
     * if it never held one.
     */
    public void setData(MerchatBean.Merchant merchant){

        itemChatLocationAddress.setText(merchant.address);
        itemChatLocationTitle.setText(merchant.merchantName);
        if (isShow) {
            itemChatLocationSelector.setVisibility(View.VISIBLE);
        } else {
            itemChatLocationSelector.setVisibility(View.GONE);
        }
    }

    public void showSelector(boolean isShow) {
        if (isShow) {
            itemChatLocationSelector.setVisibility(View.VISIBLE);
            this.isShow = true;
        } else {
            itemChatLocationSelector.setVisibility(View.GONE);
            this.isShow = false;
        }
    }

    public String getAddress() {
        return address;
    }
}
