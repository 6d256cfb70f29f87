/*
 * Sends the view's request parameters to TradePasswordRequest, either to update or to set the
 * trade password, and shows the outcome on the view. A null parameter is rejected locally with an
 * error message, so no request is made.
 */
package app.wallet.presenter2;

import android.content.Context;

import app.callback.pay.PayResultCallback;
import app.callback.pay.PayView;
import app.net.pay.TradePasswordRequest;

public class ReqParamPresenter implements PayResultCallback {
    public PayView view;
    public TradePasswordRequest api;

    public ReqParamPresenter(Context context, PayView view) {
        this.view = view;
        api = new TradePasswordRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErroInfo(msg);
    }

    @Override
    public void onSuccess(String result) {
        view.success(result);
    }

    public void requestPrimary() {
        // getReqPar is called twice, once for the null check and once for the request, so the view
        // should return the same value both times.
        if (view.getReqPar() != null) {
            api.updateTradePassword(view.getReqPar(), this);
        } else {
            view.showErroInfo("请求参数异常");
        }
    }

    public void requestSecondary() {
        if (view.getReqPar() != null) {
            // Uses the same null guard as requestPrimary but calls setTradePassword.
            api.setTradePassword(view.getReqPar(), this);
        } else {
            view.showErroInfo("请求参数异常");
        }
    }
}
