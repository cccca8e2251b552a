/*
 * Binds a voice-answer row and plays its clip. The row shares its avatar, counts, privacy icon,
 * selection checkbox and tap modes with the text row. It also sizes the audio bubble by clip
 * length. A tap on the bubble looks for a local file named from the clip URL's hash. On a hit it
 * plays at once. Otherwise it downloads the clip through NetworkManager, with this holder as the
 * callback, and onResult plays the file once it arrives non-empty. start runs the bubble animation
 * and registers the holder with AudioManager, and stop returns the bubble to its still image.
 */
package com.zz.microanswer.core.user.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.adapter.MyCollectionAdapter;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.eventbus.Event;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing NetResultCallback lets the download started from the bubble click report back to
 * this same holder.
 */
public class MyAddAnswerViewHolderVoice extends BaseItemHolder implements NetResultCallback{
    @BindView(R.id.tv_my_question_time)
    public TextView voiceTime;
    @BindView(R.id.ll_item_view_around_audio)
    public LinearLayout voiceWidth;
    @BindView(R.id.iv_my_question_voice)
    public ImageView voiceAnimtor;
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

    private MyCollectionAdapter.OnDeleteListener onDeleteListener;
    /**
     * Any value other than 1 or 2 makes a tap on the row do nothing.
     */
    private int mMode = 1;// 1: open question detail, 2: post item to main activity
    /**
     * When true, rows bound afterwards show checked and have their item's isCheck forced to 1.
     */
    private boolean isChooseAll;
    public MyAddAnswerViewHolderVoice(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


    /**
     * A non-zero result code or a missing or empty file plays nothing and shows no message.
     */
    @Override
    public void onResult(ResultBean resultBean) {
        if(resultBean.getResultCode() != 0){
            return;
        }
        if(resultBean.getmFile() != null && resultBean.getmFile().exists() && resultBean.getmFile().length() > 0){
            start(resultBean.getmFile().getAbsolutePath());
        }
    }

    /**
     * Left empty, so a failed download leaves the row as it was; the animation only starts after a
     * successful result.
     */
    @Override
    public void onFailure(int tag) {

    }

    public void setDeleteListener(MyCollectionAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * The cast requires voiceAnimtor to hold an AnimationDrawable, which setData sets up by
     * loading animator_audio_question.
     */
    public void start(String voicePath) {
        ((AnimationDrawable) voiceAnimtor.getDrawable()).start();
        AudioManager.getInstance().play(voicePath);
        AudioManager.getInstance().register(this);
    }

    /**
     * Stops the running animation, swaps the image back to animator_audio_question and stops that
     * drawable too, so the bubble shows a still frame.
     */
    public void stop(){
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
    }

    /**
     * position is captured by the long-press listener, so a delete reports the position from the
     * latest setData call.
     */
    public void setData(final UserListBean.UserList userList, String img, final int position){
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onDeleteListener != null){
                    onDeleteListener.onDelete(userList.aid,position,userList.type);
                }
                return true;
            }
        });

        // Both branches set visibility so a recycled row does not keep the previous item's icon.
        if(userList.isPrivacy == 1){
            privacyImg.setVisibility(View.VISIBLE);
        }else {
            privacyImg.setVisibility(View.GONE);
        }
        // Avatar order: toUserAvatar, else the current user's avatar when img is empty, else img.
        if(!TextUtils.isEmpty(userList.toUserAvatar)){
            GlideUtils.loadCircleImage(userImg.getContext(),userList.toUserAvatar,userImg);
        }else if(TextUtils.isEmpty(img)){
            GlideUtils.loadCircleImage(userImg.getContext(), UserInfoManager.getInstance().getUserInforBean().avatar,userImg);
        }else if(!TextUtils.isEmpty(img)){
            GlideUtils.loadCircleImage(userImg.getContext(),img,userImg);
        }

        userDes.setText(userList.descTitle.descContent);
        addTime.setText(userList.answerTime);
        thankCount.setText(itemView.getContext().getResources().getString(R.string.around_answer_thank)+userList.thanksCount);
        readCount.setText(itemView.getContext().getResources().getString(R.string.around_answer_read)+userList.viewCount);
        location.setText(userList.address);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMode == 1){
                    Intent intent = new Intent(itemView.getContext(), QuestionDetailActivity.class);
                    // des is a fixed localized label rather than title.content, because for voice
                    // items title.content holds the clip's URL.
                    intent.putExtra("des",itemView.getContext().getResources().getString(R.string.around_answer_voice));
                    intent.putExtra("aid",userList.aid);
                    intent.putExtra("isPrivacy",userList.isPrivacy);
                    intent.putExtra("from",3);
                    v.getContext().startActivity(intent);
                }else if(mMode == 2){
                    // The flag is written on the posted object itself, so the receiver reads
                    // fromType 3.
                    userList.fromType = 3;
                    EventBus.getDefault().post(new Event("main_activity",12297,userList));
                }

            }
        });


        // The width changes only when seconds are present, and the value must parse as an int.
        // Otherwise the bubble keeps whatever width it last had.
        if(!TextUtils.isEmpty(userList.title.voiceSeconds)){
            setAudioItemWidth(itemView.getContext(),voiceWidth, Integer.parseInt(userList.title.voiceSeconds));
        }
        // With empty seconds the label shows just the suffix "s".
        voiceTime.setText(userList.title.voiceSeconds+"s");
        voiceWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String voiceUrl = userList.title.content;
                // An item without a URL ignores the tap.
                if(TextUtils.isEmpty(voiceUrl)){
                    return;
                }

                // cached under the audio directory, keyed by the URL's hash
                String voicePath = UserChatHelper.getInstance().getmChatFirendAudioPath()+voiceUrl.hashCode()+".mp3";

                File file = new File(voicePath);
                // Here a cached file only has to exist, while onResult also requires a non-zero
                // length.
                if(file.exists()){
                    start(voicePath);
                    return;
                }
                // The download is written to voicePath, so the next tap finds it in the cache. The
                // outcome arrives in onResult or onFailure on this holder.
                GetRequest getRequest = NetworkManager.getInstance().get()
                        .url(voiceUrl)
                        .file(voicePath)
                        .addResultClass(ResultBean.class)
                        .callback(MyAddAnswerViewHolderVoice.this)
                        .tag(4097);
                NetworkManager.getInstance().runTask(getRequest);
            }
        });
        // Every bind resets the bubble to its still frame, so a recycled row does not keep
        // animating for the previous item.
        voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
        ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();

        // The listener is removed first so setChecked does not write into the previously bound
        // item's isCheck.
        chooseImg.setOnCheckedChangeListener(null);
        chooseImg.setChecked(isChooseAll || userList.isCheck == 1);

        // This only ever sets 1; a row bound without isChooseAll keeps the item's stored choice.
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
     * Values other than 0 and 1 leave visibility unchanged.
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

    /**
     * The width in dp starts at 80. It gains (s − 2) for 3–10 seconds and (s / 10 + 8) for 11–60
     * seconds. It stays at 80 for 2 seconds or less and for over 60. Examples: 5 s gives 83, 10 s
     * gives 88, 11 s gives 89, 30 s gives 91 and 60 s gives 94. The result is then converted to
     * pixels.
     */
    protected void setAudioItemWidth(Context context, LinearLayout linearLayout, int voiceTime) {
        // The cast requires the bubble's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        int widthDp = 80;
        if (voiceTime <= 2) {
            widthDp += 0;
        } else if (voiceTime <= 10) {
            widthDp += voiceTime - 2;
        } else if (voiceTime <= 60) {
            widthDp += (voiceTime / 10) + 8;
        }
        layoutParams.width = DipToPixelsUtils.dipToPixels(context, widthDp);
        linearLayout.setLayoutParams(layoutParams);
    }

    public void setChooseAll(boolean isChooseAll) {
        this.isChooseAll = isChooseAll;
    }
}
