/*
 * Shows the broker's account page: masked user name and mobile, verification status and avatar,
 * plus entry points to edit the mobile, edit the payee account, cancel the account and log out.
 * onCreate reads the cached wallet JSON under "key_WALLET" into walletEntity and userId. It fills
 * the views from that entity and from the launching intent's "avatar" and "status" extras, then
 * builds the ReqParPresenter whose result rewrites the cache and refreshes mobile and status. An
 * avatar change runs popup, image picker, onActivityResult, Luban compression, image upload, then
 * a user-update request. Logout clears the push alias first and wipes local login data only once
 * that succeeds.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.mobile.UpdateMobileActivity;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import app.freight.adapter.TextListAdapter;
import app.activity.ActivityStack;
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

public class BrokerProfileActivity extends BaseAppCompatActivity {
    /**
     * Avatar address: first the intent's "avatar" extra, then replaced by the first uploaded
     * address in updateAvatar before the update request is sent.
     */
    public String avatarUrl;

    /**
     * Cached entity parsed in initUserInfo; init reads it, so it must be set before init runs.
     * Later server results go to the cache, not into this field.
     */
    public WalletMessageEntity walletEntity;
    /**
     * Taken from the cached entity; returned as the request parameter in loadWalletInfo and placed
     * in the avatar update body.
     */
    public String userId;

    /**
     * Built in loadWalletInfo and reused by onActivityResult to reload wallet data after the
     * mobile or payee-account screens return.
     */
    public ReqParPresenter presenter;

    /**
     * View references set in init and reused later by the asynchronous wallet and upload
     * callbacks, so init must run before any of those fire.
     */
    public ImageView avatarView;
    public TextView mobileText;
    public TextView statusText;

    /**
     * Recreated on each logout tap; logout dismisses it through this field.
     */
    public CustomDialog1 logoutDialog;


    /**
     * Dismisses the confirm dialog, then asks AliasPresenter to clear the push alias. Local user
     * data and login state are wiped only in onSuccess; on error a toast shows and the user stays
     * logged in.
     */
    private void logout(CustomDialog1 dialog){
        logoutDialog.dismiss();
        AliasPresenter presenter = new AliasPresenter(this, new DeleteResultView() {
            @Override
            public void onSuccess() {
                CustomApplication.clearUserData();
                MoneyFormatter.clearLoginState(BrokerProfileActivity.this.getApplicationContext());
                Intent intent = new Intent(BrokerProfileActivity.this, LoginActivity.class);
                startActivity(intent);
                // Also closes the BrokerActivity held in the activity stack, so that screen is not
                // left open behind the login screen.
                ActivityStack.getInstance().finishActivityByClass(BrokerActivity.class);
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
     * Both popup choices report under imageRequestCode, and the mobile and payee-account screens
     * share updateRequestCode, so onActivityResult handles each group alike.
     */
    public int imageRequestCode = 1014;
    public int updateRequestCode = 1022;

    /**
     * Builds a full-screen, focusable popup shown at the bottom with three text rows: take photo,
     * choose from album, cancel. Row clicks go to onPopupItemSelected together with the list, so
     * the choice is matched by its label.
     */
    public final PopupWindow showAvatarPopup() {
        ArrayList<String> mlist = new ArrayList<>();
        // The content given here is replaced by the inflated layout through setContentView before
        // the popup is shown.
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

        // Outside touches do not dismiss it; the user must pick a row or tap the separate cancel
        // view.
        typePopwindow.setOutsideTouchable(false);
        typePopwindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        typePopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        return typePopwindow;
    }

    /**
     * Matches on the label text rather than the position; the third row, "取消" (cancel), matches
     * neither branch and only dismisses the popup.
     */
    private void onPopupItemSelected(ArrayList mlist, PopupWindow typePopwindow, View v, int p) {
        if ("拍照".equals(mlist.get(p))) {
            Intent intentCamera = new Intent(BrokerProfileActivity.this, ImageGridActivity.class);
            // Asks ImageGridActivity to open the camera directly instead of the gallery grid.
            intentCamera.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
            startActivityForResult(intentCamera, imageRequestCode);
        } else if ("从相册选择".equals(mlist.get(p))) {
            Intent intent = new Intent(BrokerProfileActivity.this, ImageGridActivity.class);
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
     * The message asks whether to log out; the submit listener is what runs logout.
     */
    private void showLogoutDialog() {
        logoutDialog = new CustomDialog1(this, R.style.Custom_dialog, R.layout.view_dialog_two, false,
                "您确定要退出登录吗？").setOnClickSubmitListener(dialog -> {
            logout(dialog);
        });
        logoutDialog.show();
    }

    /**
     * Returns through updateRequestCode, so onActivityResult reloads wallet data afterward.
     */
    private void onMobileClick(View view) {
        startActivityForResult(new Intent(BrokerProfileActivity.this, UpdateMobileActivity.class), updateRequestCode);
    }

    private void onAccountClick(View view){
        startActivityForResult(new Intent(BrokerProfileActivity.this, BrokerAccountActivity.class), updateRequestCode);
    }

    /**
     * Started without a request code, so returning from it triggers no reload.
     */
    private void onCancellationClick(View view){
        startActivity(new Intent(BrokerProfileActivity.this, AccountCancellationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_broker_profile, getString(R.string.account_details));
        initUserInfo();
        init();
        loadWalletInfo();

    }

    public final void init() {

        String name = walletEntity.getUserName();
        String mobile = walletEntity.getContactMobile();
        TextView fullNameView = findViewById(R.id.text_fullName);
        fullNameView.setText(walletEntity.getRealname());

        TextView nameText = findViewById(R.id.text_name);
        // Names longer than 17 characters show the first and last 3 with 12 asterisks between: an
        // 18-character "ABCDEFGHIJKLMNOPQR" becomes "ABC************PQR". Shorter names leave
        // text_name as the layout set it.
        if (name.length() > 17) {
            String firstString = name.substring(0, 3) ;
            String lastNumber = name.substring(name.length() - 3) ;
            nameText.setText(firstString + "************" +lastNumber);
        }

        mobileText = findViewById(R.id.text_mobile);
        // Mobiles longer than 10 characters keep the first 3 and last 4 digits: "12345678901"
        // shows as "123****8901". Shorter values leave the view unchanged.
        if (mobile.length() > 10) {
            String mobile1 = mobile.substring(0, 3);
            String mobile2 = mobile.substring(mobile.length() - 4);
            mobileText.setText(mobile1 + "****" + mobile2);
        }

        RelativeLayout layout = findViewById(R.id.layout_avatar);
        avatarView = findViewById(R.id.img_avatar);
        layout.setOnClickListener(this::onAvatarClick);
        avatarUrl = getIntent().getStringExtra("avatar");
        // Skips loading when the extra is absent, empty, or the literal text "null".
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.equals("null")) {
            new GlideLoader().loadImage(avatarView, avatarUrl);
        }

        findViewById(R.id.btn_logout).setOnClickListener(this::onLogoutClick);
        findViewById(R.id.layout_mobile).setOnClickListener(this::onMobileClick);

        statusText = findViewById(R.id.text_status);
        // The first status shown comes from the intent extra; the wallet callback later overwrites
        // it with the server's registerStatus. Codes other than 0 to 3 leave the text unchanged.
        String registerStatus = getIntent().getStringExtra("status");

        if (registerStatus.equals("0")){   //待认证
            statusText.setText("待认证");
            statusText.setTextColor(Color.parseColor("#4CC5FD"));
        }else if (registerStatus.equals("1")){   //1已认证
            statusText.setText("已认证");
            statusText.setTextColor(Color.parseColor("#17D57E"));
        }else if (registerStatus.equals("2")){
            statusText.setText(getString(R.string.account_auditing_failure));
            statusText.setTextColor(Color.parseColor("#F96B6B"));
        }else if (registerStatus.equals("3")){   //3未提交
            statusText.setText("未提交");
            statusText.setTextColor(Color.parseColor("#B9D0D7"));
        }

        RelativeLayout accountLayout = findViewById(R.id.layout_savePayeeAccount);
        accountLayout.setOnClickListener(this::onAccountClick);

        RelativeLayout logoutLayout = findViewById(R.id.layout_logout);
        logoutLayout.setOnClickListener(this::onCancellationClick);

    }

    /**
     * Creates the presenter, whose callback supplies userId as the request parameter. On a result
     * it saves the entity back under the key initUserInfo reads, then refreshes only the mobile
     * and status views; name, full name and avatar stay as first shown.
     */
    public final void loadWalletInfo() {
        presenter = new ReqParPresenter(BrokerProfileActivity.this, new ReqParCallback() {
            @Override
            public void showError(String errInfo) {
                ToastUtils.show(errInfo);
            }

            @Override
            public void showResult(String jsonString) {

                // This local shadows the field, so the walletEntity field keeps its startup value.
                WalletMessageEntity walletEntity = JSON.parseObject(jsonString, WalletMessageEntity.class);
                // Stored as Gson JSON under "key_WALLET"; initUserInfo parses it with fastjson on
                // the next visit.
                String info = new Gson().toJson(walletEntity);
                PreferenceStore preferenceStore = PreferenceStore.getInstance(BrokerProfileActivity.this);
                preferenceStore.putString2("key_WALLET", info);

                String mobile = walletEntity.getContactMobile();
                if (mobile.length() > 10) {
                    String mobile1 = mobile.substring(0, 3);
                    String mobile2 = mobile.substring(mobile.length() - 4);
                    mobileText.setText(mobile1 + "****" + mobile2);
                }
                String registerStatus = walletEntity.getRegisterStatus();

                if (registerStatus.equals("0")){   //待认证
                    statusText.setText("待认证");
                    statusText.setTextColor(Color.parseColor("#4CC5FD"));
                }else if (registerStatus.equals("1")){   //1已认证
                    statusText.setText("已认证");
                    statusText.setTextColor(Color.parseColor("#17D57E"));
                }else if (registerStatus.equals("2")){
                    statusText.setText(getString(R.string.account_auditing_failure));
                    statusText.setTextColor(Color.parseColor("#F96B6B"));
                }else if (registerStatus.equals("3")){   //3未提交
                    statusText.setText("未提交");
                    statusText.setTextColor(Color.parseColor("#B9D0D7"));
                }
            }

            @Override
            public String getReqPar() {
                return userId;
            }
        });
    }

    /**
     * Reads the cached wallet JSON saved under "key_WALLET" and takes userId from it; init and
     * loadWalletInfo both depend on what this sets.
     */
    public final void initUserInfo() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        String userInfo = preferenceStore.getString("key_WALLET");
        walletEntity = JSON.parseObject(userInfo, WalletMessageEntity.class);
        userId = walletEntity.getUserId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode || resultCode == updateRequestCode) {
            presenter.loadData();
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only the first picked image is used; a missing intent or a different request code
            // shows a no-image toast.
            if (data != null && requestCode == imageRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ImageItem imageItem = images.get(0);
                List<File> files = new ArrayList<>();
                // Compress the picked image (GIFs are skipped), then upload it and save it as the avatar
                Luban.Builder builder = Luban.with(this);
                builder.load(imageItem.path);
                // Luban leaves images smaller than 100 KB uncompressed.
                builder.ignoreBy(100);
                // Lower-casing makes ".GIF" match too; empty paths are excluded as well.
                builder.filter(path -> {
                    return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                });
                builder.setCompressListener(new OnCompressListener() {
                    // Takes the first uploaded address, stores it in avatarUrl, and sends a user
                    // update whose body is {"user":{"avatar":..., "userId":...}}; on success the
                    // avatar view reloads from that address.
                    private void updateAvatar(List<String> list) {

                        avatarUrl = list.get(0);
                        RealNamePresenter presenter = new RealNamePresenter(BrokerProfileActivity.this, new ResultView() {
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

                                GlideLoader loader = new GlideLoader();
                                loader.loadPreImage(avatarView, list.get(0));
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
                        // files is created per picker result, so it holds just this compressed
                        // file when uploaded.
                        files.add(file);
                        GlideLoader loader = new GlideLoader();
                        // Shows the compressed local file at once, before the upload and update
                        // finish.
                        loader.loadImage(avatarView, file.getPath());

                        ImageUploadPresenter presenter = new ImageUploadPresenter(BrokerProfileActivity.this, list -> updateAvatar(list));
                        presenter.uploadImages(files);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the chain here, so no upload or update
                        // request is made.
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
