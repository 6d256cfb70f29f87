/*
 * Callback contract for CashOutQueryRequest: a parsed CashOutResultEntity, or an error text.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.CashOutResultEntity;

public interface CashOutResultListener {
    void onSuccess(CashOutResultEntity entity);
    void onError(String msg);
}
