/*
 * Collects the mobile number and business type from VerifyCodeView, sends them through
 * VerifyCodeApi, and relays the API's result text or error message back to the view.
 */
package app.presenter.verify;

import android.content.Context;

import app.api.verify.VerifyCodeApi;
import app.view.verify.VerifyCodeView;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodePresenter implements VerifyCodeApi.VerifyCodeCallback {

    public VerifyCodeView view;
    public VerifyCodeApi model;

    public VerifyCodePresenter(Context context, VerifyCodeView view) {
        this.view = view;
        model = new VerifyCodeApi(context);
    }

    @Override
    public void showError(String msg) {
        view.showErroInfo(msg);
    }

    @Override
    public void onSuccess(String msg) {
        view.success(msg);
    }

    public void submit() {
        String mobile = view.getMobile();
        String bizType = view.getType();
        // The keys userMobile and type become query parameters of the request; null values from
        // the view go into the map as they are.
        Map<String, String> par = new HashMap<>(50);
        par.put("userMobile", mobile);
        par.put("type", bizType);
        model.sendCode(par, this);
    }
}
