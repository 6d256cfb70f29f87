/*
 * Supplies task-cost request parameters and receives records with a cash-out total, or an error.
 */
package app.view.cashout;

import com.jallatec.freighttransport.entity.CashOutApplyEntity2;

import java.util.List;

public interface CashOutRecordView {

    String getReqPar();

    void showError(String msg);

    void showList(List<CashOutApplyEntity2> list, int totalCashOut);
}
