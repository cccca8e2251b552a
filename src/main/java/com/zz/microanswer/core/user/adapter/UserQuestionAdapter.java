/*
 * Lists a user's own questions in a recycler view and plays a question's voice recording when
 * tapped. setData replaces the backing list and addData appends to it, and each holder is filled
 * from that list by position. Text questions show their title, while voice questions show a bar
 * whose width grows with duration. Tapping the bar downloads the audio to a local file through
 * NetworkManager; the holder is the callback, and on success it plays the file and starts its
 * speaker animation.
 */
package com.zz.microanswer.core.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.message.chat.audio.AudioManager;
import com.zz.microanswer.core.user.QuestionDetailActivity;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.recyclerview.DyRecyclerViewAdapter;
import com.zz.microanswer.utils.DipToPixelsUtils;

import java.util.ArrayList;

public class UserQuestionAdapter extends DyRecyclerViewAdapter {

    private Context mContext;

    /**
     * Backing list shared by setData, addData, binding and the click listeners, which all read it
     * by adapter position.
     */
    private ArrayList<UserListBean.UserList> userListBeen = new ArrayList<>();

    public UserQuestionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears old rows before adding, so calling it twice with the same list gives one copy of the
     * rows, not two.
     */
    public void setData(ArrayList<UserListBean.UserList> userList) {
        if(userListBeen.size() != 0){
            userListBeen.clear();
        }
        this.userListBeen.addAll(userList);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, for later pages of the same list; a refresh through
     * notifyDataSetChanged redraws every row.
     */
    public void addData(ArrayList<UserListBean.UserList> userList) {
        this.userListBeen.addAll(userList);
        notifyDataSetChanged();
    }


    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_my_question, parent, false);
        return new MyQuestionViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final BaseItemHolder holder, final int position) {
        // A recycled holder may still carry the playing state and animation of the row it showed
        // before, so both are reset before binding new data.
        if (((MyQuestionViewHolder) holder).isAudioPlaying()) {
            ((MyQuestionViewHolder) holder).stop();
        }
        ((MyQuestionViewHolder) holder).location.setText(userListBeen.get(position).address);
        ((MyQuestionViewHolder) holder).sendTime.setText(userListBeen.get(position).addTime);
        ((MyQuestionViewHolder) holder).answerCount.setText(userListBeen.get(position).answerCounts + mContext
                .getResources().getString(R.string.user_answer_count));
        ((MyQuestionViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                // contentType "1" marks a text question, whose content is passed as the
                // description; any other type holds an audio URL, so a fixed voice label is sent
                // instead.
                if (userListBeen.get(position).title.contentType.equals("1")) {
                    intent.putExtra("des", userListBeen.get(position).title.content);
                } else {
                    intent.putExtra("des", mContext.getResources().getString(R.string.around_answer_voice));
                }
                intent.putExtra("qid", userListBeen.get(position).qid);
                mContext.startActivity(intent);
            }
        });
        if (userListBeen.get(position).title.contentType.equals("1")) {
            ((MyQuestionViewHolder) holder).voiceLinearLayout.setVisibility(View.GONE);
            ((MyQuestionViewHolder) holder).questionTitle.setVisibility(View.VISIBLE);
            ((MyQuestionViewHolder) holder).questionTitle.setText(mContext.getResources().getString(R.string.user_question) + userListBeen.get
                    (position).title.content);
        } else {
            ((MyQuestionViewHolder) holder).questionTitle.setVisibility(View.GONE);
            ((MyQuestionViewHolder) holder).voiceLinearLayout.setVisibility(View.VISIBLE);
            // voiceSeconds is stored as a string and must parse as an integer to size the bar.
            int voiceTime = Integer.parseInt(userListBeen.get(position).title
                    .voiceSeconds);
            setAudioItemWidth(((MyQuestionViewHolder) holder).voiceWidth, voiceTime);
            ((MyQuestionViewHolder) holder).questionTime.setText(userListBeen.get(position).title.voiceSeconds + "s");
            ((MyQuestionViewHolder) holder).voiceWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String path = userListBeen.get(position).title.content;
                    // An empty URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(path)) {
                        // A second tap on a playing row acts as a stop: it resets the animation
                        // and stops AudioManager playback.
                        if (((MyQuestionViewHolder) holder).isAudioPlaying()) {
                            ((MyQuestionViewHolder) holder).stop();
                            AudioManager.getInstance().stopPlay();
                        } else {
                            // File name comes from the URL's hashCode, so the same URL always maps
                            // to the same local mp3 path in the chat audio folder.
                            final String audioPath = UserChatHelper.getInstance().getmChatFirendAudioPath() + path.hashCode() + ".mp3";
                            GetRequest getRequest = NetworkManager.getInstance()
                                    .get()
                                    .url(path)
                                    .file(audioPath)
                                    .addResultClass(ResultBean.class)
                                    .tag(4097);
                            // The holder receives the result, so playback and animation start only
                            // once the download reports back in onResult.
                            NetworkManager.getInstance().setRequest(getRequest)
                                    .setCallback((MyQuestionViewHolder) holder)
                                    .runTask();
                        }
                    }
                }
            });

        }
    }

    /**
     * Widens the voice bar with duration, in dp: up to 2 s gives 80, 3 to 10 s adds one per second
     * past 2 (5 s gives 83), 11 to 60 s gives 88 plus tenths by integer division (30 s gives 91),
     * and longer clips fall back to 80.
     */
    private void setAudioItemWidth(LinearLayout view, int recordTime) {
        // The cast assumes the bar's parent is a LinearLayout, since its layout params must be
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (recordTime <= 2) {
            lp.width = DipToPixelsUtils.dipToPixels(mContext, 80);
        } else if (recordTime <= 10) {
            lp.width = DipToPixelsUtils.dipToPixels(mContext, 80 + recordTime - 2);
        } else if (recordTime <= 60) {
            lp.width = DipToPixelsUtils.dipToPixels(mContext, 80 + 8 + recordTime / 10);
        } else {
            lp.width = DipToPixelsUtils.dipToPixels(mContext, 80);
        }
        view.setLayoutParams(lp);
    }

    @Override
    public int getAdapterItemCount() {
        return userListBeen.size();
    }

    public class MyQuestionViewHolder extends BaseItemHolder implements NetResultCallback {

        @BindView(R.id.tv_my_question_title)
        TextView questionTitle;
        @BindView(R.id.ll_my_question_voice)
        LinearLayout voiceLinearLayout;
        @BindView(R.id.ll_my_question_voice_bg)
        LinearLayout voiceWidth;
        @BindView(R.id.tv_my_question_time)
        TextView questionTime;
        @BindView(R.id.tv_my_question_location)
        TextView location;
        @BindView(R.id.tv_my_question_send_time)
        TextView sendTime;
        @BindView(R.id.tv_my_question_answer_count)
        TextView answerCount;
        @BindView(R.id.iv_my_question_voice)
        ImageView voiceAnimtor;
        @BindView(R.id.ll_item_view_my_question)
        LinearLayout itemView;

        /**
         * Tracks whether this row's animation is running; it is set only by start and stop, not by
         * the audio player.
         */
        private boolean isAudioPlaying;

        public MyQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The cast requires the speaker image to hold an AnimationDrawable, which stop restores by
         * resetting the image resource.
         */
        public void start() {
            ((AnimationDrawable) voiceAnimtor.getDrawable()).start();
            AudioManager.getInstance().register(this);
            isAudioPlaying = true;
        }

        public void stop() {
            ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
            // Resetting the image returns the speaker icon to its first frame after the animation
            // stops.
            voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
            isAudioPlaying = false;
        }

        public boolean isAudioPlaying() {
            return isAudioPlaying;
        }


        @Override
        public void onFailure(int requestID) {

        }

        @Override
        public void onResult(ResultBean resultBean) {
            int resultID = resultBean.getResultCode();
            // Only result code 0 is handled; any other code leaves the row idle.
            switch (resultID) {
                case 0: {
                    // Any clip already playing is stopped first, so only one recording plays at a
                    // time before this row's animation starts.
                    if (resultBean.getmFile().exists()) {
                        if (AudioManager.getInstance().isPlaying()) {
                            AudioManager.getInstance().stopPlay();
                        }
                        AudioManager.getInstance().play(resultBean.getmFile().getAbsolutePath());
                        start();
                    }
                }
                break;
            }
        }
    }

}
