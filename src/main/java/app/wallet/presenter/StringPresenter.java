/*
 * Relays an SmsApplyRequest to an SmsApplyView. loadStrings calls applySms with this presenter as
 * listener and no view parameter. The resulting message or error is passed unchanged to
 * view.success or showErrInfo.
 */
package app.wallet.presenter;

import android.content.Context;

import app.bankaccount.callback.SmsApplyListener;
import app.bankaccount.callback.SmsApplyView;
import app.bankaccount.request.SmsApplyRequest;

public class StringPresenter implements SmsApplyListener {

    public SmsApplyView view;
    public SmsApplyRequest model;

    public StringPresenter(Context context, SmsApplyView smsApplyView) {
        this.view = smsApplyView;
        this.model = new SmsApplyRequest(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String msg) {
        view.success(msg);
    }

    public void loadStrings() {
        model.applySms(this);
    }

}
