/*
 * Connects a VehicleQueryView to a PayeeSetModel. load sends the view's parameters to setPayee
 * with this presenter as the callback, and the presenter forwards success or error text to the
 * view.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.wallet.network.PayeeSetModel;
import app.wallet.view.VehicleCallback;
import app.wallet.view.VehicleQueryView;

public class VehicleOwnerPresenter implements VehicleCallback {

    public VehicleQueryView view;
    public PayeeSetModel loader;

    public VehicleOwnerPresenter(Context context, VehicleQueryView view ) {
        this.view = view;
        loader = new PayeeSetModel(context);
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
        loader.setPayee(view.getPar(), this);
    }

}
