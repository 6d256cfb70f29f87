/*
 * Shows and submits a broker verification form made of two ID card photos, a validity date range,
 * an office field and a contact address. On create it reads the stored wallet record for the
 * names, builds the views, then loads the account record, whose audit status decides which
 * controls can be edited. A picked photo is compressed with Luban and sent as Base64 JSON to
 * IdCardOcr, with this activity as the MarketOrderCallback; the result fills the form, and the
 * file is then uploaded so its URL lands in the matching image slot. Both submit buttons set
 * status, run checkAll and pass a JSON map of the shared fields to AgentPresenter.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.driver.account.AccountInfoPresenter;
import app.driver.account.AgentPresenter;
import app.download.callback.ParamViewCallback;
import app.market.api.IdCardOcr;
import app.market.api.IdCardSetup;
import app.market.api.MarketOrderCallback;
import app.upload.presenter.ImageUploadPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerAccountActivity extends BaseAppCompatActivity implements MarketOrderCallback {

    /**
     * Parsed from preferences in loadWalletInfo; init reads its real name, so it must be loaded
     * before init runs.
     */
    public WalletMessageEntity walletBean;
    public String userName;
    public String realName;

    public TextView startDateText;
    public TextView endDateText;
    public ClearEditText workPlaceEdit;
    public ClearEditText addressEdit;

    public RecyclerView imageRecyclerView;
    public CertificatesImageAdapter imageAdapter;
    public LinearLayout dateTimeLayout;
    public TextView remarkText, realNameText, userNameText;

    public CustomDialog1 customDialog;

    public LinearLayout linearBottom;
    public Button butAgain;

    /**
     * Request codes for startActivityForResult, compared in onActivityResult, recognizeImage and
     * imageUpdated to tell the front photo, the back photo and the date picker apart.
     */
    public int frontCode = 111;
    public int reverseCode = 112;
    public int dateCode = 1029;

    public CustomDialog1 changeDialog;
    /**
     * Filled by showAccountInfo with exactly two entries: index 0 is the front photo and index 1
     * the back photo, and imageUpdated writes into those indexes.
     */
    public ArrayList<ImageListEntity> imageLists = new ArrayList<>(5);
    public String frontImageUrl;


    /**
     * The request code of the most recent photo pick, read later by recognizeImage and captured by
     * uploadPicked.
     */
    public int currentCode;
    /**
     * Holds the compressed files of the current pick; recognizeImage and the upload use it, and
     * recognizeImage reads only index 0.
     */
    public List<File> filesList = new ArrayList<>();
    public String reverseImageUrl;
    public AccountEntity accountEntity;
    /**
     * Audit status sent in getPar: "0" from the upload button, "3" from the resubmit button.
     */
    public String status;
    public AgentPresenter agentPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_broker_account, "\u7ecf\u7eaa\u4eba\u8ba4\u8bc1");
        // Must run before init, because init writes walletBean's real name and userName into the
        // text views.
        loadWalletInfo();//得到钱包信息,使用 userName
        IdCardSetup.configure();
        init();
        // Runs last because showAccountInfo fills views that init creates.
        loadAccountInfo();

    }

    public final void init() {
        imageRecyclerView = (RecyclerView) findViewById(R.id.imageRecyclerView);
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imageRecyclerView.setLayoutManager(layoutManager);

        imageAdapter = new CertificatesImageAdapter(imageLists, this);

        imageRecyclerView.setAdapter(imageAdapter);

        // When the adapter reports isLast, position 0 starts a pick with frontCode and position 1
        // with reverseCode; otherwise the tapped entry's URL is opened alone in PreviewActivity at
        // index 0.
        imageAdapter.setItemClickListener((v, position, isLast) -> {

            if (isLast) {
                switch (position) {
                    case 0:
                        MoneyFormatter.pickImage("\u9009\u62e9\u8eab\u4efd\u8bc1\u6b63\u9762\u7167\u7247", this, 1, frontCode);
                        break;
                    case 1:
                        MoneyFormatter.pickImage("\u9009\u62e9\u8eab\u4efd\u8bc1\u53cd\u9762\u7167\u7247", this, 1, reverseCode);
                        break;
                    default:
                        break;
                }
            } else {
                ArrayList<String> list = new ArrayList<>(5);
                list.add(imageLists.get(position).getUrl());
                Intent intent = new Intent(BrokerAccountActivity.this, PreviewActivity.class);
                intent.putStringArrayListExtra("image_path", list);
                intent.putExtra("pos", 0);
                startActivity(intent);
            }
        });

        remarkText = (TextView) findViewById(R.id.text_remark);
        realNameText = (TextView) findViewById(R.id.text_realName);
        userNameText = (TextView) findViewById(R.id.text_userName);

        realNameText.setText(walletBean.getRealname());
        userNameText.setText(userName);

        linearBottom = (LinearLayout) findViewById(R.id.linear_bottom);

        addressEdit = (ClearEditText) findViewById(R.id.edit_address);

        startDateText = (TextView) findViewById(R.id.text_date_start);
        endDateText = (TextView) findViewById(R.id.text_date_end);

        workPlaceEdit = (ClearEditText) findViewById(R.id.edit_workPlace);

        dateTimeLayout = (LinearLayout) findViewById(R.id.linear_date);
        // Current dates are passed to the picker only when non-empty; the chosen pair comes back
        // under dateCode.
        dateTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BrokerAccountActivity.this, SelectTimeActivity.class);
                String startTime = startDateText.getText().toString();
                String endTime = endDateText.getText().toString();
                if (!TextUtils.isEmpty(startTime))
                    intent.putExtra("start_time", startTime);

                if (!TextUtils.isEmpty(endTime))
                    intent.putExtra("end_time", endTime);
                startActivityForResult(intent, dateCode);
            }
        });


        butAgain = (Button) findViewById(R.id.buttonAgain);
        butAgain.setOnClickListener(view -> onResubmitClick(view));
        // Must come before any click can reach agentPresenter, since both submit handlers call it.
        initSubmitter();
        findViewById(R.id.buttonUpload).setOnClickListener(view -> onSubmitClick(view));
    }

    /**
     * Resubmission with status "3" calls the presenter directly, without the confirmation dialog
     * that onSubmitClick shows.
     */
    private void onResubmitClick(View view) {
        status = "3";
        if (checkAll())
            agentPresenter.submitAgent();
    }

    private void onSubmitClick(View view) {
        status = "0";
        if (checkAll())
            showSubmitDialog();
    }

    /**
     * MarketOrderCallback result; closes the recognition dialog, fills the office and both dates,
     * then uploads the picked file on the UI thread.
     */
    @Override
    public void onResult(String result, String origin, String starttime) {

        changeDialog.dismiss();
        runOnUiThread(() -> {

            workPlaceEdit.setText(result);
            startDateText.setText(origin);
            endDateText.setText(starttime);
            uploadPicked();
        });
    }

    @Override
    public void onError2(String msg) {
        toastOnUiThread(msg);
        changeDialog.dismiss();
    }

    /**
     * Like onResult, but fills the names and address. It stores both names in the fields getPar
     * sends, so recognition overrides the names read from the wallet.
     */
    @Override
    public void onSuccess(String name, String sex, String addressName) {
        changeDialog.dismiss();
        this.realName = name;
        this.userName = sex;
        runOnUiThread(() -> {

            userNameText.setText(sex);
            realNameText.setText(name);
            addressEdit.setText(addressName);
            uploadPicked();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent ends here with only the super call, so the form does not change.
        if (data != null) {
            if (requestCode == dateCode) {
                String s1 = data.getStringExtra("time1");
                String s2 = data.getStringExtra("time2");
                startDateText.setText(s1);
                endDateText.setText(s2);
            } else {
                // Cleared so that index 0, which recognizeImage encodes, holds this pick's file
                // and not an older one.
                filesList.clear();

                ArrayList<String> files = data.getStringArrayListExtra("selectItems");

                // Any code other than dateCode reaches this branch; recognizeImage later ignores
                // codes other than frontCode and reverseCode.
                currentCode = requestCode;
                Luban.Builder compressBuilder = Luban.with(this);
                compressBuilder.load(files);
                // Luban leaves files below this size, given in kilobytes, uncompressed.
                compressBuilder.ignoreBy(100);
                // GIF files and empty paths are not compressed
                compressBuilder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));

                compressBuilder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        toastOnUiThread("\u56fe\u7247\u538b\u7f29\u5931\u8d25");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file starts recognition, so the upload only happens
                        // after a recognition callback.
                        filesList.add(file);


                        recognizeImage();
                    }
                });
                compressBuilder.launch();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void uploadPicked() {
        // The code is captured now because the upload finishes later, and a new pick in the
        // meantime would change currentCode. For example, a front upload started with 111 still
        // fills slot 0 even if a back pick has since set currentCode to 112.
        final int code = currentCode;
        new ImageUploadPresenter(this, s -> imageUpdated(s, code)).uploadImages(filesList);
    }

    /**
     * Takes the first returned URL and marks the slot as uploaded. Code 111 updates index 0 and
     * code 112 updates index 1; other codes change nothing but still refresh the adapter. It
     * expects showAccountInfo to have added both slots already.
     */
    private void imageUpdated(List s, int code) {
        if (code == frontCode) {
            frontImageUrl = (String) s.get(0);
            imageLists.get(0).setUrl(frontImageUrl);
            imageLists.get(0).setUpload(true);
        } else if (code == reverseCode) {
            reverseImageUrl = (String) s.get(0);
            imageLists.get(1).setUrl(reverseImageUrl);
            imageLists.get(1).setUpload(true);
        }
        imageAdapter.notifyDataSetChanged();

    }


    /**
     * Loading dialog shown while recognition runs; its button only dismisses it and does not stop
     * the request.
     */
    public final void showChangeDialog() {
        changeDialog = new CustomDialog1(this, R.style.dialog, R.layout.dialog_loading, false, "\u6b63\u5728\u8bc6\u522b...")
                .setOnClickSubmitListener(dialog -> onRecognizeCancel(dialog));

        changeDialog.show();
    }

    private void showSubmitDialog() {
        customDialog = new CustomDialog1(this, R.style.dialog, R.layout.dialog_confrim_with_message_layout, false, "\u4fee\u6539\u540e\u9700\u8981\u91cd\u65b0\u63d0\u4ea4\u5ba1\u6838\uff0c\u786e\u8ba4\u63d0\u4ea4\u5417\uff1f")
                .setOnClickSubmitListener(dialog -> onSubmitConfirmed(dialog));
        customDialog.show();
    }

    private void onSubmitConfirmed(CustomDialog1 dialog) {
        customDialog.dismiss();
        agentPresenter.submitAgent();
    }

    private void onRecognizeCancel(CustomDialog1 dialog) {
        changeDialog.dismiss();
    }

    public final void initSubmitter() {

        // getPar is called by the presenter when submitting, so the map reflects the fields and
        // status at the moment of the click. On success the activity returns result code 1022 and
        // finishes; empty error messages are not shown.
        agentPresenter = new AgentPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("positiveCard", frontImageUrl);
                map.put("reverseCard", reverseImageUrl);
                map.put("auditStatus", status);
                map.put("positiveTime", endDateText.getText().toString());
                map.put("positiveStartTime", startDateText.getText().toString());
                map.put("positiveOffice", workPlaceEdit.getText().toString());
                map.put("contactAddress", addressEdit.getText().toString());
                map.put("realname", realName);
                map.put("username", userName);
                return JSON.toJSONString(map);
            }

            @Override
            public void success(String s) {
                ToastUtils.showToast(s);
                Intent intent = new Intent();
                BrokerAccountActivity.this.setResult(1022, intent);
                BrokerAccountActivity.this.finish();
            }

            @Override
            public void showErrInfo(String s) {
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(s);
                }
            }
        });
    }

    public final void loadAccountInfo() {
        // Passes no parameters; the parsed AccountEntity is kept in accountEntity and shown.
        new AccountInfoPresenter(this, new ParamViewCallback() {

            @Override
            public String getPar() {
                return null;
            }

            @Override
            public void success(String s) {
                accountEntity = JSON.parseObject(s, AccountEntity.class);
                showAccountInfo();
            }

            @Override
            public void showErrInfo(String s) {
                ToastUtils.showToast(s);
            }
        }).loadAccountInfo();
    }

    public final void showAccountInfo() {

        frontImageUrl = accountEntity.getPositiveCard();
        reverseImageUrl = accountEntity.getReverseCard();

        workPlaceEdit.setText(accountEntity.getPositiveOffice());
        String address = accountEntity.getContactAddress();
        if (!TextUtils.isEmpty(address))
            addressEdit.setText(address);

        // Status "2" shows the remark, and only when the remark is not empty.
        String auditStatus = accountEntity.getAuditStatus();
        if ("2".equals(auditStatus)) {
            String remark = accountEntity.getRemarks();
            if (!TextUtils.isEmpty(remark)) {
                remarkText.setText(remark);
                remarkText.setVisibility(View.VISIBLE);
            }
        }
        startDateText.setText(accountEntity.getPositiveStartTime());
        endDateText.setText(accountEntity.getPositiveTime());

        boolean frontSuccess = !TextUtils.isEmpty(frontImageUrl);
        boolean reverseSuccess = !TextUtils.isEmpty(reverseImageUrl);
        // Status "0" hides the bottom area and locks the inputs. It also marks both image entries
        // as not uploaded even when their URLs are present. Status "3" additionally shows the
        // resubmit button; any other status, including null, leaves the form editable without it.
        if ("0".equals(auditStatus)) {
            linearBottom.setVisibility(View.GONE);
            addressEdit.setEnabled(false);
            workPlaceEdit.setEnabled(false);
            dateTimeLayout.setClickable(false);
            butAgain.setVisibility(View.GONE);

            frontSuccess = false;
            reverseSuccess = false;

        } else if ("3".equals(auditStatus)) {

            butAgain.setVisibility(View.VISIBLE);
            linearBottom.setVisibility(View.VISIBLE);
            addressEdit.setEnabled(true);
            workPlaceEdit.setEnabled(true);
            dateTimeLayout.setClickable(true);

        } else {
            butAgain.setVisibility(View.GONE);
            linearBottom.setVisibility(View.VISIBLE);
            addressEdit.setEnabled(true);
            workPlaceEdit.setEnabled(true);
            dateTimeLayout.setClickable(true);
        }

        // Appended, not replaced, after the state checks so that each entry gets the final upload
        // flag; index order must match imageUpdated.
        imageLists.add(new ImageListEntity(frontImageUrl, "\u8eab\u4efd\u8bc1\u6b63\u9762", true, frontSuccess, R.mipmap.positive_card));
        imageLists.add(new ImageListEntity(reverseImageUrl, "\u8eab\u4efd\u8bc1\u53cd\u9762", true, reverseSuccess, R.mipmap.reverse_card));
        imageAdapter.notifyDataSetChanged();
    }

    // Sends the compressed ID card photo to recognition
    public final void recognizeImage() {

        // The side sent to recognition follows the request code: 111 gives "face" and 112 gives
        // "back". The file is sent Base64-encoded inside a JSON body, and this activity receives
        // the result.
        if (currentCode == frontCode || currentCode == reverseCode) {

            showChangeDialog();
            Map<String, Object> param = new HashMap<>(16);
            Map<String, String> configure = new HashMap<>(16);
            if (currentCode == frontCode)
                configure.put("side", "face");
            else if (currentCode == reverseCode)
                configure.put("side", "back");

            String str = MoneyFormatter.toBase64(filesList.get(0));
            param.put("image", str);
            param.put("configure", configure);
            String jsonParam = JSON.toJSONString(param);

            // The JSON is turned into bytes with the Cloud API SDK's encoding constant.
            IdCardOcr.getInstance().recognizeIdCard(jsonParam.getBytes(SdkConstant.CLOUDAPI_ENCODING), this);
        }

    }

    public final void loadWalletInfo() {
        // Reads the wallet JSON saved under "key_WALLET" and seeds userName and realName, which
        // getPar sends unless recognition has replaced them.
        String str = PreferenceStore.getInstance(this).getString("key_WALLET");
        walletBean = JSON.parseObject(str, WalletMessageEntity.class);
        userName = walletBean.getUserName();
        realName = walletBean.getRealname();
    }


    /**
     * Checks the two image URLs, the address and both dates in that order; the first empty value
     * shows its toast and returns false. For example, with the front URL set and the back URL
     * empty, the second toast is shown and nothing is submitted.
     */
    public final boolean checkAll() {
        if (TextUtils.isEmpty(frontImageUrl)) {
            ToastUtils.showToast("\u8bf7\u5148\u4e0a\u4f20\u8eab\u4efd\u8bc1\u6b63\u9762\u7167\u7247");
        } else if (TextUtils.isEmpty(reverseImageUrl)) {
            ToastUtils.showToast("\u8bf7\u5148\u4e0a\u4f20\u8eab\u4efd\u8bc1\u53cd\u9762\u7167\u7247");
        } else if (TextUtils.isEmpty(addressEdit.getText().toString())) {
            ToastUtils.showToast("\u8054\u7cfb\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(startDateText.getText().toString())) {
            ToastUtils.showToast("\u8bf7\u5148\u586b\u5199\u8eab\u4efd\u8bc1\u8d77\u59cb\u65e5\u671f");
        } else if (TextUtils.isEmpty(endDateText.getText().toString())) {
            ToastUtils.showToast("\u8bf7\u5148\u586b\u5199\u8eab\u4efd\u8bc1\u7ed3\u675f\u65e5\u671f");
        } else {
            return true;
        }
        return false;
    }
}
