/*
 * Presenter that checks the view's parameters, passes them to a BankAccountApi built from the
 * given context, and relays that API's results back to the view. Both actions report through the
 * same onFailed and success methods.
 */
package app.order.presenter;

import android.content.Context;

import app.wallet.api.BankAccountApi;
import app.order.view.OrderActionView;

public class OrderActionPresenter implements BankAccountApi.OpenAccountCallback {
    public OrderActionView view;
    public BankAccountApi model;

    public OrderActionPresenter(Context context, OrderActionView view) {
        this.view = view;
        model = new BankAccountApi(context);
    }

    @Override
    public void onFailed(String err) {
        view.showError(err);
    }

    public void grabOrder() {
        // getPar is read twice, so the view must return the same value both times. A null value
        // sends no request and shows an error instead.
        if (view.getPar() != null) {
            model.activateBocAccount(view.getPar(), this);
        } else {
            view.showError("参数不能为空！");
        }
    }

    public void submitRequest() {
        if (view.getReqPar() != null) {
            model.openAccount(view.getReqPar(), this);
        } else {
            view.showError("参数不能为空！");
        }
    }

    @Override
    public void success(String msg) {
        view.onSuccess(msg);
    }
}
