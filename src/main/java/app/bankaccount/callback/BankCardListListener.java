/*
 * Callback contract for BankCardListRequest: on success it gets a list, which is empty when the
 * server sent no data.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.CsBankCardMessageEntity;

import java.util.List;

public interface BankCardListListener {
    void onSuccess(List<CsBankCardMessageEntity> entityList);
    void onError(String msg);
}
