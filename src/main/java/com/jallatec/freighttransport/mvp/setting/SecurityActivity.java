/*
 * Account security menu that opens the change-login-password, payment-password, user agreement and
 * privacy agreement screens. It shows the contract and manager contract rows depending on cached
 * wallet data. onCreate loads the wallet JSON, builds two contract presenters, then wires the
 * rows. Tapping a contract row asks its presenter for a contract id. On success, openContract
 * passes the id to fetchContract, which queries the contract URL and opens it in AgreementActivity
 * with type 5 or 7.
 */
package com.jallatec.freighttransport.mvp.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;

import app.activity.LogUtil;
import app.freight.waybill.pool.ManagerContractPresenter;
import app.freight.waybill.pool.SignContractPresenter;
import app.download.callback.ParamViewCallback;
import app.driver.account.QueryPresenter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityActivity extends BaseAppCompatActivity {
    /**
     * Static entry used by the presenter callbacks; it only forwards to fetchContract on the given
     * activity.
     */
    public static void openContract(SecurityActivity context, String contractId, int type) {
        context.fetchContract(contractId, type);
    }

    //选择账号安全
    private void openChangePassword(View view) {
        Intent intent = new Intent(SecurityActivity.this, ChangeLoginPasswordActivity.class);
        intent.putExtra("codeType", "driverUpdatePwdb");
        startActivity(intent);
    }

    //选择支付密码设置
    private void openPaymentPassword(View view) {
        // No "typePassWord" extra is set, so PaymentPasswordActivity falls back to mode 1, setting
        // a password.
        Intent intent = new Intent(SecurityActivity.this, PaymentPasswordActivity.class);
        startActivity(intent);
    }

    //    打开用户协议
    private void openUserAgreement(View view) {
        Intent intentUserAgreement = new Intent(SecurityActivity.this, AgreementActivity.class);
        intentUserAgreement.putExtra("Type", 1);
        startActivity(intentUserAgreement);
    }

    //    打开隐私协议
    private void openPrivacyAgreement(View view) {
        Intent intentPrivacyAgreement = new Intent(this, AgreementActivity.class);
        intentPrivacyAgreement.putExtra("Type", 0);
        startActivity(intentPrivacyAgreement);
    }

    private void onContractClick(View view) {
        // The result arrives in the SignContractPresenter callback built in initPresenters;
        // failures are dropped there without a message.
        contractPresenter.loadData();
    }

    private void onManagerContractClick(View view) {
        managerContractPresenter.loadData();
    }

    public WalletMessageEntity walletInfo;

    /**
     * Parses the "key_WALLET" preference into walletInfo, which init reads to decide which rows
     * are visible.
     */
    public final void loadWalletInfo() {
        String value = PreferenceStore.getInstance(getApplicationContext()).getString("key_WALLET");
        walletInfo = JSON.parseObject(value, WalletMessageEntity.class);
    }

    public final void init() {
        //账号安全
        TextView mBtAccountSecurity = findViewById(R.id.bt_account_security);
        //支付密码
        TextView cBtZifuPwd = findViewById(R.id.bt_zifu_pwd);
        //用户协议
        TextView mBtUserAgreement = findViewById(R.id.bt_user_agreement);
        //隐私协议
        TextView mBtPrivacyAgreement = findViewById(R.id.bt_privacy_agreement);
        TextView mContract = findViewById(R.id.bt_contract);
        TextView mManagerContract = findViewById(R.id.bt_admin_contract);
        View line_mContract = findViewById(R.id.line_contract);
        View line_admin = findViewById(R.id.line_admin);

        //选择账号安全
        mBtAccountSecurity.setOnClickListener(this::openChangePassword);
        //选择支付密码设置
        cBtZifuPwd.setOnClickListener(this::openPaymentPassword);
        //打开用户协议
        mBtUserAgreement.setOnClickListener(this::openUserAgreement);
        //打开隐私协议
        mBtPrivacyAgreement.setOnClickListener(this::openPrivacyAgreement);
        // User type "4" hides the contract row even when isContract is 1; for other types the row
        // shows only when isContract is 1.
        if (walletInfo.getUserType().equals("4")) {
            mContract.setVisibility(View.GONE);
            line_mContract.setVisibility(View.GONE);
        } else {
            if (walletInfo.getIsContract() == 1) {
                mContract.setVisibility(View.VISIBLE);
                line_mContract.setVisibility(View.VISIBLE);
            } else {
                mContract.setVisibility(View.GONE);
                line_mContract.setVisibility(View.GONE);
            }
        }

        // The listener is attached even when the row is hidden; a view set to GONE receives no
        // taps.
        mContract.setOnClickListener(this::onContractClick);

        // The manager contract row follows isManagerContract alone, regardless of user type.
        if (walletInfo.getIsManagerContract() == 1) {
            line_admin.setVisibility(View.VISIBLE);
            mManagerContract.setVisibility(View.VISIBLE);

        } else {
            line_admin.setVisibility(View.GONE);
            mManagerContract.setVisibility(View.GONE);
        }
        mManagerContract.setOnClickListener(this::onManagerContractClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_security, getString(R.string.account_security));
        // Order matters: init reads walletInfo, so loadWalletInfo must come first, and the
        // presenters must exist before any row can be tapped.
        loadWalletInfo();
        initPresenters();
        init();
    }

    public final void fetchContract(String contractId, int type) {
        // A new QueryPresenter is created on each call; getPar hands it the contract id to look
        // up.
        new QueryPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                LogUtil.logMessage("contractId" + contractId);
                return contractId;
            }

            @Override
            public void success(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // optString yields an empty string when the response has no contractUrl, and
                    // the agreement screen is still opened.
                    String contractUrl = jsonObject.optString("contractUrl");
                    Intent intent = new Intent(SecurityActivity.this, AgreementActivity.class);
                    // Type is 5 for the contract row and 7 for the manager row, as passed from
                    // initPresenters; sign "1" and an empty contractNo are sent along with the
                    // URL.
                    intent.putExtra("Type", type);
                    intent.putExtra("sign", "1");
                    intent.putExtra("contractNo", "");
                    intent.putExtra("URL", contractUrl);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }
        }).loadQuery();
    }

    public SignContractPresenter contractPresenter;
    public ManagerContractPresenter managerContractPresenter;

    public final void initPresenters() {
        // Both presenters send an empty parameter and parse the reply as a WalletMessageEntity to
        // get the id to open.
        contractPresenter = new SignContractPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                return "";
            }

            @Override
            public void success(String msg) {
                WalletMessageEntity walletMessageEntity = JSON.parseObject(msg, WalletMessageEntity.class);
                openContract(SecurityActivity.this, walletMessageEntity.getContractId(), 5);
            }

            @Override
            public void showErrInfo(String msg) {
                // Errors are ignored here.
            }
        });
        managerContractPresenter = new ManagerContractPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                return "";
            }

            @Override
            public void success(String msg) {
                WalletMessageEntity walletMessageEntity = JSON.parseObject(msg, WalletMessageEntity.class);
                // The manager flow reads getManagerContractId and opens the result with type 7.
                openContract(SecurityActivity.this, walletMessageEntity.getManagerContractId(), 7);
            }

            @Override
            public void showErrInfo(String msg) {
                // Errors are ignored here.
            }
        });
    }
}
