// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Accounts: verification codes, registration, password / code / third-party login, password reset, the login
 * captcha (an image under /util/, LoginFragment's captcha address) and the user's interest tags.
 * Encoded parameters (phone, password, uid, accessToken, unionid) are read with Req.decoded.
 */
public class UserEndpoints {

    /** Failed password logins of one phone after which the server asks for the captcha. */
    public static final int FAILS_BEFORE_CAPTCHA = 3;
    /** LoginFragment shows the captcha on both: none entered yet / wrong. */
    public static final int CODE_NEED_CAPTCHA = 2011;
    public static final int CODE_WRONG_CAPTCHA = 2030;

    /** The interest tags the server offers: tagId -> tagName. */
    public static final Map<String, String> TAGS = new LinkedHashMap<>();

    static {
        String[] names = {"美食", "旅行", "电影", "运动", "音乐", "科技", "宠物", "读书", "摄影", "购物"};
        for (int i = 0; i < names.length; i++) {
            TAGS.put(String.valueOf(i + 1), names[i]);
        }
    }

    private static final Map<MaServer, UserEndpoints> STATES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The SMS stand-in: there is no SMS gateway here, so a code "sent" to a phone is kept here (key
     * "reg:"/"login:"/"forget:" + phone) and written to the server's log; tests and the start read it from here.
     */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** phone -> failed password logins since the last success. */
    public final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /** did -> the text of the captcha image last served to that device. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** uid -> its interest tag ids. */
    public final Map<String, List<String>> hobbies = new ConcurrentHashMap<>();
    /** "type:openid" of a third-party account -> uid. */
    public final Map<String, String> thirdParty = new ConcurrentHashMap<>();

    private final MaServer server;

    private UserEndpoints(MaServer server) {
        this.server = server;
    }

    /** The account state of a running server. */
    public static UserEndpoints of(MaServer server) {
        return STATES.get(server);
    }

    /** LoginFragment's captcha address on this server (the app appends "?_c=captcha&type=login&did="). */
    public static String captchaUrl(MaServer server) {
        return server.httpUrl() + "util/";
    }

    static void register(final MaServer server) throws IOException {
        final UserEndpoints state = new UserEndpoints(server);
        STATES.put(server, state);
        state.serveCaptcha();

        server.endpoints.put("user/getRegCode", req -> {
            String phone = checkPhone(req.param("phone"));
            if (server.userByPhone(phone) != null) {
                throw new ApiError(ApiError.FAILED, "该手机号已注册，请直接登录");
            }
            state.sendCode(req, "reg:", phone);
            return null;
        });
        server.endpoints.put("user/getLoginCode", req -> {
            String phone = state.registered(checkPhone(req.param("phone"))).phone;
            state.sendCode(req, "login:", phone);
            return null;
        });
        server.endpoints.put("user/getForgetCode", req -> {
            String phone = state.registered(checkPhone(req.param("phone"))).phone;
            state.sendCode(req, "forget:", phone);
            return null;
        });

        // UserInforBean: a new account, logged in.
        server.endpoints.put("user/regByPhone", req -> {
            String phone = checkPhone(req.decoded("phone"));
            String password = checkPassword(req.decoded("password"));
            if (server.userByPhone(phone) != null) {
                throw new ApiError(ApiError.FAILED, "该手机号已注册，请直接登录");
            }
            state.useCode("reg:", phone, req.param("code"));
            return state.userData(server.addUser(phone, password));
        });

        server.endpoints.put("user/pwdLogin", req -> {
            String phone = req.decoded("phone");
            String password = req.decoded("password");
            User user = state.registered(phone);
            int failed = state.failures.containsKey(phone) ? state.failures.get(phone) : 0;
            if (failed >= FAILS_BEFORE_CAPTCHA) {
                String code = req.param("code");
                String expected = state.captchas.remove(String.valueOf(req.param("did")));
                if (code == null || code.isEmpty()) {
                    throw new ApiError(CODE_NEED_CAPTCHA, "请输入图形验证码");
                }
                if (expected == null || !expected.equalsIgnoreCase(code)) {
                    throw new ApiError(CODE_WRONG_CAPTCHA, "图形验证码错误，请重新输入");
                }
            }
            if (!user.password.equals(password)) {
                state.failures.put(phone, ++failed);
                if (failed >= FAILS_BEFORE_CAPTCHA) {
                    throw new ApiError(CODE_NEED_CAPTCHA, "密码错误次数过多，请输入图形验证码");
                }
                throw new ApiError(ApiError.FAILED, "密码错误，请重新输入");
            }
            state.failures.remove(phone);
            return state.login(user);
        });

        server.endpoints.put("user/loginByCodePhone", req -> {
            User user = state.registered(req.decoded("phone"));
            state.useCode("login:", user.phone, req.param("code"));
            return state.login(user);
        });

        // Sets the new password; the old session stays until the next login.
        server.endpoints.put("user/forgetResetPwd", req -> {
            User user = state.registered(req.decoded("phone"));
            String password = checkPassword(req.decoded("password"));
            state.useCode("forget:", user.phone, req.param("code"));
            user.password = password;
            state.failures.remove(user.phone);
            return null;
        });

        // type 1 QQ, 2 Weibo, 3 WeChat; uid is the platform's openid. An account seen for the first time
        // becomes a new user without phone.
        server.endpoints.put("user/thirdPartLogin", req -> {
            String type = req.param("type");
            String openId = req.decoded("uid");
            String accessToken = req.decoded("accessToken");
            String unionid = req.param("unionid");
            if (unionid != null && !unionid.isEmpty()) {
                unionid = req.decoded("unionid");
            }
            String platform = "1".equals(type) ? "QQ" : "2".equals(type) ? "微博" : "3".equals(type) ? "微信" : null;
            if (platform == null) {
                throw new ApiError(ApiError.FAILED, "不支持的登录方式");
            }
            if (openId.isEmpty() || accessToken.isEmpty()) {
                throw new ApiError(ApiError.FAILED, platform + "授权失败，请重试");
            }
            String key = type + ":" + ("3".equals(type) && unionid != null && !unionid.isEmpty() ? unionid : openId);
            User user = server.users.get(state.thirdParty.get(key));
            if (user == null) {
                user = server.addUser(null, null);
                user.nick = platform + "用户" + user.uid;
                state.thirdParty.put(key, user.uid);
            }
            return state.login(user);
        });

        // ChooseTagBean: the offered tags, the user's choice, several allowed.
        server.endpoints.put("user/userHobbyTags", req -> {
            User user = req.user();
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map.Entry<String, String> tag : TAGS.entrySet()) {
                tags.add(tag(tag.getKey(), tag.getValue()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("selectedTagIds", state.tagsOf(user.uid));
            data.put("isMulti", 1);
            data.put("hobbyTags", tags);
            return data;
        });

        // hobbyTagIds: comma-separated tag ids; replaces the user's choice.
        server.endpoints.put("user/addUserHobbyTags", req -> {
            User user = req.user();
            String ids = req.param("hobbyTagIds");
            List<String> chosen = new ArrayList<>();
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if (!TAGS.containsKey(id.trim())) {
                    throw new ApiError(ApiError.FAILED, "标签不存在");
                }
                if (!chosen.contains(id.trim())) {
                    chosen.add(id.trim());
                }
            }
            if (chosen.isEmpty()) {
                throw new ApiError(ApiError.FAILED, "请至少选择一个兴趣标签");
            }
            state.hobbies.put(user.uid, chosen);
            return null;
        });
    }

    /**
     * The tag ids a user chose; a user who has chosen none yet has the first offered tag as the default, since the
     * app takes every user to have at least one (ChooseTagActivity preselects selectedTagIds[0], UserInfoActivity
     * renames the stored hobbyTags[0]).
     */
    public List<String> tagsOf(String uid) {
        List<String> tags = hobbies.get(uid);
        return tags == null ? new ArrayList<String>(Collections.singletonList(TAGS.keySet().iterator().next())) : tags;
    }

    private static Map<String, Object> tag(String id, String name) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("tagId", id);
        tag.put("tagName", name);
        return tag;
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(ApiError.FAILED, "手机号格式不正确");
        }
        return phone;
    }

    private static String checkPassword(String password) {
        if (password.length() < 6) {
            throw new ApiError(ApiError.FAILED, "密码不能少于6位");
        }
        return password;
    }

    private User registered(String phone) {
        User user = server.userByPhone(phone);
        if (user == null) {
            throw new ApiError(ApiError.FAILED, "该手机号未注册");
        }
        return user;
    }

    /** The SMS stand-in: keeps a new 4-digit code for the phone and logs it instead of texting it. */
    private void sendCode(Req req, String kind, String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(kind + phone, code);
        req.message = "验证码已发送";
        System.out.println("maserver: SMS to " + phone + " (" + kind.replace(":", "") + "): " + code);
    }

    /** A code is good for one use. */
    private void useCode(String kind, String phone, String code) {
        String expected = codes.get(kind + phone);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(ApiError.FAILED, "验证码错误");
        }
        codes.remove(kind + phone);
    }

    /** A new session for the user; UserInforBean. */
    private Map<String, Object> login(User user) {
        user.sid = MaServer.randomHex(16);
        return userData(user);
    }

    private Map<String, Object> userData(User user) {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String id : tagsOf(user.uid)) {
            tags.add(tag(id, TAGS.get(id)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.uid);
        data.put("sid", user.sid);
        data.put("nick", nz(user.nick));
        data.put("phone", nz(user.phone));
        data.put("signature", nz(user.signature));
        data.put("avatar", nz(user.avatar));
        data.put("sex", nz(user.sex));
        data.put("birthday", nz(user.birthday));
        data.put("hobbyTags", tags);
        return data;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---- the captcha image ----

    /**
     * GET /util/?_c=captcha&type=login&did=...: a PNG of 4 new characters, remembered for the device.
     */
    private void serveCaptcha() throws IOException {
        server.addPath("/util/", this::captcha);
    }

    private void captcha(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = new HashMap<>();
            MaServer.parseForm(ex.getRequestURI().getRawQuery(), query);
            if (!"captcha".equals(query.get("_c"))) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                text.append(letters.charAt(RANDOM.nextInt(letters.length())));
            }
            captchas.put(String.valueOf(query.get("did")), text.toString());
            byte[] png = captchaImage(text.toString());
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(200, png.length);
            OutputStream out = ex.getResponseBody();
            out.write(png);
            out.close();
        } finally {
            ex.close();
        }
    }

    private static byte[] captchaImage(String text) throws IOException {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1F4E9C));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        g.drawString(text, 12, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
