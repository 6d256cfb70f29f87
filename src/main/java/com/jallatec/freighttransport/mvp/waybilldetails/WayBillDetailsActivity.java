/*
 * Shows one freight waybill to a driver and runs the driver's steps on it: cancelling, loading and
 * departing, adding load records, arriving and unloading, adding receipt records, and rating the
 * shipper. onCreate reads the user id and binds the views. It then builds a WayBillDetailPresenter
 * whose showList callback fills the screen, stores the waybill in wayBill, and picks which action
 * panels to show from the task status. Loading and unloading go through bottom PopupWindows that
 * share one imagePaths list and one imageAdapter. Picked photos are compressed, uploaded, and
 * written back into that list. submitTaskAction then posts the form, sends EventBus events, and
 * finishes the activity.
 */
package com.jallatec.freighttransport.mvp.waybilldetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.TagListEntity;
import com.jallatec.freighttransport.entity.TaskNodeEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.jallatec.freighttransport.view.dialog.CustomDialog8;

import app.freight.adapter.ImageListAdapter;
import app.freight.adapter.ImageListAdapter2;
import app.freight.adapter.StringListAdapter;
import app.freight.adapter.TextListAdapter;
import app.download.callback.ParamViewCallback;
import app.waybill.presenter.WayBillDetailPresenter;
import app.waybill.view.WayBillListView;
import app.driver.presenter.EvaluationSubmitPresenter;
import app.upload.presenter.ImageUploadPresenter;
import app.freight.callback.ParamResultView;
import app.freight.waybill.pool.DetailPresenter;
import app.freight.waybill.pool.ReqParPresenter2;
import app.freight.waybill.pool.WayBillPoolPresenter;
import app.freight.waybill.view.ReqParHandler;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayBillDetailsActivity extends BaseAppCompatActivity  {
	
	/**
	 * Read from the stored wallet JSON in loadUserId. Each status branch of updateButtonsByStatus
	 * compares it with the waybill's receiving driver id, so it must be set before the first
	 * showList callback runs.
	 */
	public String           userId;
	public ImageListAdapter imageAdapter;
	/**
	 * At most one of each popup is held; the show methods dismiss an existing instance before
	 * replacing it, and a successful task submit dismisses both if present.
	 */
	public PopupWindow      loadPopup, unloadPopup;
	public ImageUploadPresenter imageUploader;
	/**
	 * Filled by the pool lookup in loadPoolOrder. While non-null, submitTaskAction sends this
	 * order's consignee location instead of the device location. showUnloadPopup(true) clears it.
	 */
	public WayBillPoolListEntity poolOrder;
	public WayBillPoolPresenter poolPresenter;
	public CustomDialog1    cancelDialog;
	public CustomDialog8    evaluateDialog;
	public CustomDialog1    unloadConfirmDialog;
	public CustomDialog1    loadConfirmDialog;
	/**
	 * Recreated each time the load popup is built, so it always points at the field of the most
	 * recent load popup.
	 */
	public EditText         deliverGoodsInput;
	public EditText         receivingGoodsInput;
	/**
	 * Null until the first showList callback. Only the three phone handlers check for null; the
	 * other handlers expect the detail to have loaded already.
	 */
	public WayBillListEntity wayBill;
	public WayBillDetailPresenter detailPresenter;
	public LinearLayout shipperLocationLayout;
	public LinearLayout consigneeLocationLayout;
	public Button             grabOrderButton;
	public LinearLayout       pickupActionLayout;
	public LinearLayout       deliveryActionLayout;
	public LinearLayout       ratingLayout;
	public LinearLayout       auditLayout;
	public LinearLayout       receiptLayout;
	public Button             evaluateButton;
	public Button             supplementButton;
	public RecyclerView shipperImageList;
	public RecyclerView consigneeImageList;
	public TextView        deliverGoodsText;
	public TextView        receivingGoodsText;
	public TextView startTimeText;
	public TextView          endTimeText;
	/**
	 * Backing list of the editable voucher grid, shared by the load and unload popups; each popup
	 * clears and rebuilds it. It holds up to three real entries, and while there are fewer than
	 * three it ends with the placeholder asset path that acts as the add tile.
	 */
	public ArrayList<String> imagePaths          = new ArrayList<>();
	public String            firstMapAppName     = "百度地图";
	public String            secondMapAppName    = "高德地图";
	/**
	 * Coordinate value treated as "no location"; a shipper or consignee position whose latitude or
	 * longitude equals it gets no navigation entry.
	 */
	public String            zeroCoordinate      = "0";
	/**
	 * Request code for the image picker; onActivityResult only compresses and uploads results that
	 * carry this code together with RESULT_OK.
	 */
	public int               pickImageRequestCode= 1017;
	/**
	 * Request code used when opening ReceiptSupplementActivity. The detail reloads only when both
	 * the request code and the result code equal this value.
	 */
	public int               supplementRequestCode= 1035;

	/**
	 * 取消订单
	 */
	
	private void onCancelOrderClick(View view) {
		// Rapid repeated taps on the same view are ignored, so only one confirmation dialog opens.
		if (!ClickUtils.isRapidClick(view))
			showCancelDialog();
	}

	/**
	 * 查看发货凭证
	 */
	
	private void previewShipperImages(ArrayList list, View view, int position) {
		Intent intent = new Intent(this, PreviewActivity.class);
		intent.putStringArrayListExtra("image_path", list);
		intent.putExtra("pos", position);
		startActivity(intent);
	}

	/**
	 * 查看卸货凭证
	 */
	
	private void previewConsigneeImages(ArrayList list, View view, int position) {
		Intent intent = new Intent(this, PreviewActivity.class);
		intent.putStringArrayListExtra("image_path", list);
		intent.putExtra("pos", position);
		startActivity(intent);
	}

	/**
	 * 取消订单确认
	 */
	
	private void onCancelConfirmed(CustomDialog1 dialog) {
		// Cancellation sends the device position, so both latitude and longitude must be nonzero;
		// if either is zero the dialog stays open and a toast reports the location failure.
		if (latitude != 0 && longitude != 0) {
			cancelDialog.dismiss();
			requestCancelOrder();
		} else
			ToastUtils.show("定位失败");
	}

	/******************************************************装货发车************************************************************/

	/**
	 * 选择凭证照片
	 */
	
	private void onImageItemClick(View view, int position) {
		// Tapping the trailing placeholder opens the picker, limited to the free slots: with one
		// real image the list is [a, +], size 2, so 3 - (2 - 1) = 2 more may be picked. Any other
		// tile opens a full-screen preview of the whole list at that position.
		if (imagePaths.get(position).equals("file:///android_asset/addimg.png")) {
			MoneyFormatter.selectImages(
					"添加发货单据",
					this,
					3 - (imagePaths.size() - 1),
					pickImageRequestCode);
		} else {
			Intent intent = new Intent(this, PreviewActivity.class);
			intent.putStringArrayListExtra("image_path", imagePaths);
			intent.putExtra("pos", position);
			startActivity(intent);
		}
	}

	/**
	 * 评价
	 */
	
	private void onEvaluateSubmitted(
			CustomDialog8 dialog,
			List objects,
			String content,
			String rating) {
		evaluateDialog.dismiss();
		// Builds a comma-terminated id list from the checked tags. For example, checked codes 2
		// and 5 give "2,5,", and submitEvaluation strips the final comma.
		String tagIds = "";
		for (int i = 0; i < objects.size(); i++) {
			if (((TagListEntity) objects.get(i)).isCheck())
				tagIds += (((TagListEntity) objects.get(i)).getStatusCode())
						+ ",";
		}
		submitEvaluation(tagIds, content, rating);
	}

	/**
	 * 移除图片
	 */
	
	private void onImageDeleted(View view, int position) {
		// Removing an image frees a slot. If the list is now full of real images at its end, the
		// placeholder is appended again. For example, [a,b,c] minus index 1 becomes [a,c], and
		// then [a,c,+].
		imagePaths.remove(position);
		if (!imagePaths.get(imagePaths.size() - 1).equals("file:///android_asset/addimg.png"))
			imagePaths.add("file:///android_asset/addimg.png");
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * 卸货到达确认
	 */
	
	private void onUnloadConfirmed(boolean isArrivalAction, CustomDialog1 dialog) {
		unloadConfirmDialog.dismiss();
		// The flag is passed on unchanged: true clears poolOrder so the device location is sent,
		// false keeps the pool order's location.
		showUnloadPopup(isArrivalAction);
	}

	/**
	 * 装货操作提交
	 */
	
	private void onLoadSubmitClick(int nodeType, View view) {
		if (!ClickUtils.isRapidClick(view)) {
			// The typed load amount is checked against the measure mode and the vehicle load
			// before anything is sent; on failure nothing is submitted.
			if (Validator.validateCargoAmount(
					deliverGoodsInput.getText().toString(),
					wayBill.getMeasModeStr(),
					wayBill.getVehicleNuclearLoad()))
				submitTaskAction(nodeType);
		}
	}

	/**
	 * 装货发车确认
	 */
	
	private void onLoadConfirmed(CustomDialog1 dialog) {
		loadConfirmDialog.dismiss();
		// Confirming the out-of-range warning continues with the ordinary load-and-depart form
		// (nodeType 3).
		showLoadPopup(3);
	}

	/**
	 * 关闭PopupWindow
	 */
	
	private void closeLoadPopup(View view) {
		loadPopup.dismiss();
	}

	/**
	 * 图片获取后
	 *
	 * @param list
	 */
	
	private void onPhotosPicked(List list) {
		// Drops the trailing placeholder before appending the uploaded results, then adds it back
		// only while fewer than three entries remain. For example, [a,+] plus [b] becomes [a,b],
		// and then [a,b,+]; [a,+] plus [b,c] gives [a,b,c] with no add tile.
		imagePaths.remove(imagePaths.size() - 1);
		imagePaths.addAll(list);
		if (imagePaths.size() < 3)
			imagePaths.add("file:///android_asset/addimg.png");
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * 关闭PopupWindow
	 */
	
	private void dismissLoadPopup(View view) {
		loadPopup.dismiss();
	}

	/*********************************************************卸货到达********************************************************/

	/**
	 * 预览装货凭证
	 */
	
	private void previewPopupImages(ArrayList list, View view, int position) {
		Intent intent = new Intent(this, PreviewActivity.class);
		intent.putStringArrayListExtra("image_path", list);
		intent.putExtra("pos", position);
		startActivity(intent);
	}

	/**
	 * 选择卸货凭证
	 */
	
	private void onUnloadImageItemClick(View view, int position) {
		// Same slot arithmetic as the load grid, but used by the unload popup's voucher grid; both
		// share imagePaths and the picker request code.
		if (imagePaths.get(position).equals("file:///android_asset/addimg.png")) {
			MoneyFormatter.selectImages(
					"添加卸货单据",
					this,
					3 - (imagePaths.size() - 1),
					pickImageRequestCode);
		} else {
			Intent intent = new Intent(this, PreviewActivity.class);
			intent.putStringArrayListExtra("image_path", imagePaths);
			intent.putExtra("pos", position);
			startActivity(intent);
		}
	}

	/**
	 * 移除卸货凭证
	 */
	
	private void onUnloadImageDeleted(View view, int position) {
		// Same removal and placeholder rule as onImageDeleted, applied to the unload grid.
		imagePaths.remove(position);
		if (!imagePaths.get(imagePaths.size() - 1).equals("file:///android_asset/addimg.png"))
			imagePaths.add("file:///android_asset/addimg.png");
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * 关闭卸货弹窗
	 */
	
	private void closeUnloadPopup(View view) {
		unloadPopup.dismiss();
	}

	/**
	 * 关闭PopupWindow
	 */
	
	private void dismissUnloadPopup(View view) {
		unloadPopup.dismiss();
	}

	/**
	 * 卸货提交
	 */
	
	private void onUnloadSubmitClick(View view) {
		if (!ClickUtils.isRapidClick(view)) {
			// The received amount is validated with the same rules as the load amount, and the
			// request is sent as nodeType 4.
			if (Validator.validateCargoAmount(
					receivingGoodsInput.getText().toString(),
					wayBill.getMeasModeStr(),
					wayBill.getVehicleNuclearLoad()))
				submitTaskAction(4);
		}
	}

	/****************************************************地图选择********************************************************/

	/**
	 * 选择地图应用
	 */
	
	private void onMapAppClick(ArrayList list, String lat, String lon, View view, int position) {
		// The tapped position selects one of the two app names built in showMapChooser, and that
		// name is passed with the target coordinates to open navigation.
		Validator.openNavigationApp(this, ((String) list.get(position)), lat, lon);
	}

	/*****************************************************补录**********************************************************/

	/**
	 * 补录
	 */
	
	private void onSupplementClick(View view) {
		// The task id goes along so the receipt screen edits the same task; its result is handled
		// in onActivityResult.
		Intent intent = new Intent(this, ReceiptSupplementActivity.class);
		intent.putExtra("taskid", wayBill.getTaskId());
		startActivityForResult(intent, supplementRequestCode);
	}

	/**
	 * 评价信息
	 */
	
	private void onEvaluateClick(View view) {
		showEvaluateDialog();
	}

	/**
	 * 卡片折叠/展开
	 */
	
	private void toggleCard(CardView cardView, View untilDetailsLayout, ImageView untilBackgroundImg, View view) {
		// Swaps which of the card and the detail layout is visible, and switches the toggle icon
		// to match, so each tap flips the pair.
		if (cardView.getVisibility() == View.VISIBLE) {
			cardView.setVisibility(View.GONE);
			untilDetailsLayout.setVisibility(View.VISIBLE);
			untilBackgroundImg.setBackground(ContextCompat.getDrawable(
					getApplicationContext(),
					R.mipmap.icon_unfold));
		} else {
			untilBackgroundImg.setBackground(ContextCompat.getDrawable(
					getApplicationContext(),
					R.mipmap.icon_fold));
			cardView.setVisibility(View.VISIBLE);
			untilDetailsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 托运人电话
	 */
	
	private void onShipperCallClick(View view) {
		// Tapping before the detail loads does nothing because wayBill is still null.
		if (wayBill != null)
			callPhone(wayBill.getShipperTel());
	}

	/**
	 * 装货联系人电话
	 */
	
	private void onLoadingContactCallClick(View view) {
		if (wayBill != null)
			callPhone(wayBill.getLoadingContactTel());
	}

	/**
	 * 收货人电话
	 */
	
	private void onConsigneeCallClick(View view) {
		if (wayBill != null)
			callPhone(wayBill.getConsigneeTel());
	}

	/**
	 * 返回刷新
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The image branch needs both the picker request code and RESULT_OK, plus non-null data
		// carrying the "selectItems" list.
		if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
			final List<String> selectItems = data.getStringArrayListExtra("selectItems");
			List<File> files = new ArrayList<>();
			// Luban compresses each selected image. Files under the 100 KB ignore threshold are
			// left uncompressed, and empty paths and GIFs are filtered out.
			Luban.Builder builder = Luban.with(this);
			builder.load(selectItems);
			builder.ignoreBy(100);
			builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));

			builder.setCompressListener(new OnCompressListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(File result) {
					// Results arrive one by one. Upload starts only once the number of compressed
					// files equals the number selected, so all files go up in one call.
					files.add(result);
					if (selectItems.size() == files.size()) {
						imageUploader.uploadImages(files);
					}
				}

				@Override
				public void onError(Throwable e) {
					// A compression failure only shows a toast; files already compressed are kept
					// and no upload starts from this callback.
					ToastUtils.show("图片压缩失败");
				}
			});

			builder.launch();
		} else if (supplementRequestCode == requestCode && supplementRequestCode == resultCode) {
			// The supplement screen signals a change through the result code, and the detail is
			// reloaded so the screen shows the updated records.
			detailPresenter.loadDetail();
		}
	}

	public final PopupWindow showMapChooser(String lat, String lon) {
		// The chooser list is rebuilt on every call from the two configured app names, so index 0
		// and index 1 always map to those fields.
		ArrayList list = new ArrayList();
		// Full-screen focusable popup. The decor view passed here is replaced by the inflated
		// layout through setContentView before showing.
		PopupWindow popupWindow = new PopupWindow(
				this.getWindow().getDecorView(),
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,
				true);
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.popupwindow_map_navigation,
				null);
		RecyclerView mapAppsRecycler = (RecyclerView) view.findViewById(R.id.rv_image_list);
		mapAppsRecycler.setLayoutManager(new LinearLayoutManager(this));
		list.add(firstMapAppName);
		list.add(secondMapAppName);
		TextListAdapter adapter = new TextListAdapter(list);
		adapter.setItemListener((view1, pos) -> onMapAppClick(list, lat, lon, view1, pos));
		mapAppsRecycler.setAdapter(adapter);
		// The top area of the layout closes the chooser; outside touches are disabled, so this is
		// the way out besides a map choice.
		view.findViewById(R.id.pop_top).setOnClickListener(v -> popupWindow.dismiss());
		popupWindow.setTouchable(true);
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		return popupWindow;
	}

	/***************************************取消订单***********************************************************/

	/**
	 * 请求取消订单
	 */
	
	public final void requestCancelOrder() {
		(new DetailPresenter(this, new ParamResultView() {
			
			@Override
			public String getPar() {
				// Cancel request payload: current device coordinates, the task id from the
				// launching intent, and nodeType "90".
				Map map = new HashMap(50);
				map.put("lat", String.valueOf(latitude));
				map.put("lon", String.valueOf(longitude));
				map.put("taskId", getIntent().getStringExtra("taskid"));
				map.put("nodeType", "90");
				return JSON.toJSONString(map);
			}

			@Override
			public void showErrInfo(String string) {
				ToastUtils.show(string);
			}

			@Override
			public void success(String string) {
				ToastUtils.show("取消运单成功");
				Intent intent = new Intent();
				// Returns result code 1011 to the caller before closing, so the opener can tell
				// that the waybill was cancelled.
				setResult(1011, intent);
				finish();
			}
		})).loadData();
	}

	/**
	 * 任务操作请求
	 */
	
	public final void submitTaskAction(int nodeType) {
		(new ReqParPresenter2(this, new ReqParHandler() {
			
			@Override
			public void showError(String string) {
				// The loading indicator is closed on error before the message is shown, so the
				// user can retry.
				MoneyFormatter.dismissLoading(WayBillDetailsActivity.this);
				ToastUtils.show(string);
			}

			@Override
			public void showResult(String string) {
				// Each node type shows its own toast and posts its own set of EventBus events.
				// Load depart and unload arrival also post an upload-position event carrying the
				// waybill with type 1 or 2.
				if (nodeType == 3) {
					EventBus.getDefault().post(new EventUploadPositionEntity(
							1,
							wayBill));
					ToastUtils.show("装货发车成功");
					EventBus.getDefault().post(new EventEntity(6, ""));
					EventBus.getDefault().post(new EventEntity(7, ""));
					MessageEvent event = new MessageEvent(5);
					EventBus.getDefault().post(event);
				} else if (nodeType == 4) {
					ToastUtils.show("卸货到达成功");
					EventBus.getDefault().post(new EventUploadPositionEntity(
							2,
							wayBill));
					EventBus.getDefault().post(new EventEntity(7, ""));
					EventBus.getDefault().post(new EventEntity(8, ""));
					MessageEvent event = new MessageEvent(6);
					EventBus.getDefault().post(event);
				} else if (nodeType == 5) {
					ToastUtils.show("装货补录成功");
					EventBus.getDefault().post(new EventEntity(7, ""));
				}

				// After any successful action both popups are closed, if they exist, and the
				// activity finishes instead of refreshing.
				if (loadPopup != null)
					loadPopup.dismiss();
				if (unloadPopup != null)
					unloadPopup.dismiss();
				finish();
			}

			@Override
			public String getReqPar() {
				Map map = new HashMap(50);
				// When a pool order was fetched, its consignee position, address and city go into
				// the request; otherwise the inherited device location fields are used.
				if (poolOrder != null) {
					map.put("orderPoolId", String.valueOf(poolOrder.getOrderPoolId()));
					map.put("lat", String.valueOf(poolOrder.getConsigneeLat()));
					map.put("lon", String.valueOf(poolOrder.getConsigneeLon()));
					map.put("address", poolOrder.getConsigneeAddress());
					map.put("cityName", poolOrder.getConsigneeCityname());
				} else {
					map.put("lat", String.valueOf(latitude));
					map.put("lon", String.valueOf(longitude));
					map.put("address", address);
					map.put("cityName", region);
				}
				map.put("taskId", getIntent().getStringExtra("taskid"));
				// Load depart (3) and load supplement (5) both send node "30" with the typed load
				// amount; only the button label and prefill differ between them.
				if (nodeType == 3 || nodeType == 5) {
					map.put("nodeType", "30");
					map.put("createTime", wayBill.getCreateTime());
					map.put("deliverGoodsNumber", deliverGoodsInput.getText().toString());
					// Keys are numbered from list positions, and the placeholder is skipped.
					// Because the placeholder is only ever at the end, [a,b,+] yields imgUrl1=a
					// and imgUrl2=b.
					for (int i = 0; i < imagePaths.size(); ++i) {
						if (!(imagePaths.get(i)).equals("file:///android_asset/addimg.png"))
							map.put(
									("imgUrl"
											+ (i + 1)),
									imagePaths.get(i));
					}

					map.put("orderId", "" + wayBill.getOrderId());
				} else if (nodeType == 4) {
					map.put("createTime", wayBill.getCreateTime());
					map.put("orderId", "" + wayBill.getOrderId());
					map.put("nodeType", "40");
					for (int j = 0; j < imagePaths.size(); ++j) {
						if (!(imagePaths.get(j)).equals("file:///android_asset/addimg.png"))
							map.put(
									("imgUrl"
											+ (j + 1)),
									imagePaths.get(j));
					}

					map.put("receivingGoodsNumber", receivingGoodsInput.getText().toString());
				}

				return JSON.toJSONString(map);
			}
		})).loadReqPar();
	}

	public final void loadUserId() {
		// Parses the wallet JSON saved under "key_WALLET" and keeps only its user id.
		userId=JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"),WalletMessageEntity.class).getUserId();
	}

	/**
	 * Caches the views that showList and updateButtonsByStatus reach through fields, so it must
	 * run before bindDetails triggers the first load.
	 */
	public final void bindViews() {
		shipperLocationLayout = findViewById(R.id.ll_shipper_location);
		consigneeLocationLayout = findViewById(R.id.ll_consignee_location);
		evaluateButton = findViewById(R.id.bt_evaluate);
		supplementButton = findViewById(R.id.bt_supplement);
		supplementButton.setOnClickListener(this::onSupplementClick);
		evaluateButton.setOnClickListener(this::onEvaluateClick);
		auditLayout = findViewById(R.id.ll_audit);
		receiptLayout = findViewById(R.id.ll_waybill_receipt);
		pickupActionLayout = findViewById(R.id.ll_pickup_action);
		deliveryActionLayout = findViewById(R.id.ll_delivery_action);
		ratingLayout = findViewById(R.id.ll_rating);
		grabOrderButton = findViewById(R.id.bt_grab_order);
		startTimeText = findViewById(R.id.tv_task_start_time);
		endTimeText = findViewById(R.id.tv_task_end_time);
		deliverGoodsText = findViewById(R.id.tv_deliver_goods_number);
		receivingGoodsText = findViewById(R.id.tv_receiving_goods_number);
		shipperImageList = findViewById(R.id.rv_shipper_image_list);
		consigneeImageList = findViewById(R.id.rv_consignee_image_list);
	}

	public final void bindDetails() {
		// These views are locals captured by the anonymous WayBillListView below, so each detail
		// reload writes into the same widgets.
		TextView shipperCityText = findViewById(R.id.tv_shipper_cityname);
		TextView shipperAddressText = findViewById(R.id.tv_shipper_address);
		TextView shipperCompanyText = findViewById(R.id.tv_shipper_company);
		TextView consigneeCityText = findViewById(R.id.tv_consignee_cityname);
		TextView consigneeAddressText = findViewById(R.id.tv_consignee_address);
		TextView consigneeCompanyText = findViewById(R.id.tv_consignee_company);
		TextView taskNoText = findViewById(R.id.tv_tasknumber);
		TextView vanCodeText = findViewById(R.id.tv_car_number);
		TextView driverFeeText = findViewById(R.id.tv_driver_fee);
		TextView freightLabelText = findViewById(R.id.tv_fee_can_expect);
		TextView payAdvanceText = findViewById(R.id.tv_pay_advance);
		TextView payArrivedText = findViewById(R.id.tv_pay_arrived);
		TextView payReceiptText = findViewById(R.id.tv_pay_receipt);
		CardView detailCard = findViewById(R.id.cardview);
		View detailContentView = findViewById(R.id.ll_until_details);
		ImageView toggleIconView = findViewById(R.id.iv_until_btn);
		LinearLayout toggleLayout = findViewById(R.id.ll_until_btn);
		// The expand/collapse row toggles between the card and the detail layout.
		toggleLayout.setOnClickListener(view -> toggleCard(detailCard, detailContentView, toggleIconView, view));
		TextView unitPriceText = findViewById(R.id.tv_unit_price);
		TextView oilCardText = findViewById(R.id.tv_have_oilcard);
		TextView transportPayText = findViewById(R.id.tv_transportation_fee);
		LinearLayout transportPayLayout = findViewById(R.id.ll_transport_pay);
		TextView shipperNameSummaryText = findViewById(R.id.tv_shipper_name);
		TextView spareTextView = findViewById(R.id.tv_contact_device);
		TextView loadingContactText = findViewById(R.id.tv_charge_person);
		TextView spareTextView2 = findViewById(R.id.tv_contact_method);
		TextView spareTextView3 = findViewById(R.id.tv_other_information);
		LinearLayout spareLayout = findViewById(R.id.ll_other_information);
		TextView consigneeNameText = findViewById(R.id.tv_consignee_name);
		TextView spareTextView4 = findViewById(R.id.tv_consignee_tel);
		TextView shipperCompanyDetailText = findViewById(R.id.tv_company_name);
		TextView shipperNameText = findViewById(R.id.tv_have_shipper_name);
		TextView actualCarrierText = findViewById(R.id.tv_carrier);
		TextView receiverDriverText = findViewById(R.id.tv_receiver_driver);
		AppCompatRatingBar ratingBar = findViewById(R.id.AppCompatRatingBar);
		TextView evaluationContentText = findViewById(R.id.tv_evaluate_content);
		findViewById(R.id.iv_shipper_tel).setOnClickListener(view -> onShipperCallClick(view));
		ImageView loadingContactCallIcon = findViewById(R.id.iv_charge_person_tel);
		loadingContactCallIcon.setOnClickListener(view -> onLoadingContactCallClick(view));
		ImageView consigneeCallIcon = findViewById(R.id.iv_consignee_tel);
		consigneeCallIcon.setOnClickListener(view -> onConsigneeCallClick(view));
		TextView remarksText = findViewById(R.id.tv_remarks);
		TextView osTaskAttText = findViewById(R.id.tv_task_attribute);
		TextView transportInfoText = findViewById(R.id.tv_transport_info);
		RecyclerView tagRecycler = findViewById(R.id.rv_tags);
		LinearLayout evaluationLayout = findViewById(R.id.ll_evaluation);
		TextView auditStatusText = findViewById(R.id.tv_audit);
		// The presenter calls getReqPar for the task id and delivers the parsed waybill to
		// showList. All screen filling happens in that callback.
		detailPresenter = new WayBillDetailPresenter(this, new WayBillListView() {
			
			@Override
			public void showError(String string) {
				ToastUtils.show(string);
			}

			private void openShipperMap(View view) {
				// Navigation to the shipper position; the listener is attached only when that
				// position passed the coordinate check in showList.
				showMapChooser(wayBill.getShipperLat(), wayBill.getShipperLon());
			}

			/**
			 * 获取收货人坐标导航
			 */
			
			private void openConsigneeMap(View view) {
				showMapChooser(wayBill.getConsigneeLat(), wayBill.getConsigneeLon());
			}

			@Override
			public void showList(WayBillListEntity wayBillListEntity) {
				// Stored first because later steps read the field rather than the parameter, such
				// as the oil fee text, the map handlers, bindTaskInfo and updateButtonsByStatus.
				wayBill = wayBillListEntity;
				shipperCityText.setText(wayBillListEntity.getShipperCityname());  //发货地
				shipperAddressText.setText(wayBillListEntity.getShipperAddress());  //发货地址
				shipperCompanyText.setText(wayBillListEntity.getShipperCompany());  //发货地公司
				String consigneeCity = wayBillListEntity.getConsigneeCityname();
				// An empty consignee city is shown as "-". onUnloadArriveClick also reads this
				// city to choose between the direct check and the pool lookup.
				if (TextUtils.isEmpty(consigneeCity))
					consigneeCity = "-";
				consigneeCityText.setText(consigneeCity);   //收货地
				consigneeAddressText.setText(wayBillListEntity.getConsigneeAddress());   //收货地址
				consigneeCompanyText.setText(wayBillListEntity.getConsigneeCompany());  //收货地公司
				taskNoText.setText(wayBillListEntity.getTaskNo());  //运单号
				vanCodeText.setText(wayBillListEntity.getVanCode());  //车牌号
				// The shipper navigation row appears only when the latitude is non-empty and
				// neither coordinate equals zeroCoordinate; otherwise it is hidden and keeps no
				// new listener.
				if (!TextUtils.isEmpty(wayBillListEntity.getShipperLat()) && !wayBillListEntity.getShipperLat().equals(zeroCoordinate) && !wayBillListEntity.getShipperLon().equals(zeroCoordinate)) {
					shipperLocationLayout.setVisibility(View.VISIBLE);

					shipperLocationLayout.setOnClickListener(v -> openShipperMap(v));
				} else
					shipperLocationLayout.setVisibility(View.GONE);

				if (!TextUtils.isEmpty(wayBillListEntity.getConsigneeLat()) && !wayBillListEntity.getConsigneeLat().equals(zeroCoordinate) && !wayBillListEntity.getConsigneeLon().equals(zeroCoordinate)) {
					consigneeLocationLayout.setVisibility(View.VISIBLE);

					consigneeLocationLayout.setOnClickListener(v -> openConsigneeMap(v));
				} else
					consigneeLocationLayout.setVisibility(View.GONE);

				// Each of the three payment parts is formatted only when nonzero; zero is written
				// directly as "0.00".
				if (wayBillListEntity.getPayAdvanceFee() != 0)
					payAdvanceText.setText(MoneyFormatter.formatMoney(wayBillListEntity.getPayAdvanceFee()));
				else
					payAdvanceText.setText("0.00");

				if (wayBillListEntity.getPayArrivedFee() != 0)
					payArrivedText.setText(MoneyFormatter.formatMoney(wayBillListEntity.getPayArrivedFee()));
				else
					payArrivedText.setText("0.00");

				if (wayBillListEntity.getPayReceiptFee() != 0)
					payReceiptText.setText(MoneyFormatter.formatMoney(wayBillListEntity.getPayReceiptFee()));
				else
					payReceiptText.setText("0.00");

				// Only a task in status "100" gets the final driver-fee label; every other status
				// shows the estimated label.
				if (wayBillListEntity.getTaskStatus().equals("100"))
					freightLabelText.setText("司机运费");
				else
					freightLabelText.setText("预估司机运费");

				// The driver fee is followed by a tab and the yuan unit; zero becomes "0.00\t元".
				if (wayBillListEntity.getDriverFee() != 0.0)
					driverFeeText.setText(MoneyFormatter.formatMoney(wayBillListEntity.getDriverFee())
							+ "\t元");
				else
					driverFeeText.setText("0.00\t元");

				// The oil-card note appears only when both the oil fee and the driver fee are
				// nonzero; otherwise the text is cleared.
				if (wayBillListEntity.getOilFee() != 0.0 && wayBillListEntity.getDriverFee() != 0.0)
					oilCardText.setText("（含" + MoneyFormatter.formatMoney(wayBill.getOilFee()) + "元油卡）");
				else
					oilCardText.setText("");

				shipperCompanyDetailText.setText(wayBillListEntity.getShipperCompany());  //发货公司
				shipperNameText.setText(wayBillListEntity.getShipperName());  //发货人
				shipperNameSummaryText.setText(wayBillListEntity.getShipperName());  //发货人信息
				if (!TextUtils.isEmpty(wayBillListEntity.getConsigneeName())) {
					consigneeNameText.setText(wayBillListEntity.getConsigneeName());  //收货人姓名
				} else {
					consigneeNameText.setText("-");
				}
				// The carrier and receiving-driver names are set only when present, so an empty
				// value leaves whatever the layout already shows.
				if (!TextUtils.isEmpty(wayBillListEntity.getActualCarrierName())) {
					actualCarrierText.setText(wayBillListEntity.getActualCarrierName());
				}

				if (!TextUtils.isEmpty(wayBillListEntity.getReceivDriverName())) {
					receiverDriverText.setText(wayBillListEntity.getReceivDriverName());
				}

				// Three cases: with an attribute, it is shown and the remarks are shown or hidden;
				// with remarks only, the attribute view is hidden; with neither, remarks are
				// hidden and the attribute shows "-".
				if (!TextUtils.isEmpty(wayBillListEntity.getOsTaskAttStr())) {
					osTaskAttText.setText(wayBillListEntity.getOsTaskAttStr());
					if (!TextUtils.isEmpty(wayBillListEntity.getRemarks()))
						remarksText.setText(wayBillListEntity.getRemarks());
					else
						remarksText.setVisibility(View.GONE);
				} else if (!TextUtils.isEmpty(wayBillListEntity.getRemarks())) {
					osTaskAttText.setVisibility(View.GONE);
					remarksText.setText(wayBillListEntity.getRemarks());
				} else {
					remarksText.setVisibility(View.GONE);
					osTaskAttText.setText("-");
				}

				String volume = (!TextUtils.isEmpty(wayBillListEntity.getVolume())) ? wayBillListEntity.getVolume() : "-";
				String goodsName = wayBillListEntity.getGoodsName();
				if (TextUtils.isEmpty(goodsName))
					goodsName = "-";
				// The unit has two uses: the price line shows "-" when it is missing, while the
				// transport line appends nothing.
				String measureUnitCode = wayBillListEntity.getMeasModeStr();
				String unitUnitName = "";
				if (TextUtils.isEmpty(measureUnitCode)) {
					measureUnitCode = "-";
				} else {
					unitUnitName = measureUnitCode;
				}
				String driverFeePrice = wayBillListEntity.getDriverFeePrice();
				if (TextUtils.isEmpty(driverFeePrice))
					driverFeePrice = "-";
				// For example, price "5" with no unit gives "¥5/-", and price "5" with unit "X"
				// gives "¥5/X".
				unitPriceText.setText("¥" + driverFeePrice + "/" + measureUnitCode);
				// For example, volume "12" with unit "X" gives "type\t|\tgoods\t|\t12X"; a missing
				// volume or goods name shows as "-".
				transportInfoText.setText(wayBillListEntity.getTransportTypeStr()
						+ "\t|\t"
						+ goodsName
						+ "\t|\t"
						+ volume
						+ unitUnitName);
				// Tasks whose source is 3 hide the transport payment row; other tasks show it,
				// with zero written as "0\t元".
				if (wayBillListEntity.getTaskSource() != 3) {
					transportPayLayout.setVisibility(View.VISIBLE);
					if (wayBillListEntity.getTransportPayFee() != 0.0)
						transportPayText.setText(MoneyFormatter.formatMoney(wayBillListEntity.getTransportPayFee()) + "\t元");
					else
						transportPayText.setText("0\t元");
				} else {
					transportPayLayout.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(wayBillListEntity.getLoadingContactName())) {
					loadingContactText.setText(wayBillListEntity.getLoadingContactName());
				} else {
					loadingContactText.setText("-");
				}

				// Call icons are hidden when their number is empty. They are never shown again
				// here, so a later reload with a number keeps them hidden.
				if (TextUtils.isEmpty(wayBillListEntity.getConsigneeTel()))
					consigneeCallIcon.setVisibility(View.GONE);
				if (TextUtils.isEmpty(wayBillListEntity.getLoadingContactTel()))
					loadingContactCallIcon.setVisibility(View.GONE);
				// The rating block is filled only when the shipper evaluation status is "1". The
				// score string is parsed as a float for the rating bar.
				if ("1".equals(wayBillListEntity.getEvaluationShipperStatus())) {
					ratingBar.setRating((Float.valueOf(wayBillListEntity.getEvaluationScore())));
					if (!TextUtils.isEmpty(wayBillListEntity.getContent()))
						evaluationContentText.setText(wayBillListEntity.getContent());
					ArrayList list = new ArrayList();
					if (!TextUtils.isEmpty(wayBillListEntity.getEvaluationTagNames())) {
						// Tag names are split on commas into chips; an empty string leaves the
						// chip list empty.
						String[] tagList = wayBillListEntity.getEvaluationTagNames().split(",");
						for (int i = 0; i < tagList.length; ++i) {
							list.add(tagList[i]);
						}

					}
					StringListAdapter myOrderListAdapter = new StringListAdapter(list);
					FlexboxLayoutManager boxLayoutManager = new FlexboxLayoutManager(WayBillDetailsActivity.this);
					// Flex direction 0 and wrap 1 lay the chips out in rows that wrap onto new
					// lines.
					boxLayoutManager.setFlexDirection(0);
					boxLayoutManager.setFlexWrap(1);
					tagRecycler.setLayoutManager(boxLayoutManager);
					tagRecycler.setAdapter(myOrderListAdapter);
					evaluationLayout.setVisibility(View.VISIBLE);
				} else {
					evaluationLayout.setVisibility(View.GONE);
				}
				// The audit notice is shown only when the shipper audit status is "1".
				if ("1".equals(wayBillListEntity.getShipperAuditStatus()))
					auditStatusText.setVisibility(View.VISIBLE);
				else
					auditStatusText.setVisibility(View.GONE);
				// The task records and the status-driven panels are drawn after the waybill
				// fields, since both read the stored wayBill.
				bindTaskInfo();
				updateButtonsByStatus();
			}

			@Override
			public String getReqPar() {
				Map map = new HashMap(50);
				// The detail request carries only the task id taken from the launching intent.
				map.put("taskId", getIntent().getStringExtra("taskid"));
				return JSON.toJSONString(map);
			}
		});
		// The first load starts as soon as the presenter exists; later calls to loadDetail reuse
		// this same callback.
		detailPresenter.loadDetail();
	}

	/**
	 * 根据任务的状态显示对应的数据
	 */

	public final void updateButtonsByStatus() {
		// Statuses "10", "20", "30", "40", "100" and "90" each set their own panels, in separate
		// ifs. A status matching none of them changes nothing, so the layout defaults remain.
		String taskStatus = wayBill.getTaskStatus();
		String receivDriverId = wayBill.getReceivDriverId();

		if (taskStatus.equals("10")) {
			grabOrderButton.setVisibility(View.VISIBLE);
			pickupActionLayout.setVisibility(View.GONE);
			deliveryActionLayout.setVisibility(View.GONE);
			ratingLayout.setVisibility(View.GONE);
			auditLayout.setVisibility(View.GONE);
			receiptLayout.setVisibility(View.GONE);
			grabOrderButton.setOnClickListener(v -> {
			});
		}
		if (taskStatus.equals("20")) {
			grabOrderButton.setVisibility(View.GONE);
			auditLayout.setVisibility(View.GONE);
			receiptLayout.setVisibility(View.GONE);
			// Pickup actions appear only for the driver assigned to the task; other viewers see
			// the waybill without those buttons.
			if (userId.equals(receivDriverId)) {
				pickupActionLayout.setVisibility(View.VISIBLE);
				Button cancelButton = findViewById(R.id.bt_cancel_order);
				cancelButton.setOnClickListener(v -> onCancelOrderClick(v));
				Button loadDepartButton = findViewById(R.id.bt_load_depart);
				loadDepartButton.setOnClickListener(this::onLoadDepartClick);
			} else
				pickupActionLayout.setVisibility(View.GONE);
			deliveryActionLayout.setVisibility(View.GONE);
			ratingLayout.setVisibility(View.GONE);
		}

		if (taskStatus.equals("30")) {
			grabOrderButton.setVisibility(View.GONE);
			pickupActionLayout.setVisibility(View.GONE);
			// In status "30" the assigned driver gets the load-supplement and unload-arrival
			// buttons, and the audit area is shown.
			if (userId.equals(receivDriverId)) {
				deliveryActionLayout.setVisibility(View.VISIBLE);
				Button supplementReceiptButton = findViewById(R.id.bt_receipt_supplement);
				supplementReceiptButton.setOnClickListener(v -> onLoadSupplementClick(v));
				Button arrivedButton = findViewById(R.id.bt_loaded_arrived);
				arrivedButton.setOnClickListener(v -> onUnloadArriveClick(v));
			} else
				deliveryActionLayout.setVisibility(View.GONE);
			ratingLayout.setVisibility(View.GONE);
			auditLayout.setVisibility(View.VISIBLE);
			receiptLayout.setVisibility(View.GONE);
		}

		if (taskStatus.equals("40")) {
			grabOrderButton.setVisibility(View.GONE);
			pickupActionLayout.setVisibility(View.GONE);
			deliveryActionLayout.setVisibility(View.GONE);
			ratingLayout.setVisibility(View.VISIBLE);
			auditLayout.setVisibility(View.VISIBLE);
			receiptLayout.setVisibility(View.VISIBLE);
			supplementButton.setVisibility(View.VISIBLE);
			// The evaluate button needs both an evaluation status of "0" and the current user
			// being the receiving driver.
			if ("0".equals(wayBill.getEvaluationShipperStatus()) && userId.equals(receivDriverId)) {
				evaluateButton.setVisibility(View.VISIBLE);
			} else {
				evaluateButton.setVisibility(View.GONE);
			}
		}

		if (taskStatus.equals("100")) {
			supplementButton.setVisibility(View.GONE);
			grabOrderButton.setVisibility(View.GONE);
			pickupActionLayout.setVisibility(View.GONE);
			deliveryActionLayout.setVisibility(View.GONE);
			ratingLayout.setVisibility(View.VISIBLE);
			auditLayout.setVisibility(View.VISIBLE);
			receiptLayout.setVisibility(View.VISIBLE);
			if ("0".equals(wayBill.getEvaluationShipperStatus()) && userId.equals(receivDriverId)) {
				evaluateButton.setVisibility(View.VISIBLE);
			} else {
				evaluateButton.setVisibility(View.GONE);
			}
		}

		// A cancelled task only hides the action, audit and receipt areas; the grab, rating and
		// button visibility are left as they were.
		if (taskStatus.equals("90")) {  //已取消
			pickupActionLayout.setVisibility(View.GONE);
			deliveryActionLayout.setVisibility(View.GONE);
			auditLayout.setVisibility(View.GONE);
			receiptLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 装货/卸货详情
	 */
	public final void bindTaskInfo() {
		startTimeText.setText(wayBill.getStartTime());
		endTimeText.setText(wayBill.getEndTime());
		// A missing unit shows as "-". For example, amount "8" with no unit gives "8\t-", and no
		// amount gives "-\t-".
		String measureUnit = TextUtils.isEmpty(wayBill.getMeasModeStr()) ? "-" : wayBill.getMeasModeStr();
		if (!TextUtils.isEmpty(wayBill.getDeliverGoodsNumber())) {
			deliverGoodsText.setText(wayBill.getDeliverGoodsNumber() + "\t" + measureUnit);//装货数量
		} else {
			deliverGoodsText.setText("-\t" + measureUnit);//装货数量
		}
		if (!TextUtils.isEmpty(wayBill.getReceivingGoodsNumber())) {
			receivingGoodsText.setText(wayBill.getReceivingGoodsNumber() + "\t" + measureUnit);  //卸货数量
		} else {
			receivingGoodsText.setText("-\t" + measureUnit);  //卸货数量
		}
		String shipperTaskNode = wayBill.getShipperTaskNode();
		if (!TextUtils.isEmpty(shipperTaskNode)) {
			// The shipper task node is a JSON string. Up to three non-empty image URLs from it
			// fill a read-only three-column grid that opens previews on tap.
			TaskNodeEntity shipperTaskNodeImgEntity = JSON.parseObject(shipperTaskNode, TaskNodeEntity.class);
			GridLayoutManager shipperImgLayoutManager = new GridLayoutManager(this, 3);
			shipperImageList.setLayoutManager(shipperImgLayoutManager);

			ArrayList images = new ArrayList();
			if (!TextUtils.isEmpty(shipperTaskNodeImgEntity.getImgUrl1())) {
				images.add(shipperTaskNodeImgEntity.getImgUrl1());
			}
			if (!TextUtils.isEmpty(shipperTaskNodeImgEntity.getImgUrl2())) {
				images.add(shipperTaskNodeImgEntity.getImgUrl2());
			}
			if (!TextUtils.isEmpty(shipperTaskNodeImgEntity.getImgUrl3())) {
				images.add(shipperTaskNodeImgEntity.getImgUrl3());
			}
			ImageListAdapter2 shipperimageAdapProve = new ImageListAdapter2(images);
			shipperimageAdapProve.setListener((view, pos) -> previewShipperImages(images, view, pos));
			shipperImageList.setAdapter(shipperimageAdapProve);
		}

		String consigneeTaskNode = wayBill.getConsigneeTaskNode();
		if (!TextUtils.isEmpty(consigneeTaskNode)) {
			// The consignee node is handled the same way and feeds the unload voucher grid.
			TaskNodeEntity consigneeTaskNodeImgEntity = JSON.parseObject(consigneeTaskNode, TaskNodeEntity.class);
			GridLayoutManager consigneeImgLayoutManager = new GridLayoutManager(this, 3);
			consigneeImageList.setLayoutManager(consigneeImgLayoutManager);

			ArrayList posImages = new ArrayList();
			if (!TextUtils.isEmpty(consigneeTaskNodeImgEntity.getImgUrl1())) {
				posImages.add(consigneeTaskNodeImgEntity.getImgUrl1());
			}

			if (!TextUtils.isEmpty(consigneeTaskNodeImgEntity.getImgUrl2())) {
				posImages.add(consigneeTaskNodeImgEntity.getImgUrl2());
			}

			if (!TextUtils.isEmpty(consigneeTaskNodeImgEntity.getImgUrl3())) {
				posImages.add(consigneeTaskNodeImgEntity.getImgUrl3());
			}

			ImageListAdapter2 consigneeimageAdapProve = new ImageListAdapter2(posImages);
			consigneeimageAdapProve.setListener((view, pos) -> previewConsigneeImages(posImages, view, pos));
			consigneeImageList.setAdapter(consigneeimageAdapProve);
		}
	}

	public final void loadPoolOrder() {
		// Only builds the pool presenter; no request goes out until onUnloadArriveClick calls
		// loadData.
		poolPresenter = new WayBillPoolPresenter(this, new ParamViewCallback() {
			
			@Override
			public String getPar() {
				Map map = new HashMap(50);
				// The task id is read from wayBill when the request is made, so this needs the
				// detail to be loaded first.
				map.put("taskId", wayBill.getTaskId());
				return JSON.toJSONString(map);
			}

			@Override
			public void showErrInfo(String string) {
				ToastUtils.show(string);
			}

			@Override
			public void success(String string) {
				// A non-empty response is parsed into poolOrder and the device is checked against
				// that order's consignee position. An empty response sends a cancel request for
				// the task instead.
				if (!TextUtils.isEmpty(string)) {
					poolOrder = JSON.parseObject(
							string,
							WayBillPoolListEntity.class);
					String consigneeLat = poolOrder.getConsigneeLat();
					String consigneeLon = poolOrder.getConsigneeLon();
					// The distance check runs only if location permission is granted. State 1 asks
					// for confirmation, state 2 opens the form directly, and any other value does
					// nothing.
					if (checkLocationPermission()) {
						int state = Validator.checkDeliveryDistance(consigneeLat, consigneeLon, latitude, longitude, WayBillDetailsActivity.this);
						if (state == 1)
							showUnloadConfirmDialog(
									"检测到当前定位未在与货主约定的卸货地，确认执行卸货到达操作吗？",
									false);
						else if (state == 2)
							showUnloadPopup(false);
					}
				} else {
					requestCancelOrder();
				}
			}
		});
	}

	/**
	 * 显示添加评价的弹窗
	 */

	public final void showEvaluateDialog() {
		// A new dialog is built on each call and stored in evaluateDialog so the submit callback
		// can dismiss it.
		evaluateDialog = new CustomDialog8(this, R.style.CustomDialog, R.layout.dialog_evaluate, false)
				.setOnClickSubmitListener((dialog, objects, content, rating) -> onEvaluateSubmitted(dialog, objects, content, rating));
		evaluateDialog.show();
	}


	/**
	 * 显示卸货到达确认弹窗
	 */
	public final void showUnloadConfirmDialog(String msg, boolean isArrivalAction) {
		// The arrival flag is captured by the submit callback and handed on to showUnloadPopup
		// once the user confirms.
		unloadConfirmDialog = new CustomDialog1(this, R.style.CustomDialog, R.layout.dialog_common, false, msg).setOnClickSubmitListener(dialog -> onUnloadConfirmed(isArrivalAction, dialog));
		unloadConfirmDialog.show();
	}

	/**
	 * 显示装货发车确认弹窗
	 */
	public final void showLoadConfirmDialog(String msg) {
		loadConfirmDialog = new CustomDialog1(this, R.style.CustomDialog, R.layout.dialog_common, false, msg).setOnClickSubmitListener(dialog -> onLoadConfirmed(dialog));
		loadConfirmDialog.show();
	}

	public final void initPhotoPicker() {
		// Uploaded results come back through onPhotosPicked into imagePaths. Since both popups
		// share that list, the popup opened last receives them.
		imageUploader = new ImageUploadPresenter(this, uploadResults -> onPhotosPicked(uploadResults));
	}

	/**
	 * 取消提示框
	 */
	private void showCancelDialog() {
		cancelDialog = new CustomDialog1(
				this,
				R.style.CustomDialog,
				R.layout.dialog_common,
				false,
				"确定取消该运单吗？")
				.setOnClickSubmitListener(dialog -> onCancelConfirmed(dialog));
		cancelDialog.show();
	}

	/**
	 * 装货发车操作
	 */

	private void onLoadDepartClick(View view) {
		if (ClickUtils.isRapidClick(view))
			return;

		// The load check compares the device location with the shipper coordinates from the
		// waybill.
		String shipperLat = wayBill.getShipperLat(); //发货人坐标
		String shipperLon = wayBill.getShipperLon();
		if (!checkLocationPermission())
			return;

		// State 1 shows the out-of-range confirmation before the form, state 2 opens the load form
		// at once, and other values do nothing.
		int deliveryDistance = Validator.checkDeliveryDistance(shipperLat, shipperLon, latitude, longitude, this);
		if (deliveryDistance == 1) {
			showLoadConfirmDialog("检测到当前定位未在货主装货地范围，确认执行装货发车操作吗？");
			return;
		}

		if (deliveryDistance == 2) {
			showLoadPopup(3);
		}
	}

	/**
	 * 装货补录
	 */

	private void onLoadSupplementClick(View view) {
		// Load supplement skips the distance check and opens the load form with nodeType 5.
		if (!ClickUtils.isRapidClick(view))
			showLoadPopup(5);
	}

	/**
	 * 操作人点击卸货到达操作
	 */
	private void onUnloadArriveClick(View view) {
		if (!ClickUtils.isRapidClick(view)) {
			// Source-3 tasks, or tasks with a consignee city, are checked against the waybill
			// consignee position. All others first fetch the pool order and are checked against
			// its position.
			if (wayBill.getTaskSource() == 3 || !TextUtils.isEmpty(wayBill.getConsigneeCityname())) {
				String consigneeLat = wayBill.getConsigneeLat();
				String consigneeLon = wayBill.getConsigneeLon();
				if (checkLocationPermission()) {
					int state = Validator.checkDeliveryDistance(consigneeLat, consigneeLon, latitude, longitude, this);
					if (state == 1)
						showUnloadConfirmDialog(
								"检测到当前定位未在与货主约定的卸货地，确认执行卸货到达操作吗？",
								true);
					else if (state == 2)
						showUnloadPopup(true);
				}
			} else
				poolPresenter.loadData();
		}
	}

	public final PopupWindow showLoadPopup(int nodeType) {
		// Closes any earlier load popup, since the field keeps only the newest one.
		if (loadPopup != null)
			loadPopup.dismiss();

		loadPopup = new PopupWindow(this.getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_load_layout, null);
		TextView taskNoText = view.findViewById(R.id.tv_item_number);
		taskNoText.setText("运单号：" + wayBill.getTaskNo());
		TextView vanCodeText = view.findViewById(R.id.tv_car_num);
		vanCodeText.setText(wayBill.getVanCode());
		TextView goodsNameText = view.findViewById(R.id.tv_goods_name);
		goodsNameText.setText(wayBill.getGoodsName());

		// The amount field and the unit hint views come from the new layout; applyUnitInputStyle
		// sets them up according to the measure mode.
		deliverGoodsInput = view.findViewById(R.id.et_deliver_goods_number);
		View unitWeight=view.findViewById(R.id.tv_weight_unit);
		View unitVolume=view.findViewById(R.id.tv_volume_unit);
		LinearLayout llLoadGoodsLayoutTips = view.findViewById(R.id.ll_load_goods_layout_tips);
		Validator.applyUnitInputStyle(
				wayBill.getMeasModeStr(),
				deliverGoodsInput,
				llLoadGoodsLayoutTips,
				unitWeight,
				unitVolume);

		TextView tvUnit =view.findViewById(R.id.tv_unit);
		tvUnit.setText(wayBill.getMeasModeStr());
		RecyclerView loadImgRecycler =  view.findViewById(R.id.rv_image_list);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		loadImgRecycler.setLayoutManager(gridLayoutManager);

		// Rebuilds the shared list from vouchers already stored in the shipper node, then appends
		// the add tile if fewer than three exist. For example, two stored URLs give [u1,u2,+].
		imagePaths.clear();
		if (!TextUtils.isEmpty(wayBill.getShipperTaskNode())) {
			TaskNodeEntity shipperTaskNode = JSON.parseObject(wayBill.getShipperTaskNode(), TaskNodeEntity.class);

			String imgUrl1 = shipperTaskNode.getImgUrl1();
			String imgUrl2 = shipperTaskNode.getImgUrl2();
			String imgUrl3 = shipperTaskNode.getImgUrl3();

			if (imgUrl1!=null&&!TextUtils.isEmpty(imgUrl1)) {
				imagePaths.add(imgUrl1);
			}

			if (imgUrl2!=null&&!TextUtils.isEmpty(imgUrl2)) {
				imagePaths.add(imgUrl2);
			}

			if (imgUrl3!=null&&!TextUtils.isEmpty(imgUrl3)) {
				imagePaths.add(imgUrl3);
			}

			if (imagePaths.size() < 3)
				imagePaths.add("file:///android_asset/addimg.png");
		} else
			imagePaths.add("file:///android_asset/addimg.png");

		// A fresh adapter replaces the shared one, so later picks and deletions update this grid.
		imageAdapter = new ImageListAdapter(imagePaths);
		imageAdapter.setItemListener((view1, pos) -> onImageItemClick(view1, pos));
		imageAdapter.setAddListener((view1, pos) -> onImageDeleted(view1, pos));
		loadImgRecycler.setAdapter(imageAdapter);

		Button loadDepartSubmitButton = view.findViewById(R.id.btn_load_depart);
		// Load depart pre-fills the planned volume, and load supplement pre-fills the amount
		// recorded earlier.
		if (nodeType == 3) {
			deliverGoodsInput.setText(wayBill.getVolume());
			loadDepartSubmitButton.setText("装货发车");
			TextView deliveryPrompt = view.findViewById(R.id.tv_delivery_prompt);
		} else if (nodeType == 5) {
			deliverGoodsInput.setText(wayBill.getDeliverGoodsNumber());
			loadDepartSubmitButton.setText("装货补录");
		}

		// The node type is captured here and is what submitTaskAction receives after validation.
		loadDepartSubmitButton.setOnClickListener(v -> onLoadSubmitClick(nodeType, v));
		View closeLoadPopupText = view.findViewById(R.id.pop_top);
		closeLoadPopupText.setOnClickListener(v -> closeLoadPopup(v));
		ImageView closeLoadPopupImg = view.findViewById(R.id.iv_pop_close_img);
		closeLoadPopupImg.setOnClickListener(v -> dismissLoadPopup(v));
		loadPopup.setTouchable(true);
		loadPopup.setContentView(view);
		loadPopup.setFocusable(true);
		loadPopup.setOutsideTouchable(false);
		loadPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		loadPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		return loadPopup;
	}

	/*********************************卸货弹窗************************************************/

	public final PopupWindow showUnloadPopup(boolean isArrivalAction) {
		// A direct arrival drops any pool order so the device location is sent. The pool path
		// passes false and keeps it.
		if (isArrivalAction)
			poolOrder = null;

		if (unloadPopup != null)
			unloadPopup.dismiss();

		unloadPopup = new PopupWindow(this.getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_unload_layout, null);
		TextView tv_item_number = (TextView) view.findViewById(R.id.tv_item_number);  //运单号
		tv_item_number.setText("运单号：" + wayBill.getTaskNo());
		TextView tv_car_num = (TextView) view.findViewById(R.id.tv_car_num); //车牌号
		tv_car_num.setText(wayBill.getVanCode());
		TextView tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name); //货物名称
		tv_goods_name.setText(wayBill.getGoodsName());
		TextView tv_deliver_goods_number = (TextView) view.findViewById(R.id.et_deliver_goods_number);   ///装货数量
		TextView tv_receiving_goods_number = (TextView) view.findViewById(R.id.tv_unload_goods_number);	///卸货数量
		LinearLayout ll_load_goods_layout_unload_tips = view.findViewById(R.id.ll_load_goods_layout_unload_tips);
		LinearLayout ll_load_goods_layout_unload_unload_tips = view.findViewById(R.id.ll_load_goods_layout_unload_unload_tips);
		String measureUnitCode = "";
		if (!TextUtils.isEmpty(wayBill.getMeasModeStr()))
			measureUnitCode = wayBill.getMeasModeStr();

		// An empty value and the literal "null" both show "-" followed by the unit. Otherwise the
		// delivered amount fills both the delivered and received labels.
		if (!TextUtils.isEmpty(wayBill.getDeliverGoodsNumber()) && !("null").equals(wayBill.getDeliverGoodsNumber())) {
			tv_deliver_goods_number.setText(wayBill.getDeliverGoodsNumber()
					+ "\t"
					+ measureUnitCode);

			tv_receiving_goods_number.setText(wayBill.getDeliverGoodsNumber()
					+ "\t"
					+ measureUnitCode);
		} else {
			tv_deliver_goods_number.setText("-" + measureUnitCode);
			tv_receiving_goods_number.setText("-" + measureUnitCode);
		}

		TextView tv_unit =  view.findViewById(R.id.tv_unload_unit);  //单位
		tv_unit.setText(wayBill.getMeasModeStr());
		receivingGoodsInput = view.findViewById(R.id.et_receiving_goods_number);
		// The received-amount input starts with the delivered amount, so an unchanged unload
		// reports the same quantity.
		receivingGoodsInput.setText(wayBill.getDeliverGoodsNumber());
		Validator.applyUnitVisibility(
				measureUnitCode,
				receivingGoodsInput,
				ll_load_goods_layout_unload_tips,
				ll_load_goods_layout_unload_unload_tips);

		// Shows the load vouchers read-only above the editable unload grid; taps open previews of
		// that list.
		RecyclerView rv_load_img_list_unload =  view.findViewById(R.id.rv_shipper_image_list);
		if (!TextUtils.isEmpty(wayBill.getShipperTaskNode())) {
			TaskNodeEntity shipperTaskNode = JSON.parseObject(wayBill.getShipperTaskNode(), TaskNodeEntity.class);
			GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
			rv_load_img_list_unload.setLayoutManager(gridLayoutManager);
			ArrayList unloadImages = new ArrayList();
			String imgUrl1 = shipperTaskNode.getImgUrl1();
			String imgUrl2 = shipperTaskNode.getImgUrl2();
			String imgUrl3 = shipperTaskNode.getImgUrl3();
			if (imgUrl1!=null&&!TextUtils.isEmpty(imgUrl1)) {
				unloadImages.add(imgUrl1);
			}

			if (imgUrl2!=null&&!TextUtils.isEmpty(imgUrl2)) {
				unloadImages.add(imgUrl2);
			}

			if (imgUrl3!=null&&!TextUtils.isEmpty(imgUrl3)) {
				unloadImages.add(imgUrl3);
			}

			ImageListAdapter2 imageAdapProveUnload = new ImageListAdapter2(unloadImages);
			imageAdapProveUnload.setListener((view1, pos) -> previewPopupImages(unloadImages, view1, pos));
			rv_load_img_list_unload.setAdapter(imageAdapProveUnload);
		}

		RecyclerView unloadImgRecycler = view.findViewById(R.id.rv_consignee_image_list);  //添加卸货凭证
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		unloadImgRecycler.setLayoutManager(gridLayoutManager);

		// Unload vouchers always start empty, with only the add tile, even though the list held
		// load vouchers before.
		imagePaths.clear();
		imagePaths.add("file:///android_asset/addimg.png");
		imageAdapter = new ImageListAdapter(imagePaths);
		imageAdapter.setItemListener((view1, pos) -> onUnloadImageItemClick(view1, pos));
		imageAdapter.setAddListener((view1, pos) -> onUnloadImageDeleted(view1, pos));
		unloadImgRecycler.setAdapter(imageAdapter);

		View closeUnloadPopupText = view.findViewById(R.id.pop_top);
		closeUnloadPopupText.setOnClickListener(v -> closeUnloadPopup(v));
		ImageView closePopupImg = view.findViewById(R.id.iv_pop_close_img);
		Button unloadSubmitButton = view.findViewById(R.id.btn_unload);
		closePopupImg.setOnClickListener(v -> dismissUnloadPopup(v));
		unloadSubmitButton.setOnClickListener(v -> onUnloadSubmitClick(v));
		unloadPopup.setContentView(view);
		unloadPopup.setFocusable(true);
		unloadPopup.setOutsideTouchable(false);
		unloadPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		unloadPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		// update() runs after showing so the popup applies the settings made just before.
		unloadPopup.update();
		return unloadPopup;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the user id and cached views must exist before bindDetails starts the
		// detail load, whose callback reads both.
		setContentViewWithTitle(R.layout.activity_logistics_details, getString(R.string.title_waybill_details));
		loadUserId();
		bindViews();
		bindDetails();
		initPhotoPicker();
		// The pool presenter is only prepared here; it is used later by the unload arrival
		// handler.
		loadPoolOrder();
	}

	/**
	 * 提交评价
	 */
	public final void submitEvaluation(String tagIds,String content, String rating) {
		EvaluationSubmitPresenter evaluationSubmitPresenter = new EvaluationSubmitPresenter(this, new ParamViewCallback() {
			@Override
			public String getPar() {
				// The payload has the score, task id and content, plus the trimmed tag ids when
				// present; type is fixed at "2".
				Map map = new HashMap(50);
				map.put("evaluationScore", rating);
				map.put("taskId", wayBill.getTaskId());
				map.put("content", content);
				if (!TextUtils.isEmpty(tagIds))
					map.put("tagIds", tagIds.substring(0, tagIds.length() - 1));
				map.put("type", "2");
				return JSON.toJSONString(map);
			}

			@Override
			public void showErrInfo(String s) {
				ToastUtils.show(s);
			}

			@Override
			public void success(String s) {
				ToastUtils.show("提交成功！");
				// Reloading the detail hides the evaluate button once the status changes. If the
				// opener passed a "pos" extra, event 11 carries it back.
				detailPresenter.loadDetail();
				String pos = getIntent().getStringExtra("pos");
				if (!TextUtils.isEmpty(pos))
					EventBus.getDefault().post(new EventEntity(11, pos));
			}
		});
		evaluationSubmitPresenter.submitEvaluation();
	}


}
