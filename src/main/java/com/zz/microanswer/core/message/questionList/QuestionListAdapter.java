/*
 * Feeds question cards to a DyRecyclerView and picks a text or audio card for each item from its
 * title's contentType. Each bound card receives this adapter so that it can later remove itself by
 * qid. listBeen is replaced by setData, extended at the end by insert, prepended to by insertItem
 * and shrunk by remove, and each change makes its own notify call. mContext is set only when a
 * holder is created; remove uses it to show the no-data view once the last item is gone.
 */
package com.zz.microanswer.core.message.questionList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;

import java.util.ArrayList;

public class QuestionListAdapter extends DyRecyclerViewAdapter {

    /**
     * These are distinct view type ids: contentType 1 maps to TYPE_QUESTION_TEXT and contentType 3
     * maps to TYPE_QUESTION_AUDIO.
     */
    private static final int TYPE_QUESTION_AUDIO = 0x101;
    private static final int TYPE_QUESTION_TEXT = 0x102;
    private ArrayList<QuestionListBean> listBeen;
    private Context mContext;
    /**
     * The old rows are reported as removed and the list is cleared, then itemList itself, not a
     * copy, becomes the list. No insertion is reported here.
     */
    public void setData(ArrayList<QuestionListBean> itemList){
        if(listBeen!=null&&listBeen.size()>0){
            notifyItemRangeRemoved(0,getItemCount());
            notifyItemRangeChanged(0,getItemCount());
            listBeen.clear();
        }
        listBeen = itemList;
    }
    public void insert(ArrayList<QuestionListBean> list){
        if(listBeen == null){
            listBeen = new ArrayList<>();
        }
        // An empty page reports a removal at index getItemCount() and leaves the list unchanged.
        if(list.size()==0){
            notifyItemRemoved(getItemCount());
            return;
        }
        // Example: with 5 items held and 3 arriving, positions 5 to 7 are reported as inserted.
        int start = listBeen.size();
        listBeen.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }
    /**
     * The argument list has the current items appended to it and then becomes the held list, so
     * its items come first. Only position 0 is reported as inserted, whatever the size of list.
     */
    public void insertItem(ArrayList<QuestionListBean> list){
        if(listBeen == null){
            listBeen = new ArrayList<>();
        }
        list.addAll(listBeen);
        listBeen = list;
        notifyItemInserted(0);
    }

    /**
     * Removes every item whose qid matches and notifies once per removal. If the list ends up
     * empty, the no-data view is shown with the context captured when holders were created.
     */
    public void remove(String qid){

        if(listBeen!=null){
            for (int i =0;i<listBeen.size();i++)
            if(listBeen.get(i).qid.equals(qid)){
                listBeen.remove(i);
                notifyItemRemoved(i);
                if(listBeen.size() == 0){
                    showNoDataView(mContext);
                }
            }
        }
    }


    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder = null;
        // Any view type other than the text one, including the superclass default, gets an audio
        // card.
        if(viewType == TYPE_QUESTION_TEXT){
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_text, parent, false);
            holder = new TextQuestionItemHolder(view);
        }else {
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_audio, parent, false);
            holder = new AudioQuestionItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, int position) {
        // The card receives the adapter and its position so that its own click handlers can call
        // remove with the card's qid.
        if(listBeen!=null&&listBeen.size()>0) {
            if(holder instanceof TextQuestionItemHolder) {
                ((TextQuestionItemHolder) holder).setData(listBeen.get(position),this,position);
            }else{
                ((AudioQuestionItemHolder) holder).setData(listBeen.get(position),this,position);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list and an empty list both count as zero items.
        return listBeen==null?0:listBeen.size()>0?listBeen.size():0;
    }
    @Override
    public int getItemViewType(int position) {
        // A position past the list, or a contentType other than 1 or 3, falls back to the
        // superclass type, and onCreateItemViewHolder turns that into an audio card.
        if(listBeen!=null&&listBeen.size()>0&&position<listBeen.size()){
            if(listBeen.get(position).title.contentType == 1){
                return TYPE_QUESTION_TEXT;
            }else if(listBeen.get(position).title.contentType == 3){
                return TYPE_QUESTION_AUDIO;
            }
        }
        return super.getItemViewType(position);
    }
}
