/*
 * Queries the wallet with the view's request parameter and sends the reply to showResult or
 * showError. A null parameter is reported to the view and no request is made.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.request.WalletRequester;
import app.freight.waybill.view.ReqParCallback;

public class ReqParPresenter implements WalletRequester.WalletCallback {
    public ReqParCallback requestView;
    public WalletRequester presenter;

    public ReqParPresenter(Context context, ReqParCallback view) {
        requestView = view;
        presenter = new WalletRequester(context);
    }

    public void loadData() {
        // getReqPar is called twice, once to check and once to send, so the view must return the
        // same non-null value both times.
        if (requestView.getReqPar() != null) {
            presenter.queryWallet(requestView.getReqPar(), this);
        }else {
            requestView.showError("请求参数异常");
        }
    }

    @Override
    public void onError(String errorMsg) {
        requestView.showError(errorMsg);
    }

    @Override
    public void success(String result) {
        requestView.showResult(result);
    }
}
