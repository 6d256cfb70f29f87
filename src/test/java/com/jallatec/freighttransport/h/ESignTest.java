/*
 * Runs the e-sign real-name application and both contracts through the app's screens. A logged-in
 * driver with saved certificates applies with an SMS code on the sign screen. Settings then opens
 * the driver contract as an unsigned PDF download and signs it; on a second open, settings starts
 * the viewer straight at the signed file. The manager contract goes through the same confirm step
 * and is checked through getUserInfo. The second test shows a wrong code refused and the manager
 * contract held back by a dialog. Robolectric keeps one started-screen list, so each step waits
 * for or drains it before the next.
 */
package com.jallatec.freighttransport.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.home.MyFragment;
import com.jallatec.freighttransport.mvp.setting.SecurityActivity;
import com.jallatec.freighttransport.mvp.wallet.MyWalletActivity;

import app.freight.util.FileUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the e-sign real-name application, then the driver's contracts. */
@RunWith(RobolectricTestRunner.class)
public class ESignTest {
    /**
     * The Robolectric application, used for login, the certificate call and the shadow of started
     * screens.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void settle() {
        Home.settle();
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A driver whose certificates are saved, on the "my" tab. */
    private MyFragment driverOnMyTab() throws Exception {
        // Certificates are saved after login because Http.savedCertificates sends the token the
        // login stored; the sign screen then shows the saved real name.
        Backend.login(app, "3");
        Http.savedCertificates(app, "张三", "110101199001011234");
        MyFragment my = Home.openMyTab();
        // Waiting for the state text means the tab has its data before any entry is clicked.
        Backend.await(() -> ((TextView) my.getView().findViewById(R.id.my_state_tv)).length() > 0);
        return my;
    }

    /**
     * Submits whatever code is given, the empty one included, so the tests can check both the
     * empty and the wrong case.
     */
    private static void applyWithCode(SignContractActivity sign, String code) {
        ((EditText) sign.findViewById(R.id.code_input)).setText(code);
        sign.findViewById(R.id.sign_contract_submit).performClick();
    }

    @Test
    public void realNameWithTheSmsCodeThenTheDriverContractIsCreatedShownAsPdfSignedAndFound() throws Exception {
        MyFragment my = driverOnMyTab();
        Home.click(my, R.id.to_sign_contract_tv);
        SignContractActivity sign = Home.open(SignContractActivity.class);
        assertEquals("张三", ((TextView) sign.findViewById(R.id.real_name)).getText().toString());
        // The phone is read from the sign screen's prefilled field, and the SMS code is then
        // looked up for that number.
        String phone = ((EditText) sign.findViewById(R.id.phone_input)).getText().toString();
        sign.findViewById(R.id.has_Registered).performClick();
        Backend.await(() -> "验证码发送成功".equals(toast()));
        applyWithCode(sign, Backend.smsCode(phone));
        Backend.await(() -> "提交成功".equals(toast()));
        // The completion view appears only after a successful submit; the second test expects it
        // to stay gone after a wrong code.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.sign_complete).getVisibility());

        // Back on the tab: real name done, the wallet opens.
        my.walletRequest.loadData();
        // A wallet refresh is needed before the tip reads 实名认证; the tab only then lets the wallet
        // entry start its screen.
        Backend.await(() -> "实名认证".contentEquals(((TextView) my.getView().findViewById(R.id.sign_contract_type_tips_tv)).getText()));
        assertEquals(MyWalletActivity.class.getName(), Home.click(my, R.id.wallet_ll).getComponent().getClassName());

        // Settings: the driver contract is made and shown, unsigned, as a PDF.
        Home.click(my, R.id.set_ll);
        SecurityActivity security = Home.open(SecurityActivity.class);
        security.findViewById(R.id.bt_contract).performClick();
        // The contract button starts the viewer only once an answer arrives, so the test waits for
        // an intent before opening it.
        Backend.await(() -> shadowApp().peekNextStartedActivity() != null);
        AgreementActivity contract = Home.open(AgreementActivity.class);
        // The sign extra "0" marks the unsigned contract; after signing, the settings entry sends
        // "1".
        assertEquals("0", contract.getIntent().getStringExtra("sign"));
        File pdf = new File(FileUtil.getFilePath(contract.pdfFileName));
        // The file is there from the download's first bytes on.
        Backend.await(() -> pdf.length() >= 8);
        // ISO-8859-1 maps each byte to one char, so the eight-byte PDF header is compared byte for
        // byte.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
        // linear2 holds the sign controls: it is visible while the contract is unsigned and gone
        // once signing succeeds.
        assertEquals(View.VISIBLE, contract.findViewById(R.id.linear2).getVisibility());

        contract.findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> "已经成功使用您的CA证书签署成功".equals(toast()));
        assertEquals(View.GONE, contract.findViewById(R.id.linear2).getVisibility());

        // Signed: settings now look the contract up and show it as signed.
        Home.settle();
        security.findViewById(R.id.bt_contract).performClick();
        Backend.await(() -> shadowApp().peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the list without building the viewer, which
        // is enough to read its extras.
        Intent signed = shadowApp().getNextStartedActivity();
        assertEquals("1", signed.getStringExtra("sign"));
        assertTrue(signed.getStringExtra("URL").endsWith("-signed.pdf"));

        // The self-operated vehicle (manager) contract likewise.
        security.findViewById(R.id.bt_admin_contract).performClick();
        Backend.await(() -> shadowApp().peekNextStartedActivity() != null);
        AgreementActivity manager = Home.open(AgreementActivity.class);
        // The manager contract is started with Type 7, which tells it apart from the driver
        // contract opened from the same screen.
        assertEquals(7, manager.getIntent().getIntExtra("Type", 0));
        manager.findViewById(R.id.btn_confirm).performClick();
        Backend.await(() -> manager.findViewById(R.id.linear2).getVisibility() == View.GONE);
        // The backend's user info carries the flag isSignManagerContract set to 1 once the manager
        // contract is signed.
        assertTrue(Http.call(Http.token(app), "/api/us/app/user/getUserInfo", null).contains("\"isSignManagerContract\":1"));
    }

    @Test
    public void aWrongCodeIsRefusedAndContractsWaitForRealName() throws Exception {
        MyFragment my = driverOnMyTab();
        Home.click(my, R.id.to_sign_contract_tv);
        SignContractActivity sign = Home.open(SignContractActivity.class);
        applyWithCode(sign, "");
        // The empty code is refused at once, so this toast is compared without awaiting a backend
        // answer.
        assertEquals("验证码不能为空！", toast());
        applyWithCode(sign, "000000");
        Backend.await(() -> "验证码错误".equals(toast()));
        // After the wrong-code toast, the completion view is still gone.
        assertEquals(View.GONE, sign.findViewById(R.id.sign_complete).getVisibility());

        Home.click(my, R.id.set_ll);
        SecurityActivity security = Home.open(SecurityActivity.class);
        security.findViewById(R.id.bt_admin_contract).performClick();
        // The wait also requires the dialog's title view, so an earlier dialog without that layout
        // is not taken for the tip.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_zttitle) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请先完成实名认证", ((TextView) tip.findViewById(R.id.tv_zttitle)).getText().toString());
        tip.findViewById(R.id.btn_submit).performClick();
        // The tip's button starts the sign screen; peek leaves that intent on the shared list.
        assertEquals(SignContractActivity.class.getName(), shadowApp().peekNextStartedActivity().getComponent().getClassName());
    }

    private org.robolectric.shadows.ShadowApplication shadowApp() {
        // Shadow of the application, whose started-screen list receives the intents from settings
        // and dialogs.
        return org.robolectric.Shadows.shadowOf((android.app.Application) app);
    }
}
