package com.jallatec.freighttransport.g;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.boot.BootActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.WeakHashMap;

import javax.net.ssl.HttpsURLConnection;

import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the tests of area (g) share: the start, toasts, started screens and ID-card photos. */
public final class G {
    private G() {
    }

    /** Logs a new user of the type in and starts the app, returning the home screen the start opens. */
    static <T extends Activity> ActivityController<T> startLoggedIn(String type, Class<T> home) throws IOException {
        Backend.login(RuntimeEnvironment.getApplication(), type);
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Robolectric.buildActivity(home, next(boot, home)).setup();
    }

    /** The next screen the activity started, which must be of the class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the app to start a screen of the class, passing over screens started before it. */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            for (Intent n; (n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(n.getComponent().getClassName())) found[0] = n;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static final Map<View, Long> TAPPED = new WeakHashMap<>();

    /** Taps the view, at least 0.6 s after its last tap (the app drops taps closer than 0.5 s of real time). */
    static void click(Activity on, int id) throws InterruptedException {
        View v = on.findViewById(id);
        Thread.sleep(Math.max(0, TAPPED.getOrDefault(v, 0L) + 600 - System.currentTimeMillis()));
        TAPPED.put(v, System.currentTimeMillis());
        v.performClick();
        idle();
    }

    /** Clicks the view showing the text (or its nearest clickable parent) under root. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The content of the popup the app showed last, laid out. */
    static View popup() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the screen the caller started for a result. */
    static <T extends Activity> T opened(Activity caller, Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the result the callee set back to the caller that started it. */
    static void giveBack(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** Runs the screen the caller started for a result and hands its result back to the caller. */
    static <T extends Activity> T answer(Activity caller, Class<T> screen) {
        T callee = opened(caller, screen);
        giveBack(caller, callee);
        return callee;
    }

    /** Lets the app's requests in flight finish, so that none answers into the next test's app. */
    public static void settle() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        Backend.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast the app shows next (the app's HTTP answers arrive on the main looper). */
    static void toast(String text) {
        try {
            Backend.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + text + " not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    /**
     * Taps the empty ID-card slot and has the image picker hand back a new photo, which the OCR
     * stand-in reads as the fields.
     */
    static void pickIdCard(Activity screen, RecyclerView slots, int slot, String ocrFields) throws Exception {
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), ("id card " + slot + " " + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        String image = Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath()));
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.freight.example:7443/standin/ocr").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(("{\"image\":\"" + image + "\",\"fields\":" + ocrFields + "}").getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
        slots.measure(0, 0);
        slots.layout(0, 0, 1000, 2000);
        slots.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.url_iv).performClick();
        ImagePickerActivity.AVAILABLE.clear();
        ImagePickerActivity.AVAILABLE.add(photo.getPath());
        answer(screen, ImagePickerActivity.class);
    }

    static String wallet(Context context, String key) throws JSONException {
        return new JSONObject(PreferenceStore.getInstance(context).getString("key_WALLET")).optString(key);
    }
}
