/*
 * Records microphone audio to a file, plays a file back, and reports the recording level through a
 * shared instance. startAudio creates the MediaRecorder that stopAudio and getVoice then use.
 * stopAudio releases it, stores in a static flag whether stopping worked, and clears the shared
 * instance, so the next getInstance builds a new one from the context passed then.
 */
package com.zz.microanswer.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.widget.Toast;

import com.zz.microanswer.R;
import com.zz.microanswer.ui.CustomToast;

import java.io.IOException;

public class AudioUtils {

    private Context mContext;
    private MediaRecorder mRecorder;
    private static AudioUtils sInstance = null;
    private static boolean isSuccess = false;

    private AudioUtils(Context context) {
        mContext = context;
    }

    public static AudioUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AudioUtils.class) {
                sInstance = new AudioUtils(context);
            }
        }
        return sInstance;
    }

    /**
     * 开始录音
     */
    public void startAudio(String path) {
        // The setters must run in this order: source before format, and encoder after format, all
        // before prepare. If prepare fails, the recorder is released and nulled, so stopAudio and
        // getVoice act as if nothing is recording.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setOutputFile(path);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            CustomToast.makeText(mContext, mContext.getResources().getString(R.string.init_error), Toast.LENGTH_SHORT).show();
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mRecorder.start();
    }

    /**
     * 停止录音
     */
    public void stopAudio() {
        if (mRecorder != null) {
            // Set to true first and reset to false if stop throws, which MediaRecorder does when
            // stopped before any valid data exists. Release runs either way.
            isSuccess = true;
            try {
                mRecorder.stop();
            } catch (Exception e) {
                CustomToast.makeText(mContext, mContext.getResources().getString(R.string.audio_yi_xia), Toast.LENGTH_SHORT).show();
                isSuccess = false;
            } finally {
                mRecorder.release();
                mRecorder = null;
            }
        }
        sInstance = null;
    }

    /**
     * 播放录音
     */
    public void playAudio(String path) {
        // Each call makes its own player, which is released on completion or when setup throws.
        MediaPlayer mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            CustomToast.makeText(mContext, mContext.getResources().getString(R.string.play_error), Toast.LENGTH_SHORT).show();
            mPlayer.release();
        }
    }

    /**
     * 判断录音是否成功
     */
    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean Success) {
        isSuccess = Success;
    }

    /**
     * 获取音量
     */
    public int getVoice() {
        if (mRecorder != null) {
            // getMaxAmplitude gives the peak since the previous call, so polling yields a level
            // per interval. The method returns 0 when no recorder is active.
            return mRecorder.getMaxAmplitude();
        }
        return 0;
    }
}
