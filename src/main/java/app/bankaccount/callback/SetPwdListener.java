/*
 * Callback contract for SetPwdRequest: the data string on success, or an error text.
 */
package app.bankaccount.callback;

public interface SetPwdListener {
    void onSuccess(String url);
    void onError(String msg);
}
