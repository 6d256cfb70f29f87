/*
 * Checks the screens that manage a vehicle's drivers. Before each test a fresh app logs in a user
 * of type "3", who then owns a vehicle whose plate is built from a new mobile. drivers() opens the
 * vehicle's driver screen with the extras the car list passes and waits for its first row to load.
 * The tests pass results between screens by hand with G.opened and G.giveBack. They cover adding a
 * driver found by mobile and removing him, the query's refusals, a second user affiliating with
 * the vehicle, and a stale token leading back to login.
 */
package com.jallatec.freighttransport.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.f.Cars;
import com.jallatec.freighttransport.mvp.car.DriverActivity;
import com.jallatec.freighttransport.mvp.car.DriverAddActivity;
import com.jallatec.freighttransport.mvp.car.DriverAffiliationActivity;
import com.jallatec.freighttransport.mvp.car.DriverDetailsActivity;
import com.jallatec.freighttransport.mvp.car.DriverQueryActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import app.freight.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriversTest {
    /**
     * Mobile of the vehicle's owner, which the affiliation test enters as the certifier.
     */
    private String owner;
    private CarListEntity van;

    @Before
    public void anOwnerWithAVehicle() throws Exception {
        Backend.freshApp();
        owner = Backend.login(RuntimeEnvironment.getApplication(), "3");
        // The plate takes a new mobile from index 6 on, so each setup's plate follows a different
        // number.
        van = Cars.ownVehicle(RuntimeEnvironment.getApplication(), "湘A" + Backend.newMobile().substring(6));
    }

    /** The vehicle's drivers as the car list opens them for the vehicle's certifier. */
    private DriverActivity drivers(String driverType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverActivity.class)
                .putExtra("VanID", van.getVanId()).putExtra("VanCode", van.getVanCode())
                .putExtra("DriverType", driverType);
        DriverActivity drivers = G.open(DriverActivity.class, intent);
        // The first driver row shows text, "无" when empty, only once the list has loaded.
        Backend.await(() -> drivers.driverTv1.length() > 0);
        return drivers;
    }

    @After
    public void settle() {
        G.settle();
    }

    @Test
    public void theCertifierAddsADriverFoundByMobileAndRemovesHim() throws Exception {
        // Registered but never certified, so the query by this mobile finds a driver with nothing
        // submitted.
        String mobile = Backend.register("3");
        DriverActivity drivers = drivers("2");
        assertEquals("无", drivers.driverTv1.getText().toString());

        drivers.masterDriver.performClick();
        DriverQueryActivity query = G.opened(drivers, DriverQueryActivity.class);
        ((EditText) query.findViewById(R.id.search_mobile_ce)).setText(mobile);
        G.click(query, R.id.btn_query_driver);
        // The query answers over HTTP, so the add screen is started for a result only after the
        // reply arrives; opening it earlier would find no intent.
        Backend.await(() -> shadowOf(query).peekNextStartedActivityForResult() != null);
        DriverAddActivity add = G.opened(query, DriverAddActivity.class);
        assertEquals(mobile, add.searchDriverMobile.getText().toString());
        assertEquals("（未提交）", add.driverStatusTv.getText().toString());
        G.click(add, R.id.btn_add_driver);
        G.toast("添加成功");
        // The add screen's result makes the query screen finish, and the query's result then makes
        // the driver screen reload, so the mobile appears in the first row while the second stays
        // empty.
        G.giveBack(query, add);
        assertTrue(query.isFinishing());
        G.giveBack(drivers, query);
        Backend.await(() -> mobile.equals(drivers.driverTv1.getText().toString()));
        assertEquals("无", drivers.driverTv2.getText().toString());

        drivers.masterDriver.performClick();
        // With a driver in the row, the same tap now opens the details instead of the query.
        DriverDetailsActivity details = G.opened(drivers, DriverDetailsActivity.class);
        assertEquals(mobile, details.accountTv2.getText().toString());
        G.click(details, R.id.rightTv);
        // Removal asks for confirmation in a dialog, and its submit button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        G.toast("移除成功");
        G.giveBack(drivers, details);
        Backend.await(() -> "无".equals(drivers.driverTv1.getText().toString()));
    }

    @Test
    public void theQueryRefusesAnEmptyOrUnknownMobile() throws Exception {
        DriverActivity drivers = drivers("2");
        drivers.coDriver.performClick();
        DriverQueryActivity query = G.opened(drivers, DriverQueryActivity.class);
        G.click(query, R.id.btn_query_driver);
        // An empty field is refused before any request is made.
        G.toast("手机号码不能为空！");
        ((EditText) query.findViewById(R.id.search_mobile_ce)).setText(Backend.newMobile());
        G.click(query, R.id.btn_query_driver);
        // A newly generated mobile belongs to no one, so no driver is found and no add screen is
        // started.
        G.toast("未找到该手机号的司机");
        assertNull(shadowOf(query).getNextStartedActivityForResult());
    }

    @Test
    public void aDriverAffiliatesWithTheCertifiersVehicleAndSeesItsDriversReadOnly() throws Exception {
        // A second user of type "3" logs in; his mobile is the affiliating driver's.
        String driver = Backend.login(RuntimeEnvironment.getApplication(), "3");
        DriverAffiliationActivity affiliation = G.open(DriverAffiliationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverAffiliationActivity.class));
        G.click(affiliation, R.id.btn_affiliation);
        G.toast("请输入认证人手机号");
        affiliation.accountCet2.setText(driver);
        affiliation.accountCet1.setText(van.getVanCode());
        affiliation.checkDriverType2.setChecked(true);
        G.click(affiliation, R.id.btn_affiliation);
        // The driver's own mobile with the owner's plate fails the plate check; only the owner's
        // mobile matches.
        G.toast("车牌号与认证人手机号不符");
        affiliation.accountCet2.setText(owner);
        G.click(affiliation, R.id.btn_affiliation);
        G.toast("挂靠成功");
        // On success the screen sets result code 1005.
        assertEquals(1005, shadowOf(affiliation).getResultCode());

        DriverActivity drivers = drivers("1");
        assertEquals("无", drivers.driverTv1.getText().toString());
        assertEquals(driver, drivers.driverTv2.getText().toString());
        drivers.coDriver.performClick();
        // Opened with type "1", the screen lists the affiliated driver in the second row, and
        // tapping that row starts nothing.
        assertNull(shadowOf(drivers).getNextStartedActivityForResult());
    }

    @Test
    public void aStaleLoginIsClearedAndLeadsBackToLogin() throws Exception {
        // Stores a token the backend will not accept under the key the app reads its token from.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString2("key_at", "stale");
        DriverActivity drivers = G.open(DriverActivity.class, new Intent(RuntimeEnvironment.getApplication(), DriverActivity.class)
                .putExtra("VanID", van.getVanId()).putExtra("DriverType", "2"));
        // The wait ends when a dialog with a button appears, which is the screen's answer to the
        // rejected token.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
        // By then the stored wallet data has been emptied.
        assertEquals("", PreferenceStore.getInstance(drivers).getString("key_WALLET", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        // G.started drains the started intents, skipping any screen started before the login
        // screen.
        G.started(LoginActivity.class);
        assertTrue(drivers.isFinishing());
    }
}
