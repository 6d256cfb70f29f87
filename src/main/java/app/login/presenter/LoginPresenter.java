/*
 * Validates the mobile number and verification code from LoginView, collects device details, and
 * hands the resulting parameter map to LoginRequester. The requester answers through the
 * LoginCallback methods implemented here, which forward the error or success message back to the
 * same view. The view's getters are read each time login() runs.
 */
package app.login.presenter;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.freight.login.net.LoginRequester;
import app.login.view.LoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录处理层
 */
public class LoginPresenter implements LoginRequester.LoginCallback {

    public LoginRequester request;

    public LoginView view;

    public Context context;

    public LoginPresenter(Context context, LoginView view) {
        this.context = context;
        this.view = view;
        request = new LoginRequester(context);
    }

    @Override public void showError(String message) {
        view.showErroInfo(message);
    }

    @Override public void onLoginSuccess(String message) {
        view.showSuccess(message);
    }

    public void login() {
        String mobile = view.getMobile();
        String code = view.getCode();
        // type is not checked and goes into the map as returned, even when null.
        String type = view.getType();

        // TextUtils.isEmpty treats null and "" alike; returning here sends no request until both
        // fields are filled, with mobile checked first.
        if (TextUtils.isEmpty(mobile)) {
            view.showErroInfo("请输入您的手机号码");
            return;

        }

        if (TextUtils.isEmpty(code)) {
            view.showErroInfo("请输入验证码");
            return;

        }
        // ANDROID_ID is read through the application context and sent under the imeiId key.
        String device = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Map<String, String> params = new HashMap<>(50);
        params.put("userMobile", mobile);
        params.put("type", type);
        params.put("code", code);
        // Joined with hyphens, e.g. manufacturer X, brand Y, model Z and display D give X-Y-Z-D.
        params.put("phoneModel", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL + "-" + Build.DISPLAY);
        params.put("system", "Android");
        params.put("imeiId", device);
        params.put("systemVersion", Build.VERSION.RELEASE);
        request.login(params, this);
    }
}
