/*
 * Builds a multipart form POST from file parts and text fields, in the order they are added.
 * body() assembles the form. When an upload listener is set, the form is wrapped so that each
 * chunk OkHttp writes is counted, and the running total is posted with the full length to
 * NetworkManager's main-thread handler.
 */
package com.zz.microanswer.http.request;

import com.zz.microanswer.http.NetworkManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * multipart 文件上传请求，可通过 uploadCallback 在主线程获得上传进度
 */
public class MultiFileRequest extends BaseRequest<MultiFileRequest> {

    private MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    private OnUploadListener uploadListener;

    public MultiFileRequest addFile(String key, File file) {
        return addFile(key, file.getName(), file);
    }

    public MultiFileRequest addFile(String key, String name, File file) {
        // Every file is sent as application/octet-stream, whatever its real type.
        bodyBuilder.addFormDataPart(key, name, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public MultiFileRequest addBodyParams(String key, String value) {
        bodyBuilder.addFormDataPart(key, value);
        return this;
    }

    public MultiFileRequest uploadCallback(OnUploadListener listener) {
        uploadListener = listener;
        return this;
    }

    @Override
    public RequestBody body() {
        // Built anew on each call from the parts added so far.
        final MultipartBody body = bodyBuilder.build();
        if (uploadListener == null) {
            return body;
        }
        final OnUploadListener listener = uploadListener;
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Read once before writing, so every progress report carries the same total.
                final long total = contentLength();
                BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Bytes are counted only after they are passed on. For example, chunks of
                        // 8192, 8192 and 3616 bytes of a 20000-byte body report 8192, 16384 and
                        // 20000.
                        super.write(source, byteCount);
                        written += byteCount;
                        // Copied into a final local because written keeps changing before the
                        // posted task runs.
                        final long current = written;
                        NetworkManager.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.progress(current, total);
                            }
                        });
                    }
                });
                body.writeTo(progressSink);
                // progressSink has its own buffer; without this flush its last bytes would never
                // reach sink.
                progressSink.flush();
            }
        };
    }

    public interface OnUploadListener {
        void progress(long written, long total);
    }
}
