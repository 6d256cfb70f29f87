/*
 * Shows the details of a driver assigned to a vehicle and lets the user remove that driver. The
 * driver arrives as a JSON string in the "entity" extra, the role in "flag", the vehicle id in
 * "vid" and the plate in "VanCode". A toolbar item click opens a confirmation dialog, and only the
 * dialog's submit runs the presenter's request, using driverId and vanId from getPar. Success
 * returns result code 1020 and closes the screen.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.DriverListEntity;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;

import app.download.callback.ParamViewCallback;
import app.freight.util.ToastUtils;
import app.presenter.vehicle.DriverDetailPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾驶员详情，可将驾驶员从车辆中移除
 */
public class DriverDetailsActivity extends BaseAppCompatActivity implements ParamViewCallback {

    @BindView(R.id.account_tv_1)
    public TextView accountTv1;
    @BindView(R.id.account_tv_2)
    public TextView accountTv2;
    @BindView(R.id.myAddress)
    public TextView myAddress;
    @BindView(R.id.account_et_1)
    public TextView accountEt1;
    @BindView(R.id.car_driver_model_tv)
    public TextView carDriverModelTv;
    @BindView(R.id.tv_start_time_1)
    public TextView tvStartTime1;
    @BindView(R.id.tv_end_time_2)
    public TextView tvEndTime2;
    @BindView(R.id.account_et_2)
    public TextView accountEt2;
    @BindView(R.id.tv_time_2)
    public TextView tvTime2;

    public DriverDetailPresenter removeDriverPresenter;
    public CustomDialog5 removeConfirmDialog;
    public String mainDriverFlag = "0";
    public String copilotFlag = "1";

    /**
     * Stays 0 if the entity extra fails to parse, and getPar would then send "0".
     */
    public int driverId;
    /**
     * Usernames longer than this are masked in fillDriverInfo; a username of exactly 17 characters
     * is shown in full.
     */
    public int UsernameMaskThreshold = 17;
    @Override
    public String getPar() {
        Map<String, String> params = new HashMap<String, String>(50);
        // driverId is an int, so it is turned into a string to match the rest of the string-only
        // map.
        params.put("driverId", String.valueOf(driverId));
        params.put("vanId", getIntent().getStringExtra("vid"));
        return JSON.toJSONString(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String flag = getIntent().getStringExtra("flag");
        // The title shows which role is being viewed; the "移除" right-hand text is the same for
        // both roles.
        if (mainDriverFlag.equals(flag)) {
            setContentViewWithRightText(R.layout.activity_driver_details, "主驾信息", "移除");
        } else if(copilotFlag.equals(flag)) {
            setContentViewWithRightText(R.layout.activity_driver_details, "副驾信息", "移除");
        }
        ButterKnife.bind(this);
        // Filling runs right after binding because it writes into the bound text views.
        fillDriverInfo();
        removeDriverPresenter = new DriverDetailPresenter(this,this);

        // A toolbar item click does not remove anything by itself; it only opens the confirmation
        // dialog.
        toolbar.setOnItemClickListener((view) -> onRemoveClicked(view));
    }

    private void onRemoveClicked(View v) {
        showDiaLog_2();
    }


    /**
     * 处理弹出层点击事件
     */
    private void onRemoveConfirmed(CustomDialog5 dialog) {
        // Dismisses the dialog held in the field, which showDiaLog_2 replaces every time it opens
        // one, and then starts the remove request.
        removeConfirmDialog.dismiss();
        removeDriverPresenter.loadData();
    }

    /**
     * 弹出层
     */
    private void showDiaLog_2() {
        String text1 = "确认从车辆";
        String text2 = getIntent().getStringExtra("VanCode");
        String text3 = "中移除此驾驶员吗?";
        // Builds HTML for the dialog so that the plate is shown in its own color between two
        // dark-gray text parts. If the "VanCode" extra is absent, Java string concatenation
        // inserts "null".
        String text = "<font color=\"#222222\"> " + text1 + "</font><font color=\"#3883C7\">" + text2 + "</font><font color=\"#222222\">" + text3 + "</font>";
        removeConfirmDialog = new CustomDialog5(this, R.style.Dialog, R.layout.customdialog5, false, text, true)
                .setOnClickSubmitListener((dialog) -> onRemoveConfirmed(dialog));
        removeConfirmDialog.show();
    }

    public final void fillDriverInfo() {
        // The string is parsed by org.json and then re-serialized for fastjson. Invalid JSON
        // raises JSONException, which is caught, so the views stay empty and driverId stays 0.
        String entity = getIntent().getStringExtra("entity");
        try {
            JSONObject jsonObject = new JSONObject(entity);
            DriverListEntity driverListEntity = JSON.parseObject(jsonObject.toString(), DriverListEntity.class);
            driverId = driverListEntity.getDriverId();
            accountTv1.setText(driverListEntity.getRealname());
            String username = driverListEntity.getUsername();
            // 用户名较长时只显示首尾各三位
            if(username.length()>UsernameMaskThreshold){
                String substring = username.substring(0, 3);
                String substring1 = username.substring(username.length() - 3);
                accountTv2.setText(substring+"************"+substring1);
            } else {
                accountTv2.setText(username);
            }
            accountEt1.setText(driverListEntity.getFileNo());
            accountEt2.setText(driverListEntity.getEmploymentNumber());
            myAddress.setText(driverListEntity.getContactAddress());
            tvStartTime1.setText(driverListEntity.getDriverNumberStarttime());
            tvEndTime2.setText(driverListEntity.getDriverNumberEndtime());
            tvTime2.setText(driverListEntity.getEmploymentEndtime());
            carDriverModelTv.setText(driverListEntity.getDriverLicenseType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrInfo(String errInfo) {
        ToastUtils.show(errInfo);
    }

    @Override
    public void success(String param) {
        ToastUtils.show("移除成功");
        Intent intent = new Intent();
        setResult(1020, intent);
        finish();
    }


}
