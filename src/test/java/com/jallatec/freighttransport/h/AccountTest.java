/*
 * Runs the driver's certificate flow under Robolectric, with Backend.freshApp before each test and
 * a user of type "3" logged in. pick gives an editor slot a new photo: it first posts the photo
 * with the fields the OCR endpoint should read from it, then answers the image picker so that the
 * editor reads and uploads it. The first test fills five slots and saves, then reaches the details
 * through the my tab and profile, edits the dates and licence classes, and submits. The second
 * test checks the refusals of the editor and the date screen. Screens are opened through Home, and
 * raw requests go through Http.
 */
package com.jallatec.freighttransport.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.AccountActivity;
import com.jallatec.freighttransport.mvp.account.AccountDetailsActivity;
import com.jallatec.freighttransport.mvp.account.ProfileActivity;
import com.jallatec.freighttransport.mvp.account.SelectTimeActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: the driver's account and certificates, viewed and edited. The certificate photos are
 * picked in the editor, read by the OCR stand-in (taught each photo through /standin/ocr) and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void settle() {
        Home.settle();
    }

    /**
     * Throws NullPointerException if the screen has no view with that id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a new photo, which the OCR stand-in reads as those fields, into the slot of the editor. */
    private void pick(AccountActivity edit, int slot, String fields) throws Exception {
        // The name holds the slot and nanoTime and is also the file's content, so each photo's
        // bytes differ from those of any earlier photo.
        File photo = new File(app.getCacheDir(), "card" + slot + "-" + System.nanoTime() + ".jpg");
        Files.write(photo.toPath(), photo.getName().getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line, so the JSON string built from it stays valid.
        String image = Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP);
        String answer = Http.call("", "/standin/ocr", "{\"image\":\"" + image + "\",\"fields\":" + fields + "}");
        // The answer is the assertion message, so a refused OCR entry shows the backend's reply.
        assertTrue(answer, answer.contains("\"success\":true"));
        edit.recyclerView.measure(0, 0);
        // Measuring and laying out the recycler binds its rows; without this the view holder for
        // the slot is null.
        edit.recyclerView.layout(0, 0, 1000, 2000);
        edit.recyclerView.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.url_iv).performClick();
        ImagePickerActivity.AVAILABLE.clear();
        ImagePickerActivity.AVAILABLE.add(photo.getPath());
        // The slot tap starts ImagePickerActivity for a result. Building the picker with that
        // intent lets it answer with the queued photo, and that answer is fed back to the editor.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        shadowOf(edit).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is done when the slot's URL points at the backend's files path.
        Backend.await(() -> edit.imageList.get(slot).getUrl() != null && edit.imageList.get(slot).getUrl().startsWith("https://freight.example:7443/files/"));
    }

    @Test
    public void certificatesAreShownThenEditedWithNewDatesAndSubmittedForReview() throws Exception {
        Backend.login(app, "3");
        // An earlier session: the photos are picked and read into the editor (as the tab's "go certify" opens it), then saved.
        AccountActivity first = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Both the account data and the vehicle-type dictionary must be in before the slots are
        // filled.
        Backend.await(() -> first.accountEntity != null && first.vehicleTypes.size() > 0);
        // Shared by the ID card, licence, archive and employment fields below.
        String id = "110101199001011234";
        pick(first, 0, "{\"name\":\"张三\",\"num\":\"" + id + "\",\"address\":\"长沙市岳麓区\"}");
        pick(first, 1, "{\"issue\":\"长沙市公安局岳麓分局\",\"start_date\":\"20160501\",\"end_date\":\"20360501\"}");
        pick(first, 2, "{\"num\":\"" + id + "\",\"vehicle_type\":\"A2\",\"start_date\":\"20150301\",\"end_date\":\"20270301\","
                + "\"issue_organization\":\"长沙市公安局交通警察支队\"}");
        // Slot 3's OCR gives the archive number, which fills account_et_1, as the next assertions
        // check.
        pick(first, 3, "{\"num\":\"" + id + "\",\"archive_no\":\"430100123456\"}");
        pick(first, 4, "{\"employmentNumber\":\"" + id + "\"}");
        assertEquals("张三", text(first, R.id.account_tv_1));
        assertEquals("430100123456", text(first, R.id.account_et_1));
        // Lets the upload requests finish before saving.
        Home.settle();
        first.findViewById(R.id.save_account_bt).performClick();
        // The editor finishes once the save is accepted.
        Backend.await(first::isFinishing);

        MyFragment my = Home.openMyTab();
        // The state text fills once the tab has loaded the user.
        Backend.await(() -> ((TextView) my.getView().findViewById(R.id.my_state_tv)).length() > 0);
        Home.click(my, R.id.my_user_name);
        ProfileActivity profile = Home.open(ProfileActivity.class);
        // The profile's payee account row opens the account details.
        profile.findViewById(R.id.layout_savePayeeAccount).performClick();

        AccountDetailsActivity details = Home.open(AccountDetailsActivity.class);
        Backend.await(() -> text(details, R.id.positive_office_tv).length() > 0);
        assertEquals("长沙市公安局岳麓分局", text(details, R.id.positive_office_tv));
        // The end date 20360501 read from the ID card's back shows as 2036-05-01.
        assertEquals("2036-05-01", text(details, R.id.tv_id_card_end_time));
        assertEquals("A2", text(details, R.id.car_driver_model_tv));
        // A visible edit icon means the saved account can still be edited.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rightIv).getVisibility());

        details.findViewById(R.id.rightIv).performClick();
        AccountActivity edit = Home.open(AccountActivity.class);
        // The editor opened from the details is prefilled with the saved start date.
        assertEquals("2016-05-01", text(edit, R.id.tv_id_card_start_time));

        // The ID card is valid for good now: the validity screen, long term.
        edit.findViewById(R.id.tvIdCardStartTime).performClick();
        // The start-time row starts SelectTimeActivity, and Home.open builds the screen it
        // started.
        SelectTimeActivity time = Home.open(SelectTimeActivity.class);
        ((CheckBox) time.findViewById(R.id.check_long_time)).setChecked(true);
        time.findViewById(R.id.btn_confirm).performClick();
        assertTrue(time.isFinishing());
        // The result is handed to the editor directly, under the editor's own request code.
        edit.onActivityResult(edit.requestCodeIdCardTime, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        // Long term stores the end date as 2999-12-31.
        assertEquals("2999-12-31", text(edit, R.id.tv_id_card_end_time));

        // One more licence class from the dictionary.
        Backend.await(() -> edit.vehicleTypes.size() > 0);
        // Waits out the dictionary load before the class dialog is opened.
        Home.settle();
        edit.findViewById(R.id.car_driver_model_tv).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Laying the list out in a 1000 by 2000 box binds enough rows for position 4 to have a
        // holder.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();   // B2
        types.findViewById(R.id.button).performClick();
        // The chosen class is joined to the saved A2 with a comma.
        assertEquals("A2,B2", text(edit, R.id.car_driver_model_tv));

        Home.settle();
        edit.findViewById(R.id.get_audit_ab).performClick();
        Backend.await(edit::isFinishing);
        // Submitting sets result code 1006, which the details screen gets through onActivityResult
        // before it reloads.
        assertEquals(1006, shadowOf(edit).getResultCode());
        details.onActivityResult(details.requestCode, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.await(() -> text(details, R.id.tv_id_card_end_time).equals("2999-12-31"));
        assertEquals("A2,B2", text(details, R.id.car_driver_model_tv));
        // Under review now: no more editing, and the driver shows as pending.
        assertEquals(View.GONE, details.findViewById(R.id.rightIv).getVisibility());
        // The server now reports registerStatus "0" for the user.
        assertTrue(Http.call(Http.token(app), "/api/us/app/user/getUserInfo", null).contains("\"registerStatus\":\"0\""));
    }

    @Test
    public void anIncompleteFormAndBackwardDatesAreRefused() throws Exception {
        Backend.login(app, "3");
        MyFragment my = Home.openMyTab();
        Backend.await(() -> ((TextView) my.getView().findViewById(R.id.my_state_tv)).length() > 0);
        // A new driver goes to the editor from the "go certify" link of the tab.
        Home.click(my, R.id.goto_status_tv);
        AccountActivity edit = Home.open(AccountActivity.class);
        // Waits for the account data so that the submit check runs on a loaded form.
        Backend.await(() -> edit.accountEntity != null);
        edit.findViewById(R.id.get_audit_ab).performClick();
        Backend.await(() -> true);
        // Without the front ID photo the submit is refused with this toast, and the editor stays
        // open.
        assertEquals("请先上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The refused submit leaves registerStatus at "3" on the server.
        assertTrue(Http.call(Http.token(app), "/api/us/app/user/getUserInfo", null).contains("\"registerStatus\":\"3\""));

        // The start date lies after the end date.
        Intent backward = new Intent(app, SelectTimeActivity.class).putExtra("start_time", "2030-01-01").putExtra("end_time", "2020-01-01");
        SelectTimeActivity time = Robolectric.buildActivity(SelectTimeActivity.class, backward).setup().get();
        time.findViewById(R.id.btn_confirm).performClick();
        assertEquals("起始日期必须小于结束日期", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
        // A refused range sets no result and keeps the screen open.
        assertNull(shadowOf(time).getResultIntent());
    }
}
