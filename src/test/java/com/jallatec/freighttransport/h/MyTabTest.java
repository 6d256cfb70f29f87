/*
 * Checks the driver's my tab after login: the state texts, the seeded balance and car count, and
 * that each entry starts its screen. It also checks that the wallet and oil card stay closed until
 * real name is done, and that hidden balances stay hidden through a refresh. Each test opens the
 * tab with Home.openMyTab, then waits for the state text before reading anything.
 */
package com.jallatec.freighttransport.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.AccountActivity;
import com.jallatec.freighttransport.mvp.account.ProfileActivity;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.mvp.appraise.MyAppraiseActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.feedback.FeedBackActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;
import com.jallatec.freighttransport.mvp.mobile.UpdateMobileActivity;
import com.jallatec.freighttransport.mvp.setting.SecurityActivity;

import app.freight.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the driver's "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void settle() {
        Home.settle();
    }

    private static String text(MyFragment my, int id) {
        // Reads a TextView of the tab's view tree as a String.
        return ((android.widget.TextView) my.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheWalletAndStatesAndEachEntryOpensItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.login(app, "3");
        MyFragment my = Home.openMyTab();
        // The tab fills its state text after it opens, so all the assertions below wait for it
        // first.
        Backend.await(() -> !text(my, R.id.my_state_tv).isEmpty());
        assertEquals("司机未提交", text(my, R.id.my_state_tv));
        assertEquals("实名待认证", text(my, R.id.sign_contract_type_tips_tv));
        // A new driver's wallet (area (d)) is seeded with three paid waybills.
        assertEquals("￥4410.50", text(my, R.id.my_balance_tv));
        // A new driver has zero vehicles, shown with the unit 辆.
        assertEquals("0辆", text(my, R.id.car_size_tv));

        // Each pair is an entry view and the screen it must start. Home.click drains earlier
        // intents first, so each check sees only its own click's screen.
        Object[][] entries = {
                {R.id.goto_status_tv, AccountActivity.class}, {R.id.my_user_name, ProfileActivity.class},
                {R.id.to_sign_contract_tv, SignContractActivity.class}, {R.id.car_size_tv, CarListActivity.class},
                {R.id.set_ll, SecurityActivity.class}, {R.id.feedback_ll, FeedBackActivity.class},
                {R.id.affiliation_company_ll, AffiliationCompanyActivity.class},
                {R.id.mobile_ll, UpdateMobileActivity.class}, {R.id.myAppraiseLl, MyAppraiseActivity.class}};
        for (Object[] entry : entries) {
            Intent next = Home.click(my, (Integer) entry[0]);
            // If an entry starts nothing, Home.click returns null and this line throws a
            // NullPointerException rather than failing the comparison.
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void walletAndOilCardWaitForRealNameAndBalancesCanBeHidden() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.login(app, "3");
        MyFragment my = Home.openMyTab();
        Backend.await(() -> !text(my, R.id.my_state_tv).isEmpty());

        // A null intent means nothing was started: before real name, the wallet only shows the
        // toast asking for it.
        assertNull(Home.click(my, R.id.wallet_ll));
        assertEquals("请先完成实名认证！", ShadowToast.getTextOfLatestToast());
        // The oil card entry likewise starts no screen before real name.
        assertNull(Home.click(my, R.id.oil_card_ll));

        Home.click(my, R.id.money_show_image);
        // Hiding masks the balance as four asterisks.
        assertEquals("****", text(my, R.id.my_balance_tv));
        // The choice is stored as false under key_is_show_money, which the tab reads again on
        // later refreshes.
        assertFalse(PreferenceStore.getInstance(app).getBoolean("key_is_show_money", true));
        // A refresh keeps them hidden (its answer is awaited, so it does not land in the next test).
        ((android.widget.TextView) my.getView().findViewById(R.id.tv_oil_card)).setText("");
        my.walletRequest.loadData();
        Backend.await(() -> !text(my, R.id.tv_oil_card).isEmpty());
        assertEquals("****", text(my, R.id.tv_oil_card));
    }
}
