/*
 * UI-side contract: shows a CashOutResultEntity or an error text, and exposes a string through
 * getPar.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.CashOutResultEntity;

public interface CashOutResultView {
    void onSuccess(CashOutResultEntity entity);
    void showErrInfo(String msg);
    String getPar();
}
