/*
 * Builds fixed folders under the external storage root, and each getter creates its folder on
 * demand before returning the path, so callers can write files straight into it.
 */
package com.zz.microanswer.constant;

import android.os.Environment;

import java.io.File;

public class FileConstant {

    /**
     * Read once at class load. Each sub-path extends this one and ends in a slash, so a file name
     * can be appended directly.
     */
    private static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + "/microAnswer";
    private static final String AUDIO_PATH = BASE_PATH + "/audio/";
    private static final String USER_IMAGE_PATH = BASE_PATH + "/userImage/";
    private static final String IMAGE_PATH=BASE_PATH+"/image/";

    public static String getAudioPath() {
        File file = new File(AUDIO_PATH);

        // mkdirs also creates missing parents such as the base folder. Its result is ignored, so
        // the path is returned even when creation fails.
        if (!file.exists()) {
            file.mkdirs();
        }
        return AUDIO_PATH;
    }

    public static String getUserImagePath() {
        File file = new File(USER_IMAGE_PATH);

        if (!file.exists()) {
            file.mkdirs();
        }
        return USER_IMAGE_PATH;
    }

    public static String getImagePath(){
        File file=new File(IMAGE_PATH);
        if (!file.exists()){
            file.mkdirs();
        }
        return IMAGE_PATH;
    }

}
