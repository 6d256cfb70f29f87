/*
 * Runs an identity-card verification form: it loads the saved record for the logged-in account,
 * lets the user pick a front and a back card photo, compresses it, sends it for text recognition,
 * uploads it and fills the form, then submits every field. onActivityResult records the side in
 * selectedSide and compresses the picks; each compressed file calls recognizeIdCard, which sends
 * the image with a side flag. The callback onSuccess fills name, number and address and uploads
 * the files as the front image, while onResult fills office and dates and uploads them as the back
 * image; handleUploadResult then stores the returned URL. The local accountInfo record is saved
 * after each of these steps. Submission runs only once both image URLs, the address and both dates
 * are present.
 */
package com.jallatec.freighttransport.mvp.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountInfoEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.greendao.gen.AccountInfoEntityDao;
import com.jallatec.freighttransport.mvp.account.SelectTimeActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.database.DaoManager;
import app.presenter.user.RealNamePresenter;
import app.common.contract.ResultView;
import app.market.api.IdCardOcr;
import app.market.api.IdCardSetup;
import app.market.api.MarketOrderCallback;
import app.upload.presenter.ImageUploadPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;

import imaging.compress.core.CompressListener;
import imaging.compress.core.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a MarketOrderCallback this activity receives the recognition outcome through onError2,
 * onSuccess and onResult.
 */
public class IdCardVerificationActivity extends BaseAppCompatActivity implements MarketOrderCallback {
    public AccountInfoEntityDao accountInfoDao;
    public AccountInfoEntity accountInfo;

    public CustomDialog1 dialog;
    /**
     * The three request codes must differ, because onActivityResult treats every code other than
     * timeRequestCode as an image pick, and the front and back codes are also reused as side
     * markers in selectedSide and uploadSide.
     */
    public int timeRequestCode = 1029;
    public int positiveRequestCode = 102;
    public int reverseRequestCode = 103;
    public String realName;
    public String userName;
    /**
     * Holds the request code of the latest image pick; recognizeIdCard acts only when it equals
     * positiveRequestCode or reverseRequestCode.
     */
    public int selectedSide;
    public String positiveCardUrl;
    public String reverseCardUrl;

    public RealNamePresenter submitPresenter;
    public CertificatesImageAdapter adapter;
    /**
     * Holds exactly two slots after loadAccountInfo, index 0 for the front and index 1 for the
     * back; handleUploadResult writes to those fixed indices.
     */
    public ArrayList<ImageListEntity> dataList = new ArrayList<>(5);
    /**
     * Holds the compressed files of the current pick: it is cleared on each pick, recognizeIdCard
     * reads index 0, and uploadSide copies the whole list.
     */
    public List<File> files = new ArrayList<>();

    @BindView(R.id.tv_id_card_start_time)
    public TextView tvIdCardStartTime;
    @BindView(R.id.tv_id_card_end_time)
    public TextView tvIdCardEndTime;
    @BindView(R.id.account_name_tv)
    public TextView accountNameTv;
    @BindView(R.id.account_id_card_tv)
    public TextView accountIdCardTv;
    @BindView(R.id.et_id_card_address)
    public ClearEditText etIdCardAddress;
    @BindView(R.id.positive_office_cet)
    public ClearEditText positiveOfficeCet;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @OnClick({R.id.select_time, R.id.iv_back, R.id.tv_sub2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_time:
                Intent intent = new Intent(this, SelectTimeActivity.class);
                String time1 = tvIdCardStartTime.getText().toString();
                String time2 = tvIdCardEndTime.getText().toString();
                // Dates already shown are passed to the picker; empty ones are left out rather
                // than sent as empty extras.
                if (!TextUtils.isEmpty(time1)) {
                    intent.putExtra("start_time", time1);
                }

                if (!TextUtils.isEmpty(time2)) {
                    intent.putExtra("end_time", time2);
                }
                startActivityForResult(intent, timeRequestCode);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub2:
                // The checks run in order and the first failure shows its message and stops, so
                // with both photos missing only the front-photo message appears.
                if (TextUtils.isEmpty(positiveCardUrl)) {
                    ToastUtils.show("请先上传身份证正面照片");
                    return;
                }

                if (TextUtils.isEmpty(reverseCardUrl)) {
                    ToastUtils.show("请先上传身份证反面照片");
                    return;
                }

                if (TextUtils.isEmpty(etIdCardAddress.getText().toString())) {
                    ToastUtils.show("联系地址不能为空");
                    return;
                }

                if (TextUtils.isEmpty(tvIdCardStartTime.getText().toString())) {
                    ToastUtils.show("请先填写身份证起始日期");
                    return;
                }

                if (TextUtils.isEmpty(tvIdCardEndTime.getText().toString())) {
                    ToastUtils.show("请先填写身份证结束日期");
                    return;
                }

                // The request itself, its parameters and its success handling are set up in
                // initPresenter.
                submitPresenter.startRequest();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_id_card_verification2, getString(R.string.text_real_name_verification));
        // ButterKnife.bind must come before loadAccountInfo, which writes into the bound views,
        // and loadAccountInfo must come before the adapter is built, because it fills dataList.
        ButterKnife.bind(this);
        loadAccountInfo();

        IdCardSetup.configure();
        initPresenter();

        // A two-column grid puts the front and back slots side by side.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CertificatesImageAdapter(dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setItemClickListener((view, pos, isAddIcon) -> onImageItemClick(view, pos, isAddIcon));
    }

    // 上传的图片的点击监听
    private void onImageItemClick(View v, int pos, boolean isAddIcon) {
        // An add-icon tap opens the picker for that slot, with position 0 for the front and 1 for
        // the back; other positions do nothing. A tap on an existing image previews it instead.
        if (isAddIcon) {
            switch (pos) {
                case 0:
                    // The pick returns to onActivityResult with positiveRequestCode, which then
                    // marks the front side in selectedSide.
                    MoneyFormatter.openImagePicker("选择身份证正面照片", this, 1, positiveRequestCode);
                    break;
                case 1:
                    MoneyFormatter.openImagePicker("选择身份证反面照片", this, 1, reverseRequestCode);
                    break;
            }
        } else {
            // The preview gets a one-item list holding only the tapped image's URL, so its start
            // position is always 0.
            ArrayList<String> list = new ArrayList<>(5);
            list.add(dataList.get(pos).getUrl());
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", list);
            intent.putExtra("pos", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data result is ignored, so a closed picker changes nothing.
        if (data != null) {
            if (requestCode == timeRequestCode) {
                String time1 = data.getStringExtra("time1");
                String time2 = data.getStringExtra("time2");
                tvIdCardStartTime.setText(time1);
                tvIdCardEndTime.setText(time2);
            } else {
                // Clearing first means recognition and upload see only files from this pick.
                files.clear();
                ArrayList<String> pickedPictures = data.getStringArrayListExtra("selectItems");
                selectedSide = requestCode;

                ImageCompressor.CompressBuilder builder = ImageCompressor.with(this);
                builder.load(pickedPictures);
                builder.ignoreBy(100);
                // The filter returns false for empty paths and for GIF files, matched
                // case-insensitively (for example "scan.GIF"), and true for any other path.
                builder.filter(path -> {
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }

                    return !path.toLowerCase().endsWith(".gif");
                });

                builder.setCompressListener(new CompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file starts a recognition; a failed compression only
                        // tells the user, and starts no recognition or upload.
                        files.add(file);
                        recognizeIdCard();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片压缩失败");
                    }
                });
                builder.launch();
            }
        }
        // super runs for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 读取当前账号已保存的身份证信息，没有记录时新建一条
    public final void loadAccountInfo() {
        // The logged-in user is read from JSON stored in preferences, and their mobile number is
        // the key used to find the local record.
        String currentName = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity currentUser = JSON.parseObject(currentName, WalletMessageEntity.class);
        accountInfoDao = DaoManager.getInstance().getDaoSession().getAccountInfoEntityDao();
        List<AccountInfoEntity> resultList = accountInfoDao.queryBuilder().where(AccountInfoEntityDao.Properties.Account.eq(currentUser.getMobile())).build().list();
        // When records match, only the first one is used; its saved URLs, names and texts fill the
        // fields and views.
        if (resultList != null && resultList.size() > 0) {
            accountInfo = resultList.get(0);
            if (accountInfo != null) {
                positiveCardUrl = accountInfo.getPositiveCard();
                reverseCardUrl = accountInfo.getReverseCard();
                userName = accountInfo.getUserName();
                realName = accountInfo.getRealName();
                etIdCardAddress.setText(accountInfo.getContactAddress());
                positiveOfficeCet.setText(accountInfo.getPositiveOffice());
                tvIdCardStartTime.setText(accountInfo.getPositiveStartTime());
                tvIdCardEndTime.setText(accountInfo.getPositiveTime());
                accountNameTv.setText(realName);
                accountIdCardTv.setText(userName);
            }
        } else {
            // A new record is inserted at once, so the insertOrReplace calls made later write to
            // this record.
            accountInfo = new AccountInfoEntity();
            accountInfo.setAccount(currentUser.getMobile());
            accountInfoDao.insert(accountInfo);
        }

        // Exactly two entries are added, front then back, and each one's flag shows whether a
        // saved URL already exists for that slot.
        boolean hasPositiveUrl = !TextUtils.isEmpty(positiveCardUrl);
        boolean hasReverseUrl = !TextUtils.isEmpty(reverseCardUrl);
        dataList.add(new ImageListEntity(positiveCardUrl, "身份证正面", true, hasPositiveUrl, R.drawable.certificate_front));
        dataList.add(new ImageListEntity(reverseCardUrl, "身份证反面", true, hasReverseUrl, R.drawable.back_id));
    }

    public final void recognizeIdCard() {
        if (selectedSide == positiveRequestCode || selectedSide == reverseRequestCode) {
            showRecognizingDialog();
            // The request body is {"image": encoded file, "configure": {"side": "face" or
            // "back"}}, serialized as JSON and sent as bytes in the SDK's encoding.
            Map<String, Object> request = new HashMap<>(16);
            Map<String, Object> params = new HashMap<>(16);
            if (selectedSide == positiveRequestCode) {
                params.put("side", "face"); // 身份证的正面
            } else if (selectedSide == reverseRequestCode) {
                params.put("side", "back"); // 身份证的反面
            }
            // Only the first compressed file is sent, even if the pick produced more.
            request.put("image", MoneyFormatter.encodeFile(files.get(0)));
            request.put("configure", params);
            String json = JSON.toJSONString(request);
            IdCardOcr.getInstance().recognizeIdCard(json.getBytes(SdkConstant.CLOUDAPI_ENCODING), this);
        }
    }

    @Override
    public void onError2(String errorInfo) {
        // The error text is shown through toastOnUiThread, and the loading dialog opened by
        // showRecognizingDialog is closed.
        toastOnUiThread(errorInfo);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(String realName, String userName, String address) {
        dialog.dismiss();
        this.realName = realName;
        this.userName = userName;
        // The view and database work is posted through runOnUiThread, so it runs on the main
        // thread whichever thread delivers the callback.
        runOnUiThread(() -> saveAccountDetails(address));
    }

    private void saveAccountDetails(String address) {
        accountNameTv.setText(realName);
        accountIdCardTv.setText(userName);
        etIdCardAddress.setText(address);
        // This callback's data always goes to the front slot, whatever selectedSide holds. The
        // upload finishes later in handleUploadResult, which saves the record again with the URL.
        uploadSide(positiveRequestCode);

        accountInfo.setRealName(realName);
        accountInfo.setUserName(userName);
        accountInfo.setContactAddress(address);
        accountInfoDao.insertOrReplace(accountInfo);
    }

    @Override
    public void onResult(String office, String starTime, String endTime) {
        dialog.dismiss();
        // The office and dates are applied on the UI thread, and this callback's files go to the
        // back slot.
        runOnUiThread(() -> saveValidityPeriod(office, starTime, endTime));
    }

    private void saveValidityPeriod(String office, String startTime, String endTime) {
        positiveOfficeCet.setText(office);
        tvIdCardStartTime.setText(startTime);
        tvIdCardEndTime.setText(endTime);
        uploadSide(reverseRequestCode);
        accountInfo.setPositiveOffice(office);
        accountInfo.setPositiveStartTime(startTime);
        accountInfo.setPositiveTime(endTime);
        accountInfoDao.insertOrReplace(accountInfo);
    }

    public final void showRecognizingDialog() {
        // The dialog is kept in a field so the recognition callbacks can close it; each
        // recognition replaces it with a new one.
        dialog = new CustomDialog1(this, R.style.loadingDialog, R.layout.base_dialog_loading, false, "正在识别...")
                .setOnClickSubmitListener(customDialog -> dismissDialog(customDialog));
        dialog.show();
    }

    private void dismissDialog(CustomDialog1 customDialog) {
        dialog.dismiss();
    }

    public final void initPresenter() {
        // getPar builds a JSON object of eight fields from the stored URLs and names and the
        // current texts of the views; success opens DriverLicenseActivity with userName and then
        // closes this screen.
        submitPresenter = new RealNamePresenter(this, new ResultView() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("positiveCard", positiveCardUrl);
                map.put("reverseCard", reverseCardUrl);
                map.put("contactAddress", etIdCardAddress.getText().toString());
                map.put("realname", realName);
                map.put("username", userName);
                map.put("positiveOffice", positiveOfficeCet.getText().toString());
                map.put("positiveStartTime", tvIdCardStartTime.getText().toString());
                map.put("positiveTime", tvIdCardEndTime.getText().toString());
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String re) {
                ToastUtils.show(re);
            }

            @Override
            public void success(String re) {
                ToastUtils.show("提交成功");
                Intent intent = new Intent(IdCardVerificationActivity.this, DriverLicenseActivity.class);
                intent.putExtra("userName", userName);
                startActivity(intent);
                finish();
            }
        }, "https://freight-platform.example:7443/api/base/app/driver/appAuthentication");
    }

    private void uploadSide(int side) {
        // The files are copied so that a later pick, which clears files, does not change the list
        // being uploaded.
        List<File> toUpload = new ArrayList<>(files);
        new ImageUploadPresenter(this, list -> handleUploadResult(list, side)).uploadImages(toUpload);
    }

    /**
     * Only the first returned URL is used, placed in the slot of the side whose upload returned; the record
     * is saved and the list refreshed in either case.
     */
    private void handleUploadResult(List list, int side) {
        // side comes from the uploadSide call that started this upload; any other value updates no
        // slot but the record is still saved.
        if (side == positiveRequestCode) {
            positiveCardUrl = (String) list.get(0);
            dataList.get(0).setUrl(positiveCardUrl);
            dataList.get(0).setUpload(true);
            accountInfo.setPositiveCard(positiveCardUrl);
        } else if (side == reverseRequestCode) {
            reverseCardUrl = (String) list.get(0);
            dataList.get(1).setUrl(reverseCardUrl);
            dataList.get(1).setUpload(true);
            accountInfo.setReverseCard(reverseCardUrl);
        }

        accountInfoDao.insertOrReplace(accountInfo);
        adapter.notifyDataSetChanged();
    }
}
