// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package d.s.c.a;

import android.content.Context;

/** Renamed Logger: holds the log sink the push client writes to. */
public class g_2 {
    private static d.s.a.a.a.a_2 logger;

    /** setLogger. */
    public static void c(Context context, d.s.a.a.a.a_2 newLogger) {
        logger = newLogger;
    }

    static void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
