// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hms.common;

/** Failure of an HMS call, e.g. a token request with a missing app id. */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
