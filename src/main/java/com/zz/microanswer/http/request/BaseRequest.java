/*
 * Holds what NetworkManager.runTask reads from every request: address, tag, query parameters,
 * result callback, result bean class and download path. Subclasses pass themselves as T, so each
 * setter returns the subclass type and subclass-only setters can follow in the same chain. body()
 * is the one part each subclass decides.
 */
package com.zz.microanswer.http.request;

import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.callback.NetResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 请求的公共部分：地址、标识、查询参数、回调和结果类型。构建方法返回子类本身，可以任意顺序链式调用。
 */
public abstract class BaseRequest<T extends BaseRequest<T>> {

    private String url;

    private int tag;

    /**
     * LinkedHashMap keeps the query string in insertion order; adding an existing key replaces its
     * value in place.
     */
    private Map<String, String> params = new LinkedHashMap<>();

    private NetResultCallback callback;

    private Class<? extends ResultBean> resultClass;

    protected String filePath;

    /**
     * The cast holds because each subclass declares itself as T, as in GetRequest extends
     * BaseRequest<GetRequest>.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(int tag) {
        this.tag = tag;
        return self();
    }

    /**
     * 查询参数，拼在 url 后面
     */
    public T addParam(String key, String value) {
        params.put(key, value);
        return self();
    }

    public T callback(NetResultCallback callback) {
        this.callback = callback;
        return self();
    }

    public T addResultClass(Class<? extends ResultBean> resultClass) {
        this.resultClass = resultClass;
        return self();
    }

    public String getUrl() {
        return url;
    }

    public int getTag() {
        return tag;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public NetResultCallback getCallback() {
        return callback;
    }

    public Class<? extends ResultBean> getResultClass() {
        return resultClass;
    }

    /**
     * 下载文件的保存路径，不是下载请求时为 null
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 请求体，null 表示 GET 请求
     */
    public abstract RequestBody body();
}
