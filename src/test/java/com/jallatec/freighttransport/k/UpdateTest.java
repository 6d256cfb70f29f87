/*
 * Exercises the update flow against the backend's release endpoint. The first test publishes
 * release 1.1, starts the driver home with boot_state set, taps the button in the update dialog
 * and takes the UpdateService intent that the screen started. Running that service must download
 * the package, toast and notify completion, and open the installer on a content URI from the app's
 * file provider. The saved file must equal the served bytes. The second test points the service at
 * a package the server does not hold and expects a failure toast and no installer.
 */
package com.jallatec.freighttransport.k;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.service.UpdateService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the update the server offers is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private K.Home home;

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void leave() throws Exception {
        if (home != null) {
            home.destroy();
        }
        // The reset to 1.0 runs even when no home was started, so the next test sees the baseline
        // release rather than 1.1.
        release("1.0");
    }

    @Test
    public void theDriverHomeOffersANewerReleaseWhichIsDownloadedAndHandedToTheInstaller() throws Exception {
        K.driver();
        release("1.1");
        // Unlike the other tests, this home is started with boot_state true, the launch this test
        // relies on to be offered the update.
        home = K.home(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("boot_state", true));
        Backend.await(() -> home.main().uploadDialog != null && home.main().uploadDialog.isShowing());
        View update = home.main().uploadDialog.findViewById(R.id.btn_dialog);
        // Clears the tag the button keeps under its own id, so the click below starts from an
        // empty tag.
        update.setTag(update.getId(), null);
        update.performClick();
        // K.startedService drains the started services until it reaches one of UpdateService's
        // class, passing over the MQTT service started with the home.
        Intent download = K.startedService(home.main(), UpdateService.class);
        String url = "https://api.freight.example:7443/files/app-1.1.apk";
        assertEquals(url, download.getStringExtra("key_version_url"));

        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start.
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1).get();
        // installer() waits, so the download may still be running when the service is built.
        Intent install = installer();
        assertEquals("新版本下载成功,开始安装.", ShadowToast.getTextOfLatestToast());
        assertEquals("下载完成100%", service.notificationBuilder.build().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.jallatec.freighttransport.base.MyFileProvider", apk.getAuthority());
        // The saved apk is compared with a fresh fetch of the same URL, so the whole package must
        // have been written.
        assertArrayEquals(fetch(url), Files.readAllBytes(service.apkFile.toPath()));
    }

    @Test
    public void aPackageTheServerDoesNotHoldIsReportedAsAFailedDownload() throws Exception {
        Intent download = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putExtra("key_version_url", "https://api.freight.example:7443/files/app-9.9.apk");
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Backend.await(() -> "新版本下载失败，请稍后再试.".equals(ShadowToast.getTextOfLatestToast()));
        // Null means that no activity, the installer included, was started after the failed
        // download.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits for the installer the app opens. */
    private static Intent installer() {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // The installer is recognised by its ACTION_VIEW action alone; every other started
                // activity is drained and dropped.
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Publishes a release on the stand-in, as its operators would. */
    private static void release(String version) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.freight.example:7443/standin/appVersion").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(("{\"version\":\"" + version + "\",\"versionDesc\":\"修复若干问题\",\"isForce\":\"0\"}").getBytes(StandardCharsets.UTF_8));
        // Reading the response to its end makes the POST of the release JSON complete before the
        // test goes on.
        c.getInputStream().readAllBytes();
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
