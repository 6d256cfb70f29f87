/*
 * Callback contract for both WithdrawRequest methods: three fields on success, or an error text.
 */
package app.bankaccount.callback;

public interface WithdrawListener {
    void onSuccess(String bankUrl, String surplusTaskCount, int withdrawalState);
    void onError(String msg);
}
