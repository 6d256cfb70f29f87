/*
 * Drives CashOutCheckApi for a PayInfoCallback view and acts as the MessageCallback that relays
 * success text or errors back to it.
 */
package app.presenter.cashout;

import android.content.Context;

import app.cashout.api.CashOutCheckApi;
import app.callback.MessageCallback;
import app.callback.PayInfoCallback;

public class CashOutParamPresenter implements MessageCallback {

    public PayInfoCallback view;
    public CashOutCheckApi model;

    public CashOutParamPresenter(Context context, PayInfoCallback view) {
        this.view = view;
        model = new CashOutCheckApi(context);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String msg) {
        view.success(msg);
    }

    /**
     * Both submit methods pass view.getPar() as is, with no null check; the first goes to
     * checkSettlement, the second to resubmitCsSettlement.
     */
    public void submitFirst() {
        model.checkSettlement(view.getPar(), this);
    }

    public void submitSecond() {
        model.resubmitCsSettlement(view.getPar(), this);
    }
}
