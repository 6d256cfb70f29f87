/*
 * Shows the signed-in user's vehicles in a paged pull-to-refresh list and sends taps to the
 * detail, driver and add screens. OwnedCarListPresenter reads the request body from getPar and
 * reports back through showCarList or showErrInfo. pageNum and refreshType are the state those
 * callbacks share with loadPage. Every child screen is started with request code 1005, and a child
 * that returns result 1005 triggers a reload from page 1.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.dialog.CustomDialog6;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.CarAdapter;
import app.vehicle.callback.CarListView;
import app.presenter.vehicle.OwnedCarListPresenter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListActivity extends BaseAppCompatActivity implements CarListView {

    public String userId;
    public List<CarListEntity> carList = new ArrayList<>();

    @BindView(R.id.pullRecycler)
    public PullRecycler pullRecycler;
    @BindView(R.id.addCarTv)
    public RelativeLayout addCarTv;
    @BindView(R.id.showData)
    public LinearLayout showData;

    public OwnedCarListPresenter presenter;
    /**
     * refreshType 1 means reload from the first page and 2 means load the next page. requestCode
     * 1005 doubles as the result code that child screens send to ask for a refresh.
     */
    public int refreshType = 1, pageNum = 1, requestCode = 1005;
    public CarAdapter adapter;

	public CustomDialog6 addDialog;

	public static void openAddDialog(CarListActivity context){
		context.showAddCarDialog();
	}
	
	/**
	 * Called by the PullRecycler refresh listener. Example: with pages 1 and 2 shown, a type 2
	 * call sets pageNum to 3, while a type 1 call resets it to 1. Any other type leaves pageNum
	 * unchanged. The type is stored so showCarList knows whether to append or replace.
	 */
	private void loadPage(int refreshType) {
		this.refreshType = refreshType;
		if (refreshType == 1) {
			pageNum = 1;
		} else if (refreshType == 2) {
			pageNum++;
		}
		presenter.loadData();
	}
	
	private void openCarDetails(View view, int position) {
		Intent intent = new Intent(this, CarDetailsActivity.class);
		// The tapped entry is passed as Gson JSON under "data", so the detail screen must parse it
		// back with the same entity shape.
		intent.putExtra("data", new Gson().toJson(carList.get(position)));
		startActivityForResult(intent, requestCode);
	}
	
	private void openDriverList(View view, int position) {
		Intent intent = new Intent(this, DriverActivity.class);
		intent.putExtra("VanID", carList.get(position).getVanId());
		intent.putExtra("VanCode", carList.get(position).getVanCode());
		// DriverType travels as a string because DriverActivity compares it with string codes such
		// as "2".
		intent.putExtra("DriverType", String.valueOf(carList.get(position).getDriverType()));
		startActivityForResult(intent, requestCode);
	}
	
	private void openCarEditor(CustomDialog6 dialog) {
		Intent intent = new Intent(this, CarEditorActivity.class);
		// An empty "data" extra opens the editor with no existing vehicle, and "code" hands the
		// editor the request code.
		intent.putExtra("data", "");
		intent.putExtra("code", requestCode);
		startActivityForResult(intent, requestCode);
		addDialog.dismiss();
	}
	
	private void openDriverAffiliation(CustomDialog6 dialog) {
		addDialog.dismiss();
		startActivityForResult(new Intent(this, DriverAffiliationActivity.class), requestCode);
	}
	
	private void showAddCarDialog() {
		// 在style中设置的样式
		addDialog = new CustomDialog6
				(this, R.style.MyDialog, R.layout.dailog_add_car_tip, false).setOnClickSubmitListener(dialog -> openCarEditor(dialog))
				.setOnClickSubmitListener1(dialog -> openDriverAffiliation(dialog));
		addDialog.show();
	}

    @Override
    public String getPar() {
       // pageSize must stay in step with showCarList, which treats a page of fewer than 10 rows as
       // the last one.
       Map<String,String> objectHashMap=new HashMap<>(50);
       objectHashMap.put("pageNum",pageNum+"");
       objectHashMap.put("pageSize", "10");
       objectHashMap.put("userId",userId);
       return JSON.toJSONString(objectHashMap);
    }

    @Override
    public void showCarList(List<CarListEntity> list) {
        // Only a load-more keeps the existing rows; a refresh replaces them.
        if (refreshType != 2) {
            carList.clear();
        }
        // A short page marks the end. For example, a page of 4 rows tells the recycler there is no
        // more data to load.
        if (list.size() < 10) {
            pullRecycler.setNoData();
        }
        carList.addAll(list);
        adapter.notifyDataSetChanged();
        pullRecycler.onRefreshCompleted();
        // The empty-state view depends on the combined list, so an empty load-more after earlier
        // rows does not show it.
        if (carList.size()==0) {
            showData.setVisibility(View.VISIBLE);
        } else {
            showData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrInfo(String msg) {
        ToastUtils.show(msg);
        // Undoes the increment from loadPage so the next load-more asks for the same page again.
        // For example, a failure while loading page 3 leaves pageNum at 2.
        if (refreshType == 2) {
            pageNum--;
        }
        pullRecycler.onRefreshCompleted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_car_list, getString(R.string.car_list));
        ButterKnife.bind(this);
        // Must run before the adapter is built, because the adapter receives userId and getPar
        // sends it.
        loadUserId();

        adapter = new CarAdapter(carList, this,userId);
        pullRecycler.setLayoutManager(createLayoutManager());
        pullRecycler.setOnRefreshListener(this::loadPage);
        adapter.setButtonListener(this::openCarDetails);
        adapter.setItemListener(this::openDriverList);

        presenter = new OwnedCarListPresenter(this, this);
        // First load: refreshType and pageNum both start at 1, so this fetches page one as a
        // refresh.
        presenter.loadData();
        pullRecycler.setAdapter(adapter);

        addCarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddDialog(CarListActivity.this);
            }
        });
    }

    public final void loadUserId(){
        WalletMessageEntity walletMessageEntity= JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"),WalletMessageEntity.class);
        userId=walletMessageEntity.getUserId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.requestCode == requestCode) {
            // Both codes must equal 1005. A child that finishes with any other result, such as
            // RESULT_CANCELED, causes no reload.
            if (this.requestCode == resultCode) {
                loadPage(1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

}
