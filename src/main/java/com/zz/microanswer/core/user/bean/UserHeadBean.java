/*
 * Result payload holding a url string and an ext string.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class UserHeadBean extends ResultBean<UserHeadBean> {
    public String url;
    public String ext;
}
