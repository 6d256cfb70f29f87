/*
 * Drives one finished waybill through the driver's evaluation of its shipper, from a list row and
 * from a detail screen opened earlier. Driver helpers log in, create a task and push it to status
 * 100 through the backend before any screen opens, so the home lists load it already finished.
 * rate waits for the evaluation dialog and its tags, then sets the stars. The test checks the tip,
 * the tag list and what the backend stored. A second try from the older detail must be refused and
 * leave the stored score unchanged.
 */
package com.jallatec.freighttransport.c;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;

import android.app.Dialog;

import app.waybill.list.FinishedWayBillFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the driver evaluates the shipper of a finished waybill, with tags of the star range. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Backend.freshApp runs before every test, so each test starts only from the state it sets up
     * itself.
     */
    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void aFinishedWaybillIsEvaluatedOnceWithTheTagsOfItsStars() throws Exception {
        Driver.login();
        String task = Driver.seed();
        // Driver.advance posts the load node, the unload node and the receipt node in turn, so the
        // task is finished before any screen loads it.
        Driver.advance(task, "100");
        // A detail opened before the evaluation still offers it.
        WayBillDetailsActivity stale = WayBillDetailsTest.detail(task);
        assertEquals(View.VISIBLE, stale.evaluateButton.getVisibility());

        MainActivity main = Driver.open();
        FinishedWayBillFragment finished = Driver.page(main, FinishedWayBillFragment.class);
        // The finished page loads asynchronously. Waiting for exactly one waybill makes the seeded
        // task its only row.
        Backend.await(() -> finished.wayBills.size() == 1);
        // Driver.row lays out the list first, so row 0 and its evaluate button exist as views that
        // can be clicked.
        View evaluate = Driver.row(finished.recycler, 0).findViewById(R.id.waybill_confirm);
        assertEquals(View.VISIBLE, evaluate.getVisibility());
        evaluate.performClick();
        // The tip text and the four tags asserted next are the ones offered for a 4-star rating.
        Dialog dialog = rate(4);
        assertEquals("满意，合作顺利", ((TextView) dialog.findViewById(R.id.tv_appraise_tip)).getText().toString());
        View tags = dialog.findViewById(R.id.recyclerview);
        assertEquals(4, Driver.rows(tags));
        // Tags 0 and 2 are chosen. The stored tag names below are these two, joined by a comma in
        // list order.
        Driver.row(tags, 0).performClick();
        Driver.row(tags, 2).performClick();
        ((EditText) dialog.findViewById(R.id.et_appraise)).setText("装卸顺利");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Driver.awaitToast("提交成功！");
        // The row is laid out again, so the visibility read here reflects the list after the
        // success toast.
        assertEquals(View.GONE, Driver.row(finished.recycler, 0).findViewById(R.id.waybill_confirm).getVisibility());
        JSONObject rated = Driver.task(task);
        assertEquals("1", rated.getString("evaluationShipperStatus"));
        // The score is stored as a decimal string, so 4 stars reads back as 4.0.
        assertEquals("4.0", rated.getString("evaluationScore"));
        assertEquals("装货快,结算及时", rated.getString("evaluationTagNames"));
        assertEquals("装卸顺利", rated.getString("content"));

        // The detail opened now shows the evaluation; the stale one is refused a second.
        WayBillDetailsActivity shown = WayBillDetailsTest.detail(task);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_evaluation).getVisibility());
        assertEquals(4f, ((RatingBar) shown.findViewById(R.id.AppCompatRatingBar)).getRating(), 0f);
        assertEquals(View.GONE, shown.evaluateButton.getVisibility());
        // The older detail still shows its button. The backend refuses this second evaluation, so
        // the stored score stays 4.0.
        stale.evaluateButton.performClick();
        rate(1).findViewById(R.id.btn_confirm).performClick();
        Driver.awaitToast("该运单已评价");
        assertEquals("4.0", Driver.task(task).getString("evaluationScore"));
    }

    /** The evaluation dialog just opened, its tags loaded, rated with these stars. */
    static Dialog rate(int stars) {
        // Finding the dialog by its rating bar waits until it is shown. awaitLoaded then waits
        // until no loading dialog is left, so the tags are in before the stars are set.
        Dialog dialog = Driver.dialog(R.id.ratingbar_edy);
        Driver.awaitLoaded();
        ((RatingBar) dialog.findViewById(R.id.ratingbar_edy)).setRating(stars);
        return dialog;
    }
}
