/*
 * Shows one voice-question card in a list and handles four actions on it: answering, ignoring,
 * playing the voice clip and opening the asker's profile. setData must run first, because it fills
 * the views and creates the listeners, and every listener reads the bean it was given. Answering
 * sends a request and registers the holder on EventBus until canAnswer receives the reply for that
 * qid. The clip is fetched through MessageNetManager, which reports back to onResult or onFailure.
 * audioFile, audioPath and playAudio are shared between the click handlers and those callbacks to
 * decide whether a finished download starts playback.
 */
package com.zz.microanswer.core.message.questionList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.ChatDetailActivity;
import com.zz.microanswer.core.message.MessageNetManager;
import com.zz.microanswer.core.message.chat.ChatManager;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.core.user.TaUserActivity;
import com.zz.microanswer.db.chat.helper.ChatUserListDaoHelper;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.NotifyUtil;
import com.zz.microanswer.utils.SPUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;
import com.zz.microanswer.core.user.TaUserFragment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioQuestionItemHolder extends BaseItemHolder implements NetResultCallback {

    @BindView(R.id.item_question_audio_header)
    ImageView itemQuestionAudioHeader;
    @BindView(R.id.item_question_audio_nick)
    TextView itemQuestionAudioNick;
    @BindView(R.id.item_question_audio_address)
    TextView itemQuestionAudioAddress;
    @BindView(R.id.item_question_audio_time)
    TextView itemQuestionAudioTime;
    @BindView(R.id.item_question_audio_num)
    TextView itemQuestionAudioNum;
    @BindView(R.id.item_question_audio_content)
    LinearLayout itemQuestionAudioContent;
    @BindView(R.id.item_question_audio_img)
    ImageView itemQuestionAudioImg;
    @BindView(R.id.item_question_audio_play_time)
    TextView itemQuestionAudioPlayTime;
    @BindView(R.id.item_question_audio_answer_num)
    TextView itemQuestionAudioAnswerNum;
    @BindView(R.id.item_question_audio_adopt_num)
    TextView itemQuestionAudioAdoptNum;
    @BindView(R.id.item_question_audio_answer)
    FrameLayout itemQuestionAudioAnswer;
    @BindView(R.id.item_question_audio_ignore)
    FrameLayout itemQuestionAudioIgnore;
    @BindView(R.id.item_question_audio_answer_but)
    TextView mAnswerBut;
    @BindView(R.id.item_question_audio_ignore_but)
    TextView mIgnoreBut;
    @BindView(R.id.loading_audio)
    TextView loadingAudioView;

    private QuestionListBean bean;
    /**
     * Card whose answer request is pending. The answer click sets it before registering, and it is
     * the only bean canAnswer reads.
     */
    private QuestionListBean answerBean;
    /**
     * Set by startAudio and cleared by stopAudio; stopAudio does nothing while it is false.
     */
    private boolean isAudioPlaying = false;
    private QuestionListAdapter adapter;
    /**
     * audioFile is the cached mp3 location and audioPath is filled once a download reports a file.
     * playAudio asks onResult to play as soon as the download lands.
     */
    private File audioFile;
    private String audioPath;
    private boolean playAudio = false;

    public AudioQuestionItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are reused, so every bind resets audioPath and recomputes audioFile for the new
     * question. The listeners capture this call's bean and adapter rather than the fields.
     */
    public void setData(final QuestionListBean bean, final QuestionListAdapter adapter, int postion) {
        this.bean = bean;
        this.adapter = adapter;
        GlideUtils.loadCircleImage(itemView.getContext(), bean.userInfo.avatar, itemQuestionAudioHeader);
        setAudioItemWidth(itemView.getContext(), itemQuestionAudioContent, bean.title.voiceSeconds);
        itemQuestionAudioNick.setText(bean.userInfo.nick);
        itemQuestionAudioTime.setText(bean.addTime);
        itemQuestionAudioAddress.setText(String.format(itemView.getContext().getResources().getString(R.string.format_answer_address_text), bean.address));
        itemQuestionAudioNum.setText(String.format(itemView.getContext().getResources().getString(R.string.format_question_num_text), bean.userInfo.questionNum));
        itemQuestionAudioAdoptNum.setText(String.format(itemView.getContext().getResources().getString(R.string.format_adopt_num_text), bean.userInfo.acceptNum));
        itemQuestionAudioAnswerNum.setText(String.format(itemView.getContext().getResources().getString(R.string.format_answer_num_text), bean.userInfo.answerMeNum));
        itemQuestionAudioPlayTime.setText(bean.title.voiceSeconds + "s");
        // Status 1 marks the question as no longer answerable. The button turns grey with the
        // expired icon, the qid leaves the stored sp_qids set, and the answer click later returns
        // early.
        if (bean.status == 1) {
            mAnswerBut.setText(R.string.qustion_list_answer_past_time_text);
            mAnswerBut.setTextColor(Color.parseColor("#b2b2b2"));
            Drawable drawable = mAnswerBut.getResources().getDrawable(R.mipmap.icon_question_answer_out);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnswerBut.setCompoundDrawables(drawable, null, null, null);

            Set<String> qids = SPUtils.getSetShareData("sp_qids");
            if (qids != null) {
                // Removal works on a copy, so the set handed back by SPUtils is not changed in
                // place; a null set is written back as null.
                qids = new HashSet<>(qids);
                qids.remove(bean.qid);
            }
            SPUtils.putSetShareData("sp_qids", qids);
        } else {
            mAnswerBut.setText(R.string.text_question_to_answer_text);
            mAnswerBut.setTextColor(Color.parseColor("#15caa0"));
            Drawable drawable = mAnswerBut.getResources().getDrawable(R.mipmap.icon_question_answer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnswerBut.setCompoundDrawables(drawable, null, null, null);
        }

        audioPath = null;
        // The cache name comes from the content string's hashCode, so cards with the same content
        // map to the same mp3 in the chat audio folder.
        audioFile = new File(UserChatHelper.getInstance().getmChatFirendAudioPath() + bean.title.content.hashCode() + ".mp3");
        itemQuestionAudioAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.status == 1) {
                    return;
                }
                // answerBean must be set before registering below, since canAnswer reads it as
                // soon as a reply arrives.
                answerBean = bean;
                ChatManager.getInstance().sendMsgToServer(MsgGenerater.answerQuestionToService(bean.userInfo.userId, bean.qid));
                NotifyUtil.getInstance().showWaitingNotify(itemQuestionAudioImg.getContext(), R.string.notify_dialog_waiting_answer);
                // EventBus refuses a second register of the same subscriber, so this check lets
                // repeated answer clicks through while a reply is still awaited.
                if (!EventBus.getDefault().isRegistered(AudioQuestionItemHolder.this)) {
                    EventBus.getDefault().register(AudioQuestionItemHolder.this);
                }
                // Prefetches the clip while the user waits for the answer reply, but only when
                // neither a downloaded path nor the cached file exists.
                if (TextUtils.isEmpty(audioPath) && !audioFile.exists()) {
                    MessageNetManager.loadAudio(AudioQuestionItemHolder.this, bean.title.content);
                    playAudio = false;
                }
            }
        });

        itemQuestionAudioIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring drops the card from the adapter and its qid from the stored set,
                // whatever the card's status.
                adapter.remove(bean.qid);
                Set<String> qids = SPUtils.getSetShareData("sp_qids");
                if (qids != null) {
                    qids = new HashSet<>(qids);
                    qids.remove(bean.qid);
                }
                SPUtils.putSetShareData("sp_qids", qids);
            }
        });

        // The animation resource set at the end of setData replaces this image. startAudio and
        // stopAudio cast the drawable to AnimationDrawable, so that resource must be in place
        // before either runs.
        itemQuestionAudioImg.setImageResource(R.mipmap.icon_question_play3);
        itemQuestionAudioContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached file plays at once. Otherwise the loading label shows and playAudio
                // asks onResult to play the file when it arrives; onFailure hides the label again.
                if (audioFile != null && audioFile.exists()) {
                    startAudio(audioFile.getAbsolutePath());
                } else {
                    loadingAudioView.setVisibility(View.VISIBLE);
                    playAudio = true;
                    MessageNetManager.loadAudio(AudioQuestionItemHolder.this, bean.title.content);
                }
            }
        });

        itemQuestionAudioHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the asker's profile in TaUserActivity in FROM_OTHER mode, keyed by the
                // asker's user id.
                Intent intent = new Intent(itemView.getContext(), TaUserActivity.class);
                intent.putExtra("mode", TaUserFragment.FROM_OTHER);
                intent.putExtra("otherId", bean.userInfo.userId);
                itemView.getContext().startActivity(intent);
            }
        });
        //设置播放声音动画
        itemQuestionAudioImg.setImageResource(R.drawable.animator_question_play);
    }

    /**
     * Stops the running animation, then sets the animation resource again and stops whatever
     * drawable is now shown, leaving the icon on a stopped animation.
     */
    public void stopAudio() {
        if (isAudioPlaying) {
            ((AnimationDrawable) (itemQuestionAudioImg.getDrawable())).stop();
            itemQuestionAudioImg.setImageResource(R.drawable.animator_question_play);
            ((AnimationDrawable) (itemQuestionAudioImg.getDrawable())).stop();
            isAudioPlaying = false;
        }
    }

    /**
     * Expects the image to hold the animation set by setData. It starts the animation, plays the
     * local file through AudioManager and registers this holder with AudioManager before marking
     * playback as running.
     */
    public void startAudio(String localpath) {
        ((AnimationDrawable) (itemQuestionAudioImg.getDrawable())).start();
        AudioManager.getInstance().play(localpath);
        AudioManager.getInstance().register(AudioQuestionItemHolder.this);
        isAudioPlaying = true;
    }

    public boolean isAudioPlaying() {
        return isAudioPlaying;
    }

    /**
     * Unregisters after its own question's result, so each answer click must register again. The
     * qid leaves the stored set whatever that reply says.
     */
    @Subscribe
    public void canAnswer(RecerverNumBean recerverNumBean) {
        // Only the answer click registers this subscriber, and it sets answerBean first, so bean
        // is not null for events delivered through EventBus.
        final QuestionListBean bean = answerBean;
        // Another card's result: this card keeps waiting for its own.
        if (!bean.qid.equals(recerverNumBean.qid)) {
            return;
        }
        Set<String> qids = SPUtils.getSetShareData("sp_qids");
        if (qids != null) {
            qids = new HashSet<>(qids);
            qids.remove(bean.qid);
        }
        SPUtils.putSetShareData("sp_qids", qids);
        // Success needs both the reply's permission and no existing chat row for this user and
        // qid. Then an answer message is generated, the waiting notice is dismissed, the chat
        // opens and the card is removed; either failure shows the reply's text.
        if (recerverNumBean.canReceive) {
            if (ChatUserListDaoHelper.getInstance().query(bean.userInfo.userId, bean.qid) == null) {
                MsgGenerater.toAnswerAudioQuestion(bean);
                NotifyUtil.getInstance().dismissDialog();
                // The chat screen gets the asker's id both as targetId and as askUserId, plus the
                // qid, avatar and nick.
                Intent intent = new Intent(itemView.getContext(), ChatDetailActivity.class);
                intent.putExtra("targetId", bean.userInfo.userId);
                intent.putExtra("qid", bean.qid);
                intent.putExtra("avatar", bean.userInfo.avatar);
                intent.putExtra("askUserId", bean.userInfo.userId);
                intent.putExtra("nick", bean.userInfo.nick);
                itemQuestionAudioHeader.getContext().startActivity(intent);
                adapter.remove(bean.qid);
            } else {
                NotifyUtil.getInstance().showFailNotify(recerverNumBean.text);
            }
        } else {
            NotifyUtil.getInstance().showFailNotify(recerverNumBean.text);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Width in dp grows with clip length. Up to 2 s it is 80. From 3 to 10 s it is 80 plus the
     * seconds over 2 (5 s gives 83, 10 s gives 88). From 11 to 60 s it is 88 plus the whole tens
     * (30 s gives 91, 60 s gives 94). Above 60 s the starting 80 stands.
     */
    private void setAudioItemWidth(Context context, View itemView, int time) {
        int width = 80;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
        if (time <= 2) {
            width = 80 + 0;
        } else if (time <= 10) {
            width = 80 + (time - 2);
        } else if (time <= 60) {
            width = 80 + (8 + (time / 10));
        }
        // The dp value is converted to pixels for the current screen before it is set on the
        // layout params.
        params.width = DipToPixelsUtils.dipToPixels(context, width);
        itemView.setLayoutParams(params);
    }

    /**
     * Only results tagged 4097 are handled; any other tag falls through the switch and is ignored.
     */
    @Override
    public void onResult(ResultBean resultBean) {
        switch (resultBean.getTag()) {
            case 4097:
                // A null or missing file leaves audioPath unset, and nothing plays.
                if (resultBean.getmFile() != null && resultBean.getmFile().exists()) {
                    audioPath = resultBean.getmFile().getAbsolutePath();
                    // Only a content click sets playAudio; a prefetch from the answer click just
                    // records audioPath.
                    if (playAudio) {
                        startAudio(this.audioPath);
                        loadingAudioView.setVisibility(View.GONE);
                        playAudio = false;
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int error) {
        // Clearing playAudio means a later successful result only records the path instead of
        // starting playback.
        loadingAudioView.setVisibility(View.GONE);
        playAudio = false;
    }
}
