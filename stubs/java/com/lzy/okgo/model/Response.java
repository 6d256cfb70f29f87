// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.model;

/**
 * Outcome handed to a callback: the converted body, the HTTP code and reason phrase (code -1 when no
 * response arrived) and the failure, if any.
 *
 * @param <T> the body type
 */
public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;
    private final Throwable exception;

    private Response(T body, okhttp3.Response raw, Throwable exception) {
        this.body = body;
        this.code = raw == null ? -1 : raw.code();
        this.message = raw == null ? null : raw.message();
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw, null);
    }

    public static <T> Response<T> error(okhttp3.Response raw, Throwable exception) {
        return new Response<>(null, raw, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
