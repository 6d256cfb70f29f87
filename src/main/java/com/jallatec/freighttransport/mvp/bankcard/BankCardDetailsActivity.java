/*
 * Shows a bound card without allowing edits. The holder name and certificate number come from the
 * wallet JSON in preferences, and the card details come from the BankCardListEntity JSON passed as
 * the intent extra mlist. Views are bound by ButterKnife before the wallet is loaded, because
 * showBankCardInfo writes into the bound fields and reads realName and userName.
 */
package com.jallatec.freighttransport.mvp.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.BankCardListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;

import app.freight.util.PreferenceStore;
import app.market.api.BankCardOcrSetup;

public class BankCardDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.add_card_name_tv)
    public TextView nameTv;
    @BindView(R.id.add_card_idcard_tv)
    public TextView rCardTv;
    @BindView(R.id.bank_card_details_card_tv)
    public TextView addCardTv;
    @BindView(R.id.add_card_branch_name_et)
    public TextView bankListTv;
    @BindView(R.id.add_card_chose_bank_tv)
    public TextView bankAddressTv;
    @BindView(R.id.add_card_holder_address_et)
    public TextView cardHolderAddress;
    public String realName;
    public String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_bank_card_details, getString(R.string.card_detail));
        // Binding has to follow setContentViewWithTitle, or the annotated views cannot be found in
        // the layout.
        ButterKnife.bind(this);


        BankCardOcrSetup.configure();
        loadWalletInfo();
        showBankCardInfo();
    }

    public final void loadWalletInfo() {
        String walletJson = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity walletMessage = JSON.parseObject(walletJson, WalletMessageEntity.class);
        realName = walletMessage.getRealname();
        userName = walletMessage.getUserName();
    }

    public final void showBankCardInfo() {
        String jsonString = getIntent().getStringExtra("mlist");
        BankCardListEntity bankCardListEntities = JSON.parseObject(jsonString, BankCardListEntity.class);


        nameTv.setText(realName);
        // Uses the same masking as the add-card screen: a value longer than 17 characters shows
        // its first 3 characters, 12 stars and its last 3. Shorter values leave the layout text.
        if (userName.length() > 17) {
            String prefix = userName.substring(0, 3);
            String suffix = userName.substring(userName.length() - 3);
            rCardTv.setText(prefix + "************" + suffix);
        }

        String bankCardNo = bankCardListEntities.getBankCardNo();
        // Card numbers longer than 7 characters keep the first and last 3 digits around 13 stars.
        // For example, a 16-digit number shows as 3 + 13 + 3 = 19 characters. Shorter numbers
        // leave the view unset.
        if (bankCardNo.length() > 7) {
            String prefix = bankCardNo.substring(0, 3);
            String suffix = bankCardNo.substring(bankCardNo.length() - 3);
            addCardTv.setText(prefix + "*************" + suffix);
        }
        bankListTv.setText(bankCardListEntities.getBranchName());
        //拼接省市
        String areacity1 = "";
        String areacity2 = "";
        // Province and city are each skipped when empty or equal to the literal text "null", then
        // joined with no separator. A missing city therefore shows just the province.
        if (!TextUtils.isEmpty(bankCardListEntities.getBranchProvinceName()) && !"null".equals(bankCardListEntities.getBranchProvinceName())) {
            areacity1 = bankCardListEntities.getBranchProvinceName();
        }
        if (!TextUtils.isEmpty(bankCardListEntities.getBranchCityName()) && !"null".equals(bankCardListEntities.getBranchCityName())) {
            areacity2 = bankCardListEntities.getBranchCityName();
        }
        String areacity = areacity1+areacity2;
        bankAddressTv.setText(areacity);
        cardHolderAddress.setText(bankCardListEntities.getCardHolderAddress());
    }
}
