/*
 * Checks screens in two ways. The first test grants camera and storage permissions and logs in.
 * For each listed activity it looks up the manifest entry, then builds the activity with an
 * explicit intent and requires that it stays open and has put a layout into its content view. The
 * second test hands a scanned card to the camera screen and checks it finishes with that card. It
 * then denies the permissions and checks the screen asks for them, shows the refusal toast and
 * finishes.
 */
package com.jallatec.freighttransport.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.mvp.base.MyCameraActivity;
import com.jallatec.freighttransport.mvp.base.PrivacypolicyActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddWangShangCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WangShangCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.message.MessageActivity;
import com.jallatec.freighttransport.mvp.register.IdCardVerificationActivity;
import com.jallatec.freighttransport.mvp.wallet.ActivateWalletActivity;
import com.shouzhong.scanner.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens no code starts: declared in the manifest, they open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The tests grant or deny both permissions together; the denial test also passes them as the
     * permission array of the result callback.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void theScreensNothingStartsAreDeclaredAndOpenWithTheirLayouts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.login(app, "3");
        shadowOf(app).grantPermissions(CAMERA);
        for (Class<? extends Activity> screen : java.util.List.of(MyCameraActivity.class, PrivacypolicyActivity.class, IdCardVerificationActivity.class,
                ActivateWalletActivity.class, AddWangShangCapitalAccountActivity.class,
                WangShangCapitalAccountDetailsActivity.class, MessageActivity.class)) {
            // getActivityInfo throws NameNotFoundException for an activity missing from the
            // manifest, so this call is itself the declaration check and its result is not needed.
            app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
            Activity shown = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
            assertFalse(screen.getName(), shown.isFinishing());
            // android.R.id.content is the frame that setContentView fills, so a child there shows
            // the layout was inflated.
            assertTrue(screen.getName(), ((ViewGroup) shown.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test
    public void theCameraHandsBackTheBankCardItReadsAndClosesWithoutPermission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CAMERA);
        MyCameraActivity camera = Robolectric.buildActivity(MyCameraActivity.class).setup().get();
        Result card = new Result();
        card.type = 1;
        card.data = "6217002870012345678";
        // Calls the scanner view's result callback directly with a type 1 result, as a scan would
        // deliver it, so no camera frames are needed.
        camera.scannerView.onResult(card);
        assertTrue(camera.isFinishing());
        assertEquals(12, shadowOf(camera).getResultCode());
        assertEquals("6217002870012345678", shadowOf(camera).getResultIntent().getStringExtra("card"));

        shadowOf(app).denyPermissions(CAMERA);
        MyCameraActivity refused = Robolectric.buildActivity(MyCameraActivity.class).setup().get();
        assertEquals(40000, shadowOf(refused).getLastRequestedPermission().requestCode);
        // Answers with the request code the screen used, camera denied and storage granted: one
        // refused permission must be enough to close the screen.
        refused.onRequestPermissionsResult(40000, CAMERA,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请授予相机权限后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }
}
