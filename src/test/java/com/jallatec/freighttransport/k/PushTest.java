/*
 * Covers the push side of the app. Logging in as user type "4" and opening the broker home must
 * make the app report its push registration ids, which the backend logs as one alias line.
 * Broadcasts shaped like Xiaomi push deliveries then bring a payment message and a waybill
 * message. Only the payment one is stored and spoken. Each click opens the screen for its type,
 * carrying its task id.
 */
package com.jallatec.freighttransport.k;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.entity.MessageEntity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.database.DaoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: push registration reports the device's push ids; a pushed message is kept and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private K.Home home;

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void leave() {
        if (home != null) {
            home.destroy();
        }
    }

    @Test
    public void theBrokerHomeRegistersWithThePushServicesAndReportsTheirIds() throws Exception {
        Backend.login(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "4");
        Robolectric.buildActivity(BrokerActivity.class).setup();
        String id = K.userId();
        // The test waits for any alias line for this user first, and checks its exact form only
        // once the line exists.
        Backend.await(() -> Backend.logged("^alias " + id + " "));
        // The Xiaomi id is quoted so any regex characters in it match literally; the other
        // vendors' ids need only be word characters.
        String xiaomi = Pattern.quote(MiPushClient.getRegId(RuntimeEnvironment.getApplication()));
        assertEquals(true, Backend.logged("^alias " + id + " huaweiPushId=\\w+ oppoPushId=\\w+ vivoPushId=\\w+ xiaomiPushId=" + xiaomi + "$"));
    }

    @Test
    public void aPaymentNotificationIsKeptAndSpokenAndItsTapOpensThePaymentWhileWaybillOnesAreNotKept() throws Exception {
        K.driver();
        home = K.home();
        HashMap<String, String> payment = new HashMap<>();
        payment.put("type", "2");
        payment.put("taskId", "88");
        payment.put("taskNo", "150");
        payment.put("date", "2026-12-16 10:00:00");
        HashMap<String, String> waybill = new HashMap<>();
        waybill.put("type", "4");
        waybill.put("taskId", "501");
        push("com.xiaomi.mipush.MESSAGE_ARRIVED", new MiPushMessage("运费到账", "您的运费150元已到账", payment, "", "", ""));
        push("com.xiaomi.mipush.MESSAGE_ARRIVED", new MiPushMessage("运单消息", "运单已发货", waybill, "", "", ""));
        // The home's speech engine field must exist before its init listener can be fired by hand.
        Backend.await(() -> home.main().textToSpeech != null);
        // The device's speech engine is ready, and the app speaks the payment.
        shadowOf(home.main().textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("运费到账150元", shadowOf(home.main().textToSpeech).getLastSpokenText());

        List<MessageEntity> kept = DaoManager.getInstance().getDaoSession().getMessageEntityDao().loadAll();
        // Exactly one stored row, so the type "4" waybill message must not have been kept.
        assertEquals(1, kept.size());
        assertEquals("88", kept.get(0).getTaskId());
        assertEquals("您的运费150元已到账", kept.get(0).getMessage());
        // The stored user id is a fixed prefix joined to the logged-in user's id.
        assertEquals("master_3_" + K.userId(), kept.get(0).getUserId());

        // A click is a separate broadcast carrying the same message. Type "2" must open the
        // payment details, with the taskId extra passed on as "taskid".
        push("com.xiaomi.mipush.MESSAGE_CLICKED", new MiPushMessage("运费到账", "您的运费150元已到账", payment, "", "", ""));
        Intent opened = K.next(ToAccountDetailsActivity.class);
        assertEquals("88", opened.getStringExtra("taskid"));
        push("com.xiaomi.mipush.MESSAGE_CLICKED", new MiPushMessage("运单消息", "运单已发货", waybill, "", "", ""));
        // Type "4" must route to the waybill details, again keyed by the message's taskId.
        assertEquals("501", K.next(WayBillDetailsActivity.class).getStringExtra("taskid"));
    }

    /** The push service hands the message to the app's receiver. */
    private static void push(String action, MiPushMessage message) {
        // The message rides under the "message" extra of a broadcast limited to the app's own
        // package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("message", message));
    }
}
