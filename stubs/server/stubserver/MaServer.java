// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's backend in small, on loopback: the HTTP API (every call "?_c=controller&_a=action", replies
 * {"result":0,"message":"","data":{...}}), uploaded files served under /files/, and the chat socket.
 * State lives in memory. The *Endpoints classes add endpoints to {@link #endpoints} and chat handlers to
 * {@link #chatHandlers}.
 */
public class MaServer {

    /** The app's MaChatService.SERVER_PORT, a compile-time constant there. */
    public static final int APP_CHAT_PORT = 8384;

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Gson gson = new Gson();
    /** "controller/action" -> endpoint. */
    public final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Chat frame "type" -> handler. */
    public final Map<Integer, ChatHandler> chatHandlers = new ConcurrentHashMap<>();
    public final List<ChatConnection> connections = new CopyOnWriteArrayList<>();

    /** uid -> user. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Device ids handed out by micro/on. */
    public final List<String> dids = new ArrayList<>();
    /**
     * Tokens handed out by user/rawToken, newest first. Not keyed by device: the did can change between the
     * token request and the encoded one (micro/on answers in between at the app's start).
     */
    public final Deque<String> rawTokens = new ArrayDeque<>();
    /** What version/index answers: versionCode, version, content, force, link. */
    public final Map<String, Object> version = new LinkedHashMap<>();
    /** The start-up ad micro/on hands out: picUrl, jumpUrl. */
    public final Map<String, Object> startAds = new LinkedHashMap<>();
    public final List<Question> questions = new ArrayList<>();

    private HttpServer http;
    private ServerSocket chat;
    private ExecutorService pool;
    private File fileDir;
    private int fileCount;
    private int nextUid = 10001;

    /** HTTP on an ephemeral port, chat on an ephemeral port. */
    public static MaServer start() throws IOException {
        return start(0);
    }

    /** chatPort 0 = ephemeral; the app itself connects to {@link #APP_CHAT_PORT}. */
    public static MaServer start(int chatPort) throws IOException {
        MaServer server = new MaServer();
        server.open(chatPort);
        return server;
    }

    private void open(int chatPort) throws IOException {
        fileDir = Files.createTempDirectory("maserver").toFile();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "maserver");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serveApi);
        http.createContext("/files/", this::serveFile);
        http.setExecutor(pool);
        http.start();
        chat = new ServerSocket();
        chat.setReuseAddress(true);
        chat.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), chatPort));
        pool.execute(this::acceptChat);
        CommonEndpoints.register(this);
        DiscoverEndpoints.register(this);
        UserEndpoints.register(this);
        ChatEndpoints.register(this);
        QuestionChatEndpoints.register(this);
        ContactsEndpoints.register(this);
        UserPageEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int chatPort() {
        return chat.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        try {
            chat.close();
        } catch (IOException ignored) {
        }
        for (ChatConnection conn : connections) {
            conn.close();
        }
        pool.shutdownNow();
        File[] stored = fileDir.listFiles();
        for (File f : stored == null ? new File[0] : stored) {
            f.delete();
        }
        fileDir.delete();
    }

    // ---- state helpers ----

    /** A new user with a fresh numeric uid and session. */
    public synchronized User addUser(String phone, String password) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.sid = randomHex(16);
        user.phone = phone;
        user.password = password;
        user.nick = phone;
        users.put(user.uid, user);
        return user;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** Stores bytes as a served file; returns its URL. The name's extension is kept. */
    public synchronized String storeFile(byte[] content, String name) throws IOException {
        String stored = (++fileCount) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(fileDir, stored).toPath(), content);
        return httpUrl() + "files/" + stored;
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Reverses EncryptUtil.paramsEncode: Base64, AES/ECB/PKCS5Padding, key = MD5(token). */
    public static String decode(String value, String token) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("MD5").digest(token.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    // ---- HTTP ----

    private void serveApi(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(this);
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            }
            String action = req.param("_c") + "/" + req.param("_a");
            Endpoint endpoint = endpoints.get(action);
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                if (endpoint == null) {
                    System.out.println("maserver: no endpoint " + action);
                    throw new ApiError(404, "接口不存在: " + action);
                }
                Object data;
                synchronized (this) {
                    data = endpoint.handle(req);
                }
                reply.put("result", 0);
                reply.put("message", req.message);
                if (data != null) {
                    reply.put("data", data);
                }
            } catch (ApiError e) {
                reply.put("result", e.code);
                reply.put("message", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                reply.put("result", 500);
                reply.put("message", "服务器错误: " + e);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex) throws IOException {
        try {
            File file = new File(fileDir, ex.getRequestURI().getPath().substring("/files/".length()));
            if (!file.isFile() || !file.getParentFile().equals(fileDir)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = Files.probeContentType(file.toPath());
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Serves another path of this server (detail pages, the captcha image) with its own handler. */
    public void addPath(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** multipart/form-data: plain parts into params, file parts stored and their URLs into files. */
    private void parseMultipart(byte[] body, String boundary, Req req) throws IOException {
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(data, delimiter, start);
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headerEnd + 4, next);
            Matcher name = PART_NAME.matcher(headers);
            Matcher file = PART_FILE.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    req.files.put(name.group(1), storeFile(content, file.group(1)));
                } else {
                    req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- chat ----

    private void acceptChat() {
        while (!chat.isClosed()) {
            try {
                Socket socket = chat.accept();
                ChatConnection conn = new ChatConnection(this, socket);
                connections.add(conn);
                pool.execute(conn);
            } catch (IOException e) {
                if (!chat.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    void dispatchChat(ChatConnection conn, JsonObject msg) throws IOException {
        ChatHandler handler = chatHandlers.get(msg.has("type") ? msg.get("type").getAsInt() : -1);
        if (handler == null) {
            System.out.println("maserver: no chat handler for " + msg);
            return;
        }
        try {
            synchronized (this) {
                handler.handle(conn, msg);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
