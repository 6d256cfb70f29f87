/*
 * Binds a driver's fund account for the account type passed in the launching intent, where "2",
 * "3" and "4" each get their own layout and details screen. onCreate reads the bank card passed as
 * JSON and the cached wallet from preferences, shows the layout for the type, then starts loading
 * the bank list, the type "2" card numbers and area data. The user can request a verification
 * code, which locks the send button during a countdown. The user can also pick a card number, or
 * photograph a card whose compressed image is sent for recognition to fill in the card number,
 * bank name and bank code. On submit the fields are checked and the presenter sends a JSON map
 * built from the views; on success the related activities close and the details screen for the
 * type opens.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountFailedMessageEntity;
import com.jallatec.freighttransport.entity.AllBankListEntity;
import com.jallatec.freighttransport.entity.BankCardAreaEntity;
import com.jallatec.freighttransport.entity.CsBankCardMessageEntity;
import com.jallatec.freighttransport.entity.Data;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.activity.ActivityStack;
import app.activity.LogUtil;
import app.market.api.BankCardOcr;
import app.market.api.BankCardOcrSetup;
import app.ocr.presenter.BankListPresenter;
import app.ocr.view.BankListView;
import app.order.presenter.OrderActionPresenter;
import app.order.view.OrderActionView;
import app.presenter.verify.VerifyCodePresenter;
import app.view.verify.VerifyCodeView;
import app.bankaccount.callback.AccountFailedView;
import app.bankaccount.callback.BankCardListView;
import app.wallet.presenter.AccountFailedPresenter;
import app.wallet.presenter.CsBankCardPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 绑定资金账户页面
 */
public class AddCapitalAccountActivity extends BaseAppCompatActivity {

    // 司机银行资金账户验证码类型
    private static String captchaType = "driverBankCaptcha";
    // Step1:界面--银行卡信息布局
    private LinearLayout bankInfoLayout;
    // Step1:界面--长沙银行资金账户布局
    private LinearLayout csInfoLayout;
    // Step1:界面--资金账户类型提示view
    private TextView tipView;
    // Step1:界面--手机号码editText
    private EditText mobileEdit;
    // Step1:界面--持卡人地址EditText
    private EditText addressEdit;
    // Step1:界面--验证码EditText
    private EditText captchaEdit;
    // Step1:界面--银行卡号TextView
    private TextView bankCardNoView;
    // Step1:界面--银行名称TextView
    private TextView bankNameView;
    // Step1:界面--发送验证码按钮TextView
    private TextView sendCodeView;
    // Step1:界面--长沙银行卡号选择布局
    private LinearLayout cardNoSelectLayout;
    // Step1:界面--长沙银行卡号List
    private ArrayList<String> cardNoList = new ArrayList<>();
    // Step1:界面--授权CheckBox
    private CheckBox authCheckBox;
    // 注册状态
    private int registerStatus;
    // Step1:界面--银行List
    private ArrayList<String> bankNameList = new ArrayList<String>();
    /**
     * Full bank entities in server order, kept parallel to bankNameList so a recognized bank name
     * can be matched to its bank code.
     */
    private List<AllBankListEntity> allBankList = new ArrayList<AllBankListEntity>();
    // 银行卡信息
    private BankCardAreaEntity bankCardArea;
    // 倒计时
    private int countdown;
    // 倒计时Runnable
    private Runnable countdownRunnable;
    // 市区List
    private ArrayList<ArrayList<String>> cityList = new ArrayList<ArrayList<String>>();
    // 银行识别Dialog
    private CustomDialog1 recognizingDialog;


    // 1、资金账户类型 type【2：长沙；3：中行；4：农行】
    private String type;
    // 2、当前登录司机姓名
    private String realName;
    // 3、当前登录司机userName
    private String userName;
    // 4、当前用户类型
    private String userType;
    // 5、当前用户人联系电话
    private String contactMobile;
    // 6、当前用户人Id
    private String userId;
    // 银行代码
    private String bankCode;
    // 绑定资金账户Presenter
    private OrderActionPresenter orderPresenter;
    /**
     * Request code handed to the image picker and matched again in onActivityResult to tell card
     * photos apart from other results.
     */
    private int imagePickRequestCode = 1008;
    /**
     * Created with the activity on the UI thread, so countdown ticks posted here run on that
     * thread and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Order matters: the card JSON and the wallet fields must be set before initViews, which reads
     * bankCardArea.getBankCard(), contactMobile, realName and userName, and the views must exist
     * before the presenters' callbacks read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_add_capital_account, getString(R.string.bound_fund_account));
        // The "jsonString" extra holds a serialized BankCardAreaEntity; it supplies the shown card
        // number and bank name, plus the branch and fallback bank code sent on submit.
        String bankCardAreaJson = getIntent().getStringExtra("jsonString");
        bankCardArea = JSON.parseObject(bankCardAreaJson, BankCardAreaEntity.class);
        loadWalletInfo();
        initViews();
        // 发送验证码Presenter
        VerifyCodePresenter verifyPresenter = new VerifyCodePresenter(this, new VerifyCodeView() {
            @Override
            public String getMobile() {
                return mobileEdit.getText().toString().trim();
            }

            @Override
            public void success(String msg) {
                ToastUtils.showToast("验证码发送成功");
            }

            @Override
            public void showErroInfo(String errMsg) {
                ToastUtils.showToast(errMsg);
            }

            @Override
            public String getType() {
                return captchaType;
            }
        });
        sendCodeView = (TextView) findViewById(R.id.id_tv_send_code);
        // The presenter is captured by the lambda rather than stored in a field, so this click
        // path is the only one that sends a code.
        sendCodeView.setOnClickListener((v) -> onSendCodeClick(verifyPresenter, v));

        initPresenters();
        // 加载银行列表
        loadAllBankList();
        // 加载城市数据
        loadCityData(getApplicationContext());
    }

    /**
     * Checks the mobile number the same way onSubmitClick does, empty first and then format, and
     * stops at the first failure. The countdown is started before the request, so the button stays
     * locked for the full countdown even if sending fails.
     */
    private void onSendCodeClick(VerifyCodePresenter verifyPresenter, View v) {
        // 1、验证手机号码
        if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
            ToastUtils.showToast("手机号码不能为空！");
            return;
        }
        if (!MoneyFormatter.isValidPhone(mobileEdit.getText().toString().trim())) {
            ToastUtils.showToast("手机号码不正确！");
            return;
        }
        // 2、开始倒计时
        startCountdown(sendCodeView, 60);
        // 发送验证码
        verifyPresenter.submit();
    }

    private void initPresenters() {
        // 绑定资金账户Presenter
        orderPresenter = new OrderActionPresenter(this, new OrderActionView() {
            @Override
            public String getReqPar() {
                // getReqPar uses principal, cardHolder and bankCard key names. realName fills both
                // the principal and the certificate name, and userName is sent as the certificate
                // number.
                Map map = new HashMap(50);
                map.put("branchCode", bankCardArea.getAbbr());
                map.put("netBankNo", bankCode != null ? bankCode : bankCardArea.getBankCode());
                map.put("captcha", captchaEdit.getText().toString());
                map.put("captchaType", captchaType);
                map.put("principalPerson", realName);
                map.put("principalCertNo", userName);
                map.put("cardHolderAddress", addressEdit.getText().toString());
                map.put("bankCardNo", bankCardNoView.getText().toString());
                map.put("bankCertName", realName);
                map.put("bankName", bankNameView.getText().toString());
                map.put("fundSourceType", type);
                map.put("userId", userId);
                map.put("userType", userType);
                map.put("contactMobile", mobileEdit.getText().toString().trim());
                // reqType is forwarded unchanged from the launching intent.
                map.put("reqType", getIntent().getStringExtra("reqType"));
                String pars = JSON.toJSONString(map);
                return pars;
            }

            @Override
            public void onSuccess(String msg) {
                // AddBankCapitalAccountActivity is always closed, and CapitalAccountListActivity
                // is closed too unless the "gotype" extra is true. Then the details screen for
                // type opens with the server message as a toast, and this screen finishes. Any
                // other type just finishes, with no toast.
                final boolean isdriver = getIntent().getBooleanExtra("gotype", false);
                ActivityStack.getInstance().finishActivityByClass(AddBankCapitalAccountActivity.class);
                if (!isdriver) {
                    ActivityStack.getInstance().finishActivityByClass(CapitalAccountListActivity.class);
                }
                if (type.equals("3")) {
                    Intent intent = new Intent(AddCapitalAccountActivity.this, BocCapitalAccountDetailsActivity.class);
                    startActivity(intent);
                    ToastUtils.showToast(msg);
                } else if (type.equals("4")) {
                    Intent intent = new Intent(AddCapitalAccountActivity.this, AbcCapitalAccountDetailsActivity.class);
                    startActivity(intent);
                    ToastUtils.showToast(msg);
                } else if (type.equals("2")) {
                    Intent intent = new Intent(AddCapitalAccountActivity.this, ChangShaCapitalAccountDetailsActivity.class);
                    startActivity(intent);
                    ToastUtils.showToast(msg);
                }
                finish();
            }

            @Override
            public void showError(String err) {
                // Hides the loading indicator before showing the message so the form can be used
                // again.
                MoneyFormatter.dismissLoading(AddCapitalAccountActivity.this);
                ToastUtils.showToast(err);
            }

            @Override
            public String getPar() {
                // getPar sends the same card, captcha and user data under customer and bankAccount
                // key names, and the mobile field fills both bankAccountMobile and customerPhone.
                Map map = new HashMap(50);
                map.put("branchCode", bankCardArea.getAbbr());
                map.put("netBankNo", bankCode != null ? bankCode : bankCardArea.getBankCode());
                map.put("userId", userId);
                map.put("userType", userType);
                map.put("captcha", captchaEdit.getText().toString());
                map.put("captchaType", captchaType);
                map.put("customerCertNo", userName);
                map.put("customerAddress", addressEdit.getText().toString());
                map.put("bankAccountMobile", mobileEdit.getText().toString().trim());
                map.put("bankAccountName", realName);
                map.put("bankAccountNo", bankCardNoView.getText().toString());
                map.put("bankName", bankNameView.getText().toString());
                map.put("customerPhone", mobileEdit.getText().toString().trim());
                map.put("reqType", getIntent().getStringExtra("reqType"));
                String pars = JSON.toJSONString(map);
                return pars;
            }
        });
    }

    /**
     * Checks run in field order and stop at the first failure with a toast: card number, address,
     * empty mobile, mobile format, captcha. Types "3" and "4" submit without the agreement boxes.
     * Every other type must have both the policy checkbox and authCheckBox ticked, and it uses
     * grabOrder instead of submitRequest.
     */
    private void onSubmitClick(CheckBox checkBox, View view) {
        // 提交按钮
        if (TextUtils.isEmpty(bankCardNoView.getText().toString())) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入持卡人地址");
            return;
        }
        if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
            ToastUtils.showToast("手机号码不能为空！");
            return;
        }
        if (!MoneyFormatter.isValidPhone(mobileEdit.getText().toString().trim())) {
            ToastUtils.showToast("手机号码不正确！");
            return;
        }
        if (TextUtils.isEmpty(captchaEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if (type.equals("3")) {
            orderPresenter.submitRequest();
        } else if (type.equals("4")) {
            orderPresenter.submitRequest();
        } else {
            if (!checkBox.isChecked()) {
                ToastUtils.showToast("请勾选《长沙银行股份有限公司个人信息保护政策》！");
                return;
            }
            if (!authCheckBox.isChecked()) {
                ToastUtils.showToast("请勾选单独授权事项！");
                return;
            }
            orderPresenter.grabOrder();
        }
    }

    private void onAgreementClick(View view) {
        // 个人信息保护政策
        Intent intent = new Intent(AddCapitalAccountActivity.this, AgreementActivity.class);
        intent.putExtra("Type", 9);
        startActivity(intent);
    }

    private void onCardNoPickerClick(View view) {
        // 选择银行卡号
        showCardNoPicker();
    }

    /**
     * Opens the image picker for a single image. The result returns to onActivityResult under
     * imagePickRequestCode.
     */
    private void onPickBankCardPhoto(View v) {
        // 选择银行卡照片识别
        MoneyFormatter.pickImages("选择银行卡照片", this, 1, imagePickRequestCode);
    }

    private void loadWalletInfo() {
        // 1、获取当前登录用户的钱包信息
        String ss = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity convert = JSON.parseObject(ss, WalletMessageEntity.class);
        // 2、获取当前用户real name
        realName = convert.getRealname();
        // 3、获取当前用户userName
        userName = convert.getUserName();
        // 4、获取当前用户id
        userId = convert.getUserId();
        // 5、获取当前用户联系电话
        contactMobile = convert.getContactMobile();
        // 6、获取当前用户类型
        userType = convert.getUserType();
        // 7、获取当前银行卡
        String eleBankCardNo = convert.getEleBankCardNo();
    }

    private void initViews() {
        // Reads type and csRegisterStatus from the intent. Type "2" shows the card-number picker
        // layout and the auth checkbox and loads card numbers; "3" and "4" show the bank info
        // layout with a tip text. Listeners are attached below, after the views they use have been
        // found.
        type = getIntent().getStringExtra("type");
        registerStatus = getIntent().getIntExtra("csRegisterStatus", 0);
        // Called before any card photo can be picked, because recognition in onActivityResult goes
        // through BankCardOcr.
        BankCardOcrSetup.configure();
        TextView typeView = (TextView) findViewById(R.id.id_tv_account_type_tip);
        bankInfoLayout = (LinearLayout) findViewById(R.id.id_ll_bank_info);
        csInfoLayout = (LinearLayout) findViewById(R.id.id_ll_cs_info);
        authCheckBox = (CheckBox) findViewById(R.id.id_cb_auth);
        String msg = null;
        if (type.equals("2")) {
            csInfoLayout.setVisibility(View.VISIBLE);
            bankInfoLayout.setVisibility(View.GONE);
            authCheckBox.setVisibility(View.VISIBLE);
            loadCsCardNos();
        } else if (type.equals("3")) {
            csInfoLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);
            authCheckBox.setVisibility(View.GONE);
            msg = "您正在激活平台资金账户，请核对姓名、身份证、卡号和银行预留的手机号码是否正确，以确保账户激活成功！";
            typeView.setText(msg);
        } else if (type.equals("4")) {
            csInfoLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);
            authCheckBox.setVisibility(View.GONE);
            msg = "您正在激活农业银行资金账户，请核对姓名、身份证、卡号和银行预留的手机号码是否正确，以确保账户激活成功！";
            typeView.setText(msg);
        }
        mobileEdit = (EditText) findViewById(R.id.id_et_mobile);
        mobileEdit.setText(contactMobile);
        TextView realNameView = (TextView) findViewById(R.id.id_tv_real_name);
        realNameView.setText(realName);
        TextView userNameView = (TextView) findViewById(R.id.id_tv_user_name);
        // Masks long identifiers. For example, an 18-character userName shows its first 3
        // characters, 12 asterisks and its last 3, which is 18 characters in all.
        if (userName.length() > 17) {
            userNameView.setText(userName.substring(0, 3) + "************" + userName.substring(userName.length() - 3));
        }
        tipView = (TextView) findViewById(R.id.id_tv_tip);
        tipView.setVisibility(View.GONE);
        captchaEdit = (EditText) findViewById(R.id.id_et_captcha);
        bankCardNoView = (TextView) findViewById(R.id.id_tv_bank_card_no);
        // The passed card's number and bank name are the defaults; the picker or recognition may
        // overwrite them later.
        bankCardNoView.setText(bankCardArea.getBankCard());
        ImageView pickBankCardIv = (ImageView) findViewById(R.id.id_iv_pick_bank_card);
        pickBankCardIv.setOnClickListener((v) -> onPickBankCardPhoto(v));
        cardNoSelectLayout = (LinearLayout) findViewById(R.id.id_ll_cardno_select);
        cardNoSelectLayout.setOnClickListener((v) -> onCardNoPickerClick(v));
        bankNameView = (TextView) findViewById(R.id.id_tv_bank_name);
        bankNameView.setText(bankCardArea.getBankName());
        TextView bankMobileView = (TextView) findViewById(R.id.id_tv_bank_mobile);
        addressEdit = (EditText) findViewById(R.id.id_tv_address);
        TextView agreementLink = (TextView) findViewById(R.id.id_tv_individual_info_agreement);
        agreementLink.setOnClickListener((v) -> onAgreementClick(v));
        // The policy checkbox stays a local captured by the submit listener. authCheckBox is a
        // field because initViews also toggles its visibility.
        CheckBox checkBox = (CheckBox) findViewById(R.id.id_cb_check);
        Button submitButton = (Button) findViewById(R.id.id_submit_button);
        submitButton.setOnClickListener((v) -> onSubmitClick(checkBox, v));
    }

    private void loadAllBankList() {
        // 获取银行list
        new BankListPresenter(this, new BankListView() {
            @Override
            public void showBankList(List<AllBankListEntity> banklist, int totle) {
                allBankList.addAll(banklist);
                for (int i = 0; i < banklist.size(); i++) {
                    bankNameList.add(banklist.get(i).getBankName());
                }
                if (registerStatus == 2) {
                    loadFailedMessage();
                }
            }

            @Override
            public void showError(String err) {
                ToastUtils.showToast(err);
            }

            @Override
            public String getReqPar() {
                Map map = new HashMap(50);
                map.put("pageNum", "0");
                map.put("pageSize", "0");
                String pars = JSON.toJSONString(map);
                return pars;
            }
        }).requestBankList();
    }

    private void loadCsCardNos() {
        // 长沙银行资金账户卡号List
        new CsBankCardPresenter(this, new BankCardListView() {
            @Override
            public void onSuccess(List<CsBankCardMessageEntity> entities) {
                for (int i = 0; i < entities.size(); i++) {
                    cardNoList.add(entities.get(i).getAccountNo());
                }
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.showToast(msg);
            }
        }).loadCsBankCards();
    }

    private void loadFailedMessage() {
        // 查询失败原因
        new AccountFailedPresenter(this, new AccountFailedView() {
            @Override
            public String getPar() {
                return type;
            }

            @Override
            public void onSuccess(AccountFailedMessageEntity accountFailedMessageEntity) {
                setCustomerAddressText(accountFailedMessageEntity);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.showToast(msg);
            }
        }).loadAccountFailed();
    }

    /**
     * 读取assets的json文件转换成string字符串
     *
     * @param context 上下文
     * @param fileName json文件路径
     */
    private String readAssetText(Context context, String fileName) {
        // Lines are joined without separators, which keeps JSON intact. On an IOException the text
        // read so far is returned, possibly empty, and the reader is closed in finally either way.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 省市区
     */
    private void loadCityData(Context context) {
        // Builds one list of city names per entry of area.json, in file order, so cityList.get(i)
        // holds the names for dataList.get(i). An unreadable or unparsable file gives an empty
        // dataList and leaves cityList empty.
        ArrayList<Data> dataList = parseDataList(readAssetText(context, "area.json"));
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<String> CityList = new ArrayList<String>();
            for (int i2 = 0; i2 < dataList.get(i).getCities().size(); i2++) {
                String areaName = dataList.get(i).getCities().get(i2).getName();
                CityList.add(areaName);
            }
            cityList.add(CityList);
        }
    }

    /**
     * 解析数据列表
     */
    private ArrayList<Data> parseDataList(String data) {
        // Each array element is turned back into a string and read by Gson into Data. Any
        // exception ends the loop and returns the items parsed so far; optJSONObject gives null
        // for an element that is not an object, whose toString then throws and stops parsing
        // there.
        ArrayList<Data> detail = new ArrayList<>();
        try {
            JSONArray dataArray = new JSONArray(data);
            Gson gson = new Gson();
            for (int i = 0; i < dataArray.length(); i++) {
                Data dataItem = gson.fromJson(dataArray.optJSONObject(i).toString(), Data.class);
                detail.add(dataItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * The first tick runs after 100 ms and each later one a second after the last. With timeSecond
     * 60 the ticks show 59s, 58s ... 1s, and the tick that reaches 0 restores the label, resets
     * countdown to 60 and re-enables clicks, about 59.1 seconds after the tap.
     */
    public void startCountdown(final TextView countTv, int timeSecond) {
        countdown = timeSecond;
        countTv.setClickable(false);
        countdownRunnable = () -> {
            tickCountdown(countTv, timeSecond);

        };
        handler.postDelayed(countdownRunnable, 100);
    }

    /**
     * Each tick posts the same runnable again. The chain ends only because the zero branch does
     * not repost.
     */
    private void tickCountdown(TextView countTv, int timeSecond) {
        countdown--;
        if (countdown == 0) {
            cancelCountdown();
            countTv.setText("获取验证码");
            countdown = timeSecond;
            countTv.setClickable(true);
        } else {
            countTv.setText(countdown + "s");
            handler.postDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * Removes a queued tick, which stops the chain. It does nothing before the first countdown,
     * while the runnable is still null.
     */
    public void cancelCountdown() {
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Builds a new single-column picker from cardNoList each time it is opened, so numbers that
     * arrived since the last open are included.
     */
    private void showCardNoPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
            onCardNoSelected(options1, option2, option3, v);
        }).build();
        pickerView.setPicker(cardNoList);
        pickerView.show();
    }

    /**
     * position indexes cardNoList directly because that list was handed to the picker.
     */
    private void onCardNoSelected(int position, int option2, int option3, View v) {
        String item = cardNoList.get(position);
        bankCardNoView.setText(item);
    }

    private void setCustomerAddressText(AccountFailedMessageEntity accountFailedMessageEntity) {
        addressEdit.setText(accountFailedMessageEntity.getCustomerAddress());
    }

    /**
     * Acts only when the returned intent is non-null and the request code matches; "selectItems"
     * holds the picked paths. Luban compresses them off the UI thread, skipping empty paths and
     * GIFs, and images under the 100 KB ignoreBy threshold are passed on as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("selectItems");
            if (imagePickRequestCode == requestCode) {
                // 显示识别中Dialog
                showRecognizingDialog();
                Luban.Builder with = Luban.with(this);
                with.load(stringArrayListExtra);
                with.ignoreBy(100);
                with.filter((path) -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                with.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        recognizingDialog.dismiss();
                        runOnUiThread(() -> ToastUtils.showErrorToast("银行卡图片识别错误"));
                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        // Each compressed file is Base64-encoded and sent as {"image": ...} in the
                        // SDK's encoding. View updates are posted with runOnUiThread because the
                        // SDK callback may arrive off the UI thread.
                        String base64 = MoneyFormatter.toBase64(compressedFile);
                        Map map = new HashMap(50);
                        map.put("image", MoneyFormatter.toBase64(compressedFile));
                        String pars = JSON.toJSONString(map);
                        BankCardOcr.getInstance().recognizeBankCard(pars.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
                            // Always shows the recognized card number. The bank name and bankCode
                            // change only when the name exactly equals an entry in allBankList,
                            // and the first match wins. If the bank list has not loaded or no name
                            // matches, the passed card's name and code stay.
                            private void fillBankInfo(String bankCard, String bankName) {
                                bankCardNoView.setText(bankCard);
                                for (int i = 0; i < allBankList.size(); i++) {
                                    if (allBankList.get(i).getBankName().equals(bankName)) {
                                        bankNameView.setText(bankName);
                                        bankCode = allBankList.get(i).getBankCode();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onResponse(ApiRequest httpRequest, ApiResponse httpResponse) {
                                try {
                                    // The formatted response is only logged; the result is read
                                    // from the raw body below.
                                    String httpResp = BankCardOcrSetup.formatResponse(httpResponse);
                                    LogUtil.logMessage(httpResp);
                                    if (httpResponse.getCode() == 200) {
                                        // 银行卡识别成功
                                        JSONObject jsonObject = new JSONObject(new String(httpResponse.getBody()));
                                        String bankCard = jsonObject.getString("card_num");
                                        String bankName = jsonObject.getString("bank_name");
                                        runOnUiThread(() -> fillBankInfo(bankCard, bankName));
                                        // 关闭识别Dialog
                                        recognizingDialog.dismiss();
                                    } else {
                                        // 识别失败
                                        recognizingDialog.dismiss();
                                        runOnUiThread(() -> ToastUtils.showErrorToast("银行卡图片识别错误"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    recognizingDialog.dismiss();
                                    runOnUiThread(() -> ToastUtils.showErrorToast("银行卡图片识别错误"));
                                }
                            }

                            // Transport failures close the dialog and are logged, with no toast
                            // shown.
                            @Override
                            public void onFailure(ApiRequest httpRequest, Exception e) {
                                e.printStackTrace();
                                recognizingDialog.dismiss();
                                LogUtil.logMessage(e.toString());
                            }
                        });
                    }
                });
                with.launch();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces recognizingDialog on each pick, and the compress and recognition callbacks dismiss
     * whichever dialog the field holds when they finish.
     */
    private void showRecognizingDialog() {
        recognizingDialog = new CustomDialog1(AddCapitalAccountActivity.this,
                R.style.my_dialog_style, R.layout.layout_recognizing_bankcard, false, "正在识别银行卡...")
                .setOnClickSubmitListener(dialog -> dismissRecognizingDialog(dialog));
        recognizingDialog.show();
    }

    /**
     * Dismisses the field rather than the passed dialog; both are the same dialog while only one
     * recognition is running.
     */
    private void dismissRecognizingDialog(CustomDialog1 customDialog) {
        recognizingDialog.dismiss();
    }

    /**
     * Removes any queued countdown tick so it cannot update the button after the screen is gone.
     */
    @Override
    public void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }
}
