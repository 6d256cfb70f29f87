package com.jallatec.freighttransport.h;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;
import com.jallatec.freighttransport.service.MqttMessageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The driver's home as the login screen opens it, with its "my" tab selected, and the screens
 * the app starts from there. Host concerns: a device starts the MQTT service MainActivity binds;
 * Robolectric starts no bound service, so the service is created here and handed to the binding
 * as the system would. Robolectric keeps one list of started screens for the whole app.
 */
final class Home {
    private Home() {
    }

    static MyFragment openMyTab() {
        Application app = RuntimeEnvironment.getApplication();
        MqttMessageService mqtt = Robolectric.setupService(MqttMessageService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttMessageService.class),
                mqtt.onBind(new Intent(app, MqttMessageService.class)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(2).select();
        MyFragment[] my = new MyFragment[1];
        Backend.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.isResumed()) my[0] = (MyFragment) f;
            }
            return my[0] != null;
        });
        return my[0];
    }

    /** Clicks a view of the tab and returns the screen it started (null if none), left for {@link #open}. */
    static Intent click(MyFragment my, int id) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the click are not its
        }
        View view = my.getView().findViewById(id);
        view.performClick();
        Backend.await(() -> true);
        return shadowOf(app).peekNextStartedActivity();
    }

    /** The screen of the class the app started last, started as the system would. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) intent = next;
        }
        assertNotNull("not started: " + screen.getSimpleName(), intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs what the main thread still has to do, as a device would after the test's last step
     * (ButterKnife's click listeners re-enable themselves there for the next test).
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
