/*
 * Screen contract: getPar supplies request text, and a vehicle list or an error is shown.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.CarListEntity;

import java.util.List;

/**
 * 车辆列表
 */

public interface CarListView {
    void showCarList(List<CarListEntity> data);
    String getPar();
    void showErrInfo(String info);
}
