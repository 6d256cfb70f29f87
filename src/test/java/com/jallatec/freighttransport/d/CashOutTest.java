/*
 * Walks the three-step cash-out for a driver logged in with type "3". stepOne goes from the wallet
 * to the account card, the account detail and its cash-out button, then waits for the waybill
 * list. stepThree continues through step two with the preselected waybills, and sendCode fetches a
 * fresh SMS code for step three. Each test first opens the account through Steps.openAccount, with
 * or without a trade password. It then checks the toasts, the cash-out records, the account
 * balance and the wallet's withdrawable and withdrawing sums. Every screen change goes through
 * Steps.next, which builds the started activity from its intent.
 */
package com.jallatec.freighttransport.d;

import static com.jallatec.freighttransport.d.Steps.rowText;
import static com.jallatec.freighttransport.d.Steps.text;
import static com.jallatec.freighttransport.d.Steps.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.BocCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyThreeActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyTwoActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedDetailsActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.wallet.MyWalletActivity;

import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cash-out of the two withdrawable waybills of a new driver (1250.00 and 860.50 from two
 * shippers; a third of 2300.00 is paid too recently) to the platform account at the bank of China.
 */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {
    /**
     * Kept so each test can open the account with this screen as its context.
     */
    private LoginActivity login;
    private String mobile;

    @Before
    public void logIn() throws Exception {
        Backend.freshApp();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mobile = Backend.login(login, "3");
    }

    /** Wallet, the account's card, its cash-out button: step one with its waybills loaded. */
    private CashOutApplyOneActivity stepOne() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Each wait holds the walk until the screen's query has answered, since the next button
        // acts on the data it loaded.
        Backend.await(() -> wallet.walletMessage != null);
        wallet.findViewById(R.id.bocCard).performClick();
        BocCapitalAccountDetailsActivity account = Steps.next(wallet, BocCapitalAccountDetailsActivity.class);
        Backend.await(() -> account.walletInfo != null);
        account.findViewById(R.id.btn_cashOut).performClick();
        CashOutApplyOneActivity one = Steps.next(account, CashOutApplyOneActivity.class);
        // All three waybills are listed, the recent one included, though only two can be chosen.
        Backend.await(() -> one.cashOutEntities.size() == 3);
        return one;
    }

    /** Steps one and two with every withdrawable waybill chosen, submitted to step three. */
    private CashOutApplyThreeActivity stepThree() {
        CashOutApplyOneActivity one = stepOne();
        // The two withdrawable waybills come preselected: 1250.00 + 860.50 = 2110.50 on the
        // button.
        assertEquals("提现(￥2110.50)", text(one, R.id.btnSubmit));
        one.findViewById(R.id.btnSubmit).performClick();
        CashOutApplyTwoActivity two = Steps.next(one, CashOutApplyTwoActivity.class);
        Steps.awaitText(two, R.id.submit, "提现(￥2110.50)");
        RecyclerView shippers = Steps.list(two, R.id.recycler);
        // Two shipper rows each hold one waybill, so the first row reads as one waybill.
        assertEquals(2, shippers.getChildCount());
        assertEquals("共1单", rowText(shippers, 0, R.id.cash_out_apply_taskno));
        two.findViewById(R.id.submit).performClick();
        return Steps.next(two, CashOutApplyThreeActivity.class);
    }

    private String sendCode(CashOutApplyThreeActivity three) throws Exception {
        String before = Backend.smsCode(mobile);
        three.findViewById(R.id.tv_send_code).performClick();
        Backend.await(() -> {
            try {
                return !Objects.equals(before, Backend.smsCode(mobile));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return Backend.smsCode(mobile);
    }

    @Test
    public void theWithdrawableWaybillsAreCashedOutInThreeStepsToTheAccount() throws Exception {
        Steps.openAccount(login, "3", "135790");
        CashOutApplyThreeActivity three = stepThree();
        // Step three shows the same 2110.50 that steps one and two did.
        assertEquals("￥2110.50", text(three, R.id.tv_cash_out_sum));
        // The masked phone keeps the first three digits and everything from index 7 on, with four
        // stars between them. An 11-digit mobile therefore shows 3 digits, then 4 stars, then 4
        // digits.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(three, R.id.tv_masked_phone));

        ((EditText) three.findViewById(R.id.et_code)).setText(sendCode(three));
        three.findViewById(R.id.btnSubmit).performClick();
        Steps.awaitToast("提交成功！");

        // After a successful submit, step three starts the records list itself.
        CashOutDetailedActivity records = Steps.next(three, CashOutDetailedActivity.class);
        // The single cash-out yields two records, as many as step two had shipper rows.
        Backend.await(() -> records.entities.size() == 2);
        RecyclerView rows = Steps.list(records, R.id.recycler);
        assertEquals("已到账", rowText(rows, 0, R.id.cash_out_apply_goods_name));
        assertEquals("已到账", rowText(rows, 1, R.id.cash_out_apply_goods_name));
        BocCapitalAccountDetailsActivity account = Robolectric.buildActivity(BocCapitalAccountDetailsActivity.class).setup().get();
        // The cashed-out sum shows up as the account's available amount, and the wallet has
        // nothing left to withdraw.
        Steps.awaitText(account, R.id.tv_BOCAmountAvailableTv, "¥2110.50");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Steps.awaitText(wallet, R.id.canWithdrawView, "0.00");
    }

    @Test
    public void aRecentWaybillCannotBeChosenAndNoneChosenIsRefused() throws Exception {
        Steps.openAccount(login, "3", "135790");
        CashOutApplyOneActivity one = stepOne();
        RecyclerView rows = Steps.list(one, R.id.recycler);
        // Newest first: the waybill paid a day ago shows when it may be cashed out.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.cash_out_apply_count_time).getVisibility());
        // Clicking the recent waybill's checkbox leaves it unchecked.
        CheckBox recent = rows.getChildAt(0).findViewById(R.id.cash_out_apply_cb);
        recent.performClick();
        assertFalse(recent.isChecked());

        // The two withdrawable waybills start checked, so the select-all box clears them and the
        // sum drops to 0.00.
        one.findViewById(R.id.checkbox_all).performClick();
        assertEquals("提现(￥0.00)", text(one, R.id.btnSubmit));
        one.findViewById(R.id.btnSubmit).performClick();
        // With nothing chosen, step one refuses to go on.
        Steps.awaitToast("请先选择运单");
    }

    @Test
    public void withoutATradePasswordTheCashOutIsRefused() throws Exception {
        // With an empty trade password, openAccount skips setting one, so the account exists
        // without it.
        Steps.openAccount(login, "3", "");
        CashOutApplyOneActivity one = stepOne();
        one.findViewById(R.id.btnSubmit).performClick();
        CashOutApplyTwoActivity two = Steps.next(one, CashOutApplyTwoActivity.class);
        Steps.awaitText(two, R.id.submit, "提现(￥2110.50)");
        // Step two's submit is where the missing trade password is refused; the wallet still
        // counts the full 2110.50 as withdrawable.
        two.findViewById(R.id.submit).performClick();
        Steps.awaitToast("请先设置交易密码");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Steps.awaitText(wallet, R.id.canWithdrawView, "2110.50");
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheCashOutWaitsInTheWallet() throws Exception {
        Steps.openAccount(login, "3", "135790");
        CashOutApplyThreeActivity three = stepThree();
        String code = sendCode(three);
        ((EditText) three.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        three.findViewById(R.id.btnSubmit).performClick();
        Steps.awaitToast("验证码错误");
        // The refusal keeps step three open for another try.
        assertFalse(three.isFinishing());

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The SMS check failed, yet the wallet already counts the 2110.50 as withdrawing and none
        // of it as withdrawable.
        Steps.awaitText(wallet, R.id.withdrawingView, "2110.50");
        assertEquals("0.00", text(wallet, R.id.canWithdrawView));
        // The withdrawing row opens the waiting cash-out.
        wallet.findViewById(R.id.withdrawingLl).performClick();
        CashOutDetailedDetailsActivity waiting = Steps.next(wallet, CashOutDetailedDetailsActivity.class);
        Backend.await(() -> waiting.entity != null);
        // The waiting record offers an action button.
        assertEquals(View.VISIBLE, visibility(waiting, R.id.btn_action));
    }

    @Test
    public void aCashOutLeftAtItsSmsCheckIsReappliedFromItsRecord() throws Exception {
        Steps.openAccount(login, "3", "135790");
        CashOutApplyThreeActivity three = stepThree();
        // The back key asks through a dialog whether to leave step three; confirming the dialog
        // starts the records list.
        three.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();

        CashOutDetailedActivity records = Steps.next(three, CashOutDetailedActivity.class);
        Backend.await(() -> records.entities.size() == 2);
        RecyclerView rows = Steps.list(records, R.id.recycler);
        // The first record is waiting at its SMS check.
        assertEquals("提现校验", rowText(rows, 0, R.id.cash_out_apply_goods_name));
        rows.getChildAt(0).performClick();
        CashOutDetailedDetailsActivity record = Steps.next(records, CashOutDetailedDetailsActivity.class);
        Backend.await(() -> record.entity != null);
        // The amount is kept so the reopened step three can be compared with it.
        String amount = text(record, R.id.tv_amount);
        // The record's action button reopens step three for this cash-out.
        record.findViewById(R.id.btn_action).performClick();

        CashOutApplyThreeActivity again = Steps.next(record, CashOutApplyThreeActivity.class);
        assertEquals(amount, text(again, R.id.tv_cash_out_sum));
        ((EditText) again.findViewById(R.id.et_code)).setText(sendCode(again));
        again.findViewById(R.id.btnSubmit).performClick();
        Steps.awaitToast("提交成功！");

        // The record screen is rebuilt from its own intent, so it loads the record again after the
        // submit.
        CashOutDetailedDetailsActivity done = Robolectric.buildActivity(CashOutDetailedDetailsActivity.class, record.getIntent()).setup().get();
        Steps.awaitText(done, R.id.tv_statu_weixin, "已到账");
        CashOutDetailedActivity list = Robolectric.buildActivity(CashOutDetailedActivity.class, records.getIntent()).setup().get();
        Backend.await(() -> list.entities.size() == 2);
        // After the reapplied cash-out is submitted, exactly one of the two records has pay status
        // 5.
        assertEquals(1, list.entities.stream().filter(e -> e.getPayStatus() == 5).count());
    }
}
