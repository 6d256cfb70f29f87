/*
 * Delivers a fetched list of waybill list entities, or an error message, back to the code that
 * asked for it.
 */
package app.freight.callback;

import com.jallatec.freighttransport.entity.WayBillListEntity;

import java.util.List;

public interface WayBillListCallback {

    void onSuccess(List<WayBillListEntity> wayBillListEntityList);

    void onError(String message);
}
