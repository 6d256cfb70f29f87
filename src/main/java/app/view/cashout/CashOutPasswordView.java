/*
 * Supplies cash-out submit parameters and receives errors, submission amounts or success text.
 */
package app.view.cashout;

public interface CashOutPasswordView {

    String getReqPar();

    void showError(String msg);

    void showResult(String taskAmount, String settleAmount, String settleArr);

    void onSuccess(String msg);
}
