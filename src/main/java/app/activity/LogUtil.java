package app.activity;

import android.util.Log;

/**
 * Debug logging through android.util.Log. Messages go under the tag "freight" unless a tag is
 * given; a null message is logged as "null".
 */
public final class LogUtil {

    private static final String TAG = "freight";

    private LogUtil() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
