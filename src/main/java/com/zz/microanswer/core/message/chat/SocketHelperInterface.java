/*
 * Close and error callbacks that SocketClient implements for its connection.
 */
package com.zz.microanswer.core.message.chat;

public interface SocketHelperInterface {

    void onSocketClose();

    void onSocketError(Exception e);

}
