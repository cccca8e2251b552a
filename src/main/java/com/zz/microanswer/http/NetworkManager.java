/*
 * Builds and sends HTTP requests on one shared OkHttp client. get, post and multiFileUpload hand
 * out request builders. runTask turns a request into an OkHttp call: common and request parameters
 * go in the query string, a body is added only when the request has one, and a NetworkCallback
 * carries the caller's callback, result class and download path. The no-argument runTask uses the
 * pair stored by setRequest and setCallback, so both must be set first; the pair stays in the
 * singleton until it is replaced.
 */
package com.zz.microanswer.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.http.callback.NetResultCallback;
import com.zz.microanswer.http.callback.NetworkCallback;
import com.zz.microanswer.http.request.BaseRequest;
import com.zz.microanswer.http.request.GetRequest;
import com.zz.microanswer.http.request.MultiFileRequest;
import com.zz.microanswer.http.request.PostStringRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求入口：创建请求，并用 OkHttp 异步执行，结果经 NetworkCallback 回到主线程。
 * 账号类请求（加密参数）由调用方交给 EncryptNetworkManager，取得 token 后再回到 runTask。
 */
public class NetworkManager {

    private static NetworkManager instance;

    private OkHttpClient client;

    private Handler handler;

    private BaseRequest<?> request;

    private NetResultCallback callback;

    /**
     * Created lazily on the first call; the second null check inside the lock keeps two threads
     * from both constructing an instance.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    private NetworkManager() {
        // The connect timeout and the read and write timeouts come from NetworkConfig, in
        // milliseconds, and apply to every call made through this client.
        client = new OkHttpClient.Builder()
                .connectTimeout(NetworkConfig.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetworkConfig.TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetworkConfig.TIME_OUT, TimeUnit.MILLISECONDS)
                .build();
        // Main-looper handler; MultiFileRequest posts upload progress through it to the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public GetRequest get() {
        return new GetRequest();
    }

    public PostStringRequest post() {
        return new PostStringRequest();
    }

    public MultiFileRequest multiFileUpload() {
        return new MultiFileRequest();
    }

    public Handler getHandler() {
        return handler;
    }

    public NetworkManager setRequest(BaseRequest<?> request) {
        this.request = request;
        return this;
    }

    public NetworkManager setCallback(NetResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 执行 setRequest 设置的请求，结果交给 setCallback 设置的回调
     */
    public void runTask() {
        // Copies the stored callback onto the request, replacing any callback the request already
        // had, before NetworkCallback reads it.
        request.callback(callback);
        runTask(request);
    }

    /**
     * 公共参数和请求参数拼在 url 上，请求标识作为 OkHttp 请求的 tag
     */
    public void runTask(BaseRequest<?> request) {
        Uri.Builder uriBuilder = Uri.parse(request.getUrl()).buildUpon();
        AppInfo.getInstance().addCommanParams(uriBuilder);
        // A key present in both the common parameters and the request parameters is appended
        // twice.
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
        }

        NetworkCallback networkCallback = new NetworkCallback();
        networkCallback.setServerCallback(request.getCallback());
        networkCallback.setResultBean(request.getResultClass());
        networkCallback.setFilePath(request.getFilePath());

        // The request tag becomes the OkHttp call tag; a request that was never tagged sends 0.
        Request.Builder builder = new Request.Builder().url(uriBuilder.build().toString()).tag(request.getTag());
        RequestBody body = request.body();
        // A null body leaves OkHttp's default GET; any body turns the call into a POST.
        if (body != null) {
            builder.post(body);
        }
        client.newCall(builder.build()).enqueue(networkCallback);
    }
}
