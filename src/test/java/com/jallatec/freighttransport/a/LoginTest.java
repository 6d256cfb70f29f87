package com.jallatec.freighttransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import app.freight.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void aRegisteredDriverLogsInWithTheSmsCodeAndLandsOnTheDriverHome() throws Exception {
        String mobile = Backend.register("3");
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.etv_phone_number)).setText(mobile);
        login.findViewById(R.id.tvCode).performClick();
        Backend.await(() -> {
            try {
                return Backend.smsCode(mobile) != null && "验证码获取成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ((EditText) login.findViewById(R.id.etv_verify_code)).setText(Backend.smsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_login_order)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(PreferenceStore.getInstance(login).getString("key_WALLET").contains(mobile));
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsStored() throws Exception {
        String mobile = Backend.register("3");
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.etv_phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.etv_verify_code)).setText("000000");
        ((CheckBox) login.findViewById(R.id.cb_login_order)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        Backend.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceStore.getInstance(login).getString("key_at", ""));
    }
}
