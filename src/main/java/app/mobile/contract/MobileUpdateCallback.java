/*
 * Receives the mobile-number update result as an error or success message.
 */
package app.mobile.contract;

public interface MobileUpdateCallback {
    void onError(String message);

    void onSuccess(String message);
}
