package com.zz.microanswer.message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The second user of a chat test: a plain client of the chat socket speaking the app's protocol
 * (frames of a 4-byte big-endian length that counts itself, then UTF-8 JSON).
 */
class ChatPeer implements AutoCloseable {

    private final Socket socket;
    private final DataOutputStream out;
    private final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
    final String uid;
    final String sid;

    ChatPeer(int port, String uid, String sid) throws IOException {
        this.uid = uid;
        this.sid = sid;
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
        out = new DataOutputStream(socket.getOutputStream());
        Thread reader = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] payload = new byte[in.readInt() - 4];
                    in.readFully(payload);
                    frames.add(new JsonParser().parse(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            } catch (IOException e) {
                // closed
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    synchronized void send(JsonObject msg) throws IOException {
        msg.addProperty("uid", uid);
        msg.addProperty("sid", sid);
        byte[] payload = msg.toString().getBytes(StandardCharsets.UTF_8);
        out.writeInt(payload.length + 4);
        out.write(payload);
        out.flush();
    }

    /** The next frame of the type within 10 s, frames of other types skipped; null when none came. */
    JsonObject next(int type) throws InterruptedException {
        return next(type, 10000);
    }

    JsonObject next(int type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        JsonObject frame;
        while ((frame = frames.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
            if (frame.get("type").getAsInt() == type) {
                return frame;
            }
        }
        return null;
    }

    JsonObject login() throws IOException, InterruptedException {
        JsonObject login = new JsonObject();
        login.addProperty("type", 1);
        login.addProperty("os", "android");
        send(login);
        return next(5);
    }

    /** A text to the user, as the app sends it (type 3, contentType 1). */
    void text(String targetUserId, String content) throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 3);
        msg.addProperty("targetUserId", targetUserId);
        msg.addProperty("qid", "0");
        msg.addProperty("askUserId", "0");
        msg.addProperty("content", content);
        msg.addProperty("contentType", 1);
        msg.addProperty("messageId", uid + "_" + System.nanoTime());
        send(msg);
    }

    /** A picture (contentType 2) or voice (3) to the user, its uploaded URL under reContent as the app sends it. */
    void media(String targetUserId, int contentType, String url, String voiceSeconds) throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 3);
        msg.addProperty("targetUserId", targetUserId);
        msg.addProperty("qid", "0");
        msg.addProperty("askUserId", "0");
        msg.addProperty("reContent", url);
        msg.addProperty("contentType", contentType);
        msg.addProperty("voiceSeconds", voiceSeconds);
        msg.addProperty("messageId", uid + "_" + System.nanoTime());
        send(msg);
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
