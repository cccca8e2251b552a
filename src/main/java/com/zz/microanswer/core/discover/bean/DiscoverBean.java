/*
 * Response model for the discover request, using ResultBean with this class as its type argument.
 * It carries a list of recommended question items and a list of nearby user entries, both
 * initialised empty on construction. Each item holds id, tags, answer count, time, address and a
 * title object with a numeric content type, content, cover image and voice seconds.
 */
package com.zz.microanswer.core.discover.bean;

import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class DiscoverBean extends ResultBean<DiscoverBean> {

    public ArrayList<DiscoverItem> recommendQuestions = new ArrayList<>();
    public ArrayList<UserListBean.UserList> nearByQuestions = new ArrayList<>();

    public static class DiscoverItem {
        public String qid;
        public String tags;
        public String answerCounts;
        public DiscoverTitle title;
        public String addTime;
        public String address;

        /**
         * The text leaves out addTime and address.
         */
        @Override public String toString() {
            return "DiscoverItem{" +
                    "qid='" + qid + '\'' +
                    ", tags=" + tags +
                    ", answerCounts='" + answerCounts + '\'' +
                    ", title=" + title +
                    '}';
        }
    }

    public static class DiscoverTitle{
        public int contentType;
        public String content;
        public String coverImg;
        public String voiceSeconds;

        /**
         * The text leaves out voiceSeconds.
         */
        @Override public String toString() {
            return "DiscoverTitle{" +
                    "contentType=" + contentType +
                    ", content='" + content + '\'' +
                    ", coverImg='" + coverImg + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        // Only recommendQuestions is printed; nearByQuestions is not.
        return "DiscoverBean{" +
                "recommendQuestions=" + recommendQuestions +
                '}';
    }
}
