// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.model;

/** Outcome of an asynchronous gateway call. */
public interface ApiCallback {
    void onResponse(ApiRequest request, ApiResponse response);

    void onFailure(ApiRequest request, Exception exception);
}
