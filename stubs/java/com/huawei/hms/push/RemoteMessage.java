// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hms.push;

/** A push message handed to HmsMessageService (the app reads none of its content). */
public class RemoteMessage {
}
