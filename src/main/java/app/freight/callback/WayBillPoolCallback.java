/*
 * Delivers a list of waybill pool entities on success, or an error message otherwise.
 */
package app.freight.callback;

import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

import java.util.List;

public interface WayBillPoolCallback {

    void onSuccess(List<WayBillPoolListEntity> wayBillPoolListEntityList);

    void onError(String message);
}
