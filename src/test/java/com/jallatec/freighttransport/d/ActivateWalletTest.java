/*
 * Exercises the wallet activation screen for a driver logged in with type "3". The setup opens the
 * "My" tab so the stored user the screen reads is fresh, then builds ActivateWalletActivity.
 * sendCode taps the send button and waits until the backend holds a new SMS code for the mobile,
 * then returns it. The tests type that code, tick the agreement and submit, then check the toasts
 * and which layout is showing.
 */
package com.jallatec.freighttransport.d;

import static com.jallatec.freighttransport.d.Steps.text;
import static com.jallatec.freighttransport.d.Steps.visibility;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.wallet.ActivateWalletActivity;

import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivateWalletTest {
    private String mobile;
    private ActivateWalletActivity screen;

    @Before
    public void openTheActivationScreen() throws Exception {
        Backend.freshApp();
        // Backend.login returns the mobile the account was made with; the screen must show this
        // number and it receives the codes.
        mobile = Backend.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "3");
        // The "My" tab refreshes the stored user, which the activation screen reads.
        Steps.myTab();
        screen = Robolectric.buildActivity(ActivateWalletActivity.class).setup().get();
    }

    /**
     * The code held before the tap is compared with later ones to tell a freshly sent code from an
     * old one; if the same value came back, the wait would go on.
     */
    private String sendCode() throws Exception {
        String before = Backend.smsCode(mobile);
        screen.findViewById(R.id.sendCaptcha).performClick();
        Backend.await(() -> {
            try {
                return !Objects.equals(before, Backend.smsCode(mobile));
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a failing lookup is rethrown as
                // an AssertionError and fails the wait.
                throw new AssertionError(e);
            }
        });
        return Backend.smsCode(mobile);
    }

    @Test
    public void theWalletIsActivatedWithTheSmsCodeSentToTheContactMobile() throws Exception {
        assertEquals(mobile, text(screen, R.id.phone));
        assertEquals(View.VISIBLE, visibility(screen, R.id.formLl));

        ((EditText) screen.findViewById(R.id.captcha)).setText(sendCode());
        ((CheckBox) screen.findViewById(R.id.isAgree)).setChecked(true);
        screen.findViewById(R.id.commit).performClick();

        Steps.awaitToast("激活成功！");
        // On success the activated layout replaces the form.
        assertEquals(View.VISIBLE, visibility(screen, R.id.activateLl));
        assertEquals(View.GONE, visibility(screen, R.id.formLl));
        // The stored user, refreshed by the "My" tab, now says the wallet is active.
        Steps.myTab();
        // A screen built anew reads the refreshed user and opens without the form.
        ActivateWalletActivity again = Robolectric.buildActivity(ActivateWalletActivity.class).setup().get();
        assertEquals(View.GONE, visibility(again, R.id.formLl));
    }

    @Test
    public void anEmptyCodeAnUnreadContractAndAWrongCodeAreRefused() throws Exception {
        // The refusals come in order. With no code typed, the code check answers first. With a
        // code, the unticked agreement is refused. Only with both does the backend judge the code.
        screen.findViewById(R.id.commit).performClick();
        Steps.awaitToast("请输入验证码！");

        // Picks a six-digit code that differs from the one sent.
        String code = sendCode();
        ((EditText) screen.findViewById(R.id.captcha)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.commit).performClick();
        Steps.awaitToast("请先阅读并同意《网商银行订单账款合同》！");

        ((CheckBox) screen.findViewById(R.id.isAgree)).setChecked(true);
        screen.findViewById(R.id.commit).performClick();
        Steps.awaitToast("验证码错误");
        // After a wrong code the form stays for another try.
        assertEquals(View.VISIBLE, visibility(screen, R.id.formLl));
    }
}
