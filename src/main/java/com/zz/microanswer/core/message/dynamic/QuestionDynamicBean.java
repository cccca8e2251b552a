/*
 * Reply payload for the dynamic message list. Each MessageData points through TypeData to the
 * answer or question it concerns, and carries the question text in QuestionName. The fields are
 * public and are read directly by the list row.
 */
package com.zz.microanswer.core.message.dynamic;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class QuestionDynamicBean extends ResultBean<QuestionDynamicBean> {
    /**
     * Starts as an empty list, so size() can be called when nothing replaces it.
     */
    public ArrayList<MessageData> messages = new ArrayList<>();

    public static class MessageData{
        public String msgId;
        public TypeData typeData;
        public String timeStr;
        public String fromUserAvatar;
        public String fromUserName;
        public String from;
        public int type;
        public String content;
        public int status;
    }
    public static class TypeData{
        public String aid;
        public int type;
        /**
         * When type is not 2, targetId is the answer id; when type is 2, it is the question id.
         */
        public String targetId;   // 可能是回答id，如果type=2，这里就是qid
        public String commentId;
        public QuestionName questionName;
    }
    public static class QuestionName{
        public int contentType;
        public String content;
    }
}
