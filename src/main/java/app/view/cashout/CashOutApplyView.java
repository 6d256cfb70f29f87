/*
 * Supplies the apply-list request parameters and receives the records with a total, or an error.
 */
package app.view.cashout;

import com.jallatec.freighttransport.entity.CashOutApplyEntity1;

import java.util.List;

public interface CashOutApplyView {

    String getReqPar();

    void showError(String msg);

    void showList(List<CashOutApplyEntity1> list, int totalCashOut);
}
