// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.enums;

/** How a request is sent. */
public enum HttpMethod {
    /** POST with the request bytes as body. */
    POST_BODY("POST");

    private final String verb;

    HttpMethod(String verb) {
        this.verb = verb;
    }

    /** The HTTP verb. */
    public String getVerb() {
        return verb;
    }
}
