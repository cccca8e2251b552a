// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The discover feeds and the question search over MaServer.questions:
 * question/recommendQuestions (a qid cursor feed, newest first), question/nearByQuestions (questions near a
 * place or near a question) and question/searchRecommendQuestions (keyword search: recommend and nearby lists).
 */
class DiscoverEndpoints {

    /** Items per page (the app ends paging at a page under 10). */
    static final int PAGE = 10;
    /** Items per list in the search previews (type 0, no page). */
    static final int PREVIEW = 3;
    /** "Near": within this many metres. */
    static final double NEAR_METERS = 5000;

    static void register(final MaServer server) {
        // uid -> the place that user last sent (nearByQuestions); the search sends none and ranks by it.
        final Map<String, double[]> lastPlace = new HashMap<>();

        // DiscoverBean.recommendQuestions. recentId/refresh: none = the newest page; "up" = every question newer
        // than recentId (the app puts them in front); "down" = the page older than recentId.
        server.endpoints.put("question/recommendQuestions", req -> {
            Integer recentId = number(req.param("recentId"));
            String refresh = req.param("refresh");
            List<Object> items = new ArrayList<>();
            for (Question q : newestFirst(server.questions)) {
                if (recentId != null && "up".equals(refresh)) {
                    if (q.qid > recentId) {
                        items.add(discoverItem(q));
                    }
                } else if (recentId == null || !"down".equals(refresh) || q.qid < recentId) {
                    if (items.size() < PAGE) {
                        items.add(discoverItem(q));
                    }
                }
            }
            return Collections.singletonMap("recommendQuestions", items);
        });

        // AroundAnswerBean.nearByQuestions: the questions within NEAR_METERS of lat,lng (or of question qid's
        // place, without it), nearest first; isHot=1 puts the most answered first. Pages of PAGE.
        server.endpoints.put("question/nearByQuestions", req -> {
            double[] place;
            Integer qid = number(req.param("qid"));
            Question from = null;
            if (qid != null) {
                from = find(server, qid);
                if (from == null) {
                    throw new ApiError(ApiError.FAILED, "问题不存在");
                }
                place = new double[]{from.lat, from.lng};
            } else {
                place = new double[]{decimal(req.param("lat")), decimal(req.param("lng"))};
                String uid = validUid(req);
                // 0,0 is the app's "no fix yet" (HomeFragment's initial lat/lng), not a place.
                if (uid != null && (place[0] != 0 || place[1] != 0)) {
                    lastPlace.put(uid, place);
                }
            }
            List<Question> near = new ArrayList<>();
            for (Question q : server.questions) {
                if (q != from && distance(place, q) <= NEAR_METERS) {
                    near.add(q);
                }
            }
            sortByDistance(near, place);
            if ("1".equals(req.param("isHot"))) {
                Collections.sort(near, new Comparator<Question>() {
                    @Override
                    public int compare(Question a, Question b) {
                        return b.answers.size() - a.answers.size();
                    }
                });
            }
            List<Object> items = new ArrayList<>();
            for (Question q : page(near, req.param("page"), PAGE)) {
                items.add(userListItem(q));
            }
            return Collections.singletonMap("nearByQuestions", items);
        });

        // DiscoverBean for a keyword: the questions whose text or tags hold it. recommendQuestions = newest
        // first; nearByQuestions = those near the user's last place, nearest first (newest first while the
        // server knows no place). type 0: both lists, PREVIEW each; 1: recommend, 2: nearby, paged.
        server.endpoints.put("question/searchRecommendQuestions", req -> {
            String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim().toLowerCase(Locale.ROOT);
            String type = req.param("type");
            List<Question> found = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (Question q : newestFirst(server.questions)) {
                    boolean text = !"3".equals(q.contentType) && q.content != null
                            && q.content.toLowerCase(Locale.ROOT).contains(keyword);
                    if (text || q.tags.toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(q);
                    }
                }
            }
            String uid = validUid(req);
            double[] place = uid == null ? null : lastPlace.get(uid);
            List<Question> near = new ArrayList<>();
            for (Question q : found) {
                if (place == null || distance(place, q) <= NEAR_METERS) {
                    near.add(q);
                }
            }
            if (place != null) {
                sortByDistance(near, place);
            }
            List<Object> recommend = new ArrayList<>();
            List<Object> nearBy = new ArrayList<>();
            if ("0".equals(type)) {
                for (Question q : page(found, "1", PREVIEW)) {
                    recommend.add(discoverItem(q));
                }
                for (Question q : page(near, "1", PREVIEW)) {
                    nearBy.add(userListItem(q));
                }
            } else if ("1".equals(type)) {
                for (Question q : page(found, req.param("page"), PAGE)) {
                    recommend.add(discoverItem(q));
                }
            } else if ("2".equals(type)) {
                for (Question q : page(near, req.param("page"), PAGE)) {
                    nearBy.add(userListItem(q));
                }
            } else {
                throw new ApiError(ApiError.FAILED, "参数错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recommendQuestions", recommend);
            data.put("nearByQuestions", nearBy);
            return data;
        });
    }

    // ---- beans ----

    /** title as both beans read it: contentType, content, coverImg, voiceSeconds (whole seconds). */
    private static Map<String, Object> title(Question q) {
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("contentType", q.contentType);
        title.put("content", q.content);
        title.put("coverImg", q.coverImg);
        title.put("voiceSeconds", String.valueOf(q.voiceSeconds));
        return title;
    }

    /** DiscoverBean.DiscoverItem: qid, tags, answerCounts, title, addTime, address. */
    private static Map<String, Object> discoverItem(Question q) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("qid", String.valueOf(q.qid));
        item.put("tags", q.tags);
        item.put("answerCounts", String.valueOf(q.answers.size()));
        item.put("title", title(q));
        item.put("addTime", time(q.addTime));
        item.put("address", q.address);
        return item;
    }

    /** UserListBean.UserList as the nearby rows read it. */
    private static Map<String, Object> userListItem(Question q) {
        Map<String, Object> item = discoverItem(q);
        item.put("isPrivacy", q.isPrivacy);
        return item;
    }

    // ---- helpers ----

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    /** The app sends absent values as "null" (Uri.Builder) or "". */
    private static Integer number(String value) {
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.FAILED, "参数错误");
        }
    }

    private static double decimal(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            throw new ApiError(ApiError.FAILED, "参数错误");
        }
    }

    private static String validUid(Req req) {
        try {
            return req.user().uid;
        } catch (ApiError notLoggedIn) {
            return null;
        }
    }

    private static Question find(MaServer server, int qid) {
        for (Question q : server.questions) {
            if (q.qid == qid) {
                return q;
            }
        }
        return null;
    }

    private static List<Question> newestFirst(List<Question> questions) {
        List<Question> sorted = new ArrayList<>(questions);
        Collections.sort(sorted, new Comparator<Question>() {
            @Override
            public int compare(Question a, Question b) {
                return b.qid - a.qid;
            }
        });
        return sorted;
    }

    private static void sortByDistance(List<Question> questions, final double[] place) {
        Collections.sort(questions, new Comparator<Question>() {
            @Override
            public int compare(Question a, Question b) {
                return Double.compare(distance(place, a), distance(place, b));
            }
        });
    }

    /** Page n (from 1; absent = 1) of size items. */
    private static List<Question> page(List<Question> all, String page, int size) {
        Integer n = number(page);
        int from = ((n == null ? 1 : Math.max(n, 1)) - 1) * size;
        return from >= all.size() ? Collections.<Question>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Great-circle distance in metres. */
    static double distance(double[] place, Question q) {
        double r = 6371000;
        double dLat = Math.toRadians(q.lat - place[0]);
        double dLng = Math.toRadians(q.lng - place[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(place[0]))
                * Math.cos(Math.toRadians(q.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
