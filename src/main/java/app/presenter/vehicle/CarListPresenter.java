/*
 * Fetches one vehicle's details via VehicleDetailApi and shows them on a CarDetailView. The
 * presenter serves as the CarDetailCallback, turning onCarDetail and onError into view calls.
 */
package app.presenter.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.entity.CarListEntity;

import app.http.vehicle.VehicleDetailApi;
import app.vehicle.callback.CarDetailCallback;
import app.vehicle.callback.CarDetailView;

public class CarListPresenter implements CarDetailCallback {

    public CarDetailView view;

    public VehicleDetailApi request;

    public CarListPresenter(Context context, CarDetailView view) {
        this.view = view;
        this.request = new VehicleDetailApi(context);
    }

    @Override
    public void onError(String errMsg) {
        view.showErrInfo(errMsg);
    }

    @Override
    public void onCarDetail(CarListEntity car) {
        view.showCarDetail(car);
    }

    /**
     * view.getPar() is read freshly each time, so repeated calls can request different vehicles.
     */
    public void loadData() {
        request.getVehicleById(view.getPar(), this);
    }
}
