/*
 * Links CashOutPasswordView to CashOutSubmitApi and offers two submit routes over the same view
 * parameters. Three kinds of result are relayed back: an error; a submitted result with task
 * amount, settlement amount and settlement array strings; or a plain success message.
 */
package app.presenter.cashout;

import android.content.Context;

import app.cashout.api.CashOutSubmitApi;
import app.view.cashout.CashOutPasswordView;

public class CashOutPasswordPresenter implements CashOutSubmitApi.CashOutSubmitCallback {

    public CashOutPasswordView view;
    public CashOutSubmitApi model;

    public CashOutPasswordPresenter(Context context, CashOutPasswordView view) {
        this.view = view;
        model = new CashOutSubmitApi(context);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

    @Override
    public void onCsSubmitted(String taskAmount, String settleAmount, String settleArr) {
        view.showResult(taskAmount, settleAmount, settleArr);
    }

    @Override
    public void success(String msg) {
        view.onSuccess(msg);
    }

    public void submitByPassword() {
        // Null parameters end in an error with no request; otherwise getReqPar is read a second
        // time for the call.
        if (view.getReqPar() != null) {
            model.submitSettlement(view.getReqPar(), this);
        } else {
            view.showError("参数异常");
        }
    }

    public void submitByCode() {
        if (view.getReqPar() != null) {
            model.submitCsSettlement(view.getReqPar(), this);
        } else {
            view.showError("参数异常");
        }
    }
}
