// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Friends: the friend list grouped by letter, friend requests (chat frame 12) and their acceptance
 * (chat frame 13), the request count and list, matching phone numbers against registered users,
 * the invite share text and deleting a friend. Friendship lives in User.friends, both ways.
 */
public class ContactsEndpoints {

    /** Chat frame types: ask to be friends, accept a request. */
    public static final int MSG_APPLY = 12;
    public static final int MSG_ALLOW = 13;

    /** One friend request: from asks to to; accepted once to allowed it. */
    public static class Apply {
        public String applyId;
        public String from;
        public String to;
        public String content;
        public boolean accepted;
    }

    private static final Map<MaServer, ContactsEndpoints> STATES = new ConcurrentHashMap<>();

    /** Every request, oldest first. */
    public final List<Apply> applies = new ArrayList<>();
    /** Pushes for users whose socket was not connected: uid -> frames, oldest first. */
    public final Map<String, List<JsonObject>> pending = new LinkedHashMap<>();

    private final MaServer server;
    private int nextApplyId = 1;

    private ContactsEndpoints(MaServer server) {
        this.server = server;
    }

    /** The friends state of a running server. */
    public static ContactsEndpoints of(MaServer server) {
        return STATES.get(server);
    }

    static void register(final MaServer server) throws IOException {
        final ContactsEndpoints state = new ContactsEndpoints(server);
        STATES.put(server, state);
        final String inviteUrl = server.storeFile(
                "<html><body><h3>一起来提问、回答身边的问题吧</h3></body></html>".getBytes(StandardCharsets.UTF_8), "invite.html");
        final String inviteLogo = server.storeFile(logo(), "invite_logo.png");

        // FriendListBean: friendList [{alphabet, users [{userId, avatar, nick}]}], letters A-Z then "#".
        server.endpoints.put("friend/friendList", req -> {
            User user = req.user();
            TreeMap<String, List<User>> groups = new TreeMap<>((a, b) -> {
                if (a.equals(b)) return 0;
                if ("#".equals(a)) return 1;
                if ("#".equals(b)) return -1;
                return a.compareTo(b);
            });
            for (String uid : user.friends) {
                User friend = server.users.get(uid);
                if (friend == null) continue;
                String letter = alphabet(friend.nick);
                if (!groups.containsKey(letter)) groups.put(letter, new ArrayList<User>());
                groups.get(letter).add(friend);
            }
            List<Map<String, Object>> friendList = new ArrayList<>();
            for (Map.Entry<String, List<User>> group : groups.entrySet()) {
                List<Map<String, Object>> users = new ArrayList<>();
                for (User friend : group.getValue()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", friend.uid);
                    row.put("avatar", friend.avatar == null ? "" : friend.avatar);
                    row.put("nick", friend.nick);
                    users.add(row);
                }
                Map<String, Object> head = new LinkedHashMap<>();
                head.put("alphabet", group.getKey());
                head.put("users", users);
                friendList.add(head);
            }
            return Collections.singletonMap("friendList", friendList);
        });

        // ApplyNumBean: applyInfo {applyCounts (pending requests), avatar (newest applicant's)}.
        server.endpoints.put("friend/applyCount", req -> {
            User user = req.user();
            int count = 0;
            String avatar = "";
            for (Apply apply : state.applies) {
                if (apply.to.equals(user.uid) && !apply.accepted) {
                    count++;
                    User from = server.users.get(apply.from);
                    avatar = from.avatar == null ? "" : from.avatar;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("applyCounts", String.valueOf(count));
            info.put("avatar", avatar);
            return Collections.singletonMap("applyInfo", info);
        });

        // ApplyFriendBean: applyList, newest first; isApply marks the accepted ones.
        server.endpoints.put("friend/applyList", req -> {
            User user = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = state.applies.size() - 1; i >= 0; i--) {
                Apply apply = state.applies.get(i);
                if (!apply.to.equals(user.uid)) continue;
                User from = server.users.get(apply.from);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("applyId", apply.applyId);
                row.put("userId", from.uid);
                row.put("avatar", from.avatar == null ? "" : from.avatar);
                row.put("nick", from.nick);
                row.put("applyContent", apply.content);
                row.put("alphabet", alphabet(from.nick));
                row.put("isApply", apply.accepted);
                list.add(row);
            }
            return Collections.singletonMap("applyList", list);
        });

        // ContactFriendsBean: contactFriends [{phone, userId, nick}], the registered users among phones "[p1,p2]".
        server.endpoints.put("friend/contactFriends", req -> {
            req.user();
            String phones = req.param("phones");
            if (phones == null) {
                throw new ApiError(ApiError.FAILED, "参数错误");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String phone : phones.replace("[", "").replace("]", "").split(",")) {
                User found = phone.isEmpty() ? null : server.userByPhone(phone.trim());
                if (found != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("phone", found.phone);
                    row.put("userId", found.uid);
                    row.put("nick", found.nick);
                    list.add(row);
                }
            }
            return Collections.singletonMap("contactFriends", list);
        });

        // AppInfoBean: the app puts the user's nick before title.
        server.endpoints.put("friend/inviteShareInfo", req -> {
            req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "邀请你一起来问答");
            data.put("desc", "身边的问题，身边的人来回答");
            data.put("url", inviteUrl);
            data.put("shareLogo", inviteLogo);
            return data;
        });

        // Ends the friendship on both sides.
        server.endpoints.put("friend/deleteFriend", req -> {
            User user = req.user();
            String other = req.param("frdUserId");
            if (other == null || !user.friends.contains(other)) {
                throw new ApiError(ApiError.FAILED, "对方不是你的好友");
            }
            user.friends.remove(other);
            User friend = server.users.get(other);
            if (friend != null) {
                friend.friends.remove(user.uid);
            }
            return null;
        });

        server.chatHandlers.put(MSG_APPLY, state::apply);
        server.chatHandlers.put(MSG_ALLOW, state::allow);
    }

    /**
     * Frame 12 {uid, sid, targetUserId, applyContent}: reply 5/12 (0, or 1 with a message); the
     * target gets push 12 {result 0, qid "0", chatId, applyId, targetUserId (the applicant),
     * targetNick, targetAvatar, applyContent}. A repeated request replaces the pending one.
     */
    private void apply(ChatConnection conn, JsonObject msg) throws IOException {
        User from = sender(msg);
        User to = server.users.get(str(msg, "targetUserId"));
        String error = null;
        if (from == null) {
            error = "登录已失效，请重新登录";
        } else if (to == null) {
            error = "用户不存在";
        } else if (to == from) {
            error = "不能添加自己为好友";
        } else if (from.friends.contains(to.uid)) {
            error = "你们已经是好友了";
        }
        if (error != null) {
            conn.send(failed(MSG_APPLY, error));
            return;
        }
        Apply apply = null;
        for (Apply a : applies) {
            if (a.from.equals(from.uid) && a.to.equals(to.uid) && !a.accepted) {
                apply = a;
            }
        }
        if (apply != null) {
            applies.remove(apply);
        } else {
            apply = new Apply();
            apply.applyId = String.valueOf(nextApplyId++);
            apply.from = from.uid;
            apply.to = to.uid;
        }
        apply.content = msg.has("applyContent") ? str(msg, "applyContent") : "";
        applies.add(apply);
        conn.send(ChatConnection.reply(MSG_APPLY, 0));

        JsonObject push = new JsonObject();
        push.addProperty("type", MSG_APPLY);
        push.addProperty("result", 0);
        push.addProperty("qid", "0");
        push.addProperty("chatId", "apply" + apply.applyId);
        push.addProperty("applyId", apply.applyId);
        push.addProperty("targetUserId", from.uid);
        push.addProperty("targetNick", from.nick);
        push.addProperty("targetAvatar", from.avatar == null ? "" : from.avatar);
        push.addProperty("applyContent", apply.content);
        push(to.uid, push);
    }

    /**
     * Frame 13 {uid, sid, targetUserId (the applicant), messageId, applyId, applyContent}: the two
     * become friends; reply 5/13 {result 0, messageId}; the applicant gets push 13 {result 0,
     * targetUserId, targetNick, targetAvatar, alphabet (the approver's), qid "0", chatId, applyId}.
     */
    private void allow(ChatConnection conn, JsonObject msg) throws IOException {
        User approver = sender(msg);
        Apply apply = null;
        for (Apply a : applies) {
            if (a.applyId.equals(str(msg, "applyId"))) {
                apply = a;
            }
        }
        if (approver == null) {
            conn.send(failed(MSG_ALLOW, "登录已失效，请重新登录"));
            return;
        }
        if (apply == null || !apply.to.equals(approver.uid) || !apply.from.equals(str(msg, "targetUserId"))) {
            conn.send(failed(MSG_ALLOW, "好友申请不存在"));
            return;
        }
        User applicant = server.users.get(apply.from);
        boolean first = !apply.accepted;
        apply.accepted = true;
        approver.friends.add(applicant.uid);
        applicant.friends.add(approver.uid);
        JsonObject reply = ChatConnection.reply(MSG_ALLOW, 0);
        reply.addProperty("messageId", str(msg, "messageId"));
        conn.send(reply);
        if (!first) {
            return;
        }

        JsonObject push = new JsonObject();
        push.addProperty("type", MSG_ALLOW);
        push.addProperty("result", 0);
        push.addProperty("targetUserId", approver.uid);
        push.addProperty("targetNick", approver.nick);
        push.addProperty("targetAvatar", approver.avatar == null ? "" : approver.avatar);
        push.addProperty("alphabet", alphabet(approver.nick));
        push.addProperty("qid", "0");
        push.addProperty("chatId", "allow" + apply.applyId);
        push.addProperty("applyId", apply.applyId);
        push(applicant.uid, push);
    }

    /** The user a frame's uid and sid name, or null when they name no live session. */
    private User sender(JsonObject msg) {
        User user = server.users.get(str(msg, "uid"));
        return user != null && user.sid != null && user.sid.equals(str(msg, "sid")) ? user : null;
    }

    private static JsonObject failed(int messageType, String message) {
        JsonObject reply = ChatConnection.reply(messageType, ApiError.FAILED);
        reply.addProperty("message", message);
        return reply;
    }

    private static String str(JsonObject msg, String name) {
        return msg.has(name) && !msg.get(name).isJsonNull() ? msg.get(name).getAsString() : null;
    }

    /** Sends to every socket logged in as uid; kept in pending when there is none. */
    private void push(String uid, JsonObject frame) throws IOException {
        boolean sent = false;
        for (ChatConnection c : server.connections) {
            if (uid.equals(c.uid)) {
                c.send(frame);
                sent = true;
            }
        }
        if (!sent) {
            if (!pending.containsKey(uid)) pending.put(uid, new ArrayList<JsonObject>());
            pending.get(uid).add(frame);
        }
    }

    /** For the chat login: sends a user's pushes that waited while the user had no socket. */
    public static void deliverPending(MaServer server, ChatConnection conn) throws IOException {
        ContactsEndpoints state = of(server);
        List<JsonObject> frames = state == null || conn.uid == null ? null : state.pending.remove(conn.uid);
        if (frames != null) {
            for (JsonObject frame : frames) {
                conn.send(frame);
            }
        }
    }

    private static byte[] logo() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2EB8A5));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- letters ----

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** GB2312 area-position codes where each pinyin initial starts (level-1 hanzi sort by pinyin). */
    private static final int[] GB_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The letter a nick is filed under: its first Latin letter or hanzi pinyin initial, else "#". */
    public static String alphabet(String nick) {
        if (nick == null || nick.isEmpty()) return "#";
        char c = nick.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] gb = String.valueOf(c).getBytes(GB2312);
        if (gb.length == 2) {
            int code = ((gb[0] & 0xff) - 160) * 100 + ((gb[1] & 0xff) - 160);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }
}
