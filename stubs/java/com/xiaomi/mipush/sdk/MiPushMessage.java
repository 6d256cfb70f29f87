// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

/** A notification or pass-through message with its extras. */
public class MiPushMessage implements Serializable {
    private final String title;
    private final String content;
    private final Map<String, String> extra;
    private final String alias;
    private final String topic;
    private final String userAccount;

    public MiPushMessage(String title, String content, Map<String, String> extra, String alias, String topic,
             String userAccount) {
        this.title = title;
        this.content = content;
        this.extra = extra;
        this.alias = alias;
        this.topic = topic;
        this.userAccount = userAccount;
    }

    public String getAlias() {
        return alias;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "title=" + title + ", content=" + content + ", extra=" + extra + ", alias=" + alias
                + ", topic=" + topic + ", userAccount=" + userAccount;
    }
}
