/*
 * Tests the waybill pool on the driver home against the backend, where each test sees four open
 * orders. An audited driver accepts an order from a row, which then leaves the pool. An unaudited
 * driver is sent to SignContractActivity, and one whose carrier needs an unsigned protocol is
 * shown the protocol; neither of them takes the order. The filter popup refuses bad fee ranges and
 * narrows the list. An access token the backend no longer knows clears the wallet and leads back
 * to LoginActivity.
 */
package com.jallatec.freighttransport.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;

import app.freight.util.PreferenceStore;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaybillPoolTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /** Leaves no logged-in user and no subscribers behind for the next test class. */
    @After
    public void leave() {
        Backend.freshApp();
    }

    /**
     * Sends a down at (10,10) and an up at (10,400) 100 ms later, with no move in between; this
     * 390 px drop is the pull that makes the swipe-refresh layout reload the pool.
     */
    private static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    @Test
    public void anAuditedDriverAcceptsAnOrderWhichLeavesThePoolAndBecomesTheCurrentWaybill() throws Exception {
        Home.audit(Home.driver());
        MainActivity main = Home.main();
        RecyclerView list = Home.awaitPool(main, 4);

        Home.tapLater(Home.row(list, "雨花区劳动东路88号").findViewById(R.id.action_button));
        Home.awaitDialog("确认立即接单吗？").findViewById(R.id.btn_submit).performClick();

        Backend.await(() -> ShadowToast.showedToast("接单成功"));
        // The home refreshes the driver's waybills: the new one, waiting to load, is the current one.
        Backend.await(() -> main.currentWayBill != null);
        // The grab is matched by order id, task status and the receiving driver, who must be this
        // driver's user id from the stored wallet.
        assertEquals(1, main.currentWayBill.getOrderId());
        assertEquals("20", main.currentWayBill.getTaskStatus());
        assertEquals(Home.userId(), main.currentWayBill.getReceivDriverId());
        // The home's to-load list shows it too: one waybill model serves both.
        BaseListAdapter toLoad = (BaseListAdapter) ((RecyclerView) Home.home(main).pages.get(1).getView().findViewById(R.id.waybill_list_recycler)
                .findViewById(R.id.id_recycler)).getAdapter();
        Backend.await(() -> toLoad.getDataCount() == 1);

        // The pool shows no change until this pull. After it, the list is awaited at three rows,
        // one fewer than before, and the accepted address must be gone.
        pullDown(Home.pool(main).getView().findViewById(R.id.id_swipe_refresh));
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(Home.addresses(list).contains("雨花区劳动东路88号"));
    }

    @Test
    public void aDriverWithoutRealNameIsSentToVerifyInsteadOfAccepting() throws Exception {
        Home.driver();
        MainActivity main = Home.main();
        RecyclerView list = Home.awaitPool(main, 4);

        Home.tapLater(Home.row(list, "雨花区劳动东路88号").findViewById(R.id.action_button));
        Home.awaitDialog("请先完成实名认证").findViewById(R.id.btn_submit).performClick();

        assertEquals(SignContractActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Idling one second after the navigation gives any late grab response time to set
        // currentWayBill, so null shows that no order was taken.
        Home.idle(Duration.ofSeconds(1));
        assertEquals(null, main.currentWayBill);
    }

    @Test
    public void aDriverWhoseProtocolIsUnsignedIsShownItInsteadOfAccepting() throws Exception {
        Home.auditRequiringProtocol(Home.driver());
        MainActivity main = Home.main();
        RecyclerView list = Home.awaitPool(main, 4);

        Home.tapLater(Home.row(list, "雨花区劳动东路88号").findViewById(R.id.action_button));
        Home.awaitDialog("运输协议");
        Home.idle(Duration.ofSeconds(1));
        // The protocol dialog stands in place of the grab: no success toast appeared and all four
        // orders remain.
        assertFalse(ShadowToast.showedToast("接单成功"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void theFilterNarrowsThePoolAndRefusesAMaximumFeeBelowTheMinimum() throws Exception {
        Home.driver();
        MainActivity main = Home.main();
        RecyclerView list = Home.awaitPool(main, 4);

        Home.pool(main).getView().findViewById(R.id.filterButton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.driverFeeMin)).setText("900");
        ((EditText) content.findViewById(R.id.driverFeeMax)).setText("700");
        content.findViewById(R.id.btnSubmit).performClick();
        // A maximum of 700 below a minimum of 900 is refused with a toast, and the popup stays
        // open for correction.
        assertEquals("司机运费最高价要大于等于最低价！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(popup.isShowing());
        ((EditText) content.findViewById(R.id.driverFeeMin)).setText(".");
        content.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入正确的运费", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(popup.isShowing());

        ((EditText) content.findViewById(R.id.driverFeeMin)).setText("");
        ((EditText) content.findViewById(R.id.driverFeeMax)).setText("");
        // With both fee fields cleared, the preset range alone sets the filter; submitting closes
        // the popup and the pool reloads to the one order at the address below.
        content.findViewById(R.id.rangeOne).performClick();
        content.findViewById(R.id.btnSubmit).performClick();
        assertFalse(popup.isShowing());
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(java.util.Collections.singletonList("岳塘区建设南路9号"), Home.addresses(list));
    }

    @Test
    public void aLoginThePlatformNoLongerKnowsIsSentFromThePoolBackToLogin() throws Exception {
        Home.driver();
        // The stored access token is overwritten with a value the backend does not know before the
        // home starts.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString2("key_at", "stale");
        MainActivity main = Home.main();

        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
        // By the time the dialog shows, the stored wallet is already empty, and the dialog's
        // button leads to LoginActivity.
        assertEquals("", PreferenceStore.getInstance(main).getString("key_WALLET", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
