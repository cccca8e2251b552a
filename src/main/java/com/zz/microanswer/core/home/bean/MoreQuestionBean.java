/*
 * Response bean for matched questions, each one an id plus text content; both classes override
 * toString to print their fields.
 */
package com.zz.microanswer.core.home.bean;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class MoreQuestionBean extends ResultBean<MoreQuestionBean> {

    public ArrayList<QuestionBean> matchQuestions=new ArrayList<>();

    @Override
    public String toString() {
        return "MoreQuestionBean{" +
                "questionBeen=" + matchQuestions +
                '}';
    }

    /**
     * One matched question, holding only its id and its text content.
     */
    public static class QuestionBean {
        public String qid;
        public String content;

        @Override
        public String toString() {
            return "QuestionBean{" +
                    "qid='" + qid + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
