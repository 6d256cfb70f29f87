/*
 * UI-side contract: receives the AccountFailedMessageEntity or an error text, and supplies a
 * string through getPar.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.AccountFailedMessageEntity;

public interface AccountFailedView {
    void onSuccess(AccountFailedMessageEntity entity);
    void showErrInfo(String msg);
    String getPar();
}
