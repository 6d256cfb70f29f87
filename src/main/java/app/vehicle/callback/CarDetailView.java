/*
 * Screen contract: getPar supplies request text, and vehicle details or an error come back.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.CarListEntity;

/**
 * 车辆详情
 */

public interface CarDetailView {
    String getPar();
    void showCarDetail(CarListEntity item);
    void showErrInfo(String info);
}
