/*
 * Reports an asynchronous outcome as either a success string or an error message.
 */
package app.freight.callback;

public interface TextCallback {

    void onSuccess(String timeStr);
    void onError(String message);
}
