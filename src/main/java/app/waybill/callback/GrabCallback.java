/*
 * Result contract for ReceiveOrderRequest: one error text or one success message.
 */
package app.waybill.callback;

public interface GrabCallback {
    void showError(String err);

    void onSuccess(String msg);
}
