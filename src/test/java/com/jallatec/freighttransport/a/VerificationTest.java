/*
 * Tests the driver's real-name (ID card) step and the driver-licence step that follows it. A
 * logged-in driver is stored through Backend.login; each photo gets its OCR answer, goes into a
 * slot of the screen's RecyclerView and is uploaded, and tests wait for the upload URL field
 * before the next slot. realName runs the whole ID card step and returns the intent of the licence
 * step, so licence tests start from a real hand-in. Drafts and stored users persist in the
 * database and preferences between screens within a test.
 */
package com.jallatec.freighttransport.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AccountInfoEntity;
import com.jallatec.freighttransport.mvp.account.SelectTimeActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.register.CarMessageAuthenticationActivity;
import com.jallatec.freighttransport.mvp.register.DriverLicenseActivity;
import com.jallatec.freighttransport.mvp.register.IdCardVerificationActivity;

import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: real-name (ID card) and driver-licence verification, OCR, uploads and submits. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /**
     * Serves as ID card number, licence number and employment number; a licence with another
     * number is refused.
     */
    private static final String ID = "11010519491231002X";

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /**
     * Returns the new driver's mobile, used as the draft's account.
     */
    private static String loggedInDriver() throws Exception {
        return Backend.login(Robolectric.buildActivity(Activity.class).setup().get(), "3");
    }


    /** Picks a photo into the slot and waits until the screen has read and uploaded it. */
    private static void photo(Activity screen, RecyclerView slots, int slot, String ocrFields) throws Exception {
        // The slot goes into the file name, and A.photo adds a nanosecond stamp, so each OCR
        // answer matches only this photo.
        String photo = A.photo("card" + slot);
        A.ocr(photo, ocrFields);
        // tapSlot lays the list out at 1000 by 2000 so the slot's view holder exists before the
        // click.
        A.tapSlot(slots, slot);
        // The picked photo is read and uploaded afterwards; callers wait on the URL field.
        A.pick(screen, photo);
    }

    /** A logged-in driver hands in the ID card; returns the start of the next step. */
    private static Intent realName(IdCardVerificationActivity screen) throws Exception {
        // Slot 0 is the front side of the card, with name, number and address.
        photo(screen, screen.recyclerView, 0, "{\"name\":\"张三\",\"num\":\"" + ID + "\",\"address\":\"北京市东城区安定门东大街1号\"}");
        // Waiting for the front's URL keeps the back's upload from overlapping it.
        Backend.await(() -> screen.positiveCardUrl != null);
        // Slot 1 is the back: issuing office and validity dates.
        photo(screen, screen.recyclerView, 1, "{\"issue\":\"北京市公安局东城分局\",\"start_date\":\"20150301\",\"end_date\":\"长期\"}");
        Backend.await(() -> screen.reverseCardUrl != null);
        // The hand-in needs both URLs set, which the waits above ensure.
        A.tap(screen, R.id.tv_sub2);
        // A.next waits for the started licence step.
        return A.next(screen);
    }

    @Test
    public void theIdCardIsReadUploadedAndHandedInThenTheLicenceStepOpens() throws Exception {
        loggedInDriver();
        // The screen reads the logged-in driver stored just above.
        IdCardVerificationActivity screen = Robolectric.buildActivity(IdCardVerificationActivity.class).setup().get();
        Intent next = realName(screen);

        assertEquals("张三", screen.accountNameTv.getText().toString());
        assertEquals(ID, screen.accountIdCardTv.getText().toString());
        assertEquals("北京市东城区安定门东大街1号", screen.etIdCardAddress.getText().toString());
        assertEquals("北京市公安局东城分局", screen.positiveOfficeCet.getText().toString());
        // The OCR date 20150301 is shown as 2015-03-01.
        assertEquals("2015-03-01", screen.tvIdCardStartTime.getText().toString());
        // A long-term end date (长期) is shown as 2999-12-31.
        assertEquals("2999-12-31", screen.tvIdCardEndTime.getText().toString());
        // After upload, the back slot holds the server's file URL instead of the local path.
        assertTrue(screen.dataList.get(1).getUrl().startsWith("https://freight.example:7443/files/"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(DriverLicenseActivity.class.getName(), A.name(next));
        // The licence step gets the ID number in the userName extra.
        assertEquals(ID, next.getStringExtra("userName"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLicenceIsReadCompletedAndHandedInThenTheVehicleStepOpens() throws Exception {
        loggedInDriver();
        // The licence step is reached through a real ID card hand-in.
        Intent step = realName(Robolectric.buildActivity(IdCardVerificationActivity.class).setup().get());
        DriverLicenseActivity screen = Robolectric.buildActivity(DriverLicenseActivity.class, step).setup().get();
        // The 16 vehicle types load after setup(), before any photo is read.
        Backend.await(() -> screen.mVehicleTypeList.size() == 16);

        // An end_date of 6年 is a span of six years: from 2018-06-01 it gives 2024-06-01, checked
        // below.
        photo(screen, screen.recyclerView, 0, "{\"num\":\"" + ID + "\",\"vehicle_type\":\"A2\",\"start_date\":\"20180601\","
                + "\"end_date\":\"6年\",\"issue_organization\":\"北京市公安局公安交通管理局\"}");
        // Front first: its URL must be set before the second page is read.
        Backend.await(() -> screen.positiveUrl != null);
        photo(screen, screen.recyclerView, 1, "{\"num\":\"" + ID + "\",\"archive_no\":\"110100123456\"}");
        Backend.await(() -> screen.secondLinksUrl != null);
        // Slot 2 fills the employment number only.
        photo(screen, screen.recyclerView, 2, "{\"employmentNumber\":\"" + ID + "\"}");
        Backend.await(() -> screen.qualificationUrl != null);
        assertEquals("A2", screen.carDriverModelTv.getText().toString());
        assertEquals("110100123456", screen.driverNumber.getText().toString());
        assertEquals("北京市公安局公安交通管理局", screen.licenseOfficeCet.getText().toString());
        assertEquals("2024-06-01", screen.tvEndTime2.getText().toString());
        assertEquals(ID, screen.etEmploymentNumber.getText().toString());

        // The licence classes dialog adds B2; the validity screen makes the licence long term.
        A.tap(screen, R.id.car_driver_model_tv);
        // The licence classes dialog is the most recent one shown.
        Dialog classes = ShadowDialog.getLatestDialog();
        RecyclerView list = classes.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Laid out 4000 high so the B2 row gets a view holder.
        list.layout(0, 0, 1000, 4000);
        // B2's position comes from the screen's own list, so the tapped row follows the list
        // order.
        list.findViewHolderForAdapterPosition(screen.listImge.indexOf("B2")).itemView.performClick();
        classes.findViewById(R.id.button).performClick();
        // Confirming appends B2 to the class read by OCR, joined by a comma.
        assertEquals("A2,B2", screen.carDriverModelTv.getText().toString());

        A.tap(screen, R.id.linear_driver_time);
        ShadowActivity.IntentForResult asked = A.asked(screen);
        SelectTimeActivity validity = Robolectric.buildActivity(SelectTimeActivity.class, asked.intent).setup().get();
        // The validity screen opens with the licence start date.
        assertEquals("2018-06-01", validity.startTime.getText().toString());
        ((CheckBox) validity.findViewById(R.id.check_long_time)).setChecked(true);
        A.tap(validity, R.id.btn_confirm);
        // The result is forwarded by hand, as Robolectric does not return it by itself.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(validity).getResultCode(), shadowOf(validity).getResultIntent());
        // Long term gives 2999-12-31 as the end date, as on the ID card.
        assertEquals("2999-12-31", screen.tvEndTime2.getText().toString());

        // All photos, classes and dates are set, so the hand-in is accepted.
        A.tap(screen, R.id.go_car_message_auth_bt);
        Intent next = A.next(screen);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CarMessageAuthenticationActivity.class.getName(), A.name(next));
        // The vehicle step is opened with type 1.
        assertEquals("1", next.getStringExtra("type"));

        // The draft comes back on a new screen; handing it in again is refused as under review.
        DriverLicenseActivity again = Robolectric.buildActivity(DriverLicenseActivity.class, step).setup().get();
        assertEquals(screen.positiveUrl, again.positiveUrl);
        A.tap(again, R.id.go_car_message_auth_bt);
        // A second hand-in is refused as already under review.
        A.toast("司机信息已提交审核，请勿重复提交");
        // Even refused, it still opens the vehicle step with type 1 and finishes.
        assertEquals("1", A.next(again).getStringExtra("type"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aLicenceOfAnotherPersonOrMissingPhotosOrNoRealNameAreRefused() throws Exception {
        // The mobile becomes the draft's account further down.
        String mobile = loggedInDriver();
        DriverLicenseActivity screen = Robolectric.buildActivity(DriverLicenseActivity.class,
                new Intent().putExtra("userName", ID)).setup().get();
        // With no photos, the front photo is the first thing checked.
        A.tap(screen, R.id.go_car_message_auth_bt);
        assertEquals("驾驶证正面照片没有上传", ShadowToast.getTextOfLatestToast());
        // The OCR number differs from the ID passed in userName.
        photo(screen, screen.recyclerView, 0, "{\"num\":\"110101199001010011\",\"vehicle_type\":\"A2\",\"start_date\":\"20180601\","
                + "\"end_date\":\"20240601\",\"issue_organization\":\"北京市公安局公安交通管理局\"}");
        // The mismatch is caught on reading the photo, before any hand-in.
        A.toast("驾驶证号需要和身份证号匹配");
        // The mismatched photo never gets an upload URL.
        assertNull(screen.positiveUrl);

        // A complete draft of a driver who has not handed in the ID card yet.
        AccountInfoEntity draft = new AccountInfoEntity();
        // The draft belongs to the logged-in driver.
        draft.setAccount(mobile);
        draft.setPositivDriverid("https://freight.example:7443/files/1.jpg");
        draft.setSecondLinksDriverid("https://freight.example:7443/files/2.jpg");
        draft.setDriverLicenseType("A2");
        draft.setFileNo("110100123456");
        draft.setDriverNumberStarttime("2018-06-01");
        draft.setDriverNumberEndtime("2024-06-01");
        draft.setLicenseOffice("北京市公安局公安交通管理局");
        // Clearing the table first makes this draft the only stored one.
        DaoManager.getInstance().getDaoSession().getAccountInfoEntityDao().deleteAll();
        DaoManager.getInstance().getDaoSession().getAccountInfoEntityDao().insert(draft);
        // Built without userName, the screen loads the draft alone.
        DriverLicenseActivity restored = Robolectric.buildActivity(DriverLicenseActivity.class).setup().get();
        A.tap(restored, R.id.go_car_message_auth_bt);
        // With every licence field present, the missing real name is the only reason for refusal.
        A.toast("请先完成实名认证");
        assertTrue(restored.isFinishing());
        // The screen finishes without starting the vehicle step.
        assertNull(shadowOf(restored).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenClearsTheUserAndSendsItBackToLogin() throws Exception {
        loggedInDriver();
        IdCardVerificationActivity screen = Robolectric.buildActivity(IdCardVerificationActivity.class).setup().get();
        // Overwrites the stored token, so the next request is sent with one the server rejects.
        PreferenceStore.getInstance(screen).putString2("key_at", "expired");
        photo(screen, screen.recyclerView, 0, "{\"name\":\"张三\",\"num\":\"" + ID + "\",\"address\":\"北京市东城区\"}");
        // The photo's request is the first call made with that token; its rejection clears the
        // stored user, which the wait watches for.
        Backend.await(() -> PreferenceStore.getInstance(screen).getString("key_WALLET").isEmpty());

        // The token is cleared along with the user.
        assertEquals("", PreferenceStore.getInstance(screen).getString("key_at"));
        assertNull(screen.positiveCardUrl);
        // Only the button of the dialog shown on rejection leads back to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals(LoginActivity.class.getName(), A.name(A.next(screen)));
        assertTrue(screen.isFinishing());
    }
}
