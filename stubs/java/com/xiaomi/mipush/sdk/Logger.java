// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Holds the log sink the push client writes to. */
public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
