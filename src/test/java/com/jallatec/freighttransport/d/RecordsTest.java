/*
 * Checks the driver's profit and oil-card record screens and the payment arrival screen opened
 * from a push. profitFromTheWallet opens the profit records from the wallet and waits for three
 * rows. pick drives the date picker dialog by walking its view tree for the wheels and the confirm
 * text, so tests can set start and end dates. The push test first cashes out the oldest waybill
 * over HTTP, then feeds its pay id to BootActivity as push data.
 */
package com.jallatec.freighttransport.d;

import static com.jallatec.freighttransport.d.Steps.rowText;
import static com.jallatec.freighttransport.d.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.boot.BootActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.oilcard.OilCardDetailedActivity;
import com.jallatec.freighttransport.mvp.profit.ProfitDetailedActivity;
import com.jallatec.freighttransport.mvp.wallet.MyWalletActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Profit and oil-card records and a payment's arrival detail. A new driver's waybills were paid
 * 20, 8 and 1 days ago: freight 1250.00, 860.50 and 2300.00, oil 300.00 and 150.00.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private LoginActivity login;
    private String mobile;

    @Before
    public void logIn() throws Exception {
        Backend.freshApp();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mobile = Backend.login(login, "3");
    }

    private ProfitDetailedActivity profitFromTheWallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.detailedLook).performClick();
        ProfitDetailedActivity profit = Steps.next(wallet, ProfitDetailedActivity.class);
        Backend.await(() -> profit.entities.size() == 3);
        return profit;
    }

    /** Picks the date in the date picker that the button opens and confirms it. */
    private static void pick(AppCompatActivity screen, int button, LocalDate date) {
        screen.findViewById(button).performClick();
        // Idling the main looper lets the dialog fragment that the click opened be committed, so
        // the lookup by tag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // If no fragment carries the tag "All", picker is null and the next lines throw.
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("All");
        List<View> views = new ArrayList<>();
        // The views are gathered in tree order, so the first three NumberPickers are taken as
        // year, month and day.
        collect(picker.getDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        TextView sure = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) sure = (TextView) v;
        }
        wheels.get(0).setValue(date.getYear());
        wheels.get(1).setValue(date.getMonthValue());
        // The day wheel follows the month, as it does when the month wheel is turned.
        wheels.get(2).setMaxValue(date.lengthOfMonth());
        // setValue clamps to the wheel's range, which is why the maximum is set first. For
        // example, if a 30-day month had capped the wheel, picking the 31st would otherwise land
        // on the 30th.
        wheels.get(2).setValue(date.getDayOfMonth());
        // If no view reads "确定", sure stays null and this click throws.
        sure.performClick();
        // Idling again runs what the confirm posted, so the screen acts on the new date before the
        // test waits on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        // A NumberPicker is treated as a leaf and its inner views are not walked, so only the
        // pickers themselves land in the list.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void profitRecordsAreFilteredByTheDatesPicked() {
        ProfitDetailedActivity profit = profitFromTheWallet();
        // The three records add up: 1250.00 + 860.50 + 2300.00 = 4410.50.
        assertTrue(text(profit, R.id.profit_detailed_title_tv).contains("收益总额：4410.50"));

        // A start five days ago keeps only the waybill paid a day ago, worth 2300.00.
        pick(profit, R.id.profit_detailed_start_time, LocalDate.now().minusDays(5));
        Backend.await(() -> profit.entities.size() == 1);
        assertTrue(text(profit, R.id.profit_detailed_title_tv).contains("收益总额：2300.00"));
        assertEquals("+2300.00元", rowText(Steps.list(profit, R.id.recycler), 0, R.id.cost_fee));
    }

    @Test
    public void anEndDateBeforeTheStartDateIsRefusedAndTheListKept() {
        ProfitDetailedActivity profit = profitFromTheWallet();
        // An end ten days ago keeps only the waybill paid 20 days ago, worth 1250.00; the one paid
        // 8 days ago falls after that end.
        pick(profit, R.id.profit_detailed_end_time, LocalDate.now().minusDays(10));
        Backend.await(() -> profit.entities.size() == 1);

        // A start five days ago would now fall after the end date, so it is refused and the
        // 1250.00 list stays.
        pick(profit, R.id.profit_detailed_start_time, LocalDate.now().minusDays(5));
        Steps.awaitToast("开始日期不能大于结束日期，请重新选择");
        assertTrue(text(profit, R.id.profit_detailed_title_tv).contains("收益总额：1250.00"));
        assertEquals(1, profit.entities.size());
    }

    @Test
    public void theOilCardListShowsTheOilPaidPerWaybill() {
        OilCardDetailedActivity oil = Robolectric.buildActivity(OilCardDetailedActivity.class).setup().get();
        Backend.await(() -> oil.profitList.size() == 2);
        // The two oil payments add up: 300.00 + 150.00 = 450.00. The first row shows the 150.00.
        assertTrue(text(oil, R.id.profit_detailed_title_tv).contains("油费总额：450.00"));
        assertEquals("+150.00元", rowText(Steps.list(oil, R.id.recycler), 0, R.id.cost_fee));
    }

    @Test
    public void aPaymentPushOpensItsWaybillsWithFreightAndOil() throws Exception {
        String payId = Steps.cashOutOldest(login, mobile);
        Intent push = new Intent(login, BootActivity.class)
                .putExtra("data", "{\"type\":\"2\",\"taskId\":\"" + payId + "\",\"taskNo\":\"1250.00\"}");
        BootActivity boot = Robolectric.buildActivity(BootActivity.class, push).setup().get();
        Intent started;
        // BootActivity may start other screens first, and the loop skips them until it reaches the
        // arrival screen's intent. If no such screen was started, the null intent throws in the
        // check.
        do {
            started = shadowOf(boot).getNextStartedActivity();
        } while (!ToAccountDetailsActivity.class.getName().equals(started.getComponent().getClassName()));
        ToAccountDetailsActivity arrival = Robolectric.buildActivity(ToAccountDetailsActivity.class, started).setup().get();
        // The arrival screen lists the one cashed-out waybill, with its 1250.00 freight and 300.00
        // oil.
        Backend.await(() -> arrival.entities.size() == 1);
        assertEquals("￥1250.00", text(arrival, R.id.tv_grace_freight));
        RecyclerView rows = Steps.list(arrival, R.id.pullRecycler);
        assertEquals("1250.00", rowText(rows, 0, R.id.tv_out_fee));
        assertEquals("300.00", rowText(rows, 0, R.id.tv_oil_fee));
    }
}
