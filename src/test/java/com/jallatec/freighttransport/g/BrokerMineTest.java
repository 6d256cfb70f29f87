/*
 * Drives the broker home screen's "my" tab under Robolectric. Before each test Backend.freshApp
 * resets the app, and each test logs in a user of type "4" and starts the home screen through the
 * boot screen. mine() finds the wallet fragment once its status has loaded. The tests check the
 * uncommitted wallet, an avatar change made through the profile screen, the certification gates on
 * wallet and oil card, the masking of amounts, and an ID-card submission that leaves the tab
 * showing the broker as pending. After each test the pickers' static queues are cleared and HTTP
 * calls in flight are awaited.
 */
package com.jallatec.freighttransport.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.BrokerAccountActivity;
import com.jallatec.freighttransport.mvp.account.BrokerProfileActivity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import app.waybill.list.WalletFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrokerMineTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void settle() {
        // The pickers' queues are static, so a photo queued but never taken would otherwise be
        // handed to the next test's picker.
        ImageGridActivity.AVAILABLE.clear();
        ImagePickerActivity.AVAILABLE.clear();
        // Waits until OkGo's dispatcher has no running or queued call, so no answer lands in the
        // next test's fresh app.
        G.settle();
    }

    private static WalletFragment mine(BrokerActivity home) {
        // Runs the main looper for 100 ms of simulated time so the home screen's fragment
        // transactions commit before its fragments are listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment) {
                WalletFragment mine = (WalletFragment) f;
                // The status label stays empty until the wallet's data arrives, so filled text
                // marks the tab as loaded.
                Backend.await(() -> !mine.statusLabel.getText().toString().isEmpty());
                return mine;
            }
        }
        // Reached only when no attached fragment is a WalletFragment.
        throw new AssertionError("no wallet tab");
    }

    @Test
    public void theMyTabShowsTheWalletAndTheProfileChangesTheAvatar() throws Exception {
        ActivityController<BrokerActivity> started = G.startLoggedIn("4", BrokerActivity.class);
        WalletFragment mine = mine(started.get());
        // A broker who has submitted nothing sees the not-submitted status, a zero task fee and
        // the visible certification button.
        assertEquals("经纪人未提交", mine.statusLabel.getText().toString());
        assertEquals("￥0.00", mine.taskFeeView.getText().toString());
        assertTrue(mine.accountButton.isShown());

        mine.getView().findViewById(R.id.fragment_wallet_head_layout).performClick();
        // G.next asserts that the intent the head row started targets BrokerProfileActivity before
        // the screen is built from it.
        BrokerProfileActivity profile = G.open(BrokerProfileActivity.class, G.next(started.get(), BrokerProfileActivity.class));
        String mobile = G.wallet(profile, "mobile");
        // The profile masks the middle of the stored mobile: for 13800001234, the first three
        // characters, four stars and everything from index 7 give 138****1234.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), profile.mobileText.getText().toString());
        assertEquals("未提交", profile.statusText.getText().toString());

        File photo = new File(profile.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is a real image whose bytes can be compared after upload; PNG is
            // lossless, so the quality 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        // Items queued here are what the picker hands back as the chosen photos.
        ImageGridActivity.AVAILABLE.add(item);
        G.click(profile, R.id.layout_avatar);
        // The avatar row opens a popup of sources; the album option starts ImageGridActivity for a
        // result, which G.answer builds and whose result it passes back to the profile.
        G.clickText(G.popup(), "从相册选择");
        G.answer(profile, ImageGridActivity.class);
        G.toast("提交成功");

        // Back on the home, the wallet reloads with the new avatar, served where it was uploaded.
        started.pause().resume();
        // Pause and resume make the tab reload its wallet, and the wait ends when that reload
        // reports the URL the profile stored after uploading.
        Backend.await(() -> profile.avatarUrl.equals(mine.walletMessage.getAvatar()));
        // Downloading that URL must give exactly the bytes written above, so the server holds the
        // file itself and not just a name.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(profile.avatarUrl).openStream().readAllBytes());
    }

    @Test
    public void walletAndOilCardWaitForCertificationAndAmountsStayHidden() throws Exception {
        ActivityController<BrokerActivity> started = G.startLoggedIn("4", BrokerActivity.class);
        WalletFragment mine = mine(started.get());
        // Both rows check certification before opening anything, and each shows the same toast.
        mine.getView().findViewById(R.id.fragment_wallet_my_wallet_layout).performClick();
        G.toast("请先完成经纪人认证！");
        mine.getView().findViewById(R.id.fragment_wallet_my_oilcard_layout).performClick();
        G.toast("请先完成经纪人认证！");
        // Neither blocked tap started a screen.
        assertEquals(null, shadowOf(started.get()).getNextStartedActivity());

        // The eye toggle masks amounts, and the task fee turns to four stars at once.
        mine.eyeToggle.performClick();
        assertEquals("****", mine.taskFeeView.getText().toString());
        // Emptying the oil balance lets the wait below tell when the reload has written it again,
        // so the assertion sees a freshly loaded value that is still masked.
        mine.oilBalanceView.setText("");
        started.pause().resume();
        Backend.await(() -> mine.oilBalanceView.length() > 0);
        assertEquals("****", mine.oilBalanceView.getText().toString());
    }

    @Test
    public void theAccountReviewRefusesASubmissionWithoutTheIdCardAndSubmitsTheOneTheOcrRead() throws Exception {
        ActivityController<BrokerActivity> started = G.startLoggedIn("4", BrokerActivity.class);
        WalletFragment mine = mine(started.get());
        mine.accountButton.performClick();
        BrokerAccountActivity account = G.open(BrokerAccountActivity.class, G.next(started.get(), BrokerAccountActivity.class));
        // Two image slots, the front and back of the ID card, mark the form as loaded.
        Backend.await(() -> account.imageLists.size() == 2);
        assertTrue(account.linearBottom.isShown());
        G.click(account, R.id.buttonUpload);
        // Submitting with no photo is refused with the front-photo toast.
        G.toast("请先上传身份证正面照片");

        // Both sides of the ID card are read by the OCR into the form and uploaded.
        G.pickIdCard(account, account.imageRecyclerView, 0, "{\"name\":\"王五\",\"num\":\"430102198001010011\",\"address\":\"长沙市芙蓉区五一大道1号\"}");
        // The front is uploaded once the screen holds its URL.
        Backend.await(() -> account.frontImageUrl != null);
        // pickIdCard posts the fields the OCR endpoint is to read from a new photo, taps the slot,
        // and answers the picker with that photo; the screen then fills the form from the OCR
        // result and uploads the photo.
        G.pickIdCard(account, account.imageRecyclerView, 1, "{\"issue\":\"长沙市公安局芙蓉分局\",\"start_date\":\"20150301\",\"end_date\":\"20350301\"}");
        Backend.await(() -> account.reverseImageUrl != null);
        assertEquals("王五", account.realNameText.getText().toString());
        assertEquals("430102198001010011", account.userNameText.getText().toString());
        assertEquals("长沙市芙蓉区五一大道1号", account.addressEdit.getText().toString());
        assertEquals("长沙市公安局芙蓉分局", account.workPlaceEdit.getText().toString());
        // OCR dates arrive as yyyyMMdd and show as yyyy-MM-dd, so 20150301 reads 2015-03-01.
        assertEquals("2015-03-01", account.startDateText.getText().toString());
        assertEquals("2035-03-01", account.endDateText.getText().toString());

        // Confirmed, the submission is stored for review: the screen closes and the my tab shows it pending.
        G.click(account, R.id.buttonUpload);
        // The upload button first asks for confirmation, and the dialog's button sends the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        G.toast("提交成功，请等待审核");
        assertTrue(account.isFinishing());
        started.pause().resume();
        // After resume the tab reloads and shows the pending status, and the certification button
        // is hidden.
        Backend.await(() -> "经纪人待认证".equals(mine.statusLabel.getText().toString()));
        assertFalse(mine.accountButton.isShown());
    }
}
