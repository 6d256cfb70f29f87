/*
 * First step of adding a main driver or co-driver to a vehicle: the user searches for a driver by
 * phone number. A successful lookup passes the raw response, the role flag and the "vid" vehicle
 * id on to DriverAddActivity, started for result with request code 1020. When that screen reports
 * 1020, this one also returns 1020 and closes, so its caller gets one result for the whole flow.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.download.callback.ParamViewCallback;
import app.freight.util.ToastUtils;
import app.presenter.vehicle.DriverByMobilePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 按手机号查询要添加到车辆的主驾或副驾
 */
public class DriverQueryActivity extends BaseAppCompatActivity implements ParamViewCallback {


    @BindView(R.id.search_mobile_ce)
    public ClearEditText searchMobileCe;
    public DriverByMobilePresenter queryPresenter;

    /**
     * Read from the intent in onCreate and passed unchanged to DriverAddActivity; only "0" and "1"
     * select a titled layout.
     */
    public String flag;
    public String mainDriverType = "0";
    public String copilotDriverType = "1";

    @Override
    public String getPar() {
        Map<String, String> params = new HashMap<String, String>(50);
        params.put("mobile", searchMobileCe.getText().toString());
        return JSON.toJSONString(params);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1020: other results, such as returning with back, leave this screen
        // open for another search.
        if (requestCode == 1020 && resultCode == 1020) {
            Intent intent = new Intent();
            setResult(1020, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getStringExtra("flag");
        if (mainDriverType.equals(flag)) {
            setContentViewWithTitle(R.layout.activity_driver_query, "添加主驾");
        } else if (copilotDriverType.equals(flag)) {
            setContentViewWithTitle(R.layout.activity_driver_query, "添加副驾");
        }
        ButterKnife.bind(this);
        queryPresenter = new DriverByMobilePresenter(this, this);
    }


    @OnClick(R.id.btn_query_driver)
    public void onViewClicked() {
        // Only emptiness is checked here; the number's format is not checked on this screen.
        if (TextUtils.isEmpty(searchMobileCe.getText().toString())) {
            ToastUtils.show("手机号码不能为空！");
            return;
        }
        queryPresenter.loadData();
    }

    @Override
    public void showErrInfo(String errInfo) {
        ToastUtils.show(errInfo);
    }

    @Override
    public void success(String param) {

        Intent intent = new Intent(DriverQueryActivity.this, DriverAddActivity.class);
        // The response string is passed through unparsed; DriverAddActivity parses it into its
        // entity.
        intent.putExtra("message", param);
        intent.putExtra("flag", flag);
        intent.putExtra("vid", getIntent().getStringExtra("vid"));
        startActivityForResult(intent, 1020);
    }

}
