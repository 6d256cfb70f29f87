package com.jallatec.freighttransport.mvp.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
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
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.EventEntity1;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.greendao.gen.MessageEntityDao;
import com.jallatec.freighttransport.service.UpdateService;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.database.DaoManager;
import app.download.callback.ParamViewCallback;
import app.waybill.list.MasterMessageFragment;
import app.waybill.list.WalletFragment;
import app.freight.callback.ParamProvider;
import app.freight.waybill.pool.ContractPresenter;
import app.freight.waybill.pool.PaymentPresenter;
import app.wallet.presenter2.ParamSecondaryPresenter;
import app.freight.util.AppUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen with two tabs. It also polls every 20 s, checks for updates, reads the unread badge
 * and speaks freight payments aloud.
 */
public class BrokerActivity extends BaseAppCompatActivity {

    public TabLayout tabLayout;

    public String userId;

    public String userType;

    public TextToSpeech textToSpeech = null;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public PaymentPresenter brokerPresenter;

    public long pollDelay = 20_000;

    public Handler handler = new Handler();

    /**
     * Reposts itself after every run, so polling continues until onDestroy removes it.
     */
    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            brokerPresenter.loadPayment();
            handler.postDelayed(this, pollDelay);
        }
    };

    public long lastBackPressTime;

    public CustomDialog1 updateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker);
        loadWallet();
        // Registered before the early finish below, and onDestroy unregisters in every case, so
        // the two calls stay balanced.
        EventBus.getDefault().register(this);
        initSdks();

        // When the launcher icon is tapped while this task already holds activities, this copy
        // finishes instead of stacking a second home screen.
        if (!isTaskRoot()) {

            final Intent intent = getIntent();

            final String intentAction = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                // Returns before polling and views are set up. onDestroy only touches fields that
                // are safe in that state.
                return;
            }
        }

        // Only a launch carrying boot_state=true runs the version check and the device report.
        boolean isActive = getIntent().getBooleanExtra("boot_state", false);
        if (isActive) {

            fetchVersionInfo();

            new ContractPresenter(this, new ParamProvider() {
                @Override
                public String getPar() {

                    Map<String, Object> map = new HashMap<>(50);

                    // Format is MANUFACTURER-BRAND-MODEL joined by hyphens.
                    map.put("phoneModel", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);

                    map.put("system", "Android");

                    map.put("systemVersion", Build.VERSION.RELEASE);

                    return JSON.toJSONString(map);
                }
            }).loadData();
        }
        // The first poll runs after pollDelay (20 s), not immediately.
        startPolling();

        initViews();
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        // Removing the pending task ends the self-reposting loop.
        if (pollTask != null && handler != null) {
            handler.removeCallbacks(pollTask);
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 2秒内按下两次视为退出
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // A repeat count of 0 keeps a held-down back key from counting as a second press.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

                // A second press within 2000 ms moves the task to the back rather than finishing,
                // so the activity and its polling stay alive.
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    ToastUtils.showToast(this, "再按一次退出应用");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // 同 Home 键
                    moveTaskToBack(true);
                }
            }
            // Back is always consumed here, so the default back handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {

        updateUnreadBadge();

        super.onResume();
    }

    public final void initViews() {

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewpager2);
        // Swiping is off, so pages change only by tapping tabs.
        viewPager.setUserInputEnabled(false);

        fragments.add(new MasterMessageFragment());

        fragments.add(new WalletFragment());

        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });

        //绑定tablayout和viewpage
        String[] titles = {getString(R.string.title_waybill), getString(R.string.title_mine)};

        // Titles and icons are indexed by tab position and must match the order and count of
        // fragments.
        int[] image = {R.mipmap.tab_a, R.mipmap.tab_c};

        new TabLayoutMediator(tabLayout, viewPager, true,
                (tab, position) -> setupTab(image, titles, tab, position)).attach();

        // Selects the second tab, index 1, after a 100 ms delay.
        tabLayout.postDelayed(this::selectDefaultTab, 100);

    }

    private void setupTab(int[] image, String[] titles, TabLayout.Tab tab, int position) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        TextView textView = (TextView) view.findViewById(R.id.tab_title);

        imageView.setBackgroundResource(image[position]);

        textView.setText(titles[position]);

        tab.setCustomView(view);
    }

    private void selectDefaultTab() {

        tabLayout.getTabAt(1).select();
    }

    public final void speakText(String message) {

        textToSpeech = new TextToSpeech(BrokerActivity.this, status -> {

            if (status == TextToSpeech.SUCCESS) {

                textToSpeech.setPitch(1.0f);
                // Pitch 1.0 is normal. A rate of 2.0 is twice normal speed.
                textToSpeech.setSpeechRate(2.0f);
                textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
            } else {
                Toast.makeText(this, "数据丢失或不支持", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void updateUnreadBadge() {

        // Owner id format is master_<userType>_<userId>, e.g. "master_1_42". It must match the
        // UserId stored on messages.
        String owerId = "master_" + userType + "_" + userId;

        // Counts only unread messages of type "2".
        long unreadCount = DaoManager.getInstance().getDaoSession().getMessageEntityDao()
                .queryBuilder()
                .where(MessageEntityDao.Properties.UserId.eq(owerId),
                        MessageEntityDao.Properties.Type.eq("2"),
                        MessageEntityDao.Properties.IsNew.eq(true))
                .count();

        // 更新“货单”Tab 的状态点
        if (tabLayout != null) {
            TextView badge = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.badge);
            if (unreadCount > 0) {
                if (badge != null) {
                    badge.setVisibility(View.VISIBLE);
                    // Display is capped at 40, so 57 unread shows "40".
                    if (unreadCount > 40) {
                        badge.setText("40");
                    } else {
                        badge.setText(String.valueOf(unreadCount));
                    }
                }
            } else if (badge != null) {
                badge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Event types: 2 refreshes the badge, 3 speaks the amount and refreshes the badge, 5 calls
     * initPush.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void getActivityMsg(EventEntity1 eventEntity) {

        if (eventEntity.getType() == 2) {

            updateUnreadBadge();
        } else if (eventEntity.getType() == 3) {

            // A message of "150" is spoken as 运费到账150元.
            speakText("运费到账" + eventEntity.getMessage() + "元");

            updateUnreadBadge();
        } else if (eventEntity.getType() == 5) {
            //重新初始化
            initPush();
        }

    }

    public final void checkVersion(String s) { // 获取本地版本号

        String appVersion = AppUtils.getVersionName(BrokerActivity.this);
        String key_versionCode = PreferenceStore.getInstance(BrokerActivity.this).getString("key_versioncode");
        // Without a stored version code there is nothing to compare, so no dialog is shown.
        if (TextUtils.isEmpty(key_versionCode)) {
            return;
        }
        try {
            int i = MoneyFormatter.compareVersion(appVersion, key_versionCode);
            // Only a negative comparison result opens the update dialog.
            if (i < 0) {
                showUpdateDialog(s);
            }
        } catch (Exception e) {
            ToastUtils.showMessage("版本出错");
            e.printStackTrace();
        }
    }


    public final void showUpdateDialog(String s) {
        String key_versionDesc = PreferenceStore.getInstance(CustomApplication.instance).getString("key_versionDesc");
        String key_versionCode = PreferenceStore.getInstance(BrokerActivity.this).getString("key_versioncode");
        updateDialog = new CustomDialog1(this, R.style.MyDialog, R.layout.updata_dialog, false, key_versionDesc, s, key_versionCode)
                .setOnClickSubmitListener(this::startUpdateService);
        updateDialog.show();
    }

    private void startUpdateService(CustomDialog1 customDialog) {
        // 获取下载链接
        Intent downloadAppVersionService = new Intent(BrokerActivity.this, UpdateService.class);
        // The URL stored under "key_url" is handed to UpdateService under the extra
        // "key_version_url".
        downloadAppVersionService.putExtra("key_version_url", PreferenceStore.getInstance(BrokerActivity.this).getString("key_url"));
        startService(downloadAppVersionService);
        ToastUtils.showMessage("正在下载最新版本，请稍等");
    }


    public final void startPolling() {

        //启动定时轮询
        brokerPresenter = new PaymentPresenter(BrokerActivity.this);
        handler.postDelayed(pollTask, pollDelay); // 启动轮询任务

    }

    public final void fetchVersionInfo() {

        new ParamSecondaryPresenter(BrokerActivity.this, new ParamViewCallback() {

            @Override
            public String getPar() {

                Map<String, Object> stringObjectMap = new HashMap<>(50);

                stringObjectMap.put("product", "1");
                stringObjectMap.put("status", "1");
                stringObjectMap.put("type", "android");

                return JSON.toJSONString(stringObjectMap);
            }

            @Override
            public void showErrInfo(String message) {
                ToastUtils.showMessage(message);
            }

            @Override
            public void success(String s) {

                checkVersion(s);
            }
        }).submitPar();
    }


    /**
     * Fills userId and userType from the stored wallet JSON. updateUnreadBadge builds its owner id
     * from both.
     */
    public final void loadWallet() {

        PreferenceStore store = PreferenceStore.getInstance(getApplicationContext());
        String wallet = store.getString("key_WALLET");

        WalletMessageEntity entity = JSON.parseObject(wallet, WalletMessageEntity.class);
        userId = entity.getUserId();
        userType = entity.getUserType();

    }
}
