/*
 * Fills a row for one of the user's answers with the question title, location, a description with
 * a fallback text, an avatar, thanks and view counts, and the answer time. It also shows the
 * privacy icon and, optionally, the question icon. Tapping the row opens QuestionDetailActivity
 * with the answer id, the caller's flag as "type", the title and the privacy flag.
 * setShowDesTitleImg has to be called before setData, because setData reads that flag when it
 * binds.
 */
package com.zz.microanswer.core.user.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.glideutils.GlideUtils;

public class UserListMyAnswerViewHolder extends BaseItemHolder {

    @BindView(R.id.tv_item_view_around_answer_title)
    public TextView listTitle;
    @BindView(R.id.tv_item_view_around_answer_location)
    public TextView listLocation;
    @BindView(R.id.iv_item_view_around_user_img)
    public ImageView userImage;
    @BindView(R.id.tv_item_view_around_desc)
    public TextView listDesc;
    @BindView(R.id.tv_item_view_around_time)
    public TextView listTime;
    @BindView(R.id.tv_item_view_around_thank)
    public TextView listThank;
    @BindView(R.id.tv_item_view_around_read)
    public TextView listRead;
    @BindView(R.id.tv_item_view_apply_count)
    public TextView applyCount;
    @BindView(R.id.ll_item_view)
    public LinearLayout itemView;
    @BindView(R.id.iv_privacy_img)
    public ImageView privacyImg;
    @BindView(R.id.tv_question)
    public ImageView desTitleImg;

    /**
     * Defaults to true, so the question icon shows unless the caller turns it off.
     */
    private boolean mShowDesTitleImg = true;

    public UserListMyAnswerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Requires userList.title to be non-null. flag is passed on as the "type" extra, and taUserImg
     * is the fallback avatar URL.
     */
    public void setData(final UserListBean.UserList userList, final boolean flag, String taUserImg) {
        // An isPrivacy value other than 0 or 1 leaves privacyImg as the previous binding left it.
        if (userList.isPrivacy == 0) {
            privacyImg.setVisibility(View.GONE);
        } else if (userList.isPrivacy == 1) {
            privacyImg.setVisibility(View.VISIBLE);
        }
        if (!mShowDesTitleImg) {
            desTitleImg.setVisibility(View.GONE);
        } else {
            desTitleImg.setVisibility(View.VISIBLE);
        }
        listTitle.setText(userList.title.content);
        listLocation.setText(userList.address);
        // A null descTitle or an empty descContent shows the fallback string.
        if (userList.descTitle != null) {
            if (TextUtils.isEmpty(userList.descTitle.descContent)) {
                listDesc.setText(itemView.getContext().getResources().getString(R.string.notify_receive_text));
            } else {
                listDesc.setText(userList.descTitle.descContent);
            }
        } else {
            listDesc.setText(itemView.getContext().getResources().getString(R.string.notify_receive_text));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("aid", userList.aid);
                intent.putExtra("des", userList.title.content);
                intent.putExtra("isPrivacy", userList.isPrivacy);
                // This holder sends "from" 3; MyQuestionViewHolder sends 2.
                intent.putExtra("from", 3);
                itemView.getContext().startActivity(intent);
            }
        });
        // The avatar comes from toUserAvatar if it is non-empty, otherwise from taUserImg if that
        // is non-empty, otherwise from the signed-in user's avatar in UserInfoManager.
        if (TextUtils.isEmpty(userList.toUserAvatar)) {
            GlideUtils.loadCircleImage(itemView.getContext(), TextUtils.isEmpty(taUserImg) ? UserInfoManager.getInstance().getUserInforBean().avatar : taUserImg, userImage);
        } else {
            GlideUtils.loadCircleImage(itemView.getContext(), userList.toUserAvatar, userImage);
        }
        // The resource label is followed by the number, so a thanksCount of 3 shows the label then
        // "3".
        listThank.setText(itemView.getContext().getResources().getString(R.string.around_answer_thank) + userList.thanksCount);
        listRead.setText(itemView.getContext().getResources().getString(R.string.around_answer_read) + userList.viewCount);
        listTime.setText(userList.answerTime);
    }

    /**
     * Affects only later setData calls; a row already bound keeps its icon state.
     */
    public void setShowDesTitleImg(boolean showDesTitleImg) {
        mShowDesTitleImg = showDesTitleImg;
    }
}
