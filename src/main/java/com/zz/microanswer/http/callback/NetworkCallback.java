/*
 * OkHttp callback that turns a finished call into a ResultBean and hands it, or a failure, to a
 * NetResultCallback on NetworkManager's handler. With filePath set, the body is streamed to that
 * file. Otherwise the text is unwrapped by doSomethingBeforJson and parsed into the class given by
 * setResultBean. The setters must run before the call completes, and each result is tagged with
 * the OkHttp request's tag. After a failure is delivered the callback is dropped, and after a
 * response resultBean and filePath are reset.
 */
package com.zz.microanswer.http.callback;

import com.zz.microanswer.http.NetworkManager;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.utils.GsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkCallback implements Callback {

    private NetResultCallback callback;

    private Class<? extends ResultBean> resultBean;

    private String filePath;

    @Override
    public void onFailure(final Call call, IOException e) {

        NetworkManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {

                if (callback != null) {
                    // The request tag must be an Integer, since this cast unboxes it.
                    callback.onFailure((int) call.request().tag());
                    callback = null;
                }
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        if (callback != null) {
            ResultBean result = new ResultBean();
            // A download with a non-success status only closes the body and is reported as a
            // failure.
            if (filePath != null && !response.isSuccessful()) {
                response.body().close();
                result = null;
            } else if (filePath != null) {
                try {
                    result.setmFile(createFile(response));
                } catch (IOException e) {
                    // A write error becomes a failure through the null result.
                    result = null;
                }
            } else {
                String jsonStr = doSomethingBeforJson(response.body().string());
                result = GsonUtils.getInstance().genarateBean(jsonStr, resultBean);
            }
            if (result != null) {

                final ResultBean finalResult = result;
                NetworkManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked on the handler thread, since onFailure clears the field.
                        if (callback != null) {
                            finalResult.setTag((int) call.request().tag());
                            callback.onResult(finalResult);
                        }
                    }
                });
            } else {
                // A null result, from a failed download or from a parse that yields null, goes
                // through the same handler-posted failure path.
                onFailure(call, null);
            }

            resultBean = null;
            filePath = null;
        }
    }

    /**
     * 去掉 _(json) 的包裹；data 不是对象时移除 data 字段
     */
    private String doSomethingBeforJson(String json) {
        // Example: _({"code":0,"data":[]}) loses its first two and last characters, giving
        // {"code":0,"data":[]}; data is not an object, so it is removed and {"code":0} is
        // returned. Text that fails to parse is returned unwrapped but otherwise unchanged.
        if (json.contains("_(") && json.startsWith("_(")) {
            json = json.substring(2, json.length() - 1);

            try {
                JSONObject object = new JSONObject(json);
                if (object.optJSONObject("data") == null) {
                    object.remove("data");
                    json = object.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public void setServerCallback(NetResultCallback serverCallback) {
        this.callback = serverCallback;
    }

    public void setResultBean(Class<? extends ResultBean> resultBean) {
        this.resultBean = resultBean;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private File createFile(Response response) throws IOException {
        File file = new File(filePath);
        // FileOutputStream truncates an existing file, so each download replaces its contents.
        if (!file.exists()) {
            file.createNewFile();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = response.body().byteStream();
            try {
                byte[] buff = new byte[1024];
                int index = 0;
                while ((index = inputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, index);
                }
                fileOutputStream.flush();
            } finally {
                // The nested finally closes the input stream even when closing the file throws.
                try {
                    fileOutputStream.close();
                } finally {
                    inputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Rethrown so onResponse turns it into a failure.
            throw e;
        }
        return file;
    }
}
