/*
 * Receives the success or error message from the payee set and update requests.
 */
package app.wallet.view;

public interface VehicleCallback {

    void showSuccess(String msg);

    void showError(String msg);
}
