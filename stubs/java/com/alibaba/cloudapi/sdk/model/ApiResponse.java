// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.model;

import d.a.a.a.e.d_2;

import java.util.Map;

/** A gateway reply; a subtype of the renamed d_2, which the client hands out. */
public class ApiResponse extends d_2 {

    public ApiResponse(int code, byte[] body, Map<String, String> headers) {
        super(code, body, headers);
    }

    public int getCode() {
        return g();
    }

    public byte[] getBody() {
        return b();
    }
}
