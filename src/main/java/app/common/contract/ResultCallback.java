/*
 * Reports an operation's outcome as either a success or an error message.
 */
package app.common.contract;

public interface ResultCallback {
    void onSuccess(String message);

    void onError(String message);
}
