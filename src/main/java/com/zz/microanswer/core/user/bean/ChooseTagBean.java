/*
 * Plain data holder for a tag-choice result. It carries the selected tag id strings, an int
 * isMulti flag and a list of HobbyTag entries. Each entry pairs a tag id and name with a click
 * flag.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class ChooseTagBean extends ResultBean<ChooseTagBean> {
    public ArrayList<String> selectedTagIds;
    /**
     * Kept as an int rather than a boolean, so callers compare it against numeric values.
     */
    public int isMulti;
    public ArrayList<HobbyTag> hobbyTags;

    public ArrayList<HobbyTag> getHobbyTags() {
        return hobbyTags;
    }

    public static class HobbyTag {
        public String tagId;
        public String tagName;
        /**
         * Local selection state, read and written only through isClick and setClick.
         */
        private boolean isClick;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        /**
         * Prints only tagId and tagName, so the click state does not appear in logs.
         */
        @Override
        public String toString() {
            return "HobbyTag{" +
                    "tagId='" + tagId + '\'' +
                    ", tagName='" + tagName + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ChooseTagBean{" +
                "selectedTagIds=" + selectedTagIds +
                ", isMulti=" + isMulti +
                ", hobbyTags=" + hobbyTags +
                '}';
    }
}
