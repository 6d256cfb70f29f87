/*
 * Delivers a parsed vehicle list or an error message.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.CarListEntity;

import java.util.List;

public interface CarListCallback {
    void onError(String info);
    void onSuccess(List<CarListEntity> data);
}
