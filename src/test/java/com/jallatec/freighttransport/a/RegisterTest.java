/*
 * Tests driver and broker registration on RegisterVerificationCodeActivity, opened for a result
 * from login or on its own. Photos are made with A.photo, given OCR answers through A.ocr and
 * handed back through A.pick. The registered number goes back to login through the activity
 * result, which the test forwards by hand. requestCode waits for the send toast, so the code
 * exists before it is typed.
 */
package com.jallatec.freighttransport.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.register.RegisterVerificationCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 3: registering a driver or a broker with an SMS code, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }


    /**
     * setText fires text watchers synchronously, without a frame advance.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Built without an intent, as the refusal test does, with no login screen waiting for a
     * result.
     */
    private static RegisterVerificationCodeActivity openRegister() {
        return Robolectric.buildActivity(RegisterVerificationCodeActivity.class).setup().get();
    }

    /**
     * The send is asynchronous; the toast wait keeps the code from being typed before it exists.
     */
    private static void requestCode(RegisterVerificationCodeActivity register, String mobile) {
        type(register, R.id.mobileEdit, mobile);
        A.tap(register, R.id.sendCodeText);
        A.toast("验证码发送成功");
    }

    @Test
    public void aNewDriverRegistersAndLogsInWithTheNumberHandedBackToLogin() throws Exception {
        // Login has to be on screen first, so the register result has a screen to go back to.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        A.tap(login, R.id.tv_quick_register);
        // A.asked returns the activity login started for a result, with its request code.
        ShadowActivity.IntentForResult asked = A.asked(login);
        // Built from that intent, so the result it sets is the one login expects.
        RegisterVerificationCodeActivity register = Robolectric.buildActivity(RegisterVerificationCodeActivity.class, asked.intent).setup().get();

        // The ID card photo is read by the OCR service into the name and number fields.
        String card = A.photo("id-front");
        // The OCR answer is tied to this photo's bytes, which A.photo makes distinct on each call.
        A.ocr(card, "{\"name\":\"李四\",\"num\":\"11010519491231002X\",\"address\":\"北京市西城区\"}");
        A.tap(register, R.id.driverLicenseFrontImg);
        // The photo comes back through the image picker; reading it and filling the fields happen
        // afterwards, hence the wait below.
        A.pick(register, card);
        // The front-image slot fills driverNameEdit and licenseNumberEdit from the OCR name and
        // number.
        Backend.await(() -> "李四".equals(((TextView) register.findViewById(R.id.driverNameEdit)).getText().toString()));
        assertEquals("11010519491231002X", ((TextView) register.findViewById(R.id.licenseNumberEdit)).getText().toString());

        // A number with no account yet.
        String mobile = Backend.newMobile();
        requestCode(register, mobile);
        type(register, R.id.codeEdit, Backend.smsCode(mobile));
        ((CheckBox) register.findViewById(R.id.userAgreementCheckBox)).setChecked(true);
        A.tap(register, R.id.btDriverSubmit);
        // Success finishes the screen; its toast is then the latest one.
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Forwarding the result puts the number into login and checks the agreement box, so login
        // needs no typing of either.
        shadowOf(login).receiveResult(asked.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(mobile, ((TextView) login.findViewById(R.id.etv_phone_number)).getText().toString());
        assertTrue(((CheckBox) login.findViewById(R.id.cb_login_order)).isChecked());
        A.tap(login, R.id.tvCode);
        A.toast("验证码获取成功！");
        type(login, R.id.etv_verify_code, Backend.smsCode(mobile));
        A.tap(login, R.id.btn_login);
        // The new account logs in as a driver and lands on the driver home.
        assertEquals(MainActivity.class.getName(), A.name(A.next(login)));
    }

    @Test
    public void missingFieldsAWrongCodeAndATakenNumberAreRefused() throws Exception {
        RegisterVerificationCodeActivity register = openRegister();
        // An empty form fails on the code first; the toasts below show the order: code, number,
        // number format, then agreement.
        A.tap(register, R.id.btDriverSubmit);
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.codeEdit, "123456");
        A.tap(register, R.id.btDriverSubmit);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 fail the format check.
        type(register, R.id.mobileEdit, "2390000000");
        A.tap(register, R.id.btDriverSubmit);
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        String mobile = Backend.newMobile();
        type(register, R.id.mobileEdit, mobile);
        A.tap(register, R.id.btDriverSubmit);
        // A valid number still needs the agreement box checked.
        assertEquals("请先阅读并同意交易规则", ShadowToast.getTextOfLatestToast());

        // codeEdit still holds 123456 from earlier, so the submit reaches the server and is
        // refused there, and the screen stays open.
        requestCode(register, mobile);
        ((CheckBox) register.findViewById(R.id.userAgreementCheckBox)).setChecked(true);
        A.tap(register, R.id.btDriverSubmit);
        A.toast("验证码错误");
        assertFalse(register.isFinishing());

        // The number registers as a broker; a second registration of it is refused.
        RadioGroup roles = register.findViewById(R.id.userTypeRadioGroup);
        ((RadioButton) roles.getChildAt(1)).setChecked(true);
        // With the broker role chosen, the real code registers the number and the screen finishes.
        type(register, R.id.codeEdit, Backend.smsCode(mobile));
        A.tap(register, R.id.btDriverSubmit);
        Backend.await(register::isFinishing);
        // A.login returns the server's raw answer; logging in as a driver is refused because the
        // number is a broker.
        String asDriver = A.login(mobile, "3");
        assertTrue(asDriver, asDriver.contains("该手机号已注册为经纪人"));

        // A fresh screen starts unchecked, so the agreement box is set again before submitting.
        RegisterVerificationCodeActivity again = openRegister();
        requestCode(again, mobile);
        type(again, R.id.codeEdit, Backend.smsCode(mobile));
        ((CheckBox) again.findViewById(R.id.userAgreementCheckBox)).setChecked(true);
        A.tap(again, R.id.btDriverSubmit);
        // The server refuses a second registration of the same number.
        A.toast("该手机号已注册");
    }
}
