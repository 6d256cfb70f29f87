/*
 * Signals an operation's outcome with no payload, as either success or error.
 */
package app.freight.callback;

public interface VoidResultCallback {

    void onSuccess();

    void onError();
}
