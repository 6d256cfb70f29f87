/*
 * Connects MobileUpdateView to MobileUpdateRequest: load() sends the view's parameter string, and
 * the request's callbacks return here to reach the view's showErrInfo or success.
 */
package app.mobile.presenter;

import android.content.Context;

import app.mobile.contract.MobileUpdateCallback;
import app.mobile.contract.MobileUpdateView;
import app.mobile.request.MobileUpdateRequest;

public class MobileUpdatePresenter implements MobileUpdateCallback {
    public MobileUpdateView view;
    public MobileUpdateRequest request;

    public MobileUpdatePresenter(Context context, MobileUpdateView view) {
        this.view = view;
        request = new MobileUpdateRequest(context);
    }

    @Override public void onError(String message) {
        view.showErrInfo(message);
    }

    @Override public void onSuccess(String message) {
        view.success(message);
    }

    /**
     * getPar is sent unchanged as the JSON body, so it must already be serialized JSON.
     */
    public void load() {
        String par = view.getPar();

        request.fetch(par, this);
    }
}
