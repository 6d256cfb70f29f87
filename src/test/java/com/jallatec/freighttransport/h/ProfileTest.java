/*
 * Covers the profile screen opened from the my tab: the saved certificates shown masked, an avatar
 * picked and uploaded, and log out. The avatar test puts a large JPEG in
 * ImageGridActivity.AVAILABLE and opens the picker from the avatar popup. It hands the picker's
 * result to the profile by hand, then downloads the avatar URL that getUserInfo reports and
 * measures it. Log out is checked in the app, through cleared preferences and the login screen,
 * and at the backend, which refuses the old token. AVAILABLE is cleared after every test so a
 * picked image does not reach the next one.
 */
package com.jallatec.freighttransport.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.ProfileActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import app.freight.util.PreferenceStore;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the profile screen, its avatar and log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void settle() {
        Home.settle();
    }

    @After
    public void noImages() {
        ImageGridActivity.AVAILABLE.clear();
    }

    /** The profile as the "my" tab opens it, once the tab has its wallet. */
    private ProfileActivity openProfile() {
        MyFragment my = Home.openMyTab();
        // Waiting for the state text makes sure the tab has its data before the user name is
        // clicked.
        Backend.await(() -> ((TextView) my.getView().findViewById(R.id.my_state_tv)).length() > 0);
        Home.click(my, R.id.my_user_name);
        ProfileActivity profile = Home.open(ProfileActivity.class);
        // Gives the profile's own load a turn before the caller reads its fields.
        Backend.await(() -> true);
        return profile;
    }

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void theBindingShowsTheDriverAndAPickedAvatarIsCompressedUploadedAndSaved() throws Exception {
        String mobile = Backend.login(app, "3");
        Http.savedCertificates(app, "张三", "110101199001011234");
        ProfileActivity profile = openProfile();
        assertEquals("张三", text(profile, R.id.text_fullName));
        // The ID number is masked to its first three and last three characters, with twelve
        // asterisks between for an 18-character ID.
        assertEquals("110************234", text(profile, R.id.text_name));
        // The mobile keeps its first three digits and everything from the eighth on, with four
        // asterisks between.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(profile, R.id.text_mobile));
        // Saved but unsubmitted certificates show the status 未提交.
        assertEquals("未提交", text(profile, R.id.text_status));

        // A 2000x1500 photo of 1 MB or so on the device.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        BufferedImage image = new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same noisy pixels on every run. Noise compresses poorly, so the
        // JPEG stays large enough to need shrinking.
        Random random = new Random(1);
        for (int y = 0; y < 1500; y++) for (int x = 0; x < 2000; x++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "jpg", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        // The photo is added before the picker opens, so the grid has it to return.
        ImageGridActivity.AVAILABLE.add(item);

        profile.findViewById(R.id.layout_avatar).performClick();
        PopupWindow popup = shadowOf((android.app.Application) app).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.recycler_popwindow);
        // Robolectric has not laid out the popup's list, so it is measured and laid out here to
        // create the view holders that findViewHolderForAdapterPosition needs.
        entries.measure(0, 0);
        entries.layout(0, 0, 1000, 1000);
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();   // 从相册选择
        ImageGridActivity grid = Home.open(ImageGridActivity.class);
        // The picker's result code and intent are passed to onActivityResult with the profile's
        // own request code, as the system would do when the picker closes.
        profile.onActivityResult(profile.imageRequestCode, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        Backend.await(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Takes the first avatar URL from the user info reply; the profile's walletEntity must
        // hold the same URL.
        Matcher avatar = Pattern.compile("\"avatar\":\"([^\"]+)\"").matcher(
                Http.call(Http.token(app), "/api/us/app/user/getUserInfo", null));
        assertTrue(avatar.find());
        assertEquals(avatar.group(1), profile.walletEntity.getAvatar());
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(Http.bytes(avatar.group(1))));
        // The photo was 2000 pixels wide and the stored image is 1000, so the upload was scaled
        // down before it was sent.
        assertEquals(1000, uploaded.getWidth());
    }

    @Test
    public void logOutClearsTheAliasAndTheUserDataAndReturnsToLogin() throws Exception {
        Backend.login(app, "3");
        String token = Http.token(app);
        ProfileActivity profile = openProfile();

        profile.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The log-out confirmation only takes effect once the dialog's button is pressed.
        confirm.findViewById(R.id.button).performClick();

        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, so it can be
        // checked afterwards.
        Backend.await(() -> (next[0] = shadowOf(profile).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(profile.isFinishing());
        // Log out clears both the stored wallet and the token.
        assertEquals("", PreferenceStore.getInstance(app).getString("key_WALLET", ""));
        assertEquals("", PreferenceStore.getInstance(app).getString("key_at", ""));
        // The token read before log out is refused by the backend with 401, so the session ended
        // on the server as well.
        assertEquals("HTTP 401", Http.call(token, "/api/us/app/user/getUserInfo", null));
    }
}
