// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.enums;

/** URL scheme of the gateway host. */
public enum Scheme {
    HTTPS("https");

    private final String value;

    Scheme(String value) {
        this.value = value;
    }

    /** The URL scheme. */
    public String getValue() {
        return value;
    }
}
