/*
 * View that supplies a parameter string and receives either a vehicle id or an error.
 */
package app.wallet.view;

public interface VehicleQueryView {

    void success(String vehicleId);

    void showErrInfo(String msg);     // 显示错误见

    String getPar();

}
