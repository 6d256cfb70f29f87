/*
 * Contract for requesting a login SMS code, reporting through SmsCodeCallback.
 */
package app.freight.login.net;

import java.util.Map;

// 定义获取短信验证码的接口
public interface SmsCodeContract {
    void requestSmsCode(Map<String, String> par, SmsCodeRequester.SmsCodeCallback callback);
}
