/*
 * Opens a camera scanner that reads bank card and ID card data and hands the text back to the
 * caller. onCreate asks for camera and storage permission under request code 40000 when
 * PermissionUtil reports it missing. The scanner is configured in init only once permission is
 * available, either straight away or from onRequestPermissionsResult. A type 1 or type 3 result
 * vibrates the device, sets result code 12 or 13 with the text under "card", and finishes. The
 * scanner view follows the activity's pause and resume.
 */
package com.jallatec.freighttransport.mvp.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.jallatec.freighttransport.R;
import com.lcw.library.imagepicker.utils.PermissionUtil;
import com.shouzhong.scanner.Callback;
import com.shouzhong.scanner.Result;
import com.shouzhong.scanner.ScannerView;

import app.freight.util.MoneyFormatter;

/**
 * 作用：银行卡识别
 **/
public class MyCameraActivity extends AppCompatActivity {

    public ScannerView scannerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        scannerView = (ScannerView) findViewById(R.id.scanner_view_1);
        // 判断是否已有相机权限和SD卡读写权限
        if (!PermissionUtil.checkPermission(this)) {
            //弹出权限窗口，自定义操作
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    40000);
        } else {
            init();
        }
    }

    public void init() {
        scannerView.setViewFinder(new ViewFinder(this));// 自定义扫描框
        scannerView.setSaveBmp(false);// 不保存截图
        scannerView.setEnableZXing(false);// 关闭 ZXing
        scannerView.setEnableZBar(false);// 关闭 ZBar
        scannerView.setEnableBankCard(true);// 支持银行卡
        scannerView.setEnableIdCard(true);// 支持身份证
        scannerView.setEnableLicensePlate(false);// 不支持车牌
        // 设置回调
        scannerView.setCallback(new Callback() {
            @Override
            public void result(Result result) {
                // Every result vibrates, including types that leave the screen open.
                MoneyFormatter.vibrate(MyCameraActivity.this.getApplicationContext(), 300);
                // A value of 1 returns result code 12 and a value of 3 returns 13; both put
                // result.data under "card". Any other value keeps the screen open.
                if (result.type == 1) {
                    String card = result.data;
                    Intent data = new Intent();
                    data.putExtra("card",card);
                    setResult(12, data);
                    finish();
                } else if (result.type == 3) {
                    String idCardImgFront = result.data;
                    Intent data = new Intent();
                    data.putExtra("card",idCardImgFront);
                    setResult(13,data);
                    finish();
                }
                // This also runs for types other than 1 and 3, restarting the preview after a
                // delay of 2000 so scanning continues.
                scannerView.restartPreviewAfterDelay(2000L);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the scanner view so it tracks the activity lifecycle.
        scannerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both results must be granted: denying either shows a retry message and closes the screen
        // without setting a result.
        if (requestCode == 40000 && grantResults.length >= 1) {
            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean exStorageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!cameraAccepted || !exStorageAccepted) {
                Toast.makeText(this, getString(R.string.try_again_permission), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                init();
            }
        }
    }

}
