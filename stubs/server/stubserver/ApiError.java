// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

/** Thrown by an endpoint: the reply becomes {"result":code,"message":message} without data. */
public class ApiError extends RuntimeException {

    /** Any failure the app only shows as a message. */
    public static final int FAILED = 1;
    /** NetworkConfig.CODE_LOGIN_INVALID: uid/sid do not name a live session. */
    public static final int LOGIN_INVALID = 2015;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
