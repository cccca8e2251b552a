/*
 * Shows a centred, fixed-width modal dialog with a question's text, and opens the chat screen for
 * that question when the start button is tapped. show builds the dialog from the
 * dialog_start_question layout and wires two click handlers. The start handler first checks the
 * local chat list for the asker's userId and question qid, and creates the opening messages only
 * when that lookup returns null. It then launches ChatDetailActivity and dismisses the dialog. The
 * delete icon only dismisses. The Context passed to the constructor is used to build, inflate and
 * size the dialog.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.core.home.bean.StartQuestion;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.utils.DipToPixelsUtils;

public class StartQuestionDialog {
    private Context mContext;

    public StartQuestionDialog(Context context) {
        this.mContext = context;
    }

    public void show(final StartQuestion question) {

        // The dialog is shown before it gets its content view and window attributes, so this
        // layout and size replace the ones the AlertDialog sets up when it is first shown.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_start_question, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is fixed at 282 dp converted to pixels, whatever the screen width; the height
        // follows the content.
        attributes.width = DipToPixelsUtils.dipToPixels(mContext, 282);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // A touch outside the dialog does not close it, so the user has to pick one of the two
        // buttons below.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.rl_button_start_question).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 先查找chat_list中查询,防止数据库中已经有数据了（对话）,再次创建
                        if (ChatUserListDaoHelper.getInstance().query(question.userInfo.userId, question.qid) == null) {
                            // 没有创建会话,创建
                            if (question.title.contentType == 1) {
                                // contentType 1 seeds a text-question conversation and 3 an audio
                                // one; any other type creates nothing, yet the chat screen below
                                // still opens.
                                MsgGenerater.toAnswerTextQuestion(question);
                            } else if (question.title.contentType == 3) {
                                MsgGenerater.toAnswerAudioQuestion(question);
                            }
                        }
                        // targetId and askUserId both carry the asker's userId, and qid ties the
                        // chat to this question, the same pair used in the lookup above.
                        Intent intent = new Intent(view.getContext(), ChatDetailActivity.class);
                        intent.putExtra("targetId", question.userInfo.userId);
                        intent.putExtra("qid", question.qid);
                        intent.putExtra("avatar", question.userInfo.avatar);
                        intent.putExtra("askUserId", question.userInfo.userId);
                        intent.putExtra("nick", question.userInfo.nick);
                        view.getContext().startActivity(intent);
                        dialog.dismiss();
                    }
                });

        view.findViewById(R.id.iv_start_question_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView question_content = (TextView) view.findViewById(R.id.tv_start_question_content);
        question_content.setText(question.title.content);
    }
}
