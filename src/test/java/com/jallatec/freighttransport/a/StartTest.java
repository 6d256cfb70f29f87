/*
 * Tests how BootActivity routes: to login with no stored user, to the driver or broker home by the
 * stored user type, or, with a push payload in the data extra, to the screen the payload names
 * plus the driver home. launch runs the boot screen, advances the looper and returns the first
 * activity it started. Stored users come from Backend.login, so each launch reads whatever user
 * was stored last.
 */
package com.jallatec.freighttransport.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.mvp.account.AccountDetailsActivity;
import com.jallatec.freighttransport.mvp.boot.BootActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.car.DriverActivity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;

import java.time.Duration;

import app.freight.login.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher routes by the stored user, or by the push payload it was started with. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /**
     * Without a payload, routing runs after a delay: three seconds of virtual time let it run, and
     * without them boot would not yet be finishing.
     */
    private static Intent launch(Intent intent) {
        BootActivity boot = Robolectric.buildActivity(BootActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(boot.isFinishing());
        // Only the first started activity is returned; anything after it stays recorded on the
        // shadow.
        return shadowOf(boot).getNextStartedActivity();
    }

    @Test
    public void withNoStoredUserTheAppLandsOnLoginShowingLoginFragment() {
        Intent next = launch(new Intent());
        assertEquals(LoginActivity.class.getName(), A.name(next));

        // The login screen is built from boot's intent, so it sees the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        // Any one fragment that is a resumed, shown LoginFragment is enough; |= keeps a match once
        // found.
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof LoginFragment && fragment.isResumed() && fragment.getView().isShown();
        }
        assertTrue(shown);
    }

    @Test
    public void aStoredDriverOpensTheDriverHomeAndAStoredBrokerTheBrokerHome() throws Exception {
        // One host activity serves as context for both logins; the second login replaces the
        // stored user, as the broker result shows.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Backend.login(host, "3");
        Intent driverHome = launch(new Intent());
        assertEquals(MainActivity.class.getName(), A.name(driverHome));
        // MainActivity gets boot_state true when started by boot; the default of false would fail
        // this.
        assertTrue(driverHome.getBooleanExtra("boot_state", false));

        Backend.login(host, "4");
        assertEquals(BrokerActivity.class.getName(), A.name(launch(new Intent())));
    }

    @Test
    public void aPushPayloadOpensTheHomeAndThenTheScreenItsTypeNames() throws Exception {
        Backend.login(Robolectric.buildActivity(Activity.class).setup().get(), "3");
        // Each row holds the payload JSON, the screen it must open, and the extra that must carry
        // taskId 77, or null when no extra is checked; the type 3 rows differ only in taskNo.
        Object[][] pushes = {
                {"{\"type\":\"1\",\"taskId\":\"77\"}", WayBillPoolDetailsActivity.class, "orderPoolId"},
                {"{\"type\":\"2\",\"taskId\":\"77\",\"taskNo\":\"运费到账\"}", ToAccountDetailsActivity.class, "taskid"},
                {"{\"type\":\"3\",\"taskId\":\"77\",\"taskNo\":\"1\",\"goodsName\":\"湘A12345\"}", DriverActivity.class, "VanID"},
                {"{\"type\":\"3\",\"taskId\":\"77\",\"taskNo\":\"2\"}", AccountDetailsActivity.class, null},
                {"{\"type\":\"3\",\"taskId\":\"77\",\"taskNo\":\"4\"}", CarListActivity.class, null},
                {"{\"type\":\"3\",\"taskId\":\"77\",\"taskNo\":\"7\",\"goodsName\":\"湘A12345\"}", AffiliationCompanyActivity.class, "vanId"},
                {"{\"type\":\"4\",\"taskId\":\"77\"}", WayBillDetailsActivity.class, "taskid"},
        };
        for (Object[] push : pushes) {
            // With a payload, routing happens at once: no looper idling is needed before the
            // checks.
            BootActivity boot = Robolectric.buildActivity(BootActivity.class, new Intent().putExtra("data", (String) push[0])).setup().get();
            // Boot finishes at once, without the delay the launch helper waits out.
            assertTrue(boot.isFinishing());
            Intent target = shadowOf(boot).getNextStartedActivity();
            // The payload is the failure message, so a wrong route names its row.
            assertEquals(push[0].toString(), ((Class<?>) push[1]).getName(), A.name(target));
            // Every payload also starts the driver home, read as the second intent.
            assertEquals(MainActivity.class.getName(), A.name(shadowOf(boot).getNextStartedActivity()));
            // AccountDetailsActivity and CarListActivity rows pass null, which skips the extra
            // check.
            if (push[2] != null) {
                assertEquals("77", target.getStringExtra((String) push[2]));
            }
        }
    }
}
