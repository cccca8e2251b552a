// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A question as the server keeps it (MaServer.questions): who asked, from which place, text or voice, and its
 * answers. contentType as the app's beans read it: "1" text, "2" text with a cover image, "3" voice (content is
 * then the audio's URL and voiceSeconds whole seconds).
 */
public class Question {
    public int qid;
    /** The asker's uid. */
    public String uid;
    public String contentType = "1";
    public String content;
    public String coverImg = "";
    public int voiceSeconds;
    public String tags = "";
    public double lat;
    public double lng;
    public String address = "";
    /** 1 = asked privately. */
    public int isPrivacy;
    /** Milliseconds. */
    public long addTime;
    public final List<Answer> answers = new ArrayList<>();

    /** One answer to a question. */
    public static class Answer {
        public String uid;
        public String contentType = "1";
        public String content;
        public long addTime;

        // ---- answer pages (UserPageEndpoints) ----
        /** The answer's id (user/answerDetail aid), unique on the server. */
        public int aid;
        /** The question it answers. */
        public int qid;
        /** Written on the detail page (question/extraAnswer) rather than given over chat. */
        public boolean extra;
        /** The asker accepted it (socket 10). */
        public boolean accepted;
        /** uids who thanked it (user/thankUser). */
        public final List<String> thankedBy = new ArrayList<>();
        /** Comments and replies on it (user/commentAnswer), oldest first. */
        public final List<Comment> comments = new ArrayList<>();
        /** How many times its page was opened. */
        public int viewCount;
    }

    /** Stores a new question with the next qid and the current time. */
    public static Question add(MaServer server, String uid, String contentType, String content,
                               double lat, double lng, String address) {
        Question q = new Question();
        synchronized (server) {
            int max = 0;
            for (Question other : server.questions) {
                max = Math.max(max, other.qid);
            }
            q.qid = max + 1;
            q.uid = uid;
            q.contentType = contentType;
            q.content = content;
            q.lat = lat;
            q.lng = lng;
            q.address = address == null ? "" : address;
            q.addTime = System.currentTimeMillis();
            server.questions.add(q);
        }
        return q;
    }

    // ---- questions over chat (QuestionChatEndpoints) ----
    /** 1 once the asker's wait ended (the socket's timeout frame): no new answerers. */
    public int status;
    /** How many users the question was pushed to. */
    public int sendUserCount;
    /** uids of the users who took the question up over chat (socket type 9), in order. */
    public final List<String> answerers = new ArrayList<>();
    /** uids of the answerers the asker accepted (socket type 10). */
    public final List<String> accepted = new ArrayList<>();
    /** Privacy each side chose in one chat: "uid:targetUid" -> 0/1 (question/setPrivacy). */
    public final java.util.Map<String, Integer> chatPrivacy = new java.util.HashMap<>();
    // ---- answers, comments, thanks and collections (UserPageEndpoints) ----
    /** How many times the question's page was opened. */
    public int viewCount;

    /** A comment on an answer; toUid is the user replied to ("" for a plain comment). */
    public static class Comment {
        public int commentId;
        public String uid;
        public String toUid = "";
        public String content;
        public long addTime;
    }
}
