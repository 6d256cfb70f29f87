/*
 * Passes the view's parameter to OnlineStatusRequester.upLine; no callback is passed, so no
 * outcome comes back to this presenter.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.callback.ParamProvider;
import app.freight.request.OnlineStatusRequester;

public class ContractPresenter {
    public ParamProvider view;
    public OnlineStatusRequester model;

    public ContractPresenter(Context context, ParamProvider view) {
        this.view = view;
        this.model = new OnlineStatusRequester(context);
    }

    public void loadData() {
        model.upLine(view.getPar());
    }
}
