/*
 * Lists the user's bank cards and opens the add-account screen, either on request or from a
 * non-card row. onCreate reads the wallet record from preferences first, because the presenter it
 * builds takes userId and the tips text uses realName. It then wires the adapter over cardList,
 * which the presenter's showBankCardList callback refills in place. Tapping a card sends it as
 * JSON to the details screen. Returning from the add screen, under request code 1003, reloads the
 * list.
 */
package com.jallatec.freighttransport.mvp.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.BankCardListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddBankCapitalAccountActivity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.BankCardAdapter;
import app.ocr.presenter.BankCardListPresenter;
import app.ocr.view.BankCardListView;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：储蓄卡列表
 **/
public class BankCardListActivity extends BaseAppCompatActivity {
    @BindView(R.id.new_recycler_view_1)
    public PullRecycler recycler;
    @BindView(R.id.bank_list_tips_tv)
    public TextView bankListTipsTv;
    /**
     * The adapter is built over this list, and showBankCardList clears and refills it in place
     * before notifying the adapter.
     */
    public List<BankCardListEntity> cardList = new ArrayList<>();
    public BankCardAdapter adapter;
    public BankCardListPresenter listPresenter;
    public int addCardRequestCode = 1003;
    @BindView(R.id.add_bank_card)
    public CardView addBankCard;
    public String realName;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_bank_card_list, getString(R.string.add_payment_account));
        ButterKnife.bind(this);
        loadUserInfo();
        recycler.setLayoutManager(createLayoutManager());
        // Paging and pull-to-refresh are off, so the list changes only through requestBankCardList
        // calls in onCreate and onActivityResult.
        recycler.enableLoadMore(false);
        recycler.enablePullToRefresh(false);
        adapter = new BankCardAdapter(cardList);
        // isCardItem tells a card row from the other kind of row; only card rows use position as
        // an index into cardList.
        adapter.setListener((view, position, isCardItem) -> handleItemClick(view, position, isCardItem));
        recycler.setAdapter(adapter);
        initPresenter();
        bankListTipsTv.setText("仅支持 "+realName+"名下的储蓄卡");
        listPresenter.requestBankCardList();
    }

    private void handleItemClick(View view, int position, boolean isCardItem) {
        if (isCardItem) {
            Intent intent = new Intent(this, BankCardDetailsActivity.class);
            Gson gson = new Gson();
            // The whole entity goes to the details screen as a Gson JSON string under "mlist".
            intent.putExtra("mlist", gson.toJson(cardList.get(position)));
            startActivity(intent);
        } else {
            openAddCard();
        }
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    public void initPresenter() {
        listPresenter = new BankCardListPresenter(this, userId, new BankCardListView() {
            @Override
            public void showError(String err) {
                ToastUtils.show(err);
                recycler.onRefreshCompleted();
            }

            @Override
            public void showBankCardList(List<BankCardListEntity> bankCardListEntities, int count) {
                cardList.clear();
                // With fewer than 10 entries the recycler is told setNoData, so a reply of 3 cards
                // calls it and a reply of 10 does not.
                if (bankCardListEntities.size()<10) {
                    recycler.setNoData();
                }
                cardList.addAll(bankCardListEntities);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // The add card and the tips text show only when the reply is empty, and are hidden
                // otherwise.
                if (cardList.size() == 0) {
                    addBankCard.setVisibility(View.VISIBLE);
                    bankListTipsTv.setVisibility(View.VISIBLE);
                }else {
                    addBankCard.setVisibility(View.GONE);
                    bankListTipsTv.setVisibility(View.GONE);
                }
            }

            @Override
            public String getReqPar() {
                // The bankCardType extra of the launching intent is the request parameter;
                // openAddCard passes the same value on as "type".
                return getIntent().getStringExtra("bankCardType");
            }
        });
    }

    public void loadUserInfo() {
        // Reads the "key_WALLET" preference as JSON; this must run before initPresenter and the
        // tips text in onCreate, which use userId and realName.
        WalletMessageEntity walletMessageEntity = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        realName = walletMessageEntity.getRealname();
        userId = walletMessageEntity.getUserId();
    }

    @OnClick
    public void onViewClicked() {
        openAddCard();
    }

    public void openAddCard() {
        Intent intent = new Intent(this, AddBankCapitalAccountActivity.class);
        // Forwards bankCardType, reqType and pwd (default 0) from this screen's own intent, plus
        // isupdate set to true.
        intent.putExtra("type", getIntent().getStringExtra("bankCardType"));
        intent.putExtra("reqType",getIntent().getStringExtra("reqType"));
        intent.putExtra("isupdate",true);
        intent.putExtra("pwd",getIntent().getIntExtra("pwd",0));
        startActivityForResult(intent, addCardRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded for any result code, including a cancelled add.
        if (requestCode == addCardRequestCode) {
            listPresenter.requestBankCardList();
        }
    }
}
