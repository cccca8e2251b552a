// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonObject;

/** Handles one chat frame type, registered in MaServer.chatHandlers under the frame's "type". */
public interface ChatHandler {
    void handle(ChatConnection conn, JsonObject msg) throws Exception;
}
