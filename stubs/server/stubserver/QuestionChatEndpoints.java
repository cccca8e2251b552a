// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Questions over chat. Socket: 7 (ask: store the question, push 8 {qid} to the logged-in users near its place,
 * tell the asker how many got it with 11; a 7 with only qid is the asker's timeout and ends the wait),
 * 9 (take a question up: reply 5/9, push 9 with the answerer and the question to the asker),
 * 10 (the asker accepts an answerer: reply 5/10, push 10 to the answerer).
 * HTTP: question/questionDetail (the question list's cards), question/getPrivacy, question/setPrivacy,
 * user/userMessages and user/userMessagesNotice (the notices), merchant/merchantNearBy, merchant/searchMerchant.
 */
public class QuestionChatEndpoints {

    /** Notices per page (the app ends paging at a page under 10). */
    static final int PAGE = 10;
    /** Merchants per page. */
    static final int MERCHANT_PAGE = 10;

    /** One notice of user/userMessages: type 1 thanks, 2 answer, 3 comment. */
    public static class Notice {
        public int msgId;
        public String toUid;
        public String fromUid;
        public int type;
        public String content;
        public String aid;
        /** An answer's id, or for type 2 the question's qid. */
        public String targetId;
        public String commentId;
        public int qid;
        public long time;
    }

    /** Per-server notices and the times they were last read. */
    static class State {
        final List<Notice> notices = new ArrayList<>();
        /** uid -> time the user last read its notices. */
        final Map<String, Long> noticesRead = new LinkedHashMap<>();
    }

    private static final Map<MaServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<MaServer, State>());

    static State state(MaServer server) {
        State state = STATES.get(server);
        if (state == null) {
            state = new State();
            STATES.put(server, state);
        }
        return state;
    }

    /**
     * Adds a notice for toUid (answers, comments and thanks call this where they are stored): type 1 thanks,
     * 2 answer (targetId = qid, aid = the answer), 3 comment (targetId = the answer, commentId).
     */
    public static synchronized Notice addNotice(MaServer server, String toUid, String fromUid, int type, String content,
                                                int qid, String aid, String targetId, String commentId) {
        State state = state(server);
        Notice notice = new Notice();
        notice.msgId = state.notices.size() + 1;
        notice.toUid = toUid;
        notice.fromUid = fromUid;
        notice.type = type;
        notice.content = content;
        notice.qid = qid;
        notice.aid = aid;
        notice.targetId = targetId;
        notice.commentId = commentId;
        notice.time = System.currentTimeMillis();
        state.notices.add(notice);
        return notice;
    }

    static void register(final MaServer server) {
        state(server);

        // ---- socket ----

        server.chatHandlers.put(7, (conn, msg) -> {
            String uid = conn.uid;
            if (uid == null) {
                conn.send(error(7, msg, "请先登录"));
                return;
            }
            if (!msg.has("contentType")) {
                // the asker's timeout: the wait is over, no new answerers
                Question q = find(server, intOf(msg, "qid"));
                if (q != null && q.uid.equals(uid)) {
                    q.status = 1;
                }
                return;
            }
            String contentType = str(msg, "contentType");
            String content = "3".equals(contentType) ? str(msg, "reContent") : str(msg, "content");
            if (content == null || content.trim().isEmpty()) {
                conn.send(error(7, msg, "问题内容不能为空"));
                return;
            }
            double lat = dbl(msg, "lat");
            double lng = dbl(msg, "lng");
            Question q = Question.add(server, uid, contentType, content, lat, lng, str(msg, "address"));
            q.isPrivacy = "1".equals(str(msg, "isPrivacy")) ? 1 : 0;
            if ("3".equals(contentType)) {
                q.voiceSeconds = (int) Math.round(dbl(msg, "voiceSeconds"));
            }
            User asker = server.users.get(uid);
            if (asker != null) {
                asker.lat = lat;
                asker.lng = lng;
            }
            JsonObject push = new JsonObject();
            push.addProperty("type", 8);
            push.addProperty("qid", q.qid);
            List<String> reached = new ArrayList<>();
            for (ChatConnection other : server.connections) {
                User user = other.uid == null ? null : server.users.get(other.uid);
                if (user == null || user.uid.equals(uid) || (user.lat == 0 && user.lng == 0)
                        || DiscoverEndpoints.distance(new double[]{user.lat, user.lng}, q) > DiscoverEndpoints.NEAR_METERS) {
                    continue;
                }
                if (!reached.contains(user.uid)) {
                    reached.add(user.uid);
                }
                other.send(push);
            }
            q.sendUserCount = reached.size();
            JsonObject reply = ChatConnection.reply(7, 0);
            reply.addProperty("qid", q.qid);
            copy(msg, reply, "messageId");
            conn.send(reply);
            JsonObject count = new JsonObject();
            count.addProperty("type", 11);
            count.addProperty("qid", q.qid);
            count.addProperty("targetUserId", Integer.parseInt(uid));
            count.addProperty("sendUserCount", q.sendUserCount);
            count.addProperty("hadReceiveNum", q.answerers.size());
            conn.send(count);
        });

        server.chatHandlers.put(9, (conn, msg) -> {
            String uid = conn.uid;
            Question q = find(server, intOf(msg, "qid"));
            String refusal = null;
            if (uid == null) {
                refusal = "请先登录";
            } else if (q == null) {
                refusal = "问题不存在";
            } else if (q.uid.equals(uid)) {
                refusal = "不能回答自己的问题";
            } else if (q.answerers.contains(uid)) {
                refusal = "你已经回答过这个问题";
            } else if (q.status == 1) {
                refusal = "问题已过期";
            }
            if (refusal != null) {
                conn.send(error(9, msg, refusal));
                return;
            }
            q.answerers.add(uid);
            JsonObject reply = ChatConnection.reply(9, 0);
            reply.addProperty("qid", q.qid);
            copy(msg, reply, "messageId");
            conn.send(reply);

            User answerer = server.users.get(uid);
            JsonObject push = new JsonObject();
            push.addProperty("type", 9);
            push.addProperty("result", 0);
            push.addProperty("targetUserId", Integer.parseInt(uid));
            push.addProperty("qid", q.qid);
            push.addProperty("targetNick", nz(answerer == null ? null : answerer.nick));
            push.addProperty("targetAvatar", nz(answerer == null ? null : answerer.avatar));
            push.addProperty("content", q.content);
            push.addProperty("contentType", Integer.parseInt(q.contentType));
            push.addProperty("address", q.address);
            push.addProperty("quTime", String.valueOf(q.addTime / 1000));
            push.addProperty("voiceSeconds", q.voiceSeconds);
            push.addProperty("lat", q.lat);
            push.addProperty("lng", q.lng);
            push.addProperty("isQPrivacy", q.isPrivacy);
            sendTo(server, q.uid, push);
        });

        server.chatHandlers.put(10, (conn, msg) -> {
            String uid = conn.uid;
            if (!msg.has("qid")) {
                // accepting by answer id (QuestionDetailFragment) is UserPageEndpoints' handler
                ChatHandler byAnswer = server.chatHandlers.get(ANSWER_ACCEPT);
                if (byAnswer != null) {
                    byAnswer.handle(conn, msg);
                } else {
                    conn.send(error(10, msg, "回答不存在"));
                }
                return;
            }
            Question q = find(server, intOf(msg, "qid"));
            String answererUid = str(msg, "targetUserId");
            String refusal = null;
            if (uid == null) {
                refusal = "请先登录";
            } else if (q == null) {
                refusal = "问题不存在";
            } else if (!q.uid.equals(uid)) {
                refusal = "只有提问者可以采纳";
            } else if (!q.answerers.contains(answererUid)) {
                refusal = "对方没有回答这个问题";
            }
            if (refusal != null) {
                conn.send(error(10, msg, refusal));
                return;
            }
            boolean first = !q.accepted.contains(answererUid);
            if (first) {
                q.accepted.add(answererUid);
            }
            JsonObject reply = ChatConnection.reply(10, 0);
            reply.addProperty("qid", String.valueOf(q.qid));
            copy(msg, reply, "messageId");
            conn.send(reply);
            if (first) {
                JsonObject push = new JsonObject();
                push.addProperty("type", 10);
                push.addProperty("targetUserId", uid);
                push.addProperty("qid", String.valueOf(q.qid));
                push.addProperty("questionStatus", 1);
                sendTo(server, answererUid, push);
            }
        });

        // ---- HTTP ----

        // QuestionItemBean.questionDetail: the cards of the questions named in qids (comma list), in that order.
        server.endpoints.put("question/questionDetail", req -> {
            req.user();
            List<Object> items = new ArrayList<>();
            String qids = req.param("qids");
            for (String id : (qids == null ? "" : qids).split(",")) {
                Question q = id.trim().matches("\\d+") ? find(server, Integer.parseInt(id.trim())) : null;
                if (q != null) {
                    items.add(questionItem(server, q));
                }
            }
            return Collections.singletonMap("questionDetail", items);
        });

        // QuestionPrivacyBean: the question's privacy and the caller's own choice in its chat with targetUserId.
        server.endpoints.put("question/getPrivacy", req -> {
            User user = req.user();
            Question q = chatQuestion(server, req, user.uid);
            Integer own = q.chatPrivacy.get(user.uid + ":" + req.param("targetUserId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isQPrivacy", q.isPrivacy);
            data.put("isAPrivacy", q.isPrivacy == 1 ? 1 : own == null ? 0 : own);
            return data;
        });

        // type 0/1: the caller shows or hides itself in its chat with targetUserId; refused for a private question.
        server.endpoints.put("question/setPrivacy", req -> {
            User user = req.user();
            Question q = chatQuestion(server, req, user.uid);
            String type = req.param("type");
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new ApiError(ApiError.FAILED, "参数错误");
            }
            if (q.isPrivacy == 1) {
                throw new ApiError(ApiError.FAILED, "匿名提问，不能修改隐私设置");
            }
            q.chatPrivacy.put(user.uid + ":" + req.param("targetUserId"), Integer.parseInt(type));
            return null;
        });

        // QuestionDynamicBean.messages: the caller's notices of one type, newest first, pages of PAGE from 1.
        server.endpoints.put("user/userMessages", req -> {
            User user = req.user();
            State state = state(server);
            int type = parse(req.param("type"), 0);
            int page = Math.max(1, parse(req.param("page"), 1));
            List<Notice> mine = new ArrayList<>();
            for (Notice notice : state.notices) {
                if (notice.toUid.equals(user.uid) && notice.type == type) {
                    mine.add(0, notice);
                }
            }
            state.noticesRead.put(user.uid, System.currentTimeMillis());
            List<Object> messages = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < mine.size() && i < page * PAGE; i++) {
                messages.add(noticeItem(server, mine.get(i)));
            }
            return Collections.singletonMap("messages", messages);
        });

        // MsgNoticeBean.hasNew: 1 when a notice came after the caller last read its notices.
        server.endpoints.put("user/userMessagesNotice", req -> {
            User user = req.user();
            State state = state(server);
            Long read = state.noticesRead.get(user.uid);
            int hasNew = 0;
            for (Notice notice : state.notices) {
                if (notice.toUid.equals(user.uid) && (read == null || notice.time > read)) {
                    hasNew = 1;
                }
            }
            return Collections.singletonMap("hasNew", hasNew);
        });

        // MerchatBean.merchants: the merchants within Merchants.NEAR_METERS of lat,lng, nearest first.
        server.endpoints.put("merchant/merchantNearBy", req -> merchants(req, null));
        // the same, only those whose name or address holds keyword
        server.endpoints.put("merchant/searchMerchant", req -> {
            String keyword = req.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new ApiError(ApiError.FAILED, "请输入关键词");
            }
            return merchants(req, keyword.trim());
        });
    }

    /** The chatHandlers key under which UserPageEndpoints puts its accept-by-aid handler (socket 10 with aid). */
    public static final int ANSWER_ACCEPT = 1010;

    // ---- beans ----

    /** QuestionListBean: qid, addTime, address, lat, lng, quTime, status, isQPrivacy, fromUserId, title, userInfo. */
    static Map<String, Object> questionItem(MaServer server, Question q) {
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("content", q.content);
        title.put("contentType", Integer.parseInt(q.contentType));
        title.put("voiceSeconds", q.voiceSeconds);
        User asker = server.users.get(q.uid);
        int questionNum = 0;
        int acceptNum = 0;
        int answerMeNum = 0;
        for (Question other : server.questions) {
            if (other.uid.equals(q.uid)) {
                questionNum++;
                acceptNum += other.accepted.size();
                answerMeNum += other.answerers.size();
            }
        }
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("userId", q.uid);
        userInfo.put("nick", q.isPrivacy == 1 ? "匿名用户" : nz(asker == null ? null : asker.nick));
        userInfo.put("avatar", q.isPrivacy == 1 ? "" : nz(asker == null ? null : asker.avatar));
        userInfo.put("questionNum", questionNum);
        userInfo.put("acceptNum", acceptNum);
        userInfo.put("answerMeNum", answerMeNum);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("qid", String.valueOf(q.qid));
        item.put("addTime", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(q.addTime)));
        item.put("address", q.address);
        item.put("fromUserId", q.uid);
        item.put("lat", q.lat);
        item.put("lng", q.lng);
        item.put("quTime", String.valueOf(q.addTime / 1000));
        item.put("status", q.status);
        item.put("isQPrivacy", q.isPrivacy);
        item.put("title", title);
        item.put("userInfo", userInfo);
        return item;
    }

    private static Map<String, Object> noticeItem(MaServer server, Notice notice) {
        User from = server.users.get(notice.fromUid);
        Question q = find(server, notice.qid);
        Map<String, Object> questionName = new LinkedHashMap<>();
        questionName.put("contentType", q == null ? 1 : Integer.parseInt(q.contentType));
        questionName.put("content", q == null ? "" : "3".equals(q.contentType) ? "[语音]" : q.content);
        Map<String, Object> typeData = new LinkedHashMap<>();
        typeData.put("type", notice.type);
        typeData.put("aid", nz(notice.aid));
        typeData.put("targetId", nz(notice.targetId));
        typeData.put("commentId", nz(notice.commentId));
        typeData.put("questionName", questionName);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("msgId", String.valueOf(notice.msgId));
        item.put("type", notice.type);
        item.put("from", nz(notice.fromUid));
        item.put("fromUserName", nz(from == null ? null : from.nick));
        item.put("fromUserAvatar", nz(from == null ? null : from.avatar));
        item.put("content", nz(notice.content));
        item.put("timeStr", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(notice.time)));
        item.put("status", 0);
        item.put("typeData", typeData);
        return item;
    }

    private static Object merchants(Req req, String keyword) throws IOException {
        double lat = parseDouble(req.param("lat"));
        double lng = parseDouble(req.param("lng"));
        int page = Math.max(1, parse(req.param("page"), 1));
        List<Map<String, Object>> found = Merchants.near(req.server, lat, lng, keyword);
        List<Object> merchants = new ArrayList<>();
        for (int i = (page - 1) * MERCHANT_PAGE; i < found.size() && i < page * MERCHANT_PAGE; i++) {
            merchants.add(found.get(i));
        }
        return Collections.singletonMap("merchants", merchants);
    }

    // ---- helpers ----

    /** The question qid of a chat between the caller and targetUserId (asker and answerer either way). */
    private static Question chatQuestion(MaServer server, Req req, String uid) {
        String qid = req.param("qid");
        Question q = qid != null && qid.matches("\\d+") ? find(server, Integer.parseInt(qid)) : null;
        if (q == null) {
            throw new ApiError(ApiError.FAILED, "问题不存在");
        }
        String target = req.param("targetUserId");
        boolean askerSide = q.uid.equals(uid) && q.answerers.contains(target);
        boolean answererSide = q.uid.equals(target) && q.answerers.contains(uid);
        if (!askerSide && !answererSide) {
            throw new ApiError(ApiError.FAILED, "你不在这个问题的对话中");
        }
        return q;
    }

    private static void sendTo(MaServer server, String uid, JsonObject msg) throws IOException {
        for (ChatConnection conn : server.connections) {
            if (uid.equals(conn.uid)) {
                conn.send(msg);
            }
        }
    }

    private static JsonObject error(int messageType, JsonObject msg, String message) {
        JsonObject reply = ChatConnection.reply(messageType, ApiError.FAILED);
        reply.addProperty("message", message);
        copy(msg, reply, "messageId");
        copy(msg, reply, "qid");
        return reply;
    }

    private static void copy(JsonObject from, JsonObject to, String name) {
        if (from.has(name)) {
            to.add(name, from.get(name));
        }
    }

    static Question find(MaServer server, int qid) {
        for (Question q : server.questions) {
            if (q.qid == qid) {
                return q;
            }
        }
        return null;
    }

    private static String str(JsonObject msg, String name) {
        JsonElement e = msg.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject msg, String name) {
        return parse(str(msg, name), -1);
    }

    private static double dbl(JsonObject msg, String name) {
        return parseDouble(str(msg, name));
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return otherwise;
        }
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            throw new ApiError(ApiError.FAILED, "参数错误");
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
