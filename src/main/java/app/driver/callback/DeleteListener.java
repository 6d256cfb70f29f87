/*
 * Listener for deletion results: data-less success or an error message.
 */
package app.driver.callback;

public interface DeleteListener {
    void onSuccess();
    void onError(String message);
}
