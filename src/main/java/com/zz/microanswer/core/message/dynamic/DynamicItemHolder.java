/*
 * Fills one row of the dynamic message list from a MessageData entry and opens
 * QuestionDetailActivity when the row is tapped. The constructor binds the six view fields through
 * ButterKnife, and setData relies on them being set. setData writes the avatar, nickname, question
 * text, time and content, then installs a click listener whose extras depend on typeData.type.
 */
package com.zz.microanswer.core.message.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.glideutils.GlideUtils;

public class DynamicItemHolder extends BaseItemHolder{
    @BindView(R.id.item_dynamic_header)
    ImageView itemDynamicHeader;
    @BindView(R.id.item_dynamic_nick)
    TextView itemDynamicNick;
    @BindView(R.id.item_dynamic_sub_content)
    TextView itemDynamicSubContent;
    @BindView(R.id.item_dynamic_time)
    TextView itemDynamicTime;
    @BindView(R.id.item_dynamic_content)
    TextView itemDynamicContent;
    @BindView(R.id.rl_item_view_question_dynamic)
    RelativeLayout view;

    public DynamicItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this , itemView);
    }

    public void setData(final QuestionDynamicBean.MessageData bean){
        GlideUtils.loadCircleImage(itemView.getContext() , bean.fromUserAvatar , itemDynamicHeader);
        itemDynamicNick.setText(bean.fromUserName);
        // The question text is placed into the text_question_content_format template. typeData and
        // questionName must be non-null, or this line throws.
        itemDynamicContent.setText(String.format(view.getContext().getString(R.string.text_question_content_format) , bean.typeData.questionName.content));
        itemDynamicTime.setText(bean.timeStr);
        itemDynamicSubContent.setText(bean.content);

        // Each rebind replaces the previous listener, so a tap always uses the bean of the row
        // currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext() , QuestionDetailActivity.class);
                intent.putExtra("des" , bean.typeData.questionName.content);
                // For type 2, targetId holds the question id, so aid and qid are passed separately
                // along with from=2. For any other type, targetId is the answer id and the comment
                // id is added.
                if(bean.typeData.type == 2){
                    intent.putExtra("aid" , bean.typeData.aid);
                    intent.putExtra("qid" , bean.typeData.targetId);
                    intent.putExtra("from" , 2);
                }else {
                    intent.putExtra("aid" , bean.typeData.targetId);
                    intent.putExtra("commentId" , bean.typeData.commentId);
                }
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
