/*
 * Result payload carrying a single commentItem string.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class CommentBean extends ResultBean<CommentBean> {
    public String commentItem;
}
