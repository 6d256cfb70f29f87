// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package d.s.a.a.a;

/** Renamed LoggerInterface: receives the push SDK's log lines. */
public interface a_2 {
    void log(String message);

    void log(String message, Throwable throwable);
}
