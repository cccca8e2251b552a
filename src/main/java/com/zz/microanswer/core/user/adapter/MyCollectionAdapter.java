/*
 * Shows a user's collected entries in one of two layout families picked by setType: answers and
 * comments, or questions and discover texts. The TYPE field decides how getItemViewType reads an
 * item and how onCreateItemViewHolder maps the result to a holder, so setType has to run before
 * rows are built. Adapter-wide selection settings (mode, state and the select-all flag) and the
 * optional delete and check listeners are pushed into each holder on every bind. setState and
 * setChooseAll refresh the whole list so that every row picks up the change.
 */
package com.zz.microanswer.core.user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zz.microanswer.R;
import com.zz.microanswer.core.home.adapter.AroundAnswerViewHolder;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.core.user.viewholder.DiscoverItemViewHolder;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolder;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolderNor;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolderVoice;
import com.zz.microanswer.recyclerview.BaseItemHolder;

import java.util.ArrayList;

public class MyCollectionAdapter extends UserListBaseAdapter {

    // Own mode, separate from the base adapter's; set through setModeTo
    private int mode;
    /**
     * Passed to every holder on bind; it changes only through setState, which refreshes the list.
     */
    private int state = 0;
    /**
     * Select-all flag given to holders; setChooseAll also copies it into each item's isCheck as 1
     * or 0.
     */
    private boolean isChooseAll = false;
    /**
     * Possible values of TYPE; setType maps argument 2 to AROUND and argument 1 to COMMEND.
     */
    private int AROUND = 2;

    private int COMMEND = 1;
    /**
     * Starts at 0, which matches neither AROUND nor COMMEND, so until setType(1) or setType(2)
     * every view type comes from the base class and onCreateItemViewHolder returns null.
     */
    private int TYPE = 0;
    private MyOnCheckChangeListener myOnCheckChangeListener;
    private OnDeleteListener onDeleteListener;

    @Override
    protected void notifyChild() {
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not notified.
     */
    public ArrayList<UserListBean.UserList> getUserListBeen() {
        return userListBeen;
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // In COMMEND mode 1 is a plain answer, 3 a voice answer and 2 a text comment; in AROUND
        // mode 1 is a discover text and 2 a question row. Any other pairing returns null.
        if (TYPE == COMMEND) {
            if (viewType == 1) {
                return new MyAddAnswerViewHolderNor(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_around_question_nor_sp, viewGroup, false));
            } else if (viewType == 3) {
                return new MyAddAnswerViewHolderVoice(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_around_question_voice_sp, viewGroup, false));
            } else if (viewType == 2) {
                return new MyAddAnswerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_discover_text_sp, viewGroup, false));
            }
        } else if (TYPE == AROUND) {
            if (viewType == 1) {
                return new DiscoverItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_discover_text, viewGroup, false));
            } else if (viewType == 2) {
                return new AroundAnswerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_my_question, viewGroup, false));
            }
        }
        return null;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder baseItemHolder, int i) {
        // Every holder gets the adapter's mode, select-all flag and state before its item, and the
        // answer and comment holders get an empty image string. Listeners are passed only when
        // registered, so setting one to null leaves recycled holders with the earlier one.
        if (baseItemHolder instanceof MyAddAnswerViewHolderNor) {
            ((MyAddAnswerViewHolderNor) baseItemHolder).setMode(mode);
            ((MyAddAnswerViewHolderNor) baseItemHolder).setChooseAll(isChooseAll);
            ((MyAddAnswerViewHolderNor) baseItemHolder).setState(state);
            ((MyAddAnswerViewHolderNor) baseItemHolder).setData(userListBeen.get(i), "", i);
            if (onDeleteListener != null) {
                ((MyAddAnswerViewHolderNor) baseItemHolder).setDeleteListener(onDeleteListener);
            }
        } else if (baseItemHolder instanceof MyAddAnswerViewHolderVoice) {
            ((MyAddAnswerViewHolderVoice) baseItemHolder).setMode(mode);
            ((MyAddAnswerViewHolderVoice) baseItemHolder).setChooseAll(isChooseAll);
            ((MyAddAnswerViewHolderVoice) baseItemHolder).setState(state);
            ((MyAddAnswerViewHolderVoice) baseItemHolder).setData(userListBeen.get(i), "", i);
            if (onDeleteListener != null) {
                ((MyAddAnswerViewHolderVoice) baseItemHolder).setDeleteListener(onDeleteListener);
            }
        } else if (baseItemHolder instanceof AroundAnswerViewHolder) {
            ((AroundAnswerViewHolder) baseItemHolder).setCheck(isChooseAll);
            ((AroundAnswerViewHolder) baseItemHolder).setState(state);
            ((AroundAnswerViewHolder) baseItemHolder).setMode(mode);
            ((AroundAnswerViewHolder) baseItemHolder).setData(userListBeen.get(i), i);
            if (myOnCheckChangeListener != null) {
                ((AroundAnswerViewHolder) baseItemHolder).setMyOnCheckChangeListener(myOnCheckChangeListener);
            }
            if (onDeleteListener != null) {
                ((AroundAnswerViewHolder) baseItemHolder).setDeleteListener(onDeleteListener);
            }
        } else if (baseItemHolder instanceof DiscoverItemViewHolder) {
            ((DiscoverItemViewHolder) baseItemHolder).setMode(mode);
            ((DiscoverItemViewHolder) baseItemHolder).setChooseAll(isChooseAll);
            ((DiscoverItemViewHolder) baseItemHolder).setState(state);
            ((DiscoverItemViewHolder) baseItemHolder).setNewData(userListBeen.get(i), i);
            if (onDeleteListener != null) {
                ((DiscoverItemViewHolder) baseItemHolder).setDeleteListener(onDeleteListener);
            }
        } else if (baseItemHolder instanceof MyAddAnswerViewHolder) {
            ((MyAddAnswerViewHolder) baseItemHolder).setMode(mode);
            ((MyAddAnswerViewHolder) baseItemHolder).setChooseAll(isChooseAll);
            ((MyAddAnswerViewHolder) baseItemHolder).setState(state);
            ((MyAddAnswerViewHolder) baseItemHolder).setData(userListBeen.get(i), "", i);
            if (onDeleteListener != null) {
                ((MyAddAnswerViewHolder) baseItemHolder).setDeleteListener(onDeleteListener);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        return userListBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < userListBeen.size()) {
            // In AROUND mode the item's type string is the view type, so "1" gives a discover text
            // row and "2" a question row.
            if (TYPE == AROUND) {
                return Integer.parseInt(userListBeen.get(position).type);
            } else if (TYPE == COMMEND) {
                // With detailType 0 or 2 and a non-empty contentType the view type is contentType;
                // otherwise it is 2. For example, detailType "1" gives 2, the text comment layout.
                return (Integer.parseInt(userListBeen.get(position).detailType) == 0 || Integer.parseInt(userListBeen.get(position).detailType) == 2) && !TextUtils.isEmpty(userListBeen.get(position).title.contentType) ? Integer.parseInt(userListBeen.get(position).title.contentType) : 2;
            }
        }
        return super.getItemViewType(position);
    }

    public void setModeTo(int mode) {
        this.mode = mode;
    }

    /**
     * 设置状态
     */
    public void setState(int state) {
        this.state = state;
        // Rebinds every row so that each holder receives the new state.
        notifyDataSetChanged();
    }

    /**
     * Example: with three items, setChooseAll(true) sets each isCheck to 1 and the refresh rebinds
     * every row with the flag true; false resets each isCheck to 0 in the same way.
     */
    public void setChooseAll(boolean flag) {
        isChooseAll = flag;
        if (isChooseAll) {
            for (int i = 0; i < userListBeen.size(); i++) {
                userListBeen.get(i).isCheck = 1;
            }
        } else {
            for (int i = 0; i < userListBeen.size(); i++) {
                userListBeen.get(i).isCheck = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Any value other than 1 or 2 leaves TYPE unchanged. No refresh is made, so the new mapping
     * applies from the next notify, such as the one in setData.
     */
    public void setType(int type) {
        if (type == 2) {
            TYPE = AROUND;
        } else if (type == 1) {
            TYPE = COMMEND;
        }
    }

    /**
     * Called by holders with the answer or question id, the position and the type of the entry to
     * delete.
     */
    public interface OnDeleteListener {
        public void onDelete(String id, int position, String type);
    }

    /**
     * Holders bound before this call keep their previous listener until they are bound again.
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Reports a check toggle with the question or answer id, the type and the position. Only
     * AroundAnswerViewHolder uses it.
     */
    public interface MyOnCheckChangeListener {
        public void onCheckChange(boolean isCheck, String id, String type, int position);
    }

    /**
     * As with the delete listener, only holders bound after this call receive the new check
     * listener.
     */
    public void setMyOnCheckChangeListener(MyOnCheckChangeListener listener) {
        myOnCheckChangeListener = listener;
    }
}
