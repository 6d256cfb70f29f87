// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Base of the request chain: keeps headers, tag, parameters and retry count, then sends the request
 * asynchronously through OkGo's OkHttp client and delivers every callback on the main thread.
 * A received response goes to onSuccess with its code, except 404 and 5xx, which go to onError;
 * transport failures go to onError after the retries are used up.
 *
 * @param <T> the type the callback converts the body to
 * @param <R> the concrete request type returned by each chain step
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    private static Handler delivery;

    protected final String url;
    protected Object tag;
    protected int retryCount = 3;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets (or, with isReplace false, adds) one parameter; null keys and values are skipped. */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace.length == 0 || isReplace[0];
            List<String> values = params.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    /** How many times a call that failed in transport is sent again (0 sends it once only). */
    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return (R) this;
    }

    /** Builds the OkHttp request from the URL, parameters and body of the concrete request type. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(AbsCallback<T> callback) {
        post(() -> {
            callback.onStart(this);
            okhttp3.Request.Builder builder = generateRequest();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            client.newCall(builder.build()).enqueue(new Callback() {
                private int retried;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (retried < retryCount) {
                        retried++;
                        call.clone().enqueue(this);
                        return;
                    }
                    deliverError(callback, Response.error(null, e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    if (call.isCanceled()) {
                        raw.close();
                        return;
                    }
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        raw.close();
                        deliverError(callback, Response.error(raw,
                                new IOException("HTTP " + code + " " + raw.message())));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        deliverError(callback, Response.error(raw, t));
                        return;
                    } finally {
                        raw.close();
                    }
                    Response<T> response = Response.success(body, raw);
                    post(() -> {
                        callback.onSuccess(response);
                        callback.onFinish();
                    });
                }
            });
        });
    }

    private void deliverError(AbsCallback<T> callback, Response<T> response) {
        post(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }

    /** Runs the task on the Android main thread. */
    private static synchronized void post(Runnable task) {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        delivery.post(task);
    }
}
