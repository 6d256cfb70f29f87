/*
 * UI-side counterpart of WithdrawListener that adds a getPar string.
 */
package app.bankaccount.callback;

public interface WithdrawView {
    void onSuccess(String bankUrl, String surplusTaskCount, int withdrawalState);
    void showErrInfo(String msg);
    String getPar();
}
