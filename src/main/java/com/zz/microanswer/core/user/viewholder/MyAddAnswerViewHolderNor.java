/*
 * Fills one text-answer row of a list from a UserListBean.UserList and wires its gestures. setData
 * loads the avatar, texts and privacy icon. A long press goes to the delete listener. A tap either
 * opens QuestionDetailActivity or posts the item on the EventBus, depending on mMode. The
 * selection checkbox writes its state straight into the item's isCheck field, so the item objects,
 * not the holder, remember which rows are picked. isChooseAll is read while binding, so
 * setChooseAll must come before setData to affect a row. mMode is read at tap time, so setMode
 * takes effect even after binding.
 */
package com.zz.microanswer.core.user.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.adapter.MyCollectionAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.eventbus.Event;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class MyAddAnswerViewHolderNor extends BaseItemHolder {
    @BindView(R.id.tv_question_title)
    TextView title;
    @BindView(R.id.iv_user_image)
    ImageView userImg;
    @BindView(R.id.tv_item_view_des)
    TextView userDes;
    @BindView(R.id.tv_add_time)
    TextView addTime;
    @BindView(R.id.tv_thanks_count)
    TextView thankCount;
    @BindView(R.id.tv_read_count)
    TextView readCount;
    @BindView(R.id.tv_my_question_location)
    TextView location;
    @BindView(R.id.iv_privacy_img)
    ImageView privacyImg;
    @BindView(R.id.ll_choose_button)
    RelativeLayout chooseButton;
    @BindView(R.id.iv_choose_pick)
    CheckBox chooseImg;

    /**
     * Null until setDeleteListener is called; the long press is still consumed when it is null.
     */
    private MyCollectionAdapter.OnDeleteListener onDeleteListener;
    /**
     * Any value other than 1 or 2 makes a tap on the row do nothing.
     */
    private int mMode = 1;// 1: open question detail, 2: post item to main activity
    /**
     * When true, every row bound afterwards shows checked and has its item's isCheck forced to 1.
     */
    private boolean isChooseAll;
    public MyAddAnswerViewHolderNor(View itemView) {
        super(itemView);
        // Assigns the @BindView fields from itemView; they are null until this runs.
        ButterKnife.bind(this,itemView);
    }

    public void setDeleteListener(MyCollectionAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * The long-press listener captures position here, so a delete reports the position given on
     * the most recent setData call for this row.
     */
    public void setData(final UserListBean.UserList userList, String img, final int position){
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onDeleteListener != null){
                    onDeleteListener.onDelete(userList.aid,position,userList.type);
                }
                // Returning true marks the long press as handled, so the row's click listener does
                // not also fire for the same gesture.
                return true;
            }
        });

        // Avatar order: the item's own toUserAvatar, else the current user's avatar when img is
        // empty, else img. For example, an empty toUserAvatar with img "" loads UserInfoManager's
        // avatar.
        if(!TextUtils.isEmpty(userList.toUserAvatar)){
            GlideUtils.loadCircleImage(userImg.getContext(),userList.toUserAvatar,userImg);
        }else if(TextUtils.isEmpty(img)){
            GlideUtils.loadCircleImage(userImg.getContext(), UserInfoManager.getInstance().getUserInforBean().avatar,userImg);
        }else if(!TextUtils.isEmpty(img)){
            GlideUtils.loadCircleImage(userImg.getContext(),img,userImg);
        }

        title.setText(userList.title.content);
        userDes.setText(userList.descTitle.descContent);
        addTime.setText(userList.answerTime);
        // The localized label is joined directly to the raw number, e.g. the thanks label followed
        // by 5.
        thankCount.setText(itemView.getContext().getResources().getString(R.string.around_answer_thank)+userList.thanksCount);
        readCount.setText(itemView.getContext().getResources().getString(R.string.around_answer_read)+userList.viewCount);
        location.setText(userList.address);
        // Both branches set visibility because a recycled row would otherwise keep the previous
        // item's icon state.
        if(userList.isPrivacy == 1){
            privacyImg.setVisibility(View.VISIBLE);
        }else {
            privacyImg.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMode == 1){
                    Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("des",userList.title.content);
                    intent.putExtra("aid",userList.aid);
                    intent.putExtra("from",3);
                    intent.putExtra("isPrivacy",userList.isPrivacy);
                    v.getContext().startActivity(intent);
                }else if(mMode == 2){
                    // fromType is written on the same item object that is posted, so the receiver
                    // reads 3.
                    userList.fromType = 3;
                    EventBus.getDefault().post(new Event("main_activity",12297,userList));
                }

            }
        });

        // The old listener is removed first; otherwise setChecked below would fire it and
        // overwrite isCheck on the item this row showed before.
        chooseImg.setOnCheckedChangeListener(null);
        chooseImg.setChecked(isChooseAll || userList.isCheck == 1);

        // This only ever sets 1, so a row bound while isChooseAll is false keeps the item's stored
        // choice.
        if(isChooseAll){
            userList.isCheck = 1;
        }

        chooseImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                userList.isCheck = isChecked?1:0;
            }
        });

    }

    /**
     * Values other than 0 and 1 leave the checkbox area's visibility unchanged.
     */
    public void setState(int state){
        if(state == 0){
            chooseButton.setVisibility(View.GONE);
        }else if(state == 1){
            chooseButton.setVisibility(View.VISIBLE);
        }
    }

    public void setMode(int mode){
        this.mMode = mode;
    }

    public void setChooseAll(boolean isChooseAll) {
        this.isChooseAll = isChooseAll;
    }
}
