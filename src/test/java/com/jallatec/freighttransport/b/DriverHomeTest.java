/*
 * Checks, under Robolectric, the driver home that Home.main builds. Its tab bar has three custom
 * tabs with their labels, and the first page is the driver home fragment, whose waybill pool fills
 * with four orders. Clicking the second and third tabs moves the ViewPager2 to that page and
 * resumes the page's fragment.
 */
package com.jallatec.freighttransport.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;

import app.waybill.list.DriverHomeFragment;
import app.waybill.list.MessageTabsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest {

    @Before
    public void freshApp() {
        // Runs before each test as well as after, so a test starts with no login or subscriber
        // left from another class.
        Backend.freshApp();
    }

    /** Leaves no logged-in user and no subscribers behind for the next test class. */
    @After
    public void leave() {
        Backend.freshApp();
    }

    @Test
    public void theDriverHomeShowsItsThreeTabsAndTheTabBarSwitchesThem() throws Exception {
        Home.driver();
        MainActivity main = Home.main();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager2 pager = main.findViewById(R.id.viewPager);

        assertEquals(3, tabs.getTabCount());
        String[] titles = {"首页", "消息", "我的"};
        for (int i = 0; i < 3; i++) {
            // The label is read from the R.id.txt TextView in each tab's custom view, not from the
            // tab's own text.
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.txt)).getText().toString());
        }
        // The home tab holds the waybill pool, which lists the stand-in's open orders.
        assertTrue(main.fragments.get(0) instanceof DriverHomeFragment);
        Home.awaitPool(main, 4);

        ((android.view.View) tabs.getTabAt(1).view).performClick();
        // The click only starts the page change; idling the main looper 200 ms lets ViewPager2
        // settle and the fragment resume before the asserts.
        Home.idle(java.time.Duration.ofMillis(200));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.fragments.get(1) instanceof MessageTabsFragment && main.fragments.get(1).isResumed());

        ((android.view.View) tabs.getTabAt(2).view).performClick();
        Home.idle(java.time.Duration.ofMillis(200));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.fragments.get(2) instanceof MyFragment && main.fragments.get(2).isResumed());
    }
}
