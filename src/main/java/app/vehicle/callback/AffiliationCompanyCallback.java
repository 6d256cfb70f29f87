/*
 * Receives a shipper query's outcome: an entity list, or an error message.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;

import java.util.List;

public interface AffiliationCompanyCallback {
    void onError(String info);
    void onSuccess(List<AffiliationCompanyEntity> affiliationCompanyEntities);
}
