/*
 * Loads the owner's vehicle list through OwnerVehicleListApi and forwards results to a
 * CarListView. The presenter is the callback, so showCarList or showErrInfo runs when the request
 * finishes.
 */
package app.presenter.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.entity.CarListEntity;

import app.http.vehicle.OwnerVehicleListApi;
import app.vehicle.callback.CarListCallback;
import app.vehicle.callback.CarListView;

import java.util.List;

public class CarListAltPresenter implements CarListCallback {

    public CarListView view;

    public OwnerVehicleListApi request;

    public CarListAltPresenter(Context context, CarListView view) {
        this.view = view;
        this.request = new OwnerVehicleListApi(context);
    }

    @Override
    public void onError(String errMmsg) {
        view.showErrInfo(errMmsg);
    }

    @Override
    public void onSuccess(List<CarListEntity> list) {
        view.showCarList(list);
    }

    /**
     * The parameter is fetched from the view at each call, so the view must have it ready before
     * loadData is invoked.
     */
    public void loadData() {
        request.queryOwnerVehicles(view.getPar(), this);
    }
}
