/*
 * Keeps a chat socket running inside a foreground Android service. onCreate connects at once if
 * the stored preference says the socket was open and the network is up, and onStartCommand handles
 * the start, close and reconnect actions. Each start() closes any earlier SocketClient and builds
 * a new one, passing it the same outQueue, so messages still queued are handed to the next
 * connection. When a live connection closes while the network is up, an alarm re-delivers
 * ACTION_RECONNECT ten seconds later, and cancelReconnect removes that alarm. Bound callers reach
 * the service through ChatBinder and queue JSON text with sendMsg.
 */
package com.zz.microanswer.core.message.chat;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zz.microanswer.core.common.UserInfoManager;
import com.zz.microanswer.core.message.chat.msg.MsgGenerater;
import com.zz.microanswer.http.NetworkConfig;
import com.zz.microanswer.utils.NetUtils;
import com.zz.microanswer.utils.SPUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class MaChatService extends Service {

    /**
     * Preference key that decides whether onCreate reconnects; open() sets it to true and
     * ACTION_CLOSE sets it to false.
     */
    public static final String SP_CONNECT_SOCKET = "socket_connect";
    public static final String ACTION_START = "action_start";
    public static final String ACTION_CLOSE = "action_close";
    public static final String ACTION_RECONNECT = "action_reconnect";

    private static final int SERVER_PORT = 8384;
    private int notificationId = 1201;
    private SocketClient socketClient;
    /**
     * One queue shared by every SocketClient this service creates; the client's writer thread
     * takes messages from it.
     */
    public BlockingQueue<JSONObject> outQueue;// 待发送消息的队列
    /**
     * Set in open() and cleared before every deliberate close, so the close() callback schedules a
     * reconnect only when the connection dropped on its own.
     */
    private boolean isConnected = false;// 是否连接标志
    private NetReceiver netReceiver; // push service 的网络状态监视器
    /**
     * Set when onCreate already started a connection, so a later ACTION_START does not open a
     * second one; ACTION_CLOSE clears it.
     */
    private boolean isStartOnCreate = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new ChatBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UserInfoManager.getInstance().initUserInfo();

        outQueue = new LinkedBlockingQueue<>();
        // Auto-connect needs all three: the saved flag, no client yet, and a working network.
        if (SPUtils.getBooleanShareData(SP_CONNECT_SOCKET) && socketClient == null && NetUtils.checkNetWork(MaChatService.this)) {
            isStartOnCreate = true;
            start();
        }
        // 注册网络关闭/开启的监听广播
        registNetReceiver();
        // 提升为前台service
        startForeground(notificationId, new Notification());
        // 启动InnerService
        Intent intent = new Intent(this, InnerService.class);
        startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            // Each action is handled independently; any other action string falls through and does
            // nothing.
            switch (action) {
                case ACTION_START:
                    // Starts only for a logged-in user, and only when no connection is live and
                    // onCreate has not already started one.
                    if (UserInfoManager.getInstance().isLogin() && !isConnected && !isStartOnCreate) {
                        start();
                    }
                    break;
                case ACTION_CLOSE:
                    if (socketClient != null) {
                        // The preference is cleared so a recreated service won't auto-connect, and
                        // isConnected is cleared before closing so close() schedules no reconnect.
                        SPUtils.putBooleanShareData(SP_CONNECT_SOCKET, false);
                        isConnected = false;
                        socketClient.onSocketClose();

                        isStartOnCreate = false;
                        cancelReconnect();
                    }
                    break;
                case ACTION_RECONNECT:
                    // Reconnect always rebuilds the client, without the login or connection checks
                    // that ACTION_START applies.
                    start();
                    break;
            }

        }
        // START_STICKY lets the system recreate the service and may then deliver a null intent,
        // which is why the intent is checked for null above.
        return START_STICKY;
    }

    private void start() {
        if (socketClient != null) {
            // isConnected is cleared before closing so the old client's close() callback does not
            // schedule a reconnect alarm.
            isConnected = false;
            socketClient.onSocketClose();
        }
        cancelReconnect();
        socketClient = new SocketClient(NetworkConfig.COMMON_CHAT_API, SERVER_PORT, outQueue) {
            @Override
            public void open() {
                // Runs on the socket thread once the streams are open.
                SPUtils.putBooleanShareData(SP_CONNECT_SOCKET, true);
                if (UserInfoManager.getInstance().isLogin()) {
                    try {
                        if (outQueue == null) {
                            outQueue = new LinkedBlockingQueue<>();
                        }
                        // The login message is appended to outQueue, so any messages already
                        // waiting are written before it.
                        outQueue.add(new JSONObject(MsgGenerater.loginMsg()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                isConnected = true;
            }

            @Override
            public void error(String msg) {
            }

            @Override
            public void close() {
                // Only a connection that was live and dropped, with the network still up,
                // schedules a reconnect.
                if (isConnected) {
                    if(NetUtils.checkNetWork(MaChatService.this)) {
                        tryToReconnect();
                    }
                }
            }
        };
        socketClient.connect();
    }

    /**
     * 注册网络监听器
     */
    private void registNetReceiver() {
        netReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        // Three actions are registered, but onReceive reacts only to connectivity changes.
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    /**
     * 注销网络监听器
     */
    private void unregistNetReceiver() {
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
    }

    /**
     * 重连
     */
    private void tryToReconnect() {
        Intent intent = new Intent(MaChatService.this, MaChatService.class);
        intent.setAction(ACTION_RECONNECT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);
        // Same target, action and request code 0 as in cancelReconnect, so both build a matching
        // PendingIntent and cancel removes this alarm; setting it again replaces the earlier
        // alarm.
        PendingIntent pIntent = PendingIntent.getService(this, 0, intent, 0);
        // Ten seconds from now, on the wall clock; RTC_WAKEUP wakes the device when it fires.
        long triggerAtTime = System.currentTimeMillis() + 1000 * 10;
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pIntent);
    }

    private void cancelReconnect() {
        Intent intent = new Intent(MaChatService.this, MaChatService.class);
        intent.setAction(ACTION_RECONNECT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);
        PendingIntent pIntent = PendingIntent.getService(this, 0, intent, 0);
        alarmManager.cancel(pIntent);
    }

    /**
     * 监听网络状态广播
     */
    private class NetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    if (socketClient != null) {
                        if (NetUtils.checkNetWork(context)) {
                            // When the network returns after a drop, isConnected is still true, so
                            // the same client reconnects; connect() ignores the call if it is
                            // already connecting or connected.
                            if (isConnected) {
                                socketClient.connect();
                            }
                        } else {
                            // isConnected stays true here, but close() finds no network and
                            // schedules nothing; the branch above reconnects when the network
                            // comes back.
                            socketClient.onSocketClose();
                            cancelReconnect();
                        }
                    }
                    break;
            }
        }
    }

    public void sendMsg(String msg) throws JSONException {
        // State 2 is the client's connected state; any other state restarts the connection when
        // the network is available.
        if (socketClient != null && socketClient.getState() != 2) {
            if (NetUtils.checkNetWork(this)) {
                start();
                cancelReconnect();
            }
        }
        if (outQueue == null) {
            outQueue = new LinkedBlockingQueue<>();
        }
        // The message is queued even while offline and waits for a writer thread; invalid JSON
        // text throws JSONException before anything is queued.
        outQueue.add(new JSONObject(msg));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregistNetReceiver();
        if (socketClient != null) {
            // Cleared first so the close() callback schedules no reconnect after the service is
            // gone.
            isConnected = false;
            socketClient.onSocketClose();
        }
        cancelReconnect();
    }

    // bound service binder
    public class ChatBinder extends Binder {

        public MaChatService getService() {
            return MaChatService.this;
        }
    }

    public static class InnerService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            // 让InnerService的通知栏与MaChatService一致，这样只会显示一个
            startForeground(1201, new Notification());
            // 结束自己
            stopSelf();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // NOT_STICKY keeps the system from recreating this helper after it stops itself.
            return Service.START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }
    }
}
