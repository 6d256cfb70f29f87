/*
 * Supplies the paging request JSON and shows the returned page, its total, or an error.
 */
package app.cashout.detail.view;

import com.jallatec.freighttransport.entity.CashOutDetailedEntity;

import java.util.List;

public interface CashOutListView {
  String getReqPar();

  void showList(List<CashOutDetailedEntity> list, int total);

  void onError(String msg);

}
