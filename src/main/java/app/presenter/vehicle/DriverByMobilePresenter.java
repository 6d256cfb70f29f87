/*
 * Runs a driver lookup with DriverQueryRequest using the view's parameter. As the
 * DownloadListener, it passes the data text or error message back to a ParamViewCallback.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.http.vehicle.DriverQueryRequest;

public class DriverByMobilePresenter implements DownloadListener {

    public ParamViewCallback view;

    public DriverQueryRequest request;

    public DriverByMobilePresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.request = new DriverQueryRequest(context);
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
     * The view supplies the JSON body on each call, and the result comes back later through the
     * overrides above.
     */
    public void loadData() {
        request.send(view.getPar(), this);
    }
}
