/*
 * Starts contract creation through ContractCreateApi with the view's parameter and passes the
 * outcome to a ContractView. The presenter is the ContractCallback, forwarding the id, status,
 * message and template together or an error message alone.
 */
package app.presenter.vehicle;

import android.content.Context;

import app.http.vehicle.ContractCreateApi;
import app.vehicle.callback.ContractCallback;
import app.vehicle.callback.ContractView;

public class VehicleInfoPresenter implements ContractCallback {

    public ContractView view;

    public ContractCreateApi request;

    public VehicleInfoPresenter(Context context, ContractView view) {
        this.view = view;
        this.request = new ContractCreateApi(context);
    }

    @Override
    public void onContractCreated(String id, String status, String errMsg, String template) {
        // All four values are passed through in the same order the callback receives them, without
        // checking any of them here.
        view.success(id, status, errMsg, template);
    }

    @Override
    public void onError(String errMmsg) {
        view.showErrInfo(errMmsg);
    }

    /**
     * view.getPar() supplies the request input at call time, and the result arrives asynchronously
     * through the methods above.
     */
    public void loadData() {
        request.createContract(view.getPar(), this);
    }

}
