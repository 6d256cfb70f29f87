/*
 * Drives the driver's personal tab: it shows the cached wallet profile, reloads it from the server
 * on resume and on pull-to-refresh, and sends taps to the account, wallet, vehicle and settings
 * screens. onCreateView binds the views, reads the cached WalletMessageEntity from the key_WALLET
 * preference, and then builds two presenters. walletRequest's success callback redraws the name,
 * the balances and two status badges, and writes the fresh response back to preferences.
 * versionRequest is fired by tapping the version label; it compares the installed version with a
 * stored one and may open an update dialog that starts UpdateService. The showMoney flag is shared
 * by the refresh callback and the eye toggle, and it is persisted under key_is_show_money.
 */
package com.jallatec.freighttransport.mvp.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.account.AccountActivity;
import com.jallatec.freighttransport.mvp.account.ProfileActivity;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.mvp.appraise.MyAppraiseActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.feedback.FeedBackActivity;
import com.jallatec.freighttransport.mvp.mobile.UpdateMobileActivity;
import com.jallatec.freighttransport.mvp.oilcard.OilCardDetailedActivity;
import com.jallatec.freighttransport.mvp.setting.SecurityActivity;
import com.jallatec.freighttransport.mvp.wallet.MyWalletActivity;
import com.jallatec.freighttransport.service.UpdateService;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.dialog.CustomDialog14;
import com.lzy.imagepicker.ImagePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.download.callback.ParamViewCallback;
import app.freight.waybill.pool.ReqParPresenter;
import app.freight.waybill.view.ReqParCallback;
import app.wallet.presenter2.ParamSecondaryPresenter;
import app.freight.util.AppUtils;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends Fragment {

    // 钱包功能接口请求
    public ReqParPresenter walletRequest;
    /**
     * Request code passed to startActivityForResult for both the wallet screen and the real-name
     * sign-contract screen.
     */
    public int walletRequestCode = 1001;//钱包

    /**
     * Copied from the cached wallet entity in initUserData and returned lazily by getReqPar, so
     * each wallet load sends the value held at call time.
     */
    public String userId;

    // 司机的快捷信息
    public WalletMessageEntity walletMessage;
    public ImagePicker imagePicker;
    /**
     * Request code handed to ImagePicker when the camera permission callback opens the camera.
     */
    public int pictureRequestCode = 1016;//图片选择
    /**
     * When false, both balances render as "****". It is loaded from key_is_show_money with a
     * default of true, and flipped and saved by the eye icon.
     */
    public boolean showMoney;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_user_img)
    public ImageView myUserImg;// 头像
    @BindView(R.id.my_user_name)
    public TextView myUserName;// 用户名
    @BindView(R.id.car_size_tv)
    public TextView carSizeTv;// 车辆数量
    @BindView(R.id.goto_status_tv)
    public TextView gotoStatusTv;// 去认证或去审核

    @BindView(R.id.my_balance_tv)
    public TextView myBalanceTv;// 账户余额
    @BindView(R.id.tvOilCard)
    public TextView tvOilCard;// 油卡余额
    @BindView(R.id.money_show_image)
    public ImageView moneyShowImage;// 账户余额小眼睛
    @BindView(R.id.customer_service_info_tv)
    public TextView customerServiceInfoTv;// 客服电话
    @BindView(R.id.versionInfoTv)
    public TextView versionInfoTv;// 版本

    @BindView(R.id.my_state_tv)
    public TextView myStateTv;// 司机状态
    @BindView(R.id.my_state_image1)
    public ImageView myStateImage1;
    @BindView(R.id.my_state_rl)
    public RelativeLayout myStateRl;// 认证状态背景

    @BindView(R.id.sign_contract_type_tips_tv)
    public TextView signContractTypeTipsTv;// 签约类型
    @BindView(R.id.my_state_image2)
    public ImageView myStateImage2;
    @BindView(R.id.relative_ico)
    public RelativeLayout relativeIco;// 认证状态背景
    @BindView(R.id.to_sign_contract_tv)
    public TextView toSignContractTv;// 去签约

    /**
     * Set by casting getActivity() in initUserData, so a host that is not MainActivity throws
     * ClassCastException there; it is used to place the customer-service call.
     */
    public MainActivity mainActivity;

    /**
     * Released in onDestroyView; the bound view fields must not be used after that.
     */
    public Unbinder unbinder;
    /**
     * Stays null until an update dialog has been shown; it is kept so onResume can forward the
     * resume to it.
     */
    public CustomDialog14 updateDialog;

    public ParamSecondaryPresenter versionRequest;
    /**
     * Only builds the presenter; no request is sent until submitPar runs from the version label
     * click.
     */
    public final void initVersionRequest() {
        versionRequest = new ParamSecondaryPresenter(getActivity(), new ParamViewCallback() {
            @Override
            public String getPar() {
                // The request body is a fastjson object holding product=1, status=1 and
                // type=android.
                Map<String,String> map=new HashMap<>(50);
                map.put("product","1");
                map.put("status","1");
                map.put("type","android");
                return JSON.toJSONString(map);
            }
            @Override
            public void success(String info) {
                // 是否更新
                checkVersion(info);
            }

            @Override
            public void showErrInfo(String info) {
                // Failures only raise a toast; nothing is retried.
                ToastUtils.show(info);
            }
        });

    }

    /**
     *  检查升级
     */
    public final void checkVersion(String url){
        // 本地版本信息
        String localVersionName = PreferenceStore.getInstance(getActivity()).getString("key_versioncode");
        // 获取当前真实版本信息
        String versionName = AppUtils.getVersionName(getActivity());

        // If no stored version name exists, the method does nothing, not even the "up to date"
        // toast.
        if (!TextUtils.isEmpty(localVersionName)) {
            try {
                // The installed version goes first and the stored version second; an update is
                // offered only when the result is negative, and any other result reports that the
                // app is current.
                if (MoneyFormatter.compareVersion(versionName, localVersionName)<0) {
                    // 升级操作
                    showUpdateDialog(url);
                }else {
                    ToastUtils.show("已是最新版本");
                }
            } catch (Exception e) {
                // An exception from the comparison becomes a toast plus a stack trace instead of
                // escaping the network callback.
                ToastUtils.show("版本出错");
                e.printStackTrace();
            }
        }

    }

    public final void showUpdateDialog(String url) {
        // The description and version name come from preferences, not from the response;
        // key_versioncode is the same value checkVersion compared against.
        String versionDesc = PreferenceStore.getInstance(CustomApplication.instance).getString("key_versionDesc");
        String versionName = PreferenceStore.getInstance(getActivity()).getString("key_versioncode");
        // The dialog is kept in updateDialog so onResume can reach it; its submit button triggers
        // downloadUpdate.
        updateDialog = new CustomDialog14(getActivity(), R.style.AppDialog, R.layout.dialog_app_update, false,
                versionDesc, url,versionName)
                .setOnClickSubmitListener(dialog -> downloadUpdate(dialog));
        updateDialog.show();
    }

    private void downloadUpdate(CustomDialog14 dialog){
        Intent intent = new Intent(getActivity(), UpdateService.class);

        // The download address is read from the key_url preference, not from the url given to
        // showUpdateDialog or from the dialog argument.
        intent.putExtra("key_version_url", PreferenceStore.getInstance(getActivity()).getString("key_url"));
        // The download runs in UpdateService, apart from this fragment; here the user only gets a
        // toast.
        getActivity().startService(intent);

        ToastUtils.show("正在下载最新版本，请稍等");
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh only reloads the wallet; showResult or showError ends the spinner
        // through finishRefresh.
        walletRequest.loadData();
    }

    public final void initWalletRequest() {
        walletRequest = new ReqParPresenter(getActivity(), new ReqParCallback() {
            @Override
            public void showResult(String s) {
                // Parsed with fastjson and saved back with Gson, so key_WALLET always holds the
                // latest entity that initUserData reads on the next view creation.
                walletMessage = JSON.parseObject(s, WalletMessageEntity.class);
                // 将新获取的信息保存在本地
                String message = new Gson().toJson(walletMessage);

                PreferenceStore.getInstance(getActivity()).putString2("key_WALLET", message);
                // The access token is also stored on its own under key_at.
                PreferenceStore.getInstance(getActivity()).putString2("key_at", walletMessage.getAccess_token());


                // 填充页面信息
                myUserName.setText(walletMessage.getRealname());
                carSizeTv.setText(walletMessage.getVehicleCount() + "辆");

                // Same rendering as the eye-toggle branch in onViewClicked, so a reload respects
                // the user's hide or show choice.
                if (showMoney) {
                    moneyShowImage.setBackgroundResource(R.mipmap.money_on);

                    myBalanceTv.setText("￥" + MoneyFormatter.formatMoney(walletMessage.getTaskFee()));
                    tvOilCard.setText("￥" + MoneyFormatter.formatMoney(walletMessage.getOilBalance()));
                } else {
                    moneyShowImage.setBackgroundResource(R.mipmap.money_off);

                    myBalanceTv.setText("****");
                    tvOilCard.setText("****");
                }

                // The refresh spinner stops once the name and balances are filled, before the
                // status badges are drawn.
                smartRefreshLayout.finishRefresh();

                // 司机认证
                if (walletMessage.getRegisterStatus().equals("0")) {
                    myStateTv.setText("司机待认证");
                    myStateTv.setBackgroundResource(R.drawable.auth_tag_bg_pending);
                    myStateTv.setTextColor(Color.parseColor("#4CC5FD"));
                    myStateRl.setBackgroundResource(R.drawable.my_state_bg_pending);

                    myStateImage1.setBackgroundResource(R.mipmap.my_state_2);
                    gotoStatusTv.setVisibility(View.GONE);
                } else if (walletMessage.getRegisterStatus().equals("1")) {
                    myStateTv.setText("司机认证");
                    myStateTv.setBackgroundResource(R.drawable.auth_tag_bg_green);
                    myStateTv.setTextColor(Color.parseColor("#17D57E"));
                    myStateRl.setBackgroundResource(R.drawable.my_state_bg_green);

                    myStateImage1.setBackgroundResource(R.mipmap.my_state_1);
                    gotoStatusTv.setVisibility(View.GONE);
                } else if (walletMessage.getRegisterStatus().equals("2")) {
                    myStateTv.setText("司机认证失败");
                    myStateTv.setBackgroundResource(R.drawable.auth_tag_bg_red);
                    myStateTv.setTextColor(Color.parseColor("#F96B6B"));
                    myStateRl.setBackgroundResource(R.drawable.my_state_bg_red);

                    myStateImage1.setBackgroundResource(R.mipmap.my_state_3);
                    gotoStatusTv.setVisibility(View.VISIBLE);
                } else if (walletMessage.getRegisterStatus().equals("3")) {
                    myStateTv.setText("司机未提交");
                    myStateTv.setBackgroundResource(R.drawable.auth_tag_bg_gray);
                    myStateTv.setTextColor(Color.parseColor("#B9D0D7"));
                    myStateRl.setBackgroundResource(R.drawable.my_state_bg_gray);

                    myStateImage1.setBackgroundResource(R.mipmap.my_state_2);
                    gotoStatusTv.setVisibility(View.VISIBLE);
                }

                // 用户头像信息
                String headImg = walletMessage.getAvatar();
                // An empty avatar or the literal text "null" keeps the current image instead of
                // loading one.
                if (!TextUtils.isEmpty(headImg) && !headImg.equals("null")) {
                    new GlideLoader().loadImage(myUserImg, headImg);
                }

                // 签约状态
                if (walletMessage.getRealnameAuditStatus() != null) {
                    String signState = walletMessage.getRealnameAuditStatus();

                    // Status "0" (pending) hides the link but still sets its text; "1" hides it;
                    // "2" (failed) shows it. Any other value changes nothing.
                    if (signState.equals("0")) {
                        signContractTypeTipsTv.setText("实名待认证");
                        signContractTypeTipsTv.setBackgroundResource(R.drawable.auth_tag_bg_pending);
                        signContractTypeTipsTv.setTextColor(Color.parseColor("#4CC5FD"));
                        relativeIco.setBackgroundResource(R.drawable.my_state_bg_pending);
                        myStateImage2.setBackgroundResource(R.mipmap.my_state_2);
                        toSignContractTv.setVisibility(View.GONE);

                        SpannableString msp = new SpannableString("您还没有完成个人信息实名认证，点击查看");
                        // Offset 15 is the character right after the full-width comma, so only the
                        // trailing four characters "点击查看" are coloured. SPAN_EXCLUSIVE_EXCLUSIVE
                        // keeps the span from growing if text is added at its edges.
                        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#67A2EF")), 15, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        toSignContractTv.setText(msp);

                    } else if (signState.equals("1")) {
                        signContractTypeTipsTv.setText("实名认证");
                        signContractTypeTipsTv.setBackgroundResource(R.drawable.auth_tag_bg_green);
                        signContractTypeTipsTv.setTextColor(Color.parseColor("#17D57E"));
                        relativeIco.setBackgroundResource(R.drawable.my_state_bg_green);
                        myStateImage2.setBackgroundResource(R.mipmap.my_state_1);
                        toSignContractTv.setVisibility(View.GONE);

                    } else if (signState.equals("2")) {
                        signContractTypeTipsTv.setText("实名认证失败");
                        signContractTypeTipsTv.setBackgroundResource(R.drawable.auth_tag_bg_red);
                        signContractTypeTipsTv.setTextColor(Color.parseColor("#F96B6B"));
                        relativeIco.setBackgroundResource(R.drawable.my_state_bg_red);
                        myStateImage2.setBackgroundResource(R.mipmap.my_state_3);
                        toSignContractTv.setVisibility(View.VISIBLE);

                        SpannableString msp = new SpannableString("您的个人信息实名认证失败，点击查看");
                        // Same pattern with offset 13: the 12-character sentence plus its comma
                        // stay plain, and only "点击查看" is coloured.
                        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#67A2EF")), 13, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        toSignContractTv.setText(msp);
                    }
                }
            }

            @Override
            public String getReqPar() {
                // The user id is the only request parameter for the wallet load.
                return userId;
            }

            @Override
            public void showError(String s) {
                // Errors also end the refresh, so a failed pull-down does not stay in the
                // refreshing state.
                smartRefreshLayout.finishRefresh();
                ToastUtils.show(s);
            }
        });
    }

    public final void initUserData() {
        mainActivity = (MainActivity) getActivity();

        // Precondition: key_WALLET must already hold a wallet entity. userId and the initial
        // display both come from this cache, not from the network.
        walletMessage = JSON.parseObject(PreferenceStore.getInstance(getActivity()).getString("key_WALLET"), WalletMessageEntity.class);
        userId = walletMessage.getUserId();
        showMoney = PreferenceStore.getInstance(getActivity()).getBoolean("key_is_show_money", true);
    }

    /**
     * Must run after initUserData, because it reads walletMessage and builds presenters whose
     * callbacks read userId.
     */
    public final void initViews() {
        imagePicker = ImagePicker.getInstance();


        myUserName.setText(walletMessage.getRealname());

        String versionName = AppUtils.getVersionName(getActivity());
        // Shows the installed version with a "v" prefix, e.g. "1.0.3" becomes "v1.0.3".
        versionInfoTv.setText("v" + versionName);

        customerServiceInfoTv.setText("4000000000");

        // The wallet presenter must exist before onResume, which calls loadData on it for the
        // first load.
        initWalletRequest();

        // Only pull-down refresh is enabled; there is nothing to page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        initVersionRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding comes first because initUserData and initViews write to the bound views.
        unbinder = ButterKnife.bind(this, view);

        initUserData();// 获取用户信息
        initViews();// 加载控件

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                int i = grantResults[0];
            }
        } else if (requestCode == 2) {// 允许摄像头
            // Request code 2 opens the camera only when the first result is a grant; a denial is
            // silently ignored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.takePicture(getActivity(), pictureRequestCode);
            }
        }
    }

    @Override
    public void onResume() {
        // Every resume reloads the wallet, so coming back from the wallet, contract or profile
        // screens shows fresh data.
        walletRequest.loadData();

        super.onResume();

        // Only notified if an update dialog was created during this fragment's life.
        if (updateDialog != null) {
            updateDialog.setResume();
        }
    }

    @OnClick({R.id.goto_status_tv, R.id.wallet_ll, R.id.oil_card_ll, R.id.money_show_image, R.id.affiliation_company_ll,
            R.id.customer_service_ll, R.id.versionInfoTv, R.id.myAppraiseLl, R.id.car_size_tv, R.id.feedback_ll,
            R.id.set_ll, R.id.mobile_ll, R.id.my_user_img, R.id.my_user_name, R.id.to_sign_contract_tv})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are dropped before dispatch, which prevents duplicate
        // screens from opening.
        if (ClickUtils.isRapidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.goto_status_tv:// 账户
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;
            case R.id.my_user_img:
                openProfile();
                break;
            case R.id.my_user_name:
                openProfile();
                break;

            case R.id.to_sign_contract_tv:// 实名认证
                Intent signContractIntent = new Intent(getActivity(), SignContractActivity.class);
                // A FailReason extra is added only for failed status "2"; an empty or literal
                // "null" reason is sent as an empty string.
                if (walletMessage.getRealnameAuditStatus().equals("2")) {
                    if (!TextUtils.isEmpty(walletMessage.getRealnameFailReason()) && !walletMessage.getRealnameFailReason().equals("null")) {
                        signContractIntent.putExtra("FailReason", walletMessage.getRealnameFailReason());
                    } else {
                        signContractIntent.putExtra("FailReason", "");
                    }
                }
                startActivityForResult(signContractIntent, walletRequestCode);
                break;

            case R.id.car_size_tv:// 车辆列表
                startActivity(new Intent(getActivity(), CarListActivity.class));
                break;

            case R.id.oil_card_ll:// 油卡咨询
                // Both the oil card and the wallet require real-name status "1"; with no wallet
                // entity the tap does nothing.
                if (walletMessage != null) {
                    if ("1".equals(walletMessage.getRealnameAuditStatus())) {
                    startActivity(new Intent(getActivity(), OilCardDetailedActivity.class));
                } else {
                    ToastUtils.show("请先完成实名认证！");
                }}
                break;
            case R.id.set_ll:// 设置中心
                startActivity(new Intent(getActivity(), SecurityActivity.class));
                break;
            case R.id.wallet_ll:// 钱包
                if (walletMessage != null) {
                    if ("1".equals(walletMessage.getRealnameAuditStatus())) {
                        startActivityForResult(new Intent(getActivity(), MyWalletActivity.class), walletRequestCode);
                    } else {
                        ToastUtils.show("请先完成实名认证！");
                    }
                }
                break;
            case R.id.money_show_image:// 显示余额
                // Updates the view and saves the flag at once, so the next showResult and the next
                // launch both follow the choice. Showing uses the balances from the last loaded
                // entity.
                if (showMoney) {
                    moneyShowImage.setBackgroundResource(R.mipmap.money_off);

                    myBalanceTv.setText("****");
                    tvOilCard.setText("****");
                    showMoney = false;
                    PreferenceStore.getInstance(getActivity()).putBoolean2("key_is_show_money", showMoney);
                } else {
                    moneyShowImage.setBackgroundResource(R.mipmap.money_on);

                    myBalanceTv.setText("￥" + MoneyFormatter.formatMoney(walletMessage.getTaskFee()));
                    tvOilCard.setText("￥" + MoneyFormatter.formatMoney(walletMessage.getOilBalance()));
                    showMoney = true;
                    PreferenceStore.getInstance(getActivity()).putBoolean2("key_is_show_money", showMoney);
                }
                break;

            case R.id.customer_service_ll:// 客服
                // Dialing is left to the host MainActivity.
                mainActivity.callPhone("4000000000");
                break;

            case R.id.feedback_ll:// 吐槽给我们
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.versionInfoTv:// 检查版本升级
                // 获取版本升级信息
                versionRequest.submitPar();
                break;
            case R.id.affiliation_company_ll:// 关联公司
                startActivity(new Intent(getActivity(), AffiliationCompanyActivity.class));
                break;

            case R.id.mobile_ll:// 修改手机号
                startActivity(new Intent(getActivity(), UpdateMobileActivity.class));
                break;
            case R.id.myAppraiseLl://我的评价
                startActivity(new Intent(getActivity(), MyAppraiseActivity.class));
                break;
        }
    }

    public final void openProfile() {
        // Without a loaded wallet entity, taps on the avatar or name are ignored.
        if (walletMessage != null) {
            // 查看信息
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        }
    }

}
