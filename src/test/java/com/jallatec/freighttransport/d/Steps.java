package com.jallatec.freighttransport.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.capitalaccount.BocCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.setting.PaymentPasswordActivity;
import com.jallatec.freighttransport.service.MqttMessageService;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import app.freight.util.PreferenceStore;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the wallet tests share: opening an account, following started screens, reading lists. */
public final class Steps {
    private Steps() {
    }

    /** Posts JSON to a path of the backend stand-in with the logged-in user's token. */
    static String post(Context context, String path, String json) throws IOException {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example:7443" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("Authorization", PreferenceStore.getInstance(context).getString("key_at", ""));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Opens the user's capital account of the type ("3" the platform account at the bank of China)
     * as the account form (AddCapitalAccountActivity) does, with a debit card of its own and the code
     * sent to the user's mobile, and sets the trade password when one is given as the driver does:
     * the BOC account's screen, its password button, the code sent to the account's mobile.
     */
    public static void openAccount(Context context, String type, String tradePassword) throws Exception {
        String mobile = new JSONObject(PreferenceStore.getInstance(context).getString("key_WALLET")).getString("mobile");
        HttpsURLConnection send = (HttpsURLConnection) new URL("https://api.example:7443/api/sm/smCheck/sendCode?userMobile="
                + mobile + "&type=driverBankCaptcha").openConnection();
        send.getInputStream().readAllBytes();
        String answer = post(context, "/api/pay/app/account/openBocBankAccount", new JSONObject()
                .put("fundSourceType", type).put("bankCardNo", (type.equals("3") ? "621661" : "622848") + mobile.substring(1))
                .put("cardHolderAddress", "湖南长沙").put("contactMobile", mobile)
                .put("captcha", Backend.smsCode(mobile)).put("captchaType", "driverBankCaptcha").toString());
        assertTrue(answer, answer.contains("\"success\":true"));
        if (!tradePassword.isEmpty()) {
            BocCapitalAccountDetailsActivity account = Robolectric.buildActivity(BocCapitalAccountDetailsActivity.class).setup().get();
            Backend.await(() -> account.walletInfo != null);
            click(account, R.id.btn_setPassword);
            PaymentPasswordActivity set = next(account, PaymentPasswordActivity.class);
            click(set, R.id.paypwd_code);
            awaitToast("验证码发送成功");
            ((EditText) set.findViewById(R.id.pay_input_code)).setText(Backend.smsCode(mobile));
            ((EditText) set.findViewById(R.id.pay_password_et1)).setText(tradePassword);
            ((EditText) set.findViewById(R.id.pay_password_et2)).setText(tradePassword);
            click(set, R.id.pay_password_bt);
            awaitToast("交易密码设置成功！");
        }
    }

    /**
     * The driver's home, its MQTT service bound as the device would bind it (Robolectric binds a
     * null binder unless told which service answers).
     */
    static MainActivity driverHome() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        MqttMessageService service = Robolectric.buildService(MqttMessageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttMessageService.class), service.onBind(new Intent()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(home);
        return home;
    }

    /** The driver's home with its "My" tab chosen, as the user taps it, once the tab's wallet query answered. */
    static MainActivity myTab() {
        MainActivity home = driverHome();
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        layout(home);
        Backend.await(() -> !text(home, R.id.my_balance_tv).isEmpty());
        return home;
    }

    /**
     * Cashes out the driver's oldest withdrawable waybill (1250.00, shipper 长沙建材有限公司) over
     * HTTP as the cash-out screens do, SMS check included. Returns the pay's id.
     */
    static String cashOutOldest(Context context, String mobile) throws Exception {
        openAccount(context, "3", "135790");
        Matcher row = Pattern.compile("\"costId\":(\\d+)[^}]*\"withdrawable\":true")
                .matcher(post(context, "/api/st/app/stCost/getCashPage", "{\"pageNum\":\"1\",\"pageSize\":\"500\"}"));
        String costId = null;
        while (row.find()) {
            costId = row.group(1);
        }
        String settled = post(context, "/api/st/app/stSettlement/addStSettlement",
                "{\"costTo\":\"2\",\"settlementType\":\"1\",\"fundSourceType\":\"3\",\"costIds\":\"" + costId + "\"}");
        Matcher pay = Pattern.compile("\"data\":\\[\"(\\d+)\"\\]").matcher(settled);
        assertTrue(settled, pay.find());
        HttpsURLConnection send = (HttpsURLConnection) new URL("https://api.example:7443/api/sm/smCheck/sendCode?userMobile=" + mobile).openConnection();
        send.getInputStream().readAllBytes();
        String checked = post(context, "/api/st/app/stSettlement/checkStSettlement", "{\"fundSourceType\":\"3\",\"payId\":[\""
                + pay.group(1) + "\"],\"captcha\":\"" + Backend.smsCode(mobile) + "\",\"captchaType\":\"driverWithdrawal\"}");
        assertTrue(checked, checked.contains("\"success\":true"));
        return pay.group(1);
    }

    /** The screen the activity started last, which must be of the class, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        Backend.await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Lays the screen out (as a frame would) and returns the list inside the pull recycler of the id. */
    static RecyclerView list(Activity activity, int pullRecyclerId) {
        layout(activity);
        return activity.findViewById(pullRecyclerId).findViewById(R.id.id_recycler);
    }

    /** Measures and lays the screen out on a tall display, as a frame would. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the view of the id in the row at the position. */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and runs what the click posted (a bound click takes no other until then). */
    static void click(Activity activity, int id) {
        ShadowToast.reset();
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with the text was shown. */
    static void awaitToast(String text) {
        Backend.await(() -> ShadowToast.showedToast(text));
    }

    /** Waits until the view of the id shows the text. */
    static void awaitText(Activity activity, int id, String text) {
        try {
            Backend.await(() -> text.equals(text(activity, id)));
        } catch (AssertionError e) {
            throw new AssertionError("expected \"" + text + "\" but shows \"" + text(activity, id) + "\"", e);
        }
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }
}
