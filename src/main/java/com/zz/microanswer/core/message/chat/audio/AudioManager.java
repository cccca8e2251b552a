package com.zz.microanswer.core.message.chat.audio;

import android.media.MediaPlayer;

import com.czt.mp3recorder.MP3Recorder;
import com.zz.microanswer.core.home.adapter.AroundAnswerViewHolder;
import com.zz.microanswer.core.message.item.left.ChatAudioLeftItenHolder;
import com.zz.microanswer.core.message.item.right.ChatAudioRightItenHolder;
import com.zz.microanswer.core.message.questionList.AudioQuestionItemHolder;
import com.zz.microanswer.core.user.viewholder.MyAddAnswerViewHolderVoice;
import com.zz.microanswer.core.user.viewholder.MyQuestionViewHolder;
import com.zz.microanswer.core.user.viewholder.UserListMyAnswerVoiceViewHolder;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.recyclerview.BaseItemHolder;
import com.zz.microanswer.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Process-wide holder for one MediaPlayer, used both for playback and for duration probing, and
 * one MP3Recorder. It also remembers the single list item that currently shows a playing state.
 */
public class AudioManager {

    private static boolean isSuccess = false;

    public interface OnAudioRecordListener {
        void onFail();
        void onCancel();
        void onComplete(String path, String audioName, int duration);
    }
    private MediaPlayer mAudioPlayer;

    private static AudioManager instance;

    private File mRecordFile;
    private long mStartRecorderTime;
    private String mAudioName;

    private OnAudioRecordListener mListener;
    private boolean isRecord = false;
    private BaseItemHolder mAudioHolder;
    private String mLastAudioPath; // 最后一次播放的语音地址
    private MP3Recorder mp3Recorder;

    private boolean isUsing;

    /**
     * Lazily builds the one shared instance. The second null check inside the class lock stops two
     * racing threads from each creating one.
     */
    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager();
                }
            }
        }

        return instance;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    /**
     * 播放指定路径的音频文件，再次播放同一文件时停止播放
     *
     * @param filepath
     * @return
     */
    public boolean play(final String filepath) {
        // Any existing player is stopped first, so starting a clip always ends the previous one.
        // Asking for the same path again works as a toggle. Clearing mLastAudioPath means a third
        // tap plays that clip again. This toggle is the only case that returns false.
        if (mAudioPlayer != null) {
            stopPlay();

            if (filepath.equals(mLastAudioPath)) {
                mLastAudioPath = "";
                return false;
            }
        }

        mLastAudioPath = filepath;
        mAudioPlayer = new MediaPlayer();

        try {
            mAudioPlayer.setDataSource(filepath);
            mAudioPlayer.setLooping(false);
            mAudioPlayer.setVolume(0.5f, 0.5f);
            mAudioPlayer.prepare();

            mAudioPlayer.start();

            // On natural completion the registered item is reset. The record listener then gets
            // the path with an empty name and zero duration, and is dropped so it fires at most
            // once.
            mAudioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopLastAudio();
                    if (mListener != null) {
                        mListener.onComplete(filepath, "", 0);
                        mListener = null;
                    }
                    mp.release();
                    mAudioPlayer = null;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // A failed setDataSource or prepare releases the player. The caller still receives
            // true, so the return value only separates the toggle-off case.
            stopPlay();
        }

        return true;
    }

    /**
     * 停止播放声音
     */
    public void stopPlay() {
        // The item's UI is reset before the player is torn down. The completion listener is
        // detached before reset so that a late callback cannot clear mListener or null the field.
        stopLastAudio();

        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            mAudioPlayer.setOnCompletionListener(null);
            mAudioPlayer.reset();
            mAudioPlayer.release();

            mAudioPlayer = null;
        }
    }

    /**
     * 指定音频文件的时长（秒）
     *
     * @param file
     * @return
     */
    public int getFileDuration(final String file) {
        // A clip still playing is stopped and released before the player is reused for the probe.
        stopPlay();
        mAudioPlayer = new MediaPlayer();
        int temp = 0;
        try {
            mAudioPlayer.setDataSource(file);
            mAudioPlayer.setLooping(false);
            mAudioPlayer.setVolume(0.5f, 0.5f);
            mAudioPlayer.prepare();

            // Milliseconds are rounded up to whole seconds: 1200 ms gives 2 and 1000 ms gives 1.
            // If setDataSource or prepare throws, the result is 0.
            temp = (int) Math.ceil((0f + mAudioPlayer.getDuration()) / 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mAudioPlayer.release();
        mAudioPlayer = null;
        return temp;
    }

    /**
     * 是否正在播放语音
     *
     * @return
     */
    public boolean isPlaying() {
        return mAudioPlayer != null ? mAudioPlayer.isPlaying() : false;
    }

    /**
     * 停止上一个注册的语音条目的播放状态
     */
    public void stopLastAudio() {
        // Each holder type has its own stop method. A holder of any other type is only forgotten,
        // not reset.
        if (mAudioHolder != null) {
            if (mAudioHolder instanceof ChatAudioLeftItenHolder) {
                ((ChatAudioLeftItenHolder)mAudioHolder).stopAudio();
            }else if (mAudioHolder instanceof ChatAudioRightItenHolder) {
                ((ChatAudioRightItenHolder)mAudioHolder).stopAudio();
            }else if (mAudioHolder instanceof MyQuestionViewHolder) {
                ((MyQuestionViewHolder)mAudioHolder).stop();
            }else if (mAudioHolder instanceof UserListMyAnswerVoiceViewHolder) {
                ((UserListMyAnswerVoiceViewHolder)mAudioHolder).stop();
            }else if (mAudioHolder instanceof AudioQuestionItemHolder) {
                ((AudioQuestionItemHolder)mAudioHolder).stopAudio();
            }else if (mAudioHolder instanceof AroundAnswerViewHolder) {
                ((AroundAnswerViewHolder)mAudioHolder).stop();
            }else if (mAudioHolder instanceof MyAddAnswerViewHolderVoice) {
                ((MyAddAnswerViewHolderVoice)mAudioHolder).stop();
            }

            mAudioHolder = null;
        }
    }

    /**
     * 注册音频播放
     *
     * @param holder
     */
    public void register(BaseItemHolder holder) {
        // Only one item is remembered. Registering replaces the previous one without resetting its
        // UI; stopLastAudio is what resets it.
        mAudioHolder = holder;
    }

    /**
     * 开始录音
     */
    public void startRecorderAudio() {
        // Recording always begins with playback stopped and the playing item reset.
        if (isPlaying()) {
            stopPlay();
            stopLastAudio();
        }
        mStartRecorderTime = System.currentTimeMillis();
        mAudioName = "" + mStartRecorderTime;
        // The file name is the hashCode of the start-millis string. String.hashCode can be
        // negative, so the name may start with '-'.
        String path = UserChatHelper.getInstance().getmChatFirendAudioPath() + mAudioName.hashCode() + ".mp3";
        mRecordFile = new File(path);
        mp3Recorder = MP3Recorder.getInstance(mRecordFile);
        // A failed start drops the recorder, so stopRecorderAudio reports a failure.
        try {
            mp3Recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mp3Recorder = null;
        }
    }

    /**
     * Records to a path the caller chooses. It marks the manager busy and clears the static
     * isSuccess flag until stop() sets it again.
     */
    public void startRecorderAudio(String path) {
        isUsing = true;
        if (isPlaying()) {
            stopPlay();
            stopLastAudio();
        }
        isSuccess =false;
        mStartRecorderTime = System.currentTimeMillis();
        mAudioName = "" + mStartRecorderTime;
        mRecordFile = new File(path);
        mp3Recorder = MP3Recorder.getInstance(mRecordFile);
        try {
            mp3Recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets isSuccess true and isUsing false whether or not a recorder was ever created.
     */
    public void stop(){
        if(mp3Recorder!=null){
            mp3Recorder.stop();
        }
        isSuccess = true;
        isUsing =false;
    }
    public boolean isUsing(){
        return isUsing;
    }
    public int getVoice(){
       // Returns 0 when no recording has been started.
       return mp3Recorder != null ? mp3Recorder.getVolume() : 0;
    }
    /**
     * 停止录音
     * @throws IOException
     */
    public void stopRecorderAudio() throws IOException {
        if (mp3Recorder != null) {
            mp3Recorder.stop();
        }

        // Whole seconds are truncated: 2999 ms gives 2, and anything longer than 60 s is capped at
        // 60.
        int mRecorderTime = (int) (System.currentTimeMillis() - mStartRecorderTime) / 1000;
        if (mRecorderTime > 60) {
            mRecorderTime = 60;
        }
        // With isRecord true, a recording of 2 s or more is kept. At 1999 ms the length is 1, so
        // onFail is reported. With isRecord false the recording is reported as a cancel.
        if(isRecord){
            if(mp3Recorder != null && mRecorderTime>1){
                // The listener receives the string from FileUtils.encodeFile, not the file path,
                // together with the start-millis name and the capped seconds.
                String encode = FileUtils.encodeFile(mRecordFile.getAbsolutePath());
                if (mListener != null) {
                    mListener.onComplete(encode, mAudioName, mRecorderTime);
                }
            }else{
                if (mListener != null) {
                    mListener.onFail();
                }
                // The file is removed right away.
                mRecordFile.delete();
            }
        }else{
            // A cancel is reported only if a record file was set up at some point.
            if(mRecordFile!=null){
                if(mListener!=null){
                    mListener.onCancel();
                }
                mRecordFile.delete();
            }
        }
    }

    /**
     * Must be set before stopRecorderAudio: true keeps the recording, false cancels it.
     */
    public void isRecord(boolean bl){
        this.isRecord=bl;
    }
    public boolean  getIsSuccess(){
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Holds one listener at a time. Playback completion clears it.
     */
    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        mListener = listener;
    }

}
