// Stand-in for the MP3 recorder library (com.czt:mp3recorder, served by no registry): there is no
// microphone here, so "recording" writes silent MPEG-1 Layer III frames to the file in real time.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    // 44.1 kHz, 128 kbit/s, mono: 417-byte frames of 1152 samples (about 26 ms each). An all-zero
    // side info and main data decode as silence.
    private static final byte[] SILENT_FRAME = new byte[417];
    private static final long FRAME_MILLIS = 26;

    static {
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xFB;
        SILENT_FRAME[2] = (byte) 0x90;
        SILENT_FRAME[3] = (byte) 0xC4;
    }

    private static MP3Recorder sInstance;

    private File mFile;
    private volatile boolean mRecording;
    private volatile int mVolume;
    private Thread mThread;

    private MP3Recorder() {
    }

    /**
     * One recorder for the app; asking for it with a new file ends any recording still running.
     */
    public static synchronized MP3Recorder getInstance(File file) {
        if (sInstance == null) {
            sInstance = new MP3Recorder();
        }
        sInstance.stop();
        sInstance.mFile = file;
        return sInstance;
    }

    public synchronized void start() throws IOException {
        if (mRecording) {
            return;
        }
        final FileOutputStream out = new FileOutputStream(mFile);
        mRecording = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long frames = 0;
                try {
                    while (mRecording) {
                        out.write(SILENT_FRAME);
                        frames++;
                        // No input signal: the level only breathes a little so the meter moves.
                        mVolume = 100 + (int) (frames * 37 % 400);
                        Thread.sleep(FRAME_MILLIS);
                    }
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    mVolume = 0;
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "mp3-recorder");
        mThread.start();
    }

    /**
     * Ends the recording and waits until the file is closed. Calling it again does nothing.
     */
    public synchronized void stop() {
        mRecording = false;
        if (mThread != null) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }

    /**
     * The current input level, 0 while not recording.
     */
    public int getVolume() {
        return mVolume;
    }
}
