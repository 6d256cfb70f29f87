package com.jallatec.freighttransport.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.AbcCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddBankCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddWangShangCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.CapitalAccountListActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WangShangCapitalAccountDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3 of area (e): capital accounts, their list and opening one; the older WangShang screens. */
@RunWith(RobolectricTestRunner.class)
public class CapitalAccountsTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The account list as My wallet opens it, once the accounts have loaded. */
    private static CapitalAccountListActivity openList() {
        CapitalAccountListActivity list = Robolectric.buildActivity(CapitalAccountListActivity.class).setup().get();
        // walletMessage stays null until the accounts have loaded, so waiting on it keeps the
        // state text from being read too early.
        Backend.await(() -> list.walletMessage != null);
        return list;
    }

    /** Enters the card number on the card screen and goes on to the account form. */
    private static AddCapitalAccountActivity enterCard(AddBankCapitalAccountActivity cardEntry, String cardNo) {
        cardEntry.cardNoEdit.setText(cardNo);
        Bank.click(cardEntry.findViewById(R.id.addbank_submit_button));
        // The backend checks the card before the form is started, so the next screen is awaited.
        Backend.await(() -> shadowOf(cardEntry).peekNextStartedActivity() != null);
        return Bank.next(cardEntry, AddCapitalAccountActivity.class);
    }

    /** Fills the account form with an SMS code sent to the mobile (or the given code) and submits it. */
    private static void submit(AddCapitalAccountActivity form, String mobile, String code) throws Exception {
        ((EditText) form.findViewById(R.id.id_et_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.id_tv_address)).setText("湖南长沙");
        if (code == null) {
            Bank.click(form.findViewById(R.id.id_tv_send_code));
            Backend.await(() -> "验证码发送成功".equals(toast()));
            code = Backend.smsCode(mobile);
        }
        ((EditText) form.findViewById(R.id.id_et_captcha)).setText(code);
        Bank.click(form.findViewById(R.id.id_submit_button));
    }

    @Test
    public void aDriverOpensAnAbcAccountFromTheAccountList() throws Exception {
        String mobile = Bank.mobile(Bank.driver());
        CapitalAccountListActivity list = openList();
        // With no ABC account yet, the list shows the not-activated state.
        assertEquals("未激活", list.abcCapitalAccountStateTv.getText().toString());
        Bank.click(list.abcCardBgLl);
        AddBankCapitalAccountActivity cardEntry = Bank.next(list, AddBankCapitalAccountActivity.class);
        String card = Bank.newCard("622848");
        AddCapitalAccountActivity form = enterCard(cardEntry, card);
        // The bank name on the form follows from the 622848 BIN of the entered card.
        assertEquals("中国农业银行", ((TextView) form.findViewById(R.id.id_tv_bank_name)).getText().toString());

        submit(form, mobile, null);
        Backend.await(form::isFinishing);
        assertEquals("激活成功！", toast());
        // Success closes the form, the card entry and the list together, and the form starts the
        // ABC detail screen.
        assertTrue(cardEntry.isFinishing() && list.isFinishing());
        AbcCapitalAccountDetailsActivity details = Bank.next(form, AbcCapitalAccountDetailsActivity.class);
        Backend.await(() -> ("账户编号：" + card).equals(details.abcBankCardTv.getText().toString()));
        // A new account starts with zero available.
        assertEquals("¥0.00", details.abcAmountAvailableTv.getText().toString());
    }

    @Test
    public void creditCardsWrongCodesAndCardsOfOtherDriversAreRefused() throws Exception {
        String taken = Bank.newCard("622848");
        // A first driver takes the card with type "4". The second Bank.driver() call then logs in
        // a new driver, who tries the same card.
        Bank.openAccount(Bank.driver(), "4", taken);
        String mobile = Bank.mobile(Bank.driver());
        CapitalAccountListActivity list = openList();
        Bank.click(list.abcCardBgLl);
        AddBankCapitalAccountActivity cardEntry = Bank.next(list, AddBankCapitalAccountActivity.class);

        // This number is refused as a credit card, and no screen is started.
        cardEntry.cardNoEdit.setText("6225880012345678");
        Bank.click(cardEntry.findViewById(R.id.addbank_submit_button));
        Backend.await(() -> "信用卡不支持，请使用借记卡".equals(toast()));
        assertNull(shadowOf(cardEntry).getNextStartedActivity());

        AddCapitalAccountActivity form = enterCard(cardEntry, taken);
        // The wrong code is refused first. A real code then gets past the captcha but fails on the
        // card bound to the other driver.
        submit(form, mobile, "000000");
        Backend.await(() -> "验证码错误".equals(toast()));
        submit(form, mobile, null);
        Backend.await(() -> "该银行卡已绑定其他用户的资金账户".equals(toast()));
        assertFalse(form.isFinishing());

        // Taken up again from the list, the failed account shows its reason and its card.
        CapitalAccountListActivity again = openList();
        // The failed attempt stays on the account: the list shows it as failed, and the card entry
        // reopened from it shows the reason and the card number.
        assertEquals("激活失败", again.abcCapitalAccountStateTv.getText().toString());
        Bank.click(again.abcCardBgLl);
        AddBankCapitalAccountActivity retry = Bank.next(again, AddBankCapitalAccountActivity.class);
        Backend.await(() -> "该银行卡已绑定其他用户的资金账户".equals(retry.failReasonView.getText().toString()));
        assertEquals(taken, retry.cardNoEdit.getText().toString());
    }

    /** The WangShang screens of an older version have no caller: started as the manifest allows. */
    @Test
    public void theWangShangAccountIsActivatedBySmsCodeAndShownWithoutACard() throws Exception {
        String mobile = Bank.mobile(Bank.driver());
        AddWangShangCapitalAccountActivity add = Robolectric.buildActivity(AddWangShangCapitalAccountActivity.class).setup().get();
        add.phoneEditText.setText(mobile);
        Bank.click(add.sendCodeView);
        Backend.await(() -> "验证码发送成功".equals(toast()));
        add.codeEditText.setText(Backend.smsCode(mobile));
        // Clicking agree before the agreement box is checked only shows a toast.
        Bank.click(add.findViewById(R.id.btn_agree));
        assertEquals("请先阅读并同意《网商银行订单账款合同》！", toast());
        ((android.widget.CheckBox) add.findViewById(R.id.cb_agree)).setChecked(true);
        Bank.click(add.findViewById(R.id.btn_agree));
        // With the box checked, the screen finishes with an activation-in-progress toast.
        Backend.await(add::isFinishing);
        assertEquals("正在激活中", toast());

        WangShangCapitalAccountDetailsActivity details = Robolectric.buildActivity(WangShangCapitalAccountDetailsActivity.class).setup().get();
        Backend.await(() -> details.walletMessage != null);
        // The activated account has no card bound, so its cash-out button only asks for one.
        assertEquals("未绑定", details.bankCardTypeTv.getText().toString());
        Bank.click(details.findViewById(R.id.changsha_cash_out_apply_tv));
        assertEquals("请先绑定银行卡！", toast());
    }
}
