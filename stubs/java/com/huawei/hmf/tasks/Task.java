// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/** A completed asynchronous result. */
public class Task<TResult> {
    private final Exception exception;

    /** A completed task: successful when exception is null. */
    public Task(Exception exception) {
        this.exception = exception;
    }

    /** The listener is called on the main thread. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
