/*
 * UI-side contract: shows a BankCardAreaEntity or an error text, and exposes a string through
 * getPar.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.BankCardAreaEntity;

public interface BankCardAreaView {
    void onSuccess(BankCardAreaEntity entity);
    void showErrInfo(String msg);
    String getPar();
}
