/*
 * Checks the queue screen and the vehicle picker that the station page opens. Robolectric records
 * started activities rather than launching them, so each test reads the Intent from the page's
 * shadow and builds that activity itself from the same Intent. Each test waits until the built
 * screen's backing list reaches the expected size, then lays the screen out through Station.layout
 * so the RecyclerView binds rows, and reads those rows by position. The private text helper reads
 * one TextView inside a row.
 */
package com.jallatec.freighttransport.j;

import static com.jallatec.freighttransport.j.Station.assertShows;
import static com.jallatec.freighttransport.j.Station.awaitText;
import static com.jallatec.freighttransport.j.Station.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.concrete.QueueListActivity;
import com.jallatec.freighttransport.mvp.home.concrete.SelectCarListActivity;

import app.freight.dispatch.WayBillFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 3: the vehicle queue at the station, and choosing another of the driver's managed vehicles. */
@RunWith(RobolectricTestRunner.class)
public class QueueAndCarsTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void closeHome() {
        Station.close();
    }

    @Test
    public void theQueueListsTheStationsVehiclesInOrderWithTheDriversOwnMarked() throws Exception {
        Context driver = Station.driver(true);
        String[] car = Station.managedVehicle(driver, Station.YUELU);
        Station.post(driver, "/api/os/app/osDriverWork/startWork", "{\"vanId\":\"" + car[0] + "\"}");
        WayBillFragment page = Station.page();
        awaitText(page, R.id.work_button, "收车");
        // The driver's 1-based place in the station queue, as the page shows it; text that is not
        // a number fails the test here.
        int place = Integer.parseInt(Station.text(page, R.id.queuing_order_view));

        tap(page.requireView().findViewById(R.id.queue_list_item));
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(QueueListActivity.class.getName(), started.getComponent().getClassName());
        // The page passes the vehicle's plate to the queue screen as the vanCode extra.
        assertEquals(car[1], started.getStringExtra("vanCode"));
        QueueListActivity queue = Robolectric.buildActivity(QueueListActivity.class, started).setup().get();
        // The list holds exactly place entries, so the driver's vehicle is the last one.
        Backend.await(() -> queue.queues.size() == place);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt would return null.
        Station.layout(queue);
        RecyclerView rows = queue.findViewById(R.id.recycler).findViewById(R.id.id_recycler);
        // Rows follow queue order, so the 1-based place maps to child index place - 1.
        View own = rows.getChildAt(place - 1);
        assertEquals(String.valueOf(place), text(own, R.id.tv_index));
        assertEquals(car[1], text(own, R.id.tv_cert_id));
        // The driver's own row is marked by a background created from shape_myqueue.
        assertEquals(R.drawable.shape_myqueue, shadowOf(own.findViewById(R.id.row_layout).getBackground()).getCreatedFromResId());
        assertEquals("0分钟", text(own, R.id.tv_wait_duration));
        View first = rows.getChildAt(0);
        assertEquals("1", text(first, R.id.tv_index));
        // Only with vehicles ahead is the first row someone else's; with place 1 the first row is
        // the driver's own.
        if (place > 1) {
            assertEquals(false, car[1].equals(text(first, R.id.tv_cert_id)));
        }
        assertEquals(View.GONE, queue.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void choosingAnotherManagedVehicleShowsThatVehiclesStation() throws Exception {
        Context driver = Station.driver(true);
        String[] first = Station.managedVehicle(driver, Station.YUELU);
        // An empty station id leaves this second vehicle without a station.
        String[] second = Station.managedVehicle(driver, "");
        WayBillFragment page = Station.page();
        awaitText(page, R.id.station_name_view, "岳麓搅拌站");
        assertShows(page, R.id.selected_car_item, first[1]);

        tap(page.requireView().findViewById(R.id.selected_car_item));
        ShadowActivity.IntentForResult started = shadowOf(page.requireActivity()).getNextStartedActivityForResult();
        assertEquals(SelectCarListActivity.class.getName(), started.intent.getComponent().getClassName());
        SelectCarListActivity cars = Robolectric.buildActivity(SelectCarListActivity.class, started.intent).setup().get();
        // The driver registered exactly two vehicles in this test.
        Backend.await(() -> cars.carList.size() == 2);
        Station.layout(cars);
        RecyclerView rows = cars.findViewById(R.id.recycler).findViewById(R.id.id_swipe_refresh_recycler);
        assertEquals(second[1], text(rows.getChildAt(1), R.id.car_number));
        assertEquals("管理服务公司：长沙城建商砼运输服务有限公司", text(rows.getChildAt(1), R.id.car_driver));
        tap(rows.getChildAt(1));
        assertEquals(true, cars.isFinishing());
        shadowOf(page.requireActivity()).receiveResult(started.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());

        awaitText(page, R.id.selected_car_item, second[1]);
        // The chosen vehicle has no station, so the page swaps the station layout for the tip.
        awaitText(page, R.id.station_tip_view, "车辆未分配到搅拌站，请联系管理服务公司！");
        assertEquals(View.GONE, Station.visibility(page, R.id.station_layout));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
