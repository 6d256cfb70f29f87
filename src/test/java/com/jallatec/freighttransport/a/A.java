package com.jallatec.freighttransport.a;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the tests of area (a) share: photos on the "device", the OCR stand-in, started screens. */
final class A {
    private A() {
    }

    /** A new photo file on the device (distinct bytes each call). */
    static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), (name + " " + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** Tells the OCR stand-in which fields it reads on that photo. */
    static void ocr(String photo, String fieldsJson) throws IOException {
        String image = Base64.encodeToString(Files.readAllBytes(new File(photo).toPath()), Base64.NO_WRAP);
        post("https://api.freight.example:7443/standin/ocr", "{\"image\":\"" + image + "\",\"fields\":" + fieldsJson + "}");
    }

    /** Publishes a release of the app on the stand-in, as its operators would. */
    static void release(String version) throws IOException {
        post("https://api.freight.example:7443/standin/appVersion", "{\"version\":\"" + version + "\",\"versionDesc\":\"修复若干问题\",\"isForce\":\"1\"}");
    }

    /** What the stand-in answers to a login of the mobile as that user type, with a fresh SMS code. */
    static String login(String mobile, String type) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.freight.example:7443/api/sm/smCheck/sendLoginCode?userMobile=" + mobile).openConnection();
        c.getInputStream().readAllBytes();
        return send("https://api.freight.example:7443/api/us/app/loginByMobile",
                "{\"userMobile\":\"" + mobile + "\",\"type\":\"" + type + "\",\"code\":\"" + Backend.smsCode(mobile) + "\"}");
    }

    static void post(String url, String json) throws IOException {
        String answer = send(url, json);
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    static String send(String url, String json) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A tap of a user: in a later frame than the last one (view bindings drop clicks of one frame)
     * and more than 500 ms after the last tap of that view (the screens drop quicker ones).
     */
    static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.findViewById(id);
        view.setTag(view.getId(), null);
        ShadowToast.reset();
        view.performClick();
    }

    /** Taps the image of the slot at that position of a certificate list. */
    static void tapSlot(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.url_iv).performClick();
    }

    /** The screen the activity just opened for a result. */
    static ShadowActivity.IntentForResult asked(Activity screen) {
        shadowOf(screen).getNextStartedActivity();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The image picker the screen just opened hands back the photo. */
    static void pick(Activity screen, String photo) {
        ImagePickerActivity.AVAILABLE.clear();
        ImagePickerActivity.AVAILABLE.add(photo);
        ShadowActivity.IntentForResult asked = asked(screen);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits for the next screen the activity starts. */
    static Intent next(Activity screen) {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until that toast was shown. */
    static void toast(String text) {
        Backend.await(() -> ShadowToast.showedToast(text));
    }

    static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
