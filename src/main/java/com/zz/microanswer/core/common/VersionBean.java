/*
 * Holds the latest-version response as public fields with no logic; versionCode is numeric, while
 * version is the text form.
 */
package com.zz.microanswer.core.common;

import com.zz.microanswer.http.bean.ResultBean;

import java.util.List;

/**
 * version/index 返回的最新版本信息，MainActivity 据此提示升级
 */
public class VersionBean extends ResultBean<VersionBean> {

    public int versionCode;
    public String version;
    // 更新内容，每项一行
    public List<String> content;
    // 是否强制更新
    public boolean force;
    // 安装包下载地址
    public String link;
}
