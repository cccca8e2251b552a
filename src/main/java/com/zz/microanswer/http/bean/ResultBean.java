package com.zz.microanswer.http.bean;

import java.io.File;

/**
 * Reply envelope {"result":0,"message":"","data":{...}}: result 0 = ok, data holds the fields of the bean class T.
 */
public class ResultBean<T> {

    private int result;

    private String message;

    private T data;

    // 请求标识，由 NetworkCallback 在回调前设置
    private transient int tag;

    // 下载请求写入的文件
    private transient File mFile;

    public ResultBean() {
    }

    public int getResultCode() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public File getmFile() {
        return mFile;
    }

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }
}
