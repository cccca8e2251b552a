/*
 * Single-choice tag list over HobbyTag items. setData swaps in a bean's tags, and each row shows
 * the tag name plus a check icon when isClick() is true. A row tap first marks that tag alone as
 * selected through setClickId, then reports its name and id to the listener.
 */
package com.zz.microanswer.core.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.bean.ChooseTagBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 选择标签列表：单选，点中的一行打勾，并把标签名和 id 交给监听者。
 */
public class ChooseTagAdapter extends DyRecyclerViewAdapter {

    private ArrayList<ChooseTagBean.HobbyTag> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setData(ChooseTagBean bean) {
        // bean must be non-null; a null tag list becomes an empty one, so the item count is 0.
        mData = bean.getHobbyTags() == null ? new ArrayList<ChooseTagBean.HobbyTag>() : bean.getHobbyTags();
        notifyDataSetChanged();
    }

    /**
     * 标记 id 为 tagId 的一行为选中，其余取消
     */
    public void setClickId(String tagId) {
        for (ChooseTagBean.HobbyTag tag : mData) {
            // Example: with ids "1", "2" and "3", setClickId("2") leaves only the second checked.
            // Passing null clears every check, and a tag with a null id is never checked.
            tag.setClick(tag.tagId != null && tag.tagId.equals(tagId));
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        ((ChooseTagViewHolder) holder).setData(mData.get(position));
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_choose_tag, parent, false);
        return new ChooseTagViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String tag, String tagId);
    }

    class ChooseTagViewHolder extends BaseItemHolder {

        private TextView tagName;
        private ImageView tagCheck;

        ChooseTagViewHolder(View itemView) {
            super(itemView);
            tagName = (TextView) itemView.findViewById(R.id.tv_choose_tag_name);
            tagCheck = (ImageView) itemView.findViewById(R.id.iv_choose_tag_check);
        }

        void setData(final ChooseTagBean.HobbyTag tag) {
            tagName.setText(tag.tagName);
            // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows lay
            // out the same.
            tagCheck.setVisibility(tag.isClick() ? View.VISIBLE : View.INVISIBLE);
            // The listener is replaced on every bind because holders are recycled; it captures the
            // tag bound now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs, so the data already holds the
                    // new choice when the listener is called.
                    setClickId(tag.tagId);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tag.tagName, tag.tagId);
                    }
                }
            });
        }
    }
}
