/*
 * Binds one question row, either from a DiscoverItem through setData or from a UserList entry
 * through setNewData, filling in the text, tag, answer count and an optional cover image.
 * setNewData also wires a long-press delete callback, a tap action that depends on the mode, and a
 * checkbox that records selection in the entry's isCheck field. setChooseAll affects only rows
 * bound after it is called. The mode and the delete listener are read when the user taps or
 * long-presses.
 */
package com.zz.microanswer.core.user.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.discover.bean.DiscoverBean;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.adapter.MyCollectionAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.eventbus.Event;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class DiscoverItemViewHolder extends BaseItemHolder {
    @BindView(R.id.tv_discover_item_content)
    TextView content;
    @BindView(R.id.tv_answer_count)
    TextView answerCounts;
    @BindView(R.id.tv_discover_item_tag)
    TextView tag;
    @BindView(R.id.iv_discover_item_img)
    ImageView discoverImg;
    @BindView(R.id.ll_discover_item)
    LinearLayout itemView;
    @BindView(R.id.ll_choose_button)
    RelativeLayout chooseButton;
    @BindView(R.id.iv_choose_pick)
    CheckBox chooseImg;

    /**
     * This stays null until setDeleteListener is called; until then a long press does nothing but
     * is still consumed.
     */
    private MyCollectionAdapter.OnDeleteListener onDeleteListener;
    /**
     * When true, each row bound afterwards is checked and its entry is marked as selected.
     */
    private boolean isChooseAll;
    /**
     * The mode defaults to 0, so taps in setNewData rows do nothing until setMode sets 1 or 2.
     */
    private int mMode;


    public DiscoverItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setDeleteListener(MyCollectionAdapter.OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    public void setData(final DiscoverBean.DiscoverItem item){
        content.setText(item.title.content);
        // The answer count gets a middle-dot prefix and is followed by the localized answer label.
        answerCounts.setText("·  "+item.answerCounts+itemView.getContext().getResources().getString(R.string.answer));
        tag.setText(item.tags);
        // Here contentType is an int; type 1 hides the image, and any other type loads coverImg
        // with a placeholder.
        if (item.title.contentType==1)
            discoverImg.setVisibility(View.GONE);
        else {
            discoverImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(itemView.getContext(),item.title.coverImg,discoverImg,R.mipmap.ic_placeholder);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                intent.putExtra("des",item.title.content);
                intent.putExtra("qid",item.qid);
                intent.putExtra("from", 1);
                // An event is posted to main_activity before the detail screen starts, and the
                // intent's "from" extra is set to 1.
                EventBus.getDefault().post(new Event("main_activity", 12306, true));
                itemView.getContext().startActivity(intent);
            }
        });
    }

    public void setNewData(final UserListBean.UserList userList, final int position){
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener receives the qid, the bound position and the entry's type;
                // returning true consumes the long press, so no click follows it.
                if (onDeleteListener != null) onDeleteListener.onDelete(userList.qid, position, userList.type);
                return true;
            }
        });

        content.setText(userList.title.content);
        answerCounts.setText("·  "+userList.answerCounts+itemView.getContext().getResources().getString(R.string.answer));
        tag.setText(userList.tags);
        // In this bean contentType is a string, and "1" hides the image.
        if (userList.title.contentType.equals("1"))
            discoverImg.setVisibility(View.GONE);
        else {
            discoverImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(itemView.getContext(),userList.title.coverImg,discoverImg,R.mipmap.ic_placeholder);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 opens the question detail screen; mode 2 sets fromType to 1 and posts the
                // entry to main_activity instead; any other mode ignores the tap.
                if (mMode == 1){
                    Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("des",userList.title.content);
                    intent.putExtra("qid",userList.qid);
                    intent.putExtra("from", 1);
                    EventBus.getDefault().post(new Event("main_activity", 12306, true));
                    itemView.getContext().startActivity(intent);
                }else if (mMode == 2){
                    userList.fromType = 1;
                    EventBus.getDefault().post(new Event("main_activity",12297,userList));
                }
            }
        });
        // The listener is removed first because holders are reused: otherwise setChecked would
        // fire the previous row's listener and overwrite that entry's isCheck.
        chooseImg.setOnCheckedChangeListener(null);
        chooseImg.setChecked(isChooseAll || userList.isCheck == 1);
        // Choose-all also writes the selection into the entry, so the entry stays selected if
        // choose-all is later cleared.
        if (isChooseAll) userList.isCheck = 1;
            chooseImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                         @Override
                         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                             userList.isCheck = isChecked?1:0;
                         }
                     });
    }

    /**
     * 0 hides the selection area and 1 shows it; any other value leaves its visibility unchanged.
     */
    public void setState(int state){
        if (state == 0){
            chooseButton.setVisibility(View.GONE);
        }else if (state == 1){
            chooseButton.setVisibility(View.VISIBLE);
        }
    }

    public void setMode(int mode){
        mMode = mode;
    }

    public void setChooseAll(boolean flag){
        isChooseAll = flag;
    }
}
