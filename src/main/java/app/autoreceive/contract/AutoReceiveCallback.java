/*
 * Callback contract that delivers either an error message or the auto-receive flag.
 */
package app.autoreceive.contract;

public interface AutoReceiveCallback {

    void onError(String msg);

    void onResult(boolean isAutoReceive);
}
