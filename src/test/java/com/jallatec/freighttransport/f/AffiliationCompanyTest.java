/*
 * Drives the vehicle's shipper screens under Robolectric for a user logged in as "3". The first
 * test links a new vehicle to shipper 501 with the payee request and opens the shipper list. It
 * then swipes the only row open with hand-built touch events, confirms the removal and checks the
 * emptied list and the activity's result. The second test opens the shipper search for another
 * vehicle and runs a query with no match, then one with two matches. It checks the result the
 * screen hands back for the picked row.
 */
package com.jallatec.freighttransport.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.g.G;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.mvp.car.AddAffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import app.wallet.network.PayeeSetModel;
import app.wallet.view.VehicleCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shippers a vehicle works for: the list with its swipe-to-remove menu, and the shipper search. */
@RunWith(RobolectricTestRunner.class)
public class AffiliationCompanyTest {

    /**
     * JUnit runs this before each test method, whichever order the two tests run in.
     */
    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void theOwnerSwipesAShipperAwayFromTheVehicle() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        CarListEntity car = Cars.ownVehicle(login, "冀C24680");
        // A one-slot array lets the anonymous callback store the outcome that the await lambda
        // reads. Errors get a prefix, so they can never equal the success text.
        String[] outcome = new String[1];
        // Names the vehicle's owner as the only payee (payeeType 2) for shipper 501. This gives
        // the shipper list the single row asserted below.
        new PayeeSetModel(login).setPayee("{\"payeeType\":2,\"payeeList\":[{\"payeeId\":\"" + car.getOwnerId() + "\",\"payeeType\":\"2\"}],"
                + "\"shipperId\":\"501\",\"vanId\":\"" + car.getVanId() + "\"}", new VehicleCallback() {
            @Override
            public void showSuccess(String msg) {
                outcome[0] = msg;
            }

            @Override
            public void showError(String msg) {
                outcome[0] = "error: " + msg;
            }
        });
        Backend.await(() -> "收款设置成功！".equals(outcome[0]));

        AffiliationCompanyActivity shippers = Robolectric.buildActivity(AffiliationCompanyActivity.class).setup().get();
        // The list fills after setup, so the row assertions wait until it holds exactly one
        // entity.
        Backend.await(() -> shippers.entities.size() == 1);
        assertEquals("鑫源建材有限公司", Cars.text(shippers.recycler, R.id.tv_company_name));
        assertEquals("车辆：冀C24680", Cars.text(shippers.recycler, R.id.tv_sign_car_num));
        assertEquals("收款类型：车辆认证人", Cars.text(shippers.recycler, R.id.tv_sign_type));

        // Touches go to the inner RecyclerView that holds the rows, where the swipe is handled,
        // not to the wrapper around it.
        RecyclerView rows = shippers.recycler.findViewById(R.id.id_swipe_refresh_recycler);
        View row = rows.getChildAt(0);
        // The vertical centre of the first row keeps every event of the gesture on that row.
        float y = (row.getTop() + row.getBottom()) / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, row.getRight() - 10, y);
        // Moves run from right-30 to right-250 in steps of 20, which is 12 events. With the down
        // at right-10 and the up at right-260, this makes a 250-pixel drag to the left.
        for (int x = row.getRight() - 30; x > row.getRight() - 260; x -= 20) {
            touch(rows, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(rows, MotionEvent.ACTION_UP, row.getRight() - 260, y);
        // A second down/up pair at right-50 lands in the strip the drag uncovered. It opens the
        // confirmation dialog whose submit button is tapped next.
        touch(rows, MotionEvent.ACTION_DOWN, row.getRight() - 50, y);
        touch(rows, MotionEvent.ACTION_UP, row.getRight() - 50, y);
        Cars.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));

        Cars.awaitToast("删除成功");
        Backend.await(() -> shippers.emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(shippers.entities.isEmpty());
        // The list activity sets result code 1005 once a shipper has been removed.
        assertEquals(1005, shadowOf(shippers).getResultCode());
    }

    @Test
    public void aSearchListsTheMatchingShippersAndTheOnePickedGoesBack() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        CarListEntity car = Cars.ownVehicle(login, "冀C13579");
        // The search screen gets the vehicle's vanId as its only extra.
        Intent fromPayeeSettings = new Intent(login, AddAffiliationCompanyActivity.class).putExtra("vanId", car.getVanId());
        AddAffiliationCompanyActivity search = Robolectric.buildActivity(AddAffiliationCompanyActivity.class, fromPayeeSettings).setup().get();
        // The screen's own first query is answered before the searches, so its answer cannot land last.
        G.settle();

        // A query that matches nothing must bring up the empty view. Awaiting that view keeps its
        // answer apart from the next query's.
        search.searchCompanyEt.setText("无此公司");
        Backend.await(() -> search.showData.getVisibility() == View.VISIBLE);
        // This query matches two shippers. The empty view is hidden again, and the second entry is
        // the one the tap below picks.
        search.searchCompanyEt.setText("鑫");
        Backend.await(() -> search.companyList.size() == 2);
        assertEquals(View.GONE, search.showData.getVisibility());
        assertEquals("鑫达混凝土有限公司", search.companyList.get(1).getCorporateName());

        RecyclerView rows = search.recycler.findViewById(R.id.id_recycler);
        // Idling the main looper lets the RecyclerView lay out its rows, so a view holder exists
        // for position 1.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Picking the second row finishes the screen with result code 1021. The "data" extra is
        // JSON that carries that shipper's id, 503.
        Cars.tap(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(search.isFinishing());
        assertEquals(1021, shadowOf(search).getResultCode());
        assertTrue(shadowOf(search).getResultIntent().getStringExtra("data").contains("\"shipperId\":\"503\""));
    }

    /**
     * Down time and event time are both "now", with no meta state. Each event is recycled right
     * after dispatch, so no event object is used twice.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
