/*
 * Listener that receives a result string on success or a message on failure.
 */
package app.driver.callback;

public interface AliasResultListener {
    void onSuccess(String evidence);
    void onError(String message);
}
