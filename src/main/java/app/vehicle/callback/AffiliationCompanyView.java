/*
 * Screen contract: getPar supplies the request map, and shipper results or an error message come
 * back.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;

import java.util.List;
import java.util.Map;

public interface AffiliationCompanyView {
    void showAffiliationCompanies(List<AffiliationCompanyEntity> affiliationCompanyEntities);

    Map<String, String> getPar();
    void showErrInfo(String info);
}
