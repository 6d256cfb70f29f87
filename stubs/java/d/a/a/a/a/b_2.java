// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.a;

import com.alibaba.cloudapi.sdk.model.ApiResponse;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import d.a.a.a.e.a_2;
import d.a.a.a.e.c_2;
import d.a.a.a.e.f_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Renamed gateway client base (f = init, g = sendAsyncRequest). Requests go out as real HTTP
 * through OkHttp: the body is POSTed to scheme://host + path with the app key in header X-Ca-Key,
 * and the callback is called on OkHttp's thread.
 */
public class b_2 {
    private static final MediaType BODY_TYPE = MediaType.parse("application/octet-stream; charset=utf-8");

    private OkHttpClient client;
    private f_2 params;

    /** init: keeps the params and builds the HTTP client with their TLS setup. */
    public void f(f_2 params) {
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

    /** sendAsyncRequest. */
    public void g(c_2 request, a_2 callback) {
        if (client == null) {
            callback.k(request, new IllegalStateException("client not initialised"));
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
                callback.k(request, e);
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
                callback.f(request, new ApiResponse(response.code(), bytes, headers));
            }
        });
    }
}
