/*
 * Carries one question id in an event that QuestionListFragment subscribes to.
 */
package com.zz.microanswer.core.message.questionList;

public class QidBean {
    public String qid;

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
