/*
 * Tests the broker home for a user logged in as "4". A payment push is spoken through TextToSpeech
 * and counted on the first tab's badge, and the message tab's read-all clears both counts. The
 * home also sends a heartbeat every 20 seconds of main-looper time, and a second back press only
 * moves the task back. For the polling test the OkGo client is wrapped in an interceptor that
 * records each request's path and tag. The original client is put back in a finally block.
 */
package com.jallatec.freighttransport.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.jpush.XmPushReceiver;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.lzy.okgo.OkGo;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.waybill.list.MasterMessageFragment;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrokerHomeTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /**
     * The unread badge sits in the custom view of tab 0, the message tab.
     */
    private static TextView badge(BrokerActivity home) {
        return home.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.badge);
    }

    @After
    public void settle() {
        G.settle();
    }

    @Test
    public void aPaymentPushIsSpokenAndCountedOnTheMessageTabUntilAllIsRead() throws Exception {
        ActivityController<BrokerActivity> started = G.startLoggedIn("4", BrokerActivity.class);
        BrokerActivity home = started.get();
        // After 100 ms of looper time the home has selected tab 1, so the badge is checked while
        // the message tab is not showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, home.tabLayout.getSelectedTabPosition());

        // A payment push of type "2" with taskNo "150" is spoken as "运费到账150元", so the amount
        // comes from taskNo.
        Intent push = new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("message", new com.xiaomi.mipush.sdk.MiPushMessage("运费到账",
                "您有一笔运费到账", Map.of("type", "2", "taskNo", "150", "taskId", "88", "date", "2026-12-16"), "", "", ""));
        new XmPushReceiver().onReceive(home, push);
        G.idle();
        // The platform's speech engine reports itself ready, then speaks.
        shadowOf(home.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("运费到账150元", shadowOf(home.textToSpeech).getLastSpokenText());
        // The receiver announces a payment before it stores the message, so the badge counts it
        // at the next announcement or when the home resumes.
        assertFalse(badge(home).isShown());
        new XmPushReceiver().onReceive(home, push);
        // If the engine reports an error at init, a toast is shown instead of speech. The first
        // push is stored by now, so this second announcement counts 1. Pausing and resuming
        // recounts to 2.
        shadowOf(home.textToSpeech).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("数据丢失或不支持", ShadowToast.getTextOfLatestToast());
        assertEquals("1", badge(home).getText().toString());
        started.pause().resume();
        assertEquals("2", badge(home).getText().toString());

        home.tabLayout.getTabAt(0).select();
        G.idle();
        View tab = null;
        // Searches the fragment manager for the MasterMessageFragment that selecting tab 0 shows,
        // and takes its view.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MasterMessageFragment) tab = f.getView();
        }
        assertEquals("2", ((TextView) tab.findViewById(R.id.messageredtv1)).getText().toString());
        assertFalse(tab.findViewById(R.id.message_r_1).isShown());
        assertFalse(tab.findViewById(R.id.iv_back).isShown());

        // Read-all clears both the home badge and the tab's own unread count.
        tab.findViewById(R.id.readall_tv).performClick();
        G.idle();
        assertFalse(badge(home).isShown());
        assertFalse(tab.findViewById(R.id.messageredtv1).isShown());
    }

    @Test
    public void theHomePollsEvery20SecondsAndBackTwiceOnlyMovesItBack() throws Exception {
        // The original client is kept so the finally block can restore it for later tests.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        List<String> sent = new CopyOnWriteArrayList<>();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            // The tag is the activity that sent the request, so the beat string below matches only
            // this home's heartbeats.
            sent.add(chain.request().url().encodedPath() + " from " + chain.request().tag());
            return chain.proceed(chain.request());
        }).build());
        try {
            BrokerActivity home = G.startLoggedIn("4", BrokerActivity.class).get();
            // The home's heartbeats (location service timers of earlier tests beat on in real time).
            String beat = "/api/us/app/heartbeat from " + home;
            // No heartbeat after 19 s; one after 20 s; two after 40 s. The awaits allow for each
            // request finishing after the looper has moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            assertFalse(sent.contains(beat));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Backend.await(() -> sent.contains(beat));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            Backend.await(() -> sent.stream().filter(beat::equals).count() == 2);

            // The first back press only shows the exit hint toast.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            // The second back press neither finishes the activity nor exits it, but moves its task
            // to the back.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(home.isFinishing());
            assertTrue(shadowOf(home).isTaskMovedToBack());
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
    }
}
