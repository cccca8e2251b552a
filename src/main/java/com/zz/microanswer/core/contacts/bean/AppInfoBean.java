/*
 * Holds a title, description, url and share logo as public string fields on a ResultBean subtype
 * that uses itself as its type parameter.
 */
package com.zz.microanswer.core.contacts.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class AppInfoBean extends ResultBean<AppInfoBean> {
    public String title;
    public String desc;
    public String url;
    public String shareLogo;

    @Override
    public String toString() {
        return "AppInfoBean{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
