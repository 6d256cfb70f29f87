// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.constant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the gateway SDK. */
public class SdkConstant {
    /** Encoding of request and response bodies. */
    public static final Charset CLOUDAPI_ENCODING = StandardCharsets.UTF_8;

    private SdkConstant() {
    }
}
