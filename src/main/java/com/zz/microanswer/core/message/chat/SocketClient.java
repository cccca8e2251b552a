/*
 * Runs one TCP chat connection. connect() starts a thread running run(), which opens the socket,
 * starts SocketWriteThread to drain the shared outQueue, calls open(), and then feeds the bytes it
 * reads to MessageHelper until the stream ends. A main-looper Handler processes received text, a
 * recurring heartbeat, and forced reconnects. state holds the lifecycle: 3 closed (the initial
 * value), 1 connecting, 2 connected, and 4 after a failed close; connect and onSocketClose are
 * synchronized and use it to prevent double starts and double closes. Writes that fail are kept by
 * messageId and requeued when the next message arrives.
 */
package com.zz.microanswer.core.message.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.http.NetworkConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SocketClient implements Runnable, SocketHelperInterface {
    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * 0 and 1 also serve as handler message codes: 0 is the heartbeat tick and 1 is a received
     * message.
     */
    public static final int FLAGS_HEADER = 0;
    public static final int FLAGS_RECEIVE = 1;
    private static final int FLAGS_CHECK = 2;
    private static final int FLAGS_RECONNECT = 3;
    private int state = FLAGS_RECONNECT;
    private ThreadPoolExecutor mThreadPool;
    private Thread readThread, writeThread;
    private MessageHelper messageHelper;
    private String host;
    private int port;
    /**
     * Incremented on each write and reset on each received message, so it counts writes still
     * waiting for a reply.
     */
    private int sendHeartMsgCount = 0;  // 发送心跳消息发出的次数
    /**
     * Entries are removed in receiveMsg when the server acknowledges their messageId.
     */
    private HashMap<String, JSONObject> msgCache = new HashMap<>(); // 缓存 含有messageId 的消息
    /**
     * Created lazily by sendError and emptied when the next message is received.
     */
    private HashMap<String, JSONObject> sendErrorMsgs; // 消息发送失败的缓存
    private BlockingQueue<JSONObject> outQueue;
    /**
     * Bound to the main looper, so heartbeats, reconnects and receive handling run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAGS_RECONNECT:
                    // Forces a reconnect only after at least two writes got no reply; for example,
                    // a heartbeat and a chat message with no answer leave the count at 2.
                    if (sendHeartMsgCount > 1) {
                        onSocketClose();
                        connect();
                        sendHeartMsgCount = 0;
                    }
                    break;
                case 0:
                    // A heartbeat is sent only while logged in and connected, but the tick
                    // reschedules itself every 300000 ms (five minutes) regardless, so the loop
                    // survives disconnects.
                    if (ChatManager.getInstance().isLogin() && state == FLAGS_CHECK) {
                        try {
                            send(new JSONObject(MsgGenerater.heartMsg()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    sendEmptyMessageDelayed(0, 300000);

                    break;
                case FLAGS_RECEIVE:
                    // Any incoming message proves the link is alive.
                    sendHeartMsgCount = 0;
                    String m = (String) msg.obj;
                    ChatManager.getInstance().parseMsgType(m);
                    // 消息发送失败的再次发送
                    synchronized (SocketClient.this) {
                        if (sendErrorMsgs != null && sendErrorMsgs.size() > 0) {
                            for (String key : sendErrorMsgs.keySet()) {
                                outQueue.add(sendErrorMsgs.get(key));
                            }
                            sendErrorMsgs.clear();
                        }
                    }
                    System.out.println("=======receive: " + m);
                    try {
                        receiveMsg(new JSONObject(m));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public SocketClient(String host, int port, BlockingQueue<JSONObject> outQueue) {
        // Throws IllegalArgumentException for an empty host or a port of 0.
        if (TextUtils.isEmpty(host) || port == 0) {
            throw new IllegalArgumentException();
        }
        this.host = host;
        this.port = port;
        this.outQueue = outQueue;
        messageHelper = new MessageHelper(mHandler);
        // Single-thread pool with room for three waiting tasks; any further tasks are silently
        // dropped.
        mThreadPool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(3),
                new ThreadPoolExecutor.DiscardPolicy());
    }

    public abstract void open();

    public abstract void error(String msg);

    public abstract void close();

    public synchronized void connect() {
        // Ignored while connecting or connected; the closed state and state 4 both allow a new
        // attempt.
        if (state == FLAGS_CHECK || state == FLAGS_RECEIVE) {
            return;
        }
        state = FLAGS_RECEIVE;
        // writeThread first holds the connecting and reading thread; run() later replaces it with
        // the writer, so onSocketClose interrupts whichever thread is current.
        writeThread = new Thread(this);
        writeThread.start();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            // Removes any pending tick so only one heartbeat loop runs, with the first tick a
            // minute after connecting.
            mHandler.sendEmptyMessageDelayed(0, 1000 * 60);
        }
    }

    private void connectSocket() {
        try {
            if (socket == null) {
                socket = new Socket(Proxy.NO_PROXY);
            } else {
                if (socket.isClosed()) {
                    throw new IOException();
                }
            }
            if (!socket.isBound()) {
                socket.connect(new InetSocketAddress(NetworkConfig.COMMON_CHAT_API, port), ChatConfigs.SOCKET_TIMEOUT);
            }
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            state = FLAGS_CHECK;
            open();
        } catch (Exception e) {
            onSocketClose();
            error("connect exception: " + e.getMessage());
        }
    }

    @Override
    public void run() {
        try {
            if (socket == null) {
                socket = new Socket(Proxy.NO_PROXY);
            } else {
                // A closed socket left in the field raises IOException, which is handled like a
                // failed connect.
                if (socket.isClosed()) {
                    throw new IOException();
                }
            }
            if (!socket.isBound()) {
                // Fails with an exception if the server is not reached within
                // ChatConfigs.SOCKET_TIMEOUT.
                socket.connect(new InetSocketAddress(NetworkConfig.COMMON_CHAT_API, port), ChatConfigs.SOCKET_TIMEOUT);
            }
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            state = FLAGS_CHECK;
        } catch (Exception e) {
            onSocketClose();
            error("connect exception: " + e.getMessage());
            return;
        }
        // The writer starts before open(), so it picks up the login message that open() queues.
        writeThread = new Thread(new SocketWriteThread());
        writeThread.start();
        open();
        int readBytes;
        // Each read may hold part of a frame or several frames; only the bytes actually read are
        // wrapped and passed on.
        byte[] buff = new byte[16 * 1024];
        try {
            // Blocks until data arrives, the server ends the stream (-1), or the socket is closed,
            // which throws.
            while ((readBytes = inputStream.read(buff)) != -1) {
                messageHelper.startUnpack(ByteBuffer.wrap(buff, 0, readBytes));
            }
            // 服务器关闭了连接
            onSocketClose();
        } catch (IOException e) {
            e.printStackTrace();
            onSocketClose();
            error("read exception: " + e.getMessage());
        }
        assert socket.isClosed();
    }

    public void send(JSONObject msg) {
        // Created lazily in case the constructor received a null queue.
        if (outQueue == null) {
            outQueue = new LinkedBlockingQueue<>();
        }
        outQueue.add(msg);
    }

    @Override
    public synchronized void onSocketClose() {
        // Already closed, so close() fires at most once per connection.
        if (state == FLAGS_RECONNECT) {
            return;
        }
        if (writeThread != null) {
            // The interrupt wakes a writer that is blocked in take().
            writeThread.interrupt();
            writeThread = null;
        }
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
            // The closed state and the close() callback are reached only if closing succeeds; on
            // IOException, onSocketError sets state 4 instead.
            state = FLAGS_RECONNECT;
            close();
        } catch (IOException e) {
            e.printStackTrace();
            onSocketError(e);
        }
    }

    @Override
    public synchronized void onSocketError(Exception e) {
        error(e.getMessage());
        // 4 matches none of the named flags, but connect() still accepts it for a new attempt.
        state = 4;
    }

    public int getState() {
        return state;
    }

    private class SocketWriteThread implements Runnable {
        @Override
        public void run() {
            while (!Thread.interrupted()) {
                JSONObject object = null;
                // The writer stops if the streams or the queue are missing.
                if (null == inputStream || null == outputStream || outQueue == null) {
                    break;
                }
                try {
                    object = outQueue.take();
                    // The link may have closed while take() was blocked, so the message is put
                    // back for the next connection instead of being written.
                    if (state != FLAGS_RECONNECT) {
                        checkByHeartMsg();
                        // Each frame is a length prefix and then the JSON bytes; the prefix is the
                        // byte count plus 4, so a 20-byte message is sent with the value 24.
                        outputStream.write(MessageHelper.intToByteArray(object.toString().getBytes().length + 4));
                        outputStream.write(object.toString().getBytes());
                        outputStream.flush();
                    } else {
                        // 连接已断开，放回队列后结束写线程
                        outQueue.put(object);
                        break;
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    // onSocketClose interrupts this thread, so the loop exits at its next check
                    // after the failed message is cached.
                    onSocketClose();
                    error("send interrupted exception: " + e1.getMessage());
                    if (object != null) {
                        try {
                            sendError(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    /**
     * 每次发送消息后会向心跳监听发送消息
     */
    private void checkByHeartMsg() {
        // While connected, the count stops at 2, which is enough for the reconnect check (greater
        // than 1); it always increments when not connected.
        if (sendHeartMsgCount < 2 || state != FLAGS_CHECK) {
            sendHeartMsgCount++;
        }
    }

    /**
     * 发送失败的消息 装入缓存 之后再次发送
     * @param object
     */
    private synchronized void sendError(JSONObject object) throws JSONException {
        if (sendErrorMsgs == null) {
            sendErrorMsgs = new HashMap<>();
        }

        // Only these three types are kept, and the question type only if it carries a messageId;
        // they are keyed by messageId, so a later failure with the same id replaces the earlier
        // one.
        if (object.optInt("type") == ChatConfigs.MSG_TYPE_CHAT_USER_MSG
                || (object.optInt("type") == ChatConfigs.MSG_TYPE_SEND_QUESTION && object.toString().contains("messageId"))
                || object.optInt("type") == ChatConfigs.MSG_TYPE_INTO_CHAT_BY_QUESTION) {
            sendErrorMsgs.put(object.optString("messageId"), object);
        }

    }

    /**
     * 更新缓存中已存在的带有messageId 字段的消息
     * @param object
     */
    private synchronized void sendNormal(JSONObject object) {
        if (object.optInt("type") == ChatConfigs.MSG_TYPE_CHAT_USER_MSG
                || (object.optInt("type") == ChatConfigs.MSG_TYPE_SEND_QUESTION && object.toString().contains("messageId"))
                || object.optInt("type") == ChatConfigs.MSG_TYPE_INTO_CHAT_BY_QUESTION) {
            // Only entries already in the cache are updated; new ids are not added.
            if (msgCache.containsKey(object.optString("messageId"))) {
                msgCache.put(object.optString("messageId"), object);
            }
        }
    }

    private void receiveMsg(JSONObject object) {
        // 收到服务器发来的成功的信息type=5 则移除已发送消息的缓存
        if (object.optInt("type") == ChatConfigs.MSG_TYPE_CHAT_RECEIVE_MSG_FROM_SERVER) {
            switch (object.optInt("messageType")) {
                case ChatConfigs.MSG_TYPE_CHAT_USER_MSG:
                case ChatConfigs.MSG_TYPE_SEND_QUESTION:
                case ChatConfigs.MSG_TYPE_INTO_CHAT_BY_QUESTION:
                    // The acknowledgement's messageType picks which kinds of message may be
                    // removed from msgCache.
                    msgCache.remove(object.optString("messageId"));
                    break;
            }
        }
    }


}
