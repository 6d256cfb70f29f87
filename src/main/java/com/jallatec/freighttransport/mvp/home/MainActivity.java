/*
 * Runs the driver's main screen: three tab pages, an MQTT link, and the freight-tracking calls to
 * the LocationOpenApi SDK. Waybills arrive from the startup query, MQTT, EventBus and the list
 * refresher, and each one goes through dispatchWayBill. That method authorises the SDK, then
 * starts, sends, restarts or stops tracking; each SDK success sets taskStatusCode and posts a node
 * report through positionReporter. Separately, positionRunnable records a phone position every 30
 * s, merges rows cached in the local table, and positionUploader either drops the batch or writes
 * it back. onCreate must build the presenters and read userId and queueName before the MQTT bind
 * and the EventBus registration can deliver anything.
 */
package com.jallatec.freighttransport.mvp.home;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.EventEntity;
import com.jallatec.freighttransport.entity.EventEntity1;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;
import com.jallatec.freighttransport.entity.MessageEvent;
import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.PositionEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;
import com.jallatec.freighttransport.greendao.gen.PositionEntityDao;
import com.jallatec.freighttransport.service.MqttMessageService;
import com.jallatec.freighttransport.service.UpdateService;
import com.jallatec.freighttransport.service.UploadLocationService;
import com.jallatec.freighttransport.view.dialog.CustomDialog;
import com.jallatec.freighttransport.view.dialog.CustomDialog14;

import app.waybill.list.DriverHomeFragment;
import app.waybill.list.MessageTabsFragment;
import app.freight.callback.ActionView;
import app.freight.callback.ParamProvider;
import app.freight.waybill.view.WayBillListView;
import app.autoreceive.contract.AutoReceiveView;
import app.autoreceive.presenter.AutoReceivePresenter;
import app.freight.waybill.pool.ConfirmPresenter;
import app.freight.waybill.pool.ContractPresenter;
import app.freight.waybill.pool.DataPresenter;
import app.freight.waybill.pool.WayBillListPresenter;
import app.freight.waybill.pool.WayBillListPresenter2;
import app.wallet.presenter2.ParamSecondaryPresenter;
import app.download.callback.ParamViewCallback;
import app.upload.presenter.ImageUploadPresenter;
import app.mqtt.MqttMessageListener;
import app.mqtt.MqttServiceConnection;
import app.freight.util.DateUtils;
import app.freight.util.PermissionUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.AppUtils;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.activity.LogUtil;
import app.database.DaoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAppCompatActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;

    public TabLayout tabLayout;

    /**
     * Starts at 2 and is overwritten by every onActivityResult. postEventList stamps the uploaded
     * image URLs with it, so subscribers can tell which picker the images belong to.
     */
    public int requestCode = 2;

    public CustomDialog14 uploadDialog;

    /**
     * Read from preferences in loadWalletInfo and passed to the MQTT connection as its client id,
     * so loadWalletInfo must run before the bind in onCreate.
     */
    public String queueName;

    /**
     * Parsed from the stored wallet JSON. It is compared with getReceivDriverId in both waybill
     * filters, sent as the refresher's only parameter, and written into every recorded
     * PositionEntity.
     */
    public String userId;

    /**
     * Only one receiver is held; setMessageListener replaces it. While it is null, connection and
     * waybill-message callbacks from MQTT are dropped.
     */
    public MessageListener messageListener;

    /**
     * Set in onStop and cleared in onResume, so the MQTT connection check runs once for each
     * return from the background.
     */
    public boolean inBackground;

    public MqttServiceConnection mqttConnection;

    /**
     * Bridges MQTT callbacks to messageListener. onFailed is reported as onDisconnected, and
     * waybill-list pushes are handled here instead of being forwarded.
     */
    public MqttMessageListener mqttListener = new MqttMessageListener() {
        @Override
        public void onWayBillMessage(String str1, String str2, String str3, WayBillMessageEntity wayBillMessageEntity, MixingStationMessageEntity mixingStationMessageEntity) {
            if (messageListener != null) {
                messageListener.onWayBillMessage(str1, str2, str3, wayBillMessageEntity, mixingStationMessageEntity);
            }
        }

        @Override
        public void onConnected() {
            if (messageListener != null) {
                messageListener.onConnected();
            }
        }

        @Override
        public void onFailed() {
            if (messageListener != null) {
                messageListener.onDisconnected();
            }
        }

        @Override
        public void onWayBillList(int taskMsgType, WayBillListEntity wayBillEntity) {
            // Type 3 skips dispatchWayBill entirely, so no SDK auth or pausing of other shipping
            // notes happens. The list refresh below still runs for every type.
            if (taskMsgType != 3) {
                dispatchWayBill(taskMsgType, wayBillEntity);
            }
            wayBillRefresher.loadData();
        }
    };

    /**
     * Implemented by whichever component registers through setMessageListener; it receives
     * connection state and per-waybill MQTT messages.
     */
    public interface MessageListener {

        void onConnected();

        void onWayBillMessage(String str1, String str2, String str3, WayBillMessageEntity wayBillMessageEntity, MixingStationMessageEntity mixingStationMessageEntity);

        void onDisconnected();
    }

    /**
     * Queried only when a refresh finds no selectable waybill. A true answer installs a waybill
     * with empty ids so that position recording can run.
     */
    public AutoReceivePresenter statusChecker;

    public CustomDialog confirmDialog;

    /**
     * Set in onCreate. The first selection of tab 1 clears it and requests location permissions,
     * so that request happens once per activity instance.
     */
    public boolean permissionPending = false;

    /**
     * Created in loadWayBills, which onCreate runs before anything can dispatch. Callers set
     * taskStatusCode before loadData: 125 after start, 126 after send, 127 when a known waybill is
     * stopped.
     */
    public DataPresenter positionReporter;

    /**
     * The batch for the current upload. positionRunnable adds to it, positionUploader.getPar
     * serialises it under "list", and onError or onRetry empties it.
     */
    public List<PositionEntity> pendingPositions = new ArrayList<>();

    public TextToSpeech textToSpeech = null;

    public String driverName;

    public String vehicleNumber;

    /**
     * A one-element array that dispatchWayBill refills. Start, send, restart and stop all pass it
     * with vehicleNumber and driverName, so they act on the most recently dispatched waybill.
     */
    public ShippingNoteInfo[] shippingNotes = new ShippingNoteInfo[1];

    public String taskStatusCode;

    /**
     * Delay before the next sendLocation run. Starting at 60000 ms, it becomes the SDK interval
     * plus 2000 ms on success, or plus 60000 ms on a tolerated send failure. Example: an interval
     * of 300000 gives 302000 after success and 360000 after code 110001.
     */
    public long intervalMillis = 1000 * 60;

    /**
     * Created on the thread that constructs the activity; both the position loop and the send loop
     * are posted here and removed in onDestroy.
     */
    public Handler handler = new Handler();

    // 每30秒采集一次手机位置，连同本地缓存的位置一起上报
    public Runnable positionRunnable = new Runnable() {
        @Override
        public void run() {
            // With no "key_at" preference, nothing is recorded, but the reschedule at the end
            // still runs, so the loop keeps polling until onDestroy removes it.
            if (!TextUtils.isEmpty(PreferenceStore.getInstance(getApplicationContext()).getString("key_at"))) {
                // Recording needs a selected waybill and a latitude other than 0.0; 0.0 is treated
                // as having no fix yet.
                if (currentWayBill != null && latitude != 0.0) {
                    // Cached rows are read before the new sample is added; they move into the
                    // batch and the table is cleared, and onError writes them back if the upload
                    // fails.
                    List<PositionEntity> storedPositions = positionDao.queryBuilder().list();
                    pendingPositions.add(new PositionEntity(null, latitude, longitude,
                            DateUtils.currentDateTime(), currentWayBill.getTaskId(), userId,
                            currentWayBill.getVanId(), currentWayBill.getVanCode(),
                            currentWayBill.getVanColor(), "android"));
                    if (storedPositions.size() > 0) {
                        for (int i = 0; i < storedPositions.size(); i++) {
                            LogUtil.logMessage("消息ID：" + storedPositions.get(i).get_id());
                        }
                        pendingPositions.addAll(storedPositions);
                        positionDao.deleteAll();
                    }
                    // pendingPositions is not cleared here; positionUploader's callbacks empty it
                    // once the request ends.
                    positionUploader.loadData();
                }
            }
            // Fixed 30000 ms delay, independent of intervalMillis and of whether anything was
            // uploaded.
            handler.postDelayed(positionRunnable, 30000L);
        }
    };

    /**
     * Built in initLocationServices and reloaded after MQTT list pushes, position events and
     * type-9 messages. Each successful load reselects currentWayBill.
     */
    public WayBillListPresenter wayBillRefresher;

    public String taskId;

    /**
     * Sends pendingPositions as JSON. On error it saves the batch to the local table; on retry it
     * discards the batch.
     */
    public ConfirmPresenter positionUploader;

    /**
     * Cleared at the start of each successful refresh and set again only if a waybill qualifies or
     * auto-receive is on. positionRunnable records nothing while it is null.
     */
    public WayBillListEntity currentWayBill;

    public ImageUploadPresenter imageUploader;

    /**
     * Send-loop step. Each sendLocation outcome that reschedules first removes any pending copy,
     * so at most one run is queued.
     */
    public Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            sendLocation();
        }
    };

    /**
     * Assigned in onCreate before initLocationServices; the first positionRunnable run, 5 s later,
     * uses it.
     */
    public PositionEntityDao positionDao;

    /**
     * The versionCode argument is only shown in the dialog. The comparison uses the stored
     * "key_versioncode" against the local version name.
     */
    public final void checkAppVersion(String versionCode) {
        // 获取本地versionCode
        String localVersionCode = AppUtils.getVersionName(MainActivity.this);
        // 获取服务器最新app版本
        String version = PreferenceStore.getInstance(this).getString("key_versioncode");

        if (!TextUtils.isEmpty(version)) {
            try {
                // A negative comparison opens the update dialog. An empty stored version skips the
                // check, and an exception only shows a toast.
                if (MoneyFormatter.compareVersion(localVersionCode, version) < 0) {
                    //有新版本
                    showUpdateDialog(versionCode);
                }
            } catch (Exception e) {
                ToastUtils.showShort("版本出错");
                e.printStackTrace();
            }
        }
    }

    public String getDriverUserId() {
        return userId;
    }

    /**
     * Fills userId from the JSON stored under "key_WALLET" and queueName from its own preference;
     * both must be set before the refresher and the MQTT bind use them.
     */
    public final void loadWalletInfo() {
        String walletMessageEntity = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity entity = JSON.parseObject(walletMessageEntity, WalletMessageEntity.class);
        userId = entity.getUserId();
        entity.getUserType();
        queueName = PreferenceStore.getInstance(this).getString("keyQueueName");
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The adapter hands back the prebuilt instances in fragments, so list order fixes tab indices:
     * 0 DriverHomeFragment, 1 MessageTabsFragment, 2 MyFragment. initTabs appends to fragments
     * each time it runs.
     */
    public final void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        final ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);

        // Swiping is off, so pages change only through the tabs or reloadWayBills.
        viewPager.setUserInputEnabled(false);

        DriverHomeFragment mainFragment = new DriverHomeFragment();

        MessageTabsFragment messageTabsFragment = new MessageTabsFragment();

        MyFragment homeFragment = new MyFragment();

        fragments.add(mainFragment);

        fragments.add(messageTabsFragment);

        fragments.add(homeFragment);

        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(MainActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };

        // With three pages, an offscreen limit of 3 keeps every page created once it has been
        // built.
        viewPager.setAdapter(fragmentStateAdapter);
        // 设置缓存数量，减少Fragment的生命周期
        viewPager.setOffscreenPageLimit(3);

        // tab内容
        final String[] titles = {getString(R.string.tab_txt_1), getString(R.string.tab_txt_2), getString(R.string.tab_txt_3)};
        // tab图标
        final int[] icons = {R.drawable.selector_tab_img_1, R.drawable.selector_tab_img_2, R.drawable.selector_tab_img_3};

        // 绑定tabLayout和viewPager2
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) -> {
            // Called once per position; icons and titles are indexed by position, so both arrays
            // need an entry for every fragment.
            setupTabView(icons, titles, tab, position);
        });
        tabLayoutMediator.attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting tab 0 posts an EventEntity of type 12 with empty text for its
                // subscribers.
                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new EventEntity(12, ""));
                }

                // The permission request waits for the first visit to tab 1; later visits skip it
                // because permissionPending is false.
                if (tab.getPosition() == 1) {
                    // 需要处理消息
                    if (permissionPending) {
                        permissionPending = false;
                        LogUtil.logMessage("申请权限");
                        requestAllLocationPermissions();
                    }
                }
            }
        });
    }

    /**
     * Inflates a separate bottom-tab view for each tab, setting the icon as a background resource
     * and the title as text.
     */
    private void setupTabView(int[] icons, String[] titles, TabLayout.Tab tab, int i) {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_bottom_tab, null);
        ImageView img = view.findViewById(R.id.img);
        TextView txt = view.findViewById(R.id.txt);
        img.setBackgroundResource(icons[i]);
        txt.setText(titles[i]);
        tab.setCustomView(view);
    }

    /**
     * On a failed status, only a log entry and a toast appear, and the message is not spoken.
     */
    private void onTtsInit(String message, int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setPitch(1.0f);// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
            // A rate of 2.0 is twice the default 1.0.
            textToSpeech.setSpeechRate(2.0f); // 设置播放速度,默认1.0

            // speak is called after both setLanguage calls. The language results are only
            // logged, and the Chinese setting is applied last.
            int result1 = textToSpeech.setLanguage(Locale.US);
            int result2 = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);

            // QUEUE_FLUSH discards anything still queued on this engine before speaking.
            textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);

            String zhz = "zhh_tts";

            // true means the US locale is missing data or unsupported; b is the same test for
            // simplified Chinese. Both are only logged.
            boolean a = (result1 == TextToSpeech.LANG_MISSING_DATA) || (result1 == TextToSpeech.LANG_NOT_SUPPORTED);

            boolean b = (result2 == TextToSpeech.LANG_MISSING_DATA) || (result2 == TextToSpeech.LANG_NOT_SUPPORTED);

            Log.i(zhz, "US支持否？--》" + a + "\nzh-CN支持否》--》" + b);

        } else {
            LogUtil.logMessage("status" + status);
            Toast.makeText(this, "数据丢失或不支持", Toast.LENGTH_SHORT).show();
        }

    }

    public final void speak(String message) {
        // A new engine is created on every call and the previous one is shut down; the message is
        // spoken from the init callback once the status arrives.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // The lambda captures message, so each engine speaks the text it was created for once its
        // init status arrives.
        textToSpeech = new TextToSpeech(this, status -> onTtsInit(message, status));
    }

    /**
     * Uses the note's own vehicle number and driver name rather than the activity fields, so notes
     * from other waybills are paused under their own identity.
     */
    public final void pauseShippingNote(ShippingNoteInfo info) {
        LocationOpenApi.pause(MainActivity.this, info.getVehicleNumber(), info.getDriverName(), "[03]换驾驶员", new ShippingNoteInfo[]{info}, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.logMessage("pause成功：" + list.get(0).getShippingNoteNumber());
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.logMessage("pause错误：" + s + s1);
            }
        });
    }

    /**
     * Resumes tracking for shippingNotes; on success it schedules the send loop the same way a
     * successful send does.
     */
    public final void restartShippingNote() {
        LocationOpenApi.restart(MainActivity.this, vehicleNumber, driverName, "[02]换驾驶员", shippingNotes, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.logMessage("reStart成功：" + list.get(0).getShippingNoteNumber());
                LogUtil.logMessage("定时：" + list.get(0).getInterval());
                LogUtil.logMessage("次数：" + list.get(0).getSendCount());
                intervalMillis = list.get(0).getInterval() + 2000;
                handler.removeCallbacks(sendRunnable);
                handler.postDelayed(sendRunnable, intervalMillis);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.logMessage("reStart错误：" + s + s1);
            }
        });
    }

    /**
     * Builds positionReporter, then asks for the first page of ten waybills with taskStatus 30.
     * Each result for this driver with a non-empty startNode is dispatched with type 4, which
     * sends if the SDK already holds the note and restarts it otherwise.
     */
    public final void loadWayBills() {

        // 具体位置上报
        positionReporter = new DataPresenter(this, () -> {
            return buildSendParams();
        });

        WayBillListPresenter2 wayBillListPresenter = new WayBillListPresenter2(this, new WayBillListView() {
            @Override
            public String getReqPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("pageNum", String.valueOf(1));
                map.put("pageSize", String.valueOf(10));
                map.put("taskStatus", "30");
                return JSON.toJSONString(map);
            }

            @Override
            public void showError(String msg) {

            }

            @Override
            public void showWayBills(List<WayBillListEntity> data, int total, int realCount) {
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (userId.equals(data.get(i).getReceivDriverId())) {
                            if (!TextUtils.isEmpty(data.get(i).getStartNode())) {
                                dispatchWayBill(4, data.get(i));
                            }
                        }
                    }

                }
            }
        });

        wayBillListPresenter.loadWayBills();
    }

    /**
     * Selecting tab 1 also triggers the listener in initTabs, which can request permissions if
     * they are still pending.
     */
    private void reloadWayBills() {
        tabLayout.getTabAt(1).select();
    }

    /**
     * Reads location, address, taskStatusCode and taskId at call time, so callers must set
     * taskStatusCode before positionReporter.loadData.
     */
    private String buildSendParams() {
        Map<String, String> map = new HashMap<>(50);
        map.put("cityid", cityCode);
        map.put("address", address);
        map.put("lat", String.valueOf(latitude));
        map.put("lon", String.valueOf(longitude));
        map.put("nodeType", taskStatusCode);
        map.put("taskId", taskId);
        return JSON.toJSONString(map);
    }

    /**
     * Starts the position loop with a 5 s delay and builds the three presenters. The refresher
     * loads at once and its result sets currentWayBill.
     */
    public final void initLocationServices() {

        handler.postDelayed(positionRunnable, 1000 * 5);

        positionUploader = new ConfirmPresenter(this, new ActionView() {
            @Override
            public String getPar() {
                Map<String, Object> map = new HashMap<>(50);
                map.put("list", pendingPositions);
                String pars = JSON.toJSONString(map);
                LogUtil.logMessage("上报运单手机位置信息参数" + pars);
                return pars;
            }

            @Override
            public void onError() {
                // insertOrReplaceInTx puts the failed batch, including rows just taken from the
                // table, back into it.
                positionDao.insertOrReplaceInTx(pendingPositions);

                List<PositionEntity> positionEntities = positionDao.queryBuilder().list();

                // Keeps the table at 200 rows by deleting from the front of the query result.
                // Example: 230 rows give cha = 30, so the first 30 returned are deleted.
                if (positionEntities.size() > 200) {
                    int cha = positionEntities.size() - 200;
                    for (int i = 0; i < cha; i++) {
                        positionDao.delete(positionEntities.get(i));
                    }
                }

                pendingPositions.clear();
            }

            @Override
            public void onRetry() {
                // A retry drops the batch without saving it; only onError writes positions back.
                pendingPositions.clear();
            }

        });

        statusChecker = new AutoReceivePresenter(this, new AutoReceiveView() {
            @Override
            public String getPar() {
                return null;
            }

            // On true, currentWayBill gets empty task and van ids, so positionRunnable records
            // positions with empty waybill fields. On false, currentWayBill stays null.
            @Override
            public void setAutoReceive(boolean value) {
                if (value) {
                    WayBillListEntity entity = new WayBillListEntity();
                    entity.setTaskId("");
                    entity.setVanId("");
                    entity.setVanCode("");
                    entity.setVanColor("");
                    currentWayBill = entity;
                }
            }

            @Override
            public void showErrInfo(String mas) {

            }
        });

        // 运单列表
        wayBillRefresher = new WayBillListPresenter(this, new app.freight.callback.WayBillListView() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("userId", userId);
                return JSON.toJSONString(map);
            }

            @Override
            public void onSuccess(List<WayBillListEntity> data) {
                currentWayBill = null;

                int pendingIndex = -1;

                boolean isTransport = false;

                // Only this driver's waybills count. Status 30 wins and stops the scan. A
                // status-20 waybill is chosen only if it is the first one seen; a second one
                // resets the index to -1. Example: [20, 20] gives -1 and an auto-receive query,
                // while [20, 20, 30] picks the 30.
                for (int i = 0; i < data.size(); i++) {
                    if (userId.equals(data.get(i).getReceivDriverId())) {
                        String currentTaskStatus = data.get(i).getTaskStatus();
                        if ("30".equals(currentTaskStatus)) {
                            // 存在运输中的运单时立即退出循环
                            isTransport = true;
                            pendingIndex = i;
                            break;
                        } else if ("20".equals(currentTaskStatus)) {
                            // 待收货，仅在只有一个待收货运单时选中
                            if (!isTransport) {
                                isTransport = true;
                                pendingIndex = i;
                            } else {
                                pendingIndex = -1;
                            }
                        }
                    }
                }

                // With nothing chosen, currentWayBill stays null unless the auto-receive answer
                // sets it.
                if (pendingIndex >= 0) {
                    currentWayBill = data.get(pendingIndex);
                } else {
                    // 获取是否是自动接单
                    statusChecker.loadAutoReceive();

                }
            }

            @Override
            public void showErrInfo(String msg) {

            }
        });
        wayBillRefresher.loadData();
    }

    /**
     * Sends the current note. Success reports node 126 and reschedules. The three tolerated
     * failure codes also reschedule, with a longer delay, and report; any other failure ends the
     * send loop until something calls it again.
     */
    public final void sendLocation() {
        LogUtil.logMessage("send");
        LocationOpenApi.send(MainActivity.this, vehicleNumber, driverName, "", shippingNotes, new OnSendResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.logMessage("send成功");
                LogUtil.logMessage("定时：" + list.get(0).getInterval());
                intervalMillis = list.get(0).getInterval() + 2000;

                taskStatusCode = "126";

                positionReporter.loadData();

                handler.removeCallbacks(sendRunnable);
                handler.postDelayed(sendRunnable, intervalMillis);
            }

            @Override
            public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
                LogUtil.logMessage("send错误：" + s + "s1：" + s1);
                if ("110001".equals(s) || "110000".equals(s) || "100026".equals(s)) {
                    LogUtil.logMessage("定时：" + list.get(0).getInterval());
                    // On these codes the next try waits the SDK interval plus a minute instead of
                    // plus 2 s.
                    intervalMillis = list.get(0).getInterval() + 1000 * 60;
                    handler.removeCallbacks(sendRunnable);
                    handler.postDelayed(sendRunnable, intervalMillis);

                    taskStatusCode = "126";

                    positionReporter.loadData();
                }
            }
        });
    }

    /**
     * Type 1 speaks only when isBl is true, type 3 speaks the amount from getMessage, and type 5
     * calls startLocation; other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void getActivityMsg(EventEntity1 event) {
        // 推荐熟车货源消息处理
        if (event.getType() == 1) {
            if (event.isBl()) {
                String message = "您有新的推荐熟车货源，请及时接单";
                speak(message);
            }
        } else if (event.getType() == 2) {
            // 不处理
        } else if (event.getType() == 3) {
            // 运费到账
            String message = "运费到账" + event.getMessage() + "元";
            speak(message);
        } else if (event.getType() == 5) {
            startLocation();
        }
    }

    /**
     * Shows the stored release notes with both the server-supplied and the stored version;
     * submitting starts the download service.
     */
    public final void showUpdateDialog(String versionCode) {
        String string = PreferenceStore.getInstance(CustomApplication.instance).
                getString("key_versionDesc");
        String version = PreferenceStore.getInstance(this).getString("key_versioncode");
        // 弹出更新对话框
        uploadDialog = new CustomDialog14(MainActivity.this, R.style.CustomDialog,
                R.layout.layout_update_dialog,
                false, string, versionCode, version);

        uploadDialog.setOnClickSubmitListener(this::startUpdateService).show();
    }

    /**
     * Passes the stored "key_url" to UpdateService under "key_version_url"; the dialog argument is
     * not used.
     */
    private void startUpdateService(CustomDialog14 customDialog14) {
        // 运行服务
        Intent updateServiceIntent = new Intent(MainActivity.this, UpdateService.class);// 创建Intent对象；
        String name = PreferenceStore.getInstance(this).getString("key_url");
        updateServiceIntent.putExtra("key_version_url", name);
        startService(updateServiceIntent);
        ToastUtils.showShort("正在下载最新版本，请稍等");
    }

    /**
     * Shown while images compress; it is dismissed after the last compression succeeds or after
     * any error.
     */
    public final void showConfirmDialog() {
        confirmDialog = new CustomDialog(MainActivity.this, R.style.CustomDialog,
                R.layout.layout_upload_dialog14,
                false);

        confirmDialog.setOnClickSubmitListener(this::dismissConfirmDialog).show();
    }

    private void dismissConfirmDialog(CustomDialog customDialog) {
        confirmDialog.dismiss();
    }

    /**
     * Built in onCreate; uploaded image URLs come back through postEventList.
     */
    public final void initImageUploader() {
        imageUploader = new ImageUploadPresenter(this, data -> postEventList(data));
    }

    /**
     * The URL list is posted as a JSON array string tagged with the last requestCode, so a later
     * activity result can change the tag.
     */
    private void postEventList(List<String> strings) {
        JSONArray jsonArray = new JSONArray(strings);
        EventBus.getDefault().post(new EventEntity(requestCode, jsonArray.toString()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stored before the result checks, so even cancelled results change the tag used by
        // postEventList.
        this.requestCode = requestCode;

        // -1 is RESULT_OK; only codes 2 and 1018 with data are processed.
        if (resultCode == -1) {
            if (requestCode == 2 || requestCode == 1018) {
                if (data != null) {
                    final List<String> selected = data.getStringArrayListExtra("selectItems");
                    showConfirmDialog();
                    final List<File> compressedList = new ArrayList<>();
                    Luban.Builder compressBuilder = Luban.with(this);
                    compressBuilder.load(selected);
                    // Files under 100 KB are not compressed.
                    compressBuilder.ignoreBy(100);
                    // 过滤掉gif图片和空地址
                    compressBuilder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                    compressBuilder.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            compressedList.add(file);
                            // Upload starts only when the count of compressed files equals the
                            // count of selected paths, so all files are sent in one call.
                            if (selected.size() == compressedList.size()) {
                                confirmDialog.dismiss();
                                imageUploader.uploadImages(compressedList);
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            confirmDialog.dismiss();
                            ToastUtils.show("图片压缩失败");
                        }
                    });
                    compressBuilder.launch();
                }
            }
        }
    }

    /**
     * Order matters: presenters and positionDao first, then MQTT, tabs and EventBus registration.
     * Sticky events delivered on registration then find tabLayout and wayBillRefresher ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionPending = true;

        initSdks();

        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        setContentView(inflate);

        positionDao = DaoManager.getInstance().getDaoSession().getPositionEntityDao();

        // 查询运输中的运单
        loadWayBills();

        // 获取消息主题
        loadWalletInfo();

        // 开始定位服务
        initLocationServices();

        // 监听Mqtt消息
        Intent intent1 = new Intent(MainActivity.this, MqttMessageService.class);
        mqttConnection = new MqttServiceConnection();
        mqttConnection.setListener(mqttListener);
        LogUtil.logMessage("主题：" + queueName);
        mqttConnection.setClientId(queueName);
        // BIND_AUTO_CREATE creates the MQTT service if needed; the connection is released and
        // unbound in onDestroy.
        bindService(intent1, mqttConnection, Service.BIND_AUTO_CREATE);

        Intent uploadLocation = new Intent(MainActivity.this, UploadLocationService.class);
        startService(uploadLocation);

        // tab切换
        initTabs();

        EventBus.getDefault().register(MainActivity.this);

        // 动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.checkPermission(this)) {
                PermissionUtils.requestPermission(this);
            }
        }

        initImageUploader();

        // 提交参数
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only when the "boot_state" extra is true does the activity check the version and upload
        // device details.
        boolean isContact = getIntent().getBooleanExtra("boot_state", false);
        if (isContact) {
            submitParams();
            // 上报设备信息
            ContractPresenter contractPresenter = new ContractPresenter(this, new ParamProvider() {
                @Override
                public String getPar() {
                    Map<String, String> map = new HashMap<>(50);
                    map.put("phoneModel", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);
                    map.put("system", "Android");
                    map.put("systemVersion", Build.VERSION.RELEASE);
                    map.put("imeiId", androidId);
                    return JSON.toJSONString(map);
                }
            });
            contractPresenter.loadData();

        }

    }

    /**
     * The server's versionCode from a successful submit goes straight to checkAppVersion.
     */
    public final void submitParams() {
        new ParamSecondaryPresenter(MainActivity.this, new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String, String> map = new HashMap<>(50);
                map.put("product", "1");
                map.put("status", "1");
                map.put("type", "android");
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String msg) {

            }

            @Override
            public void success(String versionCode) {
                checkAppVersion(versionCode);
            }
        }).submitPar();
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no EventBus callback runs while the rest is being torn down.
        EventBus.getDefault().unregister(this);

        if (mqttConnection != null) {
            LogUtil.logMessage("Activity销毁，关闭连接");
            mqttConnection.release();
            unbindService(mqttConnection);
        }

        // Both loops and any pending start retry are removed so that no callbacks run after destroy.
        if (handler != null) {
            handler.removeCallbacks(sendRunnable);
            handler.removeCallbacks(positionRunnable);
            handler.removeCallbacksAndMessages(null);
        }

        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Back never finishes the activity. Example: with the last press at 0, a press at 10000 shows
     * the toast; a second press at 11500 (1500 ms later) calls moveTaskToBack. The event is
     * consumed even for repeats and key-up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0)// 实现连续按两次返回键才退到后台
            {
                // 在当前activity中按下退出键执行的逻辑
                if ((System.currentTimeMillis() - lastBackPressTime) > (2 * 1000)) {
                    ToastUtils.showLong(this, "再按一次退出应用");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                }
            }

            // 表示key事件已被处理，不会继续被系统或该窗口中其他view 处理
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        if (inBackground) { // 如果是在后台返回的，首先设置状态
            this.inBackground = false;
            // 再查询连接状态
            if (mqttConnection != null) {
                LogUtil.logMessage("查询Mqtt连接状态");
                mqttConnection.getService().checkConnection();
            }
        }
        super.onResume(); // 最后父类进行调用
    }

    @Override
    public void onStop() {
        LogUtil.logMessage("onStop");
        inBackground = true;
        super.onStop();
    }

    /**
     * Starts tracking for shippingNotes; success reports node 125 and starts the send loop after
     * the SDK interval plus 2 s.
     */
    public final void startLocation2() {
        LogUtil.logMessage("start");
        LocationOpenApi.start(MainActivity.this, vehicleNumber, driverName, "",
                shippingNotes, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtil.logMessage("start成功：");
                        LogUtil.logMessage("定时：" + list.get(0).getInterval());
                        intervalMillis = list.get(0).getInterval() + 2000;

                        taskStatusCode = "125";

                        positionReporter.loadData();
                        handler.removeCallbacks(sendRunnable);
                        handler.postDelayed(sendRunnable, intervalMillis);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtil.logMessage("start错误：" + s + s1);
                        // On these two codes start is retried after intervalMillis, with no
                        // attempt count. Other codes leave tracking unstarted.
                        if ("110001".equals(s) || "110000".equals(s)) {
                           handler.postDelayed(() -> startLocation2(), intervalMillis);
                        }
                    }
                });
    }

    /**
     * The send loop is removed only when stop succeeds; a failed stop leaves any queued send in
     * place.
     */
    public final void stopLocation() {
        LogUtil.logMessage("stop");
        LocationOpenApi.stop(MainActivity.this, vehicleNumber, driverName, "",
                shippingNotes, new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtil.logMessage("stop成功：" + list.get(0).getShippingNoteNumber());
                        if (sendRunnable != null && handler != null) {
                            handler.removeCallbacks(sendRunnable);
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtil.logMessage("stop错误：" + s + s1);
                    }
                });
    }

    /**
     * uploadType selects the action after auth: 1 starts, 2 reports node 127 if the SDK holds the
     * note and then stops, 3 does nothing, 4 sends if held or restarts otherwise, and 5 sends.
     */
    public final void dispatchWayBill(int uploadType, WayBillListEntity wayBillListEntity) {
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(wayBillListEntity.getTaskNo());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(wayBillListEntity.getShipperCityid());
        shippingNoteInfo.setEndCountrySubdivisionCode(wayBillListEntity.getConsigneeCityid());
        // Shipper coordinates are parsed unconditionally, while the consignee coordinates fall
        // back to 0.0 when their text is empty.
        shippingNoteInfo.setStartLatitude(Double.valueOf(wayBillListEntity.getShipperLat()));
        shippingNoteInfo.setStartLongitude(Double.valueOf(wayBillListEntity.getShipperLon()));

        if (!TextUtils.isEmpty(wayBillListEntity.getConsigneeLat())) {
            shippingNoteInfo.setEndLatitude(Double.valueOf(wayBillListEntity.getConsigneeLat()));
        } else {
            shippingNoteInfo.setEndLatitude(0.0);
        }

        if (!TextUtils.isEmpty(wayBillListEntity.getConsigneeLon())) {
            shippingNoteInfo.setEndLongitude(Double.valueOf(wayBillListEntity.getConsigneeLon()));
        } else {
            shippingNoteInfo.setEndLongitude(0.0);
        }

        shippingNoteInfo.setStartLocationText(wayBillListEntity.getShipperAddress());
        shippingNoteInfo.setEndLocationText(wayBillListEntity.getConsigneeAddress());
        shippingNoteInfo.setVehicleNumber(wayBillListEntity.getVanCode());
        shippingNoteInfo.setDriverName(wayBillListEntity.getReceivDriverName());

        // taskId, the notes array, vehicleNumber and driverName are set before auth, so later SDK
        // calls and node reports use this waybill.
        taskId = wayBillListEntity.getTaskId();

        shippingNotes[0] = shippingNoteInfo;
        vehicleNumber = wayBillListEntity.getVanCode();
        driverName = wayBillListEntity.getReceivDriverName();

        // 获取授权签名信息
        String appConfigs = wayBillListEntity.getAppDriverPosReportConfig();
        String securityCode = "YOUR_ANDROID_APP_SECURITY";
        String trafficCode = "YOUR_ENTERPRISE_SENDER_CODE";
        // The defaults stay when the config is empty or unparsable. trafficCode is read first, so
        // a missing "androidAppSecurity" key leaves the new trafficCode with the default security
        // value.
        if (!TextUtils.isEmpty(appConfigs)) {
            try {
                JSONObject cjsonObject = new JSONObject(appConfigs);
                trafficCode = cjsonObject.getString("enterpriseSenderCode");
                securityCode = cjsonObject.getString("androidAppSecurity");

                LogUtil.logMessage("运单：" + "securityCode：" + "******");
                LogUtil.logMessage("运单：" + "trafficCode：" + trafficCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The callback list holds the notes the SDK tracks. Every note whose number differs from
        // this waybill is paused, and isReceipt records whether this one is among them.
        LocationOpenApi.auth(MainActivity.this, MainActivity.this.getPackageName(),
                securityCode, trafficCode, "release", new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtil.logMessage("授权成功:剩余单数" + list.size());
                        boolean isReceipt = false;
                        for (ShippingNoteInfo noteInfo : list) {
                            if (!noteInfo.getShippingNoteNumber().equals(wayBillListEntity.getTaskNo())) {
                                pauseShippingNote(noteInfo);
                            } else {
                                isReceipt = true;
                            }
                        }

                        if (uploadType == 1) {
                            startLocation2();
                        } else if (uploadType == 2) {
                            if (isReceipt) {
                                taskStatusCode = "127";
                                positionReporter.loadData();
                            }

                            stopLocation();
                        } else if (uploadType == 3) {
                            // 不处理
                        } else if (uploadType == 4) {
                            if (isReceipt) {
                                sendLocation();
                            } else {
                                restartShippingNote();
                            }
                        } else if (uploadType == 5) {
                            sendLocation();
                        }

                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtil.logMessage("授权失败" + s + s1);
                    }
                });

    }

    /**
     * Sticky, so a type-9 event posted before registration is handled when onCreate registers. Tab
     * 1 is selected after 100 ms while the list refreshes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMsg(MessageEvent messageEvent) {
        if (messageEvent.getType() == 9) {
            tabLayout.postDelayed(() -> reloadWayBills(), 100L);

            wayBillRefresher.loadData();
        }
    }

    /**
     * Type 6 only refreshes the list; every other type is dispatched to the SDK first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void getPoisiton(EventUploadPositionEntity event) {
        if (event.getUploadType() != 6) {
            dispatchWayBill(event.getUploadType(), event.getWayBillListEntity());
        }

        wayBillRefresher.loadData();
    }

}
