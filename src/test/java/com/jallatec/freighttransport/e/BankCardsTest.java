package com.jallatec.freighttransport.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.bankcard.AddBankCardActivity;
import com.jallatec.freighttransport.mvp.bankcard.BankCardDetailsActivity;
import com.jallatec.freighttransport.mvp.bankcard.BankCardListActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddBankCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.BocCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WalletResultWebViewActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2 of area (e): the bound cards of an account, one card's detail, changing the card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
        // The picker's list of available images is static and shared, so it is emptied to keep a
        // previous test's photos out of this one.
        ImagePickerActivity.AVAILABLE.clear();
    }

    /**
     * String.valueOf turns a missing toast into "null", so the comparisons never throw.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The card list as an account's detail screen opens it. */
    private static BankCardListActivity cardList(String type, int pwd) {
        // The extras an account detail screen passes: the account type, a password-set flag (0 or
        // 1) and the request type.
        Intent intent = new Intent().putExtra("bankCardType", type).putExtra("pwd", pwd).putExtra("reqType", "REGISTER");
        return Robolectric.buildActivity(BankCardListActivity.class, intent).setup().get();
    }

    /** The row view of the list's card at the position, laid out. */
    private static View row(BankCardListActivity list, int position) {
        // The activity's recycler field is searched depth first for its first RecyclerView, since
        // the holders are read from that view.
        RecyclerView recycler = find(list.recycler);
        // Robolectric lays out nothing by itself. Until the recycler is measured and laid out at a
        // fixed 1080 by 1920, it has no view holders and the lookup below would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the view itself if it is a RecyclerView, otherwise the first one found among its
     * children depth first, or null when there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Fills the bind-card screen with an SMS code sent to the driver's mobile and submits it. */
    private static void bind(AddBankCardActivity add, String mobile) throws Exception {
        add.phoneEt.setText(mobile);
        Bank.click(add.sendCodeTv);
        Backend.await(() -> "验证码发送成功".equals(toast()));
        add.addressEt.setText("湖南长沙岳麓区");
        add.captchaEt.setText(Backend.smsCode(mobile));
        Bank.click(add.findViewById(R.id.add_card_submit_btn));
    }

    @Test
    public void theBoundCardIsListedMaskedAndShownInDetail() throws Exception {
        Activity driver = Bank.driver();
        String card = Bank.newCard("621661");
        // Type "3" goes through the openBocBankAccount request in Bank.openAccount.
        Bank.openAccount(driver, "3", card);
        BocCapitalAccountDetailsActivity boc = Robolectric.buildActivity(BocCapitalAccountDetailsActivity.class).setup().get();
        // The detail screen fills the account number from the backend, so the test waits for it
        // before clicking through.
        Backend.await(() -> ("账户编号：" + card).equals(boc.bocBankCardTv.getText().toString()));
        Bank.click(boc.findViewById(R.id.btn_BankCard));
        BankCardListActivity list = Bank.next(boc, BankCardListActivity.class);
        Backend.await(() -> list.cardList.size() == 1);
        // With a card bound, the list hides its add-card button.
        assertEquals(View.GONE, list.addBankCard.getVisibility());
        View row = row(list, 0);
        // The 16-digit card is shown as its first four digits, two masked groups and its last four
        // (substring(12)). The detail below keeps three leading and three trailing digits around
        // 13 stars.
        assertEquals("6216 **** **** " + card.substring(12), ((TextView) row.findViewById(R.id.item_bank_cardno)).getText().toString());
        assertEquals("中国银行", ((TextView) row.findViewById(R.id.item_bank_branch)).getText().toString());

        Bank.click(row);
        BankCardDetailsActivity detail = Bank.next(list, BankCardDetailsActivity.class);
        assertEquals("621*************" + card.substring(13), detail.addCardTv.getText().toString());
        assertEquals("湖南长沙", detail.cardHolderAddress.getText().toString());

        // An account without a card offers to add one.
        BankCardListActivity empty = cardList("4", 0);
        Backend.await(() -> empty.addBankCard.getVisibility() == View.VISIBLE);
        assertTrue(empty.cardList.isEmpty());
    }

    @Test
    public void aPhotoOfTheNewCardIsReadAndTheCardChanged() throws Exception {
        Activity driver = Bank.driver();
        Bank.openAccount(driver, "3", Bank.newCard("621661"));
        String card = Bank.newCard("621700");
        File unknown = File.createTempFile("card", ".jpg");
        Files.write(unknown.toPath(), ("a photo of nothing " + System.nanoTime()).getBytes());
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), ("a photo of a card " + System.nanoTime()).getBytes());
        Bank.ocr(photo, card, "中国建设银行");

        BankCardListActivity list = cardList("3", 0);
        Backend.await(() -> list.cardList.size() == 1);
        // The row's delete control leads to the card entry screen, which is how a card is changed
        // here.
        Bank.click(row(list, 0).findViewById(R.id.item_bank_delete));
        AddBankCapitalAccountActivity entry = Bank.next(list, AddBankCapitalAccountActivity.class);

        ImagePickerActivity.AVAILABLE.add(unknown.getPath());
        long refused = logged("ocr_bank_card.json refused: 未识别到银行卡");
        pickPhoto(entry);
        Backend.await(() -> logged("ocr_bank_card.json refused: 未识别到银行卡") > refused);
        assertEquals("", entry.cardNoEdit.getText().toString());
        // Replaces the picker's only image with the registered photo, whose OCR fields then fill
        // in the card number.
        ImagePickerActivity.AVAILABLE.set(0, photo.getPath());
        pickPhoto(entry);
        Backend.await(() -> card.equals(entry.cardNoEdit.getText().toString()));

        Bank.click(entry.findViewById(R.id.addbank_submit_button));
        // Submitting checks the card with the backend first, so the next screen starts only later.
        Backend.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        AddBankCardActivity add = Bank.next(entry, AddBankCardActivity.class);
        // The bank name comes from the OCR fields registered for the photo.
        assertEquals("中国建设银行", add.bankNameTv.getText().toString());
        bind(add, Bank.mobile(driver));
        Backend.await(add::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(entry.isFinishing());

        // Handing the list a canceled result from the entry screen is enough for it to reload, and
        // the new card then replaces the old one.
        shadowOf(list).receiveResult(entry.getIntent(), Activity.RESULT_CANCELED, null);
        Backend.await(() -> card.equals(list.cardList.get(0).getBankCardNo()));
    }

    @Test
    public void theChangshaBankConfirmsACardChangeOnItsPageOnceATradePasswordIsSet() throws Exception {
        Activity driver = Bank.driver();
        Bank.openAccount(driver, "2", Bank.newCard("621799"));
        String mobile = Bank.mobile(driver);
        String card = Bank.newCard("622202");

        // The list is first opened with the password flag 0, while no trade password is set.
        BankCardListActivity noPassword = cardList("2", 0);
        Backend.await(() -> noPassword.cardList.size() == 1);
        Bank.click(row(noPassword, 0).findViewById(R.id.item_bank_delete));
        AddBankCapitalAccountActivity entry = Bank.next(noPassword, AddBankCapitalAccountActivity.class);
        entry.cardNoEdit.setText(card);
        Bank.click(entry.findViewById(R.id.addbank_submit_button));
        Backend.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        AddBankCardActivity refused = Bank.next(entry, AddBankCardActivity.class);
        bind(refused, mobile);
        // Without a trade password the bind is refused with a toast and the screen stays open.
        assertEquals("请先设置交易密码", toast());
        assertFalse(refused.isFinishing());

        Bank.setCsPassword(driver, "135790");
        // After the password is set on the bank's page, the list is opened with the flag 1, and
        // binding now opens the bank's web page instead of finishing.
        BankCardListActivity list = cardList("2", 1);
        Backend.await(() -> list.cardList.size() == 1);
        Bank.click(row(list, 0).findViewById(R.id.item_bank_delete));
        AddBankCapitalAccountActivity entry2 = Bank.next(list, AddBankCapitalAccountActivity.class);
        entry2.cardNoEdit.setText(card);
        Bank.click(entry2.findViewById(R.id.addbank_submit_button));
        Backend.await(() -> shadowOf(entry2).peekNextStartedActivity() != null);
        AddBankCardActivity add = Bank.next(entry2, AddBankCardActivity.class);
        bind(add, mobile);
        Backend.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        WalletResultWebViewActivity bank = Bank.next(add, WalletResultWebViewActivity.class);
        // A wrong password is answered on the page itself and leaves the web view open. The right
        // one runs the page's bridge call, which finishes it with result code 1032.
        assertTrue(Bank.submitBankPage(bank, "password=111111").contains("交易密码错误"));
        assertFalse(bank.isFinishing());
        Bank.submitBankPage(bank, "password=135790");
        assertTrue(bank.isFinishing());
        assertEquals(1032, shadowOf(bank).getResultCode());

        // A fresh list shows only the new card, so the change took effect at the backend.
        BankCardListActivity after = cardList("2", 1);
        Backend.await(() -> after.cardList.size() == 1 && card.equals(after.cardList.get(0).getBankCardNo()));
    }

    private static void pickPhoto(AddBankCapitalAccountActivity entry) {
        // Clicking the card image opens the picker. The picker is built from that intent, and the
        // result it sets is passed back to the entry screen.
        Bank.click(entry.findViewById(R.id.addcapital_add_bankcard_img));
        Intent pick = shadowOf(entry).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        shadowOf(entry).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** How often the backend stand-in's log holds the line. */
    private static long logged(String line) {
        // Reads target/backend/backend.log afresh on each call. A read failure becomes an
        // AssertionError, so callers inside await lambdas need no checked exception.
        try {
            return Files.readAllLines(Paths.get("target/backend/backend.log")).stream().filter(l -> l.contains(line)).count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
