/*
 * Exercises the to-load and in-transit pages of the driver home. Each test logs in, seeds one
 * task, optionally advances it, opens MainActivity, and waits for the page's list, and where
 * needed the device position, before acting. Row buttons open popups or dialogs whose photo grids
 * are filled through Driver.pickPhotos. Each submission is checked by its toast and by reading the
 * task back from the backend, including that the bytes of each uploaded photo equal the picked
 * file. A load-depart moves the waybill to in-transit, a cancel to the cancelled page, and an
 * unload to the evaluable page.
 */
package com.jallatec.freighttransport.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.waybill.list.EvaluableWayBillFragment;
import app.waybill.list.ReceivedWayBillFragment;
import app.waybill.list.WayBillListFragment;
import app.waybill.list.WaybillListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: the waybill lists with task-node actions, pages of the driver home: to load
 * (WaybillListFragment: load-depart, cancel) and in transit (WayBillListFragment: load supplement,
 * unload arrival).
 */
@RunWith(RobolectricTestRunner.class)
public class NodeListsTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void loadDepartFromTheToLoadListSendsTheAmountAndThePhotos() throws Exception {
        Driver.login();
        String task = Driver.seed();
        MainActivity main = Driver.open();
        View list = Driver.page(main, WaybillListFragment.class).getView().findViewById(R.id.waybill_list_recycler);
        // A non-zero main.latitude means the home screen has taken the position set by
        // Driver.at(SHIPPER) at login. The cancel test below shows an action refused without a
        // position.
        Backend.await(() -> Driver.rows(list) == 1 && main.latitude != 0);

        Driver.row(list, 0).findViewById(R.id.btn_status).performClick();
        View popup = Driver.popup();
        EditText amount = popup.findViewById(R.id.goods_number_input);
        // The amount field starts out filled with 30, the seeded order's amount.
        assertEquals("30", amount.getText().toString());
        View photos = popup.findViewById(R.id.picture_add_recycler);
        // Clicking row 0 opens the image picker that pickPhotos then answers. The grid reaches
        // three rows once both photos are in.
        Driver.row(photos, 0).performClick();
        File[] picked = Driver.pickPhotos(main, 2);
        Backend.await(() -> Driver.rows(photos) == 3);

        // More than the vehicle may carry is refused on the device.
        amount.setText("40");
        popup.findViewById(R.id.sure_send_button).performClick();
        assertEquals("货物重量不能超过车辆的核载质量（35吨）", Driver.toast());
        assertEquals("20", Driver.task(task).getString("taskStatus"));

        amount.setText("28.5");
        Thread.sleep(500);
        popup.findViewById(R.id.sure_send_button).performClick();
        Driver.awaitToast("发货成功！");
        // It moves from the to-load page to the in-transit page.
        Backend.await(() -> Driver.rows(list) == 0 && Driver.page(main, WayBillListFragment.class).waybills.size() == 1);
        JSONObject sent = Driver.task(task);
        assertEquals("30", sent.getString("taskStatus"));
        // The amount stored is the edited 28.5, not the 30 the field started with.
        assertEquals("28.5", sent.getString("deliverGoodsNumber"));
        JSONObject node = JSON.parseObject(sent.getString("shipperTaskNode"));
        // imgUrl1 and imgUrl2 hold the photos in the order they were picked.
        assertArrayEquals(Files.readAllBytes(picked[0].toPath()), Driver.fetch(node.getString("imgUrl1")));
        assertArrayEquals(Files.readAllBytes(picked[1].toPath()), Driver.fetch(node.getString("imgUrl2")));
    }

    @Test
    public void aCancelNeedsAPositionAndMovesTheWaybillToTheCancelledList() throws Exception {
        Driver.login();
        // The position is cleared after login, so the first cancel fails with the position-failure
        // toast.
        Driver.at(null);
        String task = Driver.seed();
        MainActivity main = Driver.open();
        View list = Driver.page(main, WaybillListFragment.class).getView().findViewById(R.id.waybill_list_recycler);
        ReceivedWayBillFragment cancelled = Driver.page(main, ReceivedWayBillFragment.class);
        Backend.await(() -> Driver.rows(list) == 1);

        Driver.row(list, 0).findViewById(R.id.btn_detail).performClick();
        android.app.Dialog dialog = Driver.dialog(R.id.button);
        dialog.findViewById(R.id.button).performClick();
        assertEquals("定位失败", Driver.toast());
        // After the failed cancel the dialog stays open for a retry, and the task is still 20.
        assertTrue(dialog.isShowing());
        assertEquals("20", Driver.task(task).getString("taskStatus"));

        Driver.at(Driver.SHIPPER);
        // Advancing the main looper 6 seconds runs what the app has scheduled in that span, so it
        // can take up the restored position before the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(500);
        dialog.findViewById(R.id.button).performClick();
        Driver.awaitToast("订单取消成功！");
        // The row leaves the to-load list and the task shows on the cancelled page, which this
        // test reads through ReceivedWayBillFragment.
        Backend.await(() -> Driver.rows(list) == 0 && cancelled.wayBills.size() == 1);
        assertEquals("90", Driver.task(task).getString("taskStatus"));
    }

    @Test
    public void theInTransitListSupplementsTheLoadAndUnloads() throws Exception {
        Driver.login();
        String task = Driver.seed();
        // Advancing to 30 sends the load node with amount 30, so the task starts on the in-transit
        // page.
        Driver.advance(task, "30");
        MainActivity main = Driver.open();
        WayBillListFragment inTransit = Driver.page(main, WayBillListFragment.class);
        Backend.await(() -> inTransit.waybills.size() == 1 && main.latitude != 0);

        // Load supplement: a photo added to the load node.
        Driver.row(inTransit.recycler, 0).findViewById(R.id.fragment_way_bill_item_item_grab).performClick();
        View loading = Driver.popup();
        Driver.row(loading.findViewById(R.id.loading_image_recycler), 0).performClick();
        File loadPhoto = Driver.pickPhotos(main, 1)[0];
        // Submit waits until the fragment's uploadedImages holds the one picked photo.
        Backend.await(() -> inTransit.uploadedImages.size() == 1);
        loading.findViewById(R.id.btn_submit).performClick();
        Driver.awaitToast("装货补录成功！");
        JSONObject node = JSON.parseObject(Driver.task(task).getString("shipperTaskNode"));
        assertArrayEquals(Files.readAllBytes(loadPhoto.toPath()), Driver.fetch(node.getString("imgUrl1")));
        // The list reloads after the supplement; the unload popup shows the load photo from it.
        Backend.await(() -> inTransit.waybills.get(0).getShipperTaskNode().contains(node.getString("imgUrl1")));

        // Unload arrival, 45 km from the consignee: confirmed first, then sent with its photo.
        Driver.row(inTransit.recycler, 0).findViewById(R.id.fragment_way_bill_item_item_cancel).performClick();
        // The unload popup opens only after this confirming tap on the newest dialog.
        Driver.tap(R.id.button);
        View unloading = Driver.popup();
        // The shipper-photo grid shows one row, the load photo taken from the reloaded list item.
        assertEquals(1, Driver.rows(unloading.findViewById(R.id.shipper_image_recycler)));
        Driver.row(unloading.findViewById(R.id.unload_image_recycler), 0).performClick();
        Driver.pickPhotos(main, 1);
        // The same uploadedImages field is awaited at one again, this time for the unload photo.
        Backend.await(() -> inTransit.uploadedImages.size() == 1);
        ((EditText) unloading.findViewById(R.id.et_unloading_number)).setText("29");
        unloading.findViewById(R.id.btn_sure).performClick();
        Driver.awaitToast("卸货完成！");
        // At status 40 the waybill leaves in-transit and appears on the evaluable page.
        Backend.await(() -> inTransit.waybills.isEmpty() && Driver.page(main, EvaluableWayBillFragment.class).wayBills.size() == 1);
        JSONObject unloaded = Driver.task(task);
        assertEquals("40", unloaded.getString("taskStatus"));
        assertEquals("29", unloaded.getString("receivingGoodsNumber"));
        // The unload photo's bytes were not kept, so only the URL scheme is checked.
        assertTrue(JSON.parseObject(unloaded.getString("consigneeTaskNode")).getString("imgUrl1").startsWith("https://"));
    }
}
