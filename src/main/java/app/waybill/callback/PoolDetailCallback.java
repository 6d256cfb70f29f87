/*
 * Result contract for PoolDetailRequest: an error text or the parsed pool entity.
 */
package app.waybill.callback;

import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

public interface PoolDetailCallback {
    void showError(String err);

    void onDataLoaded(WayBillPoolListEntity poolListEntity);
}
