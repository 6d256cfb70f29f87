// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package d.s.c.a;

import java.io.Serializable;
import java.util.Map;

/** Renamed MiPushMessage: a notification or pass-through message with its extras. */
public class p implements Serializable {
    private final String title;
    private final String content;
    private final Map<String, String> extra;
    private final String alias;
    private final String topic;
    private final String userAccount;

    public p(String title, String content, Map<String, String> extra, String alias, String topic,
             String userAccount) {
        this.title = title;
        this.content = content;
        this.extra = extra;
        this.alias = alias;
        this.topic = topic;
        this.userAccount = userAccount;
    }

    /** getAlias. */
    public String a() {
        return alias;
    }

    /** getContent. */
    public String c() {
        return content;
    }

    /** getExtra. */
    public Map<String, String> d() {
        return extra;
    }

    /** getTitle. */
    public String e() {
        return title;
    }

    /** getTopic. */
    public String g() {
        return topic;
    }

    /** getUserAccount. */
    public String h() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "title=" + title + ", content=" + content + ", extra=" + extra + ", alias=" + alias
                + ", topic=" + topic + ", userAccount=" + userAccount;
    }
}
