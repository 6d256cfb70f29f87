/*
 * First screen of account cancellation. onCreate sets the titled layout, then loadWalletInfo
 * parses the stored key_WALLET JSON into walletInfo. init uses walletInfo to show a masked contact
 * mobile and to wire the next button to open AccountCancellationConfirmActivity. loadWalletInfo
 * must run before init, which reads walletInfo without a null check.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;

import app.freight.util.PreferenceStore;

public class AccountCancellationActivity extends BaseAppCompatActivity {

    public WalletMessageEntity walletInfo;

    public TextView mobileTextView;

    private void goToConfirm(View view) {
        startActivity(new Intent(this, AccountCancellationConfirmActivity.class));
    }

    public final void loadWalletInfo() {

        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        String walletStr = preferenceStore.getString("key_WALLET");

        walletInfo = JSON.parseObject(walletStr, WalletMessageEntity.class);

    }

    public final void init() {

        // contactMobile must be non-null. The mask applies only to numbers longer than 10
        // characters: for example, 12345678901 becomes 123****8901. Shorter numbers leave the
        // layout's text unchanged.
        String contactMobile = walletInfo.getContactMobile();
        mobileTextView = (TextView) findViewById(R.id.mobile_info_tv);
        if (contactMobile.length() > 10) {
            String mobileAhead = contactMobile.substring(0, 3);
            String mobileBack = contactMobile.substring(contactMobile.length() - 4);
            mobileTextView.setText("将" + mobileAhead + "****" + mobileBack + "绑定账号注销！");
        }

        Button nextBt = (Button) findViewById(R.id.next_bt);

        nextBt.setOnClickListener(v -> {
            goToConfirm(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_account_cancellation, this.getString(R.string.account_name));
        loadWalletInfo();

        init();

    }
}
