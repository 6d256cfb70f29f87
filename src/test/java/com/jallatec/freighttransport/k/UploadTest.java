/*
 * Covers two flows from the driver home. Picking a receipt photo through the image picker must
 * upload it and post an EventEntity of type 2 whose message is a JSON array of URLs. Lists
 * collects those URLs, and the bytes fetched back from the URL must equal the photo. With the
 * token under key_at replaced by "stale", the same upload must end in a log-in-again dialog. So
 * must opening the broker home after logging in as type "4". In both cases the stored wallet is
 * cleared and the dialog's button starts LoginActivity and finishes the screen.
 */
package com.jallatec.freighttransport.k;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: photos picked on the driver home are uploaded; a stale session is sent back to login. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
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

    /** What the waybill lists hear from the home: the addresses of the uploaded photos. */
    public static class Lists {
        /**
         * Gets every URL the home posts; the test reads it only after awaiting it as nonempty.
         */
        final List<String> uploaded = new ArrayList<>();

        @Subscribe
        public void on(EventEntity event) {
            // Events of other types are ignored; type 2 carries the uploaded addresses as a JSON
            // string array.
            if (event.getType() == 2) {
                uploaded.addAll(JSON.parseArray(event.getMessage(), String.class));
            }
        }
    }

    @Test
    public void aPhotoPickedForAWaybillIsUploadedAndItsAddressHandedToTheLists() throws Exception {
        K.driver();
        home = K.home();
        Lists lists = new Lists();
        // Registered before the pick so the upload's event cannot arrive with no one listening.
        EventBus.getDefault().register(lists);
        File photo = photo();
        pick(home.main(), photo);
        Backend.await(() -> !lists.uploaded.isEmpty());
        // Exactly one URL for the single photo picked.
        assertEquals(1, lists.uploaded.size());
        try (InputStream in = new URL(lists.uploaded.get(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aSessionTheServerNoLongerKnowsEndsAtTheLoginScreenFromTheUploadAndFromTheBrokerHome() throws Exception {
        K.driver();
        home = K.home();
        // Replacing key_at with a value the server does not know is what makes the session stale
        // for the upload.
        PreferenceStore.getInstance(home.main()).putString2("key_at", "stale");
        pick(home.main(), photo());
        loginAgain(home.main());

        Backend.login(Robolectric.buildActivity(Activity.class).setup().get(), "4");
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString2("key_at", "stale");
        // Forgets the dialogs recorded so far, so the latest dialog seen below belongs to the
        // broker home and not to the earlier upload.
        ShadowDialog.reset();
        loginAgain(Robolectric.buildActivity(BrokerActivity.class).setup().get());
    }

    /** The log-in-again dialog shows with the user's data cleared, and its button opens the login screen. */
    private static void loginAgain(Activity screen) {
        // The wait requires the dialog to hold the button view, since another dialog may be
        // showing first.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
        // The wallet entry reads as empty once the user's data is cleared.
        assertEquals("", PreferenceStore.getInstance(screen).getString("key_WALLET"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button).performClick();
        // The login screen must be the next activity this screen started, and the screen must be
        // finishing.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private static File photo() throws Exception {
        // nanoTime in both the name and the content gives each photo its own file and its own
        // bytes, so a different upload could not match.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt" + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), ("receipt " + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A waybill list opens the picker on the home for its receipts; the device hands back the photo. */
    private static void pick(Activity main, File photo) {
        // The picker's AVAILABLE list is reset to hold only this photo's path.
        ImagePickerActivity.AVAILABLE.clear();
        ImagePickerActivity.AVAILABLE.add(photo.getPath());
        // Opens the picker on the home through the same helper the waybill lists use; the two
        // numbers are passed as given.
        MoneyFormatter.openImagePicker("添加发货单据", main, 1, 2);
        ShadowActivity.IntentForResult asked;
        // Skips every other activity started for a result until the picker's intent, treating a
        // null component as no match.
        do {
            asked = shadowOf(main).getNextStartedActivityForResult();
        } while (!ImagePickerActivity.class.getName().equals(asked.intent.getComponent() == null ? null : asked.intent.getComponent().getClassName()));
        // The picker is run with the intent the home asked with, and its result code and intent
        // are handed back to the home as an activity result.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
