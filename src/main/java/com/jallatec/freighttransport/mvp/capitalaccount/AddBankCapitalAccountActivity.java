/*
 * Lets the user enter a bank card number, or fill it by photographing the card for text
 * recognition, then looks up the card's bank and type. Only a debit card moves on, either to the
 * card-update screen or to the capital-account screen, depending on the "isupdate" extra. Wallet
 * details stored in preferences are read first, and the intent extras are read next, because the
 * views and the prefill use both. For card type "2" the user's existing card numbers are loaded
 * into a picker. When the register status is 2, the previous failure reason and account number are
 * loaded once the bank list has arrived.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jallatec.freighttransport.mvp.bankcard.AddBankCardActivity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.activity.LogUtil;
import app.ocr.presenter.BankListPresenter;
import app.ocr.view.BankListView;
import app.market.api.BankCardOcr;
import app.market.api.BankCardOcrSetup;
import app.bankaccount.callback.AccountFailedView;
import app.bankaccount.callback.BankCardAreaView;
import app.bankaccount.callback.BankCardListView;
import app.wallet.presenter.AccountFailedPresenter;
import app.wallet.presenter.BankCardAreaPresenter;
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
 * Implements BankCardAreaView so the activity itself can act as the display-only lookup view for
 * bankCardPresenter.
 */
public class AddBankCapitalAccountActivity extends BaseAppCompatActivity implements BankCardAreaView {
    public TextView bankNameView;
    public LinearLayout bankInfoLayout;
    public boolean isUpdate;
    public CustomDialog1 recognizingDialog;
    public String realName;
    public String userName;
    public TextView failReasonView;
    /**
     * Also decides whether the failure reason view stays visible and whether loadFailedMessage
     * runs after the bank list loads.
     */
    public int registerStatus;  //获取账户的认证状态，2：未通过 确认账户接口,取到相关参数
    /**
     * Lookup whose results only update the bank name row. The keyboard-hide, OCR, picker and
     * failure-message paths use it, and none of them navigate.
     */
    public BankCardAreaPresenter bankCardPresenter;
    public ClearEditText cardNoEdit;
    /**
     * Card number used to prefill the input. It is set to an empty string when updating, so the
     * user must enter a new card.
     */
    public String eleBankCardNo;
    public LinearLayout bankSelectLayout;


    /**
     * One inner list of city names per top-level entry of area.json, in the same index order as
     * the parsed entries.
     */
    public ArrayList<ArrayList<String>> cityList;

    /**
     * Lookup behind the submit button. Unlike bankCardPresenter, its success callback checks for a
     * debit card and starts the next screen.
     */
    public BankCardAreaPresenter bankCardQueryPresenter;
    /**
     * Filled in the same order as allBankList, so index i in both refers to the same bank.
     */
    public ArrayList<String> bankNameList;
    public List<AllBankListEntity> allBankList;
    /**
     * Taken from the "type" extra. The value "2" triggers loading the saved card list, and the
     * value is also the parameter of the failure lookup and is forwarded to the next screen.
     */
    public String cardType;
    /**
     * Source of the card picker. The first entry also prefills the input.
     */
    public ArrayList<String> cardNoList;

    /**
     * The lists are created up front so that the loaders and callbacks can append to them without
     * null checks.
     */
    public AddBankCapitalAccountActivity() {
        bankNameList = new ArrayList<>();
        allBankList = new ArrayList<>();
        cardNoList = new ArrayList<>();
        cityList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before loadWalletInfo, which blanks the prefill card number when updating.
        isUpdate = getIntent().getBooleanExtra("isupdate", false);
        setContentViewWithTitle(R.layout.activity_add_bank_capital_account, isUpdate ? "修改银行卡" : getString(R.string.add_capital_account));

        // Created before initViews, because the listeners and loaders registered there call it.
        bankCardPresenter = new BankCardAreaPresenter(this, this);
        // Runs before initViews, which writes realName and userName into views and reads
        // eleBankCardNo.
        loadWalletInfo();
        initViews();
        initPresenters();
        // The failed-message lookup is chained behind this response, and it relies on
        // registerStatus already being set by initViews.
        loadAllBankList();
        // Reads and parses the asset on the calling thread before onCreate returns.
        loadCityData(getApplicationContext());

        // 查询银行卡信息，借记卡才可进入下一步
        bankCardQueryPresenter = new BankCardAreaPresenter(this, new BankCardAreaView() {
            @Override
            public String getPar() {
                return cardNoEdit.getText().toString().trim();
            }

            @Override
            public void onSuccess(BankCardAreaEntity result) {
                // Stores the trimmed number from the input on the entity, so the serialized model
                // passed to the next screen carries the number as entered.
                result.setBankCard(cardNoEdit.getText().toString().trim());  // reset bank card number
                bankNameView.setText(result.getBankName() + result.getCardType());
                bankNameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bank_tips_ico, 0, 0, 0);
                bankInfoLayout.setVisibility(View.VISIBLE);
                // Serialized after the card number is set and before the debit check, so the JSON
                // holds the full lookup result plus the number.
                String model = new Gson().toJson(result);
                String cardTypeStr = result.getCardType();
                // An exact string match. Any other type shows a toast and stays on this screen,
                // and if the lookup returns no card type, equals throws.
                if (!cardTypeStr.equals("借记卡")) {
                    ToastUtils.showToast("信用卡不支持，请使用借记卡");
                    return;
                }
                if (isUpdate) {  //banking card update
                    Intent intentBank = new Intent(AddBankCapitalAccountActivity.this, AddBankCardActivity.class);
                    intentBank.putExtra("jsonString", model);
                    intentBank.putExtra("bankCardType", getIntent().getStringExtra("type"));
                    intentBank.putExtra("reqType", getIntent().getStringExtra("reqType"));
                    // Forwards the "pwd" extra as an int, defaulting to 0 when absent.
                    intentBank.putExtra("pwd", getIntent().getIntExtra("pwd", 0));
                    AddBankCapitalAccountActivity.this.startActivity(intentBank);
                } else {  //capital account
                    // Defaults to false when the caller did not set "gotype".
                    boolean goAddBank = AddBankCapitalAccountActivity.this.getIntent().getBooleanExtra("gotype", false);
                    //如果没有认证账户信息进行 账户申请，然后判断后续操作
                    Intent intent = new Intent(AddBankCapitalAccountActivity.this, AddCapitalAccountActivity.class);
                    intent.putExtra("type", cardType);
                    // Passes the register status on, so the next screen sees the same state this
                    // one was opened with.
                    intent.putExtra("csRegisterStatus", registerStatus);
                    intent.putExtra("gotype", goAddBank);
                    intent.putExtra("reqType", getIntent().getStringExtra("reqType"));
                    intent.putExtra("jsonString", model);
                    startActivity(intent);
                }
            }

            @Override
            public void showErrInfo(String errInfo) {
                // Hides the bank info row so a bank name from an earlier lookup is not left
                // showing next to a different number.
                bankInfoLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(errInfo)) {
                    ToastUtils.showToast(errInfo);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPar() {
        return cardNoEdit.getText().toString().trim();
    }

    @Override
    public void onSuccess(BankCardAreaEntity result) {
        result.setBankCard(cardNoEdit.getText().toString().trim());
        bankNameView.setText(result.getBankName() + result.getCardType());
        bankNameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bank_tips_ico, 0, 0, 0);
        bankInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrInfo(String errInfo) {
        bankInfoLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errInfo)) {
            ToastUtils.showToast(errInfo);
        }
    }

    public final void initPresenters() {
    }

    /**
     * Requests all banks and keeps them in allBankList and bankNameList.
     */
    public final void loadAllBankList() {
        final BankListPresenter presenter = new BankListPresenter(this, new BankListView() {
            @Override
            public void showError(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void showBankList(List<AllBankListEntity> list, int totalCount) {
                // Appends rather than replaces, so a second response would add duplicate entries
                // to both lists.
                allBankList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    bankNameList.add(list.get(i).getBankName());
                }
                // Running the failure lookup here makes it follow the bank list response rather
                // than race it.
                if (registerStatus == 2) {   // 是否有失败.不管有，没有失败信息都刷新一次.
                    loadFailedMessage();
                }
            }

            @Override
            public String getReqPar() {
                Map<String, String> params = new HashMap<>(50);
                params.put("pageNum", "0");
                params.put("pageSize", "0");
                return JSON.toJSONString(params);
            }
        });
        presenter.requestBankList();
    }

    /**
     * Fetches the user's saved cards. Started from initViews when cardType is "2".
     */
    public final void loadCardNoList() {
        // load existing card numbers
        final CsBankCardPresenter presenter = new CsBankCardPresenter(this, new BankCardListView() {
            @Override
            public void onSuccess(List<CsBankCardMessageEntity> list) {
                for (int i = 0; i < list.size(); i++) {
                    cardNoList.add(list.get(i).getAccountNo());
                }
                // The first saved card overwrites whatever prefill initViews put in the input.
                if (list.size() > 0) {
                    cardNoEdit.setText(list.get(0).getAccountNo());
                }
                // The picker row appears only with two or more cards. With one or none there is
                // nothing to choose.
                if (list.size() > 1) {
                    bankSelectLayout.setVisibility(View.VISIBLE);
                } else {
                    bankSelectLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.showToast(errInfo);
            }
        });
        presenter.loadCsBankCards();
    }

    /**
     * Converts a JSON array text into Data objects one element at a time with Gson. Any exception
     * stops the loop and returns the items parsed so far. An empty string makes the JSONArray
     * constructor throw, giving an empty list. A non-object element makes optJSONObject return
     * null, so toString throws and parsing stops there.
     */
    public final ArrayList<Data> parseDataList(String str) {
        ArrayList<Data> dataList = new ArrayList<>();
        try {
            JSONArray jsonarray = new JSONArray(str);
            Gson gson = new Gson();
            int length = jsonarray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonarray.optJSONObject(i);
                Data data = gson.fromJson(jsonObject.toString(), Data.class);
                dataList.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Fetches why the earlier account application failed, using cardType as the request parameter.
     */
    public final void loadFailedMessage() {
        final AccountFailedPresenter presenter = new AccountFailedPresenter(this, new AccountFailedView() {
            @Override
            public void onSuccess(AccountFailedMessageEntity result) {
                applyFailedMessage(result);
            }

            @Override
            public String getPar() {
                return cardType;
            }

            @Override
            public void showErrInfo(String errMessage) {
                ToastUtils.showToast(errMessage);
            }
        });
        presenter.loadAccountFailed();
    }


    /**
     * If the asset cannot be read, readAssetText returns an empty string, parseDataList returns an
     * empty list, and cityList stays empty.
     */
    public final void loadCityData(Context context) {
        ArrayList<Data> dataList = parseDataList(readAssetText(context, "area.json"));
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<String> city_list = new ArrayList<>();
            for (int c = 0; c < dataList.get(i).getCities().size(); c++) {
                // The cast is needed because getCities is read as a list of plain objects here.
                String cityName = ((Data.CityBean) dataList.get(i).getCities().get(c)).getName();
                city_list.add(cityName);
            }
            cityList.add(city_list);
        }
    }

    /**
     * Reads a text asset line by line. readLine drops line endings, so the lines are joined with
     * no separator, which is harmless for JSON. On an IOException it returns what was read up to
     * that point, and an empty string if the open itself fails. try-with-resources closes the
     * reader on both paths.
     */
    public final String readAssetText(Context context, String filename) {
        StringBuilder text = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filename)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public final void loadWalletInfo() {
        // The stored wallet JSON must be present, because its fields are read off the parsed
        // object without a null check.
        String walletString = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity walletMessageEntity = JSON.parseObject(walletString, WalletMessageEntity.class);
        realName = walletMessageEntity.getRealname();
        userName = walletMessageEntity.getUserName();
        String userId = walletMessageEntity.getUserId();
        String userMobile = walletMessageEntity.getContactMobile();
        String userType = walletMessageEntity.getUserType();
        if (isUpdate) {
            eleBankCardNo = "";
        } else {
            eleBankCardNo = walletMessageEntity.getEleBankCardNo();
        }
    }

    public final void initViews() {
        // The "type" extra is required: the equals call below throws if it is absent.
        cardType = getIntent().getStringExtra("type");   //the type of card
        registerStatus = getIntent().getIntExtra("csRegisterStatus", 0);

        // Configures the recognition SDK before any photo can be sent to recognizeBankCard.
        BankCardOcrSetup.configure();
        if (cardType.equals("2")) {
            loadCardNoList();
        } else if (cardType.equals("3")) {
        }

        RelativeLayout containerLayout = (RelativeLayout) findViewById(R.id.container_layout);
        // Treats the container's bottom edge as a keyboard signal. A shrinking bottom (for example
        // 1800 to 1000) means the keyboard opened, and a growing one (1000 to 1800) means it
        // closed, which runs the display lookup on a non-empty number. The zero checks skip the
        // first layout pass, where no previous bottom exists yet.
        containerLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                //这里就是左 top 右 bottom
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 0)) {
                    LogUtil.logMessage("显示键盘");
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 0)) {
                    if (TextUtils.isEmpty(cardNoEdit.getText().toString())) {
                        ToastUtils.showToast("请输入银行卡号");
                        return;
                    }
                    bankCardPresenter.loadBankCardArea();
                    LogUtil.logMessage("隐藏键盘");
                }
            }
        });

        TextView userRealName = (TextView) findViewById(R.id.user_real_nameview);
        userRealName.setText(realName);

        TextView userRealIdView = (TextView) findViewById(R.id.user_idcard_view);
        // Masks values longer than 17 characters as the first 3 characters, 12 stars and the last
        // 3. For example, "ABCDEFGHIJKLMNOPQR" becomes "ABC************PQR". Shorter values leave
        // the view's layout text in place.
        if (userName.length() > 17) {
            String userNameStr = userName.substring(0, 3) + "************" + userName.substring(userName.length() - 3);
            userRealIdView.setText(userNameStr);
        }

        bankNameView = (TextView) findViewById(R.id.addbank_bankname_view);
        bankInfoLayout = (LinearLayout) findViewById(R.id.addbank_info_layout);
        failReasonView = (TextView) findViewById(R.id.accountfailed_reason);
        // Hidden unless the status is 2. applyFailedMessage makes it visible when a reason
        // arrives.
        if (registerStatus != 2) {
            failReasonView.setVisibility(View.GONE);
        }

        cardNoEdit = (ClearEditText) findViewById(R.id.addbank_cardno_edit);
        if (!TextUtils.isEmpty(eleBankCardNo)) {
            cardNoEdit.setText(eleBankCardNo);
        }

        ImageView selectPhotoView = (ImageView) findViewById(R.id.addcapital_add_bankcard_img);
        selectPhotoView.setOnClickListener(v -> onSelectPhotoClick(v));

        bankSelectLayout = (LinearLayout) findViewById(R.id.addcapital_bankselect_layout);
        bankSelectLayout.setOnClickListener(v -> onCardNoPickerClick(v));

        Button submitButton = (Button) findViewById(R.id.addbank_submit_button);
        submitButton.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * Tags the image picker request so onActivityResult knows to send the picked image to
     * recognition.
     */
    public int imagePickRequestCode = 1008;

    private void onSelectPhotoClick(View v) {
        MoneyFormatter.openImagePicker("选择银行卡照片", AddBankCapitalAccountActivity.this, 1, imagePickRequestCode);
    }

    private void onCardNoPickerClick(View v) {
        showCardNoPicker();
    }

    private void onSubmitClick(View v) {
        // The check runs on the untrimmed text, so a value of only spaces passes it and reaches
        // the lookup as an empty string through getPar.
        if (TextUtils.isEmpty(cardNoEdit.getText().toString())) {
            ToastUtils.showToast("请输入银行卡号");
        } else {
            bankCardQueryPresenter.loadBankCardArea();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent skips recognition entirely. The base class is still notified below.
        if (data != null) {
            ArrayList<String> imgSet = data.getStringArrayListExtra("selectItems");
            if (imagePickRequestCode == requestCode) {
                // select photo ocr bank card
                showRecognizingDialog();
                Luban.Builder builder = Luban.with(this);
                builder.load(imgSet);
                // Luban leaves images under 100 KB uncompressed.
                builder.ignoreBy(100);
                // Skips empty paths and GIF files, case-insensitively, so only still images are
                // compressed and sent.
                builder.filter(path -> {
                    return (!TextUtils.isEmpty(path)) && (!(path.toLowerCase()).endsWith(".gif"));
                });
                builder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        final String encodedStr = MoneyFormatter.encodeFile(file);
                        Map<String, String> params = new HashMap<>(50);
                        params.put("image", MoneyFormatter.encodeFile(file));
                        String json = JSON.toJSONString(params);
                        // The request body is the JSON {"image": ...}, turned into bytes with the
                        // SDK's encoding constant.
                        BankCardOcr.getInstance().recognizeBankCard(json.getBytes(SdkConstant.CLOUDAPI_ENCODING),
                                new ApiCallback() {
                                    // Fills the input, moves the cursor to the end and runs the
                                    // display lookup. It must run on the UI thread.
                                    private void setCardNoText(String cardNo) {
                                        cardNoEdit.setText(cardNo);
                                        cardNoEdit.setSelection(cardNoEdit.getText().length());
                                        bankCardPresenter.loadBankCardArea();
                                    }

                                    @Override
                                    public void onResponse(ApiRequest response, ApiResponse responseBody) {
                                        try {
                                            LogUtil.logMessage(BankCardOcrSetup.formatResponse(responseBody));

                                            // Only a 200 response is parsed. If "card_num" is
                                            // missing, getString throws and the catch below shows
                                            // the recognition error.
                                            if (responseBody.getCode() == 200) {
                                                JSONObject obj = new JSONObject(new String(responseBody.getBody()));
                                                final String cardNoStr = obj.getString("card_num");
                                                String cardType = obj.getString("bank_name");
                                                // The SDK callback may not run on the UI thread, so
                                                // the view update is posted through runOnUiThread.
                                                AddBankCapitalAccountActivity.this.runOnUiThread(() -> setCardNoText(cardNoStr));
                                                recognizingDialog.dismiss();
                                            } else {
                                                recognizingDialog.dismiss();
                                                AddBankCapitalAccountActivity.this.runOnUiThread(() -> ToastUtils.showErrorToast("银行卡图片识别错误"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AddBankCapitalAccountActivity.this.runOnUiThread(() -> {
                                                recognizingDialog.dismiss();
                                                ToastUtils.showErrorToast("银行卡图片识别错误");
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(ApiRequest response, Exception error) {
                                        // Dismisses the dialog and only logs, with no toast for
                                        // the user.
                                        error.printStackTrace();
                                        recognizingDialog.dismiss();
                                        LogUtil.logMessage(error.toString());
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed, so no request was sent. The dialog closes and an
                        // error toast appears.
                        AddBankCapitalAccountActivity.this.runOnUiThread(() -> {
                            recognizingDialog.dismiss();
                            ToastUtils.showErrorToast("银行卡图片识别错误");
                        });
                    }
                });

                builder.launch();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showRecognizingDialog() {
        // Each call builds a new dialog and replaces the field. The dismiss calls elsewhere
        // therefore act on the most recent one.
        recognizingDialog = new CustomDialog1(this, R.style.AppDialog, R.layout.custom_dialog_recognizing, false,
                "正在识别银行卡...")
                .setOnClickSubmitListener(dialog -> dismissRecognizingDialog(dialog));
        recognizingDialog.show();
    }

    private void dismissRecognizingDialog(CustomDialog1 dialog) {
        recognizingDialog.dismiss();
    }

    /**
     * Restores the state of a failed application: the reason is shown only when it is non-empty,
     * and the failed account number replaces the input and is looked up for display.
     */
    public final void applyFailedMessage(AccountFailedMessageEntity result) {
        if (!TextUtils.isEmpty(result.getFailReason())) {
            failReasonView.setText(result.getFailReason());
            failReasonView.setVisibility(View.VISIBLE);
        }
        cardNoEdit.setText(result.getBankAccountNo());
        bankCardPresenter.loadBankCardArea();
    }

    /**
     * A single-level picker over cardNoList. Only the first index of the selection is used.
     */
    public final void showCardNoPicker() {
        OptionsPickerView dialog = new OptionsPickerBuilder(this, (optionIndex1, optionIndex2, optionIndex3, v) -> {
            onCardNoSelected(optionIndex1, optionIndex2, optionIndex3, v);
        }).build();
        dialog.setPicker(cardNoList);
        dialog.show();
    }

    /**
     * Puts the chosen saved card into the input and runs the display lookup. The optionIndex1
     * index matches cardNoList order.
     */
    private void onCardNoSelected(int optionIndex1, int optionIndex2, int optionIndex3, View view) {
        String cardNo = cardNoList.get(optionIndex1);
        cardNoEdit.setText(cardNo);
        bankCardPresenter.loadBankCardArea();
    }
}
