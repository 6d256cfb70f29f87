// Stand-in for vivo push (not served by any registry): only the members this app calls.
package com.vivo.push.util;

/** Failure to set up the push client. */
public class VivoPushException extends Exception {

    public VivoPushException(String message) {
        super(message);
    }
}
