/*
 * Checks the driver's appraisal screen under Robolectric. A driver is logged in and real-name
 * verified over HTTP before the screen is built. The first fragment is then awaited until it holds
 * four evaluations, and the header summary and first row are read from the laid-out list.
 * Selecting the second tab and idling the main looper lets the pager settle. The second fragment
 * is then awaited for its two recent-order evaluations.
 */
package com.jallatec.freighttransport.i;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.appraise.AppraiseListFragment;
import com.jallatec.freighttransport.mvp.appraise.AppraiseListFragment1;
import com.jallatec.freighttransport.mvp.appraise.MyAppraiseActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the shippers' evaluations of the driver, all of them and those of recent orders. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseTest {

    /**
     * Calls Backend.freshApp before each test, so each test starts from the state that call sets
     * up.
     */
    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /**
     * getChildAt counts only laid-out children, so the list must be laid out first (I.list does
     * this), otherwise the row is null and the cast call fails.
     */
    static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void myAppraisalsShowTheSummaryAllEvaluationsAndThoseOfRecentOrders() throws Exception {
        Activity login = I.driver();
        // The login screen is the context whose stored token authorizes the upload and
        // verification requests; the name handed in here is the one the header shows.
        I.realName(login, "张三", PasswordsTest.ID_NUMBER);
        MyAppraiseActivity appraise = Robolectric.buildActivity(MyAppraiseActivity.class).setup().get();
        AppraiseListFragment all = (AppraiseListFragment) appraise.fragments.get(0);
        // The fragment loads asynchronously, so the test waits for all four evaluations before
        // reading the header or any row.
        Backend.await(() -> all.appraiseList.size() == 4);
        assertEquals("张三", I.text(appraise, R.id.my_appraise_name));
        assertEquals("4", I.text(appraise, R.id.appraise_total));
        assertEquals("4.3", I.text(appraise, R.id.appraise_fraction));
        assertEquals("75%", I.text(appraise, R.id.appraise_probability));
        RecyclerView rows = I.list(appraise, all.pullRecycler);
        assertEquals("司机很准时，货物完好。", rowText(rows, 0, R.id.expandable_text));
        // Only the length of the time is checked: a year-month-day hour:minute form is
        // 4+1+2+1+2+1+2+1+2 = 16 characters, so the test does not depend on the actual time.
        assertEquals(16, rowText(rows, 0, R.id.time).length());
        assertEquals(2, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // The pager reaches the page over its frames; idling the main looper for a second lets the
        // second fragment start and load before it is awaited.
        appraise.appraiseTab.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppraiseListFragment1 recent = (AppraiseListFragment1) appraise.fragments.get(1);
        Backend.await(() -> recent.appraiseList.size() == 2);
        RecyclerView recentRows = I.list(appraise, recent.pullRecycler);
        // The address columns join city and district with a tab character, hence the \t in the
        // expected text.
        assertEquals("长沙市\t雨花区", rowText(recentRows, 0, R.id.address_tv1));
        assertEquals("株洲市\t天元区", rowText(recentRows, 0, R.id.address_tv2));
        assertEquals("长沙建材有限公司", rowText(recentRows, 0, R.id.name_tv));
        assertEquals("湖南路桥物流有限公司", recent.appraiseList.get(1).getShipperName());
    }
}
