/*
 * Shows one freight pool resource, chosen by the "orderPoolId" intent extra, and lets the
 * signed-in driver take it. onCreate reads the user id from stored wallet JSON, builds the
 * real-name and owned-car presenters, and then initViews wires the buttons and requests the
 * detail, whose callback fills the screen and stores poolEntity. Tapping grab runs the real-name
 * check first. On success, release range 1 asks for confirmation and grabs without a vehicle;
 * every other range loads the driver's matching cars, shows a picker, and grabs with the chosen
 * van id. A successful grab posts three EventBus events and closes the screen.
 */
package com.jallatec.freighttransport.mvp.waybilldetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.view.dialog.CustomDialog4;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;

import app.freight.adapter.TextListAdapter;
import app.presenter.vehicle.OwnedCarListPresenter;
import app.freight.waybill.pool.RealnamePresenter;
import app.waybill.presenter.WayBillPoolDetailPresenter;
import app.waybill.presenter.WayBillGrabPresenter;
import app.waybill.callback.WayBillPoolView;
import app.waybill.callback.WayBillDetailView;
import app.download.callback.ParamViewCallback;
import app.vehicle.callback.CarListView;
import app.freight.util.MoneyFormatter;
import app.freight.util.ClickUtils;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenters and dialogs are fields because callbacks built in onCreate run later and must reach
 * state that only arrives with the detail response or a user tap.
 */
public class WayBillPoolDetailsActivity extends BaseAppCompatActivity {
    /**
     * Null until the detail callback runs; the map, call and grab handlers check it, while the
     * real-name and car-list callbacks read it directly because they are only reached from the
     * grab button after that check.
     */
    private WayBillPoolListEntity poolEntity;
    private ImageView mapButton;
    private WayBillPoolDetailPresenter poolDetailPresenter;
    private CustomDialog4 vehicleDialog;
    private OwnedCarListPresenter ownedCarListPresenter;
    /**
     * Set once in onCreate from the stored wallet JSON and sent as "userId" in the owned-car
     * request.
     */
    private String userId;//用户id
    private RealnamePresenter realnamePresenter;
    /**
     * Each label serves both as a popup list entry and as the value the tapped row is compared
     * against, so editing one label changes both the display and the matching.
     */
    private String amapName = "高德地图";
    private String baiduMapName = "百度地图";
    /**
     * Kept in a field so its submit listener can dismiss the same instance it was attached to.
     */
    private CustomDialog5 grabConfirmDialog;
    private CustomDialog5 outdatedDialog;

    /**
     * Shown only when the detail request fails with the exact not-found message; confirming
     * dismisses it and finishes the activity, so no action can be taken on a resource that no
     * longer exists.
     */
    private void showOutdatedDialog(){
        outdatedDialog = new CustomDialog5(this, R.style.customDialog,
                R.layout.custom_dialog_bug_success, false, "此运单资源已失效", false)
                .setOnClickSubmitListener(new CustomDialog5.OnClickSubmitListener() {
                    @Override
                    public void onSubmitClick(CustomDialog5 dialog) {
                        outdatedDialog.dismiss();
                        finish();
                    }
                });
        outdatedDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_way_bill_pool_details,getString(R.string.waybill_pool_details));
        // The user id and both presenters are created before initViews, because initViews starts
        // the detail request and enables the grab button, whose handler calls realnamePresenter.
        initUserId();
        initOwnedCarListPresenter();
        initRealnamePresenter();
        initViews();
    }

    private void initRealnamePresenter(){
        // Runs the real-name check that gates every grab; getPar returns an empty string, so this
        // request carries no parameters from this screen.
        realnamePresenter = new RealnamePresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                return "";
            }

            @Override
            public void success(String data) {
                // Only range 1 skips vehicle selection and goes to the confirm dialog; 2, 3 and
                // any other value all load the owned-car list. Example: range 3 leads to loadData,
                // then showCarList, then the picker, then grabPool with the selected van id.
                if(poolEntity.getReleaseRange()==1){
                    showGrabConfirmDialog();
                }else if(poolEntity.getReleaseRange()==2){
                    ownedCarListPresenter.loadData();
                }else if(poolEntity.getReleaseRange()==3){
                    ownedCarListPresenter.loadData();
                }else{
                    ownedCarListPresenter.loadData();
                }
            }

            // A failed check shows nothing and simply ends the grab flow.
            @Override
            public void showErrInfo(String message) {

            }
        });
    }

    /**
     * 初始化车辆列表
     */
    private void initOwnedCarListPresenter(){
        // Loads the driver's cars that may serve this resource; getPar is evaluated when loadData
        // runs, so it sees the poolEntity and userId current at that moment.
        ownedCarListPresenter = new OwnedCarListPresenter(this, new CarListView() {
            @Override
            public String getPar() {
                // The capacity of 50 is only an initial size; pageNum and pageSize are both sent
                // as the string "0".
                Map<String,String> map = new HashMap<>(50);
                map.put("pageNum","0");
                map.put("pageSize","0");
                // shipperId is left out for range 4, so that request is not narrowed to one
                // shipper; range 1 never reaches this presenter.
                if(poolEntity.getReleaseRange()!=4){
                    map.put("shipperId", String.valueOf(poolEntity.getShipperId()));
                }
                map.put("userId",userId);
                map.put("vehicleTypes",poolEntity.getVehicleType());
                // fleetId is added only when the entity carries a non-empty one.
                if(!TextUtils.isEmpty(poolEntity.getFleetId())){
                    map.put("fleetId",poolEntity.getFleetId());
                }
                return JSON.toJSONString(map);
            }

            @Override
            public void showCarList(List<CarListEntity> carListEntityList) {
                // An empty list shows a toast asking the user to add a matching vehicle instead of
                // opening an empty picker.
                if(carListEntityList.size()>0){
                    showVehicleDialog(carListEntityList);
                }else{
                    ToastUtils.show("您还没有与运力车型要求匹配的车辆，先去添加车辆吧");
                }
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    //初始化用户资料
    private void initUserId(){
        // Parses the wallet JSON stored under "key_WALLET" in the preference store into
        // WalletMessageEntity and keeps only its user id.
        WalletMessageEntity entity = JSON.parseObject(
                PreferenceStore.getInstance(getApplicationContext()).getString(
                        "key_WALLET"),
                WalletMessageEntity.class);
        userId = entity.getUserId();
    }

    /**
     * 显示车辆列表
     */
    private void showVehicleDialog(List<CarListEntity> carListEntityList) {
        // The picker receives the loaded cars and returns the selected van id on submit. An empty
        // id means nothing was picked: the dialog closes with a toast, and tapping grab again
        // reruns the real-name check and reloads the list.
        vehicleDialog = new CustomDialog4(this, R.style.customDialog,
                R.layout.custom_dialog_vehicle, true, carListEntityList).setOnClickSubmitListener(new CustomDialog4.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(CustomDialog4 dialog, String vanId) {
                if(!TextUtils.isEmpty(vanId)){
                    // The grab request is started before the picker is dismissed; it depends only
                    // on the captured van id, not on the dialog.
                    grabPool(vanId);
                    vehicleDialog.dismiss();
                }else{
                    vehicleDialog.dismiss();
                    ToastUtils.show("请先选择车辆");
                }

            }
        });
        vehicleDialog.show();
    }

    /**
     * 显示接单确认框
     */
    private void showGrabConfirmDialog() {
        // Used only for release range 1; confirming calls grabPool with an empty id, so the grab
        // request carries no vanId.
        grabConfirmDialog = new CustomDialog5(WayBillPoolDetailsActivity.this, R.style.customDialog,
                R.layout.custom_dialog_affirm, false, "确认立即接单吗？", false)
                .setOnClickSubmitListener(new CustomDialog5.OnClickSubmitListener() {
                    @Override
                    public void onSubmitClick(CustomDialog5 dialog) {

                        grabConfirmDialog.dismiss();
                        grabPool("");
                    }
                });
        grabConfirmDialog.show();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mapButton = findViewById(R.id.map_button);
        // Opens the navigation chooser with the shipper's coordinates as start and the consignee's
        // as destination; nothing happens before the detail has loaded.
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(poolEntity != null){
                    showMapPopup(poolEntity.getShipperLat(),poolEntity.getShipperLon(),poolEntity.getConsigneeLat(),poolEntity.getConsigneeLon());
                }
            }
        });
        // Declared final so the detail callback below can capture them and fill them when the
        // response arrives.
        final TextView tvDistance = findViewById(R.id.tv_distance);
        final TextView tvEstimateTime = findViewById(R.id.tv_estimate_time);
        final TextView tvReceivedCount = findViewById(R.id.tv_received_count);
        final TextView tvVehicleCount = findViewById(R.id.tv_vehicle_count);
        final TextView tvDriverFee = findViewById(R.id.tv_driver_fee);
        final TextView tvOilFee = findViewById(R.id.tv_oil_fee);
        final TextView tvVehicleType = findViewById(R.id.tv_vehicle_type);
        final TextView tvPriceUnit = findViewById(R.id.tv_price_unit);
        final TextView tvGoodsInfo = findViewById(R.id.tv_goods_info);
        final TextView tvRemarks = findViewById(R.id.tv_remarks);
        final TextView tvOsOrderAtt = findViewById(R.id.tv_os_order_att);

        Button grabButton = findViewById(R.id.bt_grab);
        grabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRapidClick filters repeated taps; with no detail loaded yet, or after a failed
                // load, the user is asked to refresh instead.
                if(!ClickUtils.isRapidClick(v)){
                    if(poolEntity!=null){
                        // Every grab begins with the real-name check; its success callback decides
                        // between confirmation and vehicle selection.
                        realnamePresenter.loadData();
                    }else{
                        ToastUtils.show("请重新刷新");
                    }
                }
            }
        });
        final TextView tvUnavailable = findViewById(R.id.tv_unavailable);
        final TextView tvReleaseCount = findViewById(R.id.tv_release_count);
        final TextView tvExpireTime = findViewById(R.id.tv_expire_time);

        final TextView tvShipperCity = findViewById(R.id.tv_shipper_city);
        final TextView tvShipperAddress = findViewById(R.id.tv_shipper_address);
        final TextView tvConsigneeCity = findViewById(R.id.tv_consignee_city);
        final TextView tvConsigneeAddress = findViewById(R.id.tv_consignee_address);
        final TextView tvShipperCompany = findViewById(R.id.tv_shipper_company);
        ImageView iv_call = findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(poolEntity != null){
                    // Passes the loaded shipper phone number to callPhone.
                    callPhone(poolEntity.getShipperTel());
                }
            }
        });

        // getPar sends the intent's orderPoolId, showData renders the response, and showErrInfo
        // separates the not-found case from other errors.
        poolDetailPresenter = new WayBillPoolDetailPresenter(this, new WayBillDetailView() {
            @Override
            public void showData(WayBillPoolListEntity entity) {
                // Stored first so the grab, call and map handlers and later presenter requests see
                // the loaded resource.
                poolEntity = entity;
                // A non-zero distance is shown with "km" attached (12 gives "12km"); zero is shown
                // as "0 km" with a space.
                if(poolEntity.getEstimateDistance()!=0){
                    tvDistance.setText(poolEntity.getEstimateDistance()+"km");

                }else{
                    tvDistance.setText("0 km");

                }
                tvEstimateTime.setText(poolEntity.getEstimateTimeStr());
                // Shows the shipper's published-order count and trade count, separated by two
                // tabs.
                tvReleaseCount.setText("发布货源"+ poolEntity.getOrderCount()+"次\t\t交易"+poolEntity.getTaskCount()+"次");
                tvDriverFee.setText("¥"+MoneyFormatter.formatMoney(poolEntity.getDriverFee()));
                // The oil-card part appears only when both oil fee and driver fee are non-zero;
                // driver fee 0 with oil fee 300 leaves it blank.
                if(poolEntity.getOilFee()!=0 && poolEntity.getDriverFee()!=0){
                    tvOilFee.setText("（含油卡"+MoneyFormatter.formatMoney(poolEntity.getOilFee())+"元）");
                }else{
                    tvOilFee.setText("");
                }

                //过期时间
                if(!TextUtils.isEmpty(poolEntity.getOrderExpireTime())){
                    String orderExpireTime = poolEntity.getOrderExpireTime();
                    tvExpireTime.setText("失效时间："+orderExpireTime);
                    // The expiry time is visible only when it is present and the release range is
                    // 2 or 4; ranges 1, 3 and others hide it.
                    if(poolEntity.getReleaseRange()==4 || poolEntity.getReleaseRange()==2){
                        tvExpireTime.setVisibility(View.VISIBLE);
                    }else{
                        tvExpireTime.setVisibility(View.GONE);
                    }
                }else{
                    tvExpireTime.setVisibility(View.GONE);
                }

                String shipperCity, consigneeCity, shipperAddress, consigneeAddress;
                shipperCity = entity.getShipperCityname();
                consigneeCity = entity.getConsigneeCityname();
                shipperAddress = entity.getShipperAddress();
                consigneeAddress = entity.getConsigneeAddress();
                if (!TextUtils.isEmpty(shipperCity)) {
                    // Hyphens in the city name become tabs, so "A-B-C" displays as "A\tB\tC"; the
                    // same applies to the consignee city below.
                    shipperCity = shipperCity.replaceAll("-",
                            "\t");
                    tvShipperCity.setText(shipperCity);
                } else {
                    tvShipperCity
                            .setText("");
                }

                if (!TextUtils.isEmpty(shipperAddress)) {
                    tvShipperAddress.setText(shipperAddress);
                } else {
                    tvShipperAddress.setText("");
                }

                if (!TextUtils.isEmpty(consigneeCity)) {
                    consigneeCity = consigneeCity.replaceAll("-", "\t");
                    tvConsigneeCity.setText(consigneeCity);
                } else {
                    tvConsigneeCity
                            .setText("");
                }

                if (!TextUtils.isEmpty(consigneeAddress)) {
                    tvConsigneeAddress.setText(consigneeAddress);
                } else {
                    tvConsigneeAddress.setText("");
                }

                tvReceivedCount.setText("已接单："+poolEntity.getPoolReceivingNumber());
                tvVehicleCount.setText("所需车次："+poolEntity.getVehicleNumber());
                // Falls back to "-" when volume is empty; it is used only in the goods line, where
                // "-" is followed directly by the measure unit.
                String volume = "-";
                if(!TextUtils.isEmpty(poolEntity.getVolume())){
                    volume = poolEntity.getVolume();
                }

                // The order attribute and the remarks share one area. With an attribute, it shows
                // and remarks show only if present; without one, remarks replace it if present,
                // otherwise remarks hide and the attribute shows "-". Hidden views are not made
                // visible again here.
                if(!TextUtils.isEmpty(poolEntity.getOsOrderAttStr())){
                    tvOsOrderAtt.setText(poolEntity.getOsOrderAttStr());
                    if(!TextUtils.isEmpty(poolEntity.getRemarks())){
                        tvRemarks.setText(poolEntity.getRemarks());
                    }else{
                        tvRemarks.setVisibility(View.GONE);
                    }
                }else{
                    if(!TextUtils.isEmpty(poolEntity.getRemarks())){
                        tvOsOrderAtt.setVisibility(View.GONE);
                        tvRemarks.setText(poolEntity.getRemarks());
                    }else{
                        tvRemarks.setVisibility(View.GONE);
                        tvOsOrderAtt.setText("-");
                    }
                }

                // Unit price as "¥" plus the formatted driver fee price, a slash, and the measure
                // mode text.
                tvPriceUnit.setText("¥"+MoneyFormatter.formatMoney(poolEntity.getDriverFeePrice())+"/"+poolEntity.getMeasModeStr());
                // The bracketed label depends on the range: van code for 1, vehicle type text for
                // 2, fleet name for 3; other ranges or empty values leave the view's text
                // unchanged.
                if(poolEntity.getReleaseRange()==1){
                    if(!TextUtils.isEmpty(poolEntity.getVanCode())){
                        tvVehicleType.setText("("+poolEntity.getVanCode()+")");
                    }
                }else if(poolEntity.getReleaseRange()==2){
                    if(!TextUtils.isEmpty(poolEntity.getVehicleTypeStr())){
                        tvVehicleType.setText("("+poolEntity.getVehicleTypeStr()+")");
                    }
                }else if(poolEntity.getReleaseRange()==3){
                    if(!TextUtils.isEmpty(poolEntity.getFleetName())){
                        tvVehicleType.setText("("+poolEntity.getFleetName()+")");
                    }
                }
                tvShipperCompany.setText(poolEntity.getShipperCompanyName());
                // Joins transport type, goods name and volume with unit, separated by tab, pipe,
                // tab.
                tvGoodsInfo.setText(poolEntity.getTransportTypeStr()+"\t|\t"+poolEntity.getGoodsName()+"\t|\t"+volume+poolEntity.getMeasModeStr());
                // The resource is unavailable when no unreceived slots remain or the order status
                // string equals "3"; then the grab button is hidden and the unavailable label
                // shown, and otherwise the reverse.
                if(poolEntity.getPoolUnReceivingNumber()==0 || "3".equals(poolEntity.getOrderStatus())){
                    tvUnavailable.setVisibility(View.VISIBLE);
                    grabButton.setVisibility(View.GONE);
                }else{
                    tvUnavailable.setVisibility(View.GONE);
                    grabButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public String getPar() {
                Map<String,String> map = new HashMap<>(50);
                // The id is read from the launching intent each time a request is built.
                map.put("orderPoolId",getIntent().getStringExtra("orderPoolId"));
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String msg) {
                // Only this exact message leads to the closing dialog; any other error is shown as
                // a toast and the screen stays open.
                if("未找到对应的货源".equals(msg)){
                    showOutdatedDialog();
                }else{
                    ToastUtils.show(msg);
                }

            }
        });
        // Requested last, after every view lookup and listener is in place, so the callback can
        // safely fill them.
        poolDetailPresenter.loadPoolDetail();
    }

    /**
     * 显示地图底部弹窗
     */
    private PopupWindow showMapPopup(final String b_startLat, final String b_startLon, final String b_endLat, final String b_endLon) {
        // The two labels are listed in a fixed order; a tapped row is matched by its label rather
        // than by its position.
        final ArrayList<String> mapList = new ArrayList<String>();
        // A full-screen focusable window; its initial content is replaced by the inflated popup
        // view before it is shown.
        PopupWindow mapWindow = new PopupWindow(getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_map, null);
        RecyclerView map_list = popupView.findViewById(R.id.map_list);
        map_list.setLayoutManager(new LinearLayoutManager(this));
        mapList.add(baiduMapName);
        mapList.add(amapName);
        TextListAdapter map_adapter = new TextListAdapter(mapList);
        map_adapter.setItemListener(new TextListAdapter.TextItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mapList.get(position).equals(baiduMapName)) {// 百度
                    // The route is opened only when the app's package is installed; otherwise a
                    // toast tells the user it is missing and nothing launches.
                    boolean appInstalled = MoneyFormatter.isAppInstalled(
                            WayBillPoolDetailsActivity.this, "com.baidu.BaiduMap");
                    if (appInstalled) {
                        // Origin and destination are passed as "lat,lon" pairs, with gcj02 as the
                        // coordinate type and driving as the mode.
                        String bdUrl = "baidumap://map/direction?origin="
                                + b_startLat + "," + b_startLon
                                + "&destination=" + b_endLat + "," + b_endLon
                                + "&coord_type=gcj02"
                                + "&mode=driving&src=andr.baidu.openAPIdemo";

                        Intent intent = new Intent();

                        intent.setData(Uri.parse(bdUrl));
                        startActivity(intent);
                    } else {
                        Toast.makeText(
                                WayBillPoolDetailsActivity.this,
                                "您尚未安装百度地图",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {// 高德
                    if (mapList.get(position).equals(amapName)) {
                        boolean appInstalled = MoneyFormatter.isAppInstalled(
                                WayBillPoolDetailsActivity.this, "com.autonavi.minimap");
                        if (appInstalled) {
                            // Opens the route-plan URI with ACTION_VIEW and the default category;
                            // start and destination go in as slat, slon, dlat and dlon.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            Uri uri = Uri
                                    .parse("amapuri://route/plan/?sourceApplication=SampleFreight"
                                            + "&slat=" + b_startLat + "&slon="
                                            + b_startLon + "&dlat=" + b_endLat
                                            + "&dlon=" + b_endLon + "&dev=" + "0"
                                            + "&t=0");
                            intent.setData(uri);

                            startActivity(intent);
                        } else {
                            Toast.makeText(
                                    WayBillPoolDetailsActivity.this,
                                    "您尚未安装高德地图",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        map_list.setAdapter(map_adapter);
        final View cancelImage = popupView.findViewById(R.id.iv_cancel);
        // The cancel icon closes the window from inside its own content.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapWindow.dismiss();
            }
        });

        mapWindow.setTouchable(true);
        mapWindow.setContentView(popupView);
        mapWindow.setFocusable(true);
        // Taps outside the content do not dismiss the window.
        mapWindow.setOutsideTouchable(false);
        mapWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the activity's decor view.
        mapWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        return mapWindow;
    }

    /**
     * 接单
     */
    private void grabPool(final String ownedVanId) {
        // A new grab presenter is built on each call; its request carries the intent's orderPoolId
        // and, when one was chosen, the vehicle id.
        WayBillGrabPresenter presenter = new WayBillGrabPresenter(this, new WayBillPoolView() {
            @Override
            public String getPar() {
                Map<String,String> map = new HashMap<>(50);
                map.put("orderPoolId",getIntent().getStringExtra("orderPoolId"));
                // vanId is sent only when non-empty, which leaves it out of range-1 grabs, since
                // they call this method with "".
                if(!TextUtils.isEmpty(ownedVanId)){
                    map.put("vanId",ownedVanId);
                }
                return JSON.toJSONString(map);
            }

            @Override
            public void success(String data) {
                ToastUtils.show("接单成功");
                // On success the activity posts EventEntity 6 and MessageEvents 9 and 4 for other
                // EventBus subscribers, then finishes.
                EventBus.getDefault().post(new EventEntity(6, ""));
                MessageEvent messageEvent = new MessageEvent(9);
                EventBus.getDefault().post(messageEvent);
                MessageEvent messageEvent1 = new MessageEvent(4);
                EventBus.getDefault().post(messageEvent1);
                finish();
            }

            @Override
            public void showErrInfo(String msg) {
                // On failure the message is shown and the screen stays open, so the user can try
                // again.
                ToastUtils.show(msg);
            }
        });
        presenter.grabWayBill();
    }
}
