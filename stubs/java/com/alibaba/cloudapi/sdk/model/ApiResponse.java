// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.model;

import java.util.Map;

/** A gateway reply: status code, body and headers. */
public class ApiResponse {
    private final int code;
    private final byte[] body;
    private final Map<String, String> headers;

    public ApiResponse(int code, byte[] body, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    /** Names are matched ignoring case. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
