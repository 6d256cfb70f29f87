/*
 * Exercises two confirmation dialogs through their close and confirm buttons. On the withdrawal
 * waiting screen, closing the leave dialog only hides it; confirming finishes the screen and opens
 * the cash-out details with bankCardType "2". On the waybill pool details, cancelling the grab
 * dialog changes nothing. After a fresh tap, confirming must show the success toast and finish the
 * screen.
 */
package com.jallatec.freighttransport.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangshaCallBackActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shared confirmation dialogs: their close leaves things as they were, their confirm acts. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /** The dialog on screen that shows this title in the view of that id (waiting for it). */
    private static Dialog shown(int titleId, String title) {
        // A one-element array lets the lambda hand its find back to the caller.
        Dialog[] found = new Dialog[1];
        Backend.await(() -> {
            // Closed dialogs stay in the shown list, so only showing ones are checked, and the
            // last match wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView text = d.isShowing() ? d.findViewById(titleId) : null;
                if (text != null && title.equals(text.getText().toString())) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void leavingTheWithdrawalWaitIsConfirmedFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.login(app, "3");
        Intent intent = new Intent(app, ChangshaCallBackActivity.class).putExtra("title", "提现申请")
                .putExtra("payID", "0").putExtra("payNo", "CS0").putExtra("callBackType", true);
        ChangshaCallBackActivity waiting = Robolectric.buildActivity(ChangshaCallBackActivity.class, intent).setup().get();

        waiting.findViewById(R.id.toolbarNavigation).performClick();
        Dialog dialog = shown(R.id.textTitle, "数据处理即将完成，确定退出吗？");
        dialog.findViewById(R.id.tvClose).performClick();
        // Closing must only hide the dialog; the screen must not start finishing.
        assertFalse(dialog.isShowing());
        assertFalse(waiting.isFinishing());

        waiting.findViewById(R.id.toolbarNavigation).performClick();
        // A fresh tap must bring the dialog back, and its confirm button must leave the screen.
        shown(R.id.textTitle, "数据处理即将完成，确定退出吗？").findViewById(R.id.button).performClick();
        assertTrue(waiting.isFinishing());
        // The next screen started must be the cash-out details with bankCardType "2".
        assertEquals("2", L.next(waiting, CashOutDetailedActivity.class).getIntent().getStringExtra("bankCardType"));
    }

    @Test
    public void closingTheGrabConfirmationTakesNothingAndConfirmingTakesTheOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String mobile = Backend.login(app, "3");
        // Calls the backend's driver audit for this mobile before the order is opened.
        new URL("https://api.freight.example:7443/backoffice/driver/audit?mobile=" + mobile).openStream().readAllBytes();
        Intent intent = new Intent(app, WayBillPoolDetailsActivity.class).putExtra("orderPoolId", "1");
        WayBillPoolDetailsActivity detail = Robolectric.buildActivity(WayBillPoolDetailsActivity.class, intent).setup().get();
        // The order has loaded once the shipper company text is filled in.
        Backend.await(() -> ((TextView) detail.findViewById(R.id.tv_shipper_company)).length() > 0);

        detail.findViewById(R.id.bt_grab).performClick();
        Dialog dialog = shown(R.id.tv_zttitle, "确认立即接单吗？");
        dialog.findViewById(R.id.img_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling must neither take the order nor leave the screen.
        assertFalse(detail.isFinishing());

        Thread.sleep(600); // taps closer than 500 ms apart are dropped
        detail.findViewById(R.id.bt_grab).performClick();
        Dialog again = shown(R.id.tv_zttitle, "确认立即接单吗？");
        // The second tap must build a new dialog rather than show the closed one again.
        assertTrue(again != dialog);
        again.findViewById(R.id.btn_submit).performClick();
        // The success toast is awaited, since taking the order goes through the network.
        Backend.await(() -> ShadowToast.showedToast("接单成功"));
        assertTrue(detail.isFinishing());
    }
}
