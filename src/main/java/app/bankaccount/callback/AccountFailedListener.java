/*
 * Callback contract for AccountFailedRequest: one parsed entity on success, or a message text.
 */
package app.bankaccount.callback;

import com.jallatec.freighttransport.entity.AccountFailedMessageEntity;

public interface AccountFailedListener {
    void onSuccess(AccountFailedMessageEntity entity);
    void onError(String msg);
}
