/*
 * Exercises the payee settings of a vehicle's shipper relations. Before each test a fresh app
 * registers a broker of type "4", then logs in a user of type "3" who owns a vehicle. addShipper
 * opens the screen that adds a relation and waits for the vehicle. pickShipper chooses a shipper
 * through the search screen, pick taps a row of the open options dialog, and relations reopens the
 * relation list. The tests make the broker the payee and later switch to the certifier, and they
 * check the refusals for a missing shipper, a missing default payee and a repeated shipper.
 */
package com.jallatec.freighttransport.g;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.f.Cars;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.car.AddAffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.collectionsettings.CollectionSettingsActivity;
import com.jallatec.freighttransport.mvp.car.collectionsettings.SetAffiliationCompanyActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayeeSettingsTest {
    /**
     * Mobile of the registered broker, looked up among the payee candidates and in the saved payee
     * list.
     */
    private String broker;
    private CarListEntity van;

    @Before
    public void aBrokerAndAnOwnerWithAVehicle() throws Exception {
        Backend.freshApp();
        broker = Backend.register("4");
        Backend.login(RuntimeEnvironment.getApplication(), "3");
        van = Cars.ownVehicle(RuntimeEnvironment.getApplication(), "湘B" + Backend.newMobile().substring(6));
    }

    /** The screen the affiliation company list opens to add a shipper, with the vehicle loaded. */
    private SetAffiliationCompanyActivity addShipper() throws Exception {
        SetAffiliationCompanyActivity set = G.open(SetAffiliationCompanyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetAffiliationCompanyActivity.class));
        // No extras are passed, so the screen loads the vehicle itself; a non-null selectedCar
        // means it has arrived.
        Backend.await(() -> set.selectedCar != null);
        return set;
    }

    /** Picks the shipper in the row of the shipper search screen, which hands it back. */
    private void pickShipper(SetAffiliationCompanyActivity set, int index) throws Exception {
        G.click(set, R.id.shipper_linearLayout);
        AddAffiliationCompanyActivity search = G.opened(set, AddAffiliationCompanyActivity.class);
        // The search screen must receive the id of the vehicle loaded by the add screen.
        assertEquals(van.getVanId(), search.vanId);
        search.searchCompanyEt.setText("有限公司");
        // The query matches three shippers in the backend's data, and the wait ends when all three
        // are listed.
        Backend.await(() -> search.companyList.size() == 3);
        // Lets the recycler bind its rows so the row at index has a view holder to click.
        G.idle();
        ((RecyclerView) search.recycler.findViewById(R.id.id_recycler)).findViewHolderForAdapterPosition(index).itemView.performClick();
        // Hands the chosen shipper back, which fills the shipper row of the add screen.
        G.giveBack(set, search);
    }

    /** The affiliation company list with the vehicle's one shipper relation. */
    private static AffiliationCompanyActivity relations() {
        AffiliationCompanyActivity list = G.open(AffiliationCompanyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AffiliationCompanyActivity.class));
        // The wait ends only at exactly one relation.
        Backend.await(() -> list.entities.size() == 1);
        return list;
    }

    /** Taps the row of the options picker the app showed last. */
    private static void pick(int position) {
        ListView list = null;
        // Every shown dialog is checked, and the last one that is still showing with a ListView as
        // content wins, so a picker that has already closed is passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            if (v instanceof ListView && d.isShowing()) list = (ListView) v;
        }
        // No row view is needed for the click, and the position doubles as the row id.
        list.performItemClick(null, position, position);
        G.idle();
    }

    @After
    public void settle() {
        G.settle();
    }

    @Test
    public void theCertifierMakesABrokerTheShippersPayeeAndLaterTheCertifierAgain() throws Exception {
        SetAffiliationCompanyActivity set = addShipper();
        assertEquals(van.getVanCode(), set.collectionTv2.getText().toString());
        // A new relation starts with the certifier as payee type.
        assertEquals("车辆认证人", set.collectionTv3.getText().toString());
        pickShipper(set, 0);
        assertEquals("鑫源建材有限公司", set.collectionTv1.getText().toString());
        // Choosing a shipper starts another request, and the type step waits until fleetCaptains
        // has entries.
        Backend.await(() -> !set.fleetCaptains.isEmpty());

        G.click(set, R.id.type_linearLayout);
        // Row 1 of the type picker is the broker type.
        pick(1);
        assertEquals("经纪人", set.collectionTv3.getText().toString());
        G.click(set, R.id.addShipper_linearLayout);
        // Every broker the stand-in knows is a candidate: the row of this one is scrolled into view.
        int row = 0;
        while (!broker.equals(set.agentCandidates.get(row).getMobile())) row++;
        ((RecyclerView) G.popup().findViewById(R.id.recyclerview)).scrollToPosition(row);
        // The loop above throws IndexOutOfBoundsException if the broker is not a candidate.
        // Scrolling is needed because a RecyclerView only has views for rows in sight, and
        // clickText searches views.
        G.clickText(G.popup(), broker);
        G.popup().findViewById(R.id.confirm_textView).performClick();
        G.idle();
        // The one payee chosen becomes the default, marked by 1.
        assertEquals(1, set.selectedPayees.size());
        assertEquals(1, set.selectedPayees.get(0).getIsDefault());

        G.clickText(set.recyclerview, "《经纪人授权委托书》");
        // The agreement link starts AgreementActivity with Type 6 and the letter's URL, and
        // G.started skips screens started before it.
        Intent agreement = G.started(AgreementActivity.class);
        assertEquals(6, agreement.getIntExtra("Type", 0));
        byte[] letter = new URL(agreement.getStringExtra("URL")).openStream().readAllBytes();
        // A PDF begins with the bytes %PDF, read as ISO-8859-1 so that each byte is one character.
        assertEquals("%PDF", new String(letter, 0, 4, StandardCharsets.ISO_8859_1));

        G.click(set, R.id.submit_textView);
        G.toast("收款设置成功！");
        // Submitting sets result code 1025 for the caller.
        assertEquals(1025, shadowOf(set).getResultCode());
        AffiliationCompanyActivity list = relations();
        AffiliationCompanyEntity relation = list.entities.get(0);
        // The broker payee is saved as type "1", and the first payeeName in the JSON list is the
        // broker's mobile.
        assertEquals("1", relation.getPayeeType());
        assertEquals(broker, new JSONArray(relation.getPayeeList()).getJSONObject(0).getString("payeeName"));

        // The affiliation company list opens the relation for editing.
        G.clickText(list.recycler, "鑫源建材有限公司");
        // Tapping the shipper's row starts CollectionSettingsActivity for a result on that
        // relation.
        CollectionSettingsActivity edit = G.opened(list, CollectionSettingsActivity.class);
        Backend.await(() -> "经纪人".equals(edit.collectionTv3.getText().toString()));
        // The saved relation comes back with its one payee.
        assertEquals(1, edit.dataListall.size());
        G.click(edit, R.id.collection_tv3);
        pick(0);
        G.click(edit, R.id.save);
        G.toast("收款设置成功！");
        // After row 0 of the picker is saved, the relation's payee type reads "2".
        assertEquals("2", relations().entities.get(0).getPayeeType());
    }

    @Test
    public void addingRefusesAMissingShipperOrDefaultPayeeAndTheSameShipperTwice() throws Exception {
        SetAffiliationCompanyActivity set = addShipper();
        G.click(set, R.id.submit_textView);
        // Submitting before any shipper is chosen is refused first.
        G.toast("请先选择常合作货主！");
        pickShipper(set, 1);
        G.click(set, R.id.type_linearLayout);
        pick(1);
        G.click(set, R.id.submit_textView);
        // The broker type with no payee chosen is refused, since there is no default payee.
        G.toast("请设置默认收款人！");
        G.click(set, R.id.type_linearLayout);
        pick(0);
        G.click(set, R.id.submit_textView);
        // Row 0 needs no payee, so this submission is saved.
        G.toast("收款设置成功！");

        SetAffiliationCompanyActivity again = addShipper();
        pickShipper(again, 1);
        G.click(again, R.id.submit_textView);
        // A second add screen with the same shipper for the same vehicle is refused.
        G.toast("该车辆已添加此常合作货主");
    }
}
