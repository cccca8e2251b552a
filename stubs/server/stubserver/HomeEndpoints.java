// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The Home tab's endpoints: question/matchQuestions (text questions that hold the typed words),
 * micro/loginLocation (the user's place after each fix, kept on User) and question/getStartQuestion (one
 * question near the user, asked by someone else and not yet answered by the user, offered to answer).
 * question/nearByQuestions is DiscoverEndpoints'.
 */
class HomeEndpoints {

    /** Suggestions per answer. */
    static final int MATCHES = 10;

    static void register(final MaServer server) {
        // MoreQuestionBean.matchQuestions[]{qid, content}: text questions whose content holds word, newest first.
        server.endpoints.put("question/matchQuestions", req -> {
            String word = req.param("word") == null ? "" : req.param("word").trim().toLowerCase(Locale.ROOT);
            List<Object> matches = new ArrayList<>();
            if (!word.isEmpty()) {
                for (int i = server.questions.size() - 1; i >= 0 && matches.size() < MATCHES; i--) {
                    Question q = server.questions.get(i);
                    if (!"3".equals(q.contentType) && q.content != null
                            && q.content.toLowerCase(Locale.ROOT).contains(word)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("qid", String.valueOf(q.qid));
                        item.put("content", q.content);
                        matches.add(item);
                    }
                }
            }
            return Collections.singletonMap("matchQuestions", matches);
        });

        // The user's place; the app reads nothing from the answer but its result code.
        server.endpoints.put("micro/loginLocation", req -> {
            User user = req.user();
            try {
                user.lat = Double.parseDouble(req.param("lat"));
                user.lng = Double.parseDouble(req.param("lng"));
            } catch (NullPointerException | NumberFormatException e) {
                throw new ApiError(ApiError.FAILED, "参数错误");
            }
            return Collections.singletonMap("matchQuestions", new ArrayList<>());
        });

        // StartQuestion: the newest question of another user that this user has not answered, within
        // DiscoverEndpoints.NEAR_METERS of the user's place when the server knows it. None: an empty title.
        server.endpoints.put("question/getStartQuestion", req -> {
            User user = req.user();
            double[] place = user.lat != 0 || user.lng != 0 ? new double[]{user.lat, user.lng} : null;
            for (int i = server.questions.size() - 1; i >= 0; i--) {
                Question q = server.questions.get(i);
                if (user.uid.equals(q.uid) || answered(q, user.uid)
                        || (place != null && DiscoverEndpoints.distance(place, q) > DiscoverEndpoints.NEAR_METERS)) {
                    continue;
                }
                return startQuestion(server, q);
            }
            Map<String, Object> none = new LinkedHashMap<>();
            Map<String, Object> title = new LinkedHashMap<>();
            title.put("content", "");
            title.put("contentType", 1);
            title.put("voiceSeconds", 0);
            none.put("title", title);
            return none;
        });
    }

    private static boolean answered(Question q, String uid) {
        for (Question.Answer answer : q.answers) {
            if (uid.equals(answer.uid)) {
                return true;
            }
        }
        return false;
    }

    /** StartQuestion's fields; quTime is the asking time in whole seconds (the app appends digits to it). */
    private static Map<String, Object> startQuestion(MaServer server, Question q) {
        User asker = server.users.get(q.uid);
        int asked = 0;
        for (Question other : server.questions) {
            if (q.uid.equals(other.uid)) {
                asked++;
            }
        }
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("content", q.content);
        title.put("contentType", Integer.parseInt(q.contentType));
        title.put("voiceSeconds", q.voiceSeconds);
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("userId", q.uid);
        userInfo.put("avatar", asker == null || asker.avatar == null ? "" : asker.avatar);
        userInfo.put("nick", asker == null ? "" : asker.nick);
        userInfo.put("answerMeNum", "0");
        userInfo.put("questionNum", String.valueOf(asked));
        userInfo.put("acceptNum", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("qid", String.valueOf(q.qid));
        data.put("address", q.address);
        data.put("status", 0);
        data.put("fromUserID", q.uid);
        data.put("isQPrivacy", q.isPrivacy);
        data.put("title", title);
        data.put("userInfo", userInfo);
        data.put("quTime", String.valueOf(q.addTime / 1000));
        data.put("lat", q.lat);
        data.put("lng", q.lng);
        data.put("addTime", String.valueOf(q.addTime / 1000));
        return data;
    }
}
