/*
 * Response type for the question list request; questionDetail holds the questions returned.
 */
package com.zz.microanswer.core.message.questionList;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

public class QuestionItemBean extends ResultBean<QuestionItemBean> {
    public ArrayList<QuestionListBean> questionDetail;
}
