/*
 * Wraps one ApplyInfo, which is null until assigned and holds an application count kept as a
 * string and an avatar. ApplyInfo implements Serializable, but the outer class does not.
 */
package com.zz.microanswer.core.contacts.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.io.Serializable;

public class ApplyNumBean extends ResultBean<ApplyNumBean> {

    public ApplyInfo applyInfo;

    public static class ApplyInfo implements Serializable{
        public String applyCounts;
        public String avatar;

        @Override
        public String toString() {
            return "ApplyInfo{" +
                    "applyCounts='" + applyCounts + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
