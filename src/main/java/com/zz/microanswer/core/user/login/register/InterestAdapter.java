/*
 * Tag picker over HobbyTag items that works single-choice by default and multi-choice after
 * setMulti(true). Each row shows its name on a highlight colour when isClick() is true. A tap goes
 * through onTagClick, and getUserSelectTags joins the chosen ids in list order.
 */
package com.zz.microanswer.core.user.login.register;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.bean.ChooseTagBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 兴趣标签列表：点一下选中，再点取消；单选时选中一个会取消其他的。
 */
public class InterestAdapter extends DyRecyclerViewAdapter {

    private ArrayList<ChooseTagBean.HobbyTag> mData = new ArrayList<>();
    private boolean isMulti;

    public void setData(ArrayList<ChooseTagBean.HobbyTag> data) {
        // A null list becomes an empty one, so getAdapterItemCount returns 0 instead of failing.
        mData = data == null ? new ArrayList<ChooseTagBean.HobbyTag>() : data;
        notifyDataSetChanged();
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    /**
     * 选中标签的 id，以逗号分隔
     */
    public String getUserSelectTags() {
        StringBuilder builder = new StringBuilder();
        // Example: ids 3, 7 and 9 with 3 and 9 selected give "3,9"; with nothing selected the
        // result is an empty string.
        for (ChooseTagBean.HobbyTag tag : mData) {
            if (tag.isClick()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(tag.tagId);
            }
        }
        return builder.toString();
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        ((InterestViewHolder) holder).setData(mData.get(position));
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_tag, parent, false);
        return new InterestViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    private void onTagClick(ChooseTagBean.HobbyTag tag) {
        // In single mode, a tap on an unselected tag clears all tags first. A tap on the selected
        // tag skips the clear and just unselects it, so nothing may end up selected.
        if (!isMulti && !tag.isClick()) {
            for (ChooseTagBean.HobbyTag other : mData) {
                other.setClick(false);
            }
        }
        tag.setClick(!tag.isClick());
        // Every row is rebound, since a single-mode tap can change rows other than the one tapped.
        notifyDataSetChanged();
    }

    class InterestViewHolder extends BaseItemHolder {

        private TextView tagName;

        InterestViewHolder(View itemView) {
            super(itemView);
            tagName = (TextView) itemView.findViewById(R.id.tv_interest_tag);
        }

        void setData(final ChooseTagBean.HobbyTag tag) {
            tagName.setText(tag.tagName);
            tagName.setBackgroundColor(tag.isClick() ? Color.parseColor("#C5CAE9") : Color.TRANSPARENT);
            // The listener is reset on each bind because recycled holders show different tags.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tag);
                }
            });
        }
    }
}
