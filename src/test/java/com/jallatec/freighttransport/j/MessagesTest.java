/*
 * Drives station messages into the driver's home as its MQTT service would receive them. Each test
 * logs in a new driver, registers a managed vehicle at a seeded station, starts work on the server
 * and opens the station page through Station.page. Station.push hands a JSON message to the
 * service's callback and idles the main looper, so each assertion after a push sees the page as
 * the message left it. The app is reset before each test, and the home that Station.page opened is
 * closed after it.
 */
package com.jallatec.freighttransport.j;

import static com.jallatec.freighttransport.j.Station.assertShows;
import static com.jallatec.freighttransport.j.Station.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;

import java.time.Duration;

import app.freight.dispatch.WayBillFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: station messages reaching the page as MqttMessageService passes them: type 1 (the station
 * page of a vehicle) to MessageListener.onWayBillMessage, type 4 to onConnected (reload the work
 * time), type 5 to onDisconnected (reload the vehicles).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void closeHome() {
        Station.close();
    }

    @Test
    public void aStationMessageAboutTheShownVehicleShowsItsTaskAndOneAboutAnotherIsIgnored() throws Exception {
        Context driver = Station.driver(true);
        String[] car = Station.managedVehicle(driver, Station.XINGSHA);
        // Work starts on the server before the page opens, so the page's first load already finds
        // the vehicle queueing.
        Station.post(driver, "/api/os/app/osDriverWork/startWork", "{\"vanId\":\"" + car[0] + "\"}");
        WayBillFragment page = Station.page();
        awaitText(page, R.id.queue_tip_view, "智能调度中！");
        // Waits until no app request is running or queued, so the page's own loading cannot
        // overwrite what a later push shows.
        Station.settle();

        Station.dispatchTo(driver, Station.XINGSHA, car[1]);
        String message = Station.stationMessage(driver, car[0]);
        // The same message with only its vanCode swapped for another plate; the queue staying
        // visible shows that the page ignores news about a vehicle it is not showing.
        Station.push(page, message.replace("\"vanCode\":\"" + car[1] + "\"}", "\"vanCode\":\"湘A00000\"}"));
        assertEquals(View.VISIBLE, Station.visibility(page, R.id.queue_layout));

        Station.push(page, message);
        assertShows(page, R.id.load_button, "装货发车");
        assertEquals(View.GONE, Station.visibility(page, R.id.queue_layout));
        assertShows(page, R.id.concrete_grade_view, "C25");
        assertShows(page, R.id.consignee_city_view, "1");
        assertShows(page, R.id.consignee_address_view, "210.00");
    }

    @Test
    public void workTimeAndVehicleMessagesReloadThem() throws Exception {
        Context driver = Station.driver(true);
        String[] car = Station.managedVehicle(driver, Station.YUELU);
        Station.post(driver, "/api/os/app/osDriverWork/startWork", "{\"vanId\":\"" + car[0] + "\"}");
        WayBillFragment page = Station.page();
        awaitText(page, R.id.work_button, "收车");
        Station.settle();
        // Advances the main looper's clock by three minutes, which the page's running work timer
        // turns into 3分钟.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertShows(page, R.id.work_time_view, "3分钟");

        // Type 4 makes the page reload the work time from the server, which counted only seconds
        // since work began, hence 0分钟.
        Station.push(page, "{\"type\":\"4\"}");
        Station.settle();
        assertShows(page, R.id.work_time_view, "0分钟");

        // the work ended elsewhere (another phone of the driver)
        Station.post(driver, "/api/os/app/osDriverWork/endWork", "{\"vanId\":\"" + car[0] + "\"}");
        // The page still shows 收车 here, so only the type 5 message below can change it.
        assertShows(page, R.id.work_button, "收车");
        Station.push(page, "{\"type\":\"5\"}");
        Station.settle();
        assertShows(page, R.id.work_button, "出车");
        assertShows(page, R.id.queuing_order_view, "未排队");
    }
}
