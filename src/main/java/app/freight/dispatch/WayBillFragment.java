/*
 * Runs the driver's dispatch screen for a concrete-hauling waybill. It loads the driver's
 * vehicles, picks the current one, fetches that vehicle's mixing-station and waybill data, and
 * switches between the queue, loading, unloading and arrived panels according to the task status.
 * Each presenter is built once in onCreateView, and its callbacks read shared fields such as
 * vanId, wayBillEntity, stationEntity, isLoading and the picture lists at request time, so those
 * fields must be set before the matching load call. Loading and unloading go through a distance
 * check, an optional confirm dialog, a popup form with pictures, and a position upload whose
 * success posts an EventBus event and refreshes the screen. Two Handler timers run: a minute-step
 * work clock and a three-second countdown after unloading.
 */
package app.freight.dispatch;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;
import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.OsTaskAttEntity;
import com.jallatec.freighttransport.entity.SelectCarEntity;
import com.jallatec.freighttransport.entity.TaskNodeEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.mvp.account.AccountActivity;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.home.concrete.QueueListActivity;
import com.jallatec.freighttransport.mvp.home.concrete.SelectCarListActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.activity.LogUtil;
import app.download.callback.ParamViewCallback;
import app.freight.adapter.ImageListAdapter;
import app.freight.adapter.ImageListAdapter2;
import app.freight.adapter.TextListAdapter;
import app.freight.callback.ParamResultView;
import app.freight.presenter.ParamSubmitPresenter;
import app.freight.presenter.SelectCarPresenter;
import app.freight.presenter.TextPresenter;
import app.freight.presenter.WayBillMessagePresenter;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.util.ClickUtils;
import app.freight.util.Validator;
import app.freight.waybill.pool.ReqParPresenter2;
import app.freight.waybill.pool.DetailPresenter;
import app.freight.waybill.pool.WayBillPoolPresenter;
import app.freight.waybill.view.ReqParHandler;
import dispatch.callback.CarListView;
import dispatch.callback.ParCallback;
import dispatch.callback.ResultCallback;
import dispatch.callback.StationInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by MainActivity, because several callbacks cast getActivity() to it and read its
 * location fields and listener hook.
 */
public class WayBillFragment extends Fragment {

    // 刷新控件

    private SmartRefreshLayout refreshLayout;
    /**
     * Delay between work-clock ticks in milliseconds, 60 000. It is also the wait before the first
     * tick after the server's elapsed time arrives.
     */
    private long refreshDelayMs = 60 * 1000;
    // 当前车辆id
    private String vanId;
    // 是否有当前出车的车辆
    private boolean hasCurrentCar = false;
    // 出车计时
    private Handler countdownHandler = new Handler();
    /**
     * Work time in seconds. It is seeded from queueCounter's success string and grows by
     * countdownTotal on each tick of countdownTask.
     */
    private int elapsedSeconds;

    /**
     * Kept in a field so the upload success callback can dismiss the loading form that was open
     * when the request started.
     */
    private PopupWindow loadPopup;
    /**
     * Kept in a field so the upload success callback can dismiss the unloading form after a
     * successful submit.
     */
    private PopupWindow unloadPopup;

    /**
     * Its success callback receives the elapsed work time as a decimal string and restarts the
     * work clock from that value.
     */
    private TextPresenter queueCounter;
    /**
     * The off-route dialogs are stored so their confirm handlers can dismiss the same instance
     * before opening the matching popup.
     */
    private CustomDialog1 offRouteLoadDialog;
    private CustomDialog1 offRouteUnloadDialog;
    /**
     * Confirmation shown before stopping work; onStopConfirmed dismisses it and then calls
     * authChecker.load().
     */
    private CustomDialog5 stopDialog;
    /**
     * Replaced together with stationEntity by the station loader or by a matching socket message.
     * Most handlers dereference it without a null check, so it must be loaded before the action
     * buttons are used.
     */
    private WayBillMessageEntity wayBillEntity;
    private MixingStationMessageEntity stationEntity;
    /**
     * Set by detailsLoader for unloads without a consignee city and cleared when the unload popup
     * opens with isFlag true. While non-null, getReqPar sends its consignee position and address
     * instead of the device location.
     */
    private WayBillPoolListEntity orderPoolEntity;
    // 是否装货
    private boolean isLoading;
    /**
     * Seconds added per clock tick. Sixty seconds per 60 000 ms tick makes the displayed time
     * advance one minute per real minute.
     */
    private int countdownTotal = 1 * 60;
    private TextView countdownView;
    // 选择车辆
    private static final int REQUEST_CODE = 1028;
    /**
     * Result code expected back from the car selection screen. Both codes are 1028, and
     * onActivityResult requires both to match and a non-null Intent before it switches vehicles.
     */
    private static final int RESULT_CODE = 1028;
    private TextView timeView;
    /**
     * Plate of the selected vehicle. Incoming socket messages are applied only when their plate
     * equals this value.
     */
    private String vanCode;
    /**
     * Its getPar posts the current vanId, and its success replaces both entities and rebinds the
     * station panel.
     */
    private WayBillMessagePresenter stationLoader;

    /**
     * Used only on the unload path when the waybill has no consignee city and its task source is
     * not 3. It fetches the order-pool record by taskId.
     */
    private WayBillPoolPresenter detailsLoader;
    /**
     * refresh() is called to start work and load() after confirming a stop. Both share one getPar
     * that posts vanId and one success handler that reloads the car list.
     */
    private ParamSubmitPresenter authChecker;

    /**
     * Uploads the load or unload node. The request body is built lazily in getReqPar from the
     * current form fields and picture list.
     */
    private ReqParPresenter2 positionUploader;
    /**
     * Reloading the car list is the main refresh path: pull-to-refresh, onStart, a successful auth
     * check and socket disconnects all call it.
     */
    private SelectCarPresenter carListLoader;
    // 显示的图片（含添加按钮）
    private ArrayList<String> loadPictures = new ArrayList<>();
    /**
     * Adapter over loadPictures, the display list, which ends with the add-button placeholder
     * while fewer than three real pictures are shown. unloadPictures holds only the uploaded URLs
     * in the same order, so index i refers to the same picture in both lists.
     */
    private ImageListAdapter pictureAdapter;
    // 上传的图片地址
    private ArrayList<String> unloadPictures = new ArrayList<>();
    /**
     * The two navigation app names shown in the map popup. The selected name is passed to
     * Validator.openNavigationApp with the coordinates.
     */
    private String firstMapAppName = "百度地图";
    private String secondMapAppName = "高德地图";
    /**
     * Destination text built in bindTaskStatus from the consignee city and address.
     */
    private TextView destinationView;
    private TextView feeView;


    /**
     * Fee shown on the arrived panel: "-" when the driver fee is empty or "0", otherwise the raw
     * value without a currency sign.
     */
    private TextView driverFeeView;
    private TextView queueTipView;
    private TextView taskNoView;
    private TextView volumeView;

    private TextView concretePositionView;
    private TextView concreteMethodView;
    private TextView concreteGradeView;
    /**
     * Work start/stop button. Its background and label follow hasCurrentCar after each car-list
     * load.
     */
    private Button workButton;
    /**
     * Shows the selected plate. It is clickable to open car selection only while no vehicle is
     * currently out.
     */
    private TextView vanCodeView;
    private TextView queueCountView;
    private ImageView scheduleIconView;
    private TextView stationNameView;
    /**
     * Filled by getPosStatusText only when the station reports a non-empty position status;
     * otherwise the previous text stays.
     */
    private TextView posStatusView;
    private TextView consigneeLocationView;
    /**
     * Quantity field of the most recent loading popup, reassigned each time showLoadPopup runs and
     * read by validation and by getReqPar.
     */
    private EditText volumeEditText;
    //车辆队列数据
    private List<SelectCarEntity> selectCars = new ArrayList<>();
    // 返回页面时是否刷新车辆列表
    private boolean resumed = true;
    /**
     * stationLayout and noStationLayout are toggled as a pair: the station panel shows only when
     * the loaded station id is non-empty.
     */
    private LinearLayout stationLayout;
    private LinearLayout noStationLayout;
    private LinearLayout queueLayout;
    private TextView queuingOrderView1;
    private TextView waitingTimeView1;
    /**
     * loadingLayout, arrivedLayout and queueLayout are the three mutually exclusive panels;
     * bindTaskStatus and the unload success paths choose which one is visible.
     */
    private LinearLayout loadingLayout;
    private LinearLayout arrivedLayout;
    /**
     * Quantity field of the most recent unloading popup, read as receivingGoodsNumber when the
     * unload is submitted.
     */
    private EditText unloadEditText;
    /**
     * Label and click handler are swapped by bindTaskStatus: status "20" routes to onLoadArrived
     * and status "30" to onUnloadArrived.
     */
    private Button actionButton;
    private Button detailsButton;
    private TextView stationTipView;
    // 错误页面
    private ImageView stationImageView;
    // 刷新
    private Button refreshButton;
    /**
     * Inflated layout that every findViewById and popup anchor in this class uses, so it is
     * assigned first in onCreateView.
     */
    private View rootView;

    /**
     * Filled from the city and address that the station loader or the socket message supplies
     * alongside the entities.
     */
    private TextView consigneeCityView;
    private TextView consigneeAddressView;

    /**
     * Any returning activity clears resumed, so the onStart that follows skips one car-list
     * reload; that reload would otherwise overwrite the vehicle just chosen here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logMessage("requestCode" + requestCode);
        //返回来的requestcode
        resumed = false;
        // The waybill details screen is also started with REQUEST_CODE, so it passes this check
        // only if it returns RESULT_CODE and an Intent.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            // 成功接收数据
            vanId = data.getStringExtra("VanId");
            vanCode = data.getStringExtra("VanCode");
            // 根据vanid获取相关信息
            vanCodeView.setText(vanCode);
            // The station loader's getPar reads vanId, so vanId has to be assigned above before
            // this request starts.
            stationLoader.load();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Registration pairs with the unregister in onDestroy. Because getActivityMsg is a sticky
        // subscriber, EventBus delivers the latest sticky EventEntity to it as part of this call.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No request starts here; the presenters and listeners are only wired, and the first
        // car-list load runs in onStart while resumed is still true.
        rootView = inflater.inflate(R.layout.fragment_loading_work, container, false);
        initPushSettings();
        initCarListLoader();
        initQueueCounter();
        initStationLoader();
        initAuthChecker();
        initPositionUploader();
        initDetailsLoader();
        initRefreshView();
        initViews();
        // Runs last because it casts the host activity and registers the socket listener whose
        // callbacks use the presenters created above.
        initStationListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistering and removing both pending runnables stops EventBus deliveries and timer
        // ticks from reaching this fragment's views after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (countdownTask != null && countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownTask);
        }
        if (tickTask != null && tickHandler != null) {
            tickHandler.removeCallbacks(tickTask);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // resumed starts true, so the first start loads the car list. After onActivityResult it is
        // false, so one start is skipped and the flag is re-armed.
        super.onStart();
        //队列消息跳转回来时，避免出现重复数据
        if (resumed) {
            carListLoader.load();
        } else {
            resumed = true;
        }

    }

    /**
     * Maps the station's position status and the task status to a label. Traces: ("1","30") gives
     * the on-site label; ("1", empty) gives outside the station; ("0", any) gives at the station;
     * another non-empty status with "20" or "30" gives in transit; with anything else it gives
     * outside the station. The caller passes only a non-empty posStatus.
     */
    public String getPosStatusText(String posStatus, String taskStatus) {
        if ("1".equals(posStatus)) {
            if (!TextUtils.isEmpty(taskStatus)) {
                return "在工地";
            }
            return "在搅拌站外";
        } else if ("0".equals(posStatus)) {
            return "在搅拌站";
        }

        if (!TextUtils.isEmpty(taskStatus)) {
            if (taskStatus.equals("20") || taskStatus.equals("30")) {
                return "运输中";
            }
            return "在搅拌站外";
        }

        return "在搅拌站外";
    }

    // 读取钱包信息中的用户id
    private void initPushSettings() {
        // Parses the wallet JSON stored under key_WALLET into WalletMessageEntity and reads its
        // user id.
        JSON.parseObject(PreferenceStore.getInstance(getActivity()).getString("key_WALLET"), WalletMessageEntity.class).getUserId();
    }

    private void initQueueCounter() {
        // Each success restarts the work clock from the server's value. Example: "3600" sets
        // elapsedSeconds to 3600, and one minute later countdownTask raises it to 3660.
        queueCounter = new TextPresenter(getActivity(), new ResultCallback() {
            @Override
            public void showErrInfo(String message) {
                ToastUtils.show(message);
            }

            // Removing any pending tick first keeps a single countdownTask chain; it is re-posted
            // only while a vehicle is currently out.
            @Override
            public void success(String str) {
                // 移除计时器回调
                countdownHandler.removeCallbacks(countdownTask);
                // 重新开始计时
                if (hasCurrentCar) {
                    countdownHandler.postDelayed(countdownTask, refreshDelayMs);
                } else {
                    countdownHandler.removeCallbacks(countdownTask);
                }
                // Integer.valueOf expects a decimal integer string, such as "3600".
                elapsedSeconds = Integer.valueOf(str);
                String formatSeconds = DateUtils.formatDuration(elapsedSeconds);
                timeView.setText(formatSeconds);
            }
        });
    }


    /**
     * Binds the station, queue, loading and arrived panels. The details row and the details button
     * both open the waybill details screen, and the refresh button reloads the station info for
     * the current vanId.
     */
    private void initViews() {

        noStationLayout = rootView.findViewById(R.id.no_station_layout);
        stationTipView = rootView.findViewById(R.id.station_tip_view);
        stationImageView = rootView.findViewById(R.id.station_image_view);

        stationLayout = rootView.findViewById(R.id.station_layout);
        stationNameView = rootView.findViewById(R.id.station_name_view);

        posStatusView = rootView.findViewById(R.id.pos_status_view);
        // 排队信息
        queueLayout = rootView.findViewById(R.id.queue_layout);
        queueCountView = rootView.findViewById(R.id.queue_count_view);
        queuingOrderView1 = rootView.findViewById(R.id.queuing_order_view);
        waitingTimeView1 = rootView.findViewById(R.id.waiting_time_view);

        queueTipView = rootView.findViewById(R.id.queue_tip_view);
        scheduleIconView = rootView.findViewById(R.id.schedule_icon_view);

        // Glide plays the animated scheduling indicator, which bindTaskStatus shows only while the
        // vehicle has a queue position.
        Glide.with(this).load(R.mipmap.loading_gif).into(scheduleIconView);

        loadingLayout = rootView.findViewById(R.id.work_action_layout);
        destinationView = rootView.findViewById(R.id.destination_text_view);
        consigneeLocationView = rootView.findViewById(R.id.destination_location_view);
        concretePositionView = rootView.findViewById(R.id.concrete_position_view);
        concreteMethodView = rootView.findViewById(R.id.concrete_volume_view);
        concreteGradeView = rootView.findViewById(R.id.concrete_grade_view);
        volumeView = rootView.findViewById(R.id.concrete_deliver_number_view);

        actionButton = rootView.findViewById(R.id.load_button);
        feeView = rootView.findViewById(R.id.fee_amount_view);


        arrivedLayout = rootView.findViewById(R.id.arrive_layout);
        driverFeeView = rootView.findViewById(R.id.report_amount_view);
        taskNoView = rootView.findViewById(R.id.report_num_view);
        countdownView = rootView.findViewById(R.id.countdown_text_view);
        // 查看运单详情
        LinearLayout detailsItem = rootView.findViewById(R.id.unload_waybill_item1);
        detailsItem.setOnClickListener(v -> onViewDetails(v));
        // 卸货单
        detailsButton = rootView.findViewById(R.id.unload_waybill_button1);
        detailsButton.setOnClickListener(v -> onViewDetailsFromDialog(v));
        // 刷新
        refreshButton = rootView.findViewById(R.id.report_button);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only the station and waybill for the current vanId, without reloading
                // the car list.
                stationLoader.load();
            }
        });


    }

    /**
     * Pull-to-refresh is enabled and load-more is disabled. A refresh reloads the car list, and
     * both car-list callbacks call finishRefresh to end the spinner.
     */
    private void initRefreshView() {
        // 刷新控件
        refreshLayout = rootView.findViewById(R.id.refreshLayout_loadingwork);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 计时器
        timeView = rootView.findViewById(R.id.work_time_view);
        workButton = rootView.findViewById(R.id.work_button);
        workButton.setOnClickListener(v -> onWorkToggle(v));
        vanCodeView = rootView.findViewById(R.id.selected_car_item);
        // Opens car selection; the chosen vehicle returns through onActivityResult.
        vanCodeView.setOnClickListener(v -> openSelectCar(v));
        // 排队列表
        LinearLayout queueListLayout = rootView.findViewById(R.id.queue_list_item);
        queueListLayout.setOnClickListener(v -> {
            openQueueList(v);
        });

        consigneeCityView = rootView.findViewById(R.id.consignee_city_view);
        consigneeAddressView = rootView.findViewById(R.id.consignee_address_view);
    }


    private void initDetailsLoader() {
        // getPar reads wayBillEntity at request time. On success a non-empty result becomes
        // orderPoolEntity and the device position is checked against the pool's consignee
        // coordinates; an empty result cancels the order instead.
        detailsLoader = new WayBillPoolPresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("taskId", wayBillEntity.getTaskId());
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void success(String results) {
                if (!TextUtils.isEmpty(results)) {
                    //获取对象
                    orderPoolEntity = JSON.parseObject(results, WayBillPoolListEntity.class);
                    //获取详情中卸货地理位置
                    String poolLat = orderPoolEntity.getConsigneeLat();
                    String poolLon = orderPoolEntity.getConsigneeLon();

                    MainActivity activity = (MainActivity) getActivity();
                    // Without location permission nothing further happens, and no dialog or popup
                    // opens.
                    if (activity.checkLocationPermission()) {
                        // 验证位置差
                        int distanceStatus = Validator.checkDeliveryDistance(poolLat, poolLon, activity.latitude, activity.longitude, getActivity());

                        // A status of 1 asks for confirmation before the unload form opens, and 2
                        // opens the form directly. Passing false keeps orderPoolEntity, so the
                        // upload uses the pool's consignee position; any other status does
                        // nothing.
                        if (distanceStatus == 1) {
                            // 弹出弹窗操作
                            showUnloadOffRouteDialog(false);
                        } else if (distanceStatus == 2) { // 出现浮窗操作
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
     * Sends node type "90" for the current task together with the device latitude and longitude
     * through a one-off DetailPresenter, then shows a toast on either result.
     */
    private void cancelOrder() {
        new DetailPresenter(getActivity(), new ParamResultView() {
            @Override
            public String getPar() {
                Map<String, String> params = new HashMap<>(50);
                MainActivity activity = (MainActivity) getActivity();
                params.put("lat", String.valueOf(activity.latitude));
                params.put("lon", String.valueOf(activity.longitude));
                params.put("nodeType", "90");
                params.put("taskId", wayBillEntity.getTaskId());
                return JSON.toJSONString(params);
            }

            @Override
            public void showErrInfo(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void success(String message) {
                ToastUtils.show("订单取消成功！");
            }
        }).loadData();
    }


    /**
     * vanId is assigned before stationLoader.load() because the loader's getPar reads it when
     * building the request.
     */
    private void setCurrentCar(SelectCarEntity selectCarEntity) {
        vanId = selectCarEntity.getVanId();
        vanCode = selectCarEntity.getVanCode();
        vanCodeView.setText(vanCode);
        // 选择车辆后加载搅拌站信息
        stationLoader.load();
    }

    /**
     * Needs both stationEntity and wayBillEntity loaded. Each map click opens the navigation
     * chooser, one for the station coordinates and one for the consignee coordinates.
     */
    private void bindStationInfo() {
        stationNameView.setText(stationEntity.getStationName());
        stationNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapPopup(stationEntity.getLat(), stationEntity.getLon());
            }
        });

        // 运单获取卸货经纬度
        String consigneeLat = wayBillEntity.getConsigneeLat();
        String consigneeLon = wayBillEntity.getConsigneeLon();

        // 目的地
        if (!TextUtils.isEmpty(consigneeLat) && !TextUtils.isEmpty(consigneeLon)) {
            consigneeLocationView.setVisibility(View.VISIBLE);
        } else {
            consigneeLocationView.setVisibility(View.GONE);
        }
        consigneeLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapPopup(consigneeLat, consigneeLon);
            }
        });


        String waybillState = wayBillEntity.getTaskStatus();
        String posState = stationEntity.getPosStatus();
        // When the station's position status is empty the label is left as it was.
        if (!TextUtils.isEmpty(posState)) {
            String posContent = getPosStatusText(posState, waybillState);
            posStatusView.setText(posContent);
        }

        bindTaskStatus(waybillState);
    }

    /**
     * Chooses the panel for the task status and fills it. The destination text is built first:
     * city and address give "city\taddress", only an address gives the address, only a city keeps
     * the city, and neither gives "-".
     */
    private void bindTaskStatus(String taskStatus) {
        String address = wayBillEntity.getConsigneeAddress();
        String cityName = wayBillEntity.getConsigneeCityname();

        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(cityName)) {
            cityName = cityName + '\t' + address;
        } else if (!TextUtils.isEmpty(address) && TextUtils.isEmpty(cityName)) {
            cityName = address;
        } else if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(cityName)) {

        } else {
            cityName = "-";
        }
        String driverFee = wayBillEntity.getDriverFee();
        // An empty or "0" fee is shown as "-", so the fee line reads "¥-".
        if (TextUtils.isEmpty(driverFee) || "0".equals(driverFee)) {
            driverFee = "-";
        }
        LogUtil.logMessage("地址：" + address);

        // Status "20" sets isLoading, which later makes getReqPar send node type "30" with
        // deliverGoodsNumber, and makes the upload success take the loading branch.
        if (!TextUtils.isEmpty(taskStatus) && taskStatus.equals("20")) {
            // 装货
            isLoading = true;
            actionButton.setText("装货发车");
            actionButton.setOnClickListener(v -> onLoadArrived(v));


            queueLayout.setVisibility(View.GONE);
            arrivedLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            feeView.setText("¥" + driverFee);

            // 地址
            destinationView.setText(cityName);
            OsTaskAttEntity osTaskAtt = wayBillEntity.getOsTaskAtt();
            // Each attribute overwrites its view only when non-empty, so an empty value leaves
            // whatever text the view held before.
            if (null != osTaskAtt) {
                String concretePosition = osTaskAtt.getConcretePosition();
                String concreteMethodStr = osTaskAtt.getConcreteMethodStr();
                String concreteGradeStr = osTaskAtt.getConcreteGradeStr();
                if (!TextUtils.isEmpty(concretePosition)) {
                    concretePositionView.setText(concretePosition);
                }
                if (!TextUtils.isEmpty(concreteMethodStr)) {
                    concreteMethodView.setText(concreteMethodStr);
                }
                if (!TextUtils.isEmpty(concreteGradeStr)) {
                    concreteGradeView.setText(concreteGradeStr);
                }
            }

            // Quantity text is the volume followed by the unit with no space. Volume "8" with unit
            // "X" shows "8X"; an empty volume shows "-" followed by the unit.
            String volume = !TextUtils.isEmpty(wayBillEntity.getVolume()) ? wayBillEntity.getVolume() : "-";
            String unit = wayBillEntity.getMeasModeStr();
            unit = !TextUtils.isEmpty(unit) ? unit : "";
            volumeView.setText(volume+unit);
        } else if (!TextUtils.isEmpty(taskStatus) && taskStatus.equals("30")) {
            // 卸货
            actionButton.setText("卸货到达");
            // Status "30" clears isLoading, so the upload sends node type "40" with
            // receivingGoodsNumber and the success shows the arrived panel.
            isLoading = false;
            actionButton.setOnClickListener(v -> onUnloadArrived(v));

            queueLayout.setVisibility(View.GONE);
            arrivedLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            feeView.setText("¥" + driverFee);
            destinationView.setText(cityName);
            OsTaskAttEntity osTaskAtt = wayBillEntity.getOsTaskAtt();
            if (null != osTaskAtt) {
                String concretePosition = osTaskAtt.getConcretePosition();
                String concreteMethodStr = osTaskAtt.getConcreteMethodStr();
                String concreteGradeStr = osTaskAtt.getConcreteGradeStr();
                if (!TextUtils.isEmpty(concretePosition)) {
                    concretePositionView.setText(concretePosition);
                }
                if (!TextUtils.isEmpty(concreteMethodStr)) {
                    concreteMethodView.setText(concreteMethodStr);
                }
                if (!TextUtils.isEmpty(concreteGradeStr)) {
                    concreteGradeView.setText(concreteGradeStr);
                }
            }
            String volume = wayBillEntity.getVolume();
            volume = !TextUtils.isEmpty(volume) ? volume : "-";
            String unit = wayBillEntity.getMeasModeStr();
            unit = !TextUtils.isEmpty(unit) ? unit : "";
            volumeView.setText(volume+unit);
        } else {
            // 排队加载站数据
            loadingLayout.setVisibility(View.GONE);
            // Any other status, including an empty one, shows the queue panel and leaves isLoading
            // unchanged.
            arrivedLayout.setVisibility(View.GONE);
            queueLayout.setVisibility(View.VISIBLE);
            String queueCount = stationEntity.getQueueCount();
            if (!TextUtils.isEmpty(queueCount)) {
                queueCountView.setText(queueCount);
            } else {
                queueCountView.setText("-");
            }
            String currentQueueNum = stationEntity.getQueuingOrder();
            // With a queue position the scheduling tip and the animated icon are shown; without
            // one the icon is hidden and the not-queued texts appear.
            if (!TextUtils.isEmpty(currentQueueNum)) {
                queuingOrderView1.setText(currentQueueNum);
                queueTipView.setText("智能调度中！");
                scheduleIconView.setVisibility(View.VISIBLE);
            } else {
                scheduleIconView.setVisibility(View.GONE);
                queuingOrderView1.setText("未排队");
                queueTipView.setText("进入搅拌站，加入排队队列！");
            }
            String waitingTime = stationEntity.getWaitingTime();
            if (!TextUtils.isEmpty(waitingTime)) {
                waitingTimeView1.setText(waitingTime);
            } else {
                waitingTimeView1.setText("-");
            }
        }
    }

    private void initCarListLoader() {
        // Every result also refreshes the work time through queueCounter.load().
        carListLoader = new SelectCarPresenter(getActivity(), new CarListView() {
            @Override
            public void onSuccess(List<SelectCarEntity> results) {
                queueCounter.load();
                if (results.size() > 0) {
                    selectCars = results;
                    hasCurrentCar = false;
                    // Each entry with isCurrent == 1 calls setCurrentCar, so with several such
                    // entries the last one stays selected and the station loads once per match.
                    for (int i = 0; i < results.size(); i++) {
                        if (results.get(i).getIsCurrent() == 1) {
                            hasCurrentCar = true;
                            setCurrentCar(selectCars.get(i));
                        }
                    }
                    // Example: results [A(isCurrent 0), B(isCurrent 1)] select B, lock the
                    // selector and show the stop label. With no current entry the selector is
                    // unlocked and the first vehicle is selected.
                    if (!hasCurrentCar) {
                        workButton.setBackgroundResource(R.drawable.btn_bg_common3);
                        workButton.setText("出车");

                        vanCodeView.setClickable(true);
                        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.select_more_arrow2);
                        vanCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

                        setCurrentCar(selectCars.get(0));

                    } else {
                        vanCodeView.setClickable(false);
                        vanCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        workButton.setBackgroundResource(R.drawable.btn_bg_common2);
                        workButton.setText("收车");
                    }
                } else {
                    // An empty list clears the selected vehicle and shows the no-station panel,
                    // while the panel's tip text is left unchanged.
                    selectCars = results;
                    hasCurrentCar = false;
                    vanId = null;
                    vanCode = null;
                    vanCodeView.setText("");
                    stationLayout.setVisibility(View.GONE);
                    noStationLayout.setVisibility(View.VISIBLE);
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void showErrInfo(String message) {
                ToastUtils.show(message);
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Does nothing until a vehicle is selected. With a vehicle out it asks for confirmation before
     * stopping; otherwise it calls authChecker.refresh() to start work.
     */
    private void onWorkToggle(View view) {
        if (!TextUtils.isEmpty(vanId)) {
            if (hasCurrentCar) {

                showStopDialog();
            } else {
                authChecker.refresh();
            }
        }
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        carListLoader.load();
    }

    /**
     * Returns through onActivityResult, which needs REQUEST_CODE, RESULT_CODE and a non-null
     * Intent.
     */
    private void openSelectCar(View view) {
        Intent intent = new Intent(getActivity(), SelectCarListActivity.class);
        startActivityForResult(intent, REQUEST_CODE);


    }

    /**
     * Needs stationEntity loaded, and opens the queue only when the station id is non-empty,
     * passing the plate and the station's group and station ids.
     */
    private void openQueueList(View view) {
        if (!TextUtils.isEmpty(stationEntity.getStationId())) {
            Intent intent = new Intent(getActivity(), QueueListActivity.class);
            // 存入vanCode
            intent.putExtra("vanCode", vanCode);
            // 传递拌合站信息
            intent.putExtra("groupId", stationEntity.getGroupId());
            intent.putExtra("stationId", stationEntity.getStationId());
            startActivity(intent);
        }
    }

    /**
     * Ignores rapid repeat clicks. Distance status 1 asks for confirmation first, status 2 opens
     * the loading form at once, and other statuses or missing permission do nothing.
     */
    private void onLoadArrived(@NonNull View v) {
        if (!ClickUtils.isRapidClick(v)) {
            // 装货地址(经纬度)
            String loadlat = wayBillEntity.getShipperLat();
            String loadLon = wayBillEntity.getShipperLon();
            MainActivity activity = (MainActivity) getActivity();
            if (activity.checkLocationPermission()) {
                // 验证位置差
                int distanceStatus = Validator.checkDeliveryDistance(loadlat, loadLon, activity.latitude, activity.longitude, getActivity());

                if (distanceStatus == 1) {
                    showLoadOffRouteDialog();
                } else if (distanceStatus == 2) {
                    showLoadPopup();
                }
            }
        }
    }

    private void onUnloadArrived(@NonNull View v) {
        if (!ClickUtils.isRapidClick(v)) {
            // Waybills with task source 3 or a consignee city are checked directly against the
            // waybill's consignee coordinates. Any other waybill first fetches its order-pool
            // record through detailsLoader.
            if (wayBillEntity.getTaskSource() == 3 || !TextUtils.isEmpty(wayBillEntity.getConsigneeCityname())) {
                // 卸货
                String unloadlat = wayBillEntity.getConsigneeLat();
                String unloadLon = wayBillEntity.getConsigneeLon();
                MainActivity activity = (MainActivity) getActivity();
                if (activity.checkLocationPermission()) {
                    // 验证位置差
                    int distanceStatus = Validator.checkDeliveryDistance(unloadlat, unloadLon, activity.latitude, activity.longitude, getActivity());

                    if (distanceStatus == 1) {
                        // isFlag true makes showUnloadPopup clear orderPoolEntity, so this upload
                        // uses the device location.
                        showUnloadOffRouteDialog(true);
                    } else if (distanceStatus == 2) {
                        showUnloadPopup(true);
                    }
                }
            } else {
                detailsLoader.loadData();
            }

        }
    }

    private void onStopConfirmed(CustomDialog5 d) {
        stopDialog.dismiss();
        // Sends the stop request; its success reloads the car list, which resets the button to the
        // start state.
        authChecker.load();
    }

    private void onLoadConfirmed(CustomDialog1 d) {
        offRouteLoadDialog.dismiss();
        showLoadPopup();
    }

    /**
     * isFlag is carried through from the caller to decide whether orderPoolEntity is cleared when
     * the form opens.
     */
    private void onUnloadConfirmed(boolean isFlag, CustomDialog1 d) {
        offRouteUnloadDialog.dismiss();
        showUnloadPopup(isFlag);

    }

    private CustomDialog5 authDialog;
    private CustomDialog5 contractDialog;


    /**
     * Only type 3 goes on to the account screen; type 2 just closes the dialog.
     */
    private void onAuthDialogConfirmed(int type, CustomDialog5 d) {
        authDialog.dismiss();
        if (type == 3) {
            Intent intent = new Intent(getActivity(), AccountActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * The FailReason extra is added only when non-empty; the auth error handler passes "", so it
     * is left out there.
     */
    private void onContractDialogConfirmed(String reason, CustomDialog5 d) {
        contractDialog.dismiss();
        Intent intent = new Intent(getActivity(), SignContractActivity.class);
        if (!TextUtils.isEmpty(reason)) {
            intent.putExtra("FailReason", reason);
        }
        getActivity().startActivity(intent);

    }

    /**
     * The quantity is validated against the waybill's unit and the vehicle's rated load before
     * uploading; getReqPar then reads the same field.
     */
    private void onSubmitLoad(View view) {
        if (!ClickUtils.isRapidClick(view)) {
            if (Validator.validateCargoAmount(volumeEditText.getText().toString(), wayBillEntity.getMeasModeStr(), wayBillEntity.getVehicleNuclearLoad())) {
                positionUploader.loadReqPar();
            }
        }
    }

    /**
     * The blank area and the shadow view both simply dismiss the loading form, and its pictures
     * stay in the lists until the next popup resets them.
     */
    private void onCloseLoadPopup(View view) {
        loadPopup.dismiss();
    }

    private void onDismissLoadPopup(View view) {
        loadPopup.dismiss();
    }

    /**
     * Same validation as loading, but on the unload quantity field, so getReqPar sends
     * receivingGoodsNumber.
     */
    private void onSubmitUnload(View view) {
        if (!ClickUtils.isRapidClick(view)) {
            if (Validator.validateCargoAmount(unloadEditText.getText().toString(), wayBillEntity.getMeasModeStr(), wayBillEntity.getVehicleNuclearLoad())) {
                positionUploader.loadReqPar();
            }
        }
    }

    private void onCloseUnloadPopup(View view) {
        unloadPopup.dismiss();
    }

    private void onDismissUnloadPopup(View view) {
        unloadPopup.dismiss();
    }

    /**
     * pos indexes the two-entry list built in showMapPopup, so 0 picks the first app name and 1
     * the second.
     */
    private void onMapAppSelected(ArrayList<String> mapApps, String latItem, String lonItem, View view, int pos) {
        Validator.openNavigationApp(getActivity(), mapApps.get(pos), latItem, lonItem);
    }

    /**
     * Started for a result with REQUEST_CODE, so returning passes through onActivityResult and
     * skips the next onStart reload.
     */
    private void onViewDetails(View view) {
        Intent intent = new Intent(getActivity(), WayBillDetailsActivity.class);
        intent.putExtra("taskid", wayBillEntity.getTaskId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void onViewDetailsFromDialog(View view) {
        Intent intent = new Intent(getActivity(), WayBillDetailsActivity.class);
        intent.putExtra("taskid", wayBillEntity.getTaskId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Removes the same index from both lists, which relies on the placeholder being last. Example:
     * full [u1,u2,u3] minus index 1 gives [u1,u3], and then the placeholder is appended to give
     * [u1,u3,+].
     */
    private void onLoadPictureRemoved(View view, int pos) {
        loadPictures.remove(pos);
        unloadPictures.remove(pos);
        if (!loadPictures.get(loadPictures.size() - 1).equals("file:///android_asset/addimg.png")) {
            loadPictures.add("file:///android_asset/addimg.png");
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * The placeholder opens the picker for the remaining slots: with one real picture plus the
     * placeholder the size is 2, so 3 - (2 - 1) = 2 more. Any other item opens the preview at its
     * position.
     */
    private void onUnloadPictureClick(View view, int pos) {
        if (loadPictures.get(pos).equals("file:///android_asset/addimg.png")) {
            MoneyFormatter.pickImages("添加卸货单据", getActivity(), maxPictures - (loadPictures.size() - 1), REQUEST_CODE_PHOTO);
        } else {
            // 预览图片
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            // 保存要预览图片的列表
            intent.putStringArrayListExtra("image_path", loadPictures);
            // 保存点击图片的位置
            intent.putExtra("pos", pos);
            startActivity(intent);
        }
    }

    private void onUnloadPictureRemoved(View view, int pos) {
        loadPictures.remove(pos);
        unloadPictures.remove(pos);
        if (!loadPictures.get(loadPictures.size() - 1).equals("file:///android_asset/addimg.png")) {
            loadPictures.add("file:///android_asset/addimg.png");
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * Same arithmetic as the unload picker, with a literal limit of 3.
     */
    private void onLoadPictureClick(View view, int pos) {
        if (loadPictures.get(pos).equals("file:///android_asset/addimg.png")) {
            // 选择相片
            MoneyFormatter.pickImages("选择装货发票", getActivity(), 3 - (loadPictures.size() - 1), REQUEST_CODE_PHOTO);
        } else {
            //启动相册，查看大图
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            // 保存要预览图片的列表
            intent.putStringArrayListExtra("image_path", loadPictures);
            // 保存点击图片的位置
            intent.putExtra("pos", pos);
            startActivity(intent);
        }
    }


    /**
     * Dismisses any earlier loading form and builds a new one. Both picture lists are reset to the
     * placeholder alone, so pictures picked for an earlier form are dropped.
     */
    private PopupWindow showLoadPopup() {
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
        String unit = wayBillEntity.getMeasModeStr();
        // A focusable full-screen window whose content is replaced below by the inflated popup
        // layout.
        loadPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 加载popup布局
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_popup, null);
        TextView orderNumView = popupView.findViewById(R.id.popup_order_num_view);
        orderNumView.setText("运单号：" + wayBillEntity.getTaskNo());
        TextView vanCodeView = popupView.findViewById(R.id.popup_van_code_view);
        vanCodeView.setText(wayBillEntity.getVanCode());
        TextView goodsNameView = popupView.findViewById(R.id.popup_goods_name_view);
        goodsNameView.setText(wayBillEntity.getGoodsName());

        TextView unitView = popupView.findViewById(R.id.deliver_num_unit2);
        unitView.setText(unit);
        TextView unitView2 = popupView.findViewById(R.id.popup_unit_view1);
        // 装货数量
        volumeEditText = popupView.findViewById(R.id.popup_factical_number_edit);
        // The quantity field is prefilled with the waybill volume, and volumeEditText is repointed
        // at this popup's field for the submit handler.
        volumeEditText.setText(wayBillEntity.getVolume());
        // 单位显示隐藏
        View unitSpace1 = popupView.findViewById(R.id.unit_space1);
        View unitSpace2 = popupView.findViewById(R.id.unit_space2);
        LinearLayout unitLian = popupView.findViewById(R.id.unit_layout1);
        // Validator adjusts the quantity field and the unit spacers according to the unit text.
        Validator.applyUnitInputStyle(unit, volumeEditText, unitLian, unitSpace1, unitSpace2);


        RecyclerView pictureRecyclerView = popupView.findViewById(R.id.loading_popup_picture_list);
        // 创建网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        pictureRecyclerView.setLayoutManager(layoutManager);
        // These lists are shared with the unload form, so opening either popup discards the
        // other's pictures.
        loadPictures.clear();
        unloadPictures.clear();
        loadPictures.add("file:///android_asset/addimg.png");
        //创建适配器
        pictureAdapter = new ImageListAdapter(loadPictures);
        pictureAdapter.setItemListener((view, pos) -> onLoadPictureClick(view, pos));
        pictureAdapter.setAddListener((v, pos) -> onLoadPictureRemoved(v, pos));
        pictureRecyclerView.setAdapter(pictureAdapter);

        Button volumeSubmitButton = popupView.findViewById(R.id.loading_popup_submit_button);
        volumeSubmitButton.setOnClickListener(v -> onSubmitLoad(v));

        ImageView shadowView = popupView.findViewById(R.id.loading_popup_shadow_view);
        View blankView = popupView.findViewById(R.id.loading_popup_blank_view);
        blankView.setOnClickListener(v -> onCloseLoadPopup(v));
        shadowView.setOnClickListener(v -> onDismissLoadPopup(v));


        loadPopup.setTouchable(true);

        loadPopup.setContentView(popupView);
        // 获取popupWindow焦点
        loadPopup.setFocusable(true);
        // 设置popupWindow以外不可点击
        loadPopup.setOutsideTouchable(false);

        // 软键盘弹出时调整布局
        loadPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow显示位置
        loadPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        return loadPopup;
    }


    /**
     * isFlag true clears orderPoolEntity so the upload falls back to the device location; false
     * keeps the pool record fetched by detailsLoader.
     */
    private PopupWindow showUnloadPopup(boolean isFlag) {
        if (isFlag) {
            orderPoolEntity = null;
        }
        rootView.measure(0, 0);
        unloadPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 加载popupWindow布局视图
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_unloading_popup, null);
        TextView orderNumView = popupView.findViewById(R.id.popup_order_num_view);
        orderNumView.setText("运单号：" + wayBillEntity.getTaskNo());
        TextView vanCodeView = popupView.findViewById(R.id.popup_van_code_view);
        vanCodeView.setText(wayBillEntity.getVanCode());
        TextView goodsNameView = popupView.findViewById(R.id.popup_goods_name_view);
        goodsNameView.setText(wayBillEntity.getGoodsName());
        TextView deliverNumView = popupView.findViewById(R.id.popup_factical_number_edit);
        TextView deliverNumView1 = popupView.findViewById(R.id.popup_deliver_number_view2);
        LinearLayout unitView = popupView.findViewById(R.id.unit_layout3);
        LinearLayout unitView1 = popupView.findViewById(R.id.unit_layout4);
        String unit = wayBillEntity.getMeasModeStr();
        unit = TextUtils.isEmpty(unit) ? "" : unit;
        // 装货数量
        if (TextUtils.isEmpty(wayBillEntity.getDeliverGoodsNumber()) || "null".equals(wayBillEntity.getDeliverGoodsNumber())) {
            deliverNumView.setText("-" + unit);
            deliverNumView1.setText("-" + unit);
        } else {
            deliverNumView.setText(wayBillEntity.getDeliverGoodsNumber() + "\t" + unit);
            deliverNumView1.setText(wayBillEntity.getDeliverGoodsNumber() + "\t" + unit);
        }
        TextView unitView2 = popupView.findViewById(R.id.unloading_weight_unit);
        unitView2.setText(unit);
        // 卸货数量
        unloadEditText = popupView.findViewById(R.id.factical_number_edit);
        // The unload amount starts at the delivered quantity and can be edited before submitting.
        unloadEditText.setText(wayBillEntity.getDeliverGoodsNumber());
        // 单位显示隐藏
        Validator.applyUnitVisibility(unit, unloadEditText, unitView, unitView1);
        RecyclerView shipperImagesView = popupView.findViewById(R.id.loading_popup_picture_list2);

        // 装货图片
        if (!TextUtils.isEmpty(wayBillEntity.getShipperTaskNode())) {
            TaskNodeEntity taskNodeEntity = JSON.parseObject(wayBillEntity.getShipperTaskNode(), TaskNodeEntity.class);
            shipperImagesView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            ArrayList<String> shipLoadingPictures = new ArrayList<>();
            String imgUrl1 = taskNodeEntity.getImgUrl1();
            String imgUrl2 = taskNodeEntity.getImgUrl2();
            String imgUrl3 = taskNodeEntity.getImgUrl3();
            if (imgUrl1 != null && !TextUtils.isEmpty(imgUrl1)) {
                shipLoadingPictures.add(imgUrl1);
            }
            if (imgUrl2 != null && !TextUtils.isEmpty(imgUrl2)) {
                shipLoadingPictures.add(imgUrl2);
            }
            if (imgUrl3 != null && !TextUtils.isEmpty(imgUrl3)) {
                shipLoadingPictures.add(imgUrl3);
            }
            ImageListAdapter2 pictureAdapter2 = new ImageListAdapter2(shipLoadingPictures);

            // 添加事件监听器
            pictureAdapter2.setListener((v, position) -> {
                previewPictures(shipLoadingPictures, v, position);
            });
            shipperImagesView.setAdapter(pictureAdapter2);
        }


        // 卸货图片
        RecyclerView pictureRecyclerView = popupView.findViewById(R.id.loading_popup_picture_list3);
        // 创建网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        pictureRecyclerView.setLayoutManager(layoutManager);
        // Resets both picture lists for the unload receipts, using the same placeholder scheme as
        // the loading form.
        loadPictures.clear();
        unloadPictures.clear();
        loadPictures.add("file:///android_asset/addimg.png");
        //创建适配器
        pictureAdapter = new ImageListAdapter(loadPictures);
        pictureAdapter.setItemListener((view, pos) -> onUnloadPictureClick(view, pos));
        pictureAdapter.setAddListener((view, pos) -> onUnloadPictureRemoved(view, pos));
        pictureRecyclerView.setAdapter(pictureAdapter);

        View blankViewSide = popupView.findViewById(R.id.loading_popup_blank_view);
        blankViewSide.setOnClickListener(v -> onCloseUnloadPopup(v));
        ImageView shadowView = popupView.findViewById(R.id.loading_popup_shadow_view);
        Button volumeSubmitButton = popupView.findViewById(R.id.loading_popup_submit_button2);
        shadowView.setOnClickListener(v -> onDismissUnloadPopup(v));
        volumeSubmitButton.setOnClickListener(v -> onSubmitUnload(v));
        unloadPopup.setContentView(popupView);
        // 获取popupWindow焦点
        unloadPopup.setFocusable(true);
        // 设置popupWindow以外不可点击
        unloadPopup.setOutsideTouchable(false);
        // 软键盘弹出时调整布局
        unloadPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow显示位置
        unloadPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Reapplies the window settings after showing.
        unloadPopup.update();
        return unloadPopup;
    }

    /**
     * The chooser window is local and is not stored, so only its blank area dismisses it.
     */
    private PopupWindow showMapPopup(String stationLatitude, String stationLongitude) {
        // 定义地图
        ArrayList<String> mapApps = new ArrayList<>();
        PopupWindow mapPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View mapPopupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_select_map_app_popup, null);
        RecyclerView recyclerView = mapPopupView.findViewById(R.id.loading_popup_picture_list);
        // 创建线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mapApps.add(firstMapAppName);
        mapApps.add(secondMapAppName);
        //创建适配器
        TextListAdapter textAdapter = new TextListAdapter(mapApps);

        //给每个item添加点击事件
        textAdapter.setItemListener((view, pos) -> onMapAppSelected(mapApps, stationLatitude, stationLongitude, view, pos));
        //装载适配器
        recyclerView.setAdapter(textAdapter);
        // 取消
        View blankView = mapPopupView.findViewById(R.id.loading_popup_blank_view);
        blankView.setOnClickListener(v -> mapPopup.dismiss());
        mapPopup.setTouchable(true);
        mapPopup.setContentView(mapPopupView);
        // 获取popupWindow焦点
        mapPopup.setFocusable(true);
        // 设置popupWindow以外不可点击
        mapPopup.setOutsideTouchable(false);
        // 软键盘弹出时调整布局
        mapPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow显示位置
        mapPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        return mapPopup;

    }

    /**
     * Request code handed to the image picker for both forms.
     */
    private static final int REQUEST_CODE_PHOTO = 2;

    // 卸货单据最多图片数
    private int maxPictures = 3;

    private void initAuthChecker() {
        authChecker = new ParamSubmitPresenter(getActivity(), new ParCallback() {
            // getPar reads vanId at request time, so the selected vehicle is sent.
            @Override
            public String getPar() {
                Map<String, String> params = new HashMap<>(50);
                // 当前车辆ID
                params.put("vanId", vanId);
                return JSON.toJSONString(params);
            }

            @Override
            public void showErrInfo(String message) {

                // Error messages are matched by content in this order: real-name auth opens the
                // contract dialog, a pending driver review opens the type-2 dialog, and missing
                // driver auth opens the type-3 dialog; anything else becomes a toast.
                if (message.contains("实名认证")) {
                    showContractDialog("请先完成实名认证", "前往认证", "");
                    return;
                }
                if (message.contains("司机认证")) {
                    if (message.contains("平台审核通过")) {
                        showAuthDialog(2, "司机认证平台审核通过后，才能进行接单，您可以在\"我的\"菜单模块查看审核进度", "确认");
                        return;
                    }
                    if (message.contains("没有进行司机认证")) {
                        showAuthDialog(3, "没有进行司机认证，无法接单", "前往认证");
                        return;
                    }
                }
                ToastUtils.show(message);

            }

            @Override
            public void success(String message) {
                ToastUtils.show(message);
                // The car-list reload after success updates hasCurrentCar, the button label and
                // the selector lock.
                carListLoader.load();
            }
        });
    }

    private void initStationLoader() {
        stationLoader = new WayBillMessagePresenter(getActivity(), new StationInfoView() {
            @Override
            public void onSuccess(String cityName, String address, MixingStationMessageEntity stationMessageEntity, WayBillMessageEntity waybillMessageEntity) {
                consigneeCityView.setText(cityName);
                consigneeAddressView.setText(address);

                stationEntity = stationMessageEntity;
                wayBillEntity = waybillMessageEntity;
                // The station panel is bound only when a station id is present; otherwise the
                // no-station panel shows the unassigned tip and image.
                if (!TextUtils.isEmpty(stationEntity.getStationId())) {
                    noStationLayout.setVisibility(View.GONE);
                    stationLayout.setVisibility(View.VISIBLE);
                    bindStationInfo();
                } else {
                    noStationLayout.setVisibility(View.VISIBLE);
                    stationTipView.setText("车辆未分配到搅拌站，请联系管理服务公司！");
                    stationImageView.setImageResource(R.mipmap.widget_view_empty_dispatch);
                    stationLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public String getPar() {
                Map<String, String> params = new HashMap<>(50);
                params.put("vanId", vanId);
                return JSON.toJSONString(params);
            }

            @Override
            public void showErrInfo(String message) {
                // Only the tip and image change on failure; panel visibility stays as it was.
                stationTipView.setText("数据加载失败，请下拉页面刷新！");
                stationImageView.setImageResource(R.mipmap.widget_view_empty_loading);
                ToastUtils.show(message);
            }
        });

    }

    private void showStopDialog() {
        // Confirmation before stopping work; confirming calls onStopConfirmed.
        stopDialog = new CustomDialog5(getActivity(), R.style.cusdialog2, R.layout.layout_dialog3, false, "收车后，系统将不会再自动排队接单，确认收车吗？", false, "确认")
                .setOnClickSubmitListener(this::onStopConfirmed);
        stopDialog.show();
    }

    private void showLoadOffRouteDialog() {
        // Shown when the device is outside the shipper's loading range; confirming opens the
        // loading form anyway.
        offRouteLoadDialog = new CustomDialog1(getActivity(), R.style.cusdialog2, R.layout.layout_dialog, false, "检测到当前定位未在货主装货地范围，确认执行装货发车操作吗？")
                .setOnClickSubmitListener(this::onLoadConfirmed);
        offRouteLoadDialog.show();
    }

    private void showUnloadOffRouteDialog(boolean isFlag) {
        offRouteUnloadDialog = new CustomDialog1(getActivity(), R.style.cusdialog2, R.layout.layout_dialog, false, "检测到当前定位未在与货主约定的卸货地，确认执行卸货到达操作吗？")
                .setOnClickSubmitListener(d -> onUnloadConfirmed(isFlag, d));
        offRouteUnloadDialog.show();
    }

    private void showAuthDialog(int type, String message, String action) {
        int layoutId = R.layout.layout_dialog3;
        // Type 2 uses layout_dialog4, and every other type keeps layout_dialog3.
        if (type == 3) {

        } else if (type == 2) {
            layoutId = R.layout.layout_dialog4;
        }
        authDialog = new CustomDialog5(getActivity(), R.style.cusdialog2, layoutId, false, message, false, action)
                .setOnClickSubmitListener(d -> onAuthDialogConfirmed(type, d));
        authDialog.show();
    }

    private void showContractDialog(String message, String action, String failReason) {
        // Confirming opens the contract screen, with failReason attached only when it is
        // non-empty.
        contractDialog = new CustomDialog5(getActivity(), R.style.cusdialog2, R.layout.layout_dialog3, false, message, false, action)
                .setOnClickSubmitListener(d -> onContractDialogConfirmed(failReason, d));
        contractDialog.show();
    }


    private void initStationListener() {
        // Registers this fragment as the host activity's message listener. It is called last in
        // onCreateView, after the presenters exist.
        MainActivity activity = (MainActivity) getActivity();
        activity.setMessageListener(new MainActivity.MessageListener() {
            @Override
            public void onWayBillMessage(String cityName, String address, String vanCode1, WayBillMessageEntity waybillMessageEntity, MixingStationMessageEntity stationMessageEntity) {
                LogUtil.logMessage("消息车牌：" + vanCode1);
                // Messages for other plates are ignored. vanCode1.equals requires the message
                // plate to be non-null, while vanCode itself may be null.
                if (vanCode1.equals(vanCode)) {
                    consigneeCityView.setText(cityName);
                    consigneeAddressView.setText(address);
                    wayBillEntity = waybillMessageEntity;
                    stationEntity = stationMessageEntity;
                    // Mirrors the station loader's success path so socket updates and polled loads
                    // render the same way.
                    if (!TextUtils.isEmpty(stationEntity.getStationId())) {
                        noStationLayout.setVisibility(View.GONE);
                        stationLayout.setVisibility(View.VISIBLE);
                        bindStationInfo();
                    } else {
                        noStationLayout.setVisibility(View.VISIBLE);
                        stationTipView.setText("车辆未分配到搅拌站，请联系管理服务公司！");
                        stationImageView.setImageResource(R.mipmap.widget_view_empty_dispatch);
                        stationLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onConnected() {
                // A reconnect refreshes the work time; a disconnect reloads the whole car list.
                if (null != queueCounter) {
                    queueCounter.load();
                }
            }

            @Override
            public void onDisconnected() {
                if (null != carListLoader) {
                    carListLoader.load();
                }
            }
        });
    }

    /**
     * Seconds left on the post-unload countdown. Both start paths reset it to 3 before posting
     * tickTask.
     */
    private int secondsLeft = 3;
    private Handler tickHandler = new Handler();
    private long tickIntervalMs = 1000;
    // 卸货完成后倒计时刷新
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // From 3 the ticks show "2s", "1s" and "0s" at one-second steps, and the zero tick
            // reloads the station instead of re-posting.
            secondsLeft--;
            countdownView.setText(secondsLeft + "s");

            if (secondsLeft > 0) {
                tickHandler.postDelayed(this, tickIntervalMs);
            } else {
                stationLoader.load();
            }
        }
    };

    // 出车计时，每分钟更新一次
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Adds countdownTotal seconds and re-posts itself, so the chain runs until
            // queueCounter's success or onDestroy removes it.
            elapsedSeconds += countdownTotal;
            String formatSeconds = DateUtils.formatDuration(elapsedSeconds);
            timeView.setText(formatSeconds);

            countdownHandler.postDelayed(this, refreshDelayMs);

        }
    };

    private void initPositionUploader() {
        positionUploader = new ReqParPresenter2(getActivity(), new ReqParHandler() {
            @Override
            public void showError(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void showResult(String message) {
                // showResult copies the waybill's route, ids, driver and position-report config
                // into a WayBillListEntity and posts it with code 1 for loading or 2 for
                // unloading.
                WayBillListEntity wayBillListEntity = new WayBillListEntity();
                wayBillListEntity.setTaskNo(wayBillEntity.getTaskNo());
                wayBillListEntity.setShipperCityid(wayBillEntity.getShipperCityid());
                wayBillListEntity.setConsigneeCityid(wayBillEntity.getConsigneeCityid());
                wayBillListEntity.setShipperLat(wayBillEntity.getShipperLat());
                wayBillListEntity.setShipperLon(wayBillEntity.getShipperLon());
                wayBillListEntity.setConsigneeLat(wayBillEntity.getConsigneeLat());
                wayBillListEntity.setConsigneeLon(wayBillEntity.getConsigneeLon());
                wayBillListEntity.setShipperAddress(wayBillEntity.getShipperAddress());
                wayBillListEntity.setConsigneeAddress(wayBillEntity.getConsigneeAddress());
                wayBillListEntity.setTaskId(wayBillEntity.getTaskId());
                wayBillListEntity.setVanCode(wayBillEntity.getVanCode());
                wayBillListEntity.setReceivDriverName(wayBillEntity.getReceivDriverName());
                wayBillListEntity.setAppDriverPosReportConfig(wayBillEntity.getAppDriverPosReportConfig());
                if (isLoading) {
                    EventBus.getDefault().post(new EventUploadPositionEntity(1, wayBillListEntity));
                    // 浮窗关闭
                    loadPopup.dismiss();
                    ToastUtils.show("发货成功！");
                    stationLoader.load();

                } else {
                    EventBus.getDefault().post(new EventUploadPositionEntity(2, wayBillListEntity));
                    // 到达卸货
                    loadingLayout.setVisibility(View.GONE);
                    arrivedLayout.setVisibility(View.VISIBLE);
                    String driverFee = wayBillEntity.getDriverFee();
                    if (TextUtils.isEmpty(driverFee) || "0".equals(driverFee)) {
                        driverFeeView.setText("-");
                    } else {
                        driverFeeView.setText(driverFee);
                    }
                    taskNoView.setText(wayBillEntity.getTaskNo());

                    unloadPopup.dismiss();
                    ToastUtils.show("卸货完成！");

                    // 添加计时器
                    tickHandler.removeCallbacks(tickTask);
                    secondsLeft = 3;
                    tickHandler.postDelayed(tickTask, tickIntervalMs);

                }

            }

            @Override
            public String getReqPar() {
                Map<String, String> params = new HashMap<>(50);
                if (null != orderPoolEntity) {
                    params.put("orderPoolId", String.valueOf(orderPoolEntity.getOrderPoolId()));
                    params.put("lat", String.valueOf(orderPoolEntity.getConsigneeLat()));
                    params.put("lon", String.valueOf(orderPoolEntity.getConsigneeLon()));
                    params.put("address", orderPoolEntity.getConsigneeAddress());
                    params.put("cityName", orderPoolEntity.getConsigneeCityname());
                } else {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    // 经纬度
                    params.put("lat", String.valueOf(mainActivity.latitude));
                    params.put("lon", String.valueOf(mainActivity.longitude));
                    params.put("address", mainActivity.address);
                    params.put("cityName", mainActivity.region);
                }
                // Concatenating with "" turns the id into text, and a null id becomes "null".
                params.put("orderId", "" + wayBillEntity.getOrderId());
                params.put("taskId", wayBillEntity.getTaskId());
                params.put("createTime", wayBillEntity.getCreateTime());
                // Loading sends node type "30" with deliverGoodsNumber, and unloading sends "40"
                // with receivingGoodsNumber. Pictures become imgUrl1, imgUrl2 and so on, so two
                // uploads send imgUrl1 and imgUrl2.
                if (isLoading) {
                    params.put("nodeType", "30");
                    // 图片
                    for (int i = 0; i < unloadPictures.size(); i++) {
                        params.put("imgUrl" + (i + 1), unloadPictures.get(i));
                    }
                    // 装货数量
                    params.put("deliverGoodsNumber", volumeEditText.getText().toString());
                } else {
                    params.put("nodeType", "40");
                    for (int i = 0; i < unloadPictures.size(); i++) {
                        params.put("imgUrl" + (i + 1), unloadPictures.get(i));
                    }
                    // 卸货数量
                    params.put("receivingGoodsNumber", unloadEditText.getText().toString());
                }

                return JSON.toJSONString(params);
            }
        });
    }

    /**
     * Delivered on the main thread; types not handled below are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getActivityMsg(EventEntity eventBusEntity) {
        // Type 2 carries a JSON array of uploaded URLs. They join the upload list, the trailing
        // placeholder is swapped for them, and it returns only while under the limit: [+] with two
        // URLs gives [u1,u2,+], and one more gives [u1,u2,u3].
        if (eventBusEntity.getType() == 2) {
            String urlStr = eventBusEntity.getMessage();
            List<String> urls = JSON.parseArray(urlStr, String.class);
            unloadPictures.addAll(urls);
            loadPictures.remove(loadPictures.size() - 1);
            loadPictures.addAll(urls);
            if (loadPictures.size() < maxPictures) {
                loadPictures.add("file:///android_asset/addimg.png");
            }
            pictureAdapter.notifyDataSetChanged();
        } else if (eventBusEntity.getType() == 6) {
            // Type 6 reloads the station and waybill for the current vehicle.
            stationLoader.load();
        } else if (eventBusEntity.getType() == 8) {
            // 到达卸货后更新页面结果
            loadingLayout.setVisibility(View.GONE);
            arrivedLayout.setVisibility(View.VISIBLE);
            String driverFee = wayBillEntity.getDriverFee();

            if (TextUtils.isEmpty(driverFee) || "0".equals(driverFee)) {
                driverFeeView.setText("-");
            } else {
                driverFeeView.setText(driverFee);
            }
            taskNoView.setText(wayBillEntity.getTaskNo());
            // 添加计时器
            tickHandler.removeCallbacks(tickTask);
            secondsLeft = 3;
            tickHandler.postDelayed(tickTask, tickIntervalMs);
        } else if (eventBusEntity.getType() == 12) {
            // Type 12 reloads the car list, which also refreshes the work time.
            carListLoader.load();
        }
    }

    /**
     * Opens the preview on the shipper's loading images, starting at the tapped position.
     */
    private void previewPictures(ArrayList<String> shipLoadingPictures, View v, int position) {
        Intent intent = new Intent(getActivity(), PreviewActivity.class);
        // 保存要预览图片的列表
        intent.putStringArrayListExtra("image_path", shipLoadingPictures);
        // 保存点击图片的位置
        intent.putExtra("pos", position);
        startActivity(intent);
    }
}
