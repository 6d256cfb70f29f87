/*
 * Supplies the JSON request string and displays profit detail entities with total.
 */
package app.profit.contract;

import com.jallatec.freighttransport.entity.ProfitDetailedEntity;

import java.util.List;

public interface ProfitDetailView {

    String getReqPar();

    void showDetails(List<ProfitDetailedEntity> entityList, int total);
}
