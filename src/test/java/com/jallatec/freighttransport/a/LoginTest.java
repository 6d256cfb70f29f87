/*
 * Tests SMS login through the login screen, forced logout through DiaLogActivity, and the version
 * check login runs against the server. Each test starts from Backend.freshApp; accounts come from
 * Backend.register with a user type, "3" for a driver and "4" for a broker, and codes from
 * Backend.smsCode. Taps go through A.tap so click debouncing does not swallow them, and answers
 * that arrive asynchronously are awaited through A.toast and A.next rather than read at once.
 */
package com.jallatec.freighttransport.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.DiaLogActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.service.UpdateService;

import app.freight.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 7 and 8: SMS login, forced logout, the update check at login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    private LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.await(() -> true);
        return login;
    }


    /**
     * setText fires the field's text watchers synchronously, without a frame advance.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aRegisteredDriverLogsInWithTheSmsCodeAndLandsOnTheDriverHome() throws Exception {
        // register returns the new account's number, used as the login mobile.
        String mobile = Backend.register("3");
        LoginActivity login = openLogin();
        type(login, R.id.etv_phone_number, mobile);
        // The code request is asynchronous; A.toast waits for its success toast before the code is
        // typed.
        A.tap(login, R.id.tvCode);
        A.toast("验证码获取成功！");
        // smsCode is read only after the request above, so it gives the code just sent to this
        // number.
        type(login, R.id.etv_verify_code, Backend.smsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_login_order)).setChecked(true);
        // Login goes ahead only with the agreement box checked, as the refusal test shows.
        A.tap(login, R.id.btn_login);

        // A.next waits for the started screen; login also finishes, so back cannot return to it.
        assertEquals(MainActivity.class.getName(), A.name(A.next(login)));
        assertTrue(login.isFinishing());
        // key_WALLET holds the stored user as JSON text, which contains the mobile.
        assertTrue(PreferenceStore.getInstance(login).getString("key_WALLET").contains(mobile));
        // key_at, which the expired-token test in VerificationTest treats as the token, must be
        // non-empty after login.
        assertFalse(PreferenceStore.getInstance(login).getString("key_at", "").isEmpty());
    }

    @Test
    public void aBrokerLogsInOnTheBrokerTabAndLandsOnTheBrokerHome() throws Exception {
        String mobile = Backend.register("4");
        LoginActivity login = openLogin();
        // The broker tab is chosen before typing, so the login is sent with the broker type.
        A.tap(login, R.id.tv_login_main_register);
        type(login, R.id.etv_phone_number, mobile);
        A.tap(login, R.id.tvCode);
        A.toast("验证码获取成功！");
        type(login, R.id.etv_verify_code, Backend.smsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_login_order)).setChecked(true);
        A.tap(login, R.id.btn_login);

        assertEquals(BrokerActivity.class.getName(), A.name(A.next(login)));
        // The stored record carries userType 4, the type the broker tab sent.
        assertTrue(PreferenceStore.getInstance(login).getString("key_WALLET").contains("\"userType\":\"4\""));
    }

    @Test
    public void emptyOrMalformedFieldsAndAnUncheckedAgreementAreRefusedOnTheScreen() {
        LoginActivity login = openLogin();
        // An empty number is refused before any format check.
        A.tap(login, R.id.tvCode);
        assertEquals("请输入您的手机号码！", ShadowToast.getTextOfLatestToast());
        // Seven digits are too short, so the format check refuses the number before any request.
        type(login, R.id.etv_phone_number, "1390000");
        A.tap(login, R.id.tvCode);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());

        // With the number cleared and the box unchecked, the agreement toast comes first: the
        // button checks the agreement, then the number, then the code.
        type(login, R.id.etv_phone_number, "");
        A.tap(login, R.id.btn_login);
        assertEquals("请阅读交易规则！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_login_order)).setChecked(true);
        A.tap(login, R.id.btn_login);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etv_phone_number, Backend.newMobile());
        A.tap(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theServerRefusesAWrongCodeAnotherUserTypeAndAnUnknownNumber() throws Exception {
        String broker = Backend.register("4");
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.cb_login_order)).setChecked(true);
        type(login, R.id.etv_phone_number, broker);
        A.tap(login, R.id.tvCode);
        A.toast("验证码获取成功！");
        // 000000 passes the screen's empty-code check, so the server does the refusing.
        type(login, R.id.etv_verify_code, "000000");
        A.tap(login, R.id.tv_login_main_register);
        A.tap(login, R.id.btn_login);
        // The wrong code is refused even on the correct broker tab.
        A.toast("验证码错误");

        type(login, R.id.etv_verify_code, Backend.smsCode(broker));
        // With the right code, leaving the broker tab makes the server refuse the login on user
        // type alone.
        A.tap(login, R.id.tv_password_login);
        A.tap(login, R.id.btn_login);
        A.toast("该手机号已注册为经纪人");

        type(login, R.id.etv_phone_number, Backend.newMobile());
        A.tap(login, R.id.tvCode);
        // An unregistered number is refused at the code request, so no code is ever issued.
        A.toast("该手机号未注册");
        assertNull(shadowOf(login).getNextStartedActivity());
        // No refusal stored a token; the empty default stands.
        assertEquals("", PreferenceStore.getInstance(login).getString("key_at", ""));
    }

    @Test
    public void aForcedLogoutClearsTheUserAndGoesBackToLogin() throws Exception {
        // Backend.login stores a driver session without the UI, using a bare Activity as its
        // context.
        Backend.login(Robolectric.buildActivity(Activity.class).setup().get(), "3");
        // A push of type 0 carrying the message shown in the dialog.
        Intent push = new Intent().putExtra("type", "0").putExtra("messageContent", "您的账号已在其他设备登录");
        DiaLogActivity screen = Robolectric.buildActivity(DiaLogActivity.class, push).setup().get();

        // The stored user and token are already cleared on creation, before the dialog button is
        // tapped.
        assertEquals("", PreferenceStore.getInstance(screen).getString("key_WALLET"));
        assertEquals("", PreferenceStore.getInstance(screen).getString("key_at"));
        assertEquals("您的账号已在其他设备登录", ((TextView) screen.dialog.findViewById(R.id.titles_content)).getText().toString());
        screen.dialog.findViewById(R.id.btn_dialog).performClick();
        // Login is started only by the dialog button, and the dialog screen finishes.
        assertEquals(LoginActivity.class.getName(), A.name(A.next(screen)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLoginScreenOffersTheUpdateOnlyWhenTheServerHoldsANewerVersion() throws Exception {
        LoginActivity login = openLogin();
        // The login screen stores the server's version under key_versioncode; while it equals the
        // app's 1.0 no dialog is made and the field stays null.
        Backend.await(() -> "1.0".equals(PreferenceStore.getInstance(login).getString("key_versioncode")));
        assertNull(login.updateDialog);

        // Publishing 1.1 makes the server version newer than the app's.
        A.release("1.1");
        // The finally block publishes 1.0 again, so later tests meet no newer version even if an
        // assertion here fails.
        try {
            LoginActivity again = openLogin();
            Backend.await(() -> again.updateDialog != null && again.updateDialog.isShowing());
            assertEquals("1.1", ((TextView) again.updateDialog.findViewById(R.id.iv_version)).getText().toString());
            assertEquals("修复若干问题", ((TextView) again.updateDialog.findViewById(R.id.title_name)).getText().toString());
            again.updateDialog.findViewById(R.id.btn_dialog).performClick();
            // The button starts UpdateService, not an activity, so it is read from the started
            // services.
            Intent download = shadowOf(again).getNextStartedService();
            assertEquals(UpdateService.class.getName(), A.name(download));
            // The download URL follows the version: 1.1 gives files/app-1.1.apk.
            assertEquals("https://api.freight.example:7443/files/app-1.1.apk", download.getStringExtra("key_version_url"));
        } finally {
            // Restores the server to the app's own version.
            A.release("1.0");
        }
    }
}
