// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package com.alibaba.cloudapi.sdk.client;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Gateway client. Requests go out as real HTTP through OkHttp: the body is POSTed to
 * scheme://host + path with the app key in header X-Ca-Key, and the callback is called on OkHttp's
 * thread.
 */
public class OkHttp3Client {
    private static final MediaType BODY_TYPE = MediaType.parse("application/octet-stream; charset=utf-8");

    private OkHttpClient client;
    private HttpClientBuilderParams params;

    /** Keeps the params and builds the HTTP client with their TLS setup. */
    public void init(HttpClientBuilderParams params) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (params.getSslSocketFactory() != null && params.getX509TrustManager() != null) {
            builder.sslSocketFactory(params.getSslSocketFactory(), params.getX509TrustManager());
        }
        if (params.getHostnameVerifier() != null) {
            builder.hostnameVerifier(params.getHostnameVerifier());
        }
        this.client = builder.build();
        this.params = params;
    }

    public void sendAsyncRequest(ApiRequest request, ApiCallback callback) {
        if (client == null) {
            callback.onFailure(request, new IllegalStateException("client not initialised"));
            return;
        }
        String url = params.getScheme().getValue() + "://" + params.getHost() + request.getPath();
        byte[] body = request.getBody() != null ? request.getBody() : new byte[0];
        Request httpRequest = new Request.Builder()
                .url(url)
                .method(request.getMethod().getVerb(), RequestBody.create(BODY_TYPE, body))
                .addHeader("X-Ca-Key", params.getAppKey() != null ? params.getAppKey() : "")
                .build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                byte[] bytes;
                try (ResponseBody responseBody = response.body()) {
                    bytes = responseBody != null ? responseBody.bytes() : new byte[0];
                }
                callback.onResponse(request, new ApiResponse(response.code(), bytes, headers));
            }
        });
    }
}
