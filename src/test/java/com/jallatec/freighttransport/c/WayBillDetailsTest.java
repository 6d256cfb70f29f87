/*
 * Covers the waybill detail screen through its node actions. detail() builds it as a list row
 * would and waits for both the waybill and a position. The tests click node buttons, answer popups
 * and dialogs, and check the toast, the detail's views and the task read back from the backend. A
 * load-depart finishes the detail, so a fresh one is built for each later step. The three tests
 * cover load then unload with photos, picking an unload place for a task without one, and cancel,
 * including a cancel refused after the task moved on.
 */
package com.jallatec.freighttransport.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the waybill detail: nodes with photos, the unload place, cancel. */
@RunWith(RobolectricTestRunner.class)
public class WayBillDetailsTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /** The detail as a list row opens it: the task id in "taskid". */
    static WayBillDetailsActivity detail(String task) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WayBillDetailsActivity.class).putExtra("taskid", task);
        WayBillDetailsActivity detail = Robolectric.buildActivity(WayBillDetailsActivity.class, open).setup().get();
        // A non-zero latitude is awaited along with the waybill, so node actions have a position
        // when clicked.
        Backend.await(() -> detail.wayBill != null && detail.latitude != 0);
        return detail;
    }

    @Test
    public void loadDepartThenUnloadArrivalAdvanceTheWaybillWithTheirPhotos() throws Exception {
        Driver.login();
        String task = Driver.seed();
        WayBillDetailsActivity detail = detail(task);
        // At status 20 the pickup actions show, and the fee label reads as an estimate.
        assertEquals(View.VISIBLE, detail.pickupActionLayout.getVisibility());
        assertEquals("预估司机运费", text(detail, R.id.tv_fee_can_expect));
        detail.findViewById(R.id.bt_load_depart).performClick();
        View load = Driver.popup();
        Driver.row(load.findViewById(R.id.rv_image_list), 0).performClick();
        File loadPhoto = Driver.pickPhotos(detail, 1)[0];
        // The load button is clicked only once imagePaths reaches 2 after the one picked photo.
        Backend.await(() -> detail.imagePaths.size() == 2);
        load.findViewById(R.id.btn_load_depart).performClick();
        Driver.awaitToast("装货发车成功");
        // A successful load-depart finishes this detail, so the unload step opens a new one.
        assertTrue(detail.isFinishing());

        // With the device at the consignee, the unload popup opens straight away, without the
        // dialog tapped through in the other unload paths.
        Driver.at(Driver.CONSIGNEE);
        WayBillDetailsActivity transit = detail(task);
        assertEquals(View.VISIBLE, transit.deliveryActionLayout.getVisibility());
        // The load popup left the amount as seeded, so it shows 30, then a tab, then the ton unit.
        assertEquals("30\t吨", transit.deliverGoodsText.getText().toString());
        assertEquals(1, Driver.rows(transit.shipperImageList));
        transit.findViewById(R.id.bt_loaded_arrived).performClick();
        View unload = Driver.popup();
        Driver.row(unload.findViewById(R.id.rv_consignee_image_list), 0).performClick();
        Driver.pickPhotos(transit, 1);
        Backend.await(() -> transit.imagePaths.size() == 2);
        ((EditText) unload.findViewById(R.id.et_receiving_goods_number)).setText("29");
        unload.findViewById(R.id.btn_unload).performClick();
        Driver.awaitToast("卸货到达成功");

        JSONObject sent = Driver.task(task);
        assertEquals("40", sent.getString("taskStatus"));
        // The first shipper-node URL serves the load photo's exact bytes.
        assertArrayEquals(Files.readAllBytes(loadPhoto.toPath()),
                Driver.fetch(JSON.parseObject(sent.getString("shipperTaskNode")).getString("imgUrl1")));
        WayBillDetailsActivity delivered = detail(task);
        assertEquals("29\t吨", delivered.receivingGoodsText.getText().toString());
        assertEquals(1, Driver.rows(delivered.consigneeImageList));
        // At status 40 the detail offers both receipt supplement and evaluation.
        assertEquals(View.VISIBLE, delivered.supplementButton.getVisibility());
        assertEquals(View.VISIBLE, delivered.evaluateButton.getVisibility());
    }

    @Test
    public void theUnloadPlaceIsPickedFromTheShippersOrdersAndWithNoneTheWaybillIsCancelled() throws Exception {
        Driver.login();
        // The shipper name is made unique with nanoTime, so the place choice sees only the two
        // orders seeded here.
        String shipper = "甲公司" + System.nanoTime();
        // An empty consignee city leaves this task with no unload place. The second order of the
        // same shipper, seeded next, supplies one.
        String open = Driver.seed("shipperCompanyName", shipper, "consigneeCityname", "");
        Driver.seed("shipperCompanyName", shipper, "consigneeCityname", "湖南省-湘潭市-雨湖区", "consigneeAddress", "建设北路 1 号");
        Driver.advance(open, "30");
        WayBillDetailsActivity detail = detail(open);
        // A missing unload place shows as a dash.
        assertEquals("-", text(detail, R.id.tv_consignee_cityname));
        detail.findViewById(R.id.bt_loaded_arrived).performClick();
        // Confirming picks the unload place from the shipper's other order.
        Driver.tap(R.id.btn_confirm);
        // The place chosen is 45 km away: confirmed, then the unload is sent.
        Driver.tap(R.id.button);
        Driver.popup().findViewById(R.id.btn_unload).performClick();
        Driver.awaitToast("卸货到达成功");
        JSONObject unloaded = Driver.task(open);
        assertEquals("40", unloaded.getString("taskStatus"));
        // The stored city is the one taken from the other order.
        assertEquals("湖南省-湘潭市-雨湖区", unloaded.getString("consigneeCityname"));

        // This shipper has no other order, so there is no place to pick, and the dialog's submit
        // cancels the waybill instead.
        String nowhere = Driver.seed("shipperCompanyName", "乙公司" + System.nanoTime(), "consigneeCityname", "");
        Driver.advance(nowhere, "30");
        WayBillDetailsActivity stuck = detail(nowhere);
        stuck.findViewById(R.id.bt_loaded_arrived).performClick();
        Driver.tap(R.id.btn_submit);
        Driver.awaitToast("取消运单成功");
        assertEquals("90", Driver.task(nowhere).getString("taskStatus"));
    }

    @Test
    public void aCancelEndsTheWaybillUnlessItWasUnloadedMeanwhile() throws Exception {
        Driver.login();
        String task = Driver.seed();
        WayBillDetailsActivity detail = detail(task);
        detail.findViewById(R.id.bt_cancel_order).performClick();
        Driver.tap(R.id.button);
        Driver.awaitToast("取消运单成功");
        // The detail hands result code 1011 back to its opener after a cancel.
        assertEquals(1011, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
        assertEquals("90", Driver.task(task).getString("taskStatus"));

        String other = Driver.seed();
        // The detail is opened at status 20, while the cancel button is offered. The task is then
        // moved to 40 behind it.
        WayBillDetailsActivity stale = detail(other);
        Driver.advance(other, "40");
        stale.findViewById(R.id.bt_cancel_order).performClick();
        Driver.tap(R.id.button);
        // The backend refuses the cancel, so the detail stays open and the task keeps status 40.
        Driver.awaitToast("运单当前状态不能取消");
        assertFalse(stale.isFinishing());
        assertEquals("40", Driver.task(other).getString("taskStatus"));
    }

    static String text(WayBillDetailsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
