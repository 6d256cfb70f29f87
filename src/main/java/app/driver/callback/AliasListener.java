/*
 * Listener for a call whose success carries no data, only failure text.
 */
package app.driver.callback;

public interface AliasListener {
    void onSuccess();
    void onError(String message);
}
