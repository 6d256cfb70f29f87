/*
 * UI-side contract that receives the card list or an error text; it has no getPar method.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.CsBankCardMessageEntity;

import java.util.List;

public interface BankCardListView {
    void onSuccess(List<CsBankCardMessageEntity> entityList);
    void showErrInfo(String msg);
}
