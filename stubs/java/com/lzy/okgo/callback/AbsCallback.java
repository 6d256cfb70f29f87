// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Base of the request callbacks. convertResponse runs on OkHttp's thread; every other method is
 * called on the main thread: onStart, then onSuccess or onError, then onFinish.
 *
 * @param <T> the type the body is converted to
 */
@SuppressWarnings("rawtypes")
public abstract class AbsCallback<T> {

    /** Turns the raw response into the body handed to onSuccess; called off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) {
            Log.w("OkGo", "request failed", response.getException());
        }
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
