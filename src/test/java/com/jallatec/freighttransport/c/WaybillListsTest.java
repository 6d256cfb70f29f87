/*
 * Drives the driver's waybill list screens end to end. Each test starts from a fresh app, logs in
 * and seeds tasks through Driver, opens MainActivity and picks the list fragments out of it.
 * Backend.await then holds the test until the fragments' loaded rows reach the expected counts.
 * The checks read rows from each fragment's recycler with the text helper, follow started intents
 * through Robolectric shadows, or post EventBus events. A task advanced to node "40" is expected
 * in the evaluable list, one at "100" in the finished list and one at "90" in the received list.
 */
package com.jallatec.freighttransport.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;

import app.freight.util.PreferenceStore;
import app.waybill.list.EvaluableWayBillFragment;
import app.waybill.list.FinishedWayBillFragment;
import app.waybill.list.ReceivedWayBillFragment;
import app.waybill.list.WayBillListFragment;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the driver's lists of delivered, finished and cancelled waybills, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class WaybillListsTest {

    /**
     * Runs before every test, so seeded tasks and a stored login from one test never reach the
     * next.
     */
    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void eachListShowsItsTasksAndARefreshFollowsTheirNodes() throws Exception {
        Driver.login();
        String delivered = Driver.seed("goodsName", "砂石");
        Driver.advance(delivered, "40");
        String finished = Driver.seed("goodsName", "钢材");
        Driver.advance(finished, "100");
        String cancelled = Driver.seed("goodsName", "木材");
        Driver.advance(cancelled, "90");
        // This task is seeded but never advanced, so it must show in none of the three lists; that
        // is why each count below expects exactly one row.
        Driver.seed("goodsName", "待装货");
        MainActivity main = Driver.open();
        EvaluableWayBillFragment evaluable = Driver.page(main, EvaluableWayBillFragment.class);
        FinishedWayBillFragment done = Driver.page(main, FinishedWayBillFragment.class);
        ReceivedWayBillFragment received = Driver.page(main, ReceivedWayBillFragment.class);
        // The three fragments load separately, so all three counts are awaited together before any
        // row is read.
        Backend.await(() -> evaluable.wayBills.size() == 1 && done.wayBills.size() == 1 && received.wayBills.size() == 1);
        assertEquals("砂石", text(Driver.row(evaluable.recycler, 0), R.id.fragment_way_bill_item_goods));
        assertEquals("钢材", text(Driver.row(done.recycler, 0), R.id.waybill_goods_name));
        assertEquals("木材", text(Driver.row(received.recycler, 0), R.id.waybill_goods_name));
        assertEquals("株洲市", text(Driver.row(received.recycler, 0), R.id.waybill_dest_city));

        // The receipts of the delivered task come in: refreshed, it has left for the finished list.
        Driver.advance(delivered, "100");
        // Only a pull down reloads a list, and both lists must refresh for the task to leave one
        // and appear in the other.
        Driver.pull(evaluable.recycler, true);
        Driver.pull(done.recycler, true);
        // The moved task lands at index 1 of the finished list, after the task that was already
        // finished.
        Backend.await(() -> evaluable.wayBills.isEmpty() && done.wayBills.size() == 2);
        assertEquals(View.VISIBLE, evaluable.emptyView.getVisibility());
        assertEquals(delivered, done.wayBills.get(1).getTaskId());

        // A row opens the waybill's detail.
        Driver.row(received.recycler, 0).performClick();
        // The click starts the detail screen through the hosting activity, so the shadow of
        // MainActivity holds the intent.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WayBillDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The task id travels under the extra key "taskid".
        assertEquals(cancelled, detail.getStringExtra("taskid"));
    }

    @Test
    public void pagesOfTenLoadOnPullingUpUntilTheLastShortOne() throws Exception {
        Driver.login();
        // Twelve tasks sit at node "90", with goods 货0 to 货11, so the received list needs two
        // pages: ten rows, then two.
        for (int i = 0; i < 12; i++) {
            Driver.advance(Driver.seed("goodsName", "货" + i), "90");
        }
        MainActivity main = Driver.open();
        ReceivedWayBillFragment received = Driver.page(main, ReceivedWayBillFragment.class);
        Backend.await(() -> received.wayBills.size() == 10);
        // The newest seeded task comes first, so 货11 heads the first page.
        assertEquals("货11", received.wayBills.get(0).getGoodsName());

        // A pull up asks for the next page and appends its two rows, so 货0 ends at index 11.
        Driver.pull(received.recycler, false);
        Backend.await(() -> received.wayBills.size() == 12);
        assertEquals("货0", received.wayBills.get(11).getGoodsName());
        // The short page was the last: no further page is asked for.
        Driver.pull(received.recycler, false);
        Backend.await(() -> true);
        // pageNum stays at 2 because the pull up after a page shorter than ten asked for nothing
        // more.
        assertEquals(2, received.pageNum);

        // A pull down starts again from the first page.
        Driver.pull(received.recycler, true);
        // The pull down resets pageNum to 1 and replaces the twelve rows with the first ten.
        Backend.await(() -> received.pageNum == 1 && received.wayBills.size() == 10);
    }

    @Test
    public void aReloadThatAnotherScreenAsksForAfterALoadMoreStartsAgainFromTheFirstPage() throws Exception {
        Driver.login();
        // Eleven tasks sit at each of nodes "30", "40" and "90", one more than a page. After one
        // pull up each of the three lists holds 11 rows and has moved past its first page.
        for (int i = 0; i < 11; i++) {
            Driver.advance(Driver.seed(), "30");
            Driver.advance(Driver.seed(), "40");
            Driver.advance(Driver.seed(), "90");
        }
        MainActivity main = Driver.open();
        WayBillListFragment inTransit = Driver.page(main, WayBillListFragment.class);
        EvaluableWayBillFragment evaluable = Driver.page(main, EvaluableWayBillFragment.class);
        ReceivedWayBillFragment received = Driver.page(main, ReceivedWayBillFragment.class);
        Backend.await(() -> inTransit.waybills.size() == 10 && evaluable.wayBills.size() == 10 && received.wayBills.size() == 10);
        Driver.pull(inTransit.recycler, false);
        Driver.pull(evaluable.recycler, false);
        Driver.pull(received.recycler, false);
        Backend.await(() -> inTransit.waybills.size() == 11 && evaluable.wayBills.size() == 11 && received.wayBills.size() == 11);

        // The events that node changes and cancels post: each list shows its first page again.
        EventBus.getDefault().post(new EventEntity(7, ""));
        EventBus.getDefault().post(new EventEntity(8, ""));
        EventBus.getDefault().post(new EventEntity(10, ""));
        Backend.await(() -> inTransit.waybills.size() == 10 && evaluable.wayBills.size() == 10 && received.wayBills.size() == 10);
    }

    @Test
    public void aListAskedForWithAnExpiredLoginLeadsBackToLogin() throws Exception {
        Driver.login();
        MainActivity main = Driver.open();
        ReceivedWayBillFragment received = Driver.page(main, ReceivedWayBillFragment.class);
        // Overwriting the stored token makes the next request go out with a login the backend does
        // not accept.
        PreferenceStore.getInstance(main).putString2("key_at", "expired");
        Driver.pull(received.recycler, true);
        // The emptied stored user under "key_WALLET" shows that the app has handled the refused
        // login; only then is the dialog there to click.
        Backend.await(() -> PreferenceStore.getInstance(main).getString("key_WALLET", "").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Besides starting LoginActivity, the home screen finishes itself.
        assertTrue(main.isFinishing());
    }

    /**
     * Reads the text of a row's child view; it throws ClassCastException if the id is not a
     * TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
