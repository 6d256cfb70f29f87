/*
 * Edits a car's details and certificate photos, then sends them for review. onCreate parses the
 * car, binds the views, fills the form and the four image slots, and starts loading the colour,
 * type and fuel dictionaries. Pickers store codes in the vanColor, vehicleType and fuelType fields
 * and show the names beside them. A picked photo is compressed, and for the two licence pages also
 * read by the OCR, which may overwrite form fields; it is then uploaded, and the returned URL is
 * stored in its slot. Save and submit both validate the form and call the submit presenter, which
 * builds its request from the same fields, and on success the activity finishes with the chosen
 * result code.
 */
package com.jallatec.freighttransport.mvp.car;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.entity.DictionariesEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.TrailerEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.download.callback.ParamViewCallback;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;
import app.market.api.MarketPayCallback;
import app.market.api.VehicleOcr;
import app.market.api.VehicleOcrSetup;
import app.presenter.dict.DictPresenter;
import app.presenter.vehicle.DriverDependPresenter;
import app.upload.presenter.ImageUploadPresenter;
import app.view.dict.DictView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆信息编辑（新增/修改）
 * <p>
 * The "data" extra is the car as JSON; empty means a new car. The "code" extra is the caller's
 * request code: save returns it, so the caller reloads; submit returns 1005, on which the details
 * screen closes and the car list reloads. Both send the form to appUpdateVehicleInfo for review.
 * Colour, type and fuel are picked from the dictionaries; the four certificate photos are picked,
 * compressed and uploaded one slot at a time, and the two driving-licence pages are also read by the
 * vehicle-licence OCR, which fills the fields it recognises.
 */
public class CarEditorActivity extends BaseAppCompatActivity {

    @BindView(R.id.carTrailerCodeTv)
    public TextView carTrailerCodeTv;
    @BindView(R.id.car_trailer_linear)
    public LinearLayout carTrailerLinear;
    @BindView(R.id.saveCarDetails)
    public Button saveCarDetails;
    @BindView(R.id.carDetailsTips)
    public TextView carDetailsTips;
    @BindView(R.id.carVanCodeEt)
    public ClearEditText carVanCodeEt;
    @BindView(R.id.carColorTv)
    public TextView carColorTv;
    @BindView(R.id.carTypeTv)
    public TextView carTypeTv;
    @BindView(R.id.carLongCet)
    public ClearEditText carLongEt;
    @BindView(R.id.carLoadEt)
    public ClearEditText carLoadEt;
    @BindView(R.id.carAllLoadEt)
    public ClearEditText carAllLoadEt;
    @BindView(R.id.carFuelTypeTv)
    public TextView carFuelTypeTv;
    @BindView(R.id.carPeopleCet)
    public ClearEditText carPeopleCet;
    @BindView(R.id.transport_number)
    public ClearEditText transportNumber;
    @BindView(R.id.businessNameCet)
    public ClearEditText businessNameCet;
    @BindView(R.id.bsnTv)
    public ClearEditText businessLicenseNo;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.bottom_car_details)
    public LinearLayout bottomCarDetails;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The car being edited; null while adding one.
     */
    public CarListEntity car;
    /**
     * The request code from the "code" extra, or 0 when the extra is missing; save hands it back
     * as the result.
     */
    public int code;
    /**
     * Access token read from preferences under "key_at", with an empty string as the default; it
     * is sent as the dictionary request key.
     */
    public String accessToken;

    /**
     * Dictionary lists, filled by onDictLoaded. Until they arrive, showPicker refuses to open and
     * only shows a toast.
     */
    public ArrayList<DictionariesEntity.FuelType> fuelTypes = new ArrayList<>();
    public ArrayList<DictionariesEntity.VehicleTypes> vehicleTypes = new ArrayList<>();
    public ArrayList<DictionariesEntity.VehicleColors> vehicleColors = new ArrayList<>();
    /**
     * Dictionary codes, not display names, are kept here and sent on submit. They start as empty
     * strings, so the validator and the request never receive null.
     */
    public String vanColor = "";
    public String vehicleType = "";
    /**
     * Display name of the chosen type. The trailer row and the trailerCode sent on submit both
     * depend on it, so it must be set whenever vehicleType changes.
     */
    public String vehicleTypeName = "";
    public String fuelType = "";
    public String trailerCode = "";

    /**
     * Certificate slots in the order of the details screen: 0 行驶证正页 (viceDrivingLicense), 1 行驶证副页
     * (frontDrivingLicense), 2 道路运输证, 3 道路运输经营许可证.
     */
    public ArrayList<ImageListEntity> images = new ArrayList<>(4);
    /**
     * Adapter over images, created in initImages; it is refreshed after each URL change.
     */
    public CertificatesImageAdapter imageAdapter;
    /**
     * Picker request codes are imageRequestCode + slot; the slot of the pick being uploaded.
     */
    public int imageRequestCode = 1101;
    /**
     * Slot of the latest pick; compressAndUpload copies it before its asynchronous work starts.
     */
    public int currentSlot;

    /**
     * Loads the dictionaries and reports them to onDictLoaded.
     */
    public DictPresenter dictPresenter;
    /**
     * Sends the form using the map built in its getPar callback.
     */
    public DriverDependPresenter submitPresenter;
    /**
     * Result handed back once the submit succeeds.
     */
    public int resultCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The car is parsed before initContentView because the title is taken from its plate.
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // An absent or empty "data" extra leaves car null, which the rest of the screen treats
            // as adding a car.
            car = JSON.parseObject(data, CarListEntity.class);
        }
        code = getIntent().getIntExtra("code", 0);
        initContentView();
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        accessToken = PreferenceStore.getInstance(this).getString("key_at", "");
        // The four slots are created here because showCar writes URLs into indexes 0 to 3 and
        // would fail on an empty list.
        initImages();
        showCar();
        // Configures the vehicle OCR once, before any licence photo can be recognised.
        VehicleOcrSetup.configure();
        // The submit presenter is created before the dictionary request starts and before any
        // button can be pressed.
        initSubmitPresenter();
        initDictPresenter();
        dictPresenter.loadDict();
    }

    public void initContentView() {
        // An existing car uses its plate as the title; a new car uses 添加车辆.
        setContentViewWithTitle(R.layout.activity_car_editor, car != null ? car.getVanCode() : "添加车辆");
    }

    @OnClick({R.id.carColorTv, R.id.carTypeTv, R.id.carFuelTypeTv, R.id.carTrailerCodeTv, R.id.saveCarDetails, R.id.submit})
    public void onViewClicked(View v) {
        // Views are compared by identity. The submit button has no bound field, so it is matched
        // by its id.
        if (v == carColorTv) {
            showPicker(vehicleColors, this::onColorPicked);
        } else if (v == carTypeTv) {
            showPicker(vehicleTypes, this::onTypePicked);
        } else if (v == carFuelTypeTv) {
            showPicker(fuelTypes, this::onFuelPicked);
        } else if (v == carTrailerCodeTv) {
            showTrailerDialog();
        } else if (v == saveCarDetails) {
            // Save returns the caller's own request code; submit returns 1005.
            submit(code);
        } else if (v.getId() == R.id.submit) {
            submit(1005);
        }
    }

    /**
     * Called with the index of the picked row.
     */
    public interface PickHandler {
        void onPicked(int index);
    }

    /**
     * Only the first picker column is used: options1 is the index of the picked row in items.
     */
    private <T> void showPicker(List<T> items, PickHandler handler) {
        // Returning here, with the dictionaries still loading, keeps the handlers from indexing
        // into an empty list.
        if (items.isEmpty()) {
            ToastUtils.show("数据加载中，请稍后");
            return;
        }
        OptionsPickerView<T> picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> handler.onPicked(options1)).build();
        picker.setPicker(items);
        picker.show();
    }

    private void onColorPicked(int index) {
        // The code is stored for the request, and the human-readable name is shown in the field.
        vanColor = vehicleColors.get(index).getVanCode();
        carColorTv.setText(vehicleColors.get(index).getVanColorName());
    }

    private void onTypePicked(int index) {
        vehicleType = vehicleTypes.get(index).getVehicleType();
        vehicleTypeName = vehicleTypes.get(index).getVehicleTypeName();
        carTypeTv.setText(vehicleTypeName);
        // A type change can turn the trailer row on or off.
        showTrailerRow();
    }

    private void onFuelPicked(int index) {
        fuelType = fuelTypes.get(index).getFuelType();
        carFuelTypeTv.setText(fuelTypes.get(index).getFuelTypeName());
    }

    /**
     * Only a tractor pulls a trailer, so only then is the trailer row shown.
     */
    public final void showTrailerRow() {
        // Called again whenever the type name changes, from a pick, from the OCR or from the
        // loaded dictionary.
        carTrailerLinear.setVisibility(Validator.isTractor(vehicleTypeName) ? View.VISIBLE : View.GONE);
    }

    /**
     * 挂车牌号录入
     */
    public final void showTrailerDialog() {
        // The input starts with the current trailer plate so it can be edited.
        EditText input = new EditText(this);
        input.setText(trailerCode);
        new AlertDialog.Builder(this)
                .setTitle("请填写挂车牌号")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The plate is trimmed. If the validator rejects it, trailerCode and the field
                    // keep their old value; cancelling also changes nothing.
                    String plate = input.getText().toString().trim();
                    if (Validator.validateTrailerPlate(vanColor, vehicleType, fuelType, "", "", plate, "", "", "", "", "", "")) {
                        trailerCode = plate;
                        carTrailerCodeTv.setText(plate);
                    }
                })
                .show();
    }

    /**
     * 证件照片
     */
    public final void initImages() {
        // Slots are fixed in this order. Photo request codes, the OCR side choice (slots 0 and 1)
        // and the request keys all rely on these indexes.
        images.add(new ImageListEntity(null, "行驶证正页", true, false, R.drawable.xsz1));
        images.add(new ImageListEntity(null, "行驶证副页", true, false, R.drawable.xsz2));
        images.add(new ImageListEntity(null, "道路运输证", false, false, R.drawable.dlysz2));
        images.add(new ImageListEntity(null, "道路运输经营许可证", false, false, R.drawable.dlyssyxzz));
        // Two columns, so the four slots appear as two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new CertificatesImageAdapter(images, this);
        imageAdapter.setItemClickListener((view, position, isAdd) -> onImageClick(position, isAdd));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * A slot without a photo, or its upload icon, opens the picker; a photo opens the preview.
     */
    private void onImageClick(int position, boolean isAdd) {
        if (isAdd) {
            // One photo is picked, under request code imageRequestCode + position. For example,
            // slot 2 uses 1102, and onActivityResult maps that code back to slot 2.
            MoneyFormatter.openImagePicker("选择" + images.get(position).getName() + "照片", this, 1, imageRequestCode + position);
        } else {
            ArrayList<String> paths = new ArrayList<>(1);
            // The preview receives a one-item list, starting at index 0.
            paths.add(images.get(position).getUrl());
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", paths);
            intent.putExtra("pos", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For example, request code 1103 gives slot 2. Codes outside 1101 to 1104 give a slot
        // outside 0 to 3 and are only passed on to super.
        int slot = requestCode - imageRequestCode;
        if (data != null && slot >= 0 && slot < images.size()) {
            ArrayList<String> picked = data.getStringArrayListExtra("selectItems");
            // An empty or missing selection leaves the slot untouched.
            if (picked != null && !picked.isEmpty()) {
                currentSlot = slot;
                compressAndUpload(picked);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void compressAndUpload(List<String> paths) {
        List<File> files = new ArrayList<>();
        // The slot is copied into a final local so the callbacks still target it after currentSlot
        // changes.
        int slot = currentSlot;
        // Files smaller than 100 KB are not compressed, and empty paths and GIFs are filtered out
        // of compression.
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // files is shared across this call's callbacks, so each success uploads
                        // every file compressed so far.
                        files.add(file);
                        // Only the two driving-licence pages go to the OCR: slot 0 is read as
                        // "face", slot 1 as "back".
                        if (slot == 0 || slot == 1) {
                            recognizeLicence(file, slot == 0 ? "face" : "back");
                        }
                        // When the upload finishes, the result is written into the slot captured
                        // above.
                        new ImageUploadPresenter(CarEditorActivity.this, list -> onImageUploaded(slot, list)).uploadImages(files);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure shows a toast and leaves the slot unchanged.
                        ToastUtils.show("图片压缩失败");
                    }
                })
                .launch();
    }

    /**
     * 行驶证识别: the front page gives plate, owner and type, the back page plate, masses, size and
     * fuel. The OCR answers on its own thread; only what it recognised replaces the form's values.
     */
    private void recognizeLicence(File file, String side) {
        // The request body is {"image": base64 of the file, "configure": {"side": side}},
        // serialised as JSON and encoded with the SDK's charset.
        Map<String, Object> configure = new HashMap<>(1);
        configure.put("side", side);
        Map<String, Object> root = new HashMap<>(2);
        root.put("image", MoneyFormatter.toBase64(file));
        root.put("configure", configure);
        // The fuel and type lists are passed so the OCR can return indexes into them.
        VehicleOcr.getInstance().recognizeVehicle(JSON.toJSONString(root).getBytes(SdkConstant.CLOUDAPI_ENCODING), new MarketPayCallback() {
            @Override
            public void onSuccess(String plate, String grossMass, String approvedLoad, String fileNo, String length, String width, String height, int fuelIndex) {
                // The callbacks arrive off the main thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(() -> {
                    setIfRead(carVanCodeEt, plate);
                    setIfRead(carAllLoadEt, grossMass);
                    setIfRead(carLoadEt, approvedLoad);
                    setIfRead(carLongEt, length);
                    // A negative index means no fuel matched. Otherwise the fuel is applied
                    // exactly like a manual pick at that index.
                    if (fuelIndex >= 0) {
                        onFuelPicked(fuelIndex);
                    }
                });
            }

            @Override
            public void onResult(String plate, String owner, String registerDate, String issueDate, String useCharacter, String vin, int typeIndex, String issueAuthority) {
                runOnUiThread(() -> {
                    setIfRead(carVanCodeEt, plate);
                    setIfRead(carPeopleCet, owner);
                    // A matched type goes through onTypePicked, so its name and the trailer row
                    // are updated too.
                    if (typeIndex >= 0) {
                        onTypePicked(typeIndex);
                    }
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> ToastUtils.show(error));
            }
        }, fuelTypes, vehicleTypes);
    }

    /**
     * A null or empty value keeps the existing text, so fields the OCR missed are not erased.
     */
    private static void setIfRead(TextView view, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
        }
    }

    /**
     * Only the first returned URL is kept, because each slot holds one photo.
     */
    private void onImageUploaded(int slot, List<String> urls) {
        images.get(slot).setUrl(urls.get(0));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the form from the car being edited; a new car leaves it empty.
     */
    public final void showCar() {
        if (car == null) {
            // A new car has no type yet, so the trailer row starts hidden.
            carTrailerLinear.setVisibility(View.GONE);
            return;
        }
        carVanCodeEt.setText(car.getVanCode());
        carLongEt.setText(car.getVehicleLength());
        carLoadEt.setText(car.getVehicleNuclearLoad());
        carAllLoadEt.setText(car.getTotalVehicleMass());
        carPeopleCet.setText(car.getPeople());
        transportNumber.setText(car.getTransportNumber());
        businessNameCet.setText(car.getBusinessName());
        businessLicenseNo.setText(car.getBusinessLicenseNo());
        // Codes are stored here; their names are shown only once onDictLoaded matches them.
        vanColor = nullToEmpty(car.getVanColor());
        vehicleType = nullToEmpty(car.getVehicleType());
        fuelType = nullToEmpty(car.getFuelType());
        // The slot order follows the images field.
        images.get(0).setUrl(car.getViceDrivingLicense());
        images.get(1).setUrl(car.getFrontDrivingLicense());
        images.get(2).setUrl(car.getRoadTransportCertificate());
        images.get(3).setUrl(car.getRoadOperationLicense());
        // The adapter must be refreshed because the slot URLs were changed directly.
        imageAdapter.notifyDataSetChanged();
        trailerCode = nullToEmpty(car.getTrailerCode());
        // A non-empty bsTrailer JSON takes precedence over getTrailerCode.
        if (!TextUtils.isEmpty(car.getBsTrailer())) {
            TrailerEntity trailer = JSON.parseObject(car.getBsTrailer(), TrailerEntity.class);
            trailerCode = nullToEmpty(trailer.getTrailerCode());
        }
        carTrailerCodeTv.setText(trailerCode);
        // A rejected car (audit status "2") shows why.
        if ("2".equals(car.getAuditStatus()) && !TextUtils.isEmpty(car.getRemarks())) {
            carDetailsTips.setText(car.getRemarks());
            carDetailsTips.setVisibility(View.VISIBLE);
        } else {
            carDetailsTips.setVisibility(View.GONE);
        }
    }

    /**
     * Maps null to an empty string so codes and request values are never null.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * The DictView supplies the access token as the key and the endpoint for the request. On
     * success, the dictionary JSON string is passed to onDictLoaded.
     */
    public final void initDictPresenter() {
        dictPresenter = new DictPresenter(this, new DictView() {
            @Override
            public String getKey() {
                return accessToken;
            }

            @Override
            public String getUrl() {
                return "https://api.example:7443/api/public/appFulTypeVehicleType/appAll";
            }

            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.show(errInfo);
            }

            @Override
            public void success(String dictArr) {
                onDictLoaded(dictArr);
            }
        });
    }

    /**
     * Replaces the dictionaries and shows the names of the codes already set.
     */
    private void onDictLoaded(String data) {
        try {
            // The data must be an object with arrays fuelType, vehicleTypes and vehicleColors. A
            // missing one throws before the lists are cleared, so the lists keep their earlier
            // contents.
            JSONObject json = new JSONObject(data);
            JSONArray fuels = json.getJSONArray("fuelType");
            JSONArray types = json.getJSONArray("vehicleTypes");
            JSONArray colors = json.getJSONArray("vehicleColors");
            fuelTypes.clear();
            vehicleTypes.clear();
            vehicleColors.clear();
            fuelTypes.addAll(JSON.parseArray(fuels.toString(), DictionariesEntity.FuelType.class));
            vehicleTypes.addAll(JSON.parseArray(types.toString(), DictionariesEntity.VehicleTypes.class));
            vehicleColors.addAll(JSON.parseArray(colors.toString(), DictionariesEntity.VehicleColors.class));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Shows names for codes already set by showCar, a pick or the OCR. An unmatched code
        // leaves its field as it was.
        for (DictionariesEntity.FuelType item : fuelTypes) {
            if (item.getFuelType().equals(fuelType)) {
                carFuelTypeTv.setText(item.getFuelTypeName());
            }
        }
        for (DictionariesEntity.VehicleTypes item : vehicleTypes) {
            if (item.getVehicleType().equals(vehicleType)) {
                // Setting the name here is what lets the trailer row and the submit validation see
                // the type of an existing car.
                vehicleTypeName = item.getVehicleTypeName();
                carTypeTv.setText(vehicleTypeName);
                showTrailerRow();
            }
        }
        for (DictionariesEntity.VehicleColors item : vehicleColors) {
            if (item.getVanCode().equals(vanColor)) {
                carColorTv.setText(item.getVanColorName());
            }
        }
    }

    /**
     * 提交车辆信息
     */
    public final void submit(int resultCode) {
        // Validation uses the codes, the two driving-licence URLs, the trimmed fields, the trailer
        // code and the type name. Nothing is sent unless it passes.
        if (Validator.validateVehicleInfo(vanColor, vehicleType, fuelType, images.get(0).getUrl(), images.get(1).getUrl(), "",
                text(carVanCodeEt), text(carLongEt), text(carLoadEt), text(carAllLoadEt), text(carPeopleCet),
                "", trailerCode, "", "", vehicleTypeName)) {
            // Kept in a field because the presenter's success callback reads it later.
            this.resultCode = resultCode;
            submitPresenter.loadData();
        }
    }

    private static String text(TextView view) {
        // Text is trimmed, so input made only of spaces counts as empty.
        return view.getText().toString().trim();
    }

    public final void initSubmitPresenter() {
        submitPresenter = new DriverDependPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                // getPar reads the form when the request is built, so it sends the values at that
                // moment.
                Map<String, String> map = new HashMap<>(20);
                // A new car sends an empty vanId.
                map.put("vanId", car != null ? car.getVanId() : "");
                map.put("vanCode", text(carVanCodeEt));
                map.put("vanColor", vanColor);
                map.put("vehicleType", vehicleType);
                map.put("fuelType", fuelType);
                map.put("vehicleLength", text(carLongEt));
                map.put("vehicleNuclearLoad", text(carLoadEt));
                map.put("totalVehicleMass", text(carAllLoadEt));
                map.put("people", text(carPeopleCet));
                map.put("transportNumber", text(transportNumber));
                map.put("businessName", text(businessNameCet));
                map.put("businessLicenseNo", text(businessLicenseNo));
                map.put("viceDrivingLicense", nullToEmpty(images.get(0).getUrl()));
                map.put("frontDrivingLicense", nullToEmpty(images.get(1).getUrl()));
                map.put("roadTransportCertificate", nullToEmpty(images.get(2).getUrl()));
                map.put("roadOperationLicense", nullToEmpty(images.get(3).getUrl()));
                // The trailer code is sent only for a tractor, so a plate entered under an earlier
                // type is dropped.
                map.put("trailerCode", Validator.isTractor(vehicleTypeName) ? trailerCode : "");
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String msg) {
                ToastUtils.show("提交成功");
                // The result code stored by submit goes back to the caller.
                onSubmitted(resultCode);
            }
        });
    }

    public void onSubmitted(int resultCode) {
        // Sets the result code with an empty Intent, then closes the screen.
        setResult(resultCode, new Intent());
        finish();
    }
}
