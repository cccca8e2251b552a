// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

/** A registered user as the server keeps it; sid is the live session. Fields are named as the app's beans name them. */
public class User {
    public String uid;
    public String sid;
    public String phone;
    public String password;
    public String nick;
    public String avatar;
    public String signature;
    public String birthday;
    public String sex;
    /** The user's last place, as micro/loginLocation reported it (0,0 = none yet). */
    public double lat;
    public double lng;
    /** uids of this user's friends, in the order they became friends (kept on both sides). */
    public final java.util.Set<String> friends = new java.util.LinkedHashSet<>();
}
