/*
 * Tests changing the contact mobile on its own screen. The first test sends a code to a fresh
 * number and enters the code Backend recorded for it. It then checks the change both in the wallet
 * stored on the device and in the server's answer. The second walks through each refusal in turn,
 * each shown as a toast.
 */
package com.jallatec.freighttransport.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.mobile.UpdateMobileActivity;

import app.freight.util.PreferenceStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the contact mobile, changed with a code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class MobileTest {

    @Before
    public void freshApp() {
        // Calls Backend.freshApp before each test, so each test starts from the state that call
        // sets up.
        Backend.freshApp();
    }

    @Test
    public void theContactMobileChangesWithACodeSentToTheNewNumber() throws Exception {
        Activity login = I.driver();
        String mobile = I.mobile(login);
        UpdateMobileActivity update = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        // The current number is masked as its first three digits, four stars, then from the eighth
        // digit on; 13912345678 shows as 139****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), I.text(update, R.id.mCurrentMobileEditText));

        String fresh = Backend.newMobile();
        I.type(update, R.id.mNewPhoneEditText, fresh);
        I.tap(update, R.id.mSendCaptchaTextView);
        I.toast("验证码发送成功");
        I.type(update, R.id.et_phonecode, Backend.smsCode(fresh));
        I.tap(update, R.id.btn_codenext);
        I.toast("提交成功");
        assertTrue(update.isFinishing());
        assertEquals(1022, shadowOf(update).getResultCode());
        // The change is checked on both sides: the wallet JSON cached on the device and the wallet
        // the server returns.
        assertEquals(fresh, new JSONObject(PreferenceStore.getInstance(update).getString("key_WALLET")).getString("contactMobile"));
        JSONObject wallet = new JSONObject(I.http("POST", "/api/us/app/our/queryUserAndDriverWallet", "{}", login)).getJSONObject("data");
        assertEquals(fresh, wallet.getString("contactMobile"));
    }

    @Test
    public void anEmptyOrMalformedNumberTheSameNumberAnotherUsersNumberAndAWrongCodeAreRefused() throws Exception {
        Activity login = I.driver();
        UpdateMobileActivity update = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        // With no number typed, sending is refused before anything else.
        I.tap(update, R.id.mSendCaptchaTextView);
        I.toast("请先输入新手机号");
        // The user's own current number is refused as already existing, before any format check.
        I.type(update, R.id.mNewPhoneEditText, I.mobile(login));
        I.tap(update, R.id.mSendCaptchaTextView);
        I.toast("手机号码已经存在！");
        // Seven digits are refused by the format check.
        I.type(update, R.id.mNewPhoneEditText, "1390000");
        I.tap(update, R.id.mSendCaptchaTextView);
        I.toast("新手机号码格式不正确！");

        // A number another user registered passes the send step but is refused on submit; an empty
        // code is refused first.
        String taken = Backend.register("3");
        I.type(update, R.id.mNewPhoneEditText, taken);
        I.tap(update, R.id.btn_codenext);
        I.toast("验证码不能为空！");
        I.tap(update, R.id.mSendCaptchaTextView);
        I.toast("验证码发送成功");
        I.type(update, R.id.et_phonecode, Backend.smsCode(taken));
        I.tap(update, R.id.btn_codenext);
        I.toast("该手机号已被其他账号使用");

        I.type(update, R.id.mNewPhoneEditText, Backend.newMobile());
        // A fresh number with a code that was never sent is refused, and the screen stays open.
        I.type(update, R.id.et_phonecode, "000000");
        I.tap(update, R.id.btn_codenext);
        I.toast("验证码错误");
        assertFalse(update.isFinishing());
    }
}
