/*
 * Binds one answer row from a UserList entry: the question title, the cover image, the answering
 * user's avatar, the answer text, the answer time, and the thanks and read counts. setData also
 * wires a long-press delete callback keyed on the answer id, a tap action that depends on the
 * mode, and a selection checkbox stored in the entry's isCheck field. The mode starts at 1, so
 * taps open the answer detail unless setMode changes it. setChooseAll must be called before
 * setData to affect the checkbox.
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

public class MyAddAnswerViewHolder extends BaseItemHolder {
    @BindView(R.id.tv_question_title)
    TextView title;
    @BindView(R.id.tv_item_view_des)
    TextView userDes;
    @BindView(R.id.tv_add_time)
    TextView addTime;
    @BindView(R.id.tv_read_count)
    TextView readCount;
    @BindView(R.id.tv_thanks_count)
    TextView thankCount;
    @BindView(R.id.iv_user_image)
    ImageView userImg;
    @BindView(R.id.iv_discover_img)
    ImageView discoverImg;
    @BindView(R.id.ll_choose_button)
    RelativeLayout chooseButton;
    @BindView(R.id.iv_choose_pick)
    CheckBox chooseImg;

    private MyCollectionAdapter.OnDeleteListener onDeleteListener;
    private boolean isChooseAll;
    private int mMode;

    public MyAddAnswerViewHolder(View root) {
        super(root);
        // Because the default mode is 1, taps open the detail screen without any setMode call.
        mMode = 1;
        ButterKnife.bind(this,root);
    }

    public void setDeleteListener(MyCollectionAdapter.OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    public void setData(final UserListBean.UserList userList, String taUserImg, final int position){

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This passes aid rather than qid, together with the bound position and the
                // entry's type.
                if (onDeleteListener != null) onDeleteListener.onDelete(userList.aid,position,userList.type);
                return true;
            }
        });

        // An empty or null coverImg hides the image; otherwise the image loads with a placeholder
        // and is shown.
        if (TextUtils.isEmpty(userList.title.coverImg)){
            discoverImg.setVisibility(View.GONE);
        }else{
            GlideUtils.loadImage(discoverImg.getContext(), userList.title.coverImg, discoverImg, R.mipmap.ic_placeholder);
            discoverImg.setVisibility(View.VISIBLE);
        }
        // An empty or null taUserImg falls back to the avatar stored in UserInfoManager's user
        // info bean.
        GlideUtils.loadCircleImage(userImg.getContext(),TextUtils.isEmpty(taUserImg)? UserInfoManager.getInstance().getUserInforBean().avatar:taUserImg, userImg);
        title.setText(userList.title.content);
        userDes.setText(userList.descTitle.descContent);
        addTime.setText(userList.answerTime);
        // Each count follows its localized label; for example, a thanksCount of 3 shows the thanks
        // label followed by 3.
        thankCount.setText(itemView.getContext().getResources().getString(R.string.around_answer_thank)+userList.thanksCount);
        readCount.setText(itemView.getContext().getResources().getString(R.string.around_answer_read)+userList.viewCount);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 opens the detail screen with the aid, "from" set to 3 and the privacy
                // flag; mode 2 sets fromType to 3 and posts the entry to main_activity; any other
                // mode ignores the tap.
                if (mMode == 1){
                    Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                    intent.putExtra("des",userList.title.content);
                    intent.putExtra("aid",userList.aid);
                    intent.putExtra("from", 3);
                    intent.putExtra("isPrivacy",userList.isPrivacy);
                    v.getContext().startActivity(intent);
                }else if (mMode == 2){
                    userList.fromType = 3;
                    EventBus.getDefault().post(new Event("main_activity",12297,userList));

                }
            }
        });
        // The listener is cleared before setChecked so that rebinding a recycled holder does not
        // fire the previous entry's listener.
        chooseImg.setOnCheckedChangeListener(null);
        chooseImg.setChecked(isChooseAll || userList.isCheck == 1);
        if (isChooseAll) userList.isCheck = 1;
        chooseImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                userList.isCheck = isChecked?1:0;
            }
        });
    }

    public void setMode(int mode){
        mMode = mode;
    }

    /**
     * 0 hides the selection area and 1 shows it; any other value leaves it as it is.
     */
    public void setState(int state){
        if (state == 0){
            chooseButton.setVisibility(View.GONE);
        }else if (state == 1){
            chooseButton.setVisibility(View.VISIBLE);
        }
    }

    public void setChooseAll(boolean flag){
        isChooseAll = flag;
    }
}
