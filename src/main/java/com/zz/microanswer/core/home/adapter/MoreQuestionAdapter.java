/*
 * Lists MoreQuestionBean.QuestionBean entries, with each row showing the question's content. A
 * tapped row tells a listener its qid and content. setData replaces the whole list and refreshes
 * every row. The listener may be set or changed at any time, because it is checked on each click.
 */
package com.zz.microanswer.core.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.home.bean.MoreQuestionBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class MoreQuestionAdapter extends DyRecyclerViewAdapter {
    private OnItemClickListener onItemClickListener;
    private ArrayList<MoreQuestionBean.QuestionBean>  mQuestionBean = new ArrayList<>();

    public interface OnItemClickListener{
        void onItemClick(String qid, String questionName);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces rather than appends: two old items followed by setData with three leaves three
     * rows.
     */
    public void setData(ArrayList<MoreQuestionBean.QuestionBean> data) {
        if (mQuestionBean.size() != 0) {
            mQuestionBean.clear();
        }
        mQuestionBean.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the row;
        // the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_more_question
                , parent, false);
        return new MoreQuestionHolder(view);
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder baseItemHolder, final int position) {
        ((MoreQuestionHolder)baseItemHolder).questionView.setText(mQuestionBean.get(position).content);
        ((MoreQuestionHolder)baseItemHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is read at click time. The row reports
                // whatever question sits at that index when tapped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mQuestionBean.get(position).qid
                    , mQuestionBean.get(position).content);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // The row count follows mQuestionBean, so it is zero before the first setData.
        return mQuestionBean.size();
    }

    /**
     * ButterKnife.bind fills both fields through the matching ViewBinding. itemView is the row
     * layout that receives the click.
     */
    public class MoreQuestionHolder extends BaseItemHolder{
        @BindView(R.id.tv_item_more_question)
        TextView questionView;
        @BindView(R.id.rl_item_view_more_question)
        RelativeLayout itemView;

        public MoreQuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
