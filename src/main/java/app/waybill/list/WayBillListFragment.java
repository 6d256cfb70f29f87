/*
 * Shows the driver's waybill list, fetched ten rows per page with taskStatus "30", and runs two
 * flows on a selected row: supplementing a loading record and completing an unload. Both flows
 * share selectedPosition, isLoading, orderPoolEntity and the imagePaths/uploadedImages pair, and
 * both submit through unloadRequest, whose getReqPar builds the request from those fields when it
 * is called. An unload first checks distance to the consignee, using the row's own coordinates or,
 * when the row lacks a consignee city, a detail fetched by orderDetailRequest; an empty detail
 * leads to cancelOrder instead. EventBus delivers picked images (type 1018) and reload requests
 * (type 7), and carries counts and completion notices out to other subscribers.
 */
package app.waybill.list;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.TaskNodeEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.ImageListAdapter;
import app.freight.adapter.ImageListAdapter2;
import app.freight.adapter.WayBillAdapter2;
import app.activity.LogUtil;
import app.freight.callback.ParamResultView;
import app.download.callback.ParamViewCallback;
import app.freight.waybill.pool.DetailPresenter;
import app.freight.waybill.pool.ReqParPresenter2;
import app.freight.waybill.pool.WayBillListPresenter2;
import app.freight.waybill.pool.WayBillPoolPresenter;
import app.freight.waybill.view.ReqParHandler;
import app.freight.waybill.view.WayBillListView;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreate to onDestroy, so getActivityMsg can receive events
 * whenever the fragment exists, even while its view is being rebuilt.
 */
public class WayBillListFragment extends Fragment {

    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place, so the
     * adapter sees changes only after notifyDataSetChanged.
     */
    public List<WayBillListEntity> waybills = new ArrayList<>();
    public PullRecycler recycler;
    public WayBillAdapter2 waybillAdapter;
    public LinearLayout emptyView;
    public View rootView;

    /**
     * Image URLs submitted as imgUrl1..imgUrlN; the add-tile asset path is never put here, while
     * imagePaths holds the same images plus that tile.
     */
    public ArrayList<String> uploadedImages = new ArrayList<>();
    public EditText loadNumberEdit;
    public EditText unloadNumberEdit;

    /**
     * Mode from PullRecycler: 1 resets to page 1, 2 appends the next page; any other value reloads
     * the current pageNum and replaces the list, because only mode 2 skips the clear.
     */
    public int refreshMode = 1;
    public int pageNum = 1;
    /**
     * Index into waybills of the row whose popup or request is active; the request callbacks read
     * it later, when they run.
     */
    public int selectedPosition;
    /**
     * True for the loading-supplement flow and false for unloading; it decides which popup
     * showResult dismisses and which nodeType and quantity key getReqPar sends.
     */
    public boolean isLoading;

    /**
     * Order detail fetched for the unload flow; while non-null, its consignee coordinates, address
     * and city are submitted instead of the device location.
     */
    public WayBillPoolListEntity orderPoolEntity;
    public ReqParPresenter2 unloadRequest;
    public WayBillPoolPresenter orderDetailRequest;

    public WayBillListPresenter2 waybillListRequest;
    public PopupWindow loadingPopup;
    public PopupWindow unloadPopup;

    /**
     * Source for the editable image grid; it ends with the asset placeholder tile whenever fewer
     * than maxImageCount images are present.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ImageListAdapter imageAdapter;

    public int maxImageCount = 3;
    /**
     * onActivityResult reacts only when both the request code and the result code equal this
     * value.
     */
    public int activityRequestCode = 1011;
    public int imageRequestCode = 1018;
    public CustomDialog1 confirmDialog;

    /**
     * Debounces the tap, marks the loading flow, and clears orderPoolEntity so that getReqPar
     * falls back to the device location before the popup is built.
     */
    private void onLoadItemClick(View view, int position) {
        if (ClickUtils.isRapidClick(view)) {
            return;
        }

        isLoading = true;
        orderPoolEntity = null;

        selectedPosition = position;

        showLoadPopup();
    }

    private void onUnloadItemClick(View view, int position) {
        if (ClickUtils.isRapidClick(view)) {
            return;
        }

        isLoading = false;
        selectedPosition = position;

        // Task source 3, or a known consignee city, lets the row's own coordinates be used
        // directly; otherwise the detail request runs, and its success handler repeats the same
        // distance check with the detail's coordinates.
        if (waybills.get(position).getTaskSource() == 3 || !TextUtils.isEmpty(waybills.get(position).getConsigneeCityname())) {
            String lat = waybills.get(selectedPosition).getConsigneeLat();
            String lon = waybills.get(selectedPosition).getConsigneeLon();
            // The cast assumes the host is MainActivity; any other host throws ClassCastException
            // here.
            BaseAppCompatActivity activity = (MainActivity) getActivity();

            if (activity.checkLocationPermission()) {
                // Result 1 asks for confirmation first, result 2 opens the unload popup directly,
                // and any other value does nothing; passing true clears orderPoolEntity so that
                // device coordinates are submitted.
                int result = Validator.checkDeliveryDistance(lat, lon, activity.latitude, activity.longitude, getActivity());

                if (result == 1) {
                    showArrivalDialog(true);
                } else if (result == 2) {
                    showUnloadPopup(true);
                }
            }
        } else {
            orderDetailRequest.loadData();
        }
    }

    /**
     * Builds the list presenter and fires the first load at once, with pageNum still 1, so
     * recycler, adapter and emptyView must already exist.
     */
    public final void initListRequest() {

        waybillListRequest = new WayBillListPresenter2(getActivity(), new WayBillListView() {
            @Override
            public void showError(String errMsg) {

                ToastUtils.showToast(errMsg);
                // Undoes the increment from an append so that the next pull-more retries the same
                // page; for example, a failed request for page 3 sets pageNum back to 2, and the
                // next attempt asks for 3 again.
                if (refreshMode == 2) {
                    pageNum--;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public void showWayBills(List<WayBillListEntity> data, int dataCount, int totalPage) {
                // Append mode keeps the rows already loaded; every other mode replaces them.
                if (refreshMode != 2) {
                    waybills.clear();
                }
                // A page shorter than the page size of 10 is treated as the last one, so seven
                // rows stop further paging, while a full final page leaves load-more on until a
                // short page arrives.
                if (data.size() < 10) {
                    recycler.setNoData();
                }

                // Publishes the total row count and the page count as MessageEvent types 0 and 1
                // for other subscribers.
                EventBus.getDefault().post(new MessageEvent(0, dataCount));
                EventBus.getDefault().post(new MessageEvent(1, totalPage));

                waybills.addAll(data);
                waybillAdapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // The empty view and the disabled load-more depend on the combined list, not on
                // this page alone.
                if (waybills.size() == 0) {
                    recycler.enableLoadMore(false);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recycler.enableLoadMore(true);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public String getReqPar() {
                Map map = new HashMap(50);
                map.put("pageNum", "" + pageNum);
                // Must stay in step with the threshold of 10 in showWayBills, which decides when
                // paging stops.
                map.put("pageSize", "10");
                map.put("taskStatus", "30");
                return JSON.toJSONString(map);
            }
        });

        waybillListRequest.loadWayBills();
    }

    /**
     * Adjusts pageNum for the mode before loading; showWayBills and showError read refreshMode
     * later to decide whether to append or roll back.
     */
    private void onRefresh(int mode) {

        refreshMode = mode;
        if (refreshMode == 1) {
            pageNum = 1;
        } else if (refreshMode == 2) {
            pageNum++;
        }
        waybillListRequest.loadWayBills();
    }

    /**
     * Overridable hook that initRecycler uses to create the recycler's layout manager.
     */
    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public final void initRecycler() {
        emptyView = rootView.findViewById(R.id.ll_empty_view);
        recycler = rootView.findViewById(R.id.waybill_recycler);
        recycler.setLayoutManager(createLayoutManager());
        MainActivity activity = (MainActivity) getActivity();
        // The adapter receives the driver's user id from MainActivity along with the shared
        // waybills list.
        waybillAdapter = new WayBillAdapter2(waybills, activity.getDriverUserId());
        // Row taps open details, the secondary control starts the loading supplement, and the
        // button starts the unload flow.
        waybillAdapter.setItemListener((view, position) -> openWayBillDetails(view, position));
        waybillAdapter.setSecondaryListener((view, position) -> onLoadItemClick(view, position));
        waybillAdapter.setButtonListener((view, position) -> onUnloadItemClick(view, position));
        recycler.setAdapter(waybillAdapter);
        recycler.setOnRefreshListener((mode) -> onRefresh(mode));
    }

    private void openWayBillDetails(View view, int position) {
        Intent intent = new Intent(getActivity(), WayBillDetailsActivity.class);
        // The task id travels under the lowercase key "taskid".
        intent.putExtra("taskid", waybills.get(position).getTaskId());
        startActivity(intent);
    }

    /**
     * isClick is passed unchanged to showUnloadPopup on confirm: true from the list path clears
     * orderPoolEntity, and false from the detail path keeps it.
     */
    public final void showArrivalDialog(boolean isClick) {
        confirmDialog = new CustomDialog1(getActivity(), R.style.LoadDialog, R.layout.dialog_delivery_confirm, false, "检测到当前定位未在与货主约定的卸货地，确认执行卸货到达操作吗？")
                .setOnClickSubmitListener((dialog) -> onArrivalConfirm(isClick, dialog));
        confirmDialog.show();
    }

    /**
     * Dismisses through the confirmDialog field, which holds the same instance that
     * showArrivalDialog created.
     */
    private void onArrivalConfirm(boolean isClick, CustomDialog1 dialog) {

        confirmDialog.dismiss();
        showUnloadPopup(isClick);
    }

    /**
     * One presenter serves both submissions; what it sends depends on isLoading and on the popup
     * fields at the moment loadReqPar runs.
     */
    public final void initSubmitRequest() {
        unloadRequest = new ReqParPresenter2(getActivity(), new ReqParHandler() {
            @Override
            public void showError(String errMsg) {

                MoneyFormatter.hideLoading(getActivity());
                ToastUtils.showToast(errMsg);
            }

            @Override
            public void showResult(String result) {

                // On success the matching popup is closed; only the unload branch also posts the
                // waybill as an EventUploadPositionEntity with type 2, plus MessageEvent 6.
                if (isLoading) {
                    loadingPopup.dismiss();
                    ToastUtils.showToast("装货补录成功！");
                } else {
                    unloadPopup.dismiss();
                    ToastUtils.showToast("卸货完成！");
                    // Posted before onRefresh(1) starts a reload, so the row is read from the list
                    // as it stood when it was submitted.
                    EventBus.getDefault().post(new EventUploadPositionEntity(2, waybills.get(selectedPosition)));
                    MessageEvent messageEvent = new MessageEvent(6);
                    EventBus.getDefault().post(messageEvent);
                }
                // Reloads from page 1, then posts EventEntity type 8 for other listeners.
                onRefresh(1);

                EventBus.getDefault().post(new EventEntity(8, ""));
            }

            @Override
            public String getReqPar() {

                Map map = new HashMap(50);
                // Chooses the location source: the fetched order detail when present, otherwise
                // the activity's current coordinates, address and region.
                if (orderPoolEntity != null) {
                    map.put("orderPoolId", String.valueOf(orderPoolEntity.getOrderPoolId()));
                    map.put("lat", String.valueOf(orderPoolEntity.getConsigneeLat()));
                    map.put("lon", String.valueOf(orderPoolEntity.getConsigneeLon()));
                    map.put("address", orderPoolEntity.getConsigneeAddress());
                    map.put("cityName", orderPoolEntity.getConsigneeCityname());
                } else {
                    BaseAppCompatActivity activity = (MainActivity) getActivity();
                    map.put("lat", String.valueOf(activity.latitude));
                    map.put("lon", String.valueOf(activity.longitude));
                    map.put("address", activity.address);
                    map.put("cityName", activity.region);
                }

                // Creation time, order id and task id always come from the selected row, whichever
                // location source is used.
                map.put("createTime", waybills.get(selectedPosition).getCreateTime());
                map.put("orderId", "" + waybills.get(selectedPosition).getOrderId());
                map.put("taskId", waybills.get(selectedPosition).getTaskId());

                // Loading sends nodeType "30" with deliverGoodsNumber, and unloading sends "40"
                // with receivingGoodsNumber; images are numbered from 1, so two uploads become
                // imgUrl1 and imgUrl2.
                if (isLoading) {
                    map.put("nodeType", "30");
                    for (int i = 0; i < uploadedImages.size(); i++) {
                        map.put("imgUrl" + (i + 1), uploadedImages.get(i));
                    }
                    map.put("deliverGoodsNumber", loadNumberEdit.getText().toString());
                } else {
                    map.put("nodeType", "40");
                    for (int i = 0; i < uploadedImages.size(); i++) {
                        map.put("imgUrl" + (i + 1), uploadedImages.get(i));
                    }
                    map.put("receivingGoodsNumber", unloadNumberEdit.getText().toString());
                }

                // The final JSON is logged before it is returned to the presenter.
                String params = JSON.toJSONString(map);
                LogUtil.logMessage("卸货参数" + params);
                return params;
            }
        });
    }

    /**
     * Builds a full-screen popup prefilled from the selected row: task number, van code, goods
     * name, the current loaded quantity and its unit.
     */
    public final PopupWindow showLoadPopup() {

        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // rootView is only the initial content; setContentView replaces it with the inflated
        // loading layout further down.
        loadingPopup = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);

        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null);
        TextView waybillNumView = loadingView.findViewById(R.id.tv_waybill_number);
        waybillNumView.setText("运单号：" + waybills.get(selectedPosition).getTaskNo());
        TextView vanCodeView = loadingView.findViewById(R.id.tv_van_code);
        vanCodeView.setText(waybills.get(selectedPosition).getVanCode());
        TextView cargoTypeView = loadingView.findViewById(R.id.tv_cargo_type);
        cargoTypeView.setText(waybills.get(selectedPosition).getGoodsName());
        loadNumberEdit = loadingView.findViewById(R.id.et_loading_number);
        loadNumberEdit.setText(waybills.get(selectedPosition).getDeliverGoodsNumber());

        TextView measureUnitView = loadingView.findViewById(R.id.tv_measure_unit);
        measureUnitView.setText(waybills.get(selectedPosition).getMeasModeStr());

        View equalView1 = loadingView.findViewById(R.id.view1);
        View equalView2 = loadingView.findViewById(R.id.view2);
        LinearLayout container = loadingView.findViewById(R.id.ll_value_container);
        // Validator styles the quantity input and its container according to the unit string of
        // the selected row.
        Validator.applyUnitInputStyle(waybills.get(selectedPosition).getMeasModeStr(), loadNumberEdit, container, equalView1, equalView2);

        RecyclerView imageRecycler = loadingView.findViewById(R.id.loading_image_recycler);
        imageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Both shared lists are cleared so that images from an earlier popup do not carry into
        // this one.
        imagePaths.clear();
        uploadedImages.clear();

        // The stored shipper task node JSON seeds up to three image URLs, counted as already
        // uploaded so they are resubmitted; two URLs give imagePaths [u1, u2, tile] and
        // uploadedImages [u1, u2].
        if (!TextUtils.isEmpty(waybills.get(selectedPosition).getShipperTaskNode())) {
            TaskNodeEntity taskNodeEntity = JSON.parseObject(waybills.get(selectedPosition).getShipperTaskNode(), TaskNodeEntity.class);
            String imgUrl1 = taskNodeEntity.getImgUrl1();
            String imgUrl2 = taskNodeEntity.getImgUrl2();
            String imgUrl3 = taskNodeEntity.getImgUrl3();

            if (imgUrl1 != null && !TextUtils.isEmpty(imgUrl1)) {
                imagePaths.add(imgUrl1);
                uploadedImages.add(imgUrl1);
            }
            if (imgUrl2 != null && !TextUtils.isEmpty(imgUrl2)) {
                imagePaths.add(imgUrl2);
                uploadedImages.add(imgUrl2);
            }
            if (imgUrl3 != null && !TextUtils.isEmpty(imgUrl3)) {
                imagePaths.add(imgUrl3);
                uploadedImages.add(imgUrl3);
            }
        }
        // With three existing images no add tile is appended, so the picker cannot be reached.
        if (imagePaths.size() < maxImageCount) {
            imagePaths.add("file:///android_asset/addimg.png");
        }

        imageAdapter = new ImageListAdapter(imagePaths);
        // The item callback opens the picker or a preview, while the callback set through
        // setAddListener removes the image at that position.
        imageAdapter.setItemListener((view, position) -> onLoadImageClick(view, position));
        imageAdapter.setAddListener((view, position) -> onLoadImageRemove(view, position));

        imageRecycler.setAdapter(imageAdapter);

        Button loadButton = loadingView.findViewById(R.id.btn_submit);
        loadButton.setText("装货补录");
        loadButton.setOnClickListener((view) -> onLoadSubmitClick(view));
        loadingView.findViewById(R.id.tv_cancel).setOnClickListener((view) -> onLoadCancelClick(view));
        ImageView closeView = loadingView.findViewById(R.id.iv_close);
        closeView.setOnClickListener((view) -> onLoadCloseClick(view));

        // 设置PopupWindow的View
        loadingPopup.setTouchable(true);
        loadingPopup.setContentView(loadingView);
        loadingPopup.setFocusable(true);
        loadingPopup.setOutsideTouchable(false);
        // ADJUST_RESIZE lets the soft keyboard resize the popup while the quantity is typed.
        loadingPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom of rootView; the window is full-screen because of the MATCH_PARENT
        // size.
        loadingPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        loadingPopup.update();

        return loadingPopup;
    }

    /**
     * The add tile opens the picker for the remaining slots, maxImageCount - (size - 1); for [u1,
     * tile] that is 3 - 1 = 2. Other tiles open a preview of the whole list at that index.
     */
    private void onLoadImageClick(View view, int position) {
        if ("file:///android_asset/addimg.png".equals(imagePaths.get(position))) {
            // getActivityMsg's 1018 branch is the only code here that appends picked images to
            // both lists.
            MoneyFormatter.openImagePicker("添加发货单据", getActivity(), maxImageCount - (imagePaths.size() - 1), imageRequestCode);
        } else {
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", imagePaths);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    /**
     * Removes the same index from both lists, then restores the add tile if the last entry is now
     * a real image; for example, [u1, u2, u3] minus index 0 becomes [u2, u3, tile].
     */
    private void onLoadImageRemove(View view, int position) {
        imagePaths.remove(position);
        uploadedImages.remove(position);
        if (!imagePaths.get(imagePaths.size() - 1).equals("file:///android_asset/addimg.png")) {
            imagePaths.add("file:///android_asset/addimg.png");
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void onLoadCloseClick(View view) {
        loadingPopup.dismiss();
    }

    private void onLoadCancelClick(View view) {
        loadingPopup.dismiss();
    }

    /**
     * Debounced, then the loaded quantity is checked against the unit and the vehicle's
     * getVehicleNuclearLoad value before loadReqPar pulls parameters from getReqPar.
     */
    private void onLoadSubmitClick(View view) {
        if (ClickUtils.isRapidClick(view)) {
            return;
        }
        if (Validator.validateCargoAmount(loadNumberEdit.getText().toString(),
                waybills.get(selectedPosition).getMeasModeStr(),
                waybills.get(selectedPosition).getVehicleNuclearLoad())) {
            unloadRequest.loadReqPar();
        }
    }

    public final PopupWindow showUnloadPopup(boolean isClick) {
        // true clears orderPoolEntity so device coordinates are submitted; false keeps the detail
        // fetched by initOrderDetailRequest.
        if (isClick) {
            orderPoolEntity = null;
        }
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        unloadPopup = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        View unloadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_unloading, null);
        TextView waybillNumview = unloadingView.findViewById(R.id.tv_waybill_number);
        waybillNumview.setText("运单号：" + waybills.get(selectedPosition).getTaskNo());
        TextView vanCodeView = unloadingView.findViewById(R.id.tv_van_code);
        vanCodeView.setText(waybills.get(selectedPosition).getVanCode());
        TextView cargoTypeView = unloadingView.findViewById(R.id.tv_cargo_type);
        cargoTypeView.setText(waybills.get(selectedPosition).getGoodsName());
        TextView loadNumberValueView = unloadingView.findViewById(R.id.et_loading_number);
        TextView loadNumberView = unloadingView.findViewById(R.id.tv_appointment);
        LinearLayout unloadLayout = unloadingView.findViewById(R.id.ll_unload_mutable);
        LinearLayout rightLayout = unloadingView.findViewById(R.id.ll_constant_number);
        String unitName = "";
        if (!TextUtils.isEmpty(waybills.get(selectedPosition).getMeasModeStr())) {
            unitName = waybills.get(selectedPosition).getMeasModeStr();
        }
        // A missing loaded quantity, or the literal text "null", shows "-" plus the unit;
        // otherwise the quantity, a tab and the unit appear in both views.
        if (TextUtils.isEmpty(waybills.get(selectedPosition).getDeliverGoodsNumber()) || "null".equals(waybills.get(selectedPosition).getDeliverGoodsNumber())) {
            loadNumberValueView.setText("-" + unitName);
            loadNumberView.setText("-" + unitName);
        } else {
            loadNumberValueView.setText(waybills.get(selectedPosition).getDeliverGoodsNumber() + "\t" + unitName);
            loadNumberView.setText(waybills.get(selectedPosition).getDeliverGoodsNumber() + "\t" + unitName);
        }
        TextView measureUnitView = unloadingView.findViewById(R.id.tv_unload_measure_unit);
        measureUnitView.setText(unitName);
        unloadNumberEdit = unloadingView.findViewById(R.id.et_unloading_number);
        // The unload quantity starts out as the loaded quantity.
        unloadNumberEdit.setText(waybills.get(selectedPosition).getDeliverGoodsNumber());
        // Validator shows or hides the editable and fixed quantity layouts based on the unit name,
        // which may be empty.
        Validator.applyUnitVisibility(unitName, unloadNumberEdit, unloadLayout, rightLayout);

        RecyclerView imageRecycler = unloadingView.findViewById(R.id.shipper_image_recycler);
        // Shipper images are shown read-only with their own list and preview; they never enter
        // imagePaths or uploadedImages.
        if (!TextUtils.isEmpty(waybills.get(selectedPosition).getShipperTaskNode())) {
            TaskNodeEntity taskNodeEntity = JSON.parseObject(waybills.get(selectedPosition).getShipperTaskNode(), TaskNodeEntity.class);
            imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            final ArrayList<String> tempPaths = new ArrayList<>();
            String imgUrl1 = taskNodeEntity.getImgUrl1();
            String imgUrl2 = taskNodeEntity.getImgUrl2();
            String imgUrl3 = taskNodeEntity.getImgUrl3();

            if (imgUrl1 != null && !TextUtils.isEmpty(imgUrl1)) {
                tempPaths.add(imgUrl1);
            }
            if (imgUrl2 != null && !TextUtils.isEmpty(imgUrl2)) {
                tempPaths.add(imgUrl2);
            }
            if (imgUrl3 != null && !TextUtils.isEmpty(imgUrl3)) {
                tempPaths.add(imgUrl3);
            }
            ImageListAdapter2 tempImageAdapter = new ImageListAdapter2(tempPaths);
            tempImageAdapter.setListener((view, position) -> openImagePreview(tempPaths, view, position));
            imageRecycler.setAdapter(tempImageAdapter);
        }

        RecyclerView unLoadImageRecycler = unloadingView.findViewById(R.id.unload_image_recycler);
        unLoadImageRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Unlike the loading popup, the unload grid starts with only the add tile, so the first
        // picker allows 3 - 0 = 3 images.
        imagePaths.clear();
        uploadedImages.clear();
        imagePaths.add("file:///android_asset/addimg.png");

        imageAdapter = new ImageListAdapter(imagePaths);
        imageAdapter.setItemListener((view, position) -> onUnloadImageClick(view, position));
        imageAdapter.setAddListener((view, position) -> onUnloadImageRemove(view, position));
        unLoadImageRecycler.setAdapter(imageAdapter);

        unloadingView.findViewById(R.id.tv_cancel).setOnClickListener((view) -> onUnloadCancelClick(view));

        ImageView iv_close = unloadingView.findViewById(R.id.iv_close);
        Button sureButton = unloadingView.findViewById(R.id.btn_sure);
        iv_close.setOnClickListener((view) -> onUnloadCloseClick(view));
        sureButton.setOnClickListener((view) -> onUnloadSubmitClick(view));
        unloadPopup.setContentView(unloadingView);
        unloadPopup.setFocusable(true);
        unloadPopup.setOutsideTouchable(false);
        unloadPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        unloadPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        unloadPopup.update();

        return unloadPopup;
    }

    /**
     * Same rule as the loading grid: the add tile opens the picker for the remaining slots, and
     * any other tile opens a preview.
     */
    private void onUnloadImageClick(View view, int position) {
        if (imagePaths.get(position).equals("file:///android_asset/addimg.png")) {
            MoneyFormatter.openImagePicker("添加卸货单据", getActivity(), maxImageCount - (imagePaths.size() - 1), imageRequestCode);
        } else {
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putStringArrayListExtra("image_path", imagePaths);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    /**
     * Same paired removal as the loading grid, keeping both lists at matching indexes.
     */
    private void onUnloadImageRemove(View view, int position) {
        imagePaths.remove(position);
        uploadedImages.remove(position);
        if (!imagePaths.get(imagePaths.size() - 1).equals("file:///android_asset/addimg.png")) {
            imagePaths.add("file:///android_asset/addimg.png");
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Used for the read-only shipper images, so the preview receives tempPaths rather than
     * imagePaths.
     */
    private void openImagePreview(ArrayList paths, View view, int position) {
        Intent intent = new Intent(getActivity(), PreviewActivity.class);
        intent.putStringArrayListExtra("image_path", paths);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    private void onUnloadCloseClick(View view) {
        unloadPopup.dismiss();
    }

    private void onUnloadCancelClick(View view) {
        unloadPopup.dismiss();
    }

    /**
     * Same validation path as loading but reads unloadNumberEdit; isLoading is false here, so
     * getReqPar sends nodeType "40".
     */
    private void onUnloadSubmitClick(View view) {
        if (ClickUtils.isRapidClick(view)) {
            return;
        }
        if (Validator.validateCargoAmount(unloadNumberEdit.getText().toString(),
                waybills.get(selectedPosition).getMeasModeStr(),
                waybills.get(selectedPosition).getVehicleNuclearLoad())) {
            unloadRequest.loadReqPar();
        }
    }

    /**
     * Runs on the main thread because both branches touch adapters or start a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getActivityMsg(EventEntity eventEntity) {
        if (eventEntity.getType() == 1018) {
            // The message is a JSON array of strings. The last entry, taken as the add tile, is
            // dropped before appending, and the tile returns only below three; [u1, tile] plus
            // [p2, p3] becomes [u1, p2, p3].
            List<String> arrayImagePaths = JSON.parseArray(eventEntity.getMessage(), String.class);
            uploadedImages.addAll(arrayImagePaths);
            imagePaths.remove(imagePaths.size() - 1);
            imagePaths.addAll(arrayImagePaths);
            if (imagePaths.size() < maxImageCount) {
                imagePaths.add("file:///android_asset/addimg.png");
            }
            imageAdapter.notifyDataSetChanged();
        } else if (eventEntity.getType() == 7) {
            //从接口请求最新数据
            onRefresh(1);
        }
    }

    /**
     * Fetches the selected row's order detail by task id; only onUnloadItemClick triggers it, for
     * rows without a consignee city.
     */
    public final void initOrderDetailRequest() {
        orderDetailRequest = new WayBillPoolPresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                Map map = new HashMap(50);
                map.put("taskId", waybills.get(selectedPosition).getTaskId());
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String info) {

                ToastUtils.showToast(info);
            }

            @Override
            public void success(String data) {

                // A non-empty detail becomes orderPoolEntity, which getReqPar then uses for the
                // submitted location; passing false keeps it past showUnloadPopup. Empty data
                // triggers cancelOrder.
                if (!TextUtils.isEmpty(data)) {
                    orderPoolEntity = JSON.parseObject(data, WayBillPoolListEntity.class);

                    String lat = orderPoolEntity.getConsigneeLat();
                    String lon = orderPoolEntity.getConsigneeLon();
                    BaseAppCompatActivity activity = (MainActivity) getActivity();

                    if (activity.checkLocationPermission()) {
                        int result = Validator.checkDeliveryDistance(lat, lon, activity.latitude, activity.longitude, getActivity());

                        if (result == 1) {
                            showArrivalDialog(false);
                        } else if (result == 2) {
                            showUnloadPopup(false);
                        }
                    }
                } else {
                    cancelOrder();
                }
            }
        });
    }

    /**
     * A new presenter is made for each call; it sends nodeType "90" with the device coordinates
     * and the selected task id.
     */
    public final void cancelOrder() {

        new DetailPresenter(getActivity(), new ParamResultView() {
            @Override
            public String getPar() {
                Map map = new HashMap(50);
                BaseAppCompatActivity activity = (MainActivity) getActivity();

                map.put("lat", String.valueOf(activity.latitude));
                map.put("lon", String.valueOf(activity.longitude));
                map.put("nodeType", "90");
                map.put("taskId", waybills.get(selectedPosition).getTaskId());
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String info) {
                ToastUtils.showToast(info);
            }

            @Override
            public void success(String result) {
                // Reloads with the current pageNum and refreshMode unchanged, then posts
                // EventEntity 10 and MessageEvent 7.
                waybillListRequest.loadWayBills();
                ToastUtils.showToast("订单取消成功！");
                EventBus.getDefault().post(new EventEntity(10, ""));
                MessageEvent messageEvent = new MessageEvent(7);
                EventBus.getDefault().post(messageEvent);
            }
        }).loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1011/1011 pair causes a reload and the same two events that cancelOrder posts.
        if (requestCode == activityRequestCode && resultCode == activityRequestCode) {

            waybillListRequest.loadWayBills();

            EventBus.getDefault().post(new EventEntity(10, ""));
            MessageEvent messageEvent = new MessageEvent(7);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initRecycler must run before initListRequest, whose first load fires immediately and
        // whose callbacks use the recycler, the adapter and emptyView.
        rootView = inflater.inflate(R.layout.fragment_waybill, container, false);
        initRecycler();
        initListRequest();
        initSubmitRequest();
        initOrderDetailRequest();

        return rootView;
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
