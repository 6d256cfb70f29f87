// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.model;

import d.a.a.a.e.a_2;
import d.a.a.a.e.c_2;
import d.a.a.a.e.d_2;

/** Outcome of an asynchronous gateway call; the renamed f/k hand on to onResponse/onFailure. */
public interface ApiCallback extends a_2 {
    void onResponse(ApiRequest request, ApiResponse response);

    void onFailure(ApiRequest request, Exception exception);

    @Override
    default void f(c_2 request, d_2 response) {
        onResponse(request, (ApiResponse) response);
    }

    @Override
    default void k(c_2 request, Exception exception) {
        onFailure(request, exception);
    }
}
