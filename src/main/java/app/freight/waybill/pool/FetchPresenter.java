/*
 * Passes the view's parameter to AliasRequester.setAlias; no callback is registered, so neither a
 * result nor an error reaches this presenter or its view.
 */
package app.freight.waybill.pool;

import android.content.Context;

import app.freight.callback.ParamProvider;
import app.freight.request.AliasRequester;

public class FetchPresenter {
    public ParamProvider view;
    public AliasRequester model;

    public FetchPresenter(Context context, ParamProvider view) {
        this.view = view;
        this.model = new AliasRequester(context);
    }

    public void loadData() {
        model.setAlias(view.getPar());
    }
}
