package com.zz.microanswer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.core.common.ChatFaceManager;
import com.zz.microanswer.http.NetworkConfig;

import java.io.IOException;
import java.net.BindException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.MaServer;
import stubserver.UserEndpoints;

/**
 * The app as the tests and the start run it (robolectric.properties): one replacement server on
 * loopback for the JVM, and the app's addresses pointed at it before MaApplication's own start-up.
 */
public class LoopbackApp extends MaApplication {

    public static MaServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                try {
                    server = MaServer.start(MaServer.APP_CHAT_PORT);
                } catch (BindException e) {
                    // another run on this machine holds the app's chat port: no chat for this one
                    System.err.println("chat port " + MaServer.APP_CHAT_PORT + " in use");
                    server = MaServer.start();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // a new app starts without what earlier apps of this JVM left in static fields: ButterKnife's click
        // guard off (a test ended after a tap, before its re-enabling post ran) and face pages held by
        // another screen's pager, and the event bus with the screens earlier tests left subscribed (a stale chat
        // screen would answer a merchant picked now, sending under the same millisecond's message id)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ChatFaceManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        NetworkConfig.COMMAN_NET_API = server.httpUrl();
        NetworkConfig.COMMON_CHAT_API = "127.0.0.1";
        NetworkConfig.COMMON_CODE_API = UserEndpoints.captchaUrl(server);
        super.onCreate();
    }

    private final Map<String, Service> services = new HashMap<>();

    @Override
    public ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        service(intent).onStartCommand(intent, 0, 0);
        return name;
    }

    @Override
    public boolean bindService(final Intent intent, final ServiceConnection connection, int flags) {
        final Service service = service(intent);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connection.onServiceConnected(intent.getComponent(), service.onBind(intent));
            }
        });
        return true;
    }

    private Service service(Intent intent) {
        String name = intent.getComponent().getClassName();
        if (!services.containsKey(name)) {
            try {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return services.get(name);
    }
}
