/*
 * Collects a driver's license data and employment certificate during registration and submits them
 * to the server. On start it restores earlier values from a local account record found by the
 * mobile number stored in preferences, and it shows three photo slots in a grid. When a photo is
 * picked, it is compressed. A front or back license photo then goes to OCR, whose callbacks fill
 * the form, upload the photo and save the record. An employment certificate photo goes to a
 * presenter that returns its URL and number. currentType, the request code of the latest pick, and
 * filevalue, the compressed files of that pick, link the picker result to initData and to the
 * upload callbacks. Submit validates the fields, posts them as JSON and moves on to
 * CarMessageAuthenticationActivity.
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

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountInfoEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.VehicleTypeEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.greendao.gen.AccountInfoEntityDao;
import com.jallatec.freighttransport.mvp.account.SelectTimeActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.jallatec.freighttransport.view.dialog.CustomDialog10;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import app.activity.LogUtil;
import app.database.DaoManager;
import app.presenter.dict.DictPresenter;
import app.view.dict.DictView;
import app.market.api.DriverLicenseOcr;
import app.market.api.DriverLicenseOcrSetup;
import app.market.api.ExtraOcrSetup;
import app.market.api.MarketQueryCallback;
import app.upload.presenter.ImageUploadPresenter;
import app.common.contract.ResultView;
import app.presenter.user.RealNamePresenter;
import app.freight.util.DatePickers;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverLicenseActivity extends BaseAppCompatActivity implements MarketQueryCallback {
    public String accessToken;
    public String time2;
    public CertificatesImageAdapter certificatesAdapter;
    public AccountInfoEntityDao dao;
    public AccountInfoEntity entity;
    public CustomDialog1 loadingDialog;
    public CustomDialog10 mCustomDialog10;

    @BindView(R.id.car_driver_model_tv)
    public TextView carDriverModelTv;

    @BindView(R.id.driver_number)
    public ClearEditText driverNumber;

    @BindView(R.id.et_employment_number)
    public ClearEditText etEmploymentNumber;

    @BindView(R.id.car_address_et)
    public ClearEditText licenseOfficeCet;
    public RealNamePresenter mUpPresenter;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    public ImageUploadPresenter mPresenter1;
    public ImageUploadPresenter mSen1;

    @BindView(R.id.tv_time2)
    public TextView tvEndTime2;

    @BindView(R.id.tv_time1)
    public TextView tvStartTime1;

    @BindView(R.id.tv_time_2)
    public TextView tvTime2;
    /**
     * Request code of the most recent photo pick: type, type1 or type2. It decides which slot and
     * which entity fields an upload or OCR result goes into.
     */
    public int currentType;
    public String qualificationUrl;
    public String positiveUrl;
    public String secondLinksUrl;
    public String mUserName;
    public String licenseNumber;
    public String mDateFormat = "yyyy-MM-dd";
    /**
     * Request code for SelectTimeActivity. It differs from the photo codes 104 to 106, which lets
     * onActivityResult tell the validity-date result apart from photo picks.
     */
    public int request_time = 1024;
    /**
     * Photo request codes: type is the employment certificate (slot 2), type1 the license front
     * (slot 0) and type2 the license second part (slot 1), as mapped in onImageItemClick.
     */
    public int type = 104;
    public int type1 = 105;
    public int type2 = 106;
    /**
     * After initRecy it holds exactly three slots, in the order front, second part, employment
     * certificate. Code elsewhere indexes them directly as 0, 1 and 2.
     */
    public ArrayList<ImageListEntity> mImages = new ArrayList<>(5);
    /**
     * Compressed files of the current pick. It is cleared at the start of every pick, so each
     * upload or OCR call sees only the latest photo.
     */
    public List<File> filevalue = new ArrayList<>();
    /**
     * License type names loaded from the dictionary request. They are also passed to the OCR call.
     */
    public ArrayList<String> listImge = new ArrayList<>();
    /**
     * One checkable entry per name in listImge, built in the dictionary success callback. The type
     * dialog reads and updates this list directly.
     */
    public ArrayList<VehicleTypeEntity> mVehicleTypeList = new ArrayList<>();

    private void onVehicleTypeSelected(CustomDialog10 dialog) {
        // Checked names are joined, each followed by a comma. With "A" and "B" checked this gives
        // "A,B,", which becomes "A,B" before it is shown. With nothing checked the text is
        // cleared.
        StringBuffer driverLicenseTypename = new StringBuffer();
        for (int i = 0; i < this.mVehicleTypeList.size(); i++) {
            if (this.mVehicleTypeList.get(i).isChecked()) {
                driverLicenseTypename.append(this.mVehicleTypeList.get(i).getVehicleTypeName());
                driverLicenseTypename.append(",");
            }
        }
        String driverLicenseTypename2 = driverLicenseTypename.toString();
        if (!TextUtils.isEmpty(driverLicenseTypename2)) {
            // drop the trailing comma
            String names = driverLicenseTypename2.substring(0, driverLicenseTypename2.length() - 1);
            this.carDriverModelTv.setText(names);
        } else {
            this.carDriverModelTv.setText("");
        }
        // The field is dismissed rather than the parameter. Both refer to the dialog created in
        // showVehicleTypeDialog.
        this.mCustomDialog10.dismiss();
    }

    private void onLoadingDialogSubmit(CustomDialog1 dialog) {
        this.loadingDialog.dismiss();
    }

    /**
     * Upload callback of mPresenter1. Only the first URL of the list is used. currentType picks
     * the target: type1 fills slot 0 and the front URL, type2 fills slot 1 and the second-part
     * URL. Any other type leaves all fields unchanged but still refreshes the grid and saves the
     * record.
     */
    private void onImagesUploaded(List list) {
        int currentType = this.currentType;
        if (currentType == this.type1) {
            this.positiveUrl = (String) list.get(0);
            this.mImages.get(0).setUrl(this.positiveUrl);
            this.mImages.get(0).setUpload(true);
            this.entity.setPositivDriverid(this.positiveUrl);
        } else if (currentType == this.type2) {
            this.secondLinksUrl = (String) list.get(0);
            this.mImages.get(1).setUrl(this.secondLinksUrl);
            this.mImages.get(1).setUpload(true);
            this.entity.setSecondLinksDriverid(this.secondLinksUrl);
        }
        this.certificatesAdapter.notifyDataSetChanged();
        // Saving the record here lets initRecy restore the uploaded URLs the next time this screen
        // opens.
        this.dao.insertOrReplace(this.entity);
    }

    /**
     * Callback of mSen1 for a recognized employment certificate. It fills slot 2, the number field
     * and the saved record from the returned URL and number.
     */
    private void onEmploymentRecognized(String url, String number) {
        this.qualificationUrl = url;
        this.mImages.get(2).setUrl(this.qualificationUrl);
        this.mImages.get(2).setUpload(true);
        this.etEmploymentNumber.setText(number);
        this.certificatesAdapter.notifyDataSetChanged();
        this.entity.setEmploymentNumber(number);
        this.entity.setQualificationCertificate(this.qualificationUrl);
        this.dao.insertOrReplace(this.entity);
    }

    /**
     * The static accessors below let the nested listener classes read and write activity fields;
     * each one only returns or sets a single field.
     */
    public static String getDateFormat(DriverLicenseActivity activity) {
        return activity.mDateFormat;
    }

    public static ArrayList getVehicleTypeList(DriverLicenseActivity activity) {
        return activity.mVehicleTypeList;
    }

    public static String getAccessToken(DriverLicenseActivity activity) {
        return activity.accessToken;
    }

    public static String setEmploymentEndTime(DriverLicenseActivity activity, String str) {
        activity.time2 = str;
        return str;
    }

    public static List getCompressedFiles(DriverLicenseActivity activity) {
        return activity.filevalue;
    }

    public static void startInitData(DriverLicenseActivity activity) {
        activity.initData();
    }

    public static String getQualificationCertificate(DriverLicenseActivity activity) {
        return activity.qualificationUrl;
    }

    public static String getPositiveDriverId(DriverLicenseActivity activity) {
        return activity.positiveUrl;
    }

    public static String getSecondLinksDriverId(DriverLicenseActivity activity) {
        return activity.secondLinksUrl;
    }

    /**
     * Returns licenseNumber, the value filled from OCR or the saved record, not the text of the
     * driverNumber view.
     */
    public static String getDriverNumber(DriverLicenseActivity activity) {
        return activity.licenseNumber;
    }

    /**
     * Returns listImge, the list of license type names from the dictionary request.
     */
    public static ArrayList getLicenseTypeNames(DriverLicenseActivity activity) {
        return activity.listImge;
    }

    /**
     * When isAdd is true the slot wants a new photo. Position 0 opens the picker with request code
     * type1, position 1 with type2 and position 2 with type; each allows a single image, and any
     * other position does nothing. Otherwise the slot's current URL is previewed as a one-item
     * list starting at index 0.
     */
    private void onImageItemClick(View v, int position, boolean isAdd) {
        if (isAdd) {
            if (position != 0) {
                if (position != 1) {
                    if (position == 2) {
                        MoneyFormatter.openImagePicker("\u9009\u62e9\u4ece\u4e1a\u8d44\u683c\u8bc1\u7167\u7247", this, 1, this.type);
                        return;
                    }
                    return;
                }
                MoneyFormatter.openImagePicker("\u9009\u62e9\u9a7e\u9a76\u8bc1\u7b2c\u4e8c\u8054\u7167\u7247", this, 1, this.type2);
                return;
            }
            MoneyFormatter.openImagePicker("\u9009\u62e9\u9a7e\u9a76\u8bc1\u6b63\u9762\u7167\u7247", this, 1, this.type1);
            return;
        }
        ArrayList<String> imageUrl = new ArrayList<>(5);
        imageUrl.add(this.mImages.get(position).getUrl());
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putStringArrayListExtra("image_path", imageUrl);
        intent.putExtra("pos", 0);
        startActivity(intent);
    }

    /**
     * Runs on the UI thread after onSuccess. It shows the recognized number, uploads the same
     * compressed files through mPresenter1 (whose callback uses currentType to choose the slot)
     * and saves the number as fileNo.
     */
    private void showFileNo(String card) {
        this.driverNumber.setText(card);
        this.mPresenter1.uploadImages(this.filevalue);
        this.entity.setFileNo(card);
        this.dao.insertOrReplace(this.entity);
    }

    /**
     * Runs on the UI thread after onResult. It fills the office, type and validity views, starts
     * the photo upload through mPresenter1 and saves these values together with licenseNumber in
     * the record.
     */
    private void showLicenseInfo(String office, String licenseType, String startTime, String endTime) {
        this.licenseOfficeCet.setText(office);
        this.carDriverModelTv.setText(licenseType);
        this.tvStartTime1.setText(startTime);
        this.tvEndTime2.setText(endTime);
        this.mPresenter1.uploadImages(this.filevalue);
        this.entity.setDriverNumber(this.licenseNumber);
        this.entity.setLicenseOffice(office);
        this.entity.setDriverLicenseType(licenseType);
        this.entity.setDriverNumberStarttime(startTime);
        this.entity.setDriverNumberEndtime(endTime);
        this.dao.insertOrReplace(this.entity);
    }

    /**
     * The dialog works on mVehicleTypeList itself, so the check states set in onViewClicked are
     * what it shows. On submit it rebuilds the type text.
     */
    public final void showVehicleTypeDialog() {
        this.mCustomDialog10 = new CustomDialog10(this, R.style.MyDialog, R.layout.dialog10, false, this.mVehicleTypeList)
                .setOnClickSubmitListener(dialog -> onVehicleTypeSelected(dialog));
        this.mCustomDialog10.show();
    }

    /**
     * A new loading dialog is created for every recognition. The OCR callbacks dismiss it through
     * this field, so they rely on initData having shown it first.
     */
    public final void showLoadingDialog() {
        this.loadingDialog = new CustomDialog1(this, R.style.MyDialog, R.layout.dialog_view3, false, "\u6b63\u5728\u8bc6\u522b...")
                .setOnClickSubmitListener(dialog -> onLoadingDialogSubmit(dialog));
        this.loadingDialog.show();
    }

    /**
     * mPresenter1 uploads license photos and reports a list of URLs; mSen1 uploads the employment
     * certificate and reports its URL and recognized number.
     */
    public final void initUploadPresenters() {
        this.mPresenter1 = new ImageUploadPresenter(this, list -> onImagesUploaded(list));
        this.mSen1 = new ImageUploadPresenter(this, (url, number) -> onEmploymentRecognized(url, number));
    }

    /**
     * OCR failure callback. The message is shown through toastOnUiThread and the loading dialog is
     * closed.
     */
    @Override
    public void onError2(String mess) {
        toastOnUiThread(mess);
        this.loadingDialog.dismiss();
    }

    /**
     * OCR result callback carrying a number, which showFileNo handles. When mUserName is empty the
     * match check is skipped.
     */
    @Override
    public void onSuccess(String number, String licenseNumber) {
        this.loadingDialog.dismiss();
        LogUtil.logMessage("username" + this.mUserName);
        LogUtil.logMessage("str1" + number);
        // the license number must match the user's ID number
        if (!TextUtils.isEmpty(this.mUserName) && !this.mUserName.equals(number)) {
            toastOnUiThread("\u9a7e\u9a76\u8bc1\u53f7\u9700\u8981\u548c\u8eab\u4efd\u8bc1\u53f7\u5339\u914d");
            return;
        }
        this.licenseNumber = number;
        runOnUiThread(() -> showFileNo(licenseNumber));
    }

    /**
     * OCR result callback with office, license type and validity dates. The match check uses the
     * number argument, and all view updates are passed to showLicenseInfo on the UI thread.
     */
    @Override
    public void onResult(String office, String licenseType, String startTime, String endTime, String number) {
        this.loadingDialog.dismiss();
        LogUtil.logMessage("username" + this.mUserName);
        LogUtil.logMessage("str5" + number);
        // the license number must match the user's ID number
        if (!TextUtils.isEmpty(this.mUserName) && !this.mUserName.equals(number)) {
            toastOnUiThread("\u9a7e\u9a76\u8bc1\u53f7\u9700\u8981\u548c\u8eab\u4efd\u8bc1\u53f7\u5339\u914d");
            return;
        }
        this.licenseNumber = office;
        runOnUiThread(() -> showLicenseInfo(office, licenseType, startTime, endTime));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent skips everything except the super call, so a cancelled pick changes
        // nothing.
        if (data != null) {
            // The date result copies the "time1" and "time2" extras into the start and end views.
            // Any other request code is treated as a photo pick, and that code becomes
            // currentType.
            if (requestCode == this.request_time) {
                String ormer = data.getStringExtra("time1");
                String after = data.getStringExtra("time2");
                this.tvStartTime1.setText(ormer);
                this.tvEndTime2.setText(after);
            } else {
                this.filevalue.clear();
                ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                this.currentType = requestCode;
                Luban.Builder builder = Luban.with(this);
                builder.load(images);
                // Luban leaves files under 100 KB uncompressed and passes them on as they are.
                builder.ignoreBy(100);
                // skip empty paths and gif images
                builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                builder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // Each successful file is added and then initData runs. A pick limited to
                        // one image therefore starts exactly one recognition or upload.
                        DriverLicenseActivity.getCompressedFiles(DriverLicenseActivity.this).add(file);
                        DriverLicenseActivity.startInitData(DriverLicenseActivity.this);
                    }

                    // After a compression error the user is told, and nothing further happens for
                    // this pick; no loading dialog is shown.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片压缩失败");
                    }

                    @Override
                    public void onStart() {
                    }
                });
                builder.launch();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the views must be bound before initRecy writes into them, and initRecy
        // must fill mImages and entity before the adapter and the upload callbacks use them.
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_driver_license, getString(R.string.driver_license));
        ButterKnife.bind(this);
        initRecy();
        DriverLicenseOcrSetup.configure();
        ExtraOcrSetup.configure();
        initUploadPresenters();
        initDriverInfoPresenter();
        loadRecognizerResult();
        // A two-column grid holds the three photo slots.
        LinearLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        CertificatesImageAdapter adapter = this.certificatesAdapter = new CertificatesImageAdapter(this.mImages, this);
        this.recyclerView.setAdapter(adapter);
        this.certificatesAdapter.notifyDataSetChanged();
        this.certificatesAdapter.setItemClickListener((view, i, z) -> onImageItemClick(view, i, z));
    }

    @OnClick
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // driver license type
            case R.id.car_driver_model_tv: {
                String loadRecognizerResult = this.carDriverModelTv.getText().toString();
                for (int i = 0; i < this.mVehicleTypeList.size(); i++) {
                    if (loadRecognizerResult.contains(this.mVehicleTypeList.get(i).getVehicleTypeName())) {
                        this.mVehicleTypeList.get(i).setChecked(true);
                    } else {
                        this.mVehicleTypeList.get(i).setChecked(false);
                    }
                }
                showVehicleTypeDialog();
                break;
            }
            // submit
            case R.id.go_car_message_auth_bt:
                // The request is sent only when the validator accepts the photo URLs and the form
                // text. getPar reads the values again at the moment the request is sent.
                if (Validator.validateDriverLicense(this.qualificationUrl, this.positiveUrl, this.secondLinksUrl,
                        this.carDriverModelTv.getText().toString(), this.driverNumber.getText().toString(),
                        this.etEmploymentNumber.getText().toString(), this.tvStartTime1.getText().toString(),
                        this.tvEndTime2.getText().toString(), this.licenseOfficeCet.getText().toString())) {
                    this.mUpPresenter.startRequest();
                }
                break;
            // previous step
            case R.id.later_back_bt: {
                // Returns to the vehicle screen with type "0" and closes this one.
                Intent intent2 = new Intent(this, CarMessageAuthenticationActivity.class);
                intent2.putExtra("type", "0");
                startActivity(intent2);
                finish();
                break;
            }
            // driver license validity period
            case R.id.linear_driver_time: {
                Intent intent = new Intent(this, SelectTimeActivity.class);
                String ormer = this.tvStartTime1.getText().toString();
                String ormer2 = this.tvEndTime2.getText().toString();
                // Dates that are already set are passed along so the time screen can start from
                // them. The answer comes back in onActivityResult under request_time.
                if (!TextUtils.isEmpty(ormer)) {
                    intent.putExtra("start_time", ormer);
                }
                if (!TextUtils.isEmpty(ormer2)) {
                    intent.putExtra("end_time", ormer2);
                }
                startActivityForResult(intent, this.request_time);
                break;
            }
            // employment certificate validity
            case R.id.tv_time_2:
                (TextUtils.isEmpty(this.time2)
                        ? DatePickers.createDatePicker(this, "\u8bf7\u9009\u62e9\u4ece\u4e1a\u8d44\u683c\u8bc1\u6709\u6548\u671f",
                        Type.YEAR_MONTH_DAY, new SetDataListener())
                        : DatePickers.createDatePickerAt(this, "\u8bf7\u9009\u62e9\u4ece\u4e1a\u8d44\u683c\u8bc1\u6709\u6548\u671f",
                        DateUtils.parseDateTimeToMillis(this.time2), Type.YEAR_MONTH_DAY, new SetDataListener()))
                        .show(getSupportFragmentManager(), "All");
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the submit request. The success path and error messages containing the checked text
     * open the vehicle screen with type "1", and every error message closes this activity.
     */
    public final void initDriverInfoPresenter() {
        this.mUpPresenter = new RealNamePresenter(this, new ResultView() {
            @Override
            public String getPar() {
                // URLs and the driver number come from fields, all other values from view text at
                // submit time. The "driverNumber" key gets licenseNumber and "fileNo" gets the
                // text of the driverNumber view.
                Map<String, Object> map = new HashMap<>(50);
                map.put("qualificationCertificate", DriverLicenseActivity.getQualificationCertificate(DriverLicenseActivity.this));
                map.put("driverLicenseType", DriverLicenseActivity.this.carDriverModelTv.getText().toString());
                map.put("employmentEndtime", DriverLicenseActivity.this.tvTime2.getText().toString());
                map.put("employmentNumber", DriverLicenseActivity.this.etEmploymentNumber.getText().toString());
                map.put("positivDriverid", DriverLicenseActivity.getPositiveDriverId(DriverLicenseActivity.this));
                map.put("secondLinksDriverid", DriverLicenseActivity.getSecondLinksDriverId(DriverLicenseActivity.this));
                map.put("driverNumber", DriverLicenseActivity.getDriverNumber(DriverLicenseActivity.this));
                map.put("licenseOffice", DriverLicenseActivity.this.licenseOfficeCet.getText().toString());
                map.put("driverNumberStarttime", DriverLicenseActivity.this.tvStartTime1.getText().toString());
                map.put("driverNumberEndtime", DriverLicenseActivity.this.tvEndTime2.getText().toString());
                map.put("fileNo", DriverLicenseActivity.this.driverNumber.getText().toString());
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String msg) {
                if (msg.contains("\u5df2\u63d0\u4ea4\u5ba1\u6838")) {
                    Intent intent = new Intent(DriverLicenseActivity.this, CarMessageAuthenticationActivity.class);
                    intent.putExtra("type", "1");
                    DriverLicenseActivity.this.startActivity(intent);
                }
                ToastUtils.show(msg);
                DriverLicenseActivity.this.finish();
            }

            @Override
            public void success(String str) {
                ToastUtils.show("\u63d0\u4ea4\u6210\u529f");
                Intent intent2 = new Intent(DriverLicenseActivity.this, CarMessageAuthenticationActivity.class);
                intent2.putExtra("type", "1");
                DriverLicenseActivity.this.startActivity(intent2);
                DriverLicenseActivity.this.finish();
            }
        }, "https://api.freight.example:7443/api/base/app/driver/appDriverInfo");
    }

    public final void loadRecognizerResult() {
        // Loads the license type dictionary with the access token read by initRecy, which must
        // therefore run first.
        new DictPresenter(this, new DictView() {
            @Override
            public String getKey() {
                return DriverLicenseActivity.getAccessToken(DriverLicenseActivity.this);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String str) {
                // The response is parsed as a JSON array of strings and appended to listImge. One
                // unchecked entry per name in that list is then added to mVehicleTypeList.
                DriverLicenseActivity.getLicenseTypeNames(DriverLicenseActivity.this).addAll(JSON.parseArray(str, String.class));
                for (int i = 0; i < DriverLicenseActivity.getLicenseTypeNames(DriverLicenseActivity.this).size(); i++) {
                    DriverLicenseActivity.getVehicleTypeList(DriverLicenseActivity.this)
                            .add(new VehicleTypeEntity(false,
                            (String) DriverLicenseActivity.getLicenseTypeNames(DriverLicenseActivity.this).get(i)));
                }
            }

            @Override
            public String getUrl() {
                return "https://api.freight.example:7443/api/public/driver/getDriverLicenseList";
            }
        }).loadDict();
    }

    /**
     * Called once for each compressed file. type sends the files to employment OCR through mSen1,
     * type1 and type2 start license OCR, and any other type does nothing.
     */
    public final void initData() {
        int currentType = this.currentType;
        if (currentType != this.type1 && currentType != this.type2) {
            if (currentType == this.type) {
                this.mSen1.uploadEmploymentOcr(this.filevalue);
            }
        } else {
            // driver license photo: recognize it first
            showLoadingDialog();
            // The request body is {"image": base64 of the first file, "configure": {"side": ...}},
            // where side is "face" for type1 and "back" for type2. It is encoded with the SDK's
            // charset before sending.
            Map<String, Object> parameter = new HashMap<>(16);
            Map<String, String> configure = new HashMap<>(16);
            int side = this.currentType;
            if (side == this.type1) {
                configure.put("side", "face");
            } else if (side == this.type2) {
                configure.put("side", "back");
            }
            parameter.put("image", MoneyFormatter.encodeFileToBase64(this.filevalue.get(0)));
            parameter.put("configure", configure);
            String reqData = JSON.toJSONString(parameter);
            DriverLicenseOcr.getInstance().recognizeDriverLicense(reqData.getBytes(SdkConstant.CLOUDAPI_ENCODING), this, this.listImge);
        }
    }

    public final void initRecy() {
        // The stored wallet JSON supplies the user name, the access token and the mobile number
        // that keys the local record. An empty user name falls back to the "userName" intent
        // extra.
        WalletMessageEntity walletMessageEntity = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        if (TextUtils.isEmpty(mUserName = walletMessageEntity.getUserName())) {
            mUserName = getIntent().getStringExtra("userName");
        }
        accessToken = walletMessageEntity.getAccess_token();
        List list = (this.dao = DaoManager.getInstance().getDaoSession().getAccountInfoEntityDao()).queryBuilder()
                .where(AccountInfoEntityDao.Properties.Account.eq(walletMessageEntity.getMobile())).build().list();
        // The first matching record restores the URLs and form text. With no match a new record
        // holding only the mobile number is inserted, so later insertOrReplace calls update that
        // one record.
        if (list != null && list.size() > 0) {
            AccountInfoEntity accountInfoEntity = (AccountInfoEntity) list.get(0);
            this.entity = accountInfoEntity;
            if (accountInfoEntity != null) {
                this.positiveUrl = accountInfoEntity.getPositivDriverid();
                this.secondLinksUrl = this.entity.getSecondLinksDriverid();
                this.qualificationUrl = this.entity.getQualificationCertificate();
                this.driverNumber.setText(this.entity.getFileNo());
                this.licenseNumber = this.entity.getDriverNumber();
                this.tvStartTime1.setText(this.entity.getDriverNumberStarttime());
                this.tvEndTime2.setText(this.entity.getDriverNumberEndtime());
                this.licenseOfficeCet.setText(this.entity.getLicenseOffice());
                this.etEmploymentNumber.setText(this.entity.getEmploymentNumber());
                this.carDriverModelTv.setText(this.entity.getDriverLicenseType());
            }
        } else {
            this.entity = new AccountInfoEntity();
            this.entity.setAccount(walletMessageEntity.getMobile());
            this.dao.insert(this.entity);
        }
        // A slot counts as uploaded when its restored URL is non-empty. The three entries are
        // added in the fixed order that indexes 0 to 2 depend on.
        boolean normal1 = !TextUtils.isEmpty(this.positiveUrl);
        boolean normal2 = !TextUtils.isEmpty(this.secondLinksUrl);
        boolean result = !TextUtils.isEmpty(this.qualificationUrl);
        this.mImages.add(new ImageListEntity(this.positiveUrl, "驾驶证正面", true, normal1, Integer.valueOf(R.mipmap.ic_driving_licence_upload)));
        this.mImages.add(new ImageListEntity(this.secondLinksUrl, "驾驶证第二联", true, normal2, Integer.valueOf(R.mipmap.ic_driving_licence_two_upload)));
        this.mImages.add(new ImageListEntity(this.qualificationUrl, "从业资格证", false, result, Integer.valueOf(R.mipmap.ic_employment_certificate_upload)));
    }

    public final class SetDataListener implements OnDateSetListener {
        public SetDataListener() {
        }

        /**
         * Formats the chosen time as yyyy-MM-dd and shows it in tvTime2. It also stores it in
         * time2, so the next picker opens at that date and getPar sends it as employmentEndtime.
         */
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            String text = DateUtils.formatMillis(DriverLicenseActivity.getDateFormat(DriverLicenseActivity.this), millseconds);
            DriverLicenseActivity.this.tvTime2.setText(text);
            DriverLicenseActivity.setEmploymentEndTime(DriverLicenseActivity.this, text);
        }
    }
}
