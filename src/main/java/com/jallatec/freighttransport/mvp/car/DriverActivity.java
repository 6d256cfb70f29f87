/*
 * Shows the master driver and co-driver assigned to one vehicle, each with a coloured audit-status
 * label, and opens detail or search screens for them. The vehicle id and driver type arrive as
 * extras from the car list. MyDriverListPresenter reads getPar and passes the server list to
 * showDriverList, which picks out the two entries and redraws both rows. When a child screen
 * returns result 1020, this screen reloads and reports result 1005 to its own caller, which the
 * car list treats as a refresh request.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.DriverListEntity;

import app.vehicle.callback.DriverListView;
import app.presenter.vehicle.MyDriverListPresenter;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverActivity extends BaseAppCompatActivity implements DriverListView {

    @BindView(R.id.driverTv1)
    public TextView driverTv1;
    @BindView(R.id.driverStatusTv1)
    public TextView driverStatusTv1;
    @BindView(R.id.masterDriver)
    public RelativeLayout masterDriver;
    @BindView(R.id.driverTv2)
    public TextView driverTv2;
    @BindView(R.id.driverStatusTv2)
    public TextView driverStatusTv2;
    @BindView(R.id.coDriver)
    public RelativeLayout coDriver;

    public String vanId, driverType;
    public MyDriverListPresenter presenter;
    public int requestCode = 1020;

    /**
     * Null means there is no driver of that kind; refreshDriverViews then shows a placeholder row
     * instead.
     */
    public DriverListEntity masterDriverEntity, coDriverEntity;

    /**
     * 跳转主司机详情
     */
    private void openMasterDriverDetails(View view) {
        // Flag "0" tells the detail screen this is the master driver slot. The entity travels as
        // Gson JSON.
        Intent intent = new Intent(this, DriverDetailsActivity.class);
        String json = new Gson().toJson(masterDriverEntity);
        intent.putExtra("entity", json);
        intent.putExtra("flag", "0");
        intent.putExtra("vid", vanId);
		// VanCode is forwarded unchanged from this screen's own launch intent.
		intent.putExtra("VanCode", getIntent().getStringExtra("VanCode"));
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转主司机查询
     */
    private void openMasterDriverQuery(View view) {
        // Used when no master driver exists, so no entity is sent, only the slot flag and the
        // vehicle id.
        Intent intent = new Intent(this, DriverQueryActivity.class);
        intent.putExtra("flag", "0");
        intent.putExtra("vid", vanId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转副司机详情
     */
    private void openCoDriverDetails(View view) {
        Intent intent = new Intent(this, DriverDetailsActivity.class);
        String json = new Gson().toJson(coDriverEntity);
        intent.putExtra("vid", vanId);
        // Flag "1" marks the co-driver slot, matching the driver type code that showDriverList
        // uses.
        intent.putExtra("flag", "1");
		intent.putExtra("VanCode", getIntent().getStringExtra("VanCode"));
        intent.putExtra("entity", json);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转副司机查询
     */
    private void openCoDriverQuery(View view) {
        Intent intent = new Intent(this, DriverQueryActivity.class);
        intent.putExtra("flag", "1");
        intent.putExtra("vid", vanId);
        startActivityForResult(intent, requestCode);
    }

   

    @Override
    public String getPar() {
        Map<String, String> objectHashMap = new HashMap<>(50);
        // The only request parameter is the vehicle id read in onCreate.
        objectHashMap.put("vanId", vanId);
        return JSON.toJSONString(objectHashMap);
    }

    @Override
    public void showDriverList(List<DriverListEntity> list) {
        // Both slots are reset first so a driver removed since the last load does not stay on
        // screen.
        masterDriverEntity = null;
        coDriverEntity = null;

        // Type "0" fills the master slot and "1" the co-driver slot; other types are ignored. If
        // two entries share a type, the later one wins.
        for (int i = 0; i < list.size(); i++) {
            if ("0".equals(list.get(i).getDriverType())) {
                masterDriverEntity = list.get(i);
            } else if ("1".equals(list.get(i).getDriverType())) {
                coDriverEntity = list.get(i);
            }
        }
        refreshDriverViews();
    }

    public void refreshDriverViews() {
        if (null != masterDriverEntity) {
            String name = masterDriverEntity.getRealname();
            String auditStatus = masterDriverEntity.getAuditStatus();
            driverTv1.setText(name);
            // Status codes 0 to 3 each set a label and a colour. Any other code leaves the
            // previous label and colour in place.
            if (auditStatus.equals("0")) {
                driverStatusTv1.setText("（待认证）");//'认证状态 0=待认证 1=已认证 2=未通过 3=未提交'
                driverStatusTv1.setTextColor(Color.parseColor("#4CC5FD"));
            } else if (auditStatus.equals("1")) {
                driverStatusTv1.setText("（已认证）");
                driverStatusTv1.setTextColor(Color.parseColor("#17D57E"));
            } else if (auditStatus.equals("2")) {
                driverStatusTv1.setText("（" + getString(R.string.not_pass) + "）");
                driverStatusTv1.setTextColor(Color.parseColor("#F96B6B"));
            } else if (auditStatus.equals("3")) {
                driverStatusTv1.setText("（未提交）");
                driverStatusTv1.setTextColor(Color.parseColor("#B9D0D7"));
            }
            // The row is clickable only when DriverType is "2". onCreate is the only place here
            // that sets driverType, so each refresh either replaces this listener or never sets
            // one.
            if ("2".equals(driverType)) {
                masterDriver.setOnClickListener(this::openMasterDriverDetails);
            }
        } else {
            // Shows a placeholder name and clears the status label. Any colour set by an earlier
            // status stays, but there is no text to show it.
            driverTv1.setText("无");
            driverStatusTv1.setText("");
            if ("2".equals(driverType)) {
                masterDriver.setOnClickListener(this::openMasterDriverQuery);
            }
        }

        if (null != coDriverEntity) {
            String name = coDriverEntity.getRealname();
            String auditStatus = coDriverEntity.getAuditStatus();
            driverTv2.setText(name);
            if (auditStatus.equals("0")) {
                driverStatusTv2.setText("（待认证）");//'认证状态 0=待认证 1=已认证 2=未通过 3=未提交'
                driverStatusTv2.setTextColor(Color.parseColor("#4CC5FD"));
            } else if (auditStatus.equals("1")) {
                driverStatusTv2.setText("（已认证）");
                driverStatusTv2.setTextColor(Color.parseColor("#17D57E"));
            } else if (auditStatus.equals("2")) {
                driverStatusTv2.setText("（" + getString(R.string.not_pass) + "）");
                driverStatusTv2.setTextColor(Color.parseColor("#F96B6B"));
            } else if (auditStatus.equals("3")) {
                driverStatusTv2.setText("（未提交）");
                driverStatusTv2.setTextColor(Color.parseColor("#B9D0D7"));
            }
            // The co-driver row follows the same rule as the master row: clickable only for
            // DriverType "2", with the detail screen when a driver exists.
            if ("2".equals(driverType)) {
                coDriver.setOnClickListener(this::openCoDriverDetails);
            }
        } else {
            driverTv2.setText("无");
            driverStatusTv2.setText("");
            if ("2".equals(driverType)) {
                // With no co-driver, a tap opens the query screen with flag "1".
                coDriver.setOnClickListener(this::openCoDriverQuery);
            }
        }
    }

    @Override
    public void showErrInfo(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1020 from a detail or query screen means the drivers changed. The screen reloads
        // and passes 1005 up so the car list refreshes once this screen closes.
        if (this.requestCode == requestCode) {
            if (this.requestCode == resultCode) {
                presenter.loadData();
                setResult(1005,new Intent());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_driver, getString(R.string.my_driver));
        ButterKnife.bind(this);
        // These extra keys must match what CarListActivity.openDriverList puts: VanID, VanCode and
        // DriverType.
        vanId = getIntent().getStringExtra("VanID");
        driverType = getIntent().getStringExtra("DriverType");
        presenter = new MyDriverListPresenter(this, this);
        presenter.loadData();
    }
}
