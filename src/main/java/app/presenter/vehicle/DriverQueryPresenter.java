/*
 * Calls ShipperRemoveApi.removeShipper with the view's parameter and relays the DownloadListener
 * results to a ParamViewCallback. Error messages go to showErrInfo and data text goes to success.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.ShipperRemoveApi;

public class DriverQueryPresenter implements DownloadListener {

    public ParamViewCallback view;

    public ShipperRemoveApi request;

    public DriverQueryPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new ShipperRemoveApi(context);
    }

    @Override
    public void onError(String errMmsg) {
        view.showErrInfo(errMmsg);
    }

    @Override
    public void onSuccess(String param) {
        view.success(param);
    }

    /**
     * The request body is read from the view when this runs, so the view must be ready first.
     */
    public void loadData() {
        request.removeShipper(view.getPar(), this);
    }
}
