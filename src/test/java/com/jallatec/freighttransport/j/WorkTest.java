/*
 * Exercises the work button on the station page. It covers starting work from the page, ending it
 * through a confirmation prompt, the refusals while the driver is not yet approved, and ending
 * work the server already ended. Each test logs in a fresh driver, registers a vehicle at YUELU
 * and opens the page, then taps the button with Station.tap. Station.dialog reads and submits the
 * prompts, and awaitToast waits for the toasts. Work time advances by idling the main looper's
 * clock, after Station.settle has let the page's requests finish.
 */
package com.jallatec.freighttransport.j;

import static com.jallatec.freighttransport.j.Station.assertShows;
import static com.jallatec.freighttransport.j.Station.awaitText;
import static com.jallatec.freighttransport.j.Station.awaitToast;
import static com.jallatec.freighttransport.j.Station.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.AccountActivity;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;

import java.time.Duration;
import java.util.List;

import app.freight.dispatch.WayBillFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: starting and ending work (出车, 收车) and the day's work time. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void closeHome() {
        Station.close();
    }

    @Test
    public void startingWorkQueuesTheVehicleAndTimesTheWorkUntilItEnds() throws Exception {
        Context driver = Station.driver(true);
        String[] car = Station.managedVehicle(driver, Station.YUELU);
        WayBillFragment page = Station.page();
        awaitText(page, R.id.queuing_order_view, "未排队");
        assertShows(page, R.id.work_time_view, "0分钟");
        // The station's queue length before this vehicle joins, used as the baseline for the
        // counts below.
        int queued = Integer.parseInt(Station.text(page, R.id.queue_count_view));

        tap(page.requireView().findViewById(R.id.work_button));
        awaitToast("出车成功");
        awaitText(page, R.id.work_button, "收车");
        // The vehicle joins at the end, so its place and the queue count both become queued + 1.
        awaitText(page, R.id.queuing_order_view, String.valueOf(queued + 1));
        assertShows(page, R.id.queue_count_view, String.valueOf(queued + 1));
        // Waiting time is ten minutes per vehicle ahead: with two queued ahead the page shows
        // 20分钟.
        assertShows(page, R.id.waiting_time_view, queued * 10 + "分钟");
        // While work runs, the vehicle picker is not tappable, so the vehicle cannot be changed.
        assertFalse(page.requireView().findViewById(R.id.selected_car_item).isClickable());
        Station.settle();
        // Two minutes of looper time make the page's running timer read 2分钟.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertShows(page, R.id.work_time_view, "2分钟");

        tap(page.requireView().findViewById(R.id.work_button));
        // Ending work asks for confirmation first; dialog(true) returns the prompt's title and
        // submits it.
        assertEquals("收车后，系统将不会再自动排队接单，确认收车吗？", Station.dialog(true));
        awaitToast("收车成功！");
        awaitText(page, R.id.work_button, "出车");
        awaitText(page, R.id.queuing_order_view, "未排队");
        // Leaving the queue takes the count back to its baseline.
        assertShows(page, R.id.queue_count_view, String.valueOf(queued));
        // the day's time as the server counted it: seconds, not the two minutes the page's clock ran
        Station.settle();
        assertShows(page, R.id.work_time_view, "0分钟");
        // Once work has ended the timer no longer runs, so two more minutes still show 0分钟.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertShows(page, R.id.work_time_view, "0分钟");
    }

    @Test
    public void startingWorkIsRefusedUntilThePlatformApprovedTheDriver() throws Exception {
        // Without the audit post, the driver starts unapproved.
        Context driver = Station.driver(false);
        Station.managedVehicle(driver, Station.YUELU);
        WayBillFragment page = Station.page();
        awaitText(page, R.id.work_button, "出车");

        tap(page.requireView().findViewById(R.id.work_button));
        Station.settle();
        // The first refusal asks for real-name verification, and submitting it opens
        // SignContractActivity.
        assertEquals("请先完成实名认证", Station.dialog(true));
        // started drains the recorded Intents, so each check sees only the screens opened since
        // the previous one.
        assertEquals(List.of(SignContractActivity.class.getName()), Station.started(page.requireActivity()));

        // With real-name status 1 and registerStatus 3, the next tap reaches the
        // driver-verification refusal instead.
        Station.post(driver, "/backoffice/driver/audit", "{\"realnameAuditStatus\":\"1\",\"registerStatus\":\"3\"}");
        tap(page.requireView().findViewById(R.id.work_button));
        Station.settle();
        assertEquals("没有进行司机认证，无法接单", Station.dialog(true));
        assertEquals(List.of(AccountActivity.class.getName()), Station.started(page.requireActivity()));

        // With registerStatus 2 the driver is under review; that prompt opens no screen, and work
        // stays unstarted.
        Station.post(driver, "/backoffice/driver/audit", "{\"registerStatus\":\"2\"}");
        tap(page.requireView().findViewById(R.id.work_button));
        Station.settle();
        assertEquals("司机认证平台审核通过后，才能进行接单，您可以在\"我的\"菜单模块查看审核进度", Station.dialog(true));
        assertEquals(List.of(), Station.started(page.requireActivity()));
        assertShows(page, R.id.work_button, "出车");
    }

    @Test
    public void endingWorkThatEndedElsewhereIsRefusedWithTheServersReason() throws Exception {
        Context driver = Station.driver(true);
        String[] car = Station.managedVehicle(driver, Station.YUELU);
        Station.post(driver, "/api/os/app/osDriverWork/startWork", "{\"vanId\":\"" + car[0] + "\"}");
        WayBillFragment page = Station.page();
        awaitText(page, R.id.work_button, "收车");
        // The server ends the work without the page knowing, so the page still offers 收车.
        Station.post(driver, "/api/os/app/osDriverWork/endWork", "{\"vanId\":\"" + car[0] + "\"}");

        tap(page.requireView().findViewById(R.id.work_button));
        // Submitting the confirmation sends the end request; the server refuses, the page shows
        // its reason as a toast, and the button stays 收车.
        Station.dialog(true);
        awaitToast("该车辆未出车");
        Station.settle();
        assertShows(page, R.id.work_button, "收车");
    }
}
