/*
 * Shows one confirmation dialog over a transparent theme, and the "type" string extra decides what
 * happens. For type "0", the stored login and user data are cleared as soon as the dialog is
 * built, and confirming opens LoginActivity and closes this screen. For type "2", confirming posts
 * an EventEntity1(4, true, "") on the default EventBus and closes this screen.
 */
package com.jallatec.freighttransport.mvp.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.EventEntity1;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.dialog.CustomDialog12;

import org.greenrobot.eventbus.EventBus;

import app.activity.LogUtil;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;

public class DiaLogActivity extends AppCompatActivity {

    public String type;
    public CustomDialog12 dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        checkWalletUser();
        Intent intent = getIntent();
        // This is read before showDiaLog, which branches on this field both when it builds the
        // dialog and inside the click handler. A missing extra gives null, which matches neither
        // "0" nor "2", so the default button label is used.
        type = intent.getStringExtra("type");

        showDiaLog();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logMessage("resume+dialogactivity");
    }

    public final void checkWalletUser() {
        // Parses the wallet JSON stored under "key_WALLET". If the parse result is null, userId is
        // null instead of an exception being thrown.
        WalletMessageEntity walletMessageEntity = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        String userId = walletMessageEntity == null ? null : walletMessageEntity.getUserId();
    }

    /**
     * 展示弹框
     * 透明主题
     */
    public final void showDiaLog() {
        Intent intent = getIntent();
        String messageContent = intent.getStringExtra("messageContent");
        String title = "确定";
        if ("0".equals(type)) {
            // The clearing happens when the dialog appears, not when it is confirmed, so the login
            // data is gone even if the button is never tapped.
            MoneyFormatter.clearLoginInfo(getApplicationContext());
            CustomApplication.clearUserData();
            title = "确定";
        } else if ("2".equals(type)) {
            title = "知道了";
        }
        //采用透明主题
        dialog = new CustomDialog12(this, R.style.transparent_dialog, R.layout.custom_dialog_main, false, messageContent, title).
                setOnClickSubmitListener((dialog) -> {
                    // This dismisses through the field, not the lambda parameter. For any type
                    // other than "0" or "2", a click only dismisses the dialog and the activity
                    // stays open.
                    this.dialog.dismiss();
                    if ("0".equals(type)) {
                        startActivity(new Intent(DiaLogActivity.this, LoginActivity.class));
                        finish();
                    }
                    if ("2".equals(type)) {
                        EventBus.getDefault().post(new EventEntity1(4, true, ""));
                        finish();
                    }

                });
        dialog.show();


    }
}
