// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP API call: query and form/multipart parameters merged, uploads already stored. */
public class Req {

    public final MaServer server;
    /** Query parameters, then body parameters (a body value replaces a query value of the same name). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts: field name -> URL the stored file is served under. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** The reply's "message" when the call succeeds. */
    public String message = "";

    Req(MaServer server) {
        this.server = server;
    }

    public String param(String name) {
        return params.get(name);
    }

    /**
     * A parameter that EncryptUtil encoded with a token from user/rawToken: the newest token it decodes with.
     */
    public String decoded(String name) {
        String value = param(name);
        if (value != null) {
            for (String token : server.rawTokens) {
                try {
                    return MaServer.decode(value, token);
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    // not this token
                }
            }
        }
        throw new ApiError(ApiError.FAILED, "参数错误，请重试");
    }

    /** The user whose uid and sid the app sends with every request; LOGIN_INVALID when they don't match. */
    public User user() {
        User user = server.users.get(param("uid"));
        if (user == null || user.sid == null || !user.sid.equals(param("sid"))) {
            throw new ApiError(ApiError.LOGIN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }
}
