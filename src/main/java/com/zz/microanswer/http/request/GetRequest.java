/*
 * GET request that becomes a download once file sets the target path, which NetworkCallback
 * receives through getFilePath.
 */
package com.zz.microanswer.http.request;

import okhttp3.RequestBody;

/**
 * GET 请求；设置 file 后为下载请求，返回内容写入该文件
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest file(String path) {
        filePath = path;
        return this;
    }

    @Override
    public RequestBody body() {
        return null;
    }
}
