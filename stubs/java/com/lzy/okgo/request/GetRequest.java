// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET request: the parameters are appended to the URL's query string.
 *
 * @param <T> the type the callback converts the body to
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                urlBuilder.addQueryParameter(e.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).get();
    }
}
