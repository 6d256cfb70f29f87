// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.callback;

/** Callback whose body is the response text (charset from Content-Type, UTF-8 by default). */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
