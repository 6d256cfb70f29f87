/*
 * Loads the drivers for a vehicle through DriverListRequest and shows them on a DriverListView.
 * The presenter implements DriverListCallback, so parsed DriverListEntity lists and error messages
 * go directly to the view.
 */
package app.presenter.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.entity.DriverListEntity;

import app.http.vehicle.DriverListRequest;
import app.vehicle.callback.DriverListCallback;
import app.vehicle.callback.DriverListView;

import java.util.List;

public class MyDriverListPresenter implements DriverListCallback {

    public DriverListView view;

    public DriverListRequest request;

    public MyDriverListPresenter(Context context, DriverListView view) {
        this.view = view;
        this.request = new DriverListRequest(context);
    }

    @Override
    public void onError(String errMmsg) {
        view.showErrInfo(errMmsg);
    }

    @Override
    public void onSuccess(List<DriverListEntity> list) {
        view.showDriverList(list);
    }

    /**
     * The query body comes from view.getPar() at the moment of the call. The list is then
     * delivered to showDriverList once it is parsed.
     */
    public void loadData() {
        request.send(view.getPar(), this);
    }
}
