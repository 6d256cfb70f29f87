// Stand-in for vivo push (not served by any registry): only the members this app calls.
package com.vivo.push.model;

/** A notification message (the app reads none of its content). */
public class UPSNotificationMessage {
}
