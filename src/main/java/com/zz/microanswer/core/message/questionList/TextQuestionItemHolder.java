/*
 * A card for a text question. setData fills the views from a QuestionListBean and sets up three
 * clicks. The header opens the asker's profile. Ignore drops the qid from the saved sp_qids set
 * and from the adapter. Answer, only when status is not 1, sends an answer request to the server,
 * shows a waiting notice and registers this holder with EventBus. A RecerverNumBean carrying the
 * same qid then either opens the chat screen and removes the question, or shows the refusal text;
 * in both cases the holder unregisters.
 */
package com.zz.microanswer.core.message.questionList;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.user.TaUserActivity;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.NotifyUtil;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;
import com.zz.microanswer.core.user.TaUserFragment;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TextQuestionItemHolder extends BaseItemHolder {
    @BindView(R.id.item_question_text_header)
    ImageView itemQuestionTextHeader;
    @BindView(R.id.item_question_text_nick)
    TextView itemQuestionTextNick;
    @BindView(R.id.item_question_text_time)
    TextView itemQuestionTextTime;
    @BindView(R.id.item_question_text_address)
    TextView itemQuestionTextAddress;
    @BindView(R.id.item_question_text_ignore_but)
    TextView mIgnoreBut;
    @BindView(R.id.item_question_text_answer_but)
    TextView mAnswerBut;
    @BindView(R.id.item_question_text_content)
    TextView itemQuestionTextContent;
    @BindView(R.id.item_question_text_num)
    TextView itemQuestionTextNum;
    @BindView(R.id.item_question_text_adopt_num)
    TextView itemQuestionTextAdoptNum;
    @BindView(R.id.item_question_text_answer_num)
    TextView itemQuestionTextAnswerNum;

    @BindView(R.id.item_question_text_ignore)
    FrameLayout itemQuestionTextIgnore;
    @BindView(R.id.item_question_text_answer)
    FrameLayout itemQuestionTextAnswer;

    public TextQuestionItemHolder(View itemView) {
        super(itemView);
        // Views are bound right after the super call, so setData can use them on the first bind.
        ButterKnife.bind(this,itemView);
    }
    /**
     * bean and adapter are replaced on every setData. answerBean is set only when answer is
     * tapped, and canAnswer reads that captured question rather than the currently bound one.
     */
    private QuestionListBean bean;
    private  QuestionListAdapter adapter;
    private QuestionListBean answerBean;

    public void setData(final QuestionListBean bean, final QuestionListAdapter adapter, final int postion){
        this.bean = bean;
        this.adapter = adapter;
        GlideUtils.loadCircleImage(itemView.getContext(),bean.userInfo.avatar,itemQuestionTextHeader);
        itemQuestionTextNick.setText(bean.userInfo.nick);
        itemQuestionTextTime.setText(bean.addTime);
        itemQuestionTextAddress.setText(String.format(itemView.getContext().getResources().getString(R.string.format_answer_address_text),bean.address));
        itemQuestionTextContent.setText(String.format(itemView.getContext().getResources().getString(R.string.text_question_content_format),bean.title.content));
        itemQuestionTextNum.setText(String.format(itemView.getContext().getResources().getString(R.string.format_question_num_text),bean.userInfo.questionNum));
        itemQuestionTextAdoptNum.setText(String.format(itemView.getContext().getResources().getString(R.string.format_adopt_num_text),bean.userInfo.acceptNum));
        itemQuestionTextAnswerNum.setText(String.format(itemView.getContext().getResources().getString(R.string.format_answer_num_text),bean.userInfo.answerMeNum));
        // Status 1 gets the expired style, with grey text and the out icon, and its qid is dropped
        // from the saved ids so the next startup request skips it. setBounds is needed because
        // setCompoundDrawables draws using the drawable's bounds.
        if (bean.status == 1) {
            mAnswerBut.setText(R.string.qustion_list_answer_past_time_text);
            mAnswerBut.setTextColor(Color.parseColor("#b2b2b2"));
            Drawable drawable = mAnswerBut.getResources().getDrawable(R.mipmap.icon_question_answer_out);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnswerBut.setCompoundDrawables(drawable,null,null,null);
            // The stored set is copied before the removal instead of being changed in place. When
            // nothing is stored, null is passed to putSetShareData.
            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            if(qids!=null){
                qids = new HashSet<>(qids);
                qids.remove(bean.qid);
            }
            SPUtils.putSetShareData("sp_qids",qids);
        } else {
            mAnswerBut.setText(R.string.text_question_to_answer_text);
            mAnswerBut.setTextColor(Color.parseColor("#15caa0"));
            Drawable drawable = mAnswerBut.getResources().getDrawable(R.mipmap.icon_question_answer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnswerBut.setCompoundDrawables(drawable,null,null,null);
        }

        itemQuestionTextAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an expired question do nothing. The registration check avoids a second
                // register if the user taps again while waiting.
                if(bean.status != 1)
                {
                    answerBean = bean;
                    ChatManager.getInstance().sendMsgToServer(MsgGenerater.answerQuestionToService(bean.userInfo.userId,bean.qid));
                    NotifyUtil.getInstance().showWaitingNotify(itemQuestionTextAddress.getContext(), R.string.notify_dialog_waiting_answer);
                    if(!EventBus.getDefault().isRegistered(TextQuestionItemHolder.this)){
                        EventBus.getDefault().register(TextQuestionItemHolder.this);
                    }
                }
            }
        });
        itemQuestionTextIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qid is removed from the saved ids first, so it is not requested again, and
                // then removed from the list.
                Set<String> qids = SPUtils.getSetShareData("sp_qids");
                if(qids!=null){
                    qids = new HashSet<>(qids);
                    qids.remove(bean.qid);
                }
                SPUtils.putSetShareData("sp_qids",qids);
                adapter.remove(bean.qid);
            }
        });
        itemQuestionTextHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TaUserActivity in FROM_OTHER mode with the asker's user id.
                Intent intent = new Intent(itemView.getContext(), TaUserActivity.class);
                intent.putExtra("mode", TaUserFragment.FROM_OTHER);
                intent.putExtra("otherId",bean.userInfo.userId);
                itemView.getContext().startActivity(intent);
            }
        });

    }

    @Subscribe
    public void canAnswer(RecerverNumBean recerverNumBean)
    {
        final QuestionListBean bean = answerBean;
        // Another card's result: this card keeps waiting for its own.
        if(!bean.qid.equals(recerverNumBean.qid)){
            return;
        }
        if(recerverNumBean.canReceive){

            // A chat message for the question is generated only when no chat record exists yet for
            // this asker and qid.
            if(ChatUserListDaoHelper.getInstance().query(bean.userInfo.userId,bean.qid)==null){
                MsgGenerater.toAnswerTextQuestion(bean);
            }
            NotifyUtil.getInstance().dismissDialog();
            // The asker's id goes into both targetId and askUserId.
            Intent intent = new Intent(itemView.getContext(), ChatDetailActivity.class);
            intent.putExtra("targetId",  bean.userInfo.userId);//问题提问人id
            intent.putExtra("qid",  bean.qid);
            intent.putExtra("avatar", bean.userInfo.avatar);
            intent.putExtra("askUserId", bean.userInfo.userId);
            intent.putExtra("nick",bean.userInfo.nick);
            itemQuestionTextAddress.getContext().startActivity(intent);
            // After the chat opens, the question leaves both the list and the saved ids, so it is
            // not shown again.
            adapter.remove(bean.qid);
            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            if(qids!=null){
                qids = new HashSet<>(qids);
                qids.remove(bean.qid);
            }
            SPUtils.putSetShareData("sp_qids",qids);
        }else{
            // A refusal shows the text carried in the event.
            NotifyUtil.getInstance().showFailNotify(recerverNumBean.text);
        }
        // The holder unregisters after either outcome, so waiting again needs a new tap. Replies
        // for other qids returned earlier and left it registered.
        EventBus.getDefault().unregister(this);
    }
}
