package com.jallatec.freighttransport.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.WalletResultWebViewActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import app.freight.util.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * Test helpers of area (e): a logged-in driver, HTTP to the backend stand-in as the app sends it,
 * the Changsha bank's pages played as the web view would, and the next screen an activity starts.
 */
final class Bank {
    static final String API = "https://freight.example:7443";

    private static final java.util.concurrent.atomic.AtomicLong NEXT_CARD = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis() % 1_000_000_000L * 10);

    private Bank() {
    }

    /** A 16-digit card number of the BIN (card numbers are bound once across the stand-in's users). */
    static String newCard(String bin) {
        return bin + String.format("%010d", NEXT_CARD.incrementAndGet() % 10_000_000_000L);
    }

    /** Registers and logs in a new driver; returns the login screen used as context, its mobile in the wallet. */
    static Activity driver() throws IOException {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.login(login, "3");
        return login;
    }

    static String mobile(Context context) throws Exception {
        return new JSONObject(PreferenceStore.getInstance(context).getString("key_WALLET")).getString("mobile");
    }

    /** Sends an SMS code to the mobile (as the app's send-code button) and returns it. */
    static String smsCode(Context context, String mobile) throws Exception {
        http("GET", API + "/api/sm/smCheck/sendCode?userMobile=" + mobile + "&type=driverBankCaptcha", null, context);
        return Backend.smsCode(mobile);
    }

    /** Opens a capital account of the type with the card, with the request AddCapitalAccountActivity sends. */
    static void openAccount(Context context, String type, String cardNo) throws Exception {
        String mobile = mobile(context);
        JSONObject body = new JSONObject().put("captcha", smsCode(context, mobile)).put("captchaType", "driverBankCaptcha");
        String path;
        if (type.equals("2")) {
            path = "/api/pay/app/account/openAccount";
            body.put("bankAccountNo", cardNo).put("customerAddress", "湖南长沙").put("bankAccountMobile", mobile);
        } else {
            path = "/api/pay/app/account/openBocBankAccount";
            body.put("fundSourceType", type).put("bankCardNo", cardNo).put("cardHolderAddress", "湖南长沙").put("contactMobile", mobile);
        }
        assertTrue(http("POST", API + path, body.toString(), context).contains("\"success\":true"));
    }

    /** Sets the Changsha trade password on the bank's page. */
    static void setCsPassword(Context context, String password) throws Exception {
        String url = new JSONObject(http("GET", API + "/api/pay/app/bankAccount/setPwd?type=1", null, context)).getString("data");
        assertTrue(http("POST", url, "password=" + password, null).contains("办理成功"));
    }

    /** Has the bank-card OCR read these fields from the image file. */
    static void ocr(File image, String cardNo, String bankName) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(image.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        http("POST", API + "/standin/ocr", new JSONObject().put("sha256", hex).put("fields", new JSONObject()
                .put("card_num", cardNo).put("bank_name", bankName)).toString(), null);
    }

    /**
     * Plays the bank's page shown in the web view: posts its form with these fields and runs the
     * bridge call of the answer's script. Returns the answer.
     */
    static String submitBankPage(WalletResultWebViewActivity screen, String fields) throws Exception {
        WebView webView = screen.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(http("GET", url, null, null).contains("<form"));
        String answer = http("POST", url, fields, null);
        Matcher call = Pattern.compile("window\\.android\\.(\\w+)\\(\\)").matcher(answer);
        if (call.find()) {
            Object bridge = shadowOf(webView).getJavascriptInterface("android");
            bridge.getClass().getMethod(call.group(1)).invoke(bridge);
        }
        return answer;
    }

    /**
     * Clicks the view and runs what the click posted: ButterKnife's debounced clicks take no other
     * click until their posted reset has run.
     */
    static void click(android.view.View view) {
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Builds the screen the activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** An HTTP call with the stored token (when a context is given); form bodies are url-encoded pairs. */
    static String http(String method, String url, String body, Context context) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (context != null) {
            c.setRequestProperty("Authorization", PreferenceStore.getInstance(context).getString("key_at", ""));
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json; charset=utf-8"
                    : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
