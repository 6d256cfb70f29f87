// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A completed asynchronous result, with the renamed members the app calls: a = addOnCompleteListener,
 * h = isSuccessful, d = getException.
 */
public class Task<TResult> {
    private final Exception exception;

    /** A completed task: successful when exception is null. */
    public Task(Exception exception) {
        this.exception = exception;
    }

    /** addOnCompleteListener: the listener is called on the main thread. */
    public Task<TResult> a(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    /** isSuccessful. */
    public boolean h() {
        return exception == null;
    }

    /** getException. */
    public Exception d() {
        return exception;
    }
}
