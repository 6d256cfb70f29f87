/*
 * Shows the details of one vehicle passed in as JSON under "data": licence images in a two-column
 * grid, text fields, a trailer code, and fuel type, vehicle type and colour names resolved from
 * dictionaries. onCreate parses the extra and picks a layout with or without the editor icon based
 * on driver type 2. It then binds the views, sets up the dictionary presenter and image grid, and
 * asks CarListPresenter for fresh details using the vanId from getPar. Each showCarDetail replaces
 * car, redraws it through showCarInfo and reloads the dictionaries that turn the codes in car into
 * names. After an edit the screen either reloads or closes with result 1005.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.entity.DictionariesEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.TrailerEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;

import app.market.api.ExtraOcrSetup;
import app.market.api.VehicleOcrSetup;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;
import app.activity.LogUtil;
import app.vehicle.callback.CarDetailView;
import app.presenter.vehicle.CarListPresenter;
import app.presenter.dict.DictPresenter;
import app.view.dict.DictView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆管理详情
 */
public class CarDetailsActivity extends BaseAppCompatActivity implements CarDetailView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.business_name_tv)
    public TextView businessNameTv;
    @BindView(R.id.bsn_tv)
    public TextView bsnTv;
    @BindView(R.id.transport_number)
    public TextView transportNumber;
    @BindView(R.id.car_all_load_tv)
    public TextView carAllLoadTv;
    @BindView(R.id.car_peo_tv)
    public TextView carPeopleTv;
    @BindView(R.id.car_vancode_tv)
    public TextView carVanCodeTv;
    @BindView(R.id.car_length_tv)
    public TextView carLongTv;
    @BindView(R.id.car_load_tv)
    public TextView carLoadTv;
    @BindView(R.id.car_type_tv)
    public TextView carTypeTv;
    @BindView(R.id.car_color_tv)
    public TextView carColorTv;
    @BindView(R.id.car_fuel_type_tv)
    public TextView carFuelTypeTv;
    @BindView(R.id.car_details_tips)
    public TextView carDetailsTips;

    @BindView(R.id.car_trailer_code_tv)
    public TextView carTrailerCodeTv;
    @BindView(R.id.car_tracker_linear)
    public LinearLayout carTrailerLinear;

    /**
     * Always holds exactly four grid entries, in this order: vice licence, front licence, road
     * transport certificate, operating licence. showCarInfo rebuilds it on every load.
     */
    public ArrayList<ImageListEntity> imageEntities = new ArrayList(5);
    public CertificatesImageAdapter imageAdapter;
    public String viceDrivingLicense;
    public String frontDrivingLicense;
    public String roadTransportCertificate;
    public String roadOperationLicense = "";
    public String fuelType;

    public CarListEntity car;

    /**
     * Dictionary lists filled by the dictionary callback and scanned to turn the car's codes into
     * display names.
     */
    public ArrayList<DictionariesEntity.FuelType> fuelTypes = new ArrayList();
    public ArrayList<DictionariesEntity.VehicleTypes> vehicleTypes = new ArrayList();
    public ArrayList<DictionariesEntity.VehicleColors> vehicleColors = new ArrayList();
    public String accessToken;
    public CarListPresenter carPresenter;
    public DictPresenter dictionaryPresenter;
    public String vanColor;
    public String vehicleType;

    public String title;
    /**
     * Holds only the non-empty image paths and is handed to the preview screen.
     */
    public ArrayList<String> imagePathsList = new ArrayList(4);

    /**
     * Passed to the editor both as the request code and as the "code" extra. The editor returning
     * it causes a reload.
     */
    public int editRequestCode = 1019;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        String carString = getIntent().getStringExtra("data");
        VehicleOcrSetup.configure();
        ExtraOcrSetup.configure();

        if (!TextUtils.isEmpty(carString)) {
            try {
                JSONObject jsonObject = new JSONObject(carString);
                // The string is first checked as a JSONObject and then mapped with fastjson.
                // Malformed JSON is logged and leaves car unset.
                CarListEntity carListEntity = JSON.parseObject(jsonObject.toString(), CarListEntity.class);
                car = carListEntity;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            title = car.getVanCode();
        } else {
            title = "添加车辆";

        }

        // car is read here, so the "data" extra must hold a parsable vehicle. Driver type 2 gets a
        // toolbar icon that opens the editor; showCarInfo later shows or hides that icon with the
        // same test.
        if (car.getDriverType() == 2) {
            setContentViewWithRightImage(R.layout.activity_car_list_details, title, R.drawable.more_save);
            toolbar.setOnItemClickListener(v -> {
                openEditor(v);
            });
        } else {
            setContentViewWithTitle(R.layout.activity_car_list_details, title);
        }

        ButterKnife.bind(this);
        // The stored access token, defaulting to empty, is what the dictionary view returns as its
        // key.
        accessToken = PreferenceStore.getInstance(this).getString("key_at", "");
        // The dictionary presenter must exist before initImageList, because initImageList calls
        // loadDict right after drawing the car from the intent.
        initDictionaryPresenter();
        initImageList();

        carPresenter = new CarListPresenter(this, this);
        carPresenter.loadData();


    }

    private void openEditor(View v) {

        Intent intent = new Intent(this, CarEditorActivity.class);
        // The editor gets the current car as Gson JSON, so it starts from the latest loaded
        // details.
        intent.putExtra("data", new Gson().toJson(car));


        intent.putExtra("code", editRequestCode);

        startActivityForResult(intent, editRequestCode);

    }

    @OnClick
    public void onViewClicked() {
        Intent intent = new Intent(CarDetailsActivity.this, TrailerInformationDetailsActivity.class);
        // The trailer is passed on as the raw bsTrailer JSON string, unparsed.
        intent.putExtra("trailer", car.getBsTrailer());
        LogUtil.logMessage("bs:" + car.getBsTrailer());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The editor returning editRequestCode means the data changed: details are reloaded and
        // 1005 is set for the caller. Returning 1005 instead passes 1005 up and closes this
        // screen.
        if (editRequestCode == requestCode && editRequestCode == resultCode) {
            carPresenter.loadData();
            Intent intent = new Intent();
            setResult(1005, intent);
        } else if (editRequestCode == requestCode && 1005 == resultCode) {
            Intent intent = new Intent();
            setResult(1005, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void initDictionaryPresenter() {
        dictionaryPresenter = new DictPresenter(this, new DictView() {
            @Override
            public String getKey() {
                return accessToken;
            }

            @Override
            public void showErrInfo(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void success(String data) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    // getJSONArray throws if any of the three keys is missing. The catch then logs
                    // it, and none of the names are updated.
                    JSONArray fuelType = jsonObject.getJSONArray("fuelType");
                    JSONArray vehicleTypes = jsonObject.getJSONArray("vehicleTypes");
                    JSONArray vehicleColors = jsonObject.getJSONArray("vehicleColors");
                    fuelTypes.addAll(JSON.parseArray(fuelType.toString(), DictionariesEntity.FuelType.class));
                    CarDetailsActivity.this.vehicleTypes.addAll(JSON.parseArray(vehicleTypes.toString(), DictionariesEntity.VehicleTypes.class));
                    CarDetailsActivity.this.vehicleColors.addAll(JSON.parseArray(vehicleColors.toString(), DictionariesEntity.VehicleColors.class));
                    if (car != null) {
                        vanColor = car.getVanColor();
                        vehicleType = car.getVehicleType();
                        CarDetailsActivity.this.fuelType = car.getFuelType();
                        //循环匹配燃料类型
                        for (int i = 0; i < fuelTypes.size(); i++) {
                            if (fuelTypes.get(i).getFuelType().equals(CarDetailsActivity.this.fuelType)) {
                                carFuelTypeTv.setText(fuelTypes.get(i).getFuelTypeName());
                                break;
                            }
                        }
                        //循环匹配车辆类型
                        for (int i = 0; i < CarDetailsActivity.this.vehicleTypes.size(); i++) {
                            if (CarDetailsActivity.this.vehicleTypes.get(i).getVehicleType().equals(vehicleType)) {
                                carTypeTv.setText(CarDetailsActivity.this.vehicleTypes.get(i).getVehicleTypeName());

                                // The trailer row is shown only when the matched vehicle type name
                                // is classed as a tractor by Validator.isTractor.
                                if (Validator.isTractor(CarDetailsActivity.this.vehicleTypes.get(i).getVehicleTypeName())) {
                                    carTrailerLinear.setVisibility(View.VISIBLE);
                                } else {
                                    carTrailerLinear.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                        //循环匹配车辆颜色
                        for (int i = 0; i < CarDetailsActivity.this.vehicleColors.size(); i++) {
                            if (CarDetailsActivity.this.vehicleColors.get(i).getVanCode().equals(vanColor)) {
                                carColorTv.setText(CarDetailsActivity.this.vehicleColors.get(i).getVanColorName());

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getUrl() {
                // Endpoint that DictPresenter loads the fuel type, vehicle type and colour
                // dictionaries from.
                return "https://api.example:7443/api/public/appFulTypeVehicleType/appAll";
            }
        });
    }

    @Override
    public String getPar() {
        Map map = new HashMap<>(1);
        // Details are requested by the vanId of the car currently held, which at first is the one
        // parsed from the intent.
        map.put("vanId", car.getVanId());
        return JSON.toJSONString(map);
    }

    @Override
    public void showErrInfo(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void showCarDetail(CarListEntity carListEntity) {
        car = carListEntity;
        showCarInfo();
        // The dictionaries are reloaded after each detail load so that the code-to-name lookups
        // use the new car's codes.
        dictionaryPresenter.loadDict();
    }

    public final void showCarInfo() {
        if (car != null) {
            // Both lists are cleared first so that repeated loads, from onCreate and from each
            // showCarDetail, do not pile up entries.
            imageEntities.clear();
            imagePathsList.clear();
            viceDrivingLicense = car.getViceDrivingLicense();
            frontDrivingLicense = car.getFrontDrivingLicense();
            roadTransportCertificate = car.getRoadTransportCertificate();
            roadOperationLicense = car.getRoadOperationLicense();
            imageEntities.add(new ImageListEntity(viceDrivingLicense, "行驶证正页", true, false, R.drawable.xsz1));
            imageEntities.add(new ImageListEntity(frontDrivingLicense, "行驶证副业", true, false, R.drawable.xsz2));
            imageEntities.add(new ImageListEntity(roadTransportCertificate, "道路运输证", false, false, R.drawable.dlysz2));
            imageEntities.add(new ImageListEntity(roadOperationLicense, "道路运输经营许可证", false, false, R.drawable.dlyssyxzz));
            imageAdapter.notifyDataSetChanged();

            // Empty paths are skipped, so this list can be shorter than the four grid entries.
            if (!TextUtils.isEmpty(viceDrivingLicense)) {
                imagePathsList.add(viceDrivingLicense);
            }
            if (!TextUtils.isEmpty(frontDrivingLicense)) {
                imagePathsList.add(frontDrivingLicense);
            }
            if (!TextUtils.isEmpty(roadTransportCertificate)) {
                imagePathsList.add(roadTransportCertificate);
            }
            if (!TextUtils.isEmpty(roadOperationLicense)) {
                imagePathsList.add(roadOperationLicense);
            }


            // bsTrailer is a JSON string; only its trailer code is shown. Parse errors are logged
            // and the previous text is kept.
            if(!TextUtils.isEmpty(car.getBsTrailer())){
                try {
                    JSONObject jsonObject = new JSONObject(car.getBsTrailer());
                    TrailerEntity trailerEntity = JSON.parseObject(jsonObject.toString(), TrailerEntity.class);
                    carTrailerCodeTv.setText(trailerEntity.getTrailerCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            businessNameTv.setText(car.getBusinessName());
            carPeopleTv.setText(car.getPeople());
            carAllLoadTv.setText(car.getTotalVehicleMass());
            carVanCodeTv.setText(car.getVanCode());
            toolbar.setTitle(car.getVanCode());
            carLongTv.setText(car.getVehicleLength());
            carLoadTv.setText(car.getVehicleNuclearLoad());
            transportNumber.setText(car.getTransportNumber());
            bsnTv.setText(car.getBusinessLicenseNo());
            // Only audit status "2" changes the tips view: it shows the remarks if there are any
            // and is hidden otherwise. Other statuses leave it as it was.
            if (car.getAuditStatus().equals("0")) {
            } else if (car.getAuditStatus().equals("1")) {
            } else if (car.getAuditStatus().equals("2")) {
                if (!TextUtils.isEmpty(car.getRemarks())) {
                    carDetailsTips.setText(car.getRemarks());
                    carDetailsTips.setVisibility(View.VISIBLE);
                } else {
                    carDetailsTips.setVisibility(View.GONE);
                }
            } else if (car.getAuditStatus().equals("3")) {
            }

            if (car.getDriverType() == 2) {
                toolbar.setRigihtIconVisible();
            } else {
                toolbar.setRigihtIconGone();
            }
        }

    }

    public final void initImageList() {
        // Two columns, so the four certificate images form a two-by-two grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new CertificatesImageAdapter(imageEntities, this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener((v, id, obj) -> {
            openImagePreview(v, id, obj);
        });
        showCarInfo();
        dictionaryPresenter.loadDict();
    }



    private void openImagePreview(View view, int pos, boolean status) {
        // pos is used as an index into imagePathsList, which holds only non-empty paths. With 2
        // paths, for example, taps at positions 2 and 3 do nothing.
        if (imagePathsList.size() > pos) {
            Intent intent = new Intent(CarDetailsActivity.this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", imagePathsList);
            intent.putExtra("pos", pos);
            startActivity(intent);
        }
    }




}
