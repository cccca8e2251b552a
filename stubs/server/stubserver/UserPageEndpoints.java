// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's pages: user/mePage, userInfo, updateUserInfo, head (upload), modifyPwd; the lists userAnswers,
 * userQuestions, userThanks, userExtraAnswers, userCollections, otherQuestions, otherAnswers; collect and
 * unCollect; friend/otherInfo; the detail pages user/answerList (a question with its answers) and
 * user/answerDetail (one answer with its comments), served as HTML under /page/ with the script functions
 * (jumpToCommentTop, commentAnswer) and links the detail screen parses; user/thankUser, user/commentAnswer,
 * question/extraAnswer; advise/advise; the accept-by-answer chat frame (10 with aid).
 * <p>
 * An answer is a Question.Answer with an aid. Answers given over chat (Question.answerers) get an answer row
 * when first seen.
 */
public class UserPageEndpoints {

    /** Rows per page (the app ends paging at a page under 10). */
    static final int PAGE = 10;
    /** FeedbackActivity refuses shorter texts; the server does the same. */
    static final int ADVISE_MIN = 5;

    /** One collection of a user: type 1 (from discover) or 2 a question (targetId = qid), 3 an answer (aid). */
    public static class Collect {
        public String type;
        public String targetId;
        public long time;
    }

    /** One feedback text (advise/advise). */
    public static class Advice {
        public String uid;
        public String advise;
        public String contact;
        public String rom;
        public String gps;
        public long time;
    }

    private static final Map<MaServer, UserPageEndpoints> STATES = new ConcurrentHashMap<>();

    /** uid -> its collections, newest last. */
    public final Map<String, List<Collect>> collections = new ConcurrentHashMap<>();
    public final List<Advice> advices = new ArrayList<>();

    private final MaServer server;
    private int nextAid = 1;
    private int nextCommentId = 1;

    private UserPageEndpoints(MaServer server) {
        this.server = server;
    }

    public static UserPageEndpoints of(MaServer server) {
        return STATES.get(server);
    }

    static void register(final MaServer server) throws IOException {
        final UserPageEndpoints state = new UserPageEndpoints(server);
        STATES.put(server, state);
        state.servePages();

        // ---- my page and my info ----

        // UserDataBean: counts of the user page.
        server.endpoints.put("user/mePage", req -> {
            User user = req.user();
            Map<String, Object> data = state.userCounts(user);
            data.put("nick", nz(user.nick));
            data.put("signature", nz(user.signature));
            data.put("avatar", nz(user.avatar));
            data.put("hobbyTagName", state.tagName(user.uid));
            return data;
        });

        // UserDataBean: the editable fields (sex "0" man / "1" woman).
        server.endpoints.put("user/userInfo", req -> {
            User user = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", nz(user.avatar));
            data.put("nick", nz(user.nick));
            data.put("signature", nz(user.signature));
            data.put("sex", user.sex == null || user.sex.isEmpty() ? "0" : user.sex);
            data.put("birthday", nz(user.birthday));
            data.put("hobbyTagName", state.tagName(user.uid));
            return data;
        });

        // One field at a time: avatar, nick, signature, sex or birthday.
        server.endpoints.put("user/updateUserInfo", req -> {
            User user = req.user();
            boolean any = false;
            if (req.param("avatar") != null) {
                user.avatar = req.param("avatar");
                any = true;
            }
            if (req.param("nick") != null) {
                String nick = req.param("nick").trim();
                if (nick.isEmpty()) {
                    throw new ApiError(ApiError.FAILED, "昵称不能为空");
                }
                user.nick = nick;
                any = true;
            }
            if (req.param("signature") != null) {
                user.signature = req.param("signature");
                any = true;
            }
            if (req.param("sex") != null) {
                if (!"0".equals(req.param("sex")) && !"1".equals(req.param("sex"))) {
                    throw new ApiError(ApiError.FAILED, "性别参数错误");
                }
                user.sex = req.param("sex");
                any = true;
            }
            if (req.param("birthday") != null) {
                if (user.birthday != null && !user.birthday.isEmpty() && !user.birthday.equals(req.param("birthday"))) {
                    throw new ApiError(ApiError.FAILED, "生日只能设置一次");
                }
                user.birthday = req.param("birthday");
                any = true;
            }
            if (!any) {
                throw new ApiError(ApiError.FAILED, "参数错误");
            }
            return null;
        });

        // UserHeadBean: the stored picture's URL (then set with updateUserInfo avatar).
        server.endpoints.put("user/head", req -> {
            req.user();
            String url = req.files.get("pic");
            if (url == null) {
                throw new ApiError(ApiError.FAILED, "请选择图片");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", url);
            data.put("ext", url.contains(".") ? url.substring(url.lastIndexOf('.') + 1) : "");
            return data;
        });

        // oldPwd and newPwd come encoded with a user/rawToken token.
        server.endpoints.put("user/modifyPwd", req -> {
            User user = req.user();
            String oldPwd = req.decoded("oldPwd");
            String newPwd = req.decoded("newPwd");
            if (user.password == null || !user.password.equals(oldPwd)) {
                throw new ApiError(ApiError.FAILED, "原密码错误");
            }
            if (newPwd.length() < 6) {
                throw new ApiError(ApiError.FAILED, "密码不能少于6位");
            }
            user.password = newPwd;
            return null;
        });

        // ---- lists (UserListBean) ----

        // type 1 accepted, 2 not accepted, else all; both counts always.
        server.endpoints.put("user/userAnswers", req -> {
            User user = req.user();
            List<Question.Answer> all = state.answersBy(user.uid);
            List<Question.Answer> accepted = new ArrayList<>();
            List<Question.Answer> open = new ArrayList<>();
            for (Question.Answer a : all) {
                (a.accepted ? accepted : open).add(a);
            }
            String type = req.param("type");
            List<Question.Answer> shown = "1".equals(type) ? accepted : "2".equals(type) ? open : all;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("acceptedCounts", accepted.size());
            data.put("notAcceptedCounts", open.size());
            data.put("myAnswers", state.answerRows(page(shown, req.param("page")), "0"));
            return data;
        });

        // type 1 solved (an answer accepted), 2 not yet, else all; both counts always.
        server.endpoints.put("user/userQuestions", req -> {
            User user = req.user();
            List<Question> solved = new ArrayList<>();
            List<Question> open = new ArrayList<>();
            for (Question q : newestFirst(server.questions)) {
                if (q.uid.equals(user.uid)) {
                    (state.solved(q) ? solved : open).add(q);
                }
            }
            String type = req.param("type");
            List<Question> shown = new ArrayList<>();
            if (!"2".equals(type)) {
                shown.addAll(solved);
            }
            if (!"1".equals(type)) {
                shown.addAll(open);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("solvedCounts", solved.size());
            data.put("notSolvedCounts", open.size());
            data.put("myQuestions", state.questionRows(page(shown, req.param("page"))));
            return data;
        });

        // The user's answers that were thanked, most thanked first.
        server.endpoints.put("user/userThanks", req -> {
            User user = req.user();
            List<Question.Answer> thanked = new ArrayList<>();
            for (Question.Answer a : state.answersBy(user.uid)) {
                if (!a.thankedBy.isEmpty()) {
                    thanked.add(a);
                }
            }
            Collections.sort(thanked, (a, b) -> b.thankedBy.size() - a.thankedBy.size());
            return Collections.singletonMap("myThanks", state.listRows(page(thanked, req.param("page"))));
        });

        // The answers the user wrote on detail pages.
        server.endpoints.put("user/userExtraAnswers", req -> {
            User user = req.user();
            List<Question.Answer> extra = new ArrayList<>();
            for (Question.Answer a : state.answersBy(user.uid)) {
                if (a.extra) {
                    extra.add(a);
                }
            }
            return Collections.singletonMap("myExtraAnswers", state.listRows(page(extra, req.param("page"))));
        });

        // type 2: collected questions; 1: collected answers; keyword: only those whose text holds it.
        server.endpoints.put("user/userCollections", req -> {
            User user = req.user();
            String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim().toLowerCase(Locale.ROOT);
            boolean questions = "2".equals(req.param("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Collect> mine = new ArrayList<>(state.collectionsOf(user.uid));
            Collections.reverse(mine);
            for (Collect c : mine) {
                if (questions && !"3".equals(c.type)) {
                    Question q = find(server, number(c.targetId));
                    if (q != null && contains(q.content, keyword, q.contentType)) {
                        Map<String, Object> row = state.questionRow(q);
                        row.put("type", c.type);
                        rows.add(row);
                    }
                } else if (!questions && "3".equals(c.type)) {
                    Question.Answer a = state.answer(number(c.targetId));
                    Question q = a == null ? null : find(server, a.qid);
                    if (q != null && (contains(a.content, keyword, "1") || contains(q.content, keyword, q.contentType))) {
                        Map<String, Object> row = state.answerRow(q, a, "3");
                        row.put("detailType", "2");
                        rows.add(row);
                    }
                }
            }
            return Collections.singletonMap("myCollections", page(rows, req.param("page")));
        });

        // Another user's questions (not the private ones) and answers.
        server.endpoints.put("user/otherQuestions", req -> {
            User other = state.other(req.param("targetUserId"));
            List<Question> theirs = new ArrayList<>();
            for (Question q : newestFirst(server.questions)) {
                if (q.uid.equals(other.uid) && q.isPrivacy != 1) {
                    theirs.add(q);
                }
            }
            return Collections.singletonMap("otherQuestions", state.questionRows(page(theirs, req.param("page"))));
        });
        server.endpoints.put("user/otherAnswers", req -> {
            User other = state.other(req.param("targetUserId"));
            return Collections.singletonMap("otherAnswers",
                    state.answerRows(page(state.answersBy(other.uid), req.param("page")), "0"));
        });

        // TaInfoBean / FriendInfoBean: another user's card with counts and interest tags.
        server.endpoints.put("friend/otherInfo", req -> {
            User other = state.other(req.param("otherUserId"));
            Map<String, Object> counts = state.userCounts(other);
            List<Map<String, Object>> tags = new ArrayList<>();
            UserEndpoints accounts = UserEndpoints.of(server);
            for (String id : accounts == null ? Collections.<String>emptyList() : accounts.tagsOf(other.uid)) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("tagId", id);
                tag.put("tagName", UserEndpoints.TAGS.get(id));
                tags.add(tag);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", other.uid);
            data.put("avatar", nz(other.avatar));
            data.put("nick", nz(other.nick));
            data.put("signature", nz(other.signature));
            data.put("helperNum", counts.get("helperNum"));
            data.put("acceptNum", counts.get("acceptNum"));
            data.put("answerNum", counts.get("answerNum"));
            data.put("hobbyTags", tags);
            return data;
        });

        // ---- collect ----

        server.endpoints.put("user/collect", req -> {
            User user = req.user();
            String type = req.param("type");
            String targetId = req.param("targetId");
            state.target(type, targetId);
            for (Collect c : state.collectionsOf(user.uid)) {
                if (c.type.equals(type) && c.targetId.equals(targetId)) {
                    return null;
                }
            }
            Collect c = new Collect();
            c.type = type;
            c.targetId = targetId;
            c.time = System.currentTimeMillis();
            state.collectionsOf(user.uid).add(c);
            return null;
        });

        // types and targetIds: comma lists of the same length, pairwise. A question is one thing whichever
        // list it was collected from (1 or 2).
        server.endpoints.put("user/unCollect", req -> {
            User user = req.user();
            String[] types = nz(req.param("types")).split(",", -1);
            String[] ids = nz(req.param("targetIds")).split(",", -1);
            if (ids.length != types.length || nz(req.param("targetIds")).isEmpty()) {
                throw new ApiError(ApiError.FAILED, "参数错误");
            }
            List<Collect> mine = state.collectionsOf(user.uid);
            for (int i = 0; i < ids.length; i++) {
                boolean answer = "3".equals(types[i]);
                for (Collect c : new ArrayList<>(mine)) {
                    if (c.targetId.equals(ids[i]) && "3".equals(c.type) == answer) {
                        mine.remove(c);
                    }
                }
            }
            return null;
        });

        // ---- detail pages ----

        // MyQuestionBean of a question: its page lists the answers. type = where it was opened from.
        server.endpoints.put("user/answerList", req -> {
            User user = req.user();
            Question q = find(server, number(req.param("qid")));
            if (q == null) {
                throw new ApiError(ApiError.FAILED, "问题不存在");
            }
            q.viewCount++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", questionText(q));
            data.put("questionTitle", questionText(q));
            data.put("desc", state.answersOf(q).size() + "个回答");
            data.put("url", server.httpUrl() + "page/question?qid=" + q.qid + "&uid=" + user.uid);
            data.put("shareLogo", nz(q.coverImg));
            data.put("isPrivacy", q.isPrivacy);
            data.put("isCollect", state.collected(user.uid, "1", String.valueOf(q.qid))
                    || state.collected(user.uid, "2", String.valueOf(q.qid)) ? 1 : 0);
            return data;
        });

        // MyQuestionBean of one answer: its page shows the answer and its comments.
        server.endpoints.put("user/answerDetail", req -> {
            User user = req.user();
            Question.Answer a = state.answer(number(req.param("aid")));
            Question q = a == null ? null : find(server, a.qid);
            if (q == null) {
                throw new ApiError(ApiError.FAILED, "回答不存在");
            }
            a.viewCount++;
            User answerer = server.users.get(a.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", (answerer == null ? "" : nz(answerer.nick)) + "的回答");
            data.put("questionTitle", questionText(q));
            data.put("desc", a.content);
            String url = server.httpUrl() + "page/answer?aid=" + a.aid + "&uid=" + user.uid;
            if (req.param("commentId") != null) {
                url += "&commentId=" + req.param("commentId");
            }
            data.put("url", url);
            data.put("shareLogo", nz(q.coverImg));
            data.put("isPrivacy", q.isPrivacy);
            data.put("isCollect", state.collected(user.uid, "3", String.valueOf(a.aid)) ? 1 : 0);
            data.put("isThank", a.thankedBy.contains(user.uid) ? 1 : 0);
            data.put("isEvaluated", a.accepted ? 1 : 0);
            data.put("commentCounts", a.comments.size());
            return data;
        });

        server.endpoints.put("user/thankUser", req -> {
            User user = req.user();
            Question.Answer a = state.answer(number(req.param("aid")));
            if (a == null) {
                throw new ApiError(ApiError.FAILED, "回答不存在");
            }
            if (!a.thankedBy.contains(user.uid)) {
                a.thankedBy.add(user.uid);
                state.notice(a.uid, user.uid, 1, "感谢了你的回答", a.qid, String.valueOf(a.aid), String.valueOf(a.aid), null);
            }
            return null;
        });

        // CommentBean.commentItem: the new comment as the answer page shows it (the page's commentAnswer()).
        server.endpoints.put("user/commentAnswer", req -> {
            User user = req.user();
            Question.Answer a = state.answer(number(req.param("targetId")));
            if (a == null) {
                throw new ApiError(ApiError.FAILED, "回答不存在");
            }
            String content = nz(req.param("content")).trim();
            if (content.isEmpty()) {
                throw new ApiError(ApiError.FAILED, "评论内容不能为空");
            }
            Question.Comment c = new Question.Comment();
            c.commentId = state.nextCommentId++;
            c.uid = user.uid;
            c.toUid = nz(req.param("toUserId"));
            c.content = content;
            c.addTime = System.currentTimeMillis();
            a.comments.add(c);
            String to = c.toUid.isEmpty() ? a.uid : c.toUid;
            state.notice(to, user.uid, 3, content, a.qid, String.valueOf(a.aid), String.valueOf(a.aid), String.valueOf(c.commentId));
            return Collections.singletonMap("commentItem", state.commentHtml(c));
        });

        // WriteCommentActivity: an answer written on the detail page.
        server.endpoints.put("question/extraAnswer", req -> {
            User user = req.user();
            Question q = find(server, number(req.param("qid")));
            if (q == null) {
                throw new ApiError(ApiError.FAILED, "问题不存在");
            }
            String content = nz(req.param("content")).trim();
            if (content.isEmpty()) {
                throw new ApiError(ApiError.FAILED, "回答内容不能为空");
            }
            Question.Answer a = state.addAnswer(q, user.uid, content);
            a.extra = true;
            state.notice(q.uid, user.uid, 2, content, q.qid, String.valueOf(a.aid), String.valueOf(q.qid), null);
            return null;
        });

        // ---- feedback ----

        server.endpoints.put("advise/advise", req -> {
            User user = req.user();
            String text = nz(req.param("advise")).trim();
            if (text.length() < ADVISE_MIN) {
                throw new ApiError(ApiError.FAILED, "反馈内容至少" + ADVISE_MIN + "个字");
            }
            Advice advice = new Advice();
            advice.uid = user.uid;
            advice.advise = text;
            advice.contact = nz(req.param("contact"));
            advice.rom = nz(req.param("rom"));
            advice.gps = nz(req.param("gps"));
            advice.time = System.currentTimeMillis();
            state.advices.add(advice);
            return null;
        });

        // ---- socket: the asker accepts one answer by its id (QuestionDetailFragment) ----

        server.chatHandlers.put(QuestionChatEndpoints.ANSWER_ACCEPT, (conn, msg) -> {
            Question.Answer a = state.answer(msg.has("aid") ? number(msg.get("aid").getAsString()) : null);
            Question q = a == null ? null : find(server, a.qid);
            String refusal = null;
            if (conn.uid == null) {
                refusal = "请先登录";
            } else if (q == null) {
                refusal = "回答不存在";
            } else if (!q.uid.equals(conn.uid)) {
                refusal = "只有提问者可以采纳";
            }
            JsonObject reply = ChatConnection.reply(10, refusal == null ? 0 : ApiError.FAILED);
            if (refusal != null) {
                reply.addProperty("message", refusal);
            } else {
                a.accepted = true;
                q.accepted.add(a.uid);
                reply.addProperty("qid", String.valueOf(q.qid));
                reply.addProperty("aid", String.valueOf(a.aid));
            }
            if (msg.has("messageId")) {
                reply.add("messageId", msg.get("messageId"));
            }
            conn.send(reply);
        });
    }

    // ---- answers ----

    /** A new answer of uid to q with the next aid. */
    public synchronized Question.Answer addAnswer(Question q, String uid, String content) {
        Question.Answer a = new Question.Answer();
        a.aid = nextAid++;
        a.qid = q.qid;
        a.uid = uid;
        a.content = content;
        a.addTime = System.currentTimeMillis();
        q.answers.add(a);
        return a;
    }

    /**
     * q's answers. Someone who took the question up over chat (Question.answerers) has answered
     * it there: such an answer gets its row here the first time it is looked at; accepted there = accepted.
     */
    List<Question.Answer> answersOf(Question q) {
        Collection<String> accepted = q.accepted;
        for (String uid : new ArrayList<>(q.answerers)) {
            boolean has = false;
            for (Question.Answer a : q.answers) {
                has |= uid.equals(a.uid) && !a.extra;
            }
            if (!has) {
                addAnswer(q, uid, "在聊天中回答了这个问题");
            }
        }
        for (Question.Answer a : q.answers) {
            if (!a.extra && accepted.contains(a.uid)) {
                a.accepted = true;
            }
        }
        return q.answers;
    }

    /** Every answer by uid, newest first. */
    List<Question.Answer> answersBy(String uid) {
        List<Question.Answer> found = new ArrayList<>();
        for (Question q : server.questions) {
            for (Question.Answer a : answersOf(q)) {
                if (uid.equals(a.uid)) {
                    found.add(a);
                }
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.addTime, a.addTime) != 0 ? Long.compare(b.addTime, a.addTime) : b.aid - a.aid);
        return found;
    }

    Question.Answer answer(Integer aid) {
        if (aid == null) {
            return null;
        }
        for (Question q : server.questions) {
            for (Question.Answer a : answersOf(q)) {
                if (a.aid == aid) {
                    return a;
                }
            }
        }
        return null;
    }

    boolean solved(Question q) {
        for (Question.Answer a : answersOf(q)) {
            if (a.accepted) {
                return true;
            }
        }
        return false;
    }

    /** A notice for the notices screen (QuestionChatEndpoints.addNotice). */
    private void notice(String toUid, String fromUid, int type, String content, int qid, String aid, String targetId,
                        String commentId) {
        if (toUid == null || toUid.equals(fromUid)) {
            return;
        }
        QuestionChatEndpoints.addNotice(server, toUid, fromUid, type, content, qid, aid, targetId, commentId);
    }

    // ---- counts ----

    /** helperNum (askers helped), acceptNum, answerNum, questionNum, myThanksCount, myCollectionsCount, extraAnswerNum. */
    Map<String, Object> userCounts(User user) {
        int questions = 0;
        for (Question q : server.questions) {
            if (q.uid.equals(user.uid)) {
                questions++;
            }
        }
        Set<String> helped = new LinkedHashSet<>();
        int accepted = 0;
        int thanks = 0;
        int extra = 0;
        List<Question.Answer> answers = answersBy(user.uid);
        for (Question.Answer a : answers) {
            Question q = find(server, a.qid);
            if (q != null && !q.uid.equals(user.uid)) {
                helped.add(q.uid);
            }
            accepted += a.accepted ? 1 : 0;
            thanks += a.thankedBy.size();
            extra += a.extra ? 1 : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("helperNum", String.valueOf(helped.size()));
        data.put("acceptNum", String.valueOf(accepted));
        data.put("answerNum", String.valueOf(answers.size()));
        data.put("questionNum", String.valueOf(questions));
        data.put("myThanksCount", String.valueOf(thanks));
        data.put("myCollectionsCount", String.valueOf(collectionsOf(user.uid).size()));
        data.put("extraAnswerNum", String.valueOf(extra));
        return data;
    }

    private String tagName(String uid) {
        UserEndpoints accounts = UserEndpoints.of(server);
        List<String> tags = accounts == null ? Collections.<String>emptyList() : accounts.tagsOf(uid);
        return tags.isEmpty() ? "" : UserEndpoints.TAGS.get(tags.get(0));
    }

    private User other(String uid) {
        User other = uid == null ? null : server.users.get(uid);
        if (other == null) {
            throw new ApiError(ApiError.FAILED, "用户不存在");
        }
        return other;
    }

    // ---- collections ----

    public synchronized List<Collect> collectionsOf(String uid) {
        List<Collect> list = collections.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(uid, list);
        }
        return list;
    }

    public boolean collected(String uid, String type, String targetId) {
        for (Collect c : collectionsOf(uid)) {
            if (c.type.equals(type) && c.targetId.equals(targetId)) {
                return true;
            }
        }
        return false;
    }

    /** Checks that the collected thing exists. */
    private void target(String type, String targetId) {
        if ("1".equals(type) || "2".equals(type)) {
            if (find(server, number(targetId)) == null) {
                throw new ApiError(ApiError.FAILED, "问题不存在");
            }
        } else if ("3".equals(type)) {
            if (answer(number(targetId)) == null) {
                throw new ApiError(ApiError.FAILED, "回答不存在");
            }
        } else {
            throw new ApiError(ApiError.FAILED, "参数错误");
        }
    }

    // ---- rows (UserListBean.UserList) ----

    private static Map<String, Object> title(Question q) {
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("contentType", q.contentType);
        title.put("content", q.content);
        title.put("coverImg", nz(q.coverImg));
        title.put("voiceSeconds", String.valueOf(q.voiceSeconds));
        return title;
    }

    /** A question row: type "1" a text question, "2" a voice one (the collection page's two layouts). */
    Map<String, Object> questionRow(Question q) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("qid", String.valueOf(q.qid));
        row.put("aid", "");
        row.put("type", "3".equals(q.contentType) ? "2" : "1");
        row.put("title", title(q));
        row.put("address", nz(q.address));
        row.put("addTime", time(q.addTime));
        row.put("answerTime", time(q.addTime));
        row.put("answerCounts", String.valueOf(answersOf(q).size()));
        row.put("viewCount", String.valueOf(q.viewCount));
        row.put("thanksCount", "0");
        row.put("isPrivacy", q.isPrivacy);
        row.put("tags", nz(q.tags));
        return row;
    }

    List<Map<String, Object>> questionRows(List<Question> questions) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question q : questions) {
            rows.add(questionRow(q));
        }
        return rows;
    }

    /** An answer row: the question as title, the answer as descTitle. */
    Map<String, Object> answerRow(Question q, Question.Answer a, String type) {
        Map<String, Object> row = questionRow(q);
        User asker = server.users.get(q.uid);
        row.put("aid", String.valueOf(a.aid));
        row.put("type", type);
        row.put("detailType", "0");
        row.put("toUserId", q.uid);
        row.put("toUserAvatar", asker == null ? "" : nz(asker.avatar));
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("descType", "1");
        desc.put("descContent", a.content);
        row.put("descTitle", desc);
        row.put("answerTime", time(a.addTime));
        row.put("thanksCount", String.valueOf(a.thankedBy.size()));
        row.put("viewCount", String.valueOf(a.viewCount));
        return row;
    }

    List<Map<String, Object>> answerRows(List<Question.Answer> answers, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question.Answer a : answers) {
            Question q = find(server, a.qid);
            if (q != null) {
                rows.add(answerRow(q, a, type));
            }
        }
        return rows;
    }

    /** Thanks and extra answers: type "1" (a text question: question above, answer below) or "2" (voice). */
    List<Map<String, Object>> listRows(List<Question.Answer> answers) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Question.Answer a : answers) {
            Question q = find(server, a.qid);
            if (q != null) {
                rows.add(answerRow(q, a, "3".equals(q.contentType) ? "2" : "1"));
            }
        }
        return rows;
    }

    // ---- the detail pages ----

    /**
     * GET /page/question?qid=&uid= and /page/answer?aid=&uid=: HTML for the detail screen's WebView. Links:
     * an answer "aid=&uid=&type=" (opened as answerDetail), a user "protocol.zz...targetUserId=", a reply
     * "protocol.zz...userId=&name=", the place "lat=&lng=&uid=".
     */
    private void servePages() throws IOException {
        server.addPath("/page/", this::page);
    }

    private void page(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = new HashMap<>();
            MaServer.parseForm(ex.getRequestURI().getRawQuery(), query);
            String html;
            synchronized (server) {
                String path = ex.getRequestURI().getPath();
                html = path.endsWith("/question") ? questionPage(number(query.get("qid")))
                        : path.endsWith("/answer") ? answerPage(number(query.get("aid"))) : null;
            }
            byte[] body = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", html == null ? "text/plain" : "text/html; charset=utf-8");
            ex.sendResponseHeaders(html == null ? 404 : 200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            ex.close();
        }
    }

    private static final String SCRIPT = "<script>"
            + "function jumpToCommentTop(){var c=document.getElementById('comments');if(c){c.scrollIntoView();}}"
            + "function commentAnswer(item){var c=document.getElementById('comments');if(c){c.insertAdjacentHTML('beforeend',item);}}"
            + "</script>";

    private String questionPage(Integer qid) {
        Question q = qid == null ? null : find(server, qid);
        if (q == null) {
            return null;
        }
        User asker = server.users.get(q.uid);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\">").append(SCRIPT).append("</head><body>");
        html.append("<div class=\"question\"><a href=\"http://protocol.zz/user?targetUserId=").append(q.uid).append("\">")
                .append(esc(asker == null ? "" : asker.nick)).append("</a>")
                .append("<p>").append(esc(questionText(q))).append("</p>");
        if (!nz(q.address).isEmpty()) {
            html.append("<a class=\"place\" href=\"http://protocol.map/place?lat=").append(q.lat).append("&lng=").append(q.lng)
                    .append("&uid=").append(q.uid).append("\">").append(esc(q.address)).append("</a>");
        }
        html.append("</div><div id=\"answers\">");
        for (Question.Answer a : answersOf(q)) {
            User answerer = server.users.get(a.uid);
            html.append("<div class=\"answer\"><a href=\"http://protocol.zz/user?targetUserId=").append(a.uid).append("\">")
                    .append(esc(answerer == null ? "" : answerer.nick)).append("</a> ")
                    .append("<a href=\"").append(server.httpUrl()).append("page/answer?aid=").append(a.aid).append("&uid=")
                    .append(a.uid).append("&type=").append(a.extra ? 2 : 1).append("\">").append(esc(a.content)).append("</a>")
                    .append(a.accepted ? " <b>已采纳</b>" : "").append("</div>");
        }
        return html.append("</div></body></html>").toString();
    }

    private String answerPage(Integer aid) {
        Question.Answer a = answer(aid);
        Question q = a == null ? null : find(server, a.qid);
        if (q == null) {
            return null;
        }
        User answerer = server.users.get(a.uid);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\">").append(SCRIPT).append("</head><body>");
        html.append("<div class=\"question\">").append(esc(questionText(q))).append("</div>")
                .append("<div class=\"answer\"><a href=\"http://protocol.zz/user?targetUserId=").append(a.uid).append("\">")
                .append(esc(answerer == null ? "" : answerer.nick)).append("</a><p>").append(esc(a.content)).append("</p>")
                .append("<span>感谢 ").append(a.thankedBy.size()).append("</span></div><div id=\"comments\">");
        for (Question.Comment c : a.comments) {
            html.append(commentHtml(c));
        }
        return html.append("</div></body></html>").toString();
    }

    /** One comment as the answer page shows it; a tap on it replies to its writer. */
    String commentHtml(Question.Comment c) {
        User writer = server.users.get(c.uid);
        User to = c.toUid.isEmpty() ? null : server.users.get(c.toUid);
        String nick = writer == null ? "" : nz(writer.nick);
        StringBuilder html = new StringBuilder("<div class=\"comment\" id=\"comment").append(c.commentId).append("\">")
                .append("<a href=\"http://protocol.zz/reply?userId=").append(c.uid).append("&name=").append(urlEncode(nick))
                .append("\">").append(esc(nick)).append("</a>");
        if (to != null) {
            html.append(" 回复 ").append(esc(nz(to.nick)));
        }
        return html.append("：").append(esc(c.content)).append("</div>").toString();
    }

    // ---- helpers ----

    private static String questionText(Question q) {
        return "3".equals(q.contentType) ? "[语音]" : nz(q.content);
    }

    private static boolean contains(String text, String keyword, String contentType) {
        return keyword.isEmpty() || (!"3".equals(contentType) && text != null && text.toLowerCase(Locale.ROOT).contains(keyword));
    }

    static Question find(MaServer server, Integer qid) {
        if (qid == null) {
            return null;
        }
        for (Question q : server.questions) {
            if (q.qid == qid) {
                return q;
            }
        }
        return null;
    }

    private static List<Question> newestFirst(List<Question> questions) {
        List<Question> sorted = new ArrayList<>(questions);
        Collections.sort(sorted, (a, b) -> b.qid - a.qid);
        return sorted;
    }

    /** Page n (from 1; absent = 1) of PAGE items. */
    static <T> List<T> page(List<T> all, String page) {
        Integer n = number(page);
        int from = ((n == null ? 1 : Math.max(n, 1)) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** The app sends absent values as "null" or "". */
    static Integer number(String value) {
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.FAILED, "参数错误");
        }
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }
}
