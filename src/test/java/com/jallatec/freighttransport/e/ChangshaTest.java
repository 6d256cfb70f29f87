package com.jallatec.freighttransport.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangShaCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangshaCallBackActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WalletResultWebViewActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WithDrawalCallBackActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyTwoActivity;

import java.time.Duration;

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
        // Waiting on the account number means the details have loaded before the cash-out button
        // is used.
        Backend.await(() -> ("账户编号：" + card).equals(details.changshaBankCardTv.getText().toString()));
        assertEquals("¥0.00", details.changShaAmountAvailableTv.getText().toString());

        // Without a trade password, the cash-out button opens a dialog whose submit leads to the
        // bank's page.
        Bank.click(details.findViewById(R.id.handle_cash_out_btn));
        Bank.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        WalletResultWebViewActivity bank = Bank.next(details, WalletResultWebViewActivity.class);
        // The page answers a four-digit password with its six-digit rule and stays open. A
        // six-digit one finishes it with a toast.
        assertTrue(Bank.submitBankPage(bank, "password=1234").contains("交易密码为6位数字"));
        Bank.submitBankPage(bank, "password=246810");
        assertTrue(bank.isFinishing());
        assertEquals("设置成功", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // The page's result is handed back so the details reload and show the password as set.
        shadowOf(details).receiveResult(bank.getIntent(), shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        Backend.await(() -> details.walletMessage.getCsBankDriverAccountInfo().getSetPwdStatus() == 1);
        // Now the button starts the first cash-out step directly, passing the account type "2".
        Bank.click(details.findViewById(R.id.handle_cash_out_btn));
        Intent cashOut = shadowOf(details).getNextStartedActivity();
        assertEquals(CashOutApplyOneActivity.class.getName(), cashOut.getComponent().getClassName());
        assertEquals("2", cashOut.getStringExtra("bankCardType"));
    }

    /**
     * The cash-out screens as the account's cash-out button opens them, with the driver's two
     * withdrawable waybills (860.50 and 1250.00, two shippers): the settlement's first withdrawal
     * (860.50) is waited for.
     */
    private static ChangshaCallBackActivity waitFor(Activity driver) {
        Intent intent = new Intent(driver, CashOutApplyOneActivity.class).putExtra("bankCardType", "2");
        CashOutApplyOneActivity one = Robolectric.buildActivity(CashOutApplyOneActivity.class, intent).setup().get();
        // The first step is waited on until it holds three entries.
        Backend.await(() -> one.cashOutEntities.size() == 3);
        Bank.click(one.findViewById(R.id.btnSubmit));
        CashOutApplyTwoActivity two = Bank.next(one, CashOutApplyTwoActivity.class);
        TextView submit = two.findViewById(R.id.submit);
        // Once loaded, the second step's button shows the sum of both waybills: 860.50 + 1250.00 =
        // 2110.50.
        Backend.await(() -> "提现(￥2110.50)".equals(submit.getText().toString()));
        Bank.click(submit);
        Backend.await(() -> shadowOf(two).peekNextStartedActivity() != null);
        return Bank.next(two, ChangshaCallBackActivity.class);
    }

    /** Lets the waiting screen poll until it opens the bank's page. */
    private static WalletResultWebViewActivity pollUntilTheBankPage(ChangshaCallBackActivity waiting) {
        // At most five polls run. Each advances the main looper by the screen's pollDelay so its
        // posted poll runs, then waits until the status text changes or a screen starts, since the
        // poll's answer comes back from the backend. If no page has opened by then, Bank.next
        // fails the test.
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
        ChangshaCallBackActivity waiting = waitFor(driver);
        // Before any poll runs, the waiting screen shows its fixed processing message.
        assertEquals("平台正在进行数据处理，预计等待时间4s", waiting.changShaCallBackText.getText().toString());
        WalletResultWebViewActivity bank = pollUntilTheBankPage(waiting);
        // Opening the bank's page finishes the waiting screen.
        assertTrue(waiting.isFinishing());

        Bank.submitBankPage(bank, "password=246810");
        assertTrue(bank.isFinishing());
        WithDrawalCallBackActivity result = Bank.next(bank, WithDrawalCallBackActivity.class);
        // The result shows only the first withdrawal, 860.50, and the bank with the card's last
        // four digits.
        Backend.await(() -> "恭喜！提现成功！".equals(result.statusText.getText().toString()));
        assertEquals("¥860.50", result.amountText.getText().toString());
        assertEquals("长沙银行\t\t尾号" + card.substring(12), result.bankInfoText.getText().toString());
    }

    @Test
    public void aWithdrawalCancelledAtTheBankFailsAndAnUnknownOneIsRefused() throws Exception {
        Activity driver = Bank.driver();
        Bank.openAccount(driver, "2", Bank.newCard("621799"));
        Bank.setCsPassword(driver, "246810");
        WalletResultWebViewActivity bank = pollUntilTheBankPage(waitFor(driver));
        // Cancelling on the bank's page still leads to the result screen, which reports failure.
        Bank.submitBankPage(bank, "cancel=1");
        WithDrawalCallBackActivity result = Bank.next(bank, WithDrawalCallBackActivity.class);
        Backend.await(() -> "提现失败！".equals(result.statusText.getText().toString()));

        // A payment number the backend does not know is refused with a toast after the first poll.
        Intent unknown = new Intent(driver, ChangshaCallBackActivity.class).putExtra("payNo", "CS0").putExtra("payID", "0");
        ChangshaCallBackActivity waiting = Robolectric.buildActivity(ChangshaCallBackActivity.class, unknown).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waiting.pollDelay));
        Backend.await(() -> "提现申请不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
