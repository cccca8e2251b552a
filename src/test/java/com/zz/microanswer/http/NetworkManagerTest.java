/*
 * Drives NetworkManager and EncryptNetworkManager end to end against the loopback server held by
 * LoopbackApp. Each test builds a request with the fluent builder, starts it, and waits in
 * Recorder.await, which pumps the main looper until onResult or onFailure fires. Tests that need
 * to see what reached the server put a handler into LoopbackApp.server.endpoints under a key
 * joining the _c and _a values, such as test/login, and copy request fields into a local map for
 * the assertions.
 */
package com.zz.microanswer.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.zz.microanswer.LoopbackApp;
import com.zz.microanswer.core.common.VersionBean;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.http.request.GetRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okio.Okio;

public class NetworkManagerTest extends HttpTestBase {

    @Test
    public void replyComesBackParsedOnMainThread() throws Exception {
        Recorder recorder = new Recorder();
        // Here the built request goes straight to runTask(request); VersionBean is the class the
        // reply data is parsed into, which the cast below relies on.
        NetworkManager.getInstance().runTask(NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API).tag(NetworkConfig.TAG_GET_CHECK_VERSION)
                .addParam("_c", "version").addParam("_a", "index").addParam("type", "adr")
                .callback(recorder).addResultClass(VersionBean.class));

        ResultBean result = recorder.await();
        // onMainThread is set inside onResult, so this checks that the result callback ran on the
        // main looper.
        assertTrue(recorder.onMainThread);
        assertEquals(0, result.getResultCode());
        assertEquals(NetworkConfig.TAG_GET_CHECK_VERSION, result.getTag());
        VersionBean bean = (VersionBean) result.getData();
        // The expected values are the ones the loopback server put into its version reply;
        // versionCode is boxed so assertEquals compares two objects.
        assertEquals(LoopbackApp.server.version.get("versionCode"), Integer.valueOf(bean.versionCode));
        assertEquals(LoopbackApp.server.version.get("content"), bean.content);
    }

    @Test
    public void encryptedLoginParamsArriveDecoded() throws Exception {
        final Map<String, String> seen = new HashMap<>();
        // The handler keeps both the raw phone value as it arrived and the decoded phone and
        // password; returning null still lets the request end with result code 0, as asserted
        // below.
        LoopbackApp.server.endpoints.put("test/login", req -> {
            seen.put("wire", req.param("phone"));
            seen.put("phone", req.decoded("phone"));
            seen.put("password", req.decoded("password"));
            return null;
        });
        Recorder recorder = new Recorder();
        GetRequest request = NetworkManager.getInstance().get()
                .url(NetworkConfig.COMMAN_NET_API).tag(NetworkConfig.TAG_LOGIN_BY_PASSWORD)
                .addParam("_c", "test").addParam("_a", "login")
                .addParam("phone", "13800000000").addParam("password", "秘密pw1")
                .callback(recorder).addResultClass(ResultBean.class);
        // Sent through EncryptNetworkManager instead of NetworkManager, so the params are
        // encrypted on the way out; setRequest must come before runEncryptTask.
        EncryptNetworkManager.getInstance().setRequest(request).runEncryptTask();

        assertEquals(0, recorder.await().getResultCode());
        assertEquals(NetworkConfig.TAG_LOGIN_BY_PASSWORD, recorder.result.getTag());
        assertEquals("13800000000", seen.get("phone"));
        assertEquals("秘密pw1", seen.get("password"));
        // The raw value must differ from the plain number, which shows the phone was not sent in
        // clear even though the server decodes it back.
        assertNotEquals("13800000000", seen.get("wire"));
    }

    @Test
    public void downloadLandsInItsFile() throws Exception {
        byte[] audio = "ID3 audio bytes".getBytes(StandardCharsets.UTF_8);
        // storeFile returns a loopback URL that serves exactly these bytes.
        String url = LoopbackApp.server.storeFile(audio, "voice.mp3");
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.mp3");
        Recorder recorder = new Recorder();
        // file(...) makes the GET write the body to this path, and the result is expected to hand
        // back the same File through getmFile.
        GetRequest request = NetworkManager.getInstance().get().url(url).file(target.getPath())
                .addResultClass(ResultBean.class).tag(NetworkConfig.TAG_DOWNLOAD_AUDIO);
        // Uses the setRequest, setCallback, runTask form, so the callback is attached on the
        // manager instead of on the builder.
        NetworkManager.getInstance().setRequest(request).setCallback(recorder).runTask();

        ResultBean result = recorder.await();
        assertEquals(0, result.getResultCode());
        assertEquals(target, result.getmFile());
        assertArrayEquals(audio, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void uploadReachesServerWithProgressOnMainThread() throws Exception {
        final Map<String, String> seen = new HashMap<>();
        LoopbackApp.server.endpoints.put("test/upload", req -> {
            // files maps the multipart field name to a URL where the server keeps the uploaded
            // data, read back below to compare bytes.
            seen.put("url", req.files.get("uploadImage"));
            seen.put("messageId", req.param("messageId"));
            return null;
        });
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "up.jpg");
        byte[] bytes = new byte[50000];
        new Random(1).nextBytes(bytes);
        Files.write(image.toPath(), bytes);
        // Slots 0 and 1 keep the last written and total pair; slot 2 counts progress calls made
        // off the main looper and so must stay 0.
        final long[] progress = new long[3];
        Recorder recorder = new Recorder();
        NetworkManager.getInstance().runTask(NetworkManager.getInstance().multiFileUpload()
                .url(NetworkConfig.COMMAN_NET_API).tag(NetworkConfig.TAG_UPLOAD_IMAGE)
                .addParam("_c", "test").addParam("_a", "upload").addFile("uploadImage", image)
                .addBodyParams("messageId", "0").callback(recorder).addResultClass(ResultBean.class)
                .uploadCallback((written, total) -> {
                    progress[0] = written;
                    progress[1] = total;
                    progress[2] += Looper.myLooper() == Looper.getMainLooper() ? 0 : 1;
                }));

        assertEquals(0, recorder.await().getResultCode());
        assertEquals("0", seen.get("messageId"));
        try (InputStream in = new URL(seen.get("url")).openStream()) {
            assertArrayEquals(bytes, Okio.buffer(Okio.source(in)).readByteArray());
        }
        // total covers the whole request body, so it must exceed the 50000 image bytes, and the
        // last report must have written equal to total.
        assertTrue(progress[1] > bytes.length);
        assertEquals(progress[1], progress[0]);
        assertEquals(0, progress[2]);
    }
}
