/*
 * Checks receipt supplementing for a task already at status 40. The detail's supplement button
 * starts ReceiptSupplementActivity for a result, and the test builds that activity from the
 * captured intent. Submitting without unload photos is refused on the device. After two photos are
 * picked, the submission is checked against the stored consignee node. The activity's result is
 * then passed back to the detail, which reloads and shows the waybill finished at 100.
 */
package com.jallatec.freighttransport.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.waybilldetails.ReceiptSupplementActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 4: receipts supplemented for a delivered waybill: picked, compressed, uploaded, submitted. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptSupplementTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void receiptsNeedAnUnloadPhotoAndFinishTheWaybill() throws Exception {
        Driver.login();
        String task = Driver.seed();
        // At status 40 the detail offers the supplement button.
        Driver.advance(task, "40");
        WayBillDetailsActivity detail = WayBillDetailsTest.detail(task);
        detail.supplementButton.performClick();
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        // The started activity is not run by itself, so it is built from the captured intent with
        // whatever the detail put in it.
        ReceiptSupplementActivity receipt = Robolectric.buildActivity(ReceiptSupplementActivity.class, open.intent).setup().get();
        Backend.await(() -> receipt.waybill != null);

        receipt.submitButton.performClick();
        // With no unload photos, submit is refused with a toast.
        assertEquals("请先上传卸货单据", Driver.toast());

        Driver.row(receipt.consigneeRecycler, 0).performClick();
        File[] photos = Driver.pickPhotos(receipt, 2);
        // Two picked photos bring consigneeImages to three entries, and submit waits for that.
        Backend.await(() -> receipt.consigneeImages.size() == 3);
        Thread.sleep(500);
        receipt.submitButton.performClick();
        Driver.awaitToast("回单补录成功！");
        JSONObject node = JSON.parseObject(Driver.task(task).getString("consigneeTaskNode"));
        assertArrayEquals(Files.readAllBytes(photos[0].toPath()), Driver.fetch(node.getString("imgUrl1")));
        assertArrayEquals(Files.readAllBytes(photos[1].toPath()), Driver.fetch(node.getString("imgUrl2")));

        // Back on the detail, reloaded: the receipts are in and the waybill is finished.
        shadowOf(detail).receiveResult(open.intent, shadowOf(receipt).getResultCode(), shadowOf(receipt).getResultIntent());
        // Passing the activity's result to the detail makes it reload. Status 100 in its waybill
        // shows the reload is done.
        Backend.await(() -> "100".equals(detail.wayBill.getTaskStatus()));
        assertEquals(View.GONE, detail.supplementButton.getVisibility());
        assertEquals(2, Driver.rows(detail.consigneeImageList));
        // Once the waybill is finished, the fee label drops the estimate wording it had at status
        // 20.
        assertEquals("司机运费", WayBillDetailsTest.text(detail, R.id.tv_fee_can_expect));
    }
}
