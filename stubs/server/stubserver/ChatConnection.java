// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One chat socket. Frames both ways: a 4-byte big-endian length that counts itself, then UTF-8 JSON.
 * Each frame read goes to the server's handler for its "type".
 */
public class ChatConnection implements Runnable {

    private final MaServer server;
    private final Socket socket;
    private final DataOutputStream out;
    /** Set by the login handler once the socket belongs to a user. */
    public String uid;

    ChatConnection(MaServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    @Override
    public void run() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] payload = new byte[in.readInt() - 4];
                in.readFully(payload);
                String json = new String(payload, StandardCharsets.UTF_8);
                server.dispatchChat(this, new JsonParser().parse(json).getAsJsonObject());
            }
        } catch (EOFException e) {
            // peer closed
        } catch (IOException e) {
            if (!socket.isClosed()) {
                e.printStackTrace();
            }
        } finally {
            close();
        }
    }

    public synchronized void send(JsonObject msg) throws IOException {
        byte[] payload = msg.toString().getBytes(StandardCharsets.UTF_8);
        out.writeInt(payload.length + 4);
        out.write(payload);
        out.flush();
    }

    /** A type 5 reply to a client frame of type messageType. */
    public static JsonObject reply(int messageType, int result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("type", 5);
        reply.addProperty("messageType", messageType);
        reply.addProperty("result", result);
        reply.addProperty("message", "");
        return reply;
    }

    public void close() {
        server.connections.remove(this);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
