/*
 * Adds one url string to ResultBean, which is parameterised with this class's own type.
 */
package com.zz.microanswer.core.message.item.right;

import com.zz.microanswer.http.bean.ResultBean;

/**
 * micro/uploadImage, micro/uploadAudio 返回的上传文件地址
 */
public class UploadBean extends ResultBean<UploadBean> {

    public String url;
}
