/*
 * Shows a question page or an answer page in a WebView and keeps the native header, bottom bar,
 * thumb badge and comment dialog in step with it. The hosting activity's arguments feed init,
 * which requests the details through UserRequestManager. The replies arrive in onResult, which
 * pushes the page kind onto types and the title onto titles, then loads the bean's url with app=1
 * added. shouldOverrideUrlLoading turns links that carry known markers into native screens, or
 * loads an answer in place, and the back button pops types and titles along with the WebView
 * history. EventBus updates, registered in onResume and dropped in onDestroy, mark the answer as
 * thumbed or reload the page.
 */
package com.zz.microanswer.core.user;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.UmengManager;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.common.WebViewActivity;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.message.locationOrMerchant.LocationActivity;
import com.zz.microanswer.core.user.bean.CommentBean;
import com.zz.microanswer.core.user.bean.MyQuestionBean;
import com.zz.microanswer.db.chat.bean.ChatListBean;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CommentDialog;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.QuestionDetailBottomView;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.eventbus.Event;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the callback target for UserRequestManager: each request passes this fragment, and its
 * reply comes back through onResult keyed by a numeric tag.
 */
public class QuestionDetailFragment extends BaseFragment {

    @BindView(R.id.web_progressbar)
    ContentLoadingProgressBar webProgressbar;
    @BindView(R.id.web_view_question)
    WebView webView;
    @BindView(R.id.tv_answer_add)
    ImageView addAnswer;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rl_share)
    RelativeLayout share;
    @BindView(R.id.rl_collection)
    RelativeLayout relativeLayoutCollect;
    @BindView(R.id.iv_collection)
    ImageView topCollect;
    @BindView(R.id.question_bottom)
    QuestionDetailBottomView bottom;
    @BindView(R.id.question_thumb_text)
    TextView questionThumb;
    @BindView(R.id.question_thumb_but)
    TextView imageThumb;
    @BindView(R.id.ll_no_page)
    LinearLayout noPage;
    @BindView(R.id.comment_dialog)
    CommentDialog commentDialog;
    /**
     * qid and commentId come from the arguments and are forwarded to later requests and links.
     */
    private String qid, des, commentId;
    /**
     * Answer id used for comments and thumbs. It is set in init when there is no qid, and again
     * whenever an in-page answer link is intercepted.
     */
    private String mAid;
    /**
     * bean holds the latest answer reply and questionBean the latest question reply. Back
     * navigation clears whichever one no longer matches the page shown.
     */
    private MyQuestionBean bean, questionBean;
    /**
     * type comes from the arguments; when true, an unevaluated answer never shows the thumb views.
     */
    private boolean isSecond, type;
    /**
     * Every url handed to loadUrl by onResult is appended here.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private int isPrivacy;
    /**
     * The uid parsed from an intercepted answer link, which is used with qid to look up mItemBean.
     */
    private String targetId;
    /**
     * Chat list row for targetId and qid. It stays null when the answer was opened directly or no
     * row was found, and parise picks its send path from that.
     */
    private ChatListBean mItemBean;
    private String toUserId = "";
    /**
     * Start width of the badge collapse animation. It is read just before the animation runs.
     */
    private int praiseDistance;
    /**
     * The page origin passed through from the intent. The activity defaults it to -1, and the
     * collect requests send 2 in place of -100.
     */
    private int from;
    /**
     * Stack of page kinds, with 1 pushed for each question reply and 2 for each answer reply. It
     * runs in parallel with titles, and the back button pops both to restore the previous header.
     */
    private ArrayList<Integer> types = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @OnClick(R.id.tv_answer_add)
    public void addAnswer() {
        // Passes from and qid on so the comment screen writes against the same question.
        Intent intent = new Intent(getActivity(), WriteCommentActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("qid", qid);
        getActivity().startActivity(intent);
    }

    /**
     * Relies on bean having been set by an answer reply. Once isEvaluated is non-zero, a tap does
     * nothing.
     */
    @OnClick(R.id.question_thumb_but)
    public void parise() {
        if (bean.isEvaluated == 0) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("【采纳】后将会结束此次聊天，可加对方为好友，任意发起聊天~")
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setConfirmText(getResources().getString(R.string.sure))
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // If a chat row exists with canChat 0, the thumb is sent with targetId
                            // and qid, and the row is saved with canChat -1. That way a later
                            // confirm on the same row, which now fails this test and is not null,
                            // sends nothing.
                            if (mItemBean != null && mItemBean.getCanChat() == 0) {
                                ChatManager.getInstance().sendMsgToServer(MsgGenerater.questionThumb(targetId, qid));
                                mItemBean.setCanChat(-1);
                                ChatUserListDaoHelper.getInstance().update(mItemBean);
                            } else if (mItemBean == null) {
                                // Without a chat row, the thumb is sent by answer id alone.
                                ChatManager.getInstance().sendMsgToServer(MsgGenerater.questionThumb(mAid));
                            }
                        }
                    })
                    .show();
        }

    }

    @Subscribe
    public void onUpdate(Event event) {
        // Only two source/what pairs are handled; any other event is ignored.
        if (event.eventSource.equals("user_activity")) {
            if (event.what == 12304) {
                // Captures the badge's current width so the collapse runs from that width down to
                // 0.
                praiseDistance = questionThumb.getWidth();
                showPraise(true);
                imageThumb.setBackgroundResource(R.mipmap.icon_thumb_p);
                imageThumb.setText(R.string.text_thumb_p);
                imageThumb.setTextSize(12);
                // Marking the bean as evaluated stops later taps on the thumb button from opening
                // the confirm dialog again.
                bean.isEvaluated = 1;
            }
        } else if (event.eventSource.equals("discover")) {
            if (event.what == 12305) {
                webView.reload();
            }
        }
    }

    /**
     * Animates questionThumb's width from praiseDistance to 0 over 200 ms by rewriting its layout
     * params on every frame. When flag is false the animator plays in reverse, from 0 back up to
     * praiseDistance.
     */
    private void showPraise(boolean flag) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(praiseDistance, 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (Integer) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) questionThumb.getLayoutParams();
                params.width = width;
                questionThumb.setLayoutParams(params);
            }
        });
        if (flag) {
            valueAnimator.start();
        } else {
            valueAnimator.reverse();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_share, R.id.rl_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                    // Assumes types holds an entry for each page in the WebView history; the entry
                    // for the page being left is dropped here.
                    types.remove(types.size() - 1);
                    if (types.size() > 0) {
                        // The new top entry decides the header. A 1 restores the question controls
                        // (collect and add answer) and drops the answer bean, while a 2 restores
                        // the answer bottom bar and drops the question bean.
                        if (types.get(types.size() - 1) == 1) {
                            bottom.setVisibility(View.GONE);
                            questionThumb.setVisibility(View.GONE);
                            imageThumb.setVisibility(View.GONE);
                            bottom.setFrom(from);
                            relativeLayoutCollect.setVisibility(View.VISIBLE);
                            addAnswer.setVisibility(View.VISIBLE);
                            bean = null;
                        } else {
                            bottom.setVisibility(View.VISIBLE);
                            relativeLayoutCollect.setVisibility(View.GONE);
                            addAnswer.setVisibility(View.GONE);
                            questionBean = null;
                        }
                        // titles is popped in step with types, and the new last title is shown.
                        // For example, titles [Q, A] becomes [Q] and the header shows Q.
                        if (titles.size() > 0) {
                            titles.remove(titles.size() - 1);
                            title.setText(titles.get(titles.size() - 1));
                        }
                    } else {
                        // Once no page kind is left, the history back step ends on nothing native
                        // to show, so the screen closes.
                        getActivity().finish();
                    }
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.rl_share:
                // When both beans are set, the answer is shared before the question.
                if (bean != null) {
                    share(bean);
                } else if (questionBean != null) {
                    share(questionBean);
                }
                break;
            case R.id.rl_collection:
                // Collects only when a question is loaded and not yet collected. In every other
                // case, including a null questionBean, an uncollect is sent.
                if (questionBean != null && questionBean.isCollect == 0) {
                    // An origin of -100 is sent as 2. For example, from -100 collects with 2,
                    // while from 5 collects with 5.
                    if (from == -100) {
                        UserRequestManager.collect(this, 2, qid);
                    } else {
                        UserRequestManager.collect(this, from, qid);
                    }
                } else {
                    if (from == -100) {
                        UserRequestManager.unCollect(this, "2", qid);
                    } else {
                        UserRequestManager.unCollect(this, String.valueOf(from), qid);
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_question_detail, container, false);
        ButterKnife.bind(this, root);
        // The activity always puts every key, so an int read without a default still gets that
        // activity's -1 when the extra was missing.
        type = getArguments().getBoolean("type", false);
        qid = getArguments().getString("qid");
        String aid = getArguments().getString("aid");
        des = getArguments().getString("des");
        isPrivacy = getArguments().getInt("isPrivacy");
        from = getArguments().getInt("from");
        commentId = getArguments().getString("commentId");

        init(qid, aid);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again after each pause, so the check keeps the subscriber from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void init(String qid, String aid) {
        // Offline, only the empty page is shown. No request is made and no WebView client or
        // listener is attached.
        if (!NetUtils.checkNetWork(getContext())) {
            noPage.setVisibility(View.VISIBLE);
        } else {
            // Private questions hide share and pull the collect button to the edge by clearing its
            // margins. onResult repeats this when the reply's own isPrivacy is 1.
            if (isPrivacy == 1) {
                share.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutCollect.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                relativeLayoutCollect.setLayoutParams(params);
            }
            final WebSettings webSettings = webView.getSettings();
            bottom.setFrom(from);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            webSettings.setUseWideViewPort(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            // Without a qid the screen opens straight on an answer. It shows the answer bottom
            // bar, hides add answer, and requests the answer by aid and commentId; otherwise the
            // question is requested with qid, from and aid.
            if (TextUtils.isEmpty(qid)) {
                mAid = aid;
                bottom.setAid(mAid);
                bottom.setVisibility(View.VISIBLE);
                addAnswer.setVisibility(View.GONE);
                UserRequestManager.getQuestionDetail(this, aid, commentId);
            } else {
                UserRequestManager.getQuestionList(this, qid, from, aid);
            }
            // JavaScript is needed because the page's jumpToCommentTop and commentAnswer are
            // called through javascript: urls.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    //开始加载网页时显示进度条
                    webProgressbar.show();
                    if (isSecond && url.contains("qid")) {
                    }
                }


                @Override
                public void onPageFinished(WebView view, String url) {

                    //网页加载完毕时关闭进度条
                    webProgressbar.hide();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Branch order matters: protocol.zz links are tested first. Such a link that
                    // matches none of its four inner markers falls through to the final return
                    // false and loads in the WebView.
                    if (url.contains("protocol.zz")) {
                        if (url.contains("targetUserId=")) {
                            // The id is everything after targetUserId= up to the end of the url.
                            // For example, ...?targetUserId=42 gives 42.
                            String taId = url.substring(url.indexOf("targetUserId=") + "targetUserId=".length());
                            startInfo(taId);
                            return true;
                        } else if (url.contains("shareAnswer")) {
                            // Opens another instance of this screen in answer mode, with only aid
                            // set.
                            String aid = url.substring(url.indexOf("aid=") + "aid=".length());
                            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                            intent.putExtra("aid", aid);
                            getContext().startActivity(intent);

                            return true;
                        } else if (url.contains("shareQuestion")) {
                            String qid = url.substring(url.indexOf("qid=") + "qid=".length());
                            // The type sits between type= and &qid, so type must come before qid
                            // in the link. For example, shareQuestion?type=3&qid=9 gives type 3
                            // and qid 9. A type that is not a number makes parseInt throw.
                            String type = url.substring(url.indexOf("type=") + "type=".length(), url.indexOf("&qid"));
                            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                            intent.putExtra("qid", qid);
                            intent.putExtra("from", Integer.parseInt(type));
                            getContext().startActivity(intent);
                            return true;
                        } else if (url.contains("name")) {
                            // The name is everything after name= and is URL-decoded as UTF-8. On a
                            // decoding failure the raw text is kept.
                            String name = url.substring(url.indexOf("name=") + "name=".length());
                            try {
                                name = URLDecoder.decode(name, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The user id is the text after userId= up to &name=. For example,
                            // userId=7&name=Tom sets toUserId to 7 and prefills the dialog with
                            // @Tom.
                            toUserId = url.substring(url.indexOf("userId") + "userId=".length(), url.indexOf("&name="));
                            commentDialog.show();
                            commentDialog.setEditText("@" + name);
                            return true;
                        }
                    } else if (url.contains("aid=") && !url.contains("app")) {
                        // The aid must come before &uid=, and the uid before &type=. For example,
                        // ?aid=5&uid=8&type=1 gives mAid 5 and targetId 8.
                        mAid = url.substring(url.indexOf("aid=") + "aid=".length(), url.indexOf("&uid="));
                        targetId = url.substring(url.indexOf("uid=") + "uid=".length(), url.indexOf("&type="));
                        mItemBean = ChatUserListDaoHelper.getInstance().query(targetId, qid);
                        UserRequestManager.getQuestionDetail(QuestionDetailFragment.this, mAid, commentId);
                        // Switches the bottom bar to the answer state before the reply arrives;
                        // the answer reply sets the same origin again.
                        bottom.setFrom(3);
                        bottom.setAid(mAid);
                        bottom.setVisibility(View.VISIBLE);
                        addAnswer.setVisibility(View.GONE);
                        return true;
                    } else if (url.contains("lat") && url.contains("lng")) {
                        // Latitude is read between lat= and &lng=, and longitude between lng= and
                        // &uid=. Text that is not a number makes parseDouble throw.
                        double lat = Double.parseDouble(url.substring(url.indexOf("lat=") + "lat=".length(), url.indexOf("&lng=")));
                        double lng = Double.parseDouble(url.substring(url.indexOf("lng=") + "lng=".length(), url.indexOf("&uid=")));
                        Intent intent = new Intent(getActivity(), LocationActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("lat", lat);
                        intent.putExtra("lng", lng);
                        getActivity().startActivity(intent);
                        return true;
                    } else if (url.contains("chatUserId")) {
                        String taId = url.substring(url.indexOf("chatUserId=") + "chatUserId=".length());
                        startInfo(taId);
                        return true;
                    } else if (url.contains("zhuzhu=1")) {
                        // Drops everything from the first # onward. The url must contain a #,
                        // since an index of -1 would make substring throw.
                        String targetUrl = url.substring(0, url.indexOf("#"));
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", targetUrl);
                        getContext().startActivity(intent);
                        return true;
                    } else if (url.contains("app=1") && (url.contains("answerDetail") && url.contains("uid") && url.contains("aid"))) {
                        // Returning false lets the WebView load app=1 answer detail pages itself.
                        return false;
                    } else if (url.contains("merchantId")) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                        return true;
                    }
                    return false;
                }


                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Any load error shows the empty page over the content; nothing here hides it
                    // again.
                    noPage.setVisibility(View.VISIBLE);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //呈现网页加载进度
                    webProgressbar.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }

            });
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Consumes every long press, so the WebView's default long-press handling
                    // never runs.
                    return true;
                }
            });
            bottom.setGoToCommentListener(new QuestionDetailBottomView.GoToCommentListener() {
                @Override
                public void goToComment() {
                    webView.loadUrl("javascript:jumpToCommentTop()");
                }
            });
            bottom.setOnCommentListener(new QuestionDetailBottomView.OnCommentListener() {
                @Override
                public void comment() {
                    commentDialog.show();
                    commentDialog.setEditText("");
                }
            });
            commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                @Override
                public void onSend(String content) {
                    sendTo(content);
                    // Clearing the target means the next comment is not addressed to the previous
                    // @name user.
                    toUserId = "";
                    commentDialog.setVisibility(View.GONE);
                }
            });
        }


    }

    private void startInfo(String taId) {
        Intent intent;
        // Your own uid opens UserActivity with type true; any other id opens TaUserActivity for
        // that user.
        if (taId.equals(UserInfoManager.getInstance().getUid())) {
            intent = new Intent(getActivity(), UserActivity.class);
            intent.putExtra("type", true);
        } else {
            intent = new Intent(getActivity(), TaUserActivity.class);
            intent.putExtra("mode", TaUserFragment.FROM_OTHER);
            intent.putExtra("otherId", taId);
        }
        getActivity().startActivity(intent);
    }

    private void sendTo(String content) {
        // Sends the comment text, the reply target (empty for a plain comment) and the current
        // answer id.
        UserRequestManager.sendCommend(this, content, toUserId, mAid);
    }

    @Override
    public void onResult(ResultBean result) {
        super.onResult(result);
        // Any non-zero result code only shows the server message, and no tag is handled.
        if (result.getResultCode() != 0) {
            CustomToast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            switch (result.getTag()) {
                case 12307:
                    questionBean = (MyQuestionBean) result.getData();
                    if (questionBean != null) {
                        // The page kind is pushed before the load so that back navigation can find
                        // it.
                        types.add(1);
                        if (questionBean.isPrivacy == 1) {
                            share.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutCollect.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            relativeLayoutCollect.setLayoutParams(params);
                        }
                        title.setText(questionBean.title);
                        // webView is null after onDestroy, so a late reply changes the header but
                        // loads nothing.
                        if (webView != null) {
                            String url = getUrl(questionBean);
                            urls.add(url);
                            webView.loadUrl(url);
                        }
                        if (questionBean.isCollect == 1) {
                            topCollect.setImageResource(R.mipmap.ic_question_detail_collect_p);
                        }
                        titles.add(questionBean.title);
                    }
                    break;
                case 12308:
                    // Answer pages hide the collect button.
                    relativeLayoutCollect.setVisibility(View.GONE);
                    bean = (MyQuestionBean) result.getData();
                    if (bean != null) {
                        types.add(2);
                        bottom.setBean(bean);
                        bottom.setFrom(3);
                        isSecond = true;
                        title.setText(bean.title);
                        if (webView != null) {
                            String url = getUrl(bean);
                            urls.add(url);
                            webView.loadUrl(url);
                        }
                        titles.add(bean.title);
                        // An already evaluated answer hides both thumb views. Otherwise their
                        // visibility depends on type and the isQuestion argument.
                        if (bean.isEvaluated == 1) {
                            questionThumb.setVisibility(View.GONE);
                            imageThumb.setVisibility(View.GONE);
                        } else {
                            if (!type) {
                                if (getArguments() != null) {
                                    if (getArguments().getBoolean("isQuestion")) {
                                        imageThumb.setVisibility(View.VISIBLE);
                                        questionThumb.setVisibility(View.VISIBLE);
                                    } else {
                                        imageThumb.setVisibility(View.GONE);
                                        questionThumb.setVisibility(View.GONE);
                                    }
                                }
                                imageThumb.setText(getResources().getString(R.string.text_thumb_n));
                                imageThumb.setBackgroundResource(R.mipmap.icon_thumb_n);
                                // The badge is 36 dp high, with a 46 dp right margin and a 13 dp
                                // bottom margin, anchored to the parent's right and to the thumb
                                // button's bottom, converted to pixels for the screen density.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DipToPixelsUtils.dipToPixels(getActivity(), 36));
                                params.setMargins(0, 0, DipToPixelsUtils.dipToPixels(getActivity(), 46), DipToPixelsUtils.dipToPixels(getActivity(), 13));
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.question_thumb_but);
                                questionThumb.setLayoutParams(params);
                                final Handler handler = new Handler();
                                // After 1.5 s the badge fades to alpha 0 over 200 ms.
                                // translationY(0) leaves its position unchanged.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewCompat.animate(questionThumb).translationY(0).alpha(0)
                                                .setDuration(200).start();
                                    }
                                }, 1500);
                            } else {
                                questionThumb.setVisibility(View.GONE);
                                imageThumb.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 12313:
                    CustomToast.makeText(getActivity(), getResources().getString(R.string.collect_success), R.mipmap.ic_collect_success, Toast.LENGTH_SHORT).show();
                    // The local flag is updated so the next tap on collect sends the opposite
                    // request.
                    if (questionBean != null) {
                        questionBean.isCollect = 1;
                    }
                    topCollect.setImageResource(R.mipmap.ic_question_detail_collect_p);
                    break;
                case 12320:
                    CustomToast.makeText(getActivity(), getResources().getString(R.string.collect_cancel), R.mipmap.ic_collect_cancel, Toast.LENGTH_SHORT).show();
                    if (questionBean != null) {
                        questionBean.isCollect = 0;
                    }
                    topCollect.setImageResource(R.mipmap.ic_top_collect);
                    break;
                case 12322:
                    CustomToast.makeText(getActivity(), getResources().getString(R.string.comment_success), R.mipmap.ic_collect_success, Toast.LENGTH_SHORT).show();
                    CommentBean commentBean = (CommentBean) result.getData();
                    // The comment item is turned into text, escaped, and passed to the page's
                    // commentAnswer function inside a single-quoted JavaScript literal.
                    String append = "javascript:commentAnswer('" + toJsStringContent(String.valueOf(commentBean.commentItem)) + "')";
                    if (webView != null) {
                        webView.loadUrl(append);
                    }
                    break;
            }
        }
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Adds app=1 as the first query parameter. For example, p?x=1 becomes p?app=1&x=1 and p
     * becomes p?app=1. The ? is escaped because replaceFirst takes a regex.
     */
    private String getUrl(MyQuestionBean bean) {
        String url;
        if (bean.url.contains("?")) {
            url = bean.url.replaceFirst("\\?", "?app=1&");
        } else {
            url = bean.url + "?app=1";
        }
        return url;
    }

    private void share(MyQuestionBean bean) {
        // Rewrites the bean's title for the share only, then restores it. For example,
        // questionTitle Q with title A is shared as Q(A).
        String answerTitle = bean.title;
        bean.title = bean.questionTitle + "(" + answerTitle + ")";
        UmengManager.getInstance().share(getActivity(), bean);
        bean.title = answerTitle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the view after destroying it makes the null checks in onResult skip any reply
        // that arrives later.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
