/*
 * Delivers a driver entity list or an error message.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.DriverListEntity;

import java.util.List;

public interface DriverListCallback {
    void onError(String info);
    void onSuccess(List<DriverListEntity> driverListEntities);
}
