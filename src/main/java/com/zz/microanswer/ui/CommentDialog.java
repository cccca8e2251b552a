/*
 * A comment input bar with a sliding emoji panel that sits below the text field. Emoji picks reach
 * it as EventBus CharSequence events: a non-empty value is appended, and an empty or null value
 * deletes backwards. Send, outside and emoji clicks share the isShow flag and
 * startViewUpAnimation, which slides the panel by animating its bottom margin between -120dp and
 * 0. Callers open it with show() and close it with hideCommentLayout(), and receive text through
 * OnSendListener. The instance registers on EventBus when built and on every attach, and
 * unregisters on detach.
 */
package com.zz.microanswer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.core.message.ChatFaceFragment;
import com.zz.microanswer.core.message.item.ChatViewPagerAdapter;
import com.zz.microanswer.utils.DipToPixelsUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 描述 评论输入框
 */
public class CommentDialog extends LinearLayout {
    private EditText comment;
    private OnSendListener mListener;
    private InputMethodManager inputMethodManager;
    private ViewPager faceViewPager;
    private View view;
    /**
     * True while the emoji pager sits at its hidden margin. Each handler that opens the keyboard
     * or closes the bar checks it and, when false, reverses the slide and flips it back to true.
     */
    private boolean isShow = true;//默认表情框是隐藏的
    private ArrayList<ChatFaceFragment> chatFaceFragments;
    private String[] paths;
    /**
     * Filled from getLayoutParams() on the first resize, then the same object is edited and set
     * again on later resizes.
     */
    private ViewGroup.LayoutParams commentParams;
    private boolean justAnimation = false; //为 true 时切换表情框也会调整评论框的高度

    public CommentDialog(Context context) {
        this(context, null);
    }

    public CommentDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Registers at construction, so events arrive before the view is attached;
        // onAttachedToWindow checks isRegistered, so this does not register twice.
        EventBus.getDefault().register(this);
        LinearLayout mCommentDialog = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment, this, true);
        comment = (EditText) mCommentDialog.findViewById(R.id.ed_comment);
        ImageView face = (ImageView) mCommentDialog.findViewById(R.id.iv_comment_face);
        faceViewPager = (ViewPager) mCommentDialog.findViewById(R.id.comment_send_msg_face);
        view = mCommentDialog.findViewById(R.id.view_outside);
        Button mSendButton = (Button) mCommentDialog.findViewById(R.id.bn_comment_send);
        inputMethodManager = (InputMethodManager) comment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//软键盘的显示或者隐藏helper

        // Both fields are still null while the constructor runs, so this branch loads the emoji
        // data from the ChatFaceManager singleton for every new instance.
        if (null == chatFaceFragments || null == paths) {
            ChatFaceManager.getInstance().initFace(context);
            chatFaceFragments = ChatFaceManager.getInstance().getChatFaceFragments();
            paths = ChatFaceManager.getInstance().getPaths();
        }

        // With no emoji paths the pager gets no adapter and stays empty; otherwise the context
        // must be a BaseActivity, because its fragment manager hosts the emoji fragments.
        if (paths.length != 0) {
            ChatViewPagerAdapter adapter = new ChatViewPagerAdapter(((BaseActivity) context).getSupportFragmentManager(), chatFaceFragments);
            faceViewPager.setAdapter(adapter);
        }

        // A tap outside the bar hides the keyboard, removes the bar from layout and then runs the
        // common close path, which also slides the emoji panel away.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(comment.getWindowToken(), 0);
                comment.clearFocus();
                setVisibility(GONE);
                hideCommentLayout();
            }
        });
        comment.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus while the emoji panel is up, the panel is slid down
                // so it does not show together with the keyboard.
                if (hasFocus && !isShow) {
                    startViewUpAnimation(false);
                    isShow = !isShow;
                }
            }
        });

        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener. With one, the text is handed over before the
                // field is cleared, then the hint is reset and the keyboard and emoji panel are
                // closed.
                if (null != mListener) {
                    mListener.onSend(comment.getText().toString());
                    comment.setText("");
                    comment.setHint("输入消息");
                    inputMethodManager.hideSoftInputFromWindow(comment.getWindowToken(), 0);
                    if (!isShow) {
                        startViewUpAnimation(false);
                        isShow = !isShow;
                    }
                }
            }
        });

        comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already focused field does not change focus, so this handler also
                // forces the keyboard up and slides the emoji panel down.
                inputMethodManager.showSoftInput(comment, InputMethodManager.SHOW_FORCED);
                if (!isShow) {
                    startViewUpAnimation(false);
                    isShow = !isShow;
                }
            }
        });

        /**
         * Face 表情按钮处理事件
         */
        face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(comment.getWindowToken(), 0);
                // Trace: when isShow is true the animator runs forward and the panel slides up,
                // then isShow becomes false. A second tap reverses it and sets isShow back to
                // true. The bar's height is changed only in justAnimation mode.
                startViewUpAnimation(isShow);
                if (justAnimation){
                    setCommentLayoutParams(isShow);
                }
                isShow = !isShow;
            }
        });
    }

    /**
     * Focusing the field before showSoftInput gives the keyboard a target. SHOW_FORCED asks for
     * the keyboard even where a plain request would be ignored.
     */
    public void show(){
        setVisibility(VISIBLE);
        comment.requestFocus();
        inputMethodManager.showSoftInput(comment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Passing true removes the outside tap area, so the bar can no longer be closed by tapping
     * outside it. Emoji toggles then also resize the bar through setCommentLayoutParams.
     */
    public void isJustAnimation(boolean anim){
        justAnimation = anim;
        if (anim){
            view.setVisibility(GONE);
        }
    }

    /**
     * While the emoji panel is opening (argument true), the bar wraps its content so the panel
     * fits. Otherwise it shrinks to a fixed 47dp input row.
     */
    private void setCommentLayoutParams(boolean isShow) {
        if (commentParams == null){
            commentParams = getLayoutParams();
        }
        if (isShow){
            commentParams.height = LayoutParams.WRAP_CONTENT;
        }else {
            commentParams.height = DipToPixelsUtils.dipToPixels(getContext(),47f);
        }
        setLayoutParams(commentParams);
    }

    public void hideCommentLayout() {
        comment.clearFocus();
        // Text made only of space characters is cleared so the hint shows again. Other text,
        // including tabs or newlines, is kept for the next opening.
        if (comment.getText().toString().replaceAll(" ", "").length() <= 0) {
            comment.setText("");
            comment.setHint("输入消息");
        }
        inputMethodManager.hideSoftInputFromWindow(comment.getWindowToken(), 0);
        if (!isShow) {
            startViewUpAnimation(false);
            isShow = !isShow;
        }
    }

    /**
     * Returns isShow, which is true while the emoji panel is at its hidden margin and false while
     * it is raised.
     */
    public boolean commentIsHide() {
        return isShow;
    }

    //评论框显示不同的状态时FaceViewPager的显示
    private void startViewUpAnimation(boolean isShow) {
        // Forward play moves the bottom margin from -120dp to 0 over 150ms, which raises the panel
        // into view. Each call makes a new animator, so a call made mid-slide starts another
        // animator that drives the same margin.
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(-DipToPixelsUtils.dipToPixels(getContext(), 120f), 0);
        mValueAnimator.setDuration(150);
        final ViewGroup.MarginLayoutParams mChatListParams = (ViewGroup.MarginLayoutParams) faceViewPager.getLayoutParams();
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curTranslationY = (int) animation.getAnimatedValue();
                mChatListParams.bottomMargin = curTranslationY;
                faceViewPager.setLayoutParams(mChatListParams);
            }
        });
        if (isShow) {
            mValueAnimator.start();
        } else {
            // Reversing a fresh animator plays it from its end value, moving the margin from 0
            // back to -120dp so the panel slides out.
            mValueAnimator.reverse();
        }
    }

    @Subscribe
    public void onUpdate(CharSequence event) {
        // A null or empty event acts as a backspace; any other text is appended at the end of the
        // field, whatever the cursor position.
        if (event != null && !TextUtils.isEmpty(event)) {
            if (comment != null) {
                comment.append(event);
            }
        } else {
            int selectionStart = comment.getSelectionStart();
            String body = comment.getText().toString();
            if (!TextUtils.isEmpty(body)) {
                // Example: with body "hi[smile]" and the cursor at 9, tempStr ends with "]" and
                // its last "[" is at index 2, so range 2..9 is removed and "hi" remains. With
                // "abc" and the cursor at 3, only range 2..3 is removed.
                String tempStr = body.substring(0, selectionStart);
                int i = tempStr.lastIndexOf("[");
                if (i != -1 && tempStr.endsWith("]")) {
                    comment.getEditableText().delete(i, selectionStart);
                } else if (!TextUtils.isEmpty(comment.getText().toString()) && selectionStart > 0) {
                    // The selectionStart > 0 check skips deletion when the cursor is at the very
                    // start, where no character precedes it.
                    comment.getEditableText().delete(tempStr.length() - 1, selectionStart);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach and reattach, because onDetachedFromWindow unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void setOnSendListener(OnSendListener listener) {
        mListener = listener;
    }

    /*设置EditText的Hint提示*/
    public void setEditText(String text) {
        // Clears any draft so the new hint is visible straight away.
        comment.setText("");
        comment.setHint(text);
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
