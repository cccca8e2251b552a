/*
 * Holds one shared Gson, created lazily on the first getInstance call, for converting between JSON
 * text and objects.
 */
package com.zz.microanswer.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 的单例封装：json 与对象互转
 */
public class GsonUtils {

    private static GsonUtils instance;

    private Gson gson = new Gson();

    public static GsonUtils getInstance() {
        // Checked again inside the lock so two threads racing on first use still create a single
        // instance.
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 解析失败返回 null
     */
    public <T> T genarateBean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String generateJson(Object object) {
        return gson.toJson(object);
    }
}
