/*
 * Exercises the online report, auto-receive and periodic position reports by reading the backend's
 * log through Backend.logged. Setup grants both location permissions and fixes the AMap location
 * at 28.2,112.9, so every expected log line ends with those coordinates. One test follows
 * BootActivity into MainActivity and waits for the online line. The others give the driver a
 * waybill, or turn on auto-receive with no waybill, and advance the main looper so the position
 * timer fires. The last shows that with neither, no position is reported even after 40 seconds.
 */
package com.jallatec.freighttransport.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;
import com.jallatec.freighttransport.mvp.boot.BootActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.waybill.callback.WayBillPoolView;
import app.waybill.presenter.WayBillGrabPresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online status, auto-receive, and the position and track reports MainActivity runs. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(28.2);
        here.setLongitude(112.9);
        AMapLocationClient.setLocation(here);
    }

    /** Leaves no logged-in user and no subscribers behind for the next test class. */
    @After
    public void leave() {
        Backend.freshApp();
    }

    @Test
    public void theHomeStartedFromBootReportsTheDriverOnline() throws Exception {
        Home.driver();
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        // Idling the main looper three seconds runs BootActivity's posted work, so it has started
        // its next activity before that intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Home.main(next);
        String id = Home.userId();
        // The patterns are regular expressions anchored at the line start: the user id, any text,
        // then Android.
        Backend.await(() -> Backend.logged("^upLine " + id + " .+ Android "));
    }

    @Test
    public void aDriversWaybillGetsThePhonesPositionsAndTheStartOfItsTrack() throws Exception {
        Home.audit(Home.driver());
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] taken = new boolean[1];
        // Grabbing through the presenter gives the driver a waybill for order pool 1 without
        // opening a pool screen. showErrInfo fails the test, and success sets the flag awaited
        // below.
        new WayBillGrabPresenter(any, new WayBillPoolView() {
            @Override
            public void showErrInfo(String err) {
                throw new AssertionError(err);
            }

            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>();
                map.put("orderPoolId", "1");
                return com.alibaba.fastjson.JSON.toJSONString(map);
            }

            @Override
            public void success(String msg) {
                taken[0] = true;
            }
        }).grabWayBill();
        Backend.await(() -> taken[0]);

        MainActivity main = Home.main();
        Backend.await(() -> main.currentWayBill != null);
        String task = main.currentWayBill.getTaskId();
        String id = Home.userId();
        // Every 30 s, the first after 5 s, the phone's position is reported for the current waybill.
        Home.idle(Duration.ofSeconds(6));
        Backend.await(() -> Backend.logged("^appPos " + id + " task " + task + " at 28.2,112.9$"));
        // After the report is logged, waiting for pendingPositions to empty makes sure
        // MainActivity has nothing queued before the load-depart event is posted.
        Backend.await(() -> main.pendingPositions.isEmpty());

        // On the waybill's load-depart (posted by the waybill lists) tracking starts and the start
        // node is reported with the position.
        EventBus.getDefault().post(new EventUploadPositionEntity(1, main.currentWayBill));
        Backend.await(() -> Backend.logged("^driverPos task " + task + " node 125 at 28.2,112.9$"));
    }

    @Test
    public void withAutoReceiveADriverWithoutAWaybillStillReportsPositions() throws Exception {
        Home.autoReceive(Home.driver(), true);
        MainActivity main = Home.main();
        Backend.await(() -> main.currentWayBill != null);
        // With auto-receive on and no waybill, the current waybill still exists, but its task id
        // is empty, so the expected line has two spaces after "task".
        assertEquals("", main.currentWayBill.getTaskId());
        String id = Home.userId();
        Home.idle(Duration.ofSeconds(6));
        Backend.await(() -> Backend.logged("^appPos " + id + " task  at 28.2,112.9$"));
    }

    @Test
    public void withoutAutoReceiveADriverWithoutAWaybillReportsNoPosition() throws Exception {
        Home.driver();
        MainActivity main = Home.main();
        // The autoReceive 0 line shows the home has read the setting before the clock is advanced.
        Backend.await(() -> Backend.logged("^autoReceive " + Home.userId() + " 0$"));
        // Forty seconds is longer than the 30 s report period, so a missing appPos line means no
        // report was made, not that the timer had yet to fire.
        Home.idle(Duration.ofSeconds(40));
        assertTrue(main.currentWayBill == null);
        assertFalse(Backend.logged("^appPos " + Home.userId() + " "));
    }
}
