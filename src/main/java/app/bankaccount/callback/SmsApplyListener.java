/*
 * Callback contract for SmsApplyRequest: the data string on success, which may be empty.
 */
package app.bankaccount.callback;

public interface SmsApplyListener {
    void onSuccess(String url);
    void onError(String msg);
}
