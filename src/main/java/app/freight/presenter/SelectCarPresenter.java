/*
 * Fetches the car list for a CarListView through CarListApi. The query takes no parameter from the
 * view, and the presenter relays the resulting entity list or error message straight back to the
 * view.
 */
package app.freight.presenter;

import android.content.Context;

import com.jallatec.freighttransport.entity.SelectCarEntity;

import dispatch.api.CarListApi;
import dispatch.callback.CarListCallback;
import dispatch.callback.CarListView;

import java.util.List;

public class SelectCarPresenter implements CarListCallback {

    public CarListView view;
    public CarListApi model;

    public SelectCarPresenter(Context context, CarListView carListCallback) {
        this.view = carListCallback;
        this.model = new CarListApi(context);
    }

    @Override
    public void showErrInfo(String message) {
        view.showErrInfo(message);
    }

    public void load() {
        model.queryCarList(this);
    }

    @Override
    public void onSuccess(List<SelectCarEntity> data) {
        view.onSuccess(data);
    }
}
