/*
 * Connects a ParamView to a ContractModel. load passes the view's parameters and this presenter,
 * as the callback, to queryContract. Success or error text is then handed back to the view.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.wallet.network.ContractModel;
import app.wallet.view.ContractCallback;
import app.wallet.view.ParamView;

public class StringResultPresenter implements ContractCallback {

    public ParamView view;
    public ContractModel loader;

    public StringResultPresenter(Context context, ParamView view ) {
        this.view = view;
        loader = new ContractModel(context);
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
        loader.queryContract(view.getPar(), this);
    }
}
