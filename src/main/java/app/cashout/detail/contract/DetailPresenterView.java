/*
 * Shows a loaded detail or an error, and supplies the pay id to query.
 */
package app.cashout.detail.contract;

import com.jallatec.freighttransport.entity.CashOutDetailedEntity;

public interface DetailPresenterView {
  void showDetail(CashOutDetailedEntity detail);

  String getPar();

  void showErrInfo(String info);
}
