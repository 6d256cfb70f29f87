/*
 * Shows a driver found by phone lookup and attaches that driver to a vehicle as main driver or
 * co-driver. The caller passes the lookup response as the "message" extra, the role as "flag" ("0"
 * main, "1" co-driver) and the vehicle id as "vid". onCreate picks the title from flag, binds
 * views, fills them from the parsed entity and creates the presenter. The add button starts the
 * presenter's request, whose body comes from getPar. On success the screen returns result code
 * 1020 and closes.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AddDriverEntity;
import com.jallatec.freighttransport.view.GlideLoader;

import app.download.callback.ParamViewCallback;
import app.freight.util.ToastUtils;
import app.presenter.vehicle.DriverRemovePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆添加主驾或副驾
 */
public class DriverAddActivity extends BaseAppCompatActivity implements ParamViewCallback {


    @BindView(R.id.search_driver_name)
    public TextView searchDriverName;
    @BindView(R.id.driver_status_tv)
    public TextView driverStatusTv;
    @BindView(R.id.search_driver_mobile)
    public TextView searchDriverMobile;
    @BindView(R.id.search_driver_card)
    public TextView searchDriverCard;
    @BindView(R.id.search_driver_type)
    public TextView searchDriverType;
    @BindView(R.id.search_driver_img)
    public ImageView searchDriverImg;

    public DriverRemovePresenter addDriverPresenter;

    public String driverId;
    public String flag;
    public String mainDriverType = "0";
    public String copilotDriverType = "1";

    /**
     * Builds the request JSON from driverId (set in init), the role flag (set in onCreate) and the
     * "vid" extra, all as strings; a missing value is stored as null.
     */
    @Override
    public String getPar() {
        Map<String, String> params = new HashMap<String, String>(50);
        params.put("driverId", driverId);
        params.put("flag", flag);
        params.put("vanId", getIntent().getStringExtra("vid"));
        return JSON.toJSONString(params);
    }


    /**
     * Precondition: views are bound and "message" parses to an entity with a non-null auditStatus.
     * Status "0" to "3" each get their own label and color; any other value leaves the status view
     * as laid out.
     */
    public final void init() {

        String message = getIntent().getStringExtra("message");
        AddDriverEntity entity = JSON.parseObject(message, AddDriverEntity.class);
        // Kept in a field because getPar sends it later when the add button is pressed.
        driverId = entity.getDriverId();
        String auditStatus = entity.getAuditStatus();
        if (auditStatus.equals("0")) {
            driverStatusTv.setText("（待认证）");
            driverStatusTv.setTextColor(Color.parseColor("#4CC5FD"));

        } else if (auditStatus.equals("1")) {
            driverStatusTv.setText("（已认证）");
            driverStatusTv.setTextColor(Color.parseColor("#17D57E"));
        } else if (auditStatus.equals("2")) {
            driverStatusTv.setText("（" + getString(R.string.rejected) + "）");
            driverStatusTv.setTextColor(Color.parseColor("#F96B6B"));
        } else if (auditStatus.equals("3")) {
            driverStatusTv.setText("（未提交）");
            driverStatusTv.setTextColor(Color.parseColor("#B9D0D7"));
        }
        String avatar = entity.getAvatar();
        // Only a non-empty avatar URL is loaded, so the layout's default image stays in place
        // otherwise.
        if (!TextUtils.isEmpty(avatar)) {
            new GlideLoader().loadImage(searchDriverImg, avatar);
        }
        searchDriverName.setText(entity.getRealName());
        searchDriverMobile.setText(entity.getMobile());
        searchDriverCard.setText(entity.getIdCard());
        searchDriverType.setText(entity.getDriverLicenseType());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // flag must be read before the layout is chosen, and getPar sends it again. Only "0" and
        // "1" select a titled layout.
        flag = getIntent().getStringExtra("flag");
        if (mainDriverType.equals(flag)) {
            setContentViewWithTitle(R.layout.activity_driver_add, "添加主驾");
        } else if(copilotDriverType.equals(flag)) {
            setContentViewWithTitle(R.layout.activity_driver_add, "添加副驾");
        }
        // Binding has to follow the layout and come before init, which writes into the bound
        // views.
        ButterKnife.bind(this);
        init();
        addDriverPresenter = new DriverRemovePresenter(this,this);
    }



    @OnClick(R.id.btn_add_driver)
    public void onViewClicked() {
        addDriverPresenter.loadData();
    }

    @Override
    public void showErrInfo(String errInfo) {
        ToastUtils.show(errInfo);
    }

    @Override
    public void success(String param) {
        ToastUtils.show("添加成功");
        Intent intent = new Intent();
        // 1020 is the code DriverQueryActivity checks in onActivityResult before finishing as
        // well.
        setResult(1020, intent);
        finish();
    }


}
