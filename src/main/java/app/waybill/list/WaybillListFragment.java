/*
 * Shows the driver's waybills as a paged pull-to-refresh list and lets each row be opened,
 * cancelled or dispatched. WayBillListPresenter2 fetches pages using pageNum and refreshMode, and
 * its callbacks fill the shared waybills list behind the adapter. Cancel and dispatch callbacks
 * both read the row index from selectedPosition, so the click handlers must set it before any
 * request runs. Dispatch opens a popup with a goods-amount field and up to three invoice images;
 * selected image URLs arrive through a sticky EventBus event. Location and region come from fields
 * on the hosting MainActivity, so the fragment only works inside that activity.
 */
package app.waybill.list;

import android.content.Intent;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.ImageListAdapter;
import app.freight.adapter.WayBillListAdapter;
import app.activity.LogUtil;
import app.freight.callback.ParamResultView;
import app.freight.waybill.pool.DetailPresenter;
import app.freight.waybill.pool.ReqParPresenter2;
import app.freight.waybill.pool.WayBillListPresenter2;
import app.freight.waybill.view.ReqParHandler;
import app.freight.waybill.view.WayBillListView;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单列表
 */
public class WaybillListFragment extends Fragment {
    //view
    private LinearLayout emptyLayout;
    /**
     * Pull-to-refresh list; its refresh listener reports a mode that setRefreshMode turns into a
     * page request.
     */
    private PullRecycler listRecycler;
    /**
     * The current dispatch popup; showPopup replaces it, and the dispatch success callback
     * dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Goods-amount field of the current popup; the dispatch request and validation both read it,
     * so it is only valid after showPopup.
     */
    private EditText goodsNumberInput;
    private ImageListAdapter imageAdapter;
    /**
     * Each dialog is rebuilt whenever it is shown, and its confirm handler dismisses it through
     * this field.
     */
    private CustomDialog1 cancelDialog, arriveDialog;
    //data
    private WayBillListAdapter waybillAdapter;
    /**
     * Image tiles for the popup grid: chosen URLs plus a trailing add-image asset path whenever
     * fewer than three are chosen.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Uploaded image URLs in the same order as imagePaths, but without the add-image placeholder,
     * so index i refers to the same image in both lists.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private List<WayBillListEntity> waybills = new ArrayList<>();
    /**
     * refreshMode 1 reloads from page 1 and 2 appends the next page; requestCode is compared to
     * both the request and result code in onActivityResult; selectedPosition indexes waybills.
     */
    private int refreshMode = 1, pageNum = 1, requestCode = 1011, selectedPosition;
    //presenter
    private ReqParPresenter2 dispatchPresenter;
    private WayBillListPresenter2 listPresenter;
    //fragment
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before the view exists, so a sticky EventEntity already posted is delivered
        // right away to getActivityMsg.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_waybill_list, container, false);
        // initViews must run before initListPresenter, because that presenter loads at once and
        // its callbacks use listRecycler, emptyLayout and waybillAdapter.
        initViews();
        initListPresenter();
        initDispatchPresenter();
        LogUtil.logMessage("onCreateView");
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy to match the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 取消订单
     */
    public final void cancelWaybill() {
        new DetailPresenter(getActivity(), new ParamResultView() {
            @Override
            public String getPar() {
                // Cancel request: current coordinates, node type "90" and the selected row's
                // taskId, sent as a JSON string.
                Map<String, String> map = new HashMap(50);
                // Cast throws ClassCastException if the host is not MainActivity.
                MainActivity a = (MainActivity) getActivity();
                map.put("lat", String.valueOf(a.latitude));
                map.put("lon", String.valueOf(a.longitude));
                map.put("nodeType", "90");
                map.put("taskId", waybills.get(selectedPosition).getTaskId());
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String errMsg) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void success(String result) {
                // On success the list is reloaded from page 1, then the EventEntity and
                // MessageEvent are posted for other subscribers, in the same way as after the
                // details screen.
                setRefreshMode(1);
                ToastUtils.show("订单取消成功！");
                EventBus.getDefault().post(new EventEntity(10, ""));
                MessageEvent event = new MessageEvent(7);
                EventBus.getDefault().post(event);
            }
        }).loadData();
    }

    /**
     * 构建LayoutManager
     *
     * @return 返回ILayoutManager对象
     */
    public ILayoutManager createLayoutManager() {
        // The list layout manager used by initViews.
        return new CustomLinearLayoutManager(getContext());
    }

    private void dismissPopupFromButton(View view) {
        // Background tap on the dispatch popup closes it.
        popupWindow.dismiss();
    }

    /**
     * 派发控制
     */
    public final void initDispatchPresenter() {
        // Dispatch presenter: getReqPar supplies the request body, showResult handles success and
        // showError shows the message.
        dispatchPresenter = new ReqParPresenter2(getActivity(), new ReqParHandler() {
            @Override
            public void showResult(String s) {
                // Posts the selected waybill entity along with the position event, while
                // selectedPosition still points at the dispatched row.
                EventBus.getDefault().post(new EventUploadPositionEntity(1, waybills.get(selectedPosition)));
                // Reloads page 1 and closes the popup before the success toast and events.
                setRefreshMode(1);
                popupWindow.dismiss();
                EventBus.getDefault().post(new EventEntity(7, ""));
                ToastUtils.show("发货成功！");
                MessageEvent event = new MessageEvent(5);
                EventBus.getDefault().post(event);
            }

            @Override
            public void showError(String s) {
                ToastUtils.show(s);
            }

            @Override
            public String getReqPar() {
                Map<String, String> map = new HashMap<>(50);
                MainActivity a = (MainActivity) getActivity();
                map.put("lat", String.valueOf(a.latitude));
                map.put("lon", String.valueOf(a.longitude));
                // Dispatch request with node type "30"; besides the row's ids it carries the typed
                // goods amount and the host's region and address.
                map.put("nodeType", "30");
                map.put("taskId", waybills.get(selectedPosition).getTaskId());
                map.put("createTime", waybills.get(selectedPosition).getCreateTime());
                map.put("deliverGoodsNumber", goodsNumberInput.getText().toString());
                map.put("cityName", a.region);
                map.put("address", a.address);
                // Numbers the image keys from 1; for example two uploaded URLs give imgUrl1 and
                // imgUrl2.
                for (int i = 0; i < imageUrls.size(); i++) {
                    map.put("imgUrl" + (i + 1), imageUrls.get(i));
                }
                // Concatenating with "" turns the orderId value into a string for the map.
                map.put("orderId", waybills.get(selectedPosition).getOrderId() + "");
                map.put("startTime", "");
                return JSON.toJSONString(map);
            }
        });
    }

    private void dismissPopupFromImage(View view) {
        // The close icon dismisses the popup the same way as a background tap.
        popupWindow.dismiss();
    }

    private void openWaybillDetails(View view, int position) {
        Intent intent = new Intent(getActivity(), WayBillDetailsActivity.class);
        intent.putExtra("taskid", waybills.get(position).getTaskId());
        // The details screen's result comes back in onActivityResult under the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 接收图片选择结果及刷新事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getActivityMsg(EventEntity event) {
        // Type 2 carries a JSON array of image URL strings. For example, with imagePaths [u1,
        // placeholder] and two new URLs, the placeholder is removed, u2 and u3 are appended, and
        // with three tiles no placeholder is added back.
        if (event.getType() == 2) {
            List list = JSON.parseArray(event.getMessage(), String.class);
            imageUrls.addAll(list);
            imagePaths.remove(imagePaths.size() - 1);
            imagePaths.addAll(list);
            if (imagePaths.size() < 3) {
                imagePaths.add("file:///android_asset/addimg.png");
            }
            imageAdapter.notifyDataSetChanged();
        } else if (event.getType() == 6) {
            setRefreshMode(1);
        }
    }

    /**
     * 加载运单数据
     */
    public final void initListPresenter() {
        listPresenter = new WayBillListPresenter2(getActivity(), new WayBillListView() {
            @Override
            public String getReqPar() {
                // One page of ten waybills with task status "20"; pageNum is set beforehand by
                // setRefreshMode.
                Map<String, String> map = new HashMap(50);
                map.put("pageNum", "" + pageNum);
                map.put("pageSize", "10");
                map.put("taskStatus", "20");
                return JSON.toJSONString(map);
            }

            @Override
            public void showWayBills(List<WayBillListEntity> waybillList, int frequent, int mileage) {
                // Unless this is a load-more (mode 2), the old rows are dropped and load-more is
                // switched back on.
                if (refreshMode != 2) {
                    waybills.clear();
                    listRecycler.enableLoadMore(true);
                }
                // A page shorter than pageSize 10 is treated as the last one; for example 7 rows
                // mark the list as having no more data.
                if (waybillList.size() < 10) {
                    listRecycler.setNoData();
                }
                // Forwards the frequent and mileage figures from the response as MessageEvent
                // types 0 and 1.
                EventBus.getDefault().post(new MessageEvent(0, frequent));
                EventBus.getDefault().post(new MessageEvent(1, mileage));
                waybills.addAll(waybillList);
                waybillAdapter.notifyDataSetChanged();
                listRecycler.onRefreshCompleted();
                // An empty list also turns off load-more and shows the empty layout.
                if (waybills.size() == 0) {
                    listRecycler.enableLoadMore(false);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void showError(String s) {
                ToastUtils.show(s);
                // Undoes the increment from a failed load-more, so the next pull asks for the same
                // page again; for example page 3 fails, pageNum returns to 2, and the next pull
                // asks for page 3 again.
                if (refreshMode == 2) {
                    pageNum--;
                }
                listRecycler.onRefreshCompleted();
            }
        });
        // First load uses the field defaults, refreshMode 1 and pageNum 1.
        listPresenter.loadWayBills();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        listRecycler = rootView.findViewById(R.id.waybill_list_recycler);
        listRecycler.setLayoutManager(createLayoutManager());
        MainActivity mainActivity = (MainActivity) getActivity();
        // The adapter keeps the same waybills list, so changing that list and calling
        // notifyDataSetChanged updates the rows.
        waybillAdapter = new WayBillListAdapter(waybills, mainActivity.getDriverUserId());
        waybillAdapter.setItemListener((View v, int position) -> {
            openWaybillDetails(v, position);
        });
        // The adapter's detail listener opens the cancel confirmation, and its status listener
        // starts dispatch.
        waybillAdapter.setDetailListener((View v, int position) -> {
            confirmCancel(v, position);
        });
        waybillAdapter.setStatusListener((View v, int position) -> {
            onDispatchClick(v, position);
        });
        listRecycler.setAdapter(waybillAdapter);
        //刷新控制
        listRecycler.setOnRefreshListener((int mode) -> {
            // The mode from the pull gesture goes straight to setRefreshMode.
            setRefreshMode(mode);
        });
    }

    /**
     * 确认取消
     */
    private void confirmCancel(View view, final int position) {
        // Taps for which ClickUtils.isRapidClick returns true are ignored.
        if (!ClickUtils.isRapidClick(view)) {
            showCancelDialog(position);
        }
    }

    private void onDispatchClick(View view, int position) {
        if (!ClickUtils.isRapidClick(view)) {
            // Stored first, so the arrive dialog, the popup and the dispatch request all use this
            // row.
            selectedPosition = position;
            String lat = waybills.get(position).getShipperLat();
            String lon = waybills.get(selectedPosition).getShipperLon();
            MainActivity a = (MainActivity) getActivity();
            // Nothing happens unless checkLocationPermission returns true.
            if (a.checkLocationPermission()) {
                int check = Validator.checkDeliveryDistance(lat, lon,
                        a.latitude, a.longitude, getActivity());
                // A result of 1 asks for confirmation first (the out-of-range dialog), 2 opens the
                // popup directly, and any other value does nothing.
                if (check == 1) {
                    showArriveDialog();
                } else if (check == 2) {
                    showPopup();
                }
            }
        }
    }

    /**
     * 设置刷新模式
     *
     * @param mode 模式
     */
    private void setRefreshMode(int mode) {
        refreshMode = mode;
        // Modes other than 1 and 2 keep the current page; every mode starts a load, and
        // showWayBills replaces the list for every mode except 2.
        if (mode == 1) {
            pageNum = 1;
        } else if (mode == 2) {
            pageNum++;
        }
        listPresenter.loadWayBills();
    }

    /**
     * 显示取消弹窗
     *
     * @param position 运单位置
     */
    public final void showCancelDialog(final int position) {
        // The submit handler captures position, so the row chosen when the dialog opened is the
        // one cancelled.
        cancelDialog = new CustomDialog1(getActivity(),
                R.style.MyDialogStyle, R.layout.show_message_dialog_layout,
                false, "确定取消该运单吗？").setOnClickSubmitListener((dialog) -> {
            onCancelConfirmed(position, dialog);
        });
        cancelDialog.show();
    }

    private void onCancelConfirmed(final int position, CustomDialog1 customDialog1) {
        MainActivity a = (MainActivity) getActivity();
        // A latitude of exactly zero is treated as no location fix; the dialog stays open and no
        // request is sent.
        if (a.latitude == 0D) {
            ToastUtils.show("定位失败");
            return;
        }
        cancelDialog.dismiss();
        // Set right before cancelWaybill, whose getPar reads it.
        selectedPosition = position;
        cancelWaybill();
    }

    public final void showArriveDialog() {
        arriveDialog = new CustomDialog1(getActivity(),
                R.style.MyDialogStyle, R.layout.show_message_dialog_layout, false,
                "检测到当前定位未在货主装货地范围，确认执行装货发车操作吗？")
                .setOnClickSubmitListener((dialog) -> {
                    onArriveConfirmed(dialog);
                });
        arriveDialog.show();
    }

    private void onArriveConfirmed(CustomDialog1 customDialog1) {
        // Confirming the out-of-range dialog continues to the same popup as an in-range dispatch.
        arriveDialog.dismiss();
        showPopup();
    }

    private void onImageClick(View view, int position) {
        //判断是不事添加运单图片按钮
        if (imagePaths.get(position).equals("file:///android_asset/addimg.png")) {//此时跳转至图片选择界面
            MoneyFormatter.selectImages("选择装货发票", getActivity(),3 - (imagePaths.size() - 1), 2);
        } else {
            //打开图片放大界面
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            // The preview gets the whole tile list and the tapped index.
            intent.putStringArrayListExtra("image_path", imagePaths);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    private void onImageDelete(View view, int position) {
        // Removes the same index from both lists, then puts the placeholder back if the last tile
        // is not it; for example [u1, u2, u3] minus index 0 becomes [u2, u3, placeholder].
        imagePaths.remove(position);
        imageUrls.remove(position);
        if (!imagePaths.get(imagePaths.size() - 1).equals("file:///android_asset/addimg.png")) {
            imagePaths.add("file:///android_asset/addimg.png");
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 点击发货弹窗
     *
     * @return 返回弹窗对象
     */
    public final PopupWindow showPopup() {
        // A popup from an earlier dispatch is closed before a new one replaces the field.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // A full-screen focusable popup anchored on the fragment's root view.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //获得PopupWindow布局，并且获得相关信息View
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.sure_send_layout, null);
        TextView orderNumberText = (TextView) popView.findViewById(R.id.order_number_text);
        // Header fields come from the waybill at selectedPosition, so it must be set before this
        // call.
        orderNumberText.setText("运单号：" + waybills.get(selectedPosition).getTaskNo());
        TextView carNumberText = (TextView) popView.findViewById(R.id.car_number_text);
        carNumberText.setText(waybills.get(selectedPosition).getVanCode());
        TextView goodsNameText = (TextView) popView.findViewById(R.id.goods_name_text);
        goodsNameText.setText(waybills.get(selectedPosition).getGoodsName());
        //计费方式
        TextView billingText = (TextView) popView.findViewById(R.id.billing_text);
        billingText.setText(waybills.get(selectedPosition).getMeasModeStr());
        TextView tv =  popView.findViewById(R.id.tv_kg);
        goodsNumberInput = (EditText) popView.findViewById(R.id.goods_number_input);
        // Prefilled with the waybill's volume, and styled by applyUnitInputStyle according to the
        // measurement mode.
        goodsNumberInput.setText(waybills.get(selectedPosition).getVolume());
        View v1 = popView.findViewById(R.id.view1);
        View v2 = popView.findViewById(R.id.view2);
        LinearLayout ll = popView.findViewById(R.id.ll_weight);
        Validator.applyUnitInputStyle(waybills.get(selectedPosition).getMeasModeStr(), goodsNumberInput, ll,v1,v2);
        //发票图片
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.picture_add_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Each opening starts with no images and one placeholder tile, so choices from an earlier
        // popup are dropped.
        imagePaths.clear();
        imageUrls.clear();
        imagePaths.add("file:///android_asset/addimg.png");
        imageAdapter = new ImageListAdapter(imagePaths);
        imageAdapter.setItemListener((View view, int position) -> {
            onImageClick(view, position);
        });
        // The adapter's add listener is wired to deletion, which keeps imagePaths and imageUrls
        // aligned.
        imageAdapter.setAddListener((View v, int position) -> {
            onImageDelete(v, position);
        });
        recyclerView.setAdapter(imageAdapter);
        //确认发货
        Button sureSendButton = (Button) popView.findViewById(R.id.sure_send_button);
        sureSendButton.setOnClickListener((View view) -> {
            onSubmitClick(view);
        });
        ImageView closeImage = (ImageView) popView.findViewById(R.id.close_image);
        View v = popView.findViewById(R.id.constraintLayout);
        v.setOnClickListener((View view) -> {
            dismissPopupFromButton(view);
        });
        closeImage.setOnClickListener((View view) -> {
            dismissPopupFromImage(view);
        });
        //设置PopupWindow的View
        popupWindow.setTouchable(true);
        popupWindow.setContentView(popView);
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        //设置外部不可点击
        popupWindow.setOutsideTouchable(false);
        // Resizes the popup when the soft keyboard opens, so the amount field is not covered.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置PopupWindow显示的位置
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    private void onSubmitClick(View view) {
        // Ignores rapid repeat taps on the submit button.
        if (!ClickUtils.isRapidClick(view)) {
            //判断货物数量输入是否合格
            if (Validator.validateCargoAmount(goodsNumberInput.getText().toString(),
                    waybills.get(selectedPosition).getMeasModeStr(),
                    waybills.get(selectedPosition).getVehicleNuclearLoad())) {
                // Sends the dispatch request only when validateCargoAmount accepts the amount for
                // this row's measurement mode and vehicle load.
                dispatchPresenter.loadReqPar();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        super.onActivityResult(requestCode2, resultCode, data);
        // Refreshes only when both the request code and the result code equal requestCode, then
        // posts the same events as a successful cancel.
        if (requestCode2 == requestCode && resultCode == requestCode) {
            setRefreshMode(1);
            EventBus.getDefault().post(new EventEntity(10, ""));
            MessageEvent event = new MessageEvent(7);
            EventBus.getDefault().post(event);
        }
    }

}
