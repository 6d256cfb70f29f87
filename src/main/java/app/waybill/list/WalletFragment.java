/*
 * Shows the broker's wallet page. Cached wallet data from preferences fills it first; a wallet
 * request then runs on creation, on each resume and on pull-to-refresh, rewrites the cache and
 * redraws name, balances, registration status and avatar. A toggle hides or shows the balances and
 * saves that choice. Picking an avatar compresses the image, uploads it and posts the new URL in a
 * user update. A version check runs only when its row is tapped: it compares the installed version
 * with a stored one and can offer a dialog that starts a download service.
 */
package app.waybill.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.account.BrokerAccountActivity;
import com.jallatec.freighttransport.mvp.account.BrokerProfileActivity;
import com.jallatec.freighttransport.mvp.feedback.FeedBackActivity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.oilcard.OilCardDetailedActivity;
import com.jallatec.freighttransport.mvp.setting.SecurityActivity;
import com.jallatec.freighttransport.mvp.wallet.MyWalletActivity;
import com.jallatec.freighttransport.service.UpdateService;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.common.contract.ResultView;
import app.download.callback.ParamViewCallback;
import app.freight.util.AppUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.waybill.pool.ReqParPresenter;
import app.freight.waybill.view.ReqParCallback;
import app.presenter.user.RealNamePresenter;
import app.upload.presenter.ImageUploadPresenter;
import app.wallet.presenter2.ParamSecondaryPresenter;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletFragment extends Fragment {

    /**
     * Set once from the cached wallet in initData. Later wallet responses replace walletMessage
     * but not this id, which is the wallet request parameter and goes into avatar updates.
     */
    public String userId;
    public BrokerActivity brokerActivity;
    public ParamSecondaryPresenter versionPresenter;
    public ReqParPresenter walletPresenter;
    public TextView statusLabel;
    public RelativeLayout statusContainer;
    public ImageView statusIcon;
    public TextView accountButton;
    public TextView taskFeeView;
    public TextView oilBalanceView;
    /**
     * Whether balances are shown in clear. initViews loads it from key_is_show_money with default
     * true, toggleMoney flips and saves it, and each wallet response reads it when redrawing
     * balances.
     */
    public boolean moneyVisible;
    public ImageView eyeToggle;
    public TextView nameView;
    public ImageView avatarView;
    public CustomDialog1 updateDialog;
    /**
     * Latest wallet data: first the cached copy from initData, then each successful wallet
     * response. The click handlers read its register status and avatar, and submitAvatar changes
     * its avatar in place.
     */
    public WalletMessageEntity walletMessage;
    public SmartRefreshLayout refreshLayout;

    /**
     * Request code for the wallet screen; onActivityResult matches requestCodeAvatar and acts only
     * on result code 1004.
     */
    public int requestCodeWallet = 1001;
    public int requestCodeAvatar = 1014;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored. With 1004, a null intent or a different request code
        // falls to the no-image toast.
        if (resultCode == 1004) {
            if (data != null && requestCode == requestCodeAvatar) {
                // Only the first picked item is compressed and uploaded.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Holds the compressed file, because the upload presenter takes a list even though
                // only one file is sent.
                List<File> list = new ArrayList<>();
                Luban.Builder compressBuilder = Luban.with(getActivity());
                compressBuilder.load(images.get(0).path);
                // Luban leaves files below this size threshold uncompressed.
                compressBuilder.ignoreBy(100);
                // The filter returns false for empty paths and GIFs, so Luban does not compress
                // those.
                compressBuilder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));

                compressBuilder.setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        list.add(file);
                        // Shows the local compressed file at once, before the upload or the
                        // profile update has succeeded.
                        new GlideLoader().loadImage(avatarView, file.getPath());
                        // The upload callback receives the uploaded URLs and hands them to
                        // submitAvatar.
                        ImageUploadPresenter presenter = new ImageUploadPresenter(getActivity(), urls -> submitAvatar(urls));
                        presenter.uploadImages(list);
                    }

                    //修改头像
                    private void submitAvatar(final List<String> list) {
                        // Changes the in-memory avatar before the server replies, so
                        // openBrokerProfile passes the new URL from here on. The preference copy
                        // changes only with the next wallet response.
                        getWalletMessage(WalletFragment.this).setAvatar(list.get(0));
                        RealNamePresenter presenter = new RealNamePresenter(getActivity(), new ResultView() {
                            @Override
                            public String getPar() {
                                // Builds a fastjson body of the form
                                // {"user":{"avatar":url,"userId":id}} from the first uploaded URL.
                                Map<String, Object> map = new HashMap<>(50);
                                Map<String, String> user = new HashMap<>(50);
                                user.put("avatar", list.get(0));
                                user.put("userId", getUserId(WalletFragment.this));
                                map.put("user", user);
                                return JSON.toJSONString(map);
                            }

                            @Override
                            public void showErrInfo(String info) {
                                ToastUtils.show(info);
                            }

                            @Override
                            public void success(String info) {
                                // Reloads the avatar from the uploaded URL, replacing the local
                                // file shown after compression.
                                new GlideLoader().loadPreImage(getAvatarView(WalletFragment.this), list.get(0));
                                ToastUtils.show("提交成功");
                            }
                        }, "https://api.example:7443/api/us/app/user/update");
                        // Sends the update; its reply arrives in success or showErrInfo above.
                        presenter.startRequest();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow here, so nothing is uploaded.
                        ToastUtils.show("图片压缩失败");
                    }
                });

                compressBuilder.launch();

            } else {
                ToastUtils.show("没有选中图片");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // initData must run before initViews, because the name view, click handlers and wallet
        // request parameter read walletMessage and userId set there.
        initData();
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        // Reloads the wallet on every resume. On first display this follows the load already
        // started in initViews, so two requests can be in flight.
        walletPresenter.loadData();
        super.onResume();
    }

    public final void initData() {
        brokerActivity = (BrokerActivity) getActivity();
        // Expects wallet JSON cached earlier under key_WALLET; each successful wallet response
        // rewrites that entry through Gson.
        walletMessage = JSON.parseObject(PreferenceStore.getInstance(getActivity()).getString("key_WALLET"), WalletMessageEntity.class);
        userId = walletMessage.getUserId();
    }

    public final void initViews(View view) {
        statusLabel = (TextView) view.findViewById(R.id.tv_wallet_status);
        statusContainer = (RelativeLayout) view.findViewById(R.id.rl_wallet_status);
        statusIcon = (ImageView) view.findViewById(R.id.iv_wallet_status_icon);
        accountButton = (TextView) view.findViewById(R.id.fragment_wallet_account);
        accountButton.setOnClickListener(view13 -> openBrokerAccount(view13));
        taskFeeView = (TextView) view.findViewById(R.id.fragment_wallet_my_balance);
        oilBalanceView = (TextView) view.findViewById(R.id.fragment_wallet_my_oil);
        // With the default true, balances show until the user hides them once.
        moneyVisible = PreferenceStore
                .getInstance(getActivity())
                .getBoolean("key_is_show_money", true);
        nameView = (TextView) view.findViewById(R.id.fragment_wallet_head_name);
        // Shows the cached name at once; each wallet response overwrites it.
        nameView.setText(walletMessage.getRealname());
        avatarView = (ImageView) view.findViewById(R.id.fragment_wallet_head_img);
        TextView versionView = (TextView) view.findViewById(R.id.fragment_wallet_version);
        versionView.setText("v" + AppUtils.getVersionName(getActivity()));

        LinearLayout headLayout = (LinearLayout) view.findViewById(R.id.fragment_wallet_head_layout);
        headLayout.setOnClickListener(view12 -> openBrokerProfile(view12));

        SmartRefreshLayout refresh = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refresh.setEnableLoadMore(false);
        eyeToggle = (ImageView) view.findViewById(R.id.fragment_wallet_eye_toggle);
        eyeToggle.setOnClickListener(view1 -> toggleMoney(view1));
        LinearLayout walletLayout = (LinearLayout) view.findViewById(R.id.fragment_wallet_my_wallet_layout);
        walletLayout.setOnClickListener(view14 -> openWallet(view14));
        LinearLayout oilCardLayout = (LinearLayout) view.findViewById(R.id.fragment_wallet_my_oilcard_layout);
        oilCardLayout.setOnClickListener(view15 -> openOilCard(view15));
        TextView securityButton = (TextView) view.findViewById(R.id.fragment_wallet_account_security);
        securityButton.setOnClickListener(view16 -> openSecurity(view16));
        RelativeLayout servicePhone = (RelativeLayout) view.findViewById(R.id.fragment_wallet_concat);
        servicePhone.setOnClickListener(view17 -> callCustomerService(view17));
        TextView phoneView = (TextView) view.findViewById(R.id.fragment_wallet_service);
        phoneView.setText("4001234567");

        RelativeLayout checkUpdate = (RelativeLayout) view.findViewById(R.id.fragment_wallet_check_update);
        checkUpdate.setOnClickListener(view17 -> checkVersion(view17));
        TextView feedbackButton = (TextView) view.findViewById(R.id.fragment_wallet_feedback);
        feedbackButton.setOnClickListener(view17 -> openFeedback(view17));

        // The presenter must exist before the load at the end of this method and before any pull
        // triggers loadData.
        initWalletPresenter();
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        // Both showResult and showError call finishRefresh() on this layout, so every load reaches it,
        // whether or not it came from a pull.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // First load. Balances and status views stay unset until its response arrives, since the
        // cached walletMessage is used here only for the name.
        walletPresenter.loadData();
        // Only builds the version presenter; no request is sent until the check-update row is
        // tapped.
        initVersionCheck();
    }

    private void openBrokerAccount(View view12) {
        startActivity(new Intent(getActivity(), BrokerAccountActivity.class));
    }

    private void openBrokerProfile(View view12) {
        // Does nothing while no wallet data is loaded; otherwise passes the current register
        // status and avatar to the profile screen.
        if (walletMessage != null) {
            Intent intent = new Intent(getActivity(), BrokerProfileActivity.class);
            intent.putExtra("status", walletMessage.getRegisterStatus());
            intent.putExtra("avatar", walletMessage.getAvatar());
            startActivity(intent);
        }
    }

    private void openWallet(View view14) {
        if (walletMessage != null) {
            String status = walletMessage.getRegisterStatus();

            // Only register status "1" opens the wallet. Any other value, null included, shows the
            // certification toast: status "2", for example, stops here.
            if (!"1".equals(status)) {
                ToastUtils.show("请先完成经纪人认证！");
                return;
            }

            // Returns through onActivityResult, and the onResume that follows reloads the wallet.
            startActivityForResult(new Intent(getActivity(), MyWalletActivity.class), requestCodeWallet);
        }
    }

    private void openOilCard(View view15) {
        if (walletMessage != null) {
            String status = walletMessage.getRegisterStatus();

            // Same register-status gate as openWallet, but the oil card screen is started without
            // a request code.
            if (!"1".equals(status)) {
                ToastUtils.show("请先完成经纪人认证！");
                return;
            }
            startActivity(new Intent(getActivity(), OilCardDetailedActivity.class));
        }
    }

    private void openSecurity(View view16) {
        startActivity(new Intent(getActivity(), SecurityActivity.class));
    }

    private void callCustomerService(View view17) {
        // Dialing goes through the hosting BrokerActivity, so the fragment must sit in that
        // activity or the cast in initData fails.
        brokerActivity.callPhone("4001234567");
    }

    private void checkVersion(View view17) {
        // Sends the request built in initVersionCheck; its success goes through
        // handleVersionResult to compareVersion.
        versionPresenter.submitPar();
    }

    private void openFeedback(View view17) {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull reuses the same wallet load as creation and onResume.
        walletPresenter.loadData();
    }

    private void toggleMoney(View view1) {
        // Flips the display and saves the new choice. Hidden balances become formatted amounts and
        // true is stored; shown ones become masks and false is stored. Starting from false, one
        // tap shows both amounts and stores true for the next creation.
        if (!moneyVisible) {
            eyeToggle.setBackgroundResource(R.mipmap.eye_open);
            // Amounts come from the last loaded walletMessage, not from a fresh request.
            taskFeeView.setText("￥" + MoneyFormatter.formatMoney(walletMessage.getTaskFee()));
            oilBalanceView.setText("￥" + MoneyFormatter.formatMoney(walletMessage.getOilBalance()));
            PreferenceStore.getInstance(getActivity()).putBoolean2("key_is_show_money", true);
            moneyVisible = true;//显示金额
        } else {
            eyeToggle.setBackgroundResource(R.mipmap.eye_close);
            // Masks both balances with the same fixed asterisks whatever the amount.
            taskFeeView.setText("****");
            oilBalanceView.setText("****");
            moneyVisible = false;
            PreferenceStore.getInstance(getActivity()).putBoolean2("key_is_show_money", moneyVisible);
        }
    }

    public final void initVersionCheck() {
        versionPresenter = new ParamSecondaryPresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                // Fixed body: product "1", status "1", type "android"; nothing in it depends on
                // the user.
                Map<String, Object> paramsMap = new HashMap<>(50);
                paramsMap.put("product", "1");
                paramsMap.put("status", "1");
                paramsMap.put("type", "android");
                return JSON.toJSONString(paramsMap);
            }

            @Override
            public void showErrInfo(String error) {
            }

            @Override
            public void success(String result) {
                // The response string is passed on without being parsed.
                handleVersionResult(WalletFragment.this, result);
            }
        });
    }

    public final void initWalletPresenter() {
        walletPresenter = new ReqParPresenter(getActivity(), new ReqParCallback() {
            @Override
            public void showError(String error) {
                // Stops the refresh indicator, then shows the error; the cached walletMessage and
                // the views stay as they were.
                getRefreshLayout(WalletFragment.this).finishRefresh();
                ToastUtils.show(error);
            }

            @Override
            public void showResult(String result) {
                // Replaces walletMessage with the server copy; userId is not refreshed from it.
                setWalletMessage(WalletFragment.this, JSON.parseObject(result, WalletMessageEntity.class));
                // Caches the new data so the next initData starts from this response; the access
                // token is stored on its own under key_at.
                String message = new Gson().toJson(getWalletMessage(WalletFragment.this));
                PreferenceStore.getInstance(getActivity()).putString2("key_WALLET", message);
                PreferenceStore.getInstance(getActivity()).putString2("key_at", getWalletMessage(WalletFragment.this).getAccess_token());
                getNameView(WalletFragment.this).setText(getWalletMessage(WalletFragment.this).getRealname());

                // Uses the saved visibility choice, so a reload keeps balances hidden or shown as
                // the user left them.
                if (isMoneyVisible(WalletFragment.this)) {
                    getEyeToggle(WalletFragment.this).setBackgroundResource(R.mipmap.eye_open);
                    getTaskFeeView(WalletFragment.this).setText("￥" + MoneyFormatter.formatMoney(getWalletMessage(WalletFragment.this).getTaskFee()));
                    getOilBalanceView(WalletFragment.this).setText("￥" + MoneyFormatter.formatMoney(getWalletMessage(WalletFragment.this).getOilBalance()));
                } else {
                    getEyeToggle(WalletFragment.this).setBackgroundResource(R.mipmap.eye_close);
                    getTaskFeeView(WalletFragment.this).setText("****");
                    getOilBalanceView(WalletFragment.this).setText("****");
                }

                getRefreshLayout(WalletFragment.this).finishRefresh();

                // Register status picks the label text, colours and backgrounds. The account
                // button is hidden for "0" and "1" and shown for "2" and "3"; any other value
                // leaves all status views unchanged.
                if ("0".equals(getWalletMessage(WalletFragment.this).getRegisterStatus())) {
                    //0 未审核
                    getStatusLabel(WalletFragment.this).setText("经纪人待认证");
                    getStatusLabel(WalletFragment.this).setBackgroundResource(R.drawable.wallet_status_dot_blue);
                    getStatusLabel(WalletFragment.this).setTextColor(Color.parseColor("#4CC5FD"));
                    getStatusContainer(WalletFragment.this).setBackgroundResource(R.drawable.bg_wallet_bottom_blue);
                    getStatusIcon(WalletFragment.this).setBackgroundResource(R.mipmap.wallet_status_icon_blue);
                    getAccountButton(WalletFragment.this).setVisibility(View.GONE);
                } else if ("1".equals(getWalletMessage(WalletFragment.this).getRegisterStatus())) {
                    //1 认证成功
                    getStatusLabel(WalletFragment.this).setText("经纪人认证");
                    getStatusLabel(WalletFragment.this).setBackgroundResource(R.drawable.wallet_status_dot_green);
                    getStatusLabel(WalletFragment.this).setTextColor(Color.parseColor("#17D57E"));
                    getStatusContainer(WalletFragment.this).setBackgroundResource(R.drawable.bg_wallet_bottom_green);
                    getStatusIcon(WalletFragment.this).setBackgroundResource(R.mipmap.wallet_status_icon_green);
                    getAccountButton(WalletFragment.this).setVisibility(View.GONE);
                } else if ("2".equals(getWalletMessage(WalletFragment.this).getRegisterStatus())) {
                    //2 认证失败
                    getStatusLabel(WalletFragment.this).setText("经纪人认证失败");
                    getStatusLabel(WalletFragment.this).setBackgroundResource(R.drawable.wallet_status_dot_red);
                    getStatusLabel(WalletFragment.this).setTextColor(Color.parseColor("#F96B6B"));
                    getStatusContainer(WalletFragment.this).setBackgroundResource(R.drawable.bg_wallet_bottom_red);
                    getStatusIcon(WalletFragment.this).setBackgroundResource(R.mipmap.wallet_status_icon_red);
                    getAccountButton(WalletFragment.this).setVisibility(View.VISIBLE);
                } else if ("3".equals(getWalletMessage(WalletFragment.this).getRegisterStatus())) {
                    //3 没有提交
                    getStatusLabel(WalletFragment.this).setText("经纪人未提交");
                    getStatusLabel(WalletFragment.this).setBackgroundResource(R.drawable.wallet_status_dot_white);
                    getStatusLabel(WalletFragment.this).setTextColor(Color.parseColor("#B9D0D7"));
                    getStatusContainer(WalletFragment.this).setBackgroundResource(R.drawable.bg_wallet_bottom_white);
                    getStatusIcon(WalletFragment.this).setBackgroundResource(R.mipmap.wallet_status_icon_blue);
                    getAccountButton(WalletFragment.this).setVisibility(View.VISIBLE);
                }

                String avatarUrl = getWalletMessage(WalletFragment.this).getAvatar();

                // Stops when the avatar is empty or the literal text "null", keeping the image
                // already shown. This return comes last, so every other update has already run.
                if (TextUtils.isEmpty(avatarUrl) || "null".equals(avatarUrl)) {
                    return;
                }
                new GlideLoader().loadImage(getAvatarView(WalletFragment.this), avatarUrl);
            }

            @Override
            public String getReqPar() {
                // The wallet request is keyed only by the userId read in initData.
                return getUserId(WalletFragment.this);
            }
        });
    }

    public final void compareVersion(String result) {
        // The comparison target is the version stored under key_versioncode, not the response. If
        // that entry is empty, nothing happens, not even a toast.
        String versionCode = PreferenceStore.getInstance(getActivity()).getString("key_versioncode");
        String v = AppUtils.getVersionName(getActivity());

        if (!TextUtils.isEmpty(versionCode)) {
            try {
                // A negative result means the installed version is taken as older and opens the
                // dialog; zero or positive shows the up-to-date toast. Any exception, such as an
                // unparsable version, shows the version-error toast.
                int d = MoneyFormatter.compareVersion(v, versionCode);

                if (d < 0) {
                    showUpdateDialog(result);
                } else {
                    ToastUtils.show("已是最新版本");
                }
            } catch (Exception e) {
                ToastUtils.show("版本出错");
                e.printStackTrace();
            }
        }
    }

    public final void showUpdateDialog(String apkUrl) {
        // Description and version code come from preferences; apkUrl is the raw version-check
        // response handed on by compareVersion.
        String desc = PreferenceStore.getInstance(CustomApplication.instance).getString("key_versionDesc");//描述
        String versionUrl = PreferenceStore.getInstance(getActivity()).getString("key_versioncode");//版本号
        updateDialog = new CustomDialog1(getActivity(), R.style.dialog, R.layout.view_dialog_upadate, false, desc, apkUrl, versionUrl)
                .setOnClickSubmitListener(dialog -> startUpdateService(dialog));
        updateDialog.show();
    }

    private void startUpdateService(CustomDialog1 dialog) {
        Intent intent = new Intent(getActivity(), UpdateService.class);
        // The download URL comes from key_url in preferences, not from the apkUrl given to the
        // dialog.
        intent.putExtra("key_version_url", PreferenceStore.getInstance(getActivity()).getString("key_url"));
        getActivity().startService(intent);
        ToastUtils.show("正在下载最新版本，请稍等");
    }

    /**
     * Static bridge that lets the version callback reach compareVersion on this fragment.
     */
    public static void handleVersionResult(WalletFragment walletFragment, String result) {
        walletFragment.compareVersion(result);
    }

    /**
     * These static accessors read the field at call time, so callbacks see values set after they
     * were created, such as views bound in initViews.
     */
    public static ImageView getAvatarView(WalletFragment walletFragment) {
        return walletFragment.avatarView;
    }

    public static TextView getStatusLabel(WalletFragment walletFragment) {
        return walletFragment.statusLabel;
    }

    public static RelativeLayout getStatusContainer(WalletFragment walletFragment) {
        return walletFragment.statusContainer;
    }

    public static ImageView getStatusIcon(WalletFragment walletFragment) {
        return walletFragment.statusIcon;
    }

    public static TextView getAccountButton(WalletFragment walletFragment) {
        return walletFragment.accountButton;
    }

    public static WalletMessageEntity getWalletMessage(WalletFragment walletFragment) {
        return walletFragment.walletMessage;
    }

    /**
     * Assigns and returns the new value; showResult uses it to replace the wallet data.
     */
    public static WalletMessageEntity setWalletMessage(WalletFragment walletFragment, WalletMessageEntity walletMessageEntity) {
        return walletFragment.walletMessage = walletMessageEntity;
    }

    public static String getUserId(WalletFragment walletFragment) {
        return walletFragment.userId;
    }

    public static SmartRefreshLayout getRefreshLayout(WalletFragment walletFragment) {
        return walletFragment.refreshLayout;
    }

    public static TextView getNameView(WalletFragment walletFragment) {
        return walletFragment.nameView;
    }

    public static boolean isMoneyVisible(WalletFragment walletFragment) {
        return walletFragment.moneyVisible;
    }

    public static ImageView getEyeToggle(WalletFragment walletFragment) {
        return walletFragment.eyeToggle;
    }

    public static TextView getTaskFeeView(WalletFragment walletFragment) {
        return walletFragment.taskFeeView;
    }

    public static TextView getOilBalanceView(WalletFragment walletFragment) {
        return walletFragment.oilBalanceView;
    }
}
