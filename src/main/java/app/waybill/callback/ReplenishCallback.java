/*
 * Result contract for TaskNodeUpdateRequest: an error text or its fixed success message.
 */
package app.waybill.callback;

public interface ReplenishCallback {
    void showError(String err);

    void onSuccess(String msg);
}
