/*
 * Form POST. Every call sends a body, even with no body parameters, so runTask never turns it into
 * a GET.
 */
package com.zz.microanswer.http.request;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * POST 表单请求：addBodyParam 的参数放在请求体中，addParam 的参数仍在 url 上
 */
public class PostStringRequest extends BaseRequest<PostStringRequest> {

    private FormBody.Builder bodyBuilder = new FormBody.Builder();

    public PostStringRequest addBodyParam(String key, String value) {
        bodyBuilder.add(key, value);
        return this;
    }

    @Override
    public RequestBody body() {
        // Each call builds a new FormBody from the pairs added so far.
        return bodyBuilder.build();
    }
}
