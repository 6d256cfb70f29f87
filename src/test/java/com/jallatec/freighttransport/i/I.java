package com.jallatec.freighttransport.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.service.MqttMessageService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import app.freight.util.PreferenceStore;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the tests of area (i) share: a logged-in driver, the home tabs, taps, started screens, set-up over HTTP. */
final class I {
    static final String API = "https://api.freight.example:7443";

    private I() {
    }

    /** Registers and logs in a new driver; returns the login screen, the context the stored user belongs to. */
    static Activity driver() throws IOException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        return login;
    }

    static String mobile(Context context) throws Exception {
        return new JSONObject(PreferenceStore.getInstance(context).getString("key_WALLET")).getString("mobile");
    }

    /** The driver's home with its MQTT service bound as the device binds it, on the tab of that position. */
    static ActivityController<MainActivity> home(int tab) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        MqttMessageService service = Robolectric.buildService(MqttMessageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttMessageService.class), service.onBind(new Intent()));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) home.get().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The pager scrolls to the page over its frames; the page is resumed once it settles.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return home;
    }

    /** Taps the view in a frame of its own (bound clicks drop a second one before their posted reset). */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until that toast was shown. */
    static void toast(String text) {
        try {
            Backend.await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The intent of the screen the activity started last, which must be of the class. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] intent = new Intent[1];
        Backend.await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The screen the activity started last, of the class, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Measures and lays the screen out at its width on a tall display, as a frame would. */
    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list inside the pull recycler of the id, laid out. */
    static RecyclerView list(Activity screen, View pullRecycler) {
        layout(screen);
        return pullRecycler.findViewById(R.id.id_recycler);
    }

    /** The text of the view of the id in the row at the position. */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Hands in the real-name step (ID card photos, name, number) as the verification screen does. */
    static void realName(Context context, String name, String idNumber) throws Exception {
        String front = upload(context, "front");
        String back = upload(context, "back");
        JSONObject body = new JSONObject().put("positiveCard", front).put("reverseCard", back).put("realname", name)
                .put("username", idNumber).put("contactAddress", "湖南省长沙市").put("positiveStartTime", "2015-01-01")
                .put("positiveTime", "2035-01-01");
        String answer = http("POST", "/api/base/app/driver/appAuthentication", body.toString(), context);
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /**
     * Opens the user's capital account of the fund source type ("3" BOC, "4" ABC) with a debit card
     * of its own and the code sent to the user's mobile, as the account form sends it.
     */
    static void openAccount(Context context, String type) throws Exception {
        String mobile = mobile(context);
        http("GET", "/api/sm/smCheck/sendCode?userMobile=" + mobile + "&type=driverBankCaptcha", null, context);
        JSONObject body = new JSONObject().put("fundSourceType", type)
                .put("bankCardNo", (type.equals("3") ? "621661" : "622848") + mobile.substring(1))
                .put("cardHolderAddress", "湖南长沙").put("contactMobile", mobile)
                .put("captcha", Backend.smsCode(mobile)).put("captchaType", "driverBankCaptcha");
        String answer = http("POST", "/api/pay/app/account/openBocBankAccount", body.toString(), context);
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** Uploads a small photo as the app's image upload does; returns its address. */
    static String upload(Context context, String name) throws Exception {
        String boundary = "b" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n" + name + System.nanoTime() + "\r\n--" + boundary + "--\r\n")
                .getBytes(StandardCharsets.UTF_8));
        HttpsURLConnection c = (HttpsURLConnection) new URL(API + "/api/filesave/batchUpload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setRequestProperty("Authorization", PreferenceStore.getInstance(context).getString("key_at", ""));
        c.getOutputStream().write(body.toByteArray());
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data").getString(0);
    }

    /** A call to the stand-in with the stored token (GET when body is null). */
    static String http(String method, String path, String body, Context context) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", PreferenceStore.getInstance(context).getString("key_at", ""));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
