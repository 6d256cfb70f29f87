/*
 * Tests WayBillPoolDetailsActivity against the backend. One test taps a pool row on the driver
 * home and follows the intent it starts into the detail screen. It checks the order's fields and
 * grabs the order through the confirm dialog, then reopens the same intent and sees the second
 * grab refused. The other test opens the detail for an order id the pool does not hold and expects
 * the expired dialog to close the screen. The private open helper is the shared step that builds
 * the activity and waits for its data.
 */
package com.jallatec.freighttransport.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoolDetailTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /** Leaves no logged-in user and no subscribers behind for the next test class. */
    @After
    public void leave() {
        Backend.freshApp();
    }

    private static WayBillPoolDetailsActivity open(Intent intent) {
        WayBillPoolDetailsActivity detail = Robolectric.buildActivity(WayBillPoolDetailsActivity.class, intent).setup().get();
        // Waiting until the shipper company text is non-empty gives the detail request time to
        // answer before any field is read.
        Backend.await(() -> ((TextView) detail.findViewById(R.id.tv_shipper_company)).getText().length() > 0);
        return detail;
    }

    @Test
    public void anOrderOpenedFromThePoolShowsItsDetailAndIsGrabbedOnlyOnce() throws Exception {
        // The audit comes first: WaybillPoolTest shows that an unaudited driver is sent to
        // real-name verification instead of grabbing.
        Home.audit(Home.driver());
        MainActivity main = Home.main();
        Home.tapLater(Home.row(Home.awaitPool(main, 4), "岳阳楼区巴陵中路2号"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WayBillPoolDetailsActivity.class.getName(), intent.getComponent().getClassName());

        WayBillPoolDetailsActivity detail = open(intent);
        assertEquals("岳阳钢铁贸易公司", ((TextView) detail.findViewById(R.id.tv_shipper_company)).getText().toString());
        assertEquals("所需车次：30", ((TextView) detail.findViewById(R.id.tv_vehicle_count)).getText().toString());
        Home.tapLater(detail.findViewById(R.id.bt_grab));
        Home.awaitDialog("确认立即接单吗？").findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> ShadowToast.showedToast("接单成功"));
        // A successful grab finishes the detail screen, and the refused grab below leaves it open,
        // so isFinishing tells the two outcomes apart.
        assertTrue(detail.isFinishing());

        // The stand-in lets a driver take one trip of an order: a second grab is refused.
        WayBillPoolDetailsActivity again = open(intent);
        Home.tapLater(again.findViewById(R.id.bt_grab));
        Home.awaitDialog("确认立即接单吗？").findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> ShadowToast.showedToast("您已接过该货源"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void anOrderNoLongerInThePoolIsShownAsExpiredAndClosed() throws Exception {
        Home.driver();
        // The activity is built directly here rather than through open, because open would wait
        // for detail text that an order missing from the pool never fills in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WayBillPoolDetailsActivity.class).putExtra("orderPoolId", "999");
        WayBillPoolDetailsActivity detail = Robolectric.buildActivity(WayBillPoolDetailsActivity.class, intent).setup().get();

        Home.awaitDialog("此运单资源已失效").findViewById(R.id.btn_submit).performClick();
        assertTrue(detail.isFinishing());
    }
}
