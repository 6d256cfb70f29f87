/*
 * Drives a SetPwdRequest for a SetPwdView. loadTransfer sends the view's getPar() string to
 * setPassword with this presenter as listener. The resulting message or error is forwarded
 * unchanged to the view.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.SetPwdListener;
import app.bankaccount.callback.SetPwdView;
import app.bankaccount.request.SetPwdRequest;

public class TransferPresenter implements SetPwdListener {

    public SetPwdView view;
    public SetPwdRequest model;

    public TransferPresenter(Context context, SetPwdView setPwdView) {
        this.view = setPwdView;
        this.model = new SetPwdRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String msg) {
        view.success(msg);
    }

    public void loadTransfer() {
        model.setPassword(view.getPar(), this);
    }
}
