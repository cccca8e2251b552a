/*
 * Result payload for one question: its share fields (title, desc, url, shareLogo), privacy and
 * comment count, and three int status flags.
 */
package com.zz.microanswer.core.user.bean;

import com.zz.microanswer.http.bean.ResultBean;

public class MyQuestionBean extends ResultBean<MyQuestionBean> {
    public String title;
    public String desc;
    public String questionTitle;
    public String url;
    public String shareLogo;
    public int isPrivacy;
    public int commentCounts;
    public int isEvaluated;//该问题是否评价过
    public int isThank;//该问题是否已点赞过
    public int isCollect;//该问题是否已收藏过

}
