/*
 * Receives a request's outcome as an error message or a success data string.
 */
package app.callback.pay;

public interface PayResultCallback {
    void onError(String errMessage);
    void onSuccess(String data);
}
