/*
 * Logs in as user 3, submits one vehicle whose type, colour and fuel are given as codes, and
 * expects the submission message back. It then opens the vehicle list, taps its row's edit button
 * and, through L.next, builds the details screen from the intent the list started. The three
 * detail labels must show names rather than the submitted codes, so the test shows the screen
 * resolves the codes instead of echoing them.
 */
package com.jallatec.freighttransport.l;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.f.Cars;
import com.jallatec.freighttransport.mvp.car.CarDetailsActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dictionary fetch: a screen shows the codes it holds by the names the server's dictionary gives. */
@RunWith(RobolectricTestRunner.class)
public class DictTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }


    @Test
    public void theVehicleDetailsNameItsTypeColourAndFuelFromTheDictionary() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.login(app, "3");
        assertEquals("提交成功，请等待审核", Cars.submitVehicle(app, "{\"vanCode\":\"湘C24680\",\"vanColor\":\"93\",\"vehicleType\":\"H21\",\"fuelType\":\"E\","
                + "\"vehicleLength\":\"6.8\",\"vehicleNuclearLoad\":\"8\",\"totalVehicleMass\":\"16\",\"people\":\"王五\","
                + "\"viceDrivingLicense\":\"https://freight.example:7443/files/3.jpg\",\"frontDrivingLicense\":\"https://freight.example:7443/files/4.jpg\"}"));
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        // Taps only once the list holds exactly one car, because findViewById returns the first
        // matching view, and with one row that is this car's edit button.
        Backend.await(() -> list.carList.size() == 1);
        list.findViewById(R.id.item_car_edit).performClick();

        CarDetailsActivity details = L.next(list, CarDetailsActivity.class);
        // Only the type label is awaited; the colour and fuel labels are read right after, so they
        // must already be filled by then.
        Backend.await(() -> "中型普通货车".equals(details.carTypeTv.getText().toString()));
        assertEquals("黄绿色", details.carColorTv.getText().toString());
        assertEquals("天然气", details.carFuelTypeTv.getText().toString());
    }
}
