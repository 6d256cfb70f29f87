/*
 * Binds a bank card to the user's wallet. The form is pre-filled from two places: the holder's
 * name, masked certificate number and contact mobile come from the wallet JSON stored in
 * preferences, and the card number and bank name come from JSON passed in the intent. The user can
 * pick a photo of the card, which is compressed and sent to a cloud OCR service; the recognised
 * card number and bank name then overwrite the form. A 60-second countdown guards the SMS captcha
 * button. On submit the form is validated and handed to the card-binding presenter, and its
 * success result either closes the flow or opens a web confirmation page, depending on the card
 * type. On creation the screen also loads province and city names from a bundled asset and the
 * full bank list from the server.
 */
package com.jallatec.freighttransport.mvp.bankcard;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AllBankListEntity;
import com.jallatec.freighttransport.entity.BankCardAreaEntity;
import com.jallatec.freighttransport.entity.Data;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddBankCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WalletResultWebViewActivity;
import com.jallatec.freighttransport.mvp.mobile.UpdateMobileActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.activity.ActivityStack;
import app.activity.LogUtil;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.market.api.BankCardOcr;
import app.market.api.BankCardOcrSetup;
import app.ocr.presenter.BankListPresenter;
import app.ocr.presenter.IdCardPresenter;
import app.ocr.view.BankListView;
import app.ocr.view.IdCardView;
import app.presenter.verify.VerifyCodePresenter;
import app.view.verify.VerifyCodeView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddBankCardActivity extends BaseAppCompatActivity {

    public TextView bankCardNoTv;
    /**
     * Holds one list of city names per top-level entry of area.json, in file order; loadAreaData
     * fills it.
     */
    public ArrayList<ArrayList<String>> areaNames = new ArrayList<>();
    /**
     * Filled in step with allBankList, so index i in both lists refers to the same bank.
     */
    public ArrayList<String> bankNames = new ArrayList<>();
    public List<AllBankListEntity> allBankList = new ArrayList<>();
    /**
     * Sent as the branch province and city codes in getBackReqPar, turned into text by string
     * concatenation.
     */
    public int provinceCode;
    public int cityCode2;
    /**
     * Card type taken from the intent. Types "3" and "4" take the direct submit path, and type "2"
     * opens the web confirmation page after success.
     */
    public String bankCardType;
    public BankCardAreaEntity bankCardEntity;
    public String realName;
    public String userName;
    public String contactMobile;
    public String userId;
    public String userType;
    public IdCardPresenter bindCardPresenter;
    public TextView bankNameTv;
    public EditText addressEt;
    public EditText captchaEt;
    /**
     * Holds the bank code, not the bank name, of the bank matched after OCR. It is sent as
     * branchName in getBackReqPar and stays null until a match is found.
     */
    public String branchName;
    /**
     * Seconds left in the captcha countdown; tickCountdown decrements it.
     */
    public int countdownSeconds;
    /**
     * The tick posts itself again each second. It is kept in a field so cancelCountdown can remove
     * it from the handler.
     */
    public Runnable countdownRunnable;
    public TextView sendCodeTv;
    public EditText phoneEt;
    public static String CAPTCHA_TYPE = "driverBankCaptcha";
    public CustomDialog1 recognizeDialog;
    /**
     * These request codes let onActivityResult tell the image picker result apart from the
     * mobile-update result.
     */
    public int pickImageRequestCode = 1008;
    public int updateMobileRequestCode = 1012;
    public WalletMessageEntity walletMessage;
    /**
     * Created while the activity is built, so it uses the main looper and countdown ticks may
     * touch views.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_add_bank_card, getString(R.string.add_card));

        // The intent's JSON is parsed here, before initViews runs. That entity supplies the first
        // card number and bank name, and the abbr and bankCode that are sent as branchCode and
        // netBankNo.
        bankCardType = getIntent().getStringExtra("bankCardType");
        String jsonString = getIntent().getStringExtra("jsonString");
        bankCardEntity = JSON.parseObject(jsonString, BankCardAreaEntity.class);

        // Wallet fields must be copied before initViews, which reads realName, userName and
        // contactMobile to fill the form.
        loadWalletInfo();
        // The OCR client setup is called here, before the image picker can trigger a recognition
        // request.
        BankCardOcrSetup.configure();
        initViews();
        initBindCardPresenter();
        loadBankList();
        loadAreaData(getApplicationContext());

        Button submitBtn = (Button) findViewById(R.id.add_card_submit_btn);
        submitBtn.setOnClickListener((View view) -> {
            onSubmitClick(view);
        });
    }

    /**
     * Reads the wallet JSON saved under key_WALLET and copies the identity and contact fields into
     * the activity. userName is displayed masked and is sent as the certificate number in both
     * request bodies.
     */
    public final void loadWalletInfo() {
        String walletJson = PreferenceStore.getInstance(this).getString("key_WALLET");
        walletMessage = JSON.parseObject(walletJson, WalletMessageEntity.class);
        realName = walletMessage.getRealname();
        userName = walletMessage.getUserName();
        contactMobile = walletMessage.getContactMobile();
        userId = walletMessage.getUserId();
        userType = walletMessage.getUserType();
    }

    /**
     * If the asset cannot be read or parsed, data comes back empty and areaNames stays empty.
     */
    public final void loadAreaData(Context context) {
        String json = readAssetFile(context, "area.json");
        ArrayList<Data> data = parseAreaJson(json);
        for (int i = 0; i < data.size(); i++) {
            ArrayList<String> names = new ArrayList<>();
            for (int j = 0; j < data.get(i).getCities().size(); j++) {
                names.add(data.get(i).getCities().get(j).getName());
            }
            areaNames.add(names);
        }
    }

    public final void initViews() {
        phoneEt = (EditText) findViewById(R.id.add_card_phone_et);
        phoneEt.setText(contactMobile);

        TextView updateMobileTv = (TextView) findViewById(R.id.add_card_update_mobile_tv);
        updateMobileTv.setOnClickListener((View view)->{onUpdateMobileClick(view);});

        TextView nameTv = (TextView) findViewById(R.id.add_card_name_tv);
        nameTv.setText(realName);

        TextView cardTv = (TextView) findViewById(R.id.add_card_idcard_tv);
        // The certificate number is masked only when it is longer than 17 characters, keeping the
        // first and last 3 characters around 12 stars. For example, an 18-character value shows as
        // 3 + 12 + 3 = 18 characters. Shorter values leave the view's layout text as it is.
        if (userName.length() > 17) {
            String prefix = userName.substring(0, 3);
            String suffix = userName.substring(userName.length() - 3);
            cardTv.setText(prefix + "************" + suffix);
        }
        captchaEt = (EditText) findViewById(R.id.add_card_verify_code_et);

        bankCardNoTv = (TextView) findViewById(R.id.add_card_add_bank_card_no_tv);
        bankCardNoTv.setText(bankCardEntity.getBankCard());
        ImageView pickBankCardPhotoIv = (ImageView) findViewById(R.id.add_card_pic_iv);
        pickBankCardPhotoIv.setOnClickListener((View view)->{onPickBankCardPhoto(view);});

        bankNameTv = (TextView) findViewById(R.id.add_card_branch_name_et);
        bankNameTv.setText(bankCardEntity.getBankName());

        TextView bankAddressTv = (TextView) findViewById(R.id.add_card_chose_bank_tv);

        addressEt = (EditText) findViewById(R.id.add_card_holder_address_et);

        // Gives the captcha presenter the current phone field text and the fixed CAPTCHA_TYPE. The
        // same CAPTCHA_TYPE is also put into both bind request bodies.
        VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter(this, new VerifyCodeView() {
            @Override
            public String getMobile() {
                return phoneEt.getText().toString();
            }

            @Override
            public String getType() {
                return CAPTCHA_TYPE;
            }

            @Override
            public void showErroInfo(String erro) {
                ToastUtils.showToast(erro);
            }

            @Override
            public void success(String errorInto) {
                ToastUtils.showToast("验证码发送成功");
            }
        });
        sendCodeTv = (TextView) findViewById(R.id.add_card_send_sms_code_btn);
        // The lambda captures the presenter created above, so every click reuses that one
        // instance.
        sendCodeTv.setOnClickListener((View view) -> {onSendCodeClick(verifyCodePresenter, view);});
    }

    private void onPickBankCardPhoto(View v) {
        MoneyFormatter.selectImages("选择银行卡照片", this, 1, pickImageRequestCode);
    }

    /**
     * Checks for an empty phone first, then the number's format. Only a valid number starts the
     * 60-second countdown and asks the presenter to send the code.
     */
    private void onSendCodeClick(VerifyCodePresenter verifyCodePresenter, View v) {
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            ToastUtils.showToast("手机号码不能为空！");
        } else {
            if (!MoneyFormatter.isMobileNumber(phoneEt.getText().toString())) {
                ToastUtils.showToast("手机号码不正确！");
            } else {
                startCountdown(sendCodeTv, 60);
                verifyCodePresenter.submit();
            }
        }
    }

    /**
     * Checks the fields in this order: card number, holder address, phone present, phone format,
     * captcha. The first failure shows its toast and stops. Types 3 and 4 then call
     * recognizeFront. Any other type needs the intent extra pwd to be non-zero (an absent extra
     * reads as 0) before recognizeBack is called.
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(bankCardNoTv.getText().toString())) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(addressEt.getText().toString())) {
            ToastUtils.showToast("请输入持卡人地址");
            return;
        }
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            ToastUtils.showToast("手机号码不能为空！");
            return;
        }
        if (!MoneyFormatter.isMobileNumber(phoneEt.getText().toString())) {
            ToastUtils.showToast("手机号码不正确！");
            return;
        }
        if (TextUtils.isEmpty(captchaEt.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        // 类型3、4直接提交，其他类型需先设置交易密码
        if (bankCardType.equals("3") || bankCardType.equals("4")) {
            bindCardPresenter.recognizeFront();
        } else {
            int pwd = getIntent().getIntExtra("pwd", 0);

            if (pwd == 0) {
                ToastUtils.showToast("请先设置交易密码");
            } else {
                bindCardPresenter.recognizeBack();
            }
        }
    }

    /**
     * The presenter reports back through this view. Errors become toasts, success is routed by
     * bankCardType, and the two getters build JSON bodies from whatever the form holds at the
     * moment they are called.
     */
    public final void initBindCardPresenter() {

        bindCardPresenter = new IdCardPresenter(this, new IdCardView() {
            @Override
            public void showError(String errorInfo) {
                ToastUtils.showToast(errorInfo);
            }

            @Override
            public void showResult(String url) {
                // Types 3 and 4 close AddBankCapitalAccountActivity on the activity stack as well
                // as this screen. Type 2 opens the returned URL in a web view and leaves this
                // screen open. Any other type does nothing further.
                if (bankCardType.equals("3") || bankCardType.equals("4")) {
                    ActivityStack.getInstance().finishActivityByClass(AddBankCapitalAccountActivity.class);
                    ToastUtils.showToast("提交成功");
                    finish();
                } else {
                    //长沙银行跳转页面
                    if (bankCardType.equals("2")) {
                        Intent intent = new Intent(AddBankCardActivity.this, WalletResultWebViewActivity.class);
                        intent.putExtra("title", "长沙银行信息确认");
                        intent.putExtra("payID", "");
                        intent.putExtra("URL", url);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public String getReqPar() {
                // Values are read from the views at call time, so edits made after OCR or a mobile
                // update are included. reqType is copied unchanged from the intent.
                Map<String, String> paramMap = new HashMap<>(50);
                paramMap.put("branchCode", bankCardEntity.getAbbr());
                paramMap.put("netBankNo", bankCardEntity.getBankCode());
                paramMap.put("userId", userId);
                paramMap.put("userType", userType);
                paramMap.put("captcha", captchaEt.getText().toString());
                paramMap.put("captchaType", CAPTCHA_TYPE);
                paramMap.put("customerCertNo", userName);
                paramMap.put("customerAddress", addressEt.getText().toString());
                paramMap.put("bankAccountMobile", phoneEt.getText().toString());
                paramMap.put("bankAccountName", realName);
                paramMap.put("bankAccountNo", bankCardNoTv.getText().toString());
                paramMap.put("bankName", bankNameTv.getText().toString());
                paramMap.put("customerPhone", phoneEt.getText().toString());
                paramMap.put("bocBankPlatId", "0");
                paramMap.put("reqType", getIntent().getStringExtra("reqType"));

                return JSON.toJSONString(paramMap);
            }

            @Override
            public String getBackReqPar() {
                // This body is larger than the one from getReqPar. It adds the branch province and
                // city codes and branchName (the matched bank code, or null). It also repeats the
                // holder name, certificate number, address, card number and phone under further
                // keys. The serialized body is logged before it is returned.
                Map<String, String> paramMap = new HashMap<>(50);
                paramMap.put("branchCode", bankCardEntity.getAbbr());
                paramMap.put("netBankNo", bankCardEntity.getBankCode());
                paramMap.put("userId", userId);
                paramMap.put("userType", userType);
                paramMap.put("captcha", captchaEt.getText().toString());
                paramMap.put("captchaType", CAPTCHA_TYPE);
                paramMap.put("branchProvinceCode", "" + provinceCode);
                paramMap.put("branchCityCode", "" + cityCode2);
                paramMap.put("customerCertNo", userName);
                paramMap.put("customerAddress", addressEt.getText().toString());
                paramMap.put("bankAccountMobile", phoneEt.getText().toString());
                paramMap.put("bankAccountName", realName);
                paramMap.put("bankAccountNo", bankCardNoTv.getText().toString());
                paramMap.put("bankName", bankNameTv.getText().toString());
                paramMap.put("branchName", branchName);
                paramMap.put("customerPhone", phoneEt.getText().toString());
                paramMap.put("bocBankPlatId", "0");
                paramMap.put("principalPerson", realName);
                paramMap.put("principalCertNo", userName);
                paramMap.put("cardHolderAddress", addressEt.getText().toString());
                paramMap.put("bankCardNo", bankCardNoTv.getText().toString());
                paramMap.put("bankCertName", realName);
                paramMap.put("contactMobile", phoneEt.getText().toString());
                paramMap.put("reqType", getIntent().getStringExtra("reqType"));
                String reqParam = JSON.toJSONString(paramMap);
                LogUtil.logMessage("参数" + reqParam);
                return reqParam;
            }
        });
    }

    /**
     * Disables the button and schedules the first tick after 100 ms; later ticks come 1 s apart.
     * With setOutTime 60 the label runs 59s, 58s, ... 1s. The 60th tick, about 59.1 s after the
     * click, restores the label and makes the button clickable again.
     */
    public void startCountdown(TextView countdownTv, final int setOutTime) {
        countdownSeconds = setOutTime;
        countdownTv.setClickable(false);

        countdownRunnable = () -> tickCountdown(countdownTv, setOutTime);
        handler.postDelayed(countdownRunnable, 100);
    }

    private void tickCountdown(TextView countdownTv, final int setOutTime) {
        // The decrement happens before the test. Reaching zero ends the run, resets the counter
        // for the next send and re-enables the button; otherwise the same runnable posts itself
        // again.
        if (--countdownSeconds == 0) {
            cancelCountdown();
            countdownTv.setText("获取验证码");
            countdownSeconds = setOutTime;
            countdownTv.setClickable(true);
        } else {
            countdownTv.setText(countdownSeconds + "s");
            handler.postDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * Removes any pending tick. It is called when the count ends and in onDestroy, so no tick runs
     * against this screen's views after it is destroyed.
     */
    public void cancelCountdown() {
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Joins the asset's lines with no separator, which leaves JSON content intact. On an
     * IOException it returns whatever was read before the error.
     */
    public final String readAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
                String temp = "";
                while ((temp = reader.readLine()) != null) {
                    sb.append(temp);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = sb.toString();
        return result;
    }

    /**
     * Converts each array element to a Gson Data object through its string form. Any exception
     * stops the loop and is only printed, so the list holds just the entries added before the
     * failure.
     */
    public final ArrayList<Data> parseAreaJson(String jsonString) {
        ArrayList<Data> data = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(jsonString);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                Data entry = gson.fromJson(object.toString(), Data.class);
                data.add(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * Requests the bank list and appends each bank to allBankList and its name to bankNames.
     * updateBankInfo needs this list to match the bank name that OCR returns.
     */
    public final void loadBankList() {
        new BankListPresenter(this, new BankListView() {
            @Override
            public String getReqPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("pageNum", "0");
                map.put("pageSize", "0");
                String json = JSON.toJSONString(map);
                return json;
            }

            @Override
            public void showBankList(List<AllBankListEntity> bankList, int totalRow) {
                allBankList.addAll(bankList);
                for (int i = 0; i < bankList.size(); i++) {
                    bankNames.add(bankList.get(i).getBankName());
                }
            }

            @Override
            public void showError(String error) {
                ToastUtils.showToast(error);
            }

        }).requestBankList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is null the image branch is skipped. The mobile-update branch below still
        // runs, because it does not read data.
        ArrayList<String> selectItems = null;
        if (data != null) {
            selectItems = data.getStringArrayListExtra("selectItems");

            // Shows the progress dialog, then compresses the selected paths with Luban. Files
            // under 100 KB pass through uncompressed, and empty paths and GIFs are filtered out.
            // onSuccess runs once for each resulting file.
            if (pickImageRequestCode == requestCode) {
                showRecognizeDialog();

                Luban.Builder compresserBuilder = Luban.with(this);
                compresserBuilder.load(selectItems);
                compresserBuilder.ignoreBy(100);
                // 跳过空路径和gif图片
                compresserBuilder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                compresserBuilder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File smallImage) {
                        // The image goes out base64-encoded in a JSON body under the key image,
                        // turned into bytes with the SDK's encoding.
                        String base64 = MoneyFormatter.toBase64(smallImage);
                        Map<String, String> dataMap = new HashMap<>(50);
                        dataMap.put("image", MoneyFormatter.toBase64(smallImage));

                        String reqBody = JSON.toJSONString(dataMap);

                        BankCardOcr.getInstance().recognizeBankCard(reqBody.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {

                            @Override
                            public void onFailure(ApiRequest request, Exception e) {
                                e.printStackTrace();
                                recognizeDialog.dismiss();
                                LogUtil.logMessage(e.toString());
                            }

                            @Override
                            public void onResponse(ApiRequest request, ApiResponse response) {
                                try {
                                    // The formatted response is used only for logging.
                                    String s = BankCardOcrSetup.formatResponse(response);
                                    LogUtil.logMessage(s);
                                    // Only an HTTP 200 body is parsed. It must contain card_num
                                    // and bank_name; otherwise getString throws and the catch
                                    // block shows the recognition error toast.
                                    if (response.getCode() == HttpURLConnection.HTTP_OK) {
                                        JSONObject jsonObject = new JSONObject(new String(response.getBody()));

                                        String cardNo = jsonObject.getString("card_num");
                                        String bankName = jsonObject.getString("bank_name");
                                        // runOnUiThread moves the view update onto the UI thread,
                                        // since this callback may arrive on another thread.
                                        runOnUiThread(() -> updateBankInfo(cardNo, bankName));
                                        recognizeDialog.dismiss();
                                    } else {
                                        recognizeDialog.dismiss();
                                        runOnUiThread(() -> ToastUtils.showErrorToast("银行卡图片识别错误"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> {
                                        recognizeDialog.dismiss();
                                        ToastUtils.showErrorToast("银行卡图片识别错误");
                                    });
                                }
                            }

                            // Always shows the recognised card number. The bank name and the
                            // branchName field are set only when the recognised name exactly
                            // equals a bank in allBankList, and the first match wins. With no
                            // match, or if the list has not loaded yet, the bank name view keeps
                            // its earlier text.
                            private void updateBankInfo(String bankNo, String branchName) {
                                bankCardNoTv.setText(bankNo);
                                for (int i = 0; i < allBankList.size(); i++) {
                                    if (allBankList.get(i).getBankName().equals(branchName)) {
                                        bankNameTv.setText(branchName);
                                        AddBankCardActivity.this.branchName = allBankList.get(i).getBankCode();

                                        return;
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            recognizeDialog.dismiss();
                            ToastUtils.showErrorToast("银行卡图片识别错误");
                        });
                    }
                });
                compresserBuilder.launch();
            }
        }

        // Runs for any result code. The wallet JSON is read again from preferences and the phone
        // field refilled, so a number changed in UpdateMobileActivity appears here.
        if (updateMobileRequestCode == requestCode) {
            String walletJson = PreferenceStore.getInstance(this).getString("key_WALLET");
            WalletMessageEntity walletMessageEntity = JSON.parseObject(walletJson, WalletMessageEntity.class);
            contactMobile = walletMessageEntity.getContactMobile();
            phoneEt.setText(contactMobile);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showRecognizeDialog() {
        // A new dialog is created for each pick and stored in recognizeDialog, which the OCR
        // callbacks dismiss. Clicking its submit action also dismisses it.
        recognizeDialog = new CustomDialog1(this, R.style.CusProgressBar,
                R.layout.dialog_progress, false, "正在识别银行卡...");
        recognizeDialog.setOnClickSubmitListener((recognizeDialog) -> {
            dismissRecognizeDialog(recognizeDialog);
        });
        recognizeDialog.show();
    }

    /**
     * Dismisses whatever dialog the recognizeDialog field currently holds.
     */
    private void dismissRecognizeDialog(CustomDialog1 customDialog1) {
        recognizeDialog.dismiss();
    }

    /**
     * The result comes back to onActivityResult under updateMobileRequestCode.
     */
    private void onUpdateMobileClick(View view) {
        Intent intent = new Intent(this, UpdateMobileActivity.class);
        startActivityForResult(intent, updateMobileRequestCode);
    }
}
