/*
 * Checks the agreement and privacy screens reachable from login. The page helper builds
 * AgreementActivity from an intent the login screen started, takes the URL its WebView last loaded
 * and fetches it over HTTPS to confirm an HTML page with the expected heading. The dialog test
 * depends on the accepted flag persisting between LoginActivity instances, so its steps must run
 * in the order written.
 */
package com.jallatec.freighttransport.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.base.PrivacypolicyActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import app.freight.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the agreements and the privacy policy, from the login screen and its first-start dialog. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Before
    public void freshApp() {
        // Each test starts from the state Backend.freshApp leaves, so an earlier acceptance of the
        // privacy dialog does not hide it here.
        Backend.freshApp();
    }

    /** Opens the agreement screen the intent names and returns the page its WebView loads. */
    private static String page(Intent intent, String title) throws Exception {
        // setup() makes the activity load its page, so the URL can be read right away.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        String url = shadowOf(agreement.webView).getLastLoadedUrl();
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        // A non-200 answer or a non-HTML content type fails here, before the body is read.
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        String html = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page text is the assertion message, so a failure shows what the server sent.
        assertTrue(html, html.contains("<h1>" + title + "</h1>"));
        return url;
    }

    @Test
    public void theLoginLinksOpenTheAgreementPagesTheServerServes() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_service).performClick();
        // Each link starts the agreement screen; A.next waits for that intent and the helper
        // follows it to the server.
        assertEquals("https://logistics.example:8443/contract/userService.html", page(A.next(login), "用户服务协议"));
        login.findViewById(R.id.tvPrivacy).performClick();
        assertEquals("https://logistics.example:8443/contract/userAuthorization.html", page(A.next(login), "用户授权协议"));
        login.findViewById(R.id.tvTradingRules).performClick();
        // As asserted, tvPrivacy leads to the authorization page and tvTradingRules to the privacy
        // policy page.
        assertEquals("https://logistics.example:8443/contract/privacyPolicy.html", page(A.next(login), "隐私政策"));
    }

    @Test
    public void theFirstStartAsksToAcceptThePrivacyTermsOnceAndRefusingClosesLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no stored acceptance, the dialog opens on creation without any tap.
        assertTrue(login.privacyDialog.isShowing());
        login.privacyDialog.findViewById(R.id.tv_wlyhxy).performClick();
        // Both links in the dialog open the agreement screen, told apart only by the Type extra: 1
        // for tv_wlyhxy, 0 for tv_syhxy; -1 would mean the extra is missing.
        assertEquals(1, A.next(login).getIntExtra("Type", -1));
        login.privacyDialog.findViewById(R.id.tv_syhxy).performClick();
        assertEquals(0, A.next(login).getIntExtra("Type", -1));

        // Refusing both dismisses the dialog and finishes login, so the app cannot be used without
        // accepting.
        login.privacyDialog.findViewById(R.id.img_cancel).performClick();
        assertFalse(login.privacyDialog.isShowing());
        assertTrue(login.isFinishing());

        // Refusing stored nothing, so a new login screen shows the dialog again.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.privacyDialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(again.privacyDialog.isShowing());
        assertFalse(again.isFinishing());
        // Acceptance is stored under key_isRead_privacy_policy; the default of false makes a
        // missing key count as not accepted.
        assertTrue(PreferenceStore.getInstance(again).getBoolean("key_isRead_privacy_policy", false));
        // Once accepted, a further login screen never creates the dialog, so the field stays null.
        assertNull(Robolectric.buildActivity(LoginActivity.class).setup().get().privacyDialog);
    }

    @Test
    public void thePrivacyPolicyScreenShowsThePolicyText() {
        PrivacypolicyActivity policy = Robolectric.buildActivity(PrivacypolicyActivity.class).setup().get();
        // Only the start of text1 is checked, so edits to the policy body do not break the test.
        assertTrue(((TextView) policy.findViewById(R.id.text1)).getText().toString().startsWith("隐私政策"));
    }
}
