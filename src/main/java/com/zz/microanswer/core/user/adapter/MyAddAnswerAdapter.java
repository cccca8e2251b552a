/*
 * Shows a user's entries as three kinds of rows: text comments, plain answers and voice answers,
 * each with its own holder and layout. getItemViewType reads the item's type and, for answers, its
 * title contentType. onCreateItemViewHolder maps that code to a holder, and onBindItemViewHolder
 * hands the holder its item, the shared user image and the position. The list and its refresh path
 * come from UserListBaseAdapter.
 */
package com.zz.microanswer.core.user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolder;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolderNor;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolderVoice;
import com.zz.microanswer.recyclerview.BaseItemHolder;

public class MyAddAnswerAdapter extends UserListBaseAdapter {
    /**
     * Image string passed unchanged to every holder on bind; it is null until setImg is called.
     */
    private String taUserImg;
    /**
     * Local view type codes returned by getItemViewType and matched in onCreateItemViewHolder;
     * ANSWER_NOR and ANSWER_VOICE do not equal the contentType values they stand for.
     */
    private final int ANSWER_VOICE = 3;
    private final int ANSWER_NOR = 2;
    private final int COMMENT = 1;

    @Override
    protected void notifyChild() {
        notifyDataSetChanged();
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        BaseItemHolder holder = null;
        if (viewType == COMMENT) {
            holder = new MyAddAnswerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_discover_text_sp, viewGroup, false));
        } else if (viewType == ANSWER_NOR) {
            holder = new MyAddAnswerViewHolderNor(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_around_question_nor_sp, viewGroup, false));
        } else if (viewType == ANSWER_VOICE) {
            holder = new MyAddAnswerViewHolderVoice(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_around_question_voice_sp, viewGroup, false));
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder baseItemHolder, int i) {
        // Dispatches on the holder's runtime class; every branch passes the same three arguments,
        // and a holder of any other class is left unbound.
        if (baseItemHolder instanceof MyAddAnswerViewHolderVoice) {
            ((MyAddAnswerViewHolderVoice) baseItemHolder).setData(userListBeen.get(i), taUserImg, i);
        } else if (baseItemHolder instanceof MyAddAnswerViewHolderNor) {
            ((MyAddAnswerViewHolderNor) baseItemHolder).setData(userListBeen.get(i), taUserImg, i);
        } else if (baseItemHolder instanceof MyAddAnswerViewHolder) {
            ((MyAddAnswerViewHolder) baseItemHolder).setData(userListBeen.get(i), taUserImg, i);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Example: type "0" with contentType "3" skips the COMMENT branch, passes the 0-or-2 test
        // and returns ANSWER_VOICE, giving the voice layout; type and contentType must be decimal
        // integer strings.
        if (position < userListBeen.size()) {
            if (!TextUtils.isEmpty(userListBeen.get(position).type)) {
                if (Integer.parseInt(userListBeen.get(position).type) == 1) {
                    return COMMENT;
                } else if ((Integer.parseInt(userListBeen.get(position).type) == 2 || Integer.parseInt(userListBeen.get(position).type) == 0) && !TextUtils.isEmpty(userListBeen.get(position).title.contentType)) {
                    if (Integer.parseInt(userListBeen.get(position).title.contentType) == 1) {
                        return ANSWER_NOR;
                    } else if (Integer.parseInt(userListBeen.get(position).title.contentType) == 3) {
                        return ANSWER_VOICE;
                    }
                }
            }
        }
        // An empty type or contentType, or any other value, falls back to the base view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getAdapterItemCount() {
        return userListBeen.size();
    }

    /**
     * Does not notify, so rows already bound keep the old image until they are bound again.
     */
    public void setImg(String img) {
        taUserImg = img;
    }
}
