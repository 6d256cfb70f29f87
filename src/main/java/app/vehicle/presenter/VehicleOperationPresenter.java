/*
 * Connects a VehicleQueryView to a PayeeUpdateModel. load sends the view's parameters to
 * updatePayee with this presenter as the callback, and the presenter forwards success or error
 * text to the view.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.wallet.network.PayeeUpdateModel;
import app.wallet.view.VehicleCallback;
import app.wallet.view.VehicleQueryView;

public class VehicleOperationPresenter implements VehicleCallback {

    public VehicleQueryView view;
    public PayeeUpdateModel loader;

    public VehicleOperationPresenter(Context context, VehicleQueryView view ) {
        this.view = view;
        loader = new PayeeUpdateModel(context);
    }

    @Override
    public void showError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void showSuccess(String msg) {
        view.success(msg);
    }


    public void load() {
        // The parameters are read from the view each time load runs.
        loader.updatePayee(view.getPar(), this);
    }

}
