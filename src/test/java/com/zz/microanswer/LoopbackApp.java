package com.zz.microanswer;

import com.zz.microanswer.common.MaApplication;
import com.zz.microanswer.http.NetworkConfig;

import java.io.IOException;
import java.net.BindException;

import stubserver.MaServer;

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
        NetworkConfig.COMMAN_NET_API = server.httpUrl();
        NetworkConfig.COMMON_CHAT_API = "127.0.0.1";
        super.onCreate();
    }
}
