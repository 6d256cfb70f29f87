/*
 * Shows a driver's account and certificate details. Name and user name come from the wallet JSON
 * cached in preferences, and everything else comes from AccountInfoPresenter, which reports back
 * through success or showErrInfo. success parses the response into accountEntity, then
 * showAccountInfo fills the text views and calls initImages. initImages rebuilds the five-slot
 * grid list and the compact list of preview paths. The toolbar's right icon opens AccountActivity,
 * and a matching result reloads the data and passes result code 1022 to this screen's caller.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.CertificatesImageAdapter;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountEntity;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;

import app.driver.account.AccountInfoPresenter;
import app.download.callback.ParamViewCallback;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;

public class AccountDetailsActivity extends BaseAppCompatActivity implements ParamViewCallback {

    @BindView(R.id.account_tips)
    public TextView accountTips;//审核失败的提示

    @BindView(R.id.account_tv_1)
    public TextView accountTv1;//真实姓名
    /**
     * Shows the user name from the cached wallet entry, next to the real name in accountTv1.
     */
    @BindView(R.id.account_tv_2)
    public TextView accountTv2;

    @BindView(R.id.my_address)
    public TextView myAddress;//联系地址

    @BindView(R.id.positive_office_tv)
    public TextView positiveOfficeTv;//身份证签发机构
    @BindView(R.id.tv_id_card_start_time)
    public TextView tvIdCardStartTime;//身份证有效期 起
    @BindView(R.id.tv_id_card_end_time)
    public TextView tvIdCardEndTime;//身份证有效期 至

    @BindView(R.id.account_et_1)
    public TextView accountEt1;//档案编号
    @BindView(R.id.car_driver_model_tv)
    public TextView carDriverModelTv;//驾驶证类型
    @BindView(R.id.license_office_tv)
    public TextView licenseOfficeTv;//驾驶证签发机构

    @BindView(R.id.tv_start_time_1)
    public TextView tvStartTime1;//驾驶证有效期 起
    @BindView(R.id.tv_end_time_2)
    public TextView tvEndTime2;//驾驶证有效期 至

    @BindView(R.id.account_et_2)
    public TextView accountEt2;//从业资格证号
    @BindView(R.id.tv_time_2)
    public TextView tvTime2;//从业资格证有效期

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Used both as the request code for AccountActivity and as the result code that counts as
     * "changed", so 1006 must match on both sides.
     */
    public int requestCode = 1006;

    /**
     * Holds only the non-empty certificate URLs, in slot order, and is the list handed to
     * PreviewActivity.
     */
    public ArrayList<String> imagePaths = new ArrayList<>(5);
    /**
     * Empty until the first success, then always exactly five slots; the adapter keeps this same
     * list, so it is changed in place and then notified.
     */
    public ArrayList<ImageListEntity> imageList = new ArrayList<>(5);

    public CertificatesImageAdapter certificatesAdapter;

    /**
     * Null until the presenter's first success, so every method that reads it must run after
     * success.
     */
    public AccountEntity accountEntity;


    public WalletMessageEntity walletMessage;

    public AccountInfoPresenter presenter;


    /**
     * ButterKnife.bind must come after the content view is set, so the bound views exist before
     * initView touches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithRightImage(R.layout.activity_account_details, getString(R.string.account_details), R.mipmap.icon_edit);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        // Precondition: a wallet JSON must already be stored under "key_WALLET", since the parsed
        // result is used immediately.
        walletMessage = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        accountTv1.setText(walletMessage.getRealname());
        accountTv2.setText(walletMessage.getUserName());
        // Right-icon clicks open the edit screen, with whatever account data has loaded so far.
        toolbar.setOnItemClickListener(this::openAccountEdit);

        presenter = new AccountInfoPresenter(this, this);
        // The loaded data arrives later through success, or an error message through showErrInfo.
        presenter.loadAccountInfo();

        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the imageList reference itself, which is why initImages refills it
        // instead of replacing it.
        certificatesAdapter = new CertificatesImageAdapter(imageList, this);
        recyclerView.setAdapter(certificatesAdapter);
        certificatesAdapter.setItemClickListener((v, position, flag) -> openImagePreview(v, position, flag));
    }

    /**
     * Sends the entity as JSON under "mList"; before the first success accountEntity is null, and
     * Gson writes it as "null".
     */
    private void openAccountEdit(View view) {
        Intent intent = new Intent(this,AccountActivity.class);
        intent.putExtra("mList",new Gson().toJson(accountEntity));
        startActivityForResult(intent, requestCode);
    }

    private void openImagePreview(View v, int position, boolean flag) {
        // Positions come from the five-slot imageList, while imagePaths skips empty slots. The
        // slot's image is looked up in imagePaths, and an empty slot opens nothing.
        String url = imageList.get(position).getUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", imagePaths);
            // Maps the grid slot to its index in the compact list; for example, slot 0 empty and
            // slot 1 holding B gives imagePaths [B], so position 1 opens at pos 0.
            intent.putExtra("pos", imagePaths.indexOf(url));
            startActivity(intent);
        }
    }

    /**
     * Reacts only when both the request code and the result code equal 1006; any other result
     * leaves the screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode){
            if (resultCode == this.requestCode){
                //条件被修改后刷新操作
                presenter.loadAccountInfo();
                // Tells whoever opened this screen that the account was changed.
                setResult(1022,new Intent());
            }
        }
    }

    /**
     * Builds one slot per certificate in a fixed order: ID front, ID back, licence front, licence
     * second part, qualification. Empty URLs keep their slot so the placeholder drawable can show,
     * but they are left out of imagePaths.
     */
    public final void initImages() {
        String positiveCard = accountEntity.getPositiveCard();
        String reverseCard = accountEntity.getReverseCard();
        String positivDriverid = accountEntity.getPositivDriverid();
        String secondLinksDriverid = accountEntity.getSecondLinksDriverid();
        String qualificationCertificate = accountEntity.getQualificationCertificate();
        // Clearing first keeps a reload from appending a second set of five slots.
        imageList.clear();
        imageList.add(new ImageListEntity(positiveCard,"身份证正面",true,false, R.mipmap.id_car_front));
        imageList.add(new ImageListEntity(reverseCard,"身份证反面",true,false, R.mipmap.id_car_back));
        imageList.add(new ImageListEntity(positivDriverid,"驾驶证正面",true,false, R.mipmap.drivers_license_1));
        imageList.add(new ImageListEntity(secondLinksDriverid,"驾驶证第二联",true,false, R.mipmap.drivers_license_2));
        // Unlike the other four slots, this one passes false as its first flag.
        imageList.add(new ImageListEntity(qualificationCertificate,"从业资格证",false,false, R.mipmap.certificate_qualification));
        // Notified before imagePaths is rebuilt; the grid reads only imageList, so the order does
        // not matter for display.
        certificatesAdapter.notifyDataSetChanged();

        // Filled with the same checks in the same order as the slots, which is what lets
        // openImagePreview map positions with indexOf.
        imagePaths.clear();
        if (!TextUtils.isEmpty(positiveCard)){
            imagePaths.add(positiveCard);
        }
        if (!TextUtils.isEmpty(reverseCard)){
            imagePaths.add(reverseCard);
        }
        if (!TextUtils.isEmpty(positivDriverid)){
            imagePaths.add(positivDriverid);
        }
        if (!TextUtils.isEmpty(secondLinksDriverid)){
            imagePaths.add(secondLinksDriverid);
        }
        if (!TextUtils.isEmpty(qualificationCertificate)){
            imagePaths.add(qualificationCertificate);
        }
    }


    /**
     * The first four fields are set as they come, even if empty; the rest change only when they
     * have a value, so after a reload an empty value leaves the earlier text in place.
     */
    public final void showAccountInfo() {
        positiveOfficeTv.setText(accountEntity.getPositiveOffice());//身份证签发机构
        licenseOfficeTv.setText(accountEntity.getLicenseOffice());//驾驶证签发机构
        tvIdCardStartTime.setText(accountEntity.getPositiveStartTime());//身份证有效期 起
        tvIdCardEndTime.setText(accountEntity.getPositiveTime());//身份证有效期 至

        String fileNo = accountEntity.getFileNo();//档案编号
        if (!TextUtils.isEmpty(fileNo)){
            accountEt1.setText(fileNo);
        }
        String employmentNumber = accountEntity.getEmploymentNumber();
        if (!TextUtils.isEmpty(employmentNumber.trim())){
            accountEt2.setText(employmentNumber);//从业编号
        }

        String contactAddress = accountEntity.getContactAddress();
        if (!TextUtils.isEmpty(contactAddress.trim())){
            myAddress.setText(contactAddress);//联系地址
        }

        String driverNumberStarttime = accountEntity.getDriverNumberStarttime();
        if (!TextUtils.isEmpty(driverNumberStarttime)){
            tvStartTime1.setText(driverNumberStarttime);//驾驶证有效期 起
        }
        String driverNumberEndtime = accountEntity.getDriverNumberEndtime();
        if (!TextUtils.isEmpty(driverNumberEndtime)){
            tvEndTime2.setText(driverNumberEndtime);//驾驶证有效期 至
        }
        String employmentEndtime = accountEntity.getEmploymentEndtime();
        if (!TextUtils.isEmpty(employmentEndtime)){
            tvTime2.setText(employmentEndtime);//从业资格证有效期
        }

        String driverLicenseType = accountEntity.getDriverLicenseType();
        if (!TextUtils.isEmpty(driverLicenseType)){
            carDriverModelTv.setText(driverLicenseType);//驾驶证类型
        }

        String auditStatus = accountEntity.getAuditStatus();
        String remarks = accountEntity.getRemarks();
        // The failure tip shows only for status "2" that also carries non-empty remarks.
        if ("2".equals(auditStatus) && !TextUtils.isEmpty(remarks)){
            accountTips.setText(remarks);//审核失败的提示
            accountTips.setVisibility(View.VISIBLE);
        }
        // Status "0" hides the edit icon, and any other status shows it.
        if (auditStatus.equals("0")){
            hideRightIcon();
        }else {
            showRightIcon();
        }
        // Runs last, so the images are rebuilt from the same entity that the text views show.
        initImages();
    }

    /**
     * Called by the presenter on each load, both the first one and every reload after an edit;
     * each call replaces the entity.
     */
    @Override
    public void success(String response) {
        accountEntity = JSON.parseObject(response, AccountEntity.class);
        showAccountInfo();
    }

    @Override
    public void showErrInfo(String errInfo) {
        ToastUtils.showToast(errInfo);
    }

    /**
     * Gives the presenter no parameter.
     */
    @Override
    public String getPar() {
        return null;
    }
}
