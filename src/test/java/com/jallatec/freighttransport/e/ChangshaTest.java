package com.jallatec.freighttransport.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangShaCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangshaCallBackActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WalletResultWebViewActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WithDrawalCallBackActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5 of area (e): the Changsha account's detail with its trade password, and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class ChangshaTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void cashOutAsksForATradePasswordWhichIsSetOnTheBanksPage() throws Exception {
        String card = Bank.newCard("621799");
        Bank.openAccount(Bank.driver(), "2", card);
        ChangShaCapitalAccountDetailsActivity details = Robolectric.buildActivity(ChangShaCapitalAccountDetailsActivity.class).setup().get();
        Backend.await(() -> ("账户编号：" + card).equals(details.changshaBankCardTv.getText().toString()));
        assertEquals("¥0.00", details.changShaAmountAvailableTv.getText().toString());

        Bank.click(details.findViewById(R.id.handle_cash_out_btn));
        Bank.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        WalletResultWebViewActivity bank = Bank.next(details, WalletResultWebViewActivity.class);
        assertTrue(Bank.submitBankPage(bank, "password=1234").contains("交易密码为6位数字"));
        Bank.submitBankPage(bank, "password=246810");
        assertTrue(bank.isFinishing());
        assertEquals("设置成功", String.valueOf(ShadowToast.getTextOfLatestToast()));

        shadowOf(details).receiveResult(bank.getIntent(), shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        Backend.await(() -> details.walletMessage.getCsBankDriverAccountInfo().getSetPwdStatus() == 1);
        Bank.click(details.findViewById(R.id.handle_cash_out_btn));
        Intent cashOut = shadowOf(details).getNextStartedActivity();
        assertEquals(CashOutApplyOneActivity.class.getName(), cashOut.getComponent().getClassName());
        assertEquals("2", cashOut.getStringExtra("bankCardType"));
    }

    /** The waiting screen as CashOutApplyTwoActivity opens it for the settlement's withdrawal. */
    private static ChangshaCallBackActivity waitFor(Activity driver, double amount) throws Exception {
        JSONObject settlement = new JSONObject(Bank.http("POST", Bank.API + "/standin/banks/settlement",
                new JSONObject().put("amount", amount).toString(), driver)).getJSONObject("data");
        Intent intent = new Intent(driver, ChangshaCallBackActivity.class)
                .putExtra("title", "提现申请")
                .putExtra("payID", settlement.getJSONArray("payIdList").getString(0))
                .putExtra("payNo", settlement.getJSONArray("payNoList").getString(0))
                .putExtra("callBackType", true)
                .putExtra("surplusTaskCount", settlement.getString("surplusTaskCount"));
        return Robolectric.buildActivity(ChangshaCallBackActivity.class, intent).setup().get();
    }

    /** Lets the waiting screen poll until it opens the bank's page. */
    private static WalletResultWebViewActivity pollUntilTheBankPage(ChangshaCallBackActivity waiting) {
        for (int poll = 0; poll < 5 && shadowOf(waiting).peekNextStartedActivity() == null; poll++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waiting.pollDelay));
            String before = waiting.changShaCallBackText.getText().toString();
            Backend.await(() -> !waiting.changShaCallBackText.getText().toString().equals(before)
                    || shadowOf(waiting).peekNextStartedActivity() != null);
        }
        return Bank.next(waiting, WalletResultWebViewActivity.class);
    }

    @Test
    public void aWithdrawalIsQueuedConfirmedAtTheBankAndItsResultShown() throws Exception {
        Activity driver = Bank.driver();
        String card = Bank.newCard("621799");
        Bank.openAccount(driver, "2", card);
        Bank.setCsPassword(driver, "246810");
        ChangshaCallBackActivity waiting = waitFor(driver, 88.5);
        assertEquals("平台正在进行数据处理，预计等待时间4s", waiting.changShaCallBackText.getText().toString());
        WalletResultWebViewActivity bank = pollUntilTheBankPage(waiting);
        assertTrue(waiting.isFinishing());

        Bank.submitBankPage(bank, "password=246810");
        assertTrue(bank.isFinishing());
        WithDrawalCallBackActivity result = Bank.next(bank, WithDrawalCallBackActivity.class);
        Backend.await(() -> "恭喜！提现成功！".equals(result.statusText.getText().toString()));
        assertEquals("¥88.50", result.amountText.getText().toString());
        assertEquals("长沙银行\t\t尾号" + card.substring(12), result.bankInfoText.getText().toString());
    }

    @Test
    public void aWithdrawalCancelledAtTheBankFailsAndAnUnknownOneIsRefused() throws Exception {
        Activity driver = Bank.driver();
        Bank.openAccount(driver, "2", Bank.newCard("621799"));
        Bank.setCsPassword(driver, "246810");
        WalletResultWebViewActivity bank = pollUntilTheBankPage(waitFor(driver, 20));
        Bank.submitBankPage(bank, "cancel=1");
        WithDrawalCallBackActivity result = Bank.next(bank, WithDrawalCallBackActivity.class);
        Backend.await(() -> "提现失败！".equals(result.statusText.getText().toString()));

        Intent unknown = new Intent(driver, ChangshaCallBackActivity.class).putExtra("payNo", "CS0").putExtra("payID", "0");
        ChangshaCallBackActivity waiting = Robolectric.buildActivity(ChangshaCallBackActivity.class, unknown).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waiting.pollDelay));
        Backend.await(() -> "提现申请不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
