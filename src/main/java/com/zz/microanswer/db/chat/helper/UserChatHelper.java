/*
 * Keeps per-user chat media folders. initUserChatDir derives a directory from the ChatDBHelper
 * user directory and the uid's hash, then creates audio, image and ad subfolders beneath it. The
 * getters return null until that call has run.
 */
package com.zz.microanswer.db.chat.helper;

import java.io.File;

public class UserChatHelper {

    private static UserChatHelper instance;

    private String mChatFirendDir;

    private String mChatFirendAudioPath;

    private String mChatFirendImagePath;

    private String adPath;

    public static UserChatHelper getInstance() {
        if (instance == null) {
            synchronized (UserChatHelper.class) {
                if (instance == null) {
                    instance = new UserChatHelper();
                }
            }
        }
        return instance;
    }

    public void initUserChatDir(String uid) {
        // The hash is appended with no separator; uid "abc" hashes to 96354, giving getUserDir()
        // followed by "96354". A null uid throws.
        mChatFirendDir = ChatDBHelper.getInstance().getUserDir() + uid.hashCode();

        mChatFirendAudioPath = mChatFirendDir + "/audio/";
        createDirectory(mChatFirendAudioPath);

        mChatFirendImagePath = mChatFirendDir + "/image/";
        createDirectory(mChatFirendImagePath);

        adPath = mChatFirendDir + "/ad/";
        createDirectory(adPath);
    }

    private void createDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders, and its boolean result is ignored.
            dir.mkdirs();
        }
    }

    public String getmChatFirendDir() {
        return mChatFirendDir;
    }

    public String getmChatFirendAudioPath() {
        return mChatFirendAudioPath;
    }

    public String getmChatFirendImagePath() {
        return mChatFirendImagePath;
    }

    public String getAdPath() {
        return adPath;
    }
}
