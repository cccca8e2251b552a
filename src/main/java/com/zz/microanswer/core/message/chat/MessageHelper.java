package com.zz.microanswer.core.message.chat;

import android.os.Handler;
import android.os.Message;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Unpacks the chat socket's stream into frames. A frame is a 4-byte big-endian length that counts
 * itself, then that many bytes less four of UTF-8 JSON. A read may hold part of a frame or several
 * frames; the bytes are kept until a frame is whole, and each whole frame goes to the handler as
 * what = SocketClient.FLAGS_RECEIVE, obj = the JSON string.
 */
public class MessageHelper {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Handler handler;
    /**
     * Bytes read but not yet handed on: a header, or a header and part of its body.
     */
    private byte[] pending = new byte[0];

    public MessageHelper(Handler handler) {
        this.handler = handler;
    }

    /**
     * The buffer may be reused by the caller after this returns, so its bytes are copied.
     */
    public synchronized void startUnpack(ByteBuffer buffer) {
        byte[] data = new byte[pending.length + buffer.remaining()];
        System.arraycopy(pending, 0, data, 0, pending.length);
        buffer.get(data, pending.length, buffer.remaining());

        int pos = 0;
        while (data.length - pos >= 4) {
            int length = ByteBuffer.wrap(data, pos, 4).getInt();
            if (length < 4) {
                // 长度不对，丢弃已收到的数据
                pos = data.length;
                break;
            }
            if (data.length - pos < length) {
                break;
            }
            String json = new String(data, pos + 4, length - 4, UTF_8);
            pos += length;
            Message msg = handler.obtainMessage(SocketClient.FLAGS_RECEIVE, json);
            handler.sendMessage(msg);
        }
        pending = new byte[data.length - pos];
        System.arraycopy(data, pos, pending, 0, pending.length);
    }

    public static byte[] intToByteArray(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value};
    }
}
