/*
 * Tests the vehicle screens for a user logged in as "3". The first test adds a vehicle from two
 * licence photos whose OCR fields prefill the editor, and checks it in the list. The second turns
 * an owned lorry into a tractor with a trailer and opens the trailer's details. The third covers
 * the refusals for an unreadable licence and an already-certified plate, and the fourth the return
 * to login on a stale token. Robolectric does not run activity hand-offs itself, so each step
 * reads the intent the current screen started, builds the next activity from it and feeds the
 * editor's result back with receiveResult.
 */
package com.jallatec.freighttransport.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.car.CarDetailsActivity;
import com.jallatec.freighttransport.mvp.car.CarEditorActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.car.TrailerInformationDetailsActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import app.freight.util.PreferenceStore;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/** My vehicles: adding one through the vehicle form with its licence read by OCR, and the list. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    /**
     * JUnit runs this before each of the four tests.
     */
    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void aDriverAddsAVehicleFromTheLicenceAndSeesItAwaitingReview() throws Exception {
        Backend.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "3");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        CarListActivity cars = list;
        // A user with no vehicles gets the empty view. Awaiting it makes sure the first load has
        // answered before the add flow starts.
        Backend.await(() -> cars.showData.getVisibility() == View.VISIBLE);

        Cars.tap(list.addCarTv);
        // Adding goes through a confirmation dialog. Its submit button starts the editor for a
        // result with an empty "data" extra, the same extra the third test passes when it builds
        // the editor directly.
        Cars.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        ShadowActivity.IntentForResult toEditor = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("", toEditor.intent.getStringExtra("data"));
        CarEditorActivity editor = Robolectric.buildActivity(CarEditorActivity.class, toEditor.intent).setup().get();
        // The editor's vehicle types load after setup, and the test waits for them before any
        // photo is picked.
        Backend.await(() -> !editor.vehicleTypes.isEmpty());

        // A LinkedHashMap keeps the fields in insertion order in the JSON that Cars.licencePhoto
        // sends with the photo's hash.
        Map<String, Object> front = new LinkedHashMap<>();
        front.put("plate_num", "冀B12345");
        front.put("owner", "张三");
        front.put("vehicle_type", "重型栏板货车");
        front.put("register_date", "20180102");
        front.put("issue_date", "20180105");
        front.put("use_character", "货运");
        front.put("vin", "LZZ1BLSB8JD000001");
        front.put("issue_authority", "石家庄市公安局交通警察支队");
        // Slot 0 of the image list takes the front of the licence. Tapping its image starts the
        // photo picker that Cars.pickPhoto answers.
        Cars.tap(editor.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.url_iv));
        Cars.pickPhoto(editor, Cars.licencePhoto(front));
        // The read type "重型栏板货车" shows in the editor as "重型普通货车", so the type is mapped rather
        // than copied. The wait also needs the photo's uploaded url to be set.
        Backend.await(() -> "重型普通货车".equals(editor.carTypeTv.getText().toString()) && editor.images.get(0).getUrl() != null);
        assertEquals("冀B12345", editor.carVanCodeEt.getText().toString());
        assertEquals("张三", editor.carPeopleCet.getText().toString());

        Map<String, Object> back = new LinkedHashMap<>();
        back.put("plate_num", "冀B12345");
        back.put("energy_type", "柴油");
        back.put("gross_mass", "18000kg");
        back.put("approved_load", "9850kg");
        back.put("file_no", "130100123456");
        back.put("overall_dimension", "9800X2550X3600mm");
        Cars.tap(editor.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.url_iv));
        Cars.pickPhoto(editor, Cars.licencePhoto(back));
        // The back side's fields are converted, not copied. gross_mass 18000kg becomes a total
        // mass of "18" and approved_load 9850kg becomes a load of "9.85". The first dimension of
        // 9800X2550X3600mm becomes a length of "9.8", so kilograms and millimetres are divided by
        // 1000.
        Backend.await(() -> "柴油".equals(editor.carFuelTypeTv.getText().toString()) && editor.images.get(1).getUrl() != null);
        assertEquals("18", editor.carAllLoadEt.getText().toString());
        assertEquals("9.85", editor.carLoadEt.getText().toString());
        assertEquals("9.8", editor.carLongEt.getText().toString());

        // The plate colour is not on the licence, so it is picked by hand. The third test shows
        // that saving without it is refused.
        Cars.tap(editor.carColorTv);
        Cars.pickOption("黄色");
        Cars.tap(editor.saveCarDetails);
        Backend.await(editor::isFinishing);
        assertEquals(1005, shadowOf(editor).getResultCode());

        // Handing the editor's result back to the list makes it load again, so the new vehicle
        // appears with the status asserted below.
        shadowOf(list).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Backend.await(() -> cars.carList.size() == 1);
        assertEquals("冀B12345", cars.carList.get(0).getVanCode());
        assertEquals(View.GONE, list.showData.getVisibility());
        assertEquals("待认证", Cars.text(list.pullRecycler, R.id.item_car_status));
    }

    @Test
    public void theOwnerMakesItATractorWithATrailerAndOpensTheTrailersInformation() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        // The vehicle is submitted with vanColor "1" and vehicleType "H11", which the details
        // screen shows as "蓝色" and "重型普通货车".
        Cars.ownVehicle(login, "冀B54321");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        Backend.await(() -> list.carList.size() == 1);
        // The edit control on the list row opens the details screen with a plain start, not for a
        // result.
        Cars.tap(list.findViewById(R.id.item_car_edit));

        CarDetailsActivity details = Robolectric.buildActivity(CarDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.await(() -> "重型普通货车".equals(details.carTypeTv.getText().toString()));
        assertEquals("蓝色", details.carColorTv.getText().toString());
        // The trailer row stays hidden while the type is not a tractor.
        assertEquals(View.GONE, details.carTrailerLinear.getVisibility());
        // The title's right icon starts the editor for a result that goes back to the details
        // screen.
        Cars.tap(details.findViewById(R.id.rightIv));

        ShadowActivity.IntentForResult toEditor = shadowOf(details).getNextStartedActivityForResult();
        CarEditorActivity editor = Robolectric.buildActivity(CarEditorActivity.class, toEditor.intent).setup().get();
        Backend.await(() -> "重型普通货车".equals(editor.carTypeTv.getText().toString()));
        assertEquals("冀B54321", editor.carVanCodeEt.getText().toString());
        Cars.tap(editor.carTypeTv);
        // Choosing the tractor type shows the trailer section straight away, so no wait is needed.
        Cars.pickOption("重型半挂牵引车");
        assertEquals(View.VISIBLE, editor.carTrailerLinear.getVisibility());
        Cars.tap(editor.saveCarDetails);
        // Refused on the form, before any request.
        assertEquals("请录入挂车信息", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The trailer code is typed into an AlertDialog whose view is an EditText, and the
        // positive button takes it over.
        Cars.tap(editor.carTrailerCodeTv);
        AlertDialog trailer = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(trailer).getView()).setText("冀B6789挂");
        trailer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Cars.tap(editor.saveCarDetails);
        Backend.await(editor::isFinishing);

        // Returning the editor's result makes the details screen reload and show the new type and
        // trailer code.
        shadowOf(details).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Backend.await(() -> "冀B6789挂".equals(details.carTrailerCodeTv.getText().toString()));
        Backend.await(() -> "重型半挂牵引车".equals(details.carTypeTv.getText().toString()));
        assertEquals(View.VISIBLE, details.carTrailerLinear.getVisibility());
        // Tapping the trailer code opens the trailer information screen with a plain start.
        Cars.tap(details.carTrailerCodeTv);

        TrailerInformationDetailsActivity info = Robolectric.buildActivity(TrailerInformationDetailsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("冀B6789挂", info.carVanCodeTv.getText().toString());
    }

    @Test
    public void anUnreadableLicenceAndAPlateAnotherOwnerCertifiedAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        Cars.ownVehicle(login, "冀D11111");
        Backend.login(login, "3");
        // Builds the editor directly with an empty "data" extra and code 1005.
        Intent fromList = new Intent(login, CarEditorActivity.class).putExtra("data", "").putExtra("code", 1005);
        CarEditorActivity editor = Robolectric.buildActivity(CarEditorActivity.class, fromList).setup().get();
        Backend.await(() -> !editor.vehicleTypes.isEmpty());
        // An empty form is refused first for the missing plate colour.
        Cars.tap(editor.saveCarDetails);
        Cars.awaitToast("请先选择车牌颜色");

        // A photo with null fields posts no OCR answer, so recognition fails with a toast, yet the
        // photo is still uploaded and gets a url. The slot is copied into uploaded so the lambda
        // can capture it.
        for (int slot = 0; slot < 2; slot++) {
            Cars.tap(editor.recyclerView.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.url_iv));
            Cars.pickPhoto(editor, Cars.licencePhoto(null));
            Cars.awaitToast("图片识别错误");
            int uploaded = slot;
            Backend.await(() -> editor.images.get(uploaded).getUrl() != null);
        }
        // A failed read leaves the plate field empty, so every field below is filled by hand.
        assertEquals("", editor.carVanCodeEt.getText().toString());
        editor.carVanCodeEt.setText("冀D11111");
        editor.carLongEt.setText("9.6");
        editor.carLoadEt.setText("18");
        editor.carAllLoadEt.setText("31");
        editor.carPeopleCet.setText("王五");
        Cars.tap(editor.carColorTv);
        Cars.pickOption("蓝色");
        Cars.tap(editor.carTypeTv);
        Cars.pickOption("重型普通货车");
        Cars.tap(editor.carFuelTypeTv);
        Cars.pickOption("柴油");
        // The form passes its own checks. The request is refused with a toast naming the plate
        // submitted earlier, and the editor stays open.
        Cars.tap(editor.saveCarDetails);
        Cars.awaitToast("车牌号冀D11111已被认证");
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aStaleSessionIsSentBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        // Overwrites the stored access token under "key_at". The next load then answers with a
        // dialog whose button sends the user to login.
        PreferenceStore.getInstance(login).putString2("key_at", "stale");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
        Cars.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // Logging out this way also clears the value stored under "key_WALLET".
        assertEquals("", PreferenceStore.getInstance(login).getString("key_WALLET", ""));
    }
}
