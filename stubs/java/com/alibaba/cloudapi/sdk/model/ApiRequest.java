// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.model;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;

/** A request to the gateway: method, path on the host, and body bytes. */
public class ApiRequest {
    private final HttpMethod method;
    private final String path;
    private final byte[] body;

    public ApiRequest(HttpMethod method, String path, byte[] body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public byte[] getBody() {
        return body;
    }
}
