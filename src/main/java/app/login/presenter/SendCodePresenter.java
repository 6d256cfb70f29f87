/*
 * Requests an SMS verification code for the mobile number taken from SendCodeView and relays the
 * requester's answer to that view. sendCode() builds a one-entry map with no emptiness check and
 * passes itself as the callback, so onCodeReceived or showError later forward the message to the
 * view.
 */
package app.login.presenter;

import android.content.Context;

import app.freight.login.net.SmsCodeContract;
import app.freight.login.net.SmsCodeRequester;
import app.login.view.SendCodeView;

import java.util.HashMap;
import java.util.Map;

public class SendCodePresenter implements SmsCodeRequester.SmsCodeCallback {
    public SendCodeView view;
    public SmsCodeContract request;

    public SendCodePresenter(Context context, SendCodeView view) {
        this.view = view;
        this.request = new SmsCodeRequester(context);
    }

    @Override public void showError(String message) {
        view.showErroInfo(message);
    }

    @Override public void onCodeReceived(String message) {
        view.success(message);
    }

    public void sendCode() {
        String mobile = view.getMobile();
        Map<String, String> params = new HashMap<>(50);
        params.put("userMobile", mobile);
        request.requestSmsCode(params, this);
    }
}
