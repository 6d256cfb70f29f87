/*
 * Receives profit detail entities plus the total count, or an error message.
 */
package app.profit.contract;

import com.jallatec.freighttransport.entity.ProfitDetailedEntity;

import java.util.List;

public interface ProfitDetailCallback {
    void onSuccess(List<ProfitDetailedEntity> entityList, int total);

    void onError(String message);
}
