package com.jallatec.freighttransport.d;

import static com.jallatec.freighttransport.d.Steps.text;
import static com.jallatec.freighttransport.d.Steps.visibility;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.wallet.MyWalletActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void theMyTabAndTheWalletShowTheDriversEarningsAndTheOpenedAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        Steps.openAccount(login, "3", "");

        MainActivity main = Steps.myTab();
        // The tab's balance is the wallet's total: 2110.50 withdrawable plus 2300.00 pending gives
        // 4410.50.
        Steps.awaitText(main, R.id.my_balance_tv, "￥4410.50");

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Once the withdrawable amount has shown, the wallet's data has arrived, so the next two
        // fields can be read directly.
        Steps.awaitText(wallet, R.id.canWithdrawView, "2110.50");
        assertEquals("2300.00", text(wallet, R.id.pendingView));
        assertEquals("0.00", text(wallet, R.id.withdrawingView));
        // The total is read only after the main looper is advanced two seconds, so work the screen
        // posts with a delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("4410.50", text(wallet, R.id.totalFee));
        // Only the account opened above has its card shown, with a zero balance; the other cards
        // and the add button stay hidden.
        assertEquals(View.VISIBLE, visibility(wallet, R.id.bocCard));
        assertEquals("¥0.00", text(wallet, R.id.bocAmount));
        assertEquals(View.GONE, visibility(wallet, R.id.abcCard));
        assertEquals(View.GONE, visibility(wallet, R.id.csCard));
        assertEquals(View.GONE, visibility(wallet, R.id.addAccount));
    }

    @Test
    public void theWithdrawingRowSaysSoWhenNothingIsBeingWithdrawn() throws Exception {
        Backend.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "3");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Steps.awaitText(wallet, R.id.withdrawingView, "0.00");
        // With nothing being withdrawn, clicking the row only shows a toast.
        wallet.findViewById(R.id.withdrawingLl).performClick();
        Steps.awaitToast("暂无正在提现的数据！");
    }
}
