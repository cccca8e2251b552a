/*
 * Result payload whose only field is the int hasNew.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class MsgNoticeBean extends ResultBean<MsgNoticeBean> {
    public int hasNew;
}
