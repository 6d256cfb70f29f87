/*
 * Callback contract for BankCardAreaRequest: an entity on success, or an error text.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.BankCardAreaEntity;

public interface BankCardAreaListener {
    void onSuccess(BankCardAreaEntity entity);
    void onError(String msg);
}
