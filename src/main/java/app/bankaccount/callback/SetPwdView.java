/*
 * UI-side contract with success and error texts, plus a getPar string.
 */
package app.bankaccount.callback;

public interface SetPwdView {
    void success(String msg);
    void showErrInfo(String msg);
    String getPar();
}
