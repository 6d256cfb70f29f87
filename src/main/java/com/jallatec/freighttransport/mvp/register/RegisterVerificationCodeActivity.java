/*
 * Registers a user by phone number and SMS code. The radio group sets userType (3 for the driver
 * button, 4 otherwise). The send-code link requests an SMS under the key "DPhone"+mobile and
 * starts a 60-second countdown. Submit checks the code, the mobile and the agreement box, then
 * DriverRegisterPresenter posts the JSON built by getPar, and on success the mobile goes back to
 * the caller under result code 1007. Separately, tapping the ID-card image opens a picker with
 * request 111: the picked file is compressed with Luban, sent as Base64 to IdCardOcr, and the
 * returned num and name fill the ID number and name fields.
 */
package com.jallatec.freighttransport.mvp.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.utils.CustomKeyboardEditText;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.activity.LogUtil;
import app.market.api.DriverLicenseOcrSetup;
import app.market.api.IdCardOcr;
import app.market.api.IdCardSetup;
import app.common.contract.ResultView;
import app.presenter.user.DriverRegisterPresenter;
import app.presenter.verify.VerifyCodePresenter;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册页面，通过key：userType区分注册的用户类型（选中司机为3，否则为4）
 */
public class RegisterVerificationCodeActivity extends BaseAppCompatActivity {
    /**
     * ID number field, filled by fillIdFields from the OCR result's num.
     */
    public CustomKeyboardEditText idNumberEdit;
    public ClearEditText nameEdit;
    public EditText passwordEdit;
    public ClearEditText codeEdit;
    public ClearEditText mobileEdit;
    //是否显示密码
    public boolean isCheck = true;
    //调用短信发送
    public VerifyCodePresenter smsSender;
    /**
     * Created anew by each showRecognizingDialog call; the OCR callbacks dismiss whichever dialog
     * this field holds when they run.
     */
    public CustomDialog1 loadingDialog;
    //使用选择角色的用户类型
    public int userType;//填值为RadioGroup中选中值

    /**
     * Built in initPresenter, so it is null until onCreate has reached that call; submit relies on
     * it being set.
     */
    public DriverRegisterPresenter verifyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_verification_code, getString(R.string.str_driver_register));
        // Runs before any recognition can be started from the image click, which calls
        // IdCardOcr.getInstance().
        IdCardSetup.configure();
        //选择注册的用户类型
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.userTypeRadioGroup);
        radioGroup.setOnCheckedChangeListener(this::onCheckedChanged);
        // The listener is attached before check(), so checking the driver button fires
        // onCheckedChanged and userType starts at 3 instead of the field's default 0.
        radioGroup.check(R.id.raDriverBt);
        ImageView imageView = (ImageView) findViewById(R.id.driverLicenseFrontImg);
        idNumberEdit = (CustomKeyboardEditText) findViewById(R.id.licenseNumberEdit);
        nameEdit = (ClearEditText) findViewById(R.id.driverNameEdit);
        //选择照片
        imageView.setOnClickListener(this::choosePhoto);
        //查看用户协议
        TextView userAgreement = (TextView) findViewById(R.id.userAgreementText);
        TextView privacyAgreement = (TextView) findViewById(R.id.privacyAgreementText);
        userAgreement.setOnClickListener(this::onViewClicked1);
        privacyAgreement.setOnClickListener(this::onViewClicked2);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        //判断密码显示与隐藏
        ImageView imageViewPass = (ImageView) findViewById(R.id.ivCheckPwd);
        // The lambda captures imageViewPass so togglePassword swaps the icon on that same view.
        imageViewPass.setOnClickListener(view -> togglePassword(imageViewPass));
        //输入电话号码
        mobileEdit = (ClearEditText) findViewById(R.id.mobileEdit);
        //验证码
        codeEdit = (ClearEditText) findViewById(R.id.codeEdit);
        TextView sendText = (TextView) findViewById(R.id.sendCodeText);
        //发送验证码
        sendText.setOnClickListener(this::sendVerifyCode);
        //同意协议复选框
        CheckBox checkBox = (CheckBox) findViewById(R.id.userAgreementCheckBox);
        //初始化接口请求对象
        initPresenter();
        // The checkbox is handed to submit so the agreement state is read at click time, not at
        // setup.
        Button button = (Button) findViewById(R.id.btDriverSubmit);
        //提交
        button.setOnClickListener(view -> submit(checkBox, view));
    }

    /**
     * Checks in a fixed order (code present, mobile present, mobile format, agreement checked) and
     * shows only the first failing rule as a toast. When all pass, startRequest makes the
     * presenter pull its body from getPar. Clicks that ClickUtils.isRapidClick reports as rapid do
     * nothing.
     */
    private void submit(CheckBox checkBox, View view) {
        if (!ClickUtils.isRapidClick(view)) {
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                ToastUtils.show("验证码不能为空！");
                return;
            }
            if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
                ToastUtils.show("手机号码不能为空！");
                return;
            }
            if (!MoneyFormatter.isMobile(mobileEdit.getText().toString())) {
                ToastUtils.show("手机号码格式不正确！");
                return;
            }
            //点击注册的时候必须选中复选框
            if (!checkBox.isChecked()) {
                ToastUtils.show("请先阅读并同意交易规则");
                return;
            }
            verifyPresenter.startRequest();
        }
    }

    private void togglePassword(ImageView imageView) {
        // togglePasswordVisibility returns the new state; storing it makes the next tap flip the
        // field back.
        isCheck = MoneyFormatter.togglePasswordVisibility(imageView, passwordEdit, isCheck);
    }

    /**
     * Validates the mobile the same way submit does before any SMS is requested.
     */
    private void sendVerifyCode(View view) {
        if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
            ToastUtils.show("手机号码不能为空！");
            return;
        }
        if (!MoneyFormatter.isMobile(mobileEdit.getText().toString())) {
            ToastUtils.show("手机号码格式不正确！");
            return;
        }
        // The code is stored under "DPhone"+mobile, so for mobile M the key is "DPhoneM". getPar
        // rebuilds the key from the field at submit, so it matches only if the number is left
        // unchanged.
        smsSender = MoneyFormatter.createVerifyCodePresenter(this, mobileEdit.getText().toString(), "DPhone" + mobileEdit.getText().toString());
        smsSender.submit();
        // The clicked view is the send-code text, cast so the 60-second countdown can show on it;
        // onDestroy cancels that countdown.
        MoneyFormatter.startCountDown((TextView) view, 60);
    }

    /**
     * The anonymous ResultView reads the form fields only when getPar is called, so the request
     * carries the field values at submit time, not at creation.
     */
    public final void initPresenter() {
        verifyPresenter = new DriverRegisterPresenter(this, new ResultView() {
            @Override
            public String getPar() {
                // Capacity 50 is only an initial size; four keys are put.
                Map<String, Object> params = new HashMap<>(50);
                params.put("mobile", mobileEdit.getText().toString());
                params.put("redisKey", "DPhone" + mobileEdit.getText().toString());
                params.put("verificationCode", codeEdit.getText().toString());
                // 3 or 4 as set by onCheckedChanged from the selected radio button.
                params.put("userType", userType);
                return JSON.toJSONString(params);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String res) {
                ToastUtils.show(res);
                // The result intent carries the mobile typed on this page and is returned with
                // code 1007 before finish closes it.
                Intent intent = new Intent();
                intent.putExtra("mobile", mobileEdit.getText().toString());
                setResult(1007, intent);
                finish();
            }
        });
    }

    /**
     * Any checked id other than raDriverBt maps to 4.
     */
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.raDriverBt) {
            userType = 3;
        } else {
            userType = 4;
        }
    }

    //显示正在识别的对话框
    public final void showRecognizingDialog() {
        // The dialog's submit listener only closes it through closeLoadingDialog.
        loadingDialog = new CustomDialog1(this, R.style.DialogTheme,
                R.layout.dialog_loading_normal, false, "正在识别...").setOnClickSubmitListener(dialog -> closeLoadingDialog(dialog));
        loadingDialog.show();
    }

    //选取要上传的照片
    private void choosePhoto(View v) {
        // Request code 111 must match the case in onActivityResult that starts recognition.
        MoneyFormatter.choosePicture("选择身份证正面照片", this, 1, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancelled pick, are ignored.
        if (data != null) {
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            // Collects outputs across Luban callbacks; recognition starts only once its size
            // equals the number selected, so with one picture it runs on the first success.
            List<File> compressed = new ArrayList<>();
            switch (requestCode) {
                //身份证正面照片，压缩后识别
                case 111:
                    showRecognizingDialog();
                    Luban.Builder builder = Luban.with(this);
                    builder.load(selectItems);
                    // Luban leaves files under 100 KB uncompressed.
                    builder.ignoreBy(100);
                    // Only non-empty paths that do not end in .gif, checked case-insensitively,
                    // pass to compression.
                    builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                    builder.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            toastOnUiThread("识别出错");
                            // Clears the recognizing dialog so it does not stay open after a
                            // compression error.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(File file) {
                            compressed.add(file);
                            // With several selections only the last compressed file reaches OCR,
                            // because file is the one from this callback.
                            if (selectItems.size() == compressed.size()) {
                                MoneyFormatter.imageToBase64(file);
                                Map<String, Object> params = new HashMap<>(50);
                                Map<String, Object> configure = new HashMap<>(50);
                                // side "face" selects the front of the ID card in the OCR request.
                                configure.put("side", "face");
                                params.put("image", MoneyFormatter.imageToBase64(file));
                                params.put("configure", configure);
                                String res = JSON.toJSONString(params);
                                // The JSON body is encoded with the SDK's CLOUDAPI_ENCODING
                                // charset before it is sent.
                                IdCardOcr.getInstance().recognizeIdCardWithCallback(res.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
                                    @Override
                                    public void onResponse(ApiRequest request, ApiResponse response) {
                                        try {
                                            LogUtil.logMessage(DriverLicenseOcrSetup.formatResponse(response));
                                            // Dismissed before the status check, so every
                                            // response, good or bad, closes the dialog.
                                            loadingDialog.dismiss();
                                            final int statusCode = response.getCode();
                                            if (statusCode == 200) {
                                                // For status 200 the body is parsed as JSON. A
                                                // missing num or name key makes getString throw,
                                                // which lands in the catch below.
                                                JSONObject obj = new JSONObject(new String(response.getBody()));
                                                String num = obj.getString("num");
                                                String name = obj.getString("name");
                                                // Field updates are posted with runOnUiThread
                                                // because this callback may run off the main thread.
                                                runOnUiThread(() -> fillIdFields(num, name));
                                            } else {
                                                // A non-200 status only shows a toast; the ID fields
                                                // stay as they were.
                                                toastOnUiThread("图片识别错误");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toastOnUiThread("识别出错");
                                            loadingDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onFailure(ApiRequest request, Exception exception) {
                                        // Network-level failure: it is logged, a toast is shown
                                        // and the dialog is dismissed.
                                        exception.printStackTrace();
                                        LogUtil.logMessage(exception.toString());
                                        toastOnUiThread("识别出错");
                                        loadingDialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                    builder.launch();
                    break;
            }
        }
    }

    private void fillIdFields(String num, String name) {
        idNumberEdit.setText(num);
        nameEdit.setText(name);
    }

    //关闭对话框
    private void closeLoadingDialog(CustomDialog1 dialog) {
        loadingDialog.dismiss();
    }

    //用户协议
    public void onViewClicked1(View v) {
        // AgreementActivity receives Type 1 here; the privacy link passes 3.
        startActivity(new Intent(this, AgreementActivity.class).putExtra("Type", 1));
    }

    //隐私政策
    public void onViewClicked2(View v) {
        startActivity(new Intent(this, AgreementActivity.class).putExtra("Type", 3));
    }

    @Override
    public void onDestroy() {
        // Cancels the send-code countdown before the page is torn down.
        MoneyFormatter.cancelCountDown();
        super.onDestroy();
    }
}
