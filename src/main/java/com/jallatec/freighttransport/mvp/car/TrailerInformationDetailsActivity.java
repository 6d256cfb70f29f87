/*
 * Shows a trailer's details and certificate images, built from a JSON string passed in the
 * launching Intent. onCreate parses that string into a TrailerEntity, binds the views, reads the
 * stored access token and fills the image grid and text fields from the entity. It then asks a
 * DictPresenter to load dictionaries. When the presenter calls success, the entity's fuel-type,
 * vehicle-type and color codes are matched against those lists to show display names. Tapping a
 * grid item opens PreviewActivity over the list of non-empty image paths.
 */
package com.jallatec.freighttransport.mvp.car;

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

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.DictionariesEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.TrailerEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;

import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.presenter.dict.DictPresenter;
import app.view.dict.DictView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂车信息
 */
public class TrailerInformationDetailsActivity extends BaseAppCompatActivity implements DictView {
    /**
     * Shows the certificate images in a two-column grid; this field and the TextViews below are
     * filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.car_details_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.car_van_code_tv)
    public TextView carVanCodeTv;
    @BindView(R.id.car_color_tv)
    public TextView carColorTv;
    @BindView(R.id.car_type_tv)
    public TextView carTypeTv;
    @BindView(R.id.car_long_tv)
    public TextView carLongTv;
    @BindView(R.id.car_load_tv)
    public TextView carLoadTv;
    @BindView(R.id.car_all_load_tv)
    public TextView carAllLoadTv;
    @BindView(R.id.car_fuel_type_tv)
    public TextView carFuelTypeTv;
    @BindView(R.id.car_people_tv)
    public TextView carPeopleTv;
    @BindView(R.id.transport_number)
    public TextView transportNumber;
    @BindView(R.id.business_name_tv)
    public TextView businessNameTv;
    @BindView(R.id.business_license_no)
    public TextView businessLicenseNo;
    /**
     * Shown only when the audit status is "2" and a check remark exists.
     */
    @BindView(R.id.car_details_tips)
    public TextView carDetailsTips;
    public CertificatesImageAdapter imageAdapter;

    public String title;
    public TrailerEntity trailerEntity;
    public String viceDrivingLicense;
    public String frontDrivingLicense;
    public String roadTransportCertificate;
    public String roadOperationLicense = "";
    /**
     * Dictionary lists are filled only by success, and each call appends to them rather than
     * replacing them.
     */
    public ArrayList<DictionariesEntity.FuelType> fuelTypes = new ArrayList<>();
    public ArrayList<DictionariesEntity.VehicleTypes> vehicleTypes = new ArrayList<>();
    public ArrayList<DictionariesEntity.VehicleColors> vehicleColors = new ArrayList<>();
    /**
     * These three codes are copied from the entity in success and compared against the dictionary
     * codes.
     */
    public String trailerColor;
    public String vehicleType;
    public String fuelType;
    public DictPresenter presenter;
    /**
     * Holds only the non-empty certificate paths, in grid order; this is the list handed to
     * PreviewActivity.
     */
    public ArrayList<String> imagePaths = new ArrayList<>(4);
    /**
     * Gets one entry per certificate, four in all, even when a path is empty, so the adapter can
     * show a placeholder.
     */
    public ArrayList<ImageListEntity> imageList = new ArrayList<>(5);
    public String accessToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or empty extra leaves trailerEntity null, so showTrailerInfo and the
        // dictionary matching leave every field blank.
        String trailer = getIntent().getStringExtra("trailer");
        if (!TextUtils.isEmpty(trailer)) {
            try {
                // The text is read with org.json and then mapped with fastjson into TrailerEntity;
                // a JSONException is only printed.
                JSONObject jsonObject = new JSONObject(trailer);
                trailerEntity = JSON.parseObject(jsonObject.toString(), TrailerEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            title = trailerEntity.getTrailerCode();
        }
        title = "挂车信息";

        setContentViewWithTitle(R.layout.trailer_information_details_layout, "挂车信息");
        // Binding must follow setContentViewWithTitle so the views exist; setupViews uses them
        // right after.
        ButterKnife.bind(this);
        // The token is read from preferences under "key_at", with "" when none is stored, before
        // the presenter is created.
        accessToken = PreferenceStore.getInstance(this).getString("key_at", "");
        setupViews();

        // The presenter reports back through this DictView, to success or showErrInfo.
        presenter = new DictPresenter(this, this);
        presenter.loadDict();

    }
    /**
     * Opens the preview at the tapped position with all stored paths. Positions at or past
     * imagePaths.size() do nothing: with only two non-empty paths, taps at positions 2 and 3 are
     * ignored.
     */
    private void openPreview(View view, int position, boolean isThumb) {
        if (imagePaths.size() > position) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", imagePaths);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }
    /**
     * 初始化视图
     */
    public final void setupViews() {
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new CertificatesImageAdapter(imageList, this);
        recyclerView.setAdapter(imageAdapter);
        // Each adapter item click is forwarded to openPreview with the position the adapter
        // reports.
        imageAdapter.setItemClickListener((v, pos, flag) -> {
            openPreview(v, pos, flag);
        });
        showTrailerInfo();
    }

    /**
     * 显示挂车证件图片和信息
     */
    public final void showTrailerInfo() {
        // With no entity, the grid stays empty and the text fields keep their layout defaults.
        if (trailerEntity != null) {
            viceDrivingLicense = trailerEntity.getViceDrivingLicense();
            frontDrivingLicense = trailerEntity.getFrontDrivingLicense();
            roadTransportCertificate = trailerEntity.getRoadTransportCertificate();
            roadOperationLicense = trailerEntity.getRoadOperationLicense();
            // Fixed order with a label and placeholder drawable for each slot: vice driving
            // license, front driving license, road transport certificate, road operation license.
            imageList.add(new ImageListEntity(viceDrivingLicense, "挂车行驶证正页", false, false, R.drawable.yyjczrdz));
            imageList.add(new ImageListEntity(frontDrivingLicense, "挂车行驶证副页", false, false, R.drawable.xszfy));
            imageList.add(new ImageListEntity(roadTransportCertificate, "道路运输证", false, false, R.drawable.dlysz));
            imageList.add(new ImageListEntity(roadOperationLicense, "道路运输经营许可证", false, false, R.drawable.dlysjyxkz));
            // Empty paths are skipped here but not in imageList, so an index in imagePaths can be
            // lower than the grid position of the same image.
            if (!TextUtils.isEmpty(viceDrivingLicense))
                imagePaths.add(viceDrivingLicense);
            if (!TextUtils.isEmpty(frontDrivingLicense))
                imagePaths.add(frontDrivingLicense);
            if (!TextUtils.isEmpty(roadTransportCertificate))
                imagePaths.add(roadTransportCertificate);
            if (!TextUtils.isEmpty(roadOperationLicense))
                imagePaths.add(roadOperationLicense);
            businessNameTv.setText(trailerEntity.getBusinessName());
            carPeopleTv.setText(trailerEntity.getPeople());
            carAllLoadTv.setText(trailerEntity.getTotalVehicleMass());
            carVanCodeTv.setText(trailerEntity.getTrailerCode());
            carLongTv.setText(trailerEntity.getVehicleLength());
            carLoadTv.setText(trailerEntity.getVehicleNuclearLoad());
            transportNumber.setText(trailerEntity.getTransportNumber());
            businessLicenseNo.setText(trailerEntity.getBusinessLicenseNo());
            // Status "2" shows the remark if one exists and hides the tip otherwise; any other
            // status leaves its visibility unchanged.
            if (trailerEntity.getAuditStatus() != null && trailerEntity.getAuditStatus().equals("2")) {
                if (!TextUtils.isEmpty(trailerEntity.getCheckRemark())) {
                    carDetailsTips.setText(trailerEntity.getCheckRemark());
                    carDetailsTips.setVisibility(View.VISIBLE);
                } else {
                    carDetailsTips.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showErrInfo(String info) {
        // Errors from the dictionary request are shown as a toast.
        ToastUtils.show(info);
    }

    @Override
    public void success(String s) {
        // All three arrays are read before anything is added, so if any key is missing the
        // JSONException is printed and no list gets entries.
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray fuelTypeArray = jsonObject.getJSONArray("fuelType");
            JSONArray vehicleTypesArray = jsonObject.getJSONArray("vehicleTypes");
            JSONArray vehicleColorsArray = jsonObject.getJSONArray("vehicleColors");
            fuelTypes.addAll(JSON.parseArray(fuelTypeArray.toString(), DictionariesEntity.FuelType.class));
            vehicleTypes.addAll(JSON.parseArray(
                    vehicleTypesArray.toString(), DictionariesEntity.VehicleTypes.class));
            vehicleColors.addAll(JSON.parseArray(
                    vehicleColorsArray.toString(), DictionariesEntity.VehicleColors.class));
            if (trailerEntity != null) {
                trailerColor = trailerEntity.getTrailerColor();
                vehicleType = trailerEntity.getVehicleType();
                fuelType = trailerEntity.getFuelType();
                // The first fuel type whose code equals the entity's code sets the text; no match
                // leaves the view unchanged.
                for (int i = 0; i < fuelTypes.size(); i++) {
                    if (fuelTypes.get(i).getFuelType().equals(fuelType)) {
                        carFuelTypeTv.setText(fuelTypes.get(i).getFuelTypeName());
                        break;
                    }
                }
                for (int i = 0; i < vehicleTypes.size(); i++) {
                    if (vehicleTypes.get(i).getVehicleType().equals(vehicleType)) {
                        carTypeTv.setText(vehicleTypes.get(i).getVehicleTypeName());
                        break;
                    }
                }
                // This loop has no break, so if several colors share the code, the last match's
                // name is the one shown.
                for (int i = 0; i < vehicleColors.size(); i++) {
                    if (vehicleColors.get(i).getVanCode().equals(trailerColor)) {
                        carColorTv.setText(vehicleColors.get(i).getVanColorName());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUrl() {
        // Address the DictView supplies for the dictionary request.
        return "https://api.freight.example:7443/api/public/appFulTypeVehicleType/appAll";
    }

    @Override
    public String getKey() {
        // Returns the token read in onCreate, or "" when none was stored.
        return accessToken;
    }
}
