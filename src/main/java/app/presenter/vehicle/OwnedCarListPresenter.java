/*
 * Loads the user's own vehicles through MyVehicleListApi and displays them on a CarListView. As
 * the CarListCallback, it sends each result list to showCarList and each error to showErrInfo.
 */
package app.presenter.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.entity.CarListEntity;

import app.http.vehicle.MyVehicleListApi;
import app.vehicle.callback.CarListCallback;
import app.vehicle.callback.CarListView;

import java.util.List;

public class OwnedCarListPresenter implements CarListCallback {

    public CarListView view;

    public MyVehicleListApi request;

    public OwnedCarListPresenter(Context context, CarListView view) {
        this.view = view;
        this.request = new MyVehicleListApi(context);
    }

    @Override
    public void onError(String errMsg) {
        view.showErrInfo(errMsg);
    }

    @Override
    public void onSuccess(List<CarListEntity> list) {
        view.showCarList(list);
    }

    /**
     * The view's parameter is read freshly on every call, so refreshing after the view's input
     * changes sends the new value.
     */
    public void loadData() {
        request.queryMyVehicles(view.getPar(), this);
    }
}
