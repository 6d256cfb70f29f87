/*
 * Shows a paged, pull-to-refresh list of cooperating shippers and lets the user add one, edit one
 * they own, or remove one by swiping. onCreate reads the user id from the wallet record, builds
 * the views, and then creates the list and delete presenters. The list presenter fills the shared
 * entities list that the adapter shows. The swipe handler stores vanId and shipperId just before
 * the confirm dialog, and the delete presenter sends them. A successful delete, or an edit that
 * returns its code, sets result 1005 for the calling screen and reloads the list.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.car.collectionsettings.CollectionSettingsActivity;
import com.jallatec.freighttransport.mvp.car.collectionsettings.SetAffiliationCompanyActivity;
import com.jallatec.freighttransport.view.RecyclerViewDividerItemDecoration;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.SwipePullRecycler;

import app.freight.adapter.AffiliationPayeeAdapter;
import app.download.callback.ParamViewCallback;
import app.presenter.vehicle.AffiliationCompanyPresenter;
import app.presenter.vehicle.DriverQueryPresenter;
import app.vehicle.callback.AffiliationCompanyView;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.swipe.menu.MenuBridge;
import app.swipe.menu.MenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已合作的货主
 */
public class AffiliationCompanyActivity extends BaseAppCompatActivity {

    public SwipePullRecycler recycler;
    public AffiliationPayeeAdapter adapter;
    public LinearLayout emptyLayout;
    /**
     * Shared backing list: the adapter renders it, the list callback clears and appends to it, and
     * the swipe and tap handlers index into it by position.
     */
    public List<AffiliationCompanyEntity> entities = new ArrayList();
    public AffiliationCompanyPresenter listPresenter;
    public String userId;

    /**
     * Page index passed by the last refresh or load-more; the list callback clears the existing
     * rows only when it is 1.
     */
    public int page;



    public DriverQueryPresenter deletePresenter;

    /**
     * Set by the swipe handler from the chosen row and read by the delete presenter's getPar when
     * the dialog is confirmed.
     */
    public String vanId;
    public String shipperId;
    public CustomDialog5 deleteDialog;

    /**
     * Each request code is also the result code the child screen must return for a reload to
     * happen.
     */
    public int editRequestCode = 1021;

    public int addRequestCode = 1025;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentViewWithTitle(R.layout.activity_payee_list, "常合作货主");

        // Must run before init, because init hands userId to the adapter and openEditor compares
        // row owners against it.
        loadUserId();

        init();

        initListPresenter();

        initDeletePresenter();

    }




    /**
     * 展示删除货主的提示弹框
     */
    public final void showDeleteDialog(String vanCode) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<font color=\"#222222\"> 确认从车辆</font>")
                .append("<font color=\"#3883C7\">" + vanCode + "</font>")
                .append("<font color=\"#222222\">中移除此合作货主吗?</font>");
        // The message is built as font-tagged text so the vehicle code shows in a different
        // colour. Confirming closes the dialog and then posts the delete using the vanId and
        // shipperId already stored.
        deleteDialog = new CustomDialog5(this, R.style.MyDialog, R.layout.dialog_custom4, false, stringBuilder.toString(), true)
                .setOnClickSubmitListener(customDialog5 -> {
                    deleteDialog.dismiss();
                    deletePresenter.loadData();
                });
        deleteDialog.show();
    }

    /**
     * * 初始化控件
     */
    public final void init() {
        emptyLayout = findViewById(R.id.empty_layout);

        RelativeLayout addWalletBtn = findViewById(R.id.add_wallet_bt);

        addWalletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AffiliationCompanyActivity.this, SetAffiliationCompanyActivity.class);
                // A result equal to addRequestCode from this screen triggers a list reload in
                // onActivityResult.
                startActivityForResult(intent, addRequestCode);
            }
        });

        adapter = new AffiliationPayeeAdapter(entities, this, userId);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(createLayoutManager());
        recycler.addItemDecoration(createItemDecoration());


        recycler.setOnItemMenuClick(new MenuItemClickListener() {
            @Override
            public void onItemClick(MenuBridge swipeMenuBridge, int position) {
                // The menu is closed before acting. Only items reported with direction -1 start a
                // delete; any other direction is ignored.
                swipeMenuBridge.closeMenu();
                int direction = swipeMenuBridge.getDirection();
                if (direction == -1) {
                    // The id is turned into a string by concatenation so it can go into the
                    // string-valued request map.
                    vanId = entities.get(position).getVanId() + "";
                    shipperId = entities.get(position).getShipperId();
                    showDeleteDialog(entities.get(position).getVanCode());
                }
            }
        });
        recycler.setAdapter(adapter);
        recycler.setRefreshing();

        recycler.setOnRefreshListener(pageIndex -> {
            onRefresh(pageIndex);
        });

        adapter.setItemClickListener((v, position) -> {
            openEditor(v, position);
        });
    }


    /**
     * 打开编辑
     */
    private void openEditor(View v, int position) {
        // Only rows whose owner id, compared as a string, equals the current user id open the
        // editor; taps on other rows do nothing. The row is sent as Gson JSON under "data".
        if (String.valueOf(entities.get(position).getOwnerId()).equals(userId)) {
            Intent intent = new Intent(AffiliationCompanyActivity.this, CollectionSettingsActivity.class);
            intent.putExtra("data", new Gson().toJson(entities.get(position)));
            startActivityForResult(intent, addRequestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request and result code must both match the same constant. Result 1005 tells the calling
        // screen that the data changed.
        if (editRequestCode == requestCode && editRequestCode == resultCode) {
            recycler.setRefreshing();
            Intent intent = new Intent();
            setResult(1005, intent);
        } else if (addRequestCode == requestCode && addRequestCode == resultCode) {
            recycler.setRefreshing();

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDividerItemDecoration(22);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    private void onRefresh(int pageIndex) {
        // The page is stored before loading so that showAffiliationCompanies can decide whether to
        // replace or append rows.
        this.page = pageIndex;
        listPresenter.loadData();
    }


    public final void loadUserId() {
        // The wallet record is kept as a JSON string under "key_WALLET" and parsed with fastjson
        // to get the user id.
        WalletMessageEntity entity = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        userId = entity.getUserId();
    }

    public final void initListPresenter() {

        listPresenter = new AffiliationCompanyPresenter(this, new AffiliationCompanyView() {

            @Override
            public void showAffiliationCompanies(List<AffiliationCompanyEntity> newEntities) {
                if (page == 1) {// 刷新
                    entities.clear();
                }

                // A batch under 10 items marks the list as finished. For example, page 1 returning
                // 7 rows clears the list, calls setNoData, adds 7 rows and then enables load-more
                // because the list is not empty.
                if (newEntities.size() < 10) {
                    recycler.setNoData();
                }

                entities.addAll(newEntities);

                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();


                // The empty view and load-more state follow the total row count, not the size of
                // the last batch.
                if (entities.size() == 0) {
                    recycler.enableLoadMore(false);

                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    recycler.enableLoadMore(true);
                    emptyLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public Map<String, String> getPar() {
                // The list request sends no parameters.
                Map<String, String> map = new HashMap<>(50);
                return map;
            }

            @Override
            public void showErrInfo(String message) {

                recycler.onRefreshCompleted();


                // This particular server message is treated as an empty result: rows are cleared
                // and the empty view is shown. Any other error only stops the refresh indicator.
                if (!TextUtils.isEmpty(message) && message.equals("未找到对应的常合作货主")) {
                    entities.clear();
                    adapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public final void initDeletePresenter() {
        deletePresenter = new DriverQueryPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                // The request body is a JSON object holding the vanId and shipperId of the row
                // picked in the swipe handler.
                Map map = new HashMap<>(50);
                map.put("vanId", vanId);
                map.put("shipperId", shipperId);
                return JSON.toJSONString(map);
            }


            @Override
            public void showErrInfo(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void success(String data) {

                ToastUtils.show("删除成功");
                Intent intent = new Intent();
                // The result lets the calling screen know that a shipper was removed, and
                // setRefreshing starts a fresh list load.
                setResult(1005, intent);
                recycler.setRefreshing();
            }
        });


    }


}
