/*
 * The action bar at the bottom of a question detail page, with buttons to write a comment, open
 * comments, bookmark and thank. Comment taps only call the listeners the caller has set. Bookmark
 * and thank taps send requests through UserRequestManager with this view as callback, and onResult
 * updates both the bean flags and the icons. Callers must supply the answer id, from and the bean
 * before those taps, because the requests and the flag checks read them.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.UserRequestManager;
import com.zz.microanswer.core.user.bean.MyQuestionBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.NetworkConfig;

/**
 * @desc 描述 问题详情页的底部view
 */
public class QuestionDetailBottomView extends FrameLayout implements NetResultCallback{
    private MyQuestionBean bean;
    @BindView(R.id.iv_collect)
    ImageView collect;
    @BindView(R.id.tv_collect_count)
    TextView collectCount;
    @BindView(R.id.tv_collect)
    TextView collectionText;
    @BindView(R.id.tv_thank_text)
    TextView thankAnswerText;
    @BindView(R.id.iv_thank)
    ImageView thank;
    private int from;
    private String mAid;

    private OnCommentListener onCommentListener;
    private GoToCommentListener goToCommentListener;

    public QuestionDetailBottomView(Context context) {
        this(context,null);
    }

    public QuestionDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuestionDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.question_detail_bottom, this,false);
        // Binds the annotated fields and the @OnClick handler against the inflated root rather
        // than this FrameLayout, and the root is then added as the only child.
        ButterKnife.bind(this,root);
        addView(root);
    }

    @OnClick({R.id.tv_write_comment, R.id.ll_comment, R.id.ll_collect,R.id.ll_thank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_write_comment:  //写评论
                if (onCommentListener != null){
                    onCommentListener.comment();
                }
                break;
            case R.id.ll_comment:
                if (goToCommentListener != null){
                    goToCommentListener.goToComment();
                }
                break;

            case R.id.ll_collect:  //收藏或取消收藏
                // With a null bean the else branch runs, so a tap sends an un-bookmark request.
                // The same from value is passed as an int to collect and as a String to unCollect.
                if (bean != null && bean.isCollect == 0) {
                    UserRequestManager.collect(this, from, mAid);
                } else {
                    UserRequestManager.unCollect(this, String.valueOf(from), mAid);
                }
                break;

            case R.id.ll_thank:   //感谢该回答
                // A thank is requested only when the bean says it has not been given yet.
                // Otherwise, including when no bean is set, the tap just shows the already-thanked
                // toast.
                if (bean != null && bean.isThank == 0) {
                    UserRequestManager.thank(this, mAid);
                } else { //感谢过了，点击也没有用
                    CustomToast.makeText(getContext(), getResources().getString(R.string.has_thanks), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void setAid(String aid) {
        mAid = aid;
    }

    public void setBean(MyQuestionBean item) {
        this.bean = item;
        // Puts the thank and bookmark controls into the state held in the bean, using the accent
        // colour for done and a fixed colour constant otherwise. The bean must be non-null.
        if (bean.isThank == 1) { //感谢过(已赞)
            thank.setImageResource(R.mipmap.ic_question_detail_thank_p);
            thankAnswerText.setText(R.string.thank);
            thankAnswerText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            thank.setImageResource(R.mipmap.ic_question_detail_thank);
            thankAnswerText.setText(R.string.thank_answer);
            thankAnswerText.setTextColor(0xFF828282);
        }

        if (bean.isCollect == 1) { //已收藏(已收藏)
            collectionText.setTextColor(getResources().getColor(R.color.colorAccent));
            collect.setImageResource(R.mipmap.ic_question_detail_collect_p);
            collectionText.setText(R.string.collection);
        } else {
            collectionText.setTextColor(0xFF828282);
            collect.setImageResource(R.mipmap.ic_question_detail_collect);
            collectionText.setText(R.string.collect);
        }

        // A zero count leaves the counter's visibility unchanged, so a counter made visible by an
        // earlier bean stays visible with its old number.
        if (bean.commentCounts != 0) {
            collectCount.setVisibility(VISIBLE);
            collectCount.setText(String.valueOf(bean.commentCounts));
        }
    }

    @Override
    public void onResult(ResultBean result) {
        // Any nonzero result code is treated as failure, and the server message is shown. On
        // success the tag picks which control to update, and bean must be set because its flags
        // are written. Tags not listed here are ignored.
        if (result.getResultCode() != 0) {
            CustomToast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (result.getTag()) {
                case NetworkConfig.TAG_THANK_OTHER:
                    bean.isThank = 1;
                    thank.setImageResource(R.mipmap.ic_question_detail_thank_p);
                    thankAnswerText.setText(R.string.thank);
                    thankAnswerText.setTextColor(getResources().getColor(R.color.colorAccent));
                    break;

                case NetworkConfig.TAG_COLLECT:
                    bean.isCollect = 1;
                    collect.setImageResource(R.mipmap.ic_question_detail_collect_p);
                    collectionText.setText(R.string.collection);
                    collectionText.setTextColor(getResources().getColor(R.color.colorAccent));
                    CustomToast.makeText(getContext(), getResources().getString(R.string.collect_success), R.mipmap.ic_collect_success, Toast.LENGTH_SHORT).show();
                    break;

                case NetworkConfig.TAG_CANCEL_COLLECT:
                    bean.isCollect = 0;
                    collect.setImageResource(R.mipmap.ic_question_detail_collect);
                    collectionText.setText(R.string.collect);
                    collectionText.setTextColor(0xFF828282);
                    CustomToast.makeText(getContext(), getResources().getString(R.string.collect_cancel), R.mipmap.ic_collect_cancel, Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }

    @Override
    public void onFailure(int tag) {

    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setGoToCommentListener(GoToCommentListener goToCommentListener) {
        this.goToCommentListener = goToCommentListener;
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public interface OnCommentListener{
        void comment();
    }
    public interface GoToCommentListener{
        void goToComment();
    }
}
