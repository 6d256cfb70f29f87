/*
 * Relays results of a WithdrawRequest to a WithdrawView. loadPayee and savePayee both send the
 * view's getPar() string with this presenter as listener; they differ only in calling withdraw
 * versus withdrawWithLoading. A success passes a card number, a mobile and an isSMSCode int
 * straight to the view.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.WithdrawListener;
import app.bankaccount.callback.WithdrawView;
import app.bankaccount.request.WithdrawRequest;

public class PayeePresenter implements WithdrawListener {

    public WithdrawView view;
    public WithdrawRequest model;

    public PayeePresenter(Context context, WithdrawView withdrawView) {
        this.view = withdrawView;
        this.model = new WithdrawRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String bankCardNo, String mobile, int isSMSCode) {
        view.onSuccess(bankCardNo, mobile, isSMSCode);
    }

    public void loadPayee() {
        model.withdraw(view.getPar(), this);
    }

    public void savePayee() {
        model.withdrawWithLoading(view.getPar(), this);
    }
}
