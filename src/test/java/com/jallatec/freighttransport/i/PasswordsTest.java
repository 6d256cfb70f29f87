/*
 * Tests the password flows of the security settings under Robolectric. These are changing the
 * login password with an SMS code, resetting a forgotten one from the login screen, and setting,
 * resetting and changing the trade password of the capital account of fund source type 3. Each
 * success test fills a screen's fields, taps submit and waits for the toast. Each refusal test
 * changes one field at a time so that every check's toast comes in order. Screens are reached by
 * tapping through with I.next, or built directly with the extras the opening screen would pass.
 */
package com.jallatec.freighttransport.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.d.Steps;
import com.jallatec.freighttransport.mvp.capitalaccount.BocCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.setting.ChangeLoginPasswordActivity;
import com.jallatec.freighttransport.mvp.setting.ForgetPasswordActivity;
import com.jallatec.freighttransport.mvp.setting.PaymentPasswordActivity;
import com.jallatec.freighttransport.mvp.setting.SecurityActivity;

import app.freight.util.PreferenceStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the security menu, the login password by SMS code, the forgotten password, the trade password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {
    /**
     * The ID number handed in at real-name verification, which the forgotten-password form checks
     * against; the appraisal test reuses it.
     */
    static final String ID_NUMBER = "430102199003071234";

    @Before
    public void freshApp() {
        // Calls Backend.freshApp before each test, so each test starts from the state that call
        // sets up.
        Backend.freshApp();
    }

    @Test
    public void theSecurityMenuChangesTheLoginPasswordWithACodeSentToTheUsersMobile() throws Exception {
        String mobile = I.mobile(I.driver());
        // As the "My" tab's settings row opens it (that tab's clicks are area (h)'s).
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // The form shows the user's own mobile and keeps that field disabled, so the code can only
        // go to that number.
        I.tap(security, R.id.bt_account_security);
        ChangeLoginPasswordActivity change = I.next(security, ChangeLoginPasswordActivity.class);
        assertEquals(mobile, I.text(change, R.id.loginMobileTv));
        assertFalse(change.findViewById(R.id.loginMobileTv).isEnabled());

        I.tap(change, R.id.changeLoginPwdCode);
        I.toast("验证码发送成功");
        // Backend.smsCode gives the code sent to that number, so the form is filled as the user
        // would fill it.
        I.type(change, R.id.changeLoginInputCode, Backend.smsCode(mobile));
        I.type(change, R.id.loginPasswordEt1, "road2025x");
        I.type(change, R.id.loginPasswordEt2, "road2025x");
        I.tap(change, R.id.loginSubmitBt);
        I.toast("密码修改成功");
        assertTrue(change.isFinishing());
    }

    @Test
    public void theLoginPasswordFormRefusesEmptyUnequalWeakPasswordsAndAWrongCode() throws Exception {
        I.driver();
        // The extra the security screen passes when it opens this form, given here because the
        // form is built directly.
        Intent asSecurityOpensIt = new Intent().putExtra("codeType", "driverUpdatePwdb");
        ChangeLoginPasswordActivity change = Robolectric.buildActivity(ChangeLoginPasswordActivity.class, asSecurityOpensIt).setup().get();
        // The checks come in this order: code present, both passwords equal, password strength;
        // only with both passwords valid is the wrong code itself refused.
        I.tap(change, R.id.loginSubmitBt);
        I.toast("验证码不能为空！");
        I.type(change, R.id.changeLoginInputCode, "000000");
        I.type(change, R.id.loginPasswordEt1, "road2025x");
        I.type(change, R.id.loginPasswordEt2, "road2025y");
        I.tap(change, R.id.loginSubmitBt);
        I.toast("新密码和确认新密码不一致！");
        I.type(change, R.id.loginPasswordEt1, "12345678");
        I.type(change, R.id.loginPasswordEt2, "12345678");
        I.tap(change, R.id.loginSubmitBt);
        // Eight digits alone are refused because the rule asks for letters and digits together.
        I.toast("登录密码字母加数字组合至少8位数");
        I.type(change, R.id.loginPasswordEt1, "road2025x");
        I.type(change, R.id.loginPasswordEt2, "road2025x");
        I.tap(change, R.id.loginSubmitBt);
        I.toast("验证码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreenWithTheIdCardNumberOfTheAccount() throws Exception {
        Activity before = I.driver();
        String mobile = I.mobile(before);
        // Real-name verification records the ID number for the account, then user data is cleared
        // before the login screen is opened.
        I.realName(before, "张三", ID_NUMBER);
        CustomApplication.clearUserData();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        I.tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = I.next(login, ForgetPasswordActivity.class);
        I.type(forget, R.id.login_mobile_tv, mobile);
        I.tap(forget, R.id.change_login_pwd_code);
        I.toast("验证码发送成功");
        I.type(forget, R.id.change_login_input_code, Backend.smsCode(mobile));
        I.type(forget, R.id.login_password_et1, "road2025x");
        I.type(forget, R.id.login_password_et2, "road2025x");
        // A number that passes the format check but is not the account's is refused as not
        // matching.
        I.type(forget, R.id.login_user_name, "430102198506124575");
        I.tap(forget, R.id.pay_password_bt);
        I.toast("身份证号码与账号不匹配");

        I.type(forget, R.id.login_user_name, ID_NUMBER);
        I.tap(forget, R.id.pay_password_bt);
        I.toast("密码修改成功");
        assertTrue(forget.isFinishing());
        // After the reset the stored wallet is empty.
        assertEquals("", PreferenceStore.getInstance(forget).getString("key_WALLET"));
    }

    @Test
    public void theForgottenPasswordFormChecksTheIdNumberAndMobileBeforeAnyRequest() {
        // Built with no logged-in user. The ID number is checked first: empty, then one differing
        // from the valid number only in its last digit. The mobile format is checked after it.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        I.tap(forget, R.id.pay_password_bt);
        I.toast("身份证号码不能为空！");
        I.type(forget, R.id.login_user_name, "430102199003071235");
        I.tap(forget, R.id.pay_password_bt);
        I.toast("身份证号码不正确！");
        I.type(forget, R.id.login_user_name, ID_NUMBER);
        I.type(forget, R.id.change_login_input_code, "123456");
        I.type(forget, R.id.login_password_et1, "road2025x");
        I.type(forget, R.id.login_password_et2, "road2025x");
        I.type(forget, R.id.login_mobile_tv, "1390000");
        I.tap(forget, R.id.pay_password_bt);
        I.toast("手机号码格式不正确！");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void aTradePasswordIsSetFromTheBocAccountAndResetWithACodeToItsReservedMobile() throws Exception {
        Activity login = I.driver();
        String mobile = I.mobile(login);
        // Opens the capital account of fund source type 3 over HTTP, so the account screen has an
        // account to show.
        I.openAccount(login, "3");
        BocCapitalAccountDetailsActivity boc = Robolectric.buildActivity(BocCapitalAccountDetailsActivity.class).setup().get();
        // walletInfo arrives asynchronously; before any setting, its set-password status is 0.
        Backend.await(() -> boc.walletInfo != null);
        assertEquals(0, boc.walletInfo.getBocBankDriverAccountInfo().getSetPwdStatus());

        I.tap(boc, R.id.btn_setPassword);
        // The password screen is built from the intent the account screen started, so it gets that
        // screen's extras.
        Intent asked = I.started(boc, PaymentPasswordActivity.class);
        PaymentPasswordActivity set = Robolectric.buildActivity(PaymentPasswordActivity.class, asked).setup().get();
        assertEquals("手机号", I.text(set, R.id.moble_title_tv));
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), I.text(set, R.id.pay_mobile_tv));
        I.tap(set, R.id.paypwd_code);
        I.toast("验证码发送成功");
        I.type(set, R.id.pay_input_code, Backend.smsCode(mobile));
        I.type(set, R.id.pay_password_et1, "135790");
        I.type(set, R.id.pay_password_et2, "135790");
        I.tap(set, R.id.pay_password_bt);
        I.toast("交易密码设置成功！");
        assertTrue(set.isFinishing());
        // The password screen's result is handed back to the account screen by hand; the account
        // then shows status 1.
        shadowOf(boc).receiveResult(asked, shadowOf(set).getResultCode(), null);
        Backend.await(() -> boc.walletInfo.getBocBankDriverAccountInfo().getSetPwdStatus() == 1);

        // With this extra the form resets the password and titles the number as the reserved
        // mobile.
        Intent asCashOutOpensIt = new Intent().putExtra("typePassWord", 3);
        PaymentPasswordActivity reset = Robolectric.buildActivity(PaymentPasswordActivity.class, asCashOutOpensIt).setup().get();
        assertEquals("预留手机号", I.text(reset, R.id.moble_title_tv));
        // A wrong code is refused first; the right code with the same passwords then resets.
        I.tap(reset, R.id.paypwd_code);
        I.type(reset, R.id.pay_input_code, "000000");
        I.type(reset, R.id.pay_password_et1, "246810");
        I.type(reset, R.id.pay_password_et2, "246810");
        I.tap(reset, R.id.pay_password_bt);
        I.toast("验证码错误");
        I.type(reset, R.id.pay_input_code, Backend.smsCode(mobile));
        I.tap(reset, R.id.pay_password_bt);
        I.toast("交易密码重置成功！");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void theTradePasswordFormRefusesShortOrUnequalPasswordsAndASecondSetting() throws Exception {
        Activity login = I.driver();
        String mobile = I.mobile(login);
        I.openAccount(login, "3");
        // The password screen reads the reserved mobile the account screen cached.
        BocCapitalAccountDetailsActivity boc = Robolectric.buildActivity(BocCapitalAccountDetailsActivity.class).setup().get();
        // The password screen is opened only after walletInfo has arrived on the account screen.
        Backend.await(() -> boc.walletInfo != null);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        I.tap(security, R.id.bt_zifu_pwd);
        PaymentPasswordActivity set = I.next(security, PaymentPasswordActivity.class);
        // Refusals in order: empty code, four digits under the minimum of six, then unequal
        // passwords.
        I.tap(set, R.id.pay_password_bt);
        I.toast("验证码不能为空！");
        I.type(set, R.id.pay_input_code, "123456");
        I.type(set, R.id.pay_password_et1, "1357");
        I.type(set, R.id.pay_password_et2, "1357");
        I.tap(set, R.id.pay_password_bt);
        I.toast("密码长度需大于等于6位！");
        I.type(set, R.id.pay_password_et1, "135790");
        I.type(set, R.id.pay_password_et2, "135791");
        I.tap(set, R.id.pay_password_bt);
        I.toast("交易密码和确认交易密码不一致！");
        I.tap(set, R.id.paypwd_code);
        I.toast("验证码发送成功");
        I.type(set, R.id.pay_input_code, Backend.smsCode(mobile));
        // Only the second field is corrected, since the first already holds 135790.
        I.type(set, R.id.pay_password_et2, "135790");
        I.tap(set, R.id.pay_password_bt);
        I.toast("交易密码设置成功！");

        // A second setting on the same account is refused even with valid input, and the form
        // stays open.
        I.tap(security, R.id.bt_zifu_pwd);
        PaymentPasswordActivity again = I.next(security, PaymentPasswordActivity.class);
        I.type(again, R.id.pay_input_code, "123456");
        I.type(again, R.id.pay_password_et1, "246810");
        I.type(again, R.id.pay_password_et2, "246810");
        I.tap(again, R.id.pay_password_bt);
        I.toast("交易密码已设置");
        assertFalse(again.isFinishing());
    }

    @Test
    public void aSetTradePasswordIsChangedThroughTheBocAccountsChoiceDialog() throws Exception {
        Activity login = I.driver();
        // Steps.openAccount opens the account with 135790 already set as the trade password, so
        // the set-password button offers a choice dialog instead.
        Steps.openAccount(login, "3", "135790");
        BocCapitalAccountDetailsActivity boc = Robolectric.buildActivity(BocCapitalAccountDetailsActivity.class).setup().get();
        Backend.await(() -> boc.walletInfo != null);

        I.tap(boc, R.id.btn_setPassword);
        // The dialog's tv_dialog_book choice leads to the change form.
        I.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_book));
        Intent asked = I.started(boc, PaymentPasswordActivity.class);
        PaymentPasswordActivity change = Robolectric.buildActivity(PaymentPasswordActivity.class, asked).setup().get();
        I.type(change, R.id.old_pay_password_et, "135790");
        I.type(change, R.id.pay_password_et3, "246810");
        I.type(change, R.id.pay_password_et4, "246810");
        I.tap(change, R.id.pay_password_bt);
        I.toast("交易密码修改成功！");
        // The stand-in holds the new one: the old password no longer changes it.
        String again = I.http("POST", "/api/pay/app/account/updBocAccountPassword", new JSONObject().put("type", 2)
                .put("oldUserpwd", "135790").put("userpwd", "112233").put("userpwdTwo", "112233").toString(), login);
        // The answer carries the old-password error text.
        assertTrue(again, again.contains("原交易密码错误"));
    }
}
