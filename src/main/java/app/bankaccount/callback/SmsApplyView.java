/*
 * UI-side contract with a success string and an error text; there is no getPar.
 */
package app.bankaccount.callback;

public interface SmsApplyView {
    void success(String url);
    void showErrInfo(String msg);
}
