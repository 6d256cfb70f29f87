/*
 * Checks what the station page shows for the driver's vehicle before the station dispatches it a
 * task, after it does, and when the vehicle has no station. The first test starts work on the
 * server before opening the page, so the page loads a queueing vehicle. Station.dispatchTo then
 * keeps asking the station to dispatch until this plate has a task. Station.pull reloads the page
 * with a drag gesture, since nothing is pushed to the page here. The second test assigns no
 * station and expects the page's fallback layout.
 */
package com.jallatec.freighttransport.j;

import static com.jallatec.freighttransport.j.Station.assertShows;
import static com.jallatec.freighttransport.j.Station.awaitText;
import static com.jallatec.freighttransport.j.Station.visibility;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;

import app.freight.dispatch.WayBillFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the station page of the driver's vehicle, its current task, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class StationPageTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void closeHome() {
        Station.close();
    }

    @Test
    public void thePageShowsTheVehiclesStationAndAfterAPullTheTaskTheStationDispatched() throws Exception {
        Context driver = Station.driver(true);
        String[] car = Station.managedVehicle(driver, Station.XINGSHA);
        Station.post(driver, "/api/os/app/osDriverWork/startWork", "{\"vanId\":\"" + car[0] + "\"}");

        WayBillFragment page = Station.page();
        awaitText(page, R.id.station_name_view, "星沙搅拌站");
        assertShows(page, R.id.selected_car_item, car[1]);
        assertShows(page, R.id.work_button, "收车");
        assertShows(page, R.id.pos_status_view, "在搅拌站");
        assertShows(page, R.id.queue_tip_view, "智能调度中！");
        assertEquals(View.VISIBLE, visibility(page, R.id.queue_layout));
        // Before any task this view reads 0; after dispatching it reads 1.
        assertShows(page, R.id.consignee_city_view, "0");

        Station.dispatchTo(driver, Station.XINGSHA, car[1]);
        // The pull is the page's only reload in this test, so the task appears only if the refresh
        // gesture reaches the refresh layout.
        Station.pull(page);
        // The refresh answers asynchronously, so the first task field is awaited rather than
        // asserted.
        awaitText(page, R.id.load_button, "装货发车");
        assertEquals(View.GONE, visibility(page, R.id.queue_layout));
        assertEquals(View.VISIBLE, visibility(page, R.id.work_action_layout));
        // Destination city and address are joined by a tab character.
        assertShows(page, R.id.destination_text_view, "长沙市\t长沙县星沙大道 松雅湖学校工地");
        assertShows(page, R.id.concrete_position_view, "教学楼基础");
        assertShows(page, R.id.concrete_volume_view, "泵送");
        assertShows(page, R.id.concrete_grade_view, "C25");
        assertShows(page, R.id.concrete_deliver_number_view, "14方");
        assertShows(page, R.id.fee_amount_view, "¥210");
        assertShows(page, R.id.pos_status_view, "在搅拌站");
        assertShows(page, R.id.consignee_city_view, "1");
        assertShows(page, R.id.consignee_address_view, "210.00");
    }

    @Test
    public void aVehicleNotYetAtAStationShowsTheTipInsteadOfAStation() throws Exception {
        Context driver = Station.driver(true);
        // An empty station id registers the vehicle without a station.
        Station.managedVehicle(driver, "");

        WayBillFragment page = Station.page();
        awaitText(page, R.id.station_tip_view, "车辆未分配到搅拌站，请联系管理服务公司！");
        assertEquals(View.VISIBLE, visibility(page, R.id.no_station_layout));
        assertEquals(View.GONE, visibility(page, R.id.station_layout));
        // Work was never started on the server, so the button offers 出车.
        assertShows(page, R.id.work_button, "出车");
    }
}
