// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Chat between users over the chat socket, and the chat's uploads.
 * <ul>
 * <li>1 login: uid/sid checked against the HTTP session, reply 5/1 (0, or 1001 when the sid is not the
 * account's live one); a login that replaces another socket of the account with another sid sends that
 * socket a 1001 frame. Messages kept for the user are sent after the reply.</li>
 * <li>2 logout: reply 5/2 result 0. 4 heartbeat: reply 5/4 result 0.</li>
 * <li>3 chat: relayed to targetUserId as the receiver reads it (targetUserId = the sender, addTime in
 * seconds, content from reContent, a picture as "w,h,url,url", a merchant id or a shared collection (6 aid,
 * 9 "type, qid") as its card's JSON, chatId and randId added); reply 5/3 with
 * the messageId. A message stays kept for its receiver until the receiver acks its chatId (6), so a
 * receiver that is offline gets it at its next login. A repeated messageId is answered, not relayed.</li>
 * <li>HTTP micro/uploadImage (file uploadImage), micro/uploadAudio (file uploadAudio): UploadBean.url;
 * friend/otherInfo (FriendInfoBean) unless UserPageEndpoints serves it.</li>
 * </ul>
 */
public class ChatEndpoints {

    /** Frame result for a socket whose account logged in elsewhere (ChatManager: forced logout). */
    public static final int RESULT_LOGIN_ELSEWHERE = 1001;
    /** Frame result for a chat frame on a socket that has not logged in. */
    public static final int RESULT_NOT_LOGGED_IN = 1002;

    private static final Map<MaServer, ChatEndpoints> STATES = new ConcurrentHashMap<>();

    /** uid -> its logged-in socket. */
    public final Map<String, ChatConnection> online = new ConcurrentHashMap<>();
    /** socket -> the sid it logged in with. */
    public final Map<ChatConnection, String> sids = new ConcurrentHashMap<>();
    /** receiver uid -> chatId -> message not yet acked by the receiver. */
    public final Map<String, Map<String, JsonObject>> kept = new ConcurrentHashMap<>();
    /** messageIds already relayed. */
    public final Set<String> messageIds = ConcurrentHashMap.newKeySet();
    /** uploaded image URL -> "w,h". */
    public final Map<String, String> imageSizes = new ConcurrentHashMap<>();

    private final MaServer server;
    private long nextChatId = 1;

    private ChatEndpoints(MaServer server) {
        this.server = server;
    }

    public static ChatEndpoints of(MaServer server) {
        return STATES.get(server);
    }

    public static void register(MaServer server) {
        ChatEndpoints state = new ChatEndpoints(server);
        STATES.put(server, state);

        server.chatHandlers.put(1, state::login);
        server.chatHandlers.put(2, (conn, msg) -> {
            if (conn.uid != null) {
                state.online.remove(conn.uid, conn);
            }
            conn.send(ChatConnection.reply(2, 0));
            conn.uid = null;
        });
        server.chatHandlers.put(4, (conn, msg) -> conn.send(ChatConnection.reply(4, 0)));
        server.chatHandlers.put(3, state::chat);
        server.chatHandlers.put(6, (conn, msg) -> {
            Map<String, JsonObject> mine = conn.uid == null ? null : state.kept.get(conn.uid);
            if (mine != null) {
                mine.remove(str(msg, "chatId"));
            }
        });

        server.endpoints.put("micro/uploadImage", req -> {
            String url = req.files.get("uploadImage");
            if (url == null) {
                throw new ApiError(ApiError.FAILED, "请选择图片");
            }
            state.imageSizes.put(url, imageSize(url));
            return upload(url);
        });
        server.endpoints.put("micro/uploadAudio", req -> {
            String url = req.files.get("uploadAudio");
            if (url == null) {
                throw new ApiError(ApiError.FAILED, "请选择语音");
            }
            return upload(url);
        });
        server.endpoints.putIfAbsent("friend/otherInfo", req -> {
            User other = server.users.get(req.param("otherUserId"));
            if (other == null) {
                throw new ApiError(ApiError.FAILED, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", other.uid);
            data.put("avatar", other.avatar == null ? "" : other.avatar);
            data.put("nick", other.nick);
            data.put("signature", other.signature == null ? "" : other.signature);
            return data;
        });
    }

    private void login(ChatConnection conn, JsonObject msg) throws IOException {
        String uid = str(msg, "uid");
        String sid = str(msg, "sid");
        User user = server.users.get(uid);
        if (user == null || user.sid == null || !user.sid.equals(sid)) {
            conn.send(ChatConnection.reply(1, RESULT_LOGIN_ELSEWHERE));
            return;
        }
        ChatConnection before = online.put(uid, conn);
        if (before != null && before != conn && !sid.equals(sids.get(before))) {
            before.uid = null;
            try {
                before.send(ChatConnection.reply(1, RESULT_LOGIN_ELSEWHERE));
            } catch (IOException e) {
                // gone already
            }
        }
        conn.uid = uid;
        sids.put(conn, sid);
        conn.send(ChatConnection.reply(1, 0));
        Map<String, JsonObject> mine = kept.get(uid);
        if (mine != null) {
            for (JsonObject waiting : new ArrayList<>(mine.values())) {
                conn.send(waiting);
            }
        }
        ContactsEndpoints.deliverPending(server, conn);
    }

    private void chat(ChatConnection conn, JsonObject msg) throws IOException {
        String messageId = str(msg, "messageId");
        JsonObject reply = ChatConnection.reply(3, 0);
        reply.addProperty("messageId", messageId);
        if (conn.uid == null) {
            reply.addProperty("result", RESULT_NOT_LOGGED_IN);
            reply.addProperty("message", "请先登录");
            conn.send(reply);
            return;
        }
        String target = str(msg, "targetUserId");
        if (!server.users.containsKey(target)) {
            reply.addProperty("result", ApiError.FAILED);
            reply.addProperty("message", "用户不存在");
            conn.send(reply);
            return;
        }
        if (!messageId.isEmpty() && !messageIds.add(messageId)) {
            conn.send(reply);
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", 3);
        out.addProperty("result", 0);
        out.addProperty("targetUserId", conn.uid);
        out.addProperty("qid", str(msg, "qid"));
        out.addProperty("askUserId", str(msg, "askUserId"));
        int contentType = msg.has("contentType") ? msg.get("contentType").getAsInt() : 1;
        out.addProperty("contentType", contentType);
        String content = msg.has("reContent") ? str(msg, "reContent") : str(msg, "content");
        if (contentType == 2) {
            String size = imageSizes.get(content);
            content = (size == null ? "0,0" : size) + "," + content + "," + content;
        } else if (contentType == 5) {
            // the sender names the merchant by id; the receiver's card reads the merchant's JSON
            Map<String, Object> merchant = Merchants.byId(server, content);
            content = merchant == null ? content : new Gson().toJson(merchant);
        } else if (contentType == 6 || contentType == 9) {
            // a shared collection: the receiver's card reads the collection row's JSON
            Map<String, Object> card = sharedCard(contentType, content);
            content = card == null ? content : new Gson().toJson(card);
        }
        out.addProperty("content", content);
        out.addProperty("voiceSeconds", str(msg, "voiceSeconds"));
        out.addProperty("addTime", String.valueOf(System.currentTimeMillis() / 1000));
        String chatId = String.valueOf(nextChatId++);
        out.addProperty("chatId", chatId);
        out.addProperty("randId", MaServer.randomHex(4));
        kept.computeIfAbsent(target, k -> new LinkedHashMap<>()).put(chatId, out);
        conn.send(reply);
        ChatConnection peer = online.get(target);
        if (peer != null) {
            try {
                peer.send(out);
            } catch (IOException e) {
                // kept until the receiver's next login
            }
        }
    }

    /**
     * The card of a shared collection as the collection list has it: 6 names an answer by aid, 9 a question
     * as "type, qid" (type 1 or 2, as it was collected); null when there is no such thing.
     */
    private Map<String, Object> sharedCard(int contentType, String content) {
        UserPageEndpoints pages = UserPageEndpoints.of(server);
        if (pages == null) {
            return null;
        }
        try {
            if (contentType == 6) {
                Question.Answer a = pages.answer(UserPageEndpoints.number(content));
                Question q = a == null ? null : UserPageEndpoints.find(server, a.qid);
                if (q == null) {
                    return null;
                }
                Map<String, Object> row = pages.answerRow(q, a, "3");
                row.put("detailType", "2");
                return row;
            }
            String[] parts = content.split(",");
            Question q = parts.length < 2 ? null : UserPageEndpoints.find(server, UserPageEndpoints.number(parts[1]));
            if (q == null) {
                return null;
            }
            Map<String, Object> row = pages.questionRow(q);
            row.put("type", parts[0].trim());
            return row;
        } catch (ApiError notANumber) {
            return null;
        }
    }

    private static Map<String, Object> upload(String url) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        return data;
    }

    /** "w,h" of an uploaded picture, read back from where it is served; "0,0" when it is no picture. */
    private static String imageSize(String url) {
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage image = ImageIO.read(in);
            if (image != null) {
                return image.getWidth() + "," + image.getHeight();
            }
        } catch (IOException e) {
            // not readable as a picture
        }
        return "0,0";
    }

    private static String str(JsonObject msg, String name) {
        JsonElement value = msg.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
