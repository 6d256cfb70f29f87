/*
 * Delivers one vehicle's details or an error message.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.CarListEntity;

public interface CarDetailCallback {
    void onError(String info);
    void onCarDetail(CarListEntity item);
}
