package com.jallatec.freighttransport.mvp.register;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.car.CarEditorActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;

/**
 * 车辆认证（注册最后一步）
 * <p>
 * The vehicle form of the car editor, for a new car, as the step after the driver licence. The
 * "type" extra tells whether the licence was handed in ("1") or put off ("0"); only in the latter
 * case does "previous step" lead back to it. Submitting the car, or skipping this step, ends the
 * registration on the driver's home screen.
 */
public class CarMessageAuthenticationActivity extends CarEditorActivity {

    @Override
    public void initContentView() {
        setContentViewWithTitle(R.layout.activity_car_message_authentication, getString(R.string.CarMessageAuthentication));
        if ("1".equals(getIntent().getStringExtra("type"))) {
            findViewById(R.id.previous_step).setVisibility(View.GONE);
        }
    }

    @OnClick
    @Override
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit(RESULT_OK);
        } else if (v.getId() == R.id.next_to) {
            onSubmitted(RESULT_OK);
        } else if (v.getId() == R.id.previous_step) {
            startActivity(new Intent(this, DriverLicenseActivity.class));
            finish();
        } else {
            super.onViewClicked(v);
        }
    }

    @Override
    public void onSubmitted(int resultCode) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
