// Stand-in for Heytap (OPPO) push (not served by any registry): only the members this app calls.
package com.heytap.msp.push.mode;

/** A data (pass-through) push message (the app reads none of its content). */
public class DataMessage {
}
