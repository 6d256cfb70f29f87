package com.jallatec.freighttransport.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import app.download.callback.ParamViewCallback;
import app.presenter.vehicle.DriverDependPresenter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the vehicle tests share (area (g)'s too): photos the device offers, the OCR stand-in's table, pickers, texts. */
public final class Cars {
    private Cars() {
    }

    /** A photo file on the "device" that the licence OCR reads as the given fields. */
    static File licencePhoto(Map<String, Object> ocrFields) throws Exception {
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), ("photo " + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(photo.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        if (ocrFields != null) {
            post("https://driving.market.alicloudapi.com/standin/ocr",
                    "{\"sha256\":\"" + hex + "\",\"fields\":" + com.alibaba.fastjson.JSON.toJSONString(ocrFields) + "}");
        }
        return photo;
    }

    /** Answers the picker the activity started last with the photo, as the picker screen would. */
    static void pickPhoto(Activity activity, File photo) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        ImagePickerActivity.AVAILABLE.clear();
        ImagePickerActivity.AVAILABLE.add(photo.getPath());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks the row with this text in the options picker that is showing. */
    static void pickOption(String text) {
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Submits a vehicle as the vehicle form does (the app's own request), for tests that need one; returns the answer. */
    public static String submitVehicle(Context context, String json) {
        String[] outcome = new String[1];
        new DriverDependPresenter(context, new ParamViewCallback() {
            @Override
            public String getPar() {
                return json;
            }

            @Override
            public void showErrInfo(String msg) {
                outcome[0] = "error: " + msg;
            }

            @Override
            public void success(String msg) {
                outcome[0] = msg;
            }
        }).loadData();
        Backend.await(() -> outcome[0] != null);
        assertEquals(false, outcome[0].startsWith("error"));
        return outcome[0];
    }

    /** A tap as a user makes it: after what the last one started has run (taps too close are dropped). */
    static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(true, view.performClick());
    }

    /** A vehicle the logged-in user submitted (ordinary lorry, blue plate), as its vehicle list shows it. */
    public static CarListEntity ownVehicle(Context context, String plate) {
        submitVehicle(context, "{\"vanCode\":\"" + plate + "\",\"vanColor\":\"1\",\"vehicleType\":\"H11\",\"fuelType\":\"B\","
                + "\"vehicleLength\":\"9.6\",\"vehicleNuclearLoad\":\"18\",\"totalVehicleMass\":\"31\",\"people\":\"李四\","
                + "\"viceDrivingLicense\":\"https://freight.example:7443/files/1.jpg\",\"frontDrivingLicense\":\"https://freight.example:7443/files/2.jpg\"}");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        Backend.await(() -> !list.carList.isEmpty());
        return list.carList.get(0);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    static void awaitToast(String text) {
        Backend.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static void post(String url, String json) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }
}
