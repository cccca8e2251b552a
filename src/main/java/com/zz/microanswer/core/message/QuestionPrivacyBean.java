/*
 * Response bean for getPrivacy, holding the question and the answer privacy flags.
 */
package com.zz.microanswer.core.message;

import com.zz.microanswer.http.bean.ResultBean;

public class QuestionPrivacyBean extends ResultBean<QuestionPrivacyBean>{
    public int isQPrivacy; //问题隐私状态
    public int isAPrivacy; //回答隐私状态
}
