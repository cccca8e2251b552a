package com.zz.microanswer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zz.microanswer.common.MaApplication;

import java.util.Set;

/**
 * Reads and writes the app's one SharedPreferences file through the application context.
 */
public class SPUtils {

    private static final String SP_NAME = "micro_answer_sp";

    private static SharedPreferences getSp() {
        return MaApplication.getGloablContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getShareData(String key) {
        return getSp().getString(key, "");
    }

    public static void putShareData(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static boolean getBooleanShareData(String key) {
        return getSp().getBoolean(key, false);
    }

    public static boolean getBooleanShareData(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBooleanShareData(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static int getIntShareData(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putIntShareData(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    /**
     * Null when nothing is stored. The returned set must not be changed; callers copy it.
     */
    public static Set<String> getSetShareData(String key) {
        return getSp().getStringSet(key, null);
    }

    /**
     * A null set removes the key.
     */
    public static void putSetShareData(String key, Set<String> value) {
        getSp().edit().putStringSet(key, value).apply();
    }
}
