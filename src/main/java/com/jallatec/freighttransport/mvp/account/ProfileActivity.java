/*
 * Shows the user's account page through a WalletMessageBinding: masked user name and mobile,
 * verification status, avatar, and entry points to edit the mobile, view account details, cancel
 * the account and log out. onCreate sets the bound layout, then reads the cached wallet JSON under
 * "key_WALLET" into walletEntity, userId and the binding before filling the views. The
 * ReqParPresenter built last rewrites that cache and refreshes mobile and status on each result.
 * An avatar change runs popup, picker, onActivityResult, Luban compression, image upload and a
 * user-update request; the shown avatar changes only after the server accepts the update.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.mobile.UpdateMobileActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import app.freight.adapter.TextListAdapter;
import app.ui.wallet.binding.WalletMessageBinding;
import app.driver.account.AliasPresenter;
import app.driver.callback.DeleteResultView;
import app.upload.presenter.ImageUploadPresenter;
import app.presenter.user.RealNamePresenter;
import app.common.contract.ResultView;
import app.freight.waybill.pool.ReqParPresenter;
import app.freight.waybill.view.ReqParCallback;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileActivity extends BaseAppCompatActivity {

    /**
     * Parsed from the cache in initUserInfo and bound to the layout; the avatar success callback
     * changes it and binds it again.
     */
    public WalletMessageEntity walletEntity;
    public String userId;

    /**
     * Built in loadWalletInfo and reused by onActivityResult to reload wallet data when the mobile
     * or account screens return.
     */
    public ReqParPresenter presenter;

    /**
     * Binding returned by DataBindingUtil in onCreate; initUserInfo, init and the callbacks write
     * to it, so it must exist before they run.
     */
    public WalletMessageBinding profileView;
    /**
     * Assigned in init before showRegisterStatus is first called.
     */
    public TextView statusText;


    public CustomDialog1 logoutDialog;


    /**
     * Clears the push alias, and only on success wipes user data and login state, opens login and
     * finishes this screen; no other activity is closed here.
     */
    private void logout(CustomDialog1 dialog){
        logoutDialog.dismiss();
        AliasPresenter presenter = new AliasPresenter(this, new DeleteResultView() {
            @Override
            public void onSuccess() {
                CustomApplication.clearUserData();
                MoneyFormatter.clearLoginState(ProfileActivity.this.getApplicationContext());
                Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.show(errInfo);
            }
        });
        presenter.clearAlias();
    }


    /**
     * Both popup choices report under imageRequestCode, and the mobile and account screens share
     * updateRequestCode.
     */
    public int imageRequestCode = 1014;
    public int updateRequestCode = 1022;

    /**
     * Builds a full-screen, focusable popup at the bottom with rows for take photo, choose from
     * album and cancel; outside touches do not close it.
     */
    public final PopupWindow showAvatarPopup() {
        ArrayList<String> mlist = new ArrayList<>();
        PopupWindow typePopwindow = new PopupWindow(getWindow().getDecorView(), android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT, true);
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_dialog, null);
        RecyclerView rv = popView.findViewById(R.id.recycler_popwindow);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        String type1 = "拍照";
        mlist.add(type1);

        String type = "从相册选择";
        mlist.add(type);
        String type2 = "取消";
        mlist.add(type2);
        TextListAdapter adapter = new TextListAdapter(mlist);
        adapter.setItemListener((v, p) -> onPopupItemSelected(mlist, typePopwindow, v, p));
        rv.setAdapter(adapter);

        View cancel = popView.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> typePopwindow.dismiss());
        typePopwindow.setTouchable(true);

        typePopwindow.setContentView(popView);
        typePopwindow.setFocusable(true);

        typePopwindow.setOutsideTouchable(false);
        typePopwindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        typePopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        return typePopwindow;
    }

    /**
     * Matches on the label text; the cancel row matches neither branch and only dismisses the
     * popup.
     */
    private void onPopupItemSelected(ArrayList mlist, PopupWindow typePopwindow, View v, int p) {
        if ("拍照".equals(mlist.get(p))) {
            Intent intentCamera = new Intent(ProfileActivity.this, ImageGridActivity.class);
            // Asks ImageGridActivity to open the camera directly.
            intentCamera.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
            startActivityForResult(intentCamera, imageRequestCode);
        } else if ("从相册选择".equals(mlist.get(p))) {
            Intent intent = new Intent(ProfileActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, imageRequestCode);
        }
        typePopwindow.dismiss();
    }

    private void onAvatarClick(View view) {
        showAvatarPopup();
    }

    private void onLogoutClick(View view){
        showLogoutDialog();
    }
    /**
     * Confirm dialog asking whether to log out; its submit listener runs logout.
     */
    private void showLogoutDialog() {
        logoutDialog = new CustomDialog1(this, R.style.Custom_dialog, R.layout.view_dialog_two, false,
                "您确定要退出登录吗？").setOnClickSubmitListener(dialog -> {
            logout(dialog);
        });
        logoutDialog.show();
    }

    private void onMobileClick(View view) {
        startActivityForResult(new Intent(ProfileActivity.this, UpdateMobileActivity.class), updateRequestCode);
    }

    private void onAccountClick(View view){
        // Returns through updateRequestCode, so onActivityResult reloads wallet data afterward.
        startActivityForResult(new Intent(ProfileActivity.this, AccountDetailsActivity.class), updateRequestCode);
    }

    /**
     * Started without a request code, so no reload follows its return.
     */
    private void onCancellationClick(View view){
        startActivity(new Intent(ProfileActivity.this, AccountCancellationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileView = (WalletMessageBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile);
        initToolbar(getString(R.string.account_details));
        initUserInfo();
        init();
        loadWalletInfo();
    }

    /**
     * Used by init and by the wallet callback. A null or empty status is ignored, and codes other
     * than 0 to 3 leave the text as it was.
     */
    public final void showRegisterStatus(String status){
        if (!TextUtils.isEmpty(status)){
            if (status.equals("0")){   //待认证
                statusText.setText("待认证");
                statusText.setTextColor(Color.parseColor("#4CC5FD"));
            }else if (status.equals("1")){   //1已认证
                statusText.setText("已认证");
                statusText.setTextColor(Color.parseColor("#17D57E"));
            }else if (status.equals("2")){
                statusText.setText(getString(R.string.account_auditing_failure));
                statusText.setTextColor(Color.parseColor("#F96B6B"));
            }else if (status.equals("3")){   //3未提交
                statusText.setText("未提交");
                statusText.setTextColor(Color.parseColor("#B9D0D7"));
            }
        }
    }
    public final void init() {

        String name = walletEntity.getUserName();
        // Names longer than 17 characters become the first 3, 12 asterisks and the last 3, passed
        // to setTitle: "ABCDEFGHIJKLMNOPQR" gives "ABC************PQR".
        if (name.length() > 17) {
            String title =  name.substring(0, 3) +"************" + name.substring(name.length() - 3);
            profileView.setTitle(title);
        }
        String mobile = walletEntity.getContactMobile();

        // Mobiles longer than 10 characters keep the first 3 and last 4 digits, passed to setDate:
        // "12345678901" gives "123****8901".
        if (mobile.length() > 10) {
            String date =  mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
            profileView.setDate(date);
        }

        RelativeLayout layout = findViewById(R.id.layout_avatar);
        layout.setOnClickListener(this::onAvatarClick);

        findViewById(R.id.btn_logout).setOnClickListener(this::onLogoutClick);
        findViewById(R.id.layout_mobile).setOnClickListener(this::onMobileClick);

        statusText = findViewById(R.id.text_status);
        // The status comes from the cached entity rather than an intent extra.
        String registerStatus = walletEntity.getRegisterStatus();
        showRegisterStatus(registerStatus);

        RelativeLayout accountLayout = findViewById(R.id.layout_savePayeeAccount);
        accountLayout.setOnClickListener(this::onAccountClick);

        RelativeLayout logoutLayout = findViewById(R.id.layout_logout);
        logoutLayout.setOnClickListener(this::onCancellationClick);

    }

    /**
     * Creates the presenter, which requests with userId. A result is written back to "key_WALLET"
     * and refreshes the mobile and status views only.
     */
    public final void loadWalletInfo() {
         presenter = new ReqParPresenter(ProfileActivity.this, new ReqParCallback() {
            @Override
            public void showError(String errInfo) {
                ToastUtils.show(errInfo);
            }

            @Override
            public void showResult(String jsonString) {

                // This local shadows the field, so the bound walletEntity is not replaced by the
                // new result.
                WalletMessageEntity walletEntity = JSON.parseObject(jsonString, WalletMessageEntity.class);
                String info = new Gson().toJson(walletEntity);
                PreferenceStore preferenceStore = PreferenceStore.getInstance(ProfileActivity.this);
                preferenceStore.putString2("key_WALLET", info);

                String mobile = walletEntity.getContactMobile();
                if (mobile.length() > 10) {
                    String date =  mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
                    profileView.setDate(date);
                }
                String registerStatus = walletEntity.getRegisterStatus();
                showRegisterStatus(registerStatus);
            }

            @Override
            public String getReqPar() {
                return userId;
            }
        });
    }

    /**
     * profileView must already be set, because the parsed entity is also pushed into the binding.
     */
    public final void initUserInfo() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        String userInfo = preferenceStore.getString("key_WALLET");
        walletEntity = JSON.parseObject(userInfo, WalletMessageEntity.class);
        userId = walletEntity.getUserId();
        profileView.setWalletMessage(walletEntity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode || resultCode == updateRequestCode) {
            presenter.loadData();
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == imageRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked image is used; a missing intent or another request code
                // shows a no-image toast.
                ImageItem imageItem = images.get(0);
                List<File> files = new ArrayList<>();
                // Compress the picked image (GIFs are skipped), then upload it and save it as the avatar
                Luban.Builder builder = Luban.with(this);
                builder.load(imageItem.path);
                // Luban leaves images smaller than 100 KB uncompressed; the filter also excludes
                // empty paths and any case of ".gif".
                builder.ignoreBy(100);
                builder.filter(path -> {
                    return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                });
                builder.setCompressListener(new OnCompressListener() {
                    // Sends a user update whose body is {"user":{"avatar":first uploaded
                    // address,"userId":userId}}.
                    private void updateAvatar(List<String> list) {

                        RealNamePresenter presenter = new RealNamePresenter(ProfileActivity.this, new ResultView() {
                            @Override
                            public String getPar() {
                                Map<String, Object> reqMap = new HashMap<>(50);
                                Map<String, String> userMap = new HashMap<>(50);
                                userMap.put("avatar", list.get(0));
                                userMap.put("userId", userId);
                                reqMap.put("user", userMap);
                                return JSON.toJSONString(reqMap);
                            }

                            @Override
                            public void showErrInfo(String error) {
                                ToastUtils.show(error);
                            }

                            @Override
                            public void success(String jsonData) {
                                // Updates the in-memory entity and binds it again so the layout
                                // shows the new avatar; the cached JSON is not changed here.
                                walletEntity.setAvatar(list.get(0));
                                profileView.setWalletMessage(walletEntity);
                                ToastUtils.show("提交成功");
                            }
                        }, "https://server.example:7443/api/us/app/user/update");
                        presenter.startRequest();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // No local preview is shown; the avatar changes only after the update
                        // request succeeds.
                        files.add(file);

                        ImageUploadPresenter presenter = new ImageUploadPresenter(ProfileActivity.this, list -> updateAvatar(list));
                        presenter.uploadImages(files);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the chain, so nothing is uploaded.
                        ToastUtils.show("图片压缩失败");
                    }
                });
                builder.launch();

            } else {
                ToastUtils.show("没有选中图片");
            }
        }
    }


}
