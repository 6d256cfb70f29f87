/*
 * Receives a parsed detail record or an error message from a detail query.
 */
package app.cashout.detail.contract;

import com.jallatec.freighttransport.entity.CashOutDetailedEntity;

public interface DetailQueryCallback {
  void onSuccess(CashOutDetailedEntity detail);
  void onError(String error);
}
