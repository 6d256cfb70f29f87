/*
 * Callback that receives a result string on success or an error message.
 */
package app.driver.callback;

public interface ResultListener {
    void onSuccess(String evidence);
    void onError(String message);
}
