/*
 * Drives account cancellation through the app's screens under Robolectric. Each test logs a driver
 * in, then walks from the my tab through the profile and the cancellation notice to the confirm
 * screen. It submits an SMS code there and checks the toasts and the screen's state. It then
 * checks the backend's answer to a login-code request for the same mobile. confirmScreen must run
 * after Backend.login, because the tab waits for the signed-in driver's state text before anything
 * is clicked.
 */
package com.jallatec.freighttransport.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.AccountCancellationActivity;
import com.jallatec.freighttransport.mvp.account.AccountCancellationConfirmActivity;
import com.jallatec.freighttransport.mvp.account.ProfileActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 5: account cancellation with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {
    /**
     * The Robolectric application, passed to Backend.login as its context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        // Runs before every test, so each test starts from Backend.freshApp's state rather than
        // from what the previous test left.
        Backend.freshApp();
    }

    @After
    public void settle() {
        // Idles the main looper after every test, so handlers and callbacks still queued run
        // before the next test begins.
        Home.settle();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equality checks against an
        // expected message fail instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The confirm screen, reached from the profile's cancellation entry. */
    private AccountCancellationConfirmActivity confirmScreen(String mobile) {
        MyFragment my = Home.openMyTab();
        // The state text is filled in only after the tab has its data, so clicking before it is
        // non-empty could open the profile too early.
        Backend.await(() -> ((TextView) my.getView().findViewById(R.id.my_state_tv)).length() > 0);
        Home.click(my, R.id.my_user_name);
        ProfileActivity profile = Home.open(ProfileActivity.class);
        profile.findViewById(R.id.layout_logout).performClick();
        AccountCancellationActivity notice = Home.open(AccountCancellationActivity.class);
        // The notice masks the mobile by keeping its first three digits and everything from the
        // eighth on, so an 11-digit number shows three digits, four asterisks and its last four
        // digits.
        assertEquals("将" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "绑定账号注销！",
                ((TextView) notice.findViewById(R.id.mobile_info_tv)).getText().toString());
        notice.findViewById(R.id.next_bt).performClick();
        return Home.open(AccountCancellationConfirmActivity.class);
    }

    /**
     * Enters the code and idles the looper so the text is in place. It then presses next and calls
     * Backend.await with an always-true condition before the caller reads the toast.
     */
    private static void next(AccountCancellationConfirmActivity confirm, String code) {
        ((EditText) confirm.findViewById(R.id.account_input_code)).setText(code);
        Home.settle();
        confirm.findViewById(R.id.next_bt).performClick();
        Backend.await(() -> true);
    }

    private static String loginCodeAnswer(String mobile) throws Exception {
        // Sends no token, so the answer depends only on whether the mobile is still registered;
        // the tests use it to see the cancellation from outside the app.
        return Http.call("", "/api/sm/smCheck/sendLoginCode?userMobile=" + mobile, null);
    }

    @Test
    public void theSmsCodeCancelsTheAccountWhichCanNoLongerLogIn() throws Exception {
        String mobile = Backend.login(app, "3");
        AccountCancellationConfirmActivity confirm = confirmScreen(mobile);
        // Waiting for the sent toast before calling Backend.smsCode keeps the read of the code
        // after the request for it.
        confirm.findViewById(R.id.account_code).performClick();
        Backend.await(() -> "验证码发送成功".equals(toast()));
        ((CheckBox) confirm.findViewById(R.id.check_read)).setChecked(true);
        next(confirm, Backend.smsCode(mobile));

        Backend.await(() -> "账号注销成功！".equals(toast()));
        // A successful cancellation starts the login screen and finishes the confirm screen, and
        // the backend then reports the mobile as unregistered.
        assertEquals(LoginActivity.class.getName(), Home.open(LoginActivity.class).getClass().getName());
        assertTrue(confirm.isFinishing());
        assertTrue(loginCodeAnswer(mobile).contains("该手机号未注册"));
    }

    @Test
    public void theAgreementAndARightCodeAreNeeded() throws Exception {
        String mobile = Backend.login(app, "3");
        AccountCancellationConfirmActivity confirm = confirmScreen(mobile);
        // The agreement check comes first: with the box unticked, even a six-digit code gets the
        // read-the-agreement toast. The empty-code toast is reached only once the box is ticked.
        next(confirm, "123456");
        assertEquals("请先阅读用户注销协议！", toast());
        ((CheckBox) confirm.findViewById(R.id.check_read)).setChecked(true);
        next(confirm, "");
        assertEquals("请输入验证码！", toast());
        next(confirm, "000000");
        Backend.await(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the confirm screen open.
        assertFalse(confirm.isFinishing());
        // The login-code request still succeeds, which shows the account was not cancelled.
        assertTrue(loginCodeAnswer(mobile).contains("\"success\":true"));
    }
}
