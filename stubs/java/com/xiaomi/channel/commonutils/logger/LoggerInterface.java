// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.channel.commonutils.logger;

/** Receives the push SDK's log lines. */
public interface LoggerInterface {
    void log(String message);

    void log(String message, Throwable throwable);
}
