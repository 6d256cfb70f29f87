/*
 * Screen contract: getPar supplies request text, and a driver list or an error is shown.
 */
package app.vehicle.callback;

import com.jallatec.freighttransport.entity.DriverListEntity;

import java.util.List;

public interface DriverListView {
    void showDriverList(List<DriverListEntity> driverListEntities);
    String getPar();
    void showErrInfo(String info);
}
