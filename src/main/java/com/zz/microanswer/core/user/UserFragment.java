/*
 * Shows the signed-in user's profile screen. On resume it fills the name, signature and avatar
 * from the cached user record, then requests fresh profile data. The reply, handled in onResult,
 * fills the counters and tag and stops the loading indicator that onCreateView started on the host
 * activity. Clicks on the avatar, the settings entry and each list row open a matching activity,
 * and the back icon finishes the host. A vertical drag on the content panel pulls it down by
 * changing its top margin and scales the background, and both are restored when the finger lifts
 * or the gesture is cancelled.
 */
package com.zz.microanswer.core.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.base.BaseFragment;
import com.zz.microanswer.core.common.MainActivity;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.user.bean.UserDataBean;
import com.zz.microanswer.core.user.login.bean.UserInforBean;
import com.zz.microanswer.core.user.uerlist.MyAddAnswerActivity;
import com.zz.microanswer.core.user.uerlist.MyAnswerActivity;
import com.zz.microanswer.core.user.uerlist.MyQuestionActivity;
import com.zz.microanswer.core.user.uerlist.MyThankActivity;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.ui.UserBackground;
import com.zz.microanswer.ui.UserFragmentItemView;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

/**
 * Uses BaseFragment for the onResult callback and checkNetError; loading calls cast the host to
 * MainActivity or UserActivity, so it must be one of them.
 */
public class UserFragment extends BaseFragment {

    @BindView(R.id.user_bg)
    UserBackground background;
    @BindView(R.id.tv_user_settings)
    RelativeLayout userSettings;
    @BindView( R.id.iv_user_image )
    ImageView userImage;
    @BindView( R.id.tv_user_name )
    TextView userName;
    @BindView( R.id.tv_user_description )
    TextView userDescription;
    @BindView( R.id.tv_user_tag )
    TextView userTag;
    @BindView( R.id.iv_back )
    ImageView back;

    @BindView( R.id.tv_ta_help_count )
    TextView helpCount;
    @BindView( R.id.tv_ta_answer_accept_count )
    TextView acceptCount;

    @BindView( R.id.uf_my_answer )
    UserFragmentItemView myAnswer;
    @BindView( R.id.uf_my_question )
    UserFragmentItemView myQuestion;
    @BindView( R.id.uf_my_thanks )
    UserFragmentItemView myThanks;
    @BindView( R.id.uf_my_collect )
    UserFragmentItemView collect;
    @BindView( R.id.uf_my_add_answer )
    UserFragmentItemView addAnswer;
    @BindView( R.id.uf_my_feedback )
    UserFragmentItemView feedback;
    @BindView(R.id.ll_view)
    LinearLayout linearLayout;

    /**
     * One handler serves every profile entry, chosen by view id; only the answer list is opened
     * with an extra, "type" set to true.
     */
    @OnClick({R.id.iv_user_image, R.id.uf_my_answer, R.id.tv_user_settings, R.id.uf_my_question, R.id.uf_my_add_answer,
            R.id.uf_my_collect, R.id.uf_my_thanks, R.id.uf_my_feedback})
    public void onClick(View v){
        Intent intent;
        switch (v.getId()){
            case R.id.iv_user_image:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.uf_my_answer:
                intent = new Intent(getActivity(), MyAnswerActivity.class);
                intent.putExtra("type", true);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_user_settings:
                toSettings();
                break;
            case R.id.uf_my_question:
                intent = new Intent(getActivity(), MyQuestionActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.uf_my_add_answer:
                intent = new Intent(getActivity(), MyAddAnswerActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.uf_my_collect:
                intent = new Intent(getActivity(), MyCollectionActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.uf_my_thanks:
                intent = new Intent(getActivity(), MyThankActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.uf_my_feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                getActivity().startActivity(intent);
                break;

        }
    }

    private void toSettings(){
        Intent intent = new Intent(getActivity(), UserSettingsActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Finishes the whole host activity; onCreateView makes this icon visible when the arguments
     * carry type=true.
     */
    @OnClick(R.id.iv_back)
    public void back(){
        getActivity().finish();
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, layout);
        // A true "type" argument shows the back icon and hides settings; missing arguments or a
        // false value leave the layout's defaults.
        if (getArguments() != null){
            boolean typeFrom = getArguments().getBoolean("type", false);
            if (typeFrom){
                back.setVisibility(View.VISIBLE);
                userSettings.setVisibility(View.GONE);
            }
        }
        // 显示loading
        Activity activity  = getActivity();
        // Starts the host's loading indicator, which onResult stops; any host other than
        // MainActivity is cast to UserActivity.
        if (activity != null) {
            if (activity instanceof MainActivity){
                ((MainActivity)getActivity()).showLoad();
            }else{
                ((UserActivity)getActivity()).showLoad();
            }
        }

        // Starting top margin of the panel, 90dp in pixels; reset restores the same value.
        magin = DipToPixelsUtils.dipToPixels(getActivity(), 90);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen Y keeps the reference point fixed while the panel itself
                        // moves under the finger.
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newY = event.getRawY();
                        // downY is overwritten after each move, so distance is the change since
                        // the previous move event, not since the finger went down.
                        float distance = newY - downY;
                        // Example at density 2: a 50px step gives 50/200 = 0.25 for setRadios, and
                        // 78*50/400 = 9.75px for moveDown, truncated to 9 there.
                        background.setRadios(distance/(DipToPixelsUtils.dipToPixels(getActivity(),100)));
                        moveDown(DipToPixelsUtils.dipToPixels(getActivity(),  39) * distance / DipToPixelsUtils.dipToPixels(getActivity(), 200) );
                        downY = newY;

                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        background.reset();
                        reset();
                    break;
                }
                // Returning true consumes every event, so the panel receives the whole gesture,
                // including MOVE and UP.
                return true;
            }
        });

        return layout;
    }

    /**
     * Current top margin of linearLayout in pixels, shared by moveDown and reset.
     */
    private int magin;

    /**
     * Raw Y of the last handled touch event.
     */
    private float downY;

    /**
     * Puts the panel back at the 90dp top margin and resets magin, so the next drag starts from
     * there.
     */
    private void reset(){
        magin = DipToPixelsUtils.dipToPixels(getActivity(), 90);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMargins(0 , magin , 0 , 0);
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Applies one drag step to the panel's top margin; distance is already scaled by the touch
     * listener and is negative when dragging up.
     */
    private void moveDown( float distance){
        // magin is clamped to 90dp..129dp before this step's offset is added, so the applied value
        // can pass that range by one step; at density 2, magin 258 plus 9.75 gives 267.
        if (magin < DipToPixelsUtils.dipToPixels(getActivity(), 90)){
            magin = DipToPixelsUtils.dipToPixels(getActivity(), 90);
        }
        if (magin > DipToPixelsUtils.dipToPixels(getActivity(), 90) + DipToPixelsUtils.dipToPixels(getActivity(), 39)){
            magin = DipToPixelsUtils.dipToPixels(getActivity(), 90) + DipToPixelsUtils.dipToPixels(getActivity(), 39);
        }
        // The cast truncates toward zero, so steps smaller than one pixel in either direction add
        // nothing.
        magin += (int)distance;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMargins(0 , magin , 0 , 0);
        linearLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached profile at once; a missing record or an empty uid leaves the views as
        // they were.
        UserInforBean userInforBean = UserInfoManager.getInstance().getUserInforBean();
        if (userInforBean != null && !TextUtils.isEmpty(userInforBean.uid)){
            userName.setText(userInforBean.nick);
            userDescription.setText(userInforBean.signature);
            GlideUtils.loadCircleImage(getActivity(), userInforBean.avatar, userImage, R.mipmap.ic_user_image_default);
        }
        // Requests fresh data on every resume, with this fragment as receiver; the reply is
        // handled in onResult.
        UserRequestManager.simpleUserData(this);
    }

    @Override
    public void onResult(ResultBean resultBean) {
        super.onResult(resultBean);
        // Loading stops on every reply, success or error, matching the showLoad call in
        // onCreateView.
        Activity activity  = getActivity();
        if (activity != null) {
            if (activity instanceof MainActivity){
                ((MainActivity)getActivity()).stopLoad();
            }else{
                ((UserActivity)getActivity()).stopLoad();
            }
        }

        // A nonzero result code counts as failure: checkNetError gets the result first, then the
        // server message is shown as a toast and no view is updated.
        if (resultBean.getResultCode() != 0) {
            checkNetError(resultBean);
            CustomToast.makeText(getActivity(), resultBean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only tag 12309 is handled; replies with other tags just stop the loading indicator.
        switch (resultBean.getTag()) {
            // user data request
            case 12309:
                // A null payload leaves the views unchanged; otherwise these values overwrite the
                // name and signature set from the cached record in onResume.
                UserDataBean userInforBean = (UserDataBean) resultBean.getData();
                if (userInforBean != null) {
                    // Each count is joined to its label string by plain concatenation.
                    String help = getResources().getString(R.string.user_help_count_left) + userInforBean.helperNum;
                    helpCount.setText(help);
                    String accept = getResources().getString(R.string.user_accept_count) + userInforBean.acceptNum;
                    acceptCount.setText(accept);

                    userName.setText(userInforBean.nick);
                    userDescription.setText(userInforBean.signature);
                    userTag.setText(userInforBean.hobbyTagName);
                    myAnswer.setCountText(userInforBean.answerNum);
                    myQuestion.setCountText(userInforBean.questionNum);
                    myThanks.setCountText(userInforBean.myThanksCount);
                    collect.setCountText(userInforBean.myCollectionsCount);
                    addAnswer.setCountText(userInforBean.extraAnswerNum);
                }
                break;
        }
    }

}
