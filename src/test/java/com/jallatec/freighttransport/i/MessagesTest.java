/*
 * Tests pushed messages from arrival to the screen each one opens. The push helper hands a
 * MiPushMessage straight to the app's push receiver, with the type, task id, goods name and task
 * number as extras. The message tab then shows a count per list, and a tapped row starts a screen
 * whose intent extras are checked. Type 1 messages land in the order list, type 2 in the arrivals
 * list and type 3 in the system notifications. The home controller is kept in a field so the
 * @After step can tear it down.
 */
package com.jallatec.freighttransport.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.jpush.XmPushReceiver;
import com.jallatec.freighttransport.mvp.account.AccountDetailsActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.car.DriverActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.message.MessageActivity;
import com.jallatec.freighttransport.mvp.message.MessageListActivity;
import com.jallatec.freighttransport.mvp.message.SystemNotificationListActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountListActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 3: pushed messages kept on the device, the message tab's three lists, and where a message leads. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The driver's home a test opened: closed after the test, so that no later start finds it open. */
    ActivityController<MainActivity> home;

    /**
     * Calls Backend.freshApp before each test, so each test starts from the state that call sets
     * up.
     */
    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /**
     * Runs the home's lifecycle down in order (pause, stop, destroy); tests that never open the
     * home leave the field null and skip it.
     */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** A message of the push service arriving at the app's receiver (type, taskId, goodsName, taskNo as its extras). */
    static void push(Context context, String type, String content, String taskId, String goodsName, String taskNo) {
        Map<String, String> extras = new HashMap<>();
        extras.put("type", type);
        extras.put("taskId", taskId);
        extras.put("goodsName", goodsName);
        extras.put("taskNo", taskNo);
        // Every message carries the same fixed date extra, so only the other extras differ between
        // pushes.
        extras.put("date", "2026-12-16 09:30");
        // The receiver is called directly with the given context, as the push library calls it
        // when a message arrives.
        new XmPushReceiver().onNotificationMessageArrived(context, new com.xiaomi.mipush.sdk.MiPushMessage("title", content, extras, null, null, null));
    }

    /**
     * Lays the list screen out first so its rows exist as children, then returns the RecyclerView
     * inside the pull recycler of that id.
     */
    static RecyclerView rows(Activity list, int pullRecycler) {
        return I.list(list, list.findViewById(pullRecycler));
    }

    @Test
    public void pushedMessagesCountOnTheMessageTabAndOpenWhatTheyAreAbout() throws Exception {
        Activity login = I.driver();
        // One push of each type 1 to 4; with these four, each of the three badges reads one.
        push(login, "1", "您有新的推荐熟车货源：水泥 长沙-株洲", "8801", "水泥", "YD20261216001");
        push(login, "2", "运费1250.00元已到账", "3005", "", "1250.00");
        push(login, "3", "您的车辆湘A12348已通过审核", "77", "湘A12348", "3");
        push(login, "4", "运单已送达", "9001", "水泥", "YD20261216001");
        // Opens the home on the tab at position 1, where the message counts are shown.
        home = I.home(1);
        MainActivity main = home.get();
        assertEquals("1", I.text(main, R.id.messageredtv));
        assertEquals("1", I.text(main, R.id.messageredtv1));
        assertEquals("1", I.text(main, R.id.messageredtv2));

        I.tap(main, R.id.message_r_1);
        MessageListActivity orders = I.next(main, MessageListActivity.class);
        RecyclerView list = rows(orders, R.id.pullRecycler);
        // Only the type 1 push is listed among the order messages.
        assertEquals(1, list.getChildCount());
        assertEquals("您有新的推荐熟车货源：水泥 长沙-株洲", I.rowText(list, 0, R.id.message_text));
        I.tap(list.getChildAt(0));
        // The row's task id becomes the orderPoolId extra of the started details screen.
        assertEquals("8801", I.started(orders, WayBillPoolDetailsActivity.class).getStringExtra("orderPoolId"));
        // The badge is read again only once the home resumes, and layout runs before visibility is
        // checked; the one order message has now been opened, so its badge is hidden.
        home.pause().resume();
        I.layout(main);
        assertEquals(View.GONE, main.findViewById(R.id.messageredtv).getVisibility());

        I.tap(main, R.id.message_r_2);
        ToAccountListActivity arrivals = I.next(main, ToAccountListActivity.class);
        I.tap(rows(arrivals, R.id.recycler).getChildAt(0));
        Intent arrival = I.started(arrivals, ToAccountDetailsActivity.class);
        // For an arrival, the taskId extra becomes taskid and the taskNo extra, here the amount,
        // becomes title.
        assertEquals("3005", arrival.getStringExtra("taskid"));
        assertEquals("1250.00", arrival.getStringExtra("title"));

        I.tap(main, R.id.message_r_3);
        SystemNotificationListActivity notices = I.next(main, SystemNotificationListActivity.class);
        I.tap(rows(notices, R.id.pullRecycler).getChildAt(0));
        // The type 3 notice with taskNo 3 leads to the car list; I.started also asserts the class.
        I.started(notices, CarListActivity.class);
    }

    @Test
    public void eachKindOfSystemNotificationOpensItsScreen() throws Exception {
        Activity login = I.driver();
        // Four type 3 notices with taskNo 1, 2, 6 and 9; the list shows the latest first, so the
        // first push sits at row 3.
        push(login, "3", "您已被添加为湘A12348的副驾驶", "51", "湘A12348", "1");
        push(login, "3", "您的账户信息审核未通过", "", "", "2");
        push(login, "3", "湘A12348已关联长沙建材有限公司", "51", "湘A12348", "6");
        push(login, "3", "平台公告", "", "", "9");
        SystemNotificationListActivity notices = Robolectric.buildActivity(SystemNotificationListActivity.class).setup().get();
        RecyclerView list = rows(notices, R.id.pullRecycler);
        assertEquals(4, list.getChildCount());

        I.tap(list.getChildAt(3));
        Intent driver = I.started(notices, DriverActivity.class);
        // The notice's taskId and goodsName are passed on as VanID and VanCode.
        assertEquals("51", driver.getStringExtra("VanID"));
        assertEquals("湘A12348", driver.getStringExtra("VanCode"));
        I.tap(list.getChildAt(2));
        I.started(notices, AccountDetailsActivity.class);
        I.tap(list.getChildAt(1));
        assertEquals("51", I.started(notices, AffiliationCompanyActivity.class).getStringExtra("vanId"));
        I.tap(list.getChildAt(0));
        // The notice with taskNo 9 opens no screen at all.
        assertEquals(null, org.robolectric.Shadows.shadowOf(notices).getNextStartedActivity());
        // A freshly built list shows all four as read, so tapping a row marks it read for later
        // loads, not only in the shown view.
        SystemNotificationListActivity again = Robolectric.buildActivity(SystemNotificationListActivity.class).setup().get();
        RecyclerView read = rows(again, R.id.pullRecycler);
        for (int row = 0; row < 4; row++) {
            assertEquals(View.GONE, read.getChildAt(row).findViewById(R.id.iv_unread).getVisibility());
        }
    }

    @Test
    public void allReadClearsTheCountsAndTheListsNewMarksAndTheMessageScreenCountsWhatCameLater() throws Exception {
        Activity login = I.driver();
        push(login, "1", "您有新的推荐熟车货源：砂石", "8802", "砂石", "YD20261216002");
        push(login, "1", "您有新的推荐熟车货源：钢材", "8803", "钢材", "YD20261216003");
        push(login, "3", "平台公告", "", "", "9");
        home = I.home(1);
        MainActivity main = home.get();
        // The two order pushes count two; the system notice counts on its own badge.
        assertEquals("2", I.text(main, R.id.messageredtv));
        I.tap(main, R.id.readall_tv);
        assertEquals(View.GONE, main.findViewById(R.id.messageredtv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.messageredtv2).getVisibility());

        // Pushed after the read-all, so it is the only unread message counted below.
        push(login, "1", "您有新的推荐熟车货源：水泥", "8804", "水泥", "YD20261216004");
        // Recreated, as on a rotation: the restored message page and no second one on top of it.
        MessageActivity shell = Robolectric.buildActivity(MessageActivity.class).setup().recreate().get();
        // Recreate restores the message page, so exactly one fragment shows that no second page
        // was added.
        assertEquals(1, shell.getSupportFragmentManager().getFragments().size());
        assertEquals("1", I.text(shell, R.id.messageredtv));
        I.tap(shell, R.id.iv_back);
        assertTrue(shell.isFinishing());

        MessageListActivity orders = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = rows(orders, R.id.pullRecycler);
        // The newest push, still unread, is first and marked new; the next one was read by the
        // read-all and is not.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.new_icon).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.new_icon).getVisibility());
        // The read-message action clears the mark; the same row view, laid out again, shows it
        // gone.
        I.tap(orders, R.id.tv_read_message);
        I.layout(orders);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.new_icon).getVisibility());
    }
}
