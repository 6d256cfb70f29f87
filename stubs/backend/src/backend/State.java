// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The server's memory: users, their tokens, SMS codes and uploaded files. */
public final class State {
    static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, User> USERS = new ConcurrentHashMap<>();
    static final Map<String, User> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, String[]> CODES = new ConcurrentHashMap<>();
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    static int nextId = 1000;

    /** A registered driver (type 3) or broker (type 4); fields holds what the app reads of it. */
    public static final class User {
        public final String id;
        public final String mobile;
        public final String type;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final List<Map<String, Object>> records = new ArrayList<>();

        User(String id, String mobile, String type) {
            this.id = id;
            this.mobile = mobile;
            this.type = type;
        }
    }

    static synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static User userByToken(String token) {
        return token == null ? null : TOKENS.get(token.replaceFirst("^Bearer ", "").trim());
    }

    /** Makes a code for the mobile, prints it as the SMS gateway would send it, and keeps it 5 min. */
    static void sendCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS to " + mobile + ": " + code);
        System.out.flush();
    }

    /** Checks and uses up the code last sent to the mobile. */
    static void checkCode(String mobile, String code) {
        String[] sent = CODES.get(mobile);
        if (sent == null || !sent[0].equals(code)) throw new Req.Fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFETIME_MS) throw new Req.Fail("验证码已过期");
        CODES.remove(mobile);
    }

    static String newToken(User user) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        TOKENS.put(token, user);
        return token;
    }
}
