/*
 * Attaches a driver, given by phone number, to a vehicle given by plate number, as main driver or
 * co-driver. Two checkboxes pick the role and are kept mutually exclusive through their change
 * listeners. The submit button checks that both text fields are filled before the presenter sends
 * the getPar body. Success returns result code 1005 and closes the screen.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.download.callback.ParamViewCallback;
import app.freight.util.ToastUtils;
import app.presenter.vehicle.DriverMobilePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆添加挂靠司机
 */
public class DriverAffiliationActivity extends BaseAppCompatActivity implements ParamViewCallback {


    @BindView(R.id.account_cet_1)
    public ClearEditText accountCet1;
    @BindView(R.id.account_cet_2)
    public ClearEditText accountCet2;
    @BindView(R.id.check_driver_type_1)
    public CheckBox checkDriverType1;
    @BindView(R.id.check_driver_type_2)
    public CheckBox checkDriverType2;

    public DriverMobilePresenter affiliationPresenter;

    /**
     * Example: the user checks box 1, so box 2 is set unchecked. CompoundButton fires its listener
     * only on a real change, so box 2's listener sets box 1 to checked, which it already is, and
     * the chain ends.
     */
    private void uncheckDriverType2(CompoundButton buttonView, boolean isChecked) {
        checkDriverType2.setChecked(!isChecked);
    }

    private void uncheckDriverType1(CompoundButton buttonView, boolean isChecked) {
        checkDriverType1.setChecked(!isChecked);
    }

    @Override
    public String getPar() {
        Map<String,String> params = new HashMap<String, String>(50);
        params.put("mobile", accountCet2.getText().toString());
        // Box 1 maps to type "0" and box 2 to type "1". The listeners keep exactly one box
        // checked; if both ever were, box 2's value would overwrite.
        if (checkDriverType1.isChecked()) {
            params.put("type", "0");
        }
        if (checkDriverType2.isChecked()) {
            params.put("type", "1");
        }
        params.put("vanCode", accountCet1.getText().toString());
        return JSON.toJSONString(params);
    }

    public final void init() {
        // Box 1 is checked before any listener is attached, so this default does not touch box 2.
        checkDriverType1.setChecked(true);
        checkDriverType1.setOnCheckedChangeListener((buttonView1, isChecked) -> uncheckDriverType2(buttonView1, isChecked));
        checkDriverType2.setOnCheckedChangeListener((buttonView1, isChecked) -> uncheckDriverType1(buttonView1, isChecked));
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_driver_affiliation, "驾驶员挂靠");
        ButterKnife.bind(this);
        init();
        affiliationPresenter = new DriverMobilePresenter(this,this);
    }


    @OnClick(R.id.btn_affiliation)
    public void onViewClicked() {
        // The phone number is checked before the plate number, so only the first empty field is
        // reported.
        if (TextUtils.isEmpty(accountCet2.getText().toString())) {
            ToastUtils.show("请输入认证人手机号");
            return;
        }
        if (TextUtils.isEmpty(accountCet1.getText().toString())) {
            ToastUtils.show("请输入车牌号");
            return;
        }
        affiliationPresenter.loadData();
    }

    @Override
    public void showErrInfo(String errInfo) {
        ToastUtils.show(errInfo);
    }

    @Override
    public void success(String param) {
        ToastUtils.show("挂靠成功");
        Intent intent = new Intent();
        setResult(1005, intent);
        finish();
    }


}
