/*
 * Response bean for the nearby-questions list, reusing the user-list item type; the list field
 * starts as an empty list.
 */
package com.zz.microanswer.core.home.bean;

import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.http.bean.ResultBean;

import java.util.ArrayList;

/**
 * 周边问题列表
 */

public class AroundAnswerBean extends ResultBean<AroundAnswerBean> {
    public ArrayList<UserListBean.UserList> nearByQuestions=new ArrayList<>();
}
