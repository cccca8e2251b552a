/*
 * Shows a list of question and answer entries in a RecyclerView, choosing a text row or a voice
 * row from each entry's contentType and filling it from the shared userListBeen list. The mode
 * field decides whether rows get their text at all and whether the avatar stays visible, and flag
 * is sent to QuestionDetailActivity when a row is tapped. A tap on a voice row's audio bar
 * downloads the clip through NetworkManager to a file named from the URL's hash, then the holder
 * plays it through AudioManager and animates its icon. setMode must be called with 1 or 2 before
 * binding, or rows stay empty.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zz.microanswer.R;
import com.zz.microanswer.core.common.UserInfoManager;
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
import com.zz.microanswer.utils.TextColorUtils;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.ArrayList;

/**
 * Rows are located by position in userListBeen, so every lookup here assumes that position is
 * still inside the list when a click or download callback runs.
 */
public class UserListAdapter extends DyRecyclerViewAdapter {
    private Context mContext;

    /**
     * Backing list for all rows; setData replaces its contents and addData appends to it, and each
     * change refreshes the whole adapter.
     */
    private ArrayList<UserListBean.UserList> userListBeen = new ArrayList<>();
    // passed to the detail screen as the "type" extra
    private boolean flag;
    /**
     * Starts at -1, which falls to the default branch of onBindItemViewHolder and binds nothing; 1
     * hides the avatar, 2 keeps it.
     */
    private int mode = -1;

    public UserListAdapter(Context context) {
        this.mContext = context;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Clears and then copies the given entries rather than keeping the caller's list, so later
     * changes to that list do not reach the adapter; a null argument makes addAll throw.
     */
    public void setData(ArrayList<UserListBean.UserList> listBeen) {
        if (userListBeen.size() != 0) {
            userListBeen.clear();
        }
        userListBeen.addAll(listBeen);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of entries and redraws every row rather than only the new range.
     */
    public void addData(ArrayList<UserListBean.UserList> listBeen) {
        userListBeen.addAll(listBeen);
        notifyDataSetChanged();
    }

    @Override
    public BaseItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder = null;
        View view = null;
        // view type 1: text item, 3: voice item
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_around_question_nor, parent, false);
            holder = new UserListAdapter.UserListNorViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_around_question_voice, parent, false);
            holder = new UserListAdapter.UserListVoiceViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseItemHolder holder, final int position) {
        // Modes 1 and 2 share the same binding except that mode 1 hides userImage; both show
        // thanks and view counts through TextColorUtils.getLightText with their label strings.
        switch (mode) {
            case 1: {
                if (holder instanceof UserListNorViewHolder) {
                    initNorViewHolder((UserListNorViewHolder) holder, position);
                    ((UserListNorViewHolder) holder).userImage.setVisibility(View.GONE);
                    ((UserListNorViewHolder) holder).listThank.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_thank), userListBeen.get(position).thanksCount));
                    ((UserListNorViewHolder) holder).listRead.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_read), userListBeen.get(position).viewCount));
                    ((UserListNorViewHolder) holder).listTime.setText(userListBeen.get(position).answerTime);
                } else if (holder instanceof UserListVoiceViewHolder) {
                    initVoiceViewHolder((UserListVoiceViewHolder) holder, position);
                    ((UserListVoiceViewHolder) holder).userImage.setVisibility(View.GONE);
                    ((UserListVoiceViewHolder) holder).listThank.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_thank), userListBeen.get(position).thanksCount));
                    ((UserListVoiceViewHolder) holder).listRead.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_read), userListBeen.get(position).viewCount));
                    ((UserListVoiceViewHolder) holder).listTime.setText(userListBeen.get(position).answerTime);
                }
                break;
            }
            case 2: {
                if (holder instanceof UserListNorViewHolder) {
                    initNorViewHolder((UserListNorViewHolder) holder, position);
                    ((UserListNorViewHolder) holder).listThank.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_thank), userListBeen.get(position).thanksCount));
                    ((UserListNorViewHolder) holder).listRead.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_read), userListBeen.get(position).viewCount));
                    ((UserListNorViewHolder) holder).listTime.setText(userListBeen.get(position).answerTime);
                } else if (holder instanceof UserListVoiceViewHolder) {
                    initVoiceViewHolder((UserListVoiceViewHolder) holder, position);
                    ((UserListVoiceViewHolder) holder).listThank.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_thank), userListBeen.get(position).thanksCount));
                    ((UserListVoiceViewHolder) holder).listRead.setText(TextColorUtils.getLightText(mContext, mContext.getResources().getString(R.string.around_answer_read), userListBeen.get(position).viewCount));
                    ((UserListVoiceViewHolder) holder).listTime.setText(userListBeen.get(position).answerTime);
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Fills a voice row: avatar, description, duration label, bar width and two click handlers; if
     * toUserAvatar is empty the signed-in user's avatar is loaded instead.
     */
    private void initVoiceViewHolder(final UserListVoiceViewHolder holder, final int position) {
        GlideUtils.loadCircleImage(mContext, TextUtils.isEmpty(userListBeen.get(position).toUserAvatar) ? UserInfoManager.getInstance().getUserInforBean().avatar : userListBeen.get(position).toUserAvatar, holder.userImage);
        // When descTitle is null the fallback string is shown, so a recycled row does not keep its
        // previous text.
        if (userListBeen.get(position).descTitle != null)
            holder.listDesc.setText(userListBeen.get(position).descTitle.descContent);
        else
            holder.listDesc.setText(mContext.getResources().getString(R.string.notify_receive_text));
        // voiceSeconds is a string; a value that is not an integer makes parseInt throw and the
        // row fails to bind.
        int time = Integer.parseInt(userListBeen.get(position).title.voiceSeconds);
        String boundUrl = userListBeen.get(position).title.content;
        // A recycled holder may still be animating for another entry's clip; its animation and
        // flag are reset so the new row does not appear to be playing.
        if (holder.isAudioPlaying() && !TextUtils.equals(boundUrl, holder.audioUrl)) {
            holder.stop();
        }
        // Saved so the download callback can check that the holder still shows the same clip when
        // the file arrives.
        holder.audioUrl = boundUrl;
        holder.voiceTime.setText(time + "s");
        setAudioItemWidth(holder.voiceWidth, time);
        // position is captured at bind time, so the tap opens the entry that was at that index
        // when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("qid", userListBeen.get(position).qid);
                intent.putExtra("aid", userListBeen.get(position).aid);
                mContext.startActivity(intent);
            }
        });
        // Tapping the audio bar toggles: if this holder is playing, its animation and the shared
        // player are stopped; otherwise the clip is fetched and then played.
        holder.voiceWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = userListBeen.get(position).title.content;
                if (!TextUtils.isEmpty(url)) {
                    if (holder.isAudioPlaying()) {
                        holder.stop();
                        AudioManager.getInstance().stopPlay();
                    } else {
                        // The cache file name is the chat audio folder plus the URL's hashCode, so
                        // the same URL always maps to the same file, for example a hash of -42
                        // gives "-42.mp3".
                        String fileName = UserChatHelper.getInstance().getmChatFirendAudioPath() + url.hashCode() + ".mp3";
                        GetRequest getRequest = NetworkManager.getInstance().get().url(url).file(fileName)
                                .addResultClass(ResultBean.class).tag(4097);
                        NetworkManager.getInstance().setRequest(getRequest).setCallback(new NetResultCallback() {
                            @Override
                            public void onResult(ResultBean result) {
                                // If the holder has been rebound to another clip while the
                                // download ran, the result is dropped so the row does not play
                                // audio that no longer matches it.
                                if (TextUtils.equals(url, holder.audioUrl))
                                    holder.onResult(result);
                            }

                            @Override
                            public void onFailure(int tag) {
                                // Forwarded to the holder, whose onFailure does nothing, so a
                                // failed download leaves the row unchanged.
                                holder.onFailure(tag);
                            }
                        }).runTask();
                    }
                }
            }
        });
    }

    private void initNorViewHolder(final UserListNorViewHolder holder, final int position) {
        // The title is the user_question string followed directly by the question content, with no
        // separator added.
        holder.listTitle.setText(mContext.getResources().getString(R.string.user_question) + userListBeen.get(position).title.content);
        holder.listLocation.setText(userListBeen.get(position).address);
        if (userListBeen.get(position).descTitle != null) {
            // An empty description, or a null descTitle, shows the notify_receive_text string
            // instead.
            if (TextUtils.isEmpty(userListBeen.get(position).descTitle.descContent)) {
                holder.listDesc.setText(mContext.getResources().getString(R.string.notify_receive_text));
            } else {
                holder.listDesc.setText(userListBeen.get(position).descTitle.descContent);
            }
        } else {
            holder.listDesc.setText(mContext.getResources().getString(R.string.notify_receive_text));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("qid", userListBeen.get(position).qid);
                intent.putExtra("aid", userListBeen.get(position).aid);
                mContext.startActivity(intent);
            }
        });
        // Same avatar fallback as the voice row: an empty toUserAvatar shows the signed-in user's
        // avatar.
        GlideUtils.loadCircleImage(mContext, TextUtils.isEmpty(userListBeen.get(position).toUserAvatar) ? UserInfoManager.getInstance().getUserInforBean().avatar : userListBeen.get(position).toUserAvatar, holder.userImage);
    }

    @Override
    public int getAdapterItemCount() {
        return userListBeen.size();
    }

    /**
     * Serves both as the voice row's views and as the callback for its clip download, holding
     * whether its own animation is running and which URL it is bound to.
     */
    public class UserListVoiceViewHolder extends BaseItemHolder implements NetResultCallback {
        @BindView(R.id.tv_item_view_around_answer_location)
        TextView listLocation;
        @BindView(R.id.iv_item_view_around_user_img)
        ImageView userImage;
        @BindView(R.id.tv_item_view_around_desc)
        TextView listDesc;
        @BindView(R.id.tv_item_view_around_time)
        TextView listTime;
        @BindView(R.id.tv_item_view_around_thank)
        TextView listThank;
        @BindView(R.id.tv_item_view_around_read)
        TextView listRead;
        @BindView(R.id.tv_item_view_apply_count)
        TextView applyCount;
        @BindView(R.id.tv_my_question_time)
        TextView voiceTime;
        @BindView(R.id.ll_item_view_around_audio)
        LinearLayout voiceWidth;
        @BindView(R.id.iv_my_question_voice)
        ImageView voiceAnimtor;
        @BindView(R.id.ll_item_view_voice)
        LinearLayout itemView;

        /**
         * Mirrors only this holder's animation state, set by start and stop; it is not read back
         * from AudioManager.
         */
        private boolean isAudioPlaying;
        private String audioUrl;

        public UserListVoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Needs the icon's drawable to be an AnimationDrawable, otherwise the cast throws; the
         * holder also registers itself with AudioManager here.
         */
        public void start() {
            ((AnimationDrawable) voiceAnimtor.getDrawable()).start();
            AudioManager.getInstance().register(this);
            isAudioPlaying = true;
        }

        public void stop() {
            ((AnimationDrawable) voiceAnimtor.getDrawable()).stop();
            // The drawable is replaced from animator_audio_question after stopping, so the next
            // start casts this newly set drawable.
            voiceAnimtor.setImageResource(R.drawable.animator_audio_question);
            isAudioPlaying = false;
        }

        public boolean isAudioPlaying() {
            return isAudioPlaying;
        }

        @Override
        public void onResult(ResultBean result) {
            // Plays only when the result code is 0 and the downloaded file exists; anything else
            // leaves the row idle.
            if (result.getResultCode() == 0 && result.getmFile().exists()) {
                // Any clip already playing is stopped first, so starting one row's audio ends
                // another's playback.
                if (AudioManager.getInstance().isPlaying())
                    AudioManager.getInstance().stopPlay();
                AudioManager.getInstance().play(result.getmFile().getAbsolutePath());
                start();
            }
        }

        @Override
        public void onFailure(int tag) {

        }
    }

    /**
     * Holds the views of a text row; it has no playback state, and its taps are wired in
     * initNorViewHolder.
     */
    public class UserListNorViewHolder extends BaseItemHolder {
        @BindView(R.id.iv_item_view_around_user_img)
        ImageView userImage;
        @BindView(R.id.tv_item_view_around_answer_title)
        TextView listTitle;
        @BindView(R.id.tv_item_view_around_answer_location)
        TextView listLocation;
        @BindView(R.id.tv_item_view_around_desc)
        TextView listDesc;
        @BindView(R.id.tv_item_view_around_time)
        TextView listTime;
        @BindView(R.id.tv_item_view_around_thank)
        TextView listThank;
        @BindView(R.id.tv_item_view_around_read)
        TextView listRead;
        @BindView(R.id.tv_item_view_apply_count)
        TextView applyCount;
        @BindView(R.id.ll_item_view)
        LinearLayout itemView;

        public UserListNorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // contentType is parsed as an integer, for example "3" selects the voice layout; positions
        // past the list end fall back to the base adapter's type, and a non-numeric contentType
        // throws.
        return position < userListBeen.size()
                ? Integer.parseInt(userListBeen.get(position).title.contentType)
                : super.getItemViewType(position);
    }

    /**
     * Sets the audio bar width in dp as 80 plus a duration-based extra: up to 2 s adds 0, 3 to 10
     * s adds time minus 2 (7 s gives 85), and 11 to 60 s adds 8 plus time/10 (60 s gives 94);
     * longer or negative times add 0 and give 80. The view's layout params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    private void setAudioItemWidth(LinearLayout audioView, int time) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) audioView.getLayoutParams();
        int minWidth = 80;
        int flexWidth = 0;
        if (time <= 2) {
            flexWidth = 0;
        } else if (time <= 10) {
            flexWidth = 1 * (time - 2);
        } else if (time <= 60) {
            flexWidth = 8 + time / 10;
        }
        // The dp total is converted to pixels for the current screen density before it is written
        // to the params.
        params.width = DipToPixelsUtils.dipToPixels(mContext, minWidth + flexWidth);
        audioView.setLayoutParams(params);
    }


}
