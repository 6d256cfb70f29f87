/*
 * Runs the driver certification edit screen. It loads the driver's account from a JSON intent
 * extra or from the server, fills a form and a five-slot certificate image grid, and sends the
 * form either to save it or to submit it for review. A certificate photo goes through several
 * steps: onActivityResult compresses the pick, and uploadSelectedImage sends the compressed file
 * to an ID card, driver license or qualification recognizer chosen by currentRequestCode. The
 * recognizer callbacks then fill text fields and start the upload, and the upload callbacks store
 * the returned path in the matching grid slot. currentRequestCode, selectedFiles and loadingDialog
 * are shared by all these steps, and each new pick overwrites them.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.VehicleTypeEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.jallatec.freighttransport.view.dialog.CustomDialog10;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import app.activity.LogUtil;
import app.driver.account.AccountInfoPresenter;
import app.driver.account.PreservationPresenter;
import app.download.callback.ParamViewCallback;
import app.market.api.DriverLicenseOcr;
import app.market.api.DriverLicenseOcrSetup;
import app.market.api.ExtraOcrSetup;
import app.market.api.IdCardOcr;
import app.market.api.IdCardSetup;
import app.market.api.MarketOrderCallback;
import app.market.api.MarketQueryCallback;
import app.presenter.dict.DictPresenter;
import app.view.dict.DictView;
import app.upload.presenter.ImageUploadPresenter;
import app.freight.util.DatePickers;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both recognizer callback interfaces so the activity itself can be passed as the
 * callback to the ID card and driver license OCR calls. The callbacks use runOnUiThread and
 * toastOnUiThread before touching views, so they may arrive off the UI thread.
 */
public class AccountActivity extends BaseAppCompatActivity implements MarketOrderCallback, MarketQueryCallback {

    /**
     * Filled from the stored account or from the address returned by ID card recognition, and sent
     * as contactAddress.
     */
    @BindView(R.id.et_my_address)
    public ClearEditText myAddress;
    // 初始化请求code 驾驶证有效期
    public int requestCodeDriverTime = 1024;
    // 初始化请求code 身份证有效期
    public int requestCodeIdCardTime = 1029;
    // 职业资格证有效期
    @BindView(R.id.tv_time2)
    public TextView tvTime2;
    /**
     * Last date chosen in the qualification picker, formatted with dateFormat. When it is set, the
     * picker reopens at this date instead of its default.
     */
    public String employmentStartDate;
    /**
     * Pattern passed to DateUtils.formatMillis when a qualification date is picked.
     */
    public String dateFormat = "yyyy-MM-dd";
    @BindView(R.id.account_tv_1)
    public TextView accountTv1;
    @BindView(R.id.account_tv_2)
    public TextView accountTv2;
    @BindView(R.id.account_et_1)
    public ClearEditText accountEt1;
    @BindView(R.id.account_tips)
    public TextView accountTips;
    @BindView(R.id.bottom_account_details)
    public LinearLayout bottomAccountDetails;
    @BindView(R.id.save_account_bt)
    public Button saveAccountBt;
    /**
     * Adapter over imageList. Every slot change is followed by notifyDataSetChanged so the grid
     * redraws.
     */
    public CertificatesImageAdapter imageAdapter;
    /**
     * Uploader for the ID card and driver license photos. Its callback, onImagesPicked, writes the
     * returned path into a slot chosen by currentRequestCode.
     */
    public ImageUploadPresenter imagePicker;
    /**
     * Five certificate slots in a fixed order: 0 ID front, 1 ID back, 2 license front, 3 license
     * second copy, 4 qualification. The list stays empty until fillFormFromAccount runs, and other
     * methods index into it by these numbers.
     */
    public ArrayList<ImageListEntity> imageList = new ArrayList<>(5);
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.account_et_2)
    public ClearEditText accountEt2;
    @BindView(R.id.car_driver_model_tv)
    public TextView carDriverModelTv;
    @BindView(R.id.tv_start_time_1)
    public TextView tvStartTime1;
    @BindView(R.id.tv_end_time_2)
    public TextView tvEndTime2;
    @BindView(R.id.licenseOffice_cet)
    public ClearEditText licenseOfficeCet;
    @BindView(R.id.tvIdCardStartTime)
    public TextView tvIdCardStartTime;
    @BindView(R.id.tvIdCardEndTime)
    public TextView tvIdCardEndTime;
    @BindView(R.id.positiveOffice_cet)
    public ClearEditText positiveOfficeCet;
    /**
     * Separate uploader for the qualification photo. Besides the path, it returns the recognized
     * employment number.
     */
    public ImageUploadPresenter qualificationPicker;

    /**
     * Identity number of the account, first read from the stored wallet and later replaced by ID
     * card recognition. When it is set, recognized ID and license numbers must equal it.
     */
    public String userName;
    public String realName;
    /**
     * Returned as the key of the license type dictionary request.
     */
    public String accessToken;
    /**
     * Set from the stored account or by license recognition. An ID card result is rejected when
     * this differs from userName.
     */
    public String driverNumber;
    /**
     * Request code of the latest image pick. It selects the recognizer in uploadSelectedImage and
     * the target slot in onImagesPicked.
     */
    public int currentRequestCode;
    /**
     * Image request codes run from 0x6f to 0x73, that is 111 to 115. onActivityResult treats every
     * request code other than 1024 and 1029 as an image pick.
     */
    public int requestCodeIdCardFront = 0x6f;
    public int requestCodeIdCardBack = 0x70;
    /**
     * Certificate image paths: set from the account or from upload results, checked by
     * isFormComplete and sent on submit.
     */
    public String idCardFrontPath;
    public String idCardBackPath;
    public int requestCodeDriverFront = 0x71;
    public int requestCodeDriverBack = 0x72;
    public String drivingLicensePath;
    public String drivingSecondPath;
    public int requestCodeQualification = 0x73;
    public String qualificationPath;
    /**
     * Set to false only when the audit status is "0"; while it is false, taps on image slots do
     * nothing.
     */
    public boolean editable = true;
    /**
     * Audit status sent with the form: "0" to submit for review, "3" to save. It must be set
     * before submitPresenter.request() runs, because getPar reads it.
     */
    public String submitType;
    /**
     * Recreated by showRecognizingDialog before each recognition and dismissed by every recognizer
     * callback.
     */
    public CustomDialog1 loadingDialog;
    /**
     * Choices for the license type dialog, built from the dictionary. Their check state is reset
     * from the text field each time the dialog opens.
     */
    public ArrayList<VehicleTypeEntity> vehicleTypes = new ArrayList<>();
    public CustomDialog10 vehicleTypeDialog;
    /**
     * License type names from the dictionary. They are also handed to the driver license
     * recognizer.
     */
    public ArrayList<String> vehicleTypeNames = new ArrayList<>();
    /**
     * Account being edited, taken from the intent extra or the server. Its audit status decides
     * editability and the submit path.
     */
    public AccountEntity accountEntity;
    public WalletMessageEntity walletMessageEntity;
    /**
     * Compressed files of the current pick. The list is cleared on each new pick, index 0 is read
     * for recognition, and the whole list is passed to the upload.
     */
    public List<File> selectedFiles = new ArrayList<>();
    /**
     * Shared by both buttons; the request body depends on submitType at call time.
     */
    public PreservationPresenter submitPresenter;
    public CustomDialog1 submitDialog;

    /**
     * Order matters here. Wallet values must load before init shows them and before any request
     * uses the token, and init must create the adapter and submit presenter before
     * fillFormFromAccount uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_account, "编辑司机认证");
        ButterKnife.bind(this);
        loadWalletInfo();
        // The "mList" extra carries the account as JSON. When it is missing, the account is
        // fetched from the server instead.
        accountEntity = JSON.parseObject(getIntent().getStringExtra("mList"), AccountEntity.class);
        // Recognizer setup runs before any photo can be picked.
        IdCardSetup.configure();
        DriverLicenseOcrSetup.configure();
        ExtraOcrSetup.configure();
        init();
        if (accountEntity != null) {
            fillFormFromAccount();
        } else {
            loadAccountFromServer();
        }
        initImagePickers();
        loadDriverLicenseTypes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no Intent data are ignored entirely, including image picks.
        if (data != null) {
            // Both time screens return the chosen range as time1 and time2.
            if (requestCode == requestCodeDriverTime) {  // 驾驶证有效期
                String time1 = data.getStringExtra("time1");
                String time2 = data.getStringExtra("time2");
                tvStartTime1.setText(time1);
                tvEndTime2.setText(time2);
            } else if (requestCode == requestCodeIdCardTime) {
                // 身份证有效期
                String time1 = data.getStringExtra("time1");
                String time2 = data.getStringExtra("time2");
                tvIdCardStartTime.setText(time1);
                tvIdCardEndTime.setText(time2);
            } else {
                // Any other request code is an image pick: clear the old files, remember which
                // slot was picked, then compress. The rest of the chain continues from the
                // compress callback.
                selectedFiles.clear();
                List<String> selectedList = data.getStringArrayListExtra("selectItems");
                this.currentRequestCode = requestCode;
                builderCompress(selectedList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result carrying a name, an identity number and an address. When an identity number is
     * already known, the new one must match it, and a known license number must match too. On
     * either mismatch a toast is shown and nothing is filled or uploaded; for example, userName
     * "A" with identityId "B" stops at the first check.
     */
    @Override
    public void onSuccess(String name, String identityId, String address) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(userName) && !userName.equals(identityId)) {
            toastOnUiThread("上传的身份证照片与该账户信息不一致");
            return;
        }
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(driverNumber) && !userName.equals(driverNumber)) {
            toastOnUiThread("驾驶证号需要和身份证号匹配");
            return;
        }
        this.realName = name;
        this.userName = identityId;
        // Filling the views also starts the upload, so a photo rejected above is never uploaded.
        runOnUiThread(() -> fillAccountInfo(address));
    }

    /**
     * License result. Its number must equal the known identity number; it then becomes
     * driverNumber, and the office, type and validity dates are filled before the upload.
     */
    @Override
    public void onResult(String office, String licenseType, String startDate, String endDate,
                         String licenseNumber) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(userName) && !userName.equals(licenseNumber)) {
            toastOnUiThread("驾驶证号需要和身份证号匹配");
            return;
        }
        driverNumber = licenseNumber;
        runOnUiThread(() -> fillDriverLicenseInfo(office, licenseType, startDate, endDate));
    }

    /**
     * Result with an issuing office and a validity range, written into the ID card office and date
     * fields. No number check applies to it.
     */
    @Override
    public void onResult(String office, String startDate, String endDate) {
        loadingDialog.dismiss();
        runOnUiThread(() -> fillIdCardInfo(office, startDate, endDate));
    }

    /**
     * Recognition failed: the message is shown and nothing is uploaded.
     */
    @Override
    public void onError2(String s) {
        toastOnUiThread(s);
        loadingDialog.dismiss();
    }

    /**
     * Result with a number and a file number. The number is checked against userName the same way
     * as a license number and stored as driverNumber; the file number fills accountEt1 before the
     * upload.
     */
    @Override
    public void onSuccess(String s, String s1) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(userName) && !userName.equals(s)) {
            toastOnUiThread("驾驶证号需要和身份证号匹配");
            return;
        }
        driverNumber = s;
        runOnUiThread(() -> fillFileNo(s1));
    }

    @OnClick({R.id.save_account_bt, R.id.get_audit_ab, R.id.car_driver_model_tv, R.id.tv_start_time_1, R.id.tv_time2, R.id.tvIdCardStartTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_audit_ab: //提交审核
                // Submit for review. Nothing happens unless the form is complete. An account
                // already in status "3" is sent directly; any other account first sees a dialog
                // warning that it must be reviewed again.
                submitType = "0";
                if (isFormComplete()) {
                    if (accountEntity != null && "3".equals(accountEntity.getAuditStatus())) {
                        submitPresenter.request();
                    } else {
                        showSubmitConfirmDialog();
                    }
                }
                break;
            case R.id.save_account_bt: //保存信息
                // Save only, sent with status "3" after the same completeness check.
                submitType = "3";
                if (isFormComplete()) {
                    submitPresenter.request();
                }
                break;
            case R.id.car_driver_model_tv: //驾驶证类型
                // Pre-checks each type whose name appears anywhere in the current text, so the
                // text "A1,C1" checks A1 and C1. Matching is by substring.
                String str = carDriverModelTv.getText().toString();
                for (int i = 0; i < vehicleTypes.size(); i++) {
                    if (str.contains(vehicleTypes.get(i).getVehicleTypeName())) {
                        vehicleTypes.get(i).setChecked(true);
                    } else {
                        vehicleTypes.get(i).setChecked(false);
                    }
                }

                showVehicleTypeDialog();
                break;
            // Existing dates are passed only when non-empty; otherwise the time screen opens
            // without them.
            case R.id.tvIdCardStartTime://选择身份证有效期
                Intent intent = new Intent(AccountActivity.this, SelectTimeActivity.class);
                String time1 = tvIdCardStartTime.getText().toString();
                String time2 = tvIdCardEndTime.getText().toString();
                if (!TextUtils.isEmpty(time1))
                    intent.putExtra("start_time", time1);

                if (!TextUtils.isEmpty(time2))
                    intent.putExtra("end_time", time2);

                startActivityForResult(intent, requestCodeIdCardTime);
                break;
            case R.id.tv_start_time_1://选择驾驶证有效期
                Intent drivingIntent = new Intent(AccountActivity.this, SelectTimeActivity.class);

                String time_start1 = tvStartTime1.getText().toString();

                String time_end1 = tvEndTime2.getText().toString();

                if (!TextUtils.isEmpty(time_start1))
                    drivingIntent.putExtra("start_time", time_start1);

                if (!TextUtils.isEmpty(time_end1))
                    drivingIntent.putExtra("end_time", time_end1);

                startActivityForResult(drivingIntent, requestCodeDriverTime);
                break;

            case R.id.tv_time2://选择从业资格证有效期

                // With no earlier pick the picker opens at its default; otherwise it opens at the
                // saved date.
                if (TextUtils.isEmpty(employmentStartDate)) {
                    DatePickers.createDatePicker(this, "请选择从业资格证有效期", Type.YEAR_MONTH_DAY, new DateSelectListener())
                            .show(getSupportFragmentManager(), "All");
                } else {
                    DatePickers.createDatePickerAt(this, "请选择从业资格证有效期", DateUtils.parseDateToMillis
                                    (employmentStartDate), Type.YEAR_MONTH_DAY,
                            new DateSelectListener()).show(getSupportFragmentManager(), "All");
                }
                break;
        }
    }

    /**
     * Reads the wallet JSON stored under "key_WALLET". The access token, identity number and real
     * name all come from it.
     */
    public final void loadWalletInfo() {
        walletMessageEntity = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        accessToken = walletMessageEntity.getAccess_token();
        userName = walletMessageEntity.getUserName();
        realName = walletMessageEntity.getRealname();
    }

    /**
     * Passes the five image paths and nine form texts to the validator; both buttons continue only
     * when it returns true.
     */
    public final boolean isFormComplete() {
        return Validator.validateIdentity(idCardFrontPath, idCardBackPath,
                drivingLicensePath, drivingSecondPath, qualificationPath, myAddress.getText().toString(),
                carDriverModelTv.getText().toString(), accountEt1.getText().toString(),
                tvStartTime1.getText().toString(), tvEndTime2.getText().toString(),
                accountEt2.getText().toString(), licenseOfficeCet.getText().toString(), tvIdCardStartTime.getText().toString(),
                tvIdCardEndTime.getText().toString());
    }

    /**
     * Fetches license type names as a JSON string array. For example, ["A1","C1"] adds two
     * unchecked entries to vehicleTypes.
     */
    public final void loadDriverLicenseTypes() {
        new DictPresenter(this, new DictView() {

            @Override
            public String getKey() {
                return accessToken;
            }

            @Override
            public void showErrInfo(String errCode) {
                ToastUtils.show(errCode);
            }

            @Override
            public void success(String data) {
                vehicleTypeNames.addAll(JSON.parseArray(data, String.class));
                for (int i = 0; i < vehicleTypeNames.size(); i++) {
                    vehicleTypes.add(new VehicleTypeEntity(false, vehicleTypeNames.get(i)));
                }
            }

            @Override
            public String getUrl() {
                return "https://freight.example:7443/api/public/driver/getDriverLicenseList";
            }
        }).loadDict();
    }

    /**
     * The dialog edits the check state of vehicleTypes in place. Its confirm button writes the
     * joined names back to the text field.
     */
    public final void showVehicleTypeDialog() {
        vehicleTypeDialog = new CustomDialog10(AccountActivity.this, R.style.MyDialog,
                R.layout.dialog_selected,
                false, vehicleTypes).setOnClickSubmitListener(dialog -> onVehicleTypeSelected
                (dialog));
        vehicleTypeDialog.show();
    }

    /**
     * Builds a new loadingDialog on each call. Its button only dismisses it, and the recognizer
     * callback dismisses it again when it arrives.
     */
    public final void showRecognizingDialog() {
        loadingDialog = new CustomDialog1(AccountActivity.this, R.style.MyDialog,
                R.layout
                        .dialog_login,
                false, "正在识别...").setOnClickSubmitListener(dialog -> dismissRecognizeDialog(dialog));
        loadingDialog.show();
    }

    /**
     * Shown only when a review is submitted for an account not in status "3"; confirming sends the
     * request.
     */
    private void showSubmitConfirmDialog() {
        submitDialog = new CustomDialog1(AccountActivity.this, R.style.MyDialog, R.layout.common_dialog,
                false, "修改后需要重新提交审核，确认提交吗？").setOnClickSubmitListener(dialog ->
                onSubmitConfirmed(dialog));
        submitDialog.show();
    }

    /**
     * The first uploader's callback fills slots 0 to 3. The second handles the qualification photo
     * together with its number.
     */
    public final void initImagePickers() {
        imagePicker = new ImageUploadPresenter(this, list -> onImagesPicked(list));
        qualificationPicker = new ImageUploadPresenter(this,
                (path, employmentNumber) -> onQualificationRecognized(path, employmentNumber));
    }

    /**
     * Like the other fill methods, runs on the UI thread after an accepted recognition and ends by
     * uploading selectedFiles. The upload callback then records the path in the slot.
     */
    private void fillIdCardInfo(String office, String startTime, String endTime) {
        positiveOfficeCet.setText(office);
        tvIdCardStartTime.setText(startTime);
        tvIdCardEndTime.setText(endTime);
        imagePicker.uploadImages(selectedFiles);
    }

    private void fillFileNo(String number) {
        accountEt1.setText(number);

        imagePicker.uploadImages(selectedFiles);
    }

    private void fillDriverLicenseInfo(String office, String licenseType, String startTime, String endTime) {
        licenseOfficeCet.setText(office);
        carDriverModelTv.setText(licenseType);
        tvStartTime1.setText(startTime);
        tvEndTime2.setText(endTime);
        imagePicker.uploadImages(selectedFiles);
    }

    private void fillAccountInfo(String address) {
        accountTv1.setText(realName);
        accountTv2.setText(userName);
        myAddress.setText(address);
        imagePicker.uploadImages(selectedFiles);
    }

    private void dismissRecognizeDialog(CustomDialog1 dialog) {
        loadingDialog.dismiss();
    }

    /**
     * Joins the checked names with commas and drops the trailing comma. With A1 and C1 checked,
     * the text becomes "A1,C1," and then "A1,C1"; with nothing checked, the field is cleared.
     */
    private void onVehicleTypeSelected(CustomDialog10 dialog1) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < vehicleTypes.size(); i++) {
            if (vehicleTypes.get(i).isChecked()) {
                sb.append(vehicleTypes.get(i).getVehicleTypeName());
                sb.append(",");
            }
        }
        String licenseType = sb.toString();
        if (!TextUtils.isEmpty(licenseType)) {
            String s = licenseType.substring(0, licenseType.length() - 1);
            carDriverModelTv.setText(s);
        } else {
            carDriverModelTv.setText("");
        }
        vehicleTypeDialog.dismiss();
    }

    /**
     * Dismisses the confirmation before sending, so the request runs once per confirm.
     */
    private void onSubmitConfirmed(CustomDialog1 dialog1) {
        submitDialog.dismiss();
        submitPresenter.request();
    }

    /**
     * Qualification upload result: the path goes into slot 4, and the recognized employment number
     * goes into accountEt2.
     */
    private void onQualificationRecognized(String path, String identityCode) {
        qualificationPath = path;
        imageList.get(4).setUrl(qualificationPath);
        imageList.get(4).setUpload(true);
        accountEt2.setText(identityCode);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Upload result for slots 0 to 3, chosen by currentRequestCode. Only the first returned path
     * is used, and the qualification code matches no branch here.
     */
    private void onImagesPicked(List openImages) {
        if (currentRequestCode == requestCodeIdCardFront) {
            idCardFrontPath = (String) openImages.get(0);
            imageList.get(0).setUrl(idCardFrontPath);
            imageList.get(0).setUpload(true);
        } else if (currentRequestCode == requestCodeIdCardBack) {
            idCardBackPath = (String) openImages.get(0);
            imageList.get(1).setUrl(idCardBackPath);
            imageList.get(1).setUpload(true);
        } else if (currentRequestCode == requestCodeDriverFront) {
            drivingLicensePath = (String) openImages.get(0);
            imageList.get(2).setUrl(drivingLicensePath);
            imageList.get(2).setUpload(true);
        } else if (currentRequestCode == requestCodeDriverBack) {
            drivingSecondPath = (String) openImages.get(0);
            imageList.get(3).setUrl(drivingSecondPath);
            imageList.get(3).setUpload(true);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * An empty slot opens a one-image picker with that slot's request code. A filled slot opens a
     * preview of its single image at position 0.
     */
    private void onImageItemClick(View view, int position, boolean isAdd) {
        if (!editable) {
            return;
        }
        if (isAdd) {
            switch (position) {
                case 0:
                    MoneyFormatter.pickImage("选择身份证正面照片", this, 1,
                            requestCodeIdCardFront);
                    break;
                case 1:
                    MoneyFormatter.pickImage("选择身份证反面照片", this, 1,
                            requestCodeIdCardBack);
                    break;
                case 2:
                    MoneyFormatter.pickImage("选择驾驶证正面照片", this, 1,
                            requestCodeDriverFront);
                    break;
                case 3:
                    MoneyFormatter.pickImage("选择驾驶证第二联照片", this, 1,
                            requestCodeDriverBack);
                    break;
                case 4:
                    MoneyFormatter.pickImage("选择从业资格证照片", this, 1,
                            requestCodeQualification);
                    break;
            }
        } else {
            ArrayList<String> one = new ArrayList<>(5);//浏览现有的
            one.add(imageList.get(position).getUrl());
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", one);
            intent.putExtra("pos", 0);
            startActivity(intent);
        }
    }

    /**
     * For ID card and license codes, builds the JSON {"image": Base64 of the first compressed
     * file, "configure": {"side": "face" or "back"}}. It encodes that with the cloud API encoding
     * and passes it to the matching recognizer with this activity as the callback. The
     * qualification photo goes to its own uploader instead.
     */
    public final void uploadSelectedImage() {
        if (currentRequestCode == requestCodeIdCardFront || currentRequestCode ==
                requestCodeIdCardBack) {
            showRecognizingDialog();
            Map<String, Object> root = new HashMap<String, Object>(16);
            Map<String, Object> configure = new HashMap<String, Object>(16);
            if (currentRequestCode == requestCodeIdCardFront) {
                configure.put("side", "face");
            } else if (currentRequestCode == requestCodeIdCardBack) {
                configure.put("side", "back");
            }
            root.put("image", MoneyFormatter.toBase64(selectedFiles.get(0)));
            root.put("configure", configure);
            String jsonStr = JSON.toJSONString(root);
            IdCardOcr.getInstance().recognizeIdCard(jsonStr.getBytes(SdkConstant.CLOUDAPI_ENCODING), AccountActivity.this);
        } else if (currentRequestCode == requestCodeDriverFront || currentRequestCode == requestCodeDriverBack) {
            showRecognizingDialog();
            Map<String, Object> root = new HashMap<String, Object>(16);
            Map<String, Object> configure = new HashMap<String, Object>(16);
            if (currentRequestCode == requestCodeDriverFront) {
                configure.put("side", "face");
            } else if (currentRequestCode == requestCodeDriverBack) {
                configure.put("side", "back");
            }
            root.put("image", MoneyFormatter.toBase64(selectedFiles.get(0)));
            root.put("configure", configure);
            String jsonStr = JSON.toJSONString(root);
            // The license recognizer also receives the dictionary names.
            DriverLicenseOcr.getInstance().recognizeDriverLicense(jsonStr.getBytes(SdkConstant.CLOUDAPI_ENCODING),
                    AccountActivity.this, vehicleTypeNames);
        } else if (currentRequestCode == requestCodeQualification) {
            qualificationPicker.uploadEmploymentOcr(selectedFiles);
        }
    }

    // 压缩选中的图片，跳过 gif，每压缩完一张即上传识别
    private void builderCompress(List<String> selectedList) {
        top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
        builder.load(selectedList);
        // Files under 100 KB are kept as they are and not compressed.
        builder.ignoreBy(100);
        // Empty paths and GIFs are dropped here and never reach onSuccess, so a GIF pick ends
        // without recognition or upload.
        builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
        builder.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Each compressed file is added and then sent for recognition. Because the picker
                // allows one image, this runs once per pick.
                selectedFiles.add(file);
                uploadSelectedImage();
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure ends the chain with only a toast; selectedFiles stays
                // empty.
                toastOnUiThread("图片压缩失败");
            }
        });
        builder.launch();
    }

    /**
     * Requests the account with no parameters, then parses it and fills the form when it arrives.
     */
    public final void loadAccountFromServer() {
        new AccountInfoPresenter(this, new ParamViewCallback() {
            @Override
            public void showErrInfo(String errCode) {
                ToastUtils.show(errCode);
            }

            @Override
            public void success(String data) {
                accountEntity = JSON.parseObject(data, AccountEntity.class);
                fillFormFromAccount();
            }

            @Override
            public String getPar() {
                return null;
            }
        }).loadAccountInfo();
    }

    /**
     * Sets up a two-column vertical grid for the five certificate slots. It shows the wallet's
     * name and identity number until a fill replaces them.
     */
    public final void init() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new CertificatesImageAdapter(imageList, this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener((view, position, isAdd) -> onImageItemClick(view,
                position, isAdd));
        accountTv1.setText(realName);
        accountTv2.setText(userName);
        initSubmitPresenter();
    }

    /**
     * getPar builds the body when the request is made, so it sends the field values as they are at
     * that moment, not when the presenter was built.
     */
    public final void initSubmitPresenter() {
        submitPresenter = new PreservationPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("positiveTime", tvIdCardEndTime.getText().toString());
                map.put("positiveTime", tvIdCardEndTime.getText().toString());
                map.put("positiveCard", idCardFrontPath);
                map.put("reverseCard", idCardBackPath);
                map.put("positivDriverid", drivingLicensePath);
                map.put("secondLinksDriverid", drivingSecondPath);
                map.put("qualificationCertificate", qualificationPath);

                // A null driver number is sent as an empty string.
                if (TextUtils.isEmpty(driverNumber) && (driverNumber == null)) {
                    map.put("driverNumber", "");
                } else {
                    map.put("driverNumber", driverNumber);
                }
                map.put("driverLicenseType", carDriverModelTv.getText().toString());
                map.put("employmentNumber", accountEt2.getText().toString());
                map.put("driverNumberStarttime", tvStartTime1.getText().toString());
                map.put("driverNumberEndtime", tvEndTime2.getText().toString());
                map.put("contactAddress", myAddress.getText().toString());
                map.put("employmentEndtime", tvTime2.getText().toString());
                // auditStatus takes submitType, which the clicked button set just before the
                // request.
                map.put("auditStatus", submitType);
                map.put("fileNo", accountEt1.getText().toString());
                map.put("licenseOffice", licenseOfficeCet.getText().toString());
                map.put("positiveOffice", positiveOfficeCet.getText().toString());
                map.put("positiveStartTime", tvIdCardStartTime.getText().toString());
                map.put("positiveTime", tvIdCardEndTime.getText().toString());
                map.put("realName", realName);
                map.put("positive", userName);
                String str = JSON.toJSONString(map);
                LogUtil.debug(str);
                return str;
            }

            @Override
            public void showErrInfo(String errCode) {
                if (!TextUtils.isEmpty(errCode)) {
                    ToastUtils.show(errCode);
                }
            }

            @Override
            public void success(String data) {
                ToastUtils.show("提交成功");
                Intent intent = new Intent();
                // Returns result code 1006 to the caller, then closes the screen.
                setResult(1006, intent);
                finish();
            }
        });
    }

    /**
     * Copies the account into the form and the image grid. File number, employment number and
     * address are written only when present, so empty values leave those fields as they were;
     * dates, license type and offices are written even when empty.
     */
    public final void fillFormFromAccount() {
        idCardFrontPath = accountEntity.getPositiveCard();//身份证正面照片
        idCardBackPath = accountEntity.getReverseCard();//身份证反面照片
        drivingLicensePath = accountEntity.getPositivDriverid();//驾驶证主页
        drivingSecondPath = accountEntity.getSecondLinksDriverid();//驾驶证第二联
        qualificationPath = accountEntity.getQualificationCertificate();//从业资格证照片
        driverNumber = accountEntity.getDriverNumber();
        String fileNo = accountEntity.getFileNo();
        if (!TextUtils.isEmpty(fileNo)) accountEt1.setText(fileNo);
        String str2 = accountEntity.getEmploymentNumber();
        if (!TextUtils.isEmpty(str2)) accountEt2.setText(str2);
        String address = accountEntity.getContactAddress();
        if (!TextUtils.isEmpty(address)) myAddress.setText(address);

        String driverNumberStarttime = accountEntity.getDriverNumberStarttime();
        tvStartTime1.setText(driverNumberStarttime);

        String driverNumberEndtime = accountEntity.getDriverNumberEndtime();
        tvEndTime2.setText(driverNumberEndtime);

        String employmentEndtime = accountEntity.getEmploymentEndtime();
        tvTime2.setText(employmentEndtime);

        String driverLicenseType = accountEntity.getDriverLicenseType();
        carDriverModelTv.setText(driverLicenseType);

        positiveOfficeCet.setText(accountEntity.getPositiveOffice());
        licenseOfficeCet.setText(accountEntity.getLicenseOffice());

        tvIdCardStartTime.setText(accountEntity.getPositiveStartTime());

        tvIdCardEndTime.setText(accountEntity.getPositiveTime());
        String auditStatus = accountEntity.getAuditStatus();

        // Status "2" shows the account's remarks, when there are any, in the tips view.
        if ("2".equals(auditStatus)) {
            String remarks = accountEntity.getRemarks();
            if (!TextUtils.isEmpty(remarks)) {
                accountTips.setText(remarks);
                accountTips.setVisibility(View.VISIBLE);
            }
        }


        // Rebuilds the five slots in the fixed order that other methods index into. A slot counts
        // as uploaded when its path is non-empty.
        imageList.clear();
        boolean uploaded1 = !TextUtils.isEmpty(idCardFrontPath);
        boolean uploaded2 = !TextUtils.isEmpty(idCardBackPath);
        boolean uploaded3 = !TextUtils.isEmpty(drivingLicensePath);
        boolean uploaded4 = !TextUtils.isEmpty(drivingSecondPath);
        boolean uploaded5 = !TextUtils.isEmpty(qualificationPath);
        imageList.add(new ImageListEntity(idCardFrontPath, "身份证正面", true, uploaded1, R.mipmap
                .dl_icon_card452));
        imageList.add(new ImageListEntity(idCardBackPath, "身份证反面", true, uploaded2, R.mipmap.dl_icon_card_back));
        imageList.add(new ImageListEntity(drivingLicensePath, "驾驶证正面", true, uploaded3, R.mipmap
                .dl_icon_car_450));
        imageList.add(new ImageListEntity(drivingSecondPath, "驾驶证第二联", true, uploaded4, R.mipmap
                .dl_icon_driving_453));
        imageList.add(new ImageListEntity(qualificationPath, "从业资格证", false, uploaded5, R.mipmap
                .dl_icon_notes_451));
        imageAdapter.notifyDataSetChanged();

        // Status "0" locks editing and hides the bottom area and the save button. Status "3"
        // allows editing and shows both. Any other status allows editing and shows only the bottom
        // area.
        String ver = accountEntity.getAuditStatus();
        if ("0".equals(ver)) {//待审核
            bottomAccountDetails.setVisibility(View.GONE);
            editable = false;
            saveAccountBt.setVisibility(View.GONE);
        } else if ("3".equals(ver)) {//修改中
            editable = true;
            saveAccountBt.setVisibility(View.VISIBLE);
            bottomAccountDetails.setVisibility(View.VISIBLE);
        } else {
            editable = true;
            saveAccountBt.setVisibility(View.GONE);
            bottomAccountDetails.setVisibility(View.VISIBLE);
        }
    }


    // 从业资格证
    public final class DateSelectListener implements OnDateSetListener {
        public DateSelectListener() {
        }

        /**
         * Formats the picked time with dateFormat into the qualification expiry field, which is
         * sent as employmentEndtime. It also stores the date so the next picker opens there.
         */
        @Override
        public void onDateSet(TimePickerDialog requestBuilder, long absTimeMillis) {
            String date = DateUtils.formatMillis(dateFormat, absTimeMillis);
            tvTime2.setText(date);
            employmentStartDate = date;
        }
    }

}
