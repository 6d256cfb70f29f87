/*
 * Drives a phone-number plus SMS-code login screen. bindViews looks up the views and creates a
 * LoginPresenter and a SendCodePresenter. It wires the code label to requestCode, the login button
 * to onLoginClick, and the three agreement links to AgreementActivity. The presenters pull input
 * through getMobile/getCode and report back through showSuccess or showErroInfo. showSuccess
 * chooses the next screen from the host LoginActivity's type. The countdown fields are shared by
 * startCountdown and stopCountdown, and onDestroy cancels any pending tick.
 */
package app.freight.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.login.presenter.LoginPresenter;
import app.login.presenter.SendCodePresenter;
import app.login.view.LoginView;
import app.login.view.SendCodeView;

/**
 * 手机号验证码登录页面，主要功能
 * 1. 页面初始化：各个组件的初始化，各个监听器的注册
 * 2. 为登录请求提供手机号码和验证码
 * 3. 请求验证码，请求失败时显示错误信息，开始请求后显示倒计时
 * 4. 在页面底部打开服务协议、隐私政策和交易规则
 * 5. 显示登录成功和失败的消息
 */
public class LoginFragment extends Fragment implements LoginView {
    /**
     * Label that requests a code and also shows the remaining seconds; it is made unclickable
     * while the countdown runs.
     */
    public TextView codeView;
    public ClearEditText phoneInput;
    public ClearEditText passwordInput;
    public LoginPresenter loginPresenter;

    public CheckBox agreeCheck;
    public int countdown;//倒计时间
    /**
     * Self-reposting tick; kept in a field so stopCountdown can remove it from handler.
     */
    public Runnable countdownTask;
    /**
     * While true, onLoginClick skips calling the presenter.
     */
    public boolean requesting=false;
    /**
     * No-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * countdown ticks run there and can update the label.
     */
    public Handler handler = new Handler();

    /**
     * 停止倒时计数器
     */
    public void stopCountdown() {
        // countdownTask is null until startCountdown has run at least once.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    /**
     * 操作倒数计时器
     * @param v     显示倒计时的视图
     * @param time  倒计时秒数
     */
    public void startCountdown(final TextView v, final int time) {
        countdown = time;
        // Blocks a second code request, and a second overlapping countdown, until the countdown
        // ends.
        v.setClickable(false);

        countdownTask = () -> {
            // Pre-decrement: with time 60 the first tick at 100 ms shows "59s", then one tick per
            // second; the 60th tick, about 59.1 s after start, reaches 0 and restores the label.
            if (--countdown == 0) {
                stopCountdown();
                v.setText("获取验证码");
                countdown = time;
                v.setClickable(true);
            } else {
                v.setText(countdown + "s");
                handler.postDelayed(countdownTask, 1000);
            }
        };
        // The first tick is delayed only 100 ms, so the label changes almost at once.
        handler.postDelayed(countdownTask, 100);
    }

    /**
     * 获取验证码：校验手机号码不能为空且格式正确，然后开始60秒倒计时并请求验证码
     */
    private void requestCode(SendCodePresenter sendCodePresenter, View v){
        // The empty check runs before the format check so an empty field gets its own message.
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showToast("请输入您的手机号码！");
            return;
        }
        if (!MoneyFormatter.isValidMobile(phoneInput.getText().toString())) {
            ToastUtils.showToast("手机号码格式不正确！");
            return;
        }
        // The countdown starts before the send, so the label stays locked for 60 s whatever the
        // request's outcome.
        startCountdown(codeView, 60);
        sendCodePresenter.sendCode();
    }

    /**
     * 登录按钮事件：校验是否已勾选阅读交易规则
     */
    private void onLoginClick(View v) {
        // Clicks that ClickUtils.isRapidClick flags are ignored entirely.
        if (!ClickUtils.isRapidClick(v)) {
            // The agreement box must be checked; its state comes from the stored "isRead" flag or
            // from fillPhone.
            if(!agreeCheck.isChecked()) {
                ToastUtils.showToast("请阅读交易规则！");
                return;
            }
            if(!requesting) {
                loginPresenter.login();
            }
        }
    }

    /**
     * 各个组件的初始化和监听器注册
     */
    public final void bindViews(View v) {
        codeView = (TextView) v.findViewById(R.id.tvCode);
        phoneInput = (ClearEditText) v.findViewById(R.id.etv_phone_number);
        passwordInput = (ClearEditText) v.findViewById(R.id.etv_verify_code);
        agreeCheck = (CheckBox) v.findViewById(R.id.cb_login_order);
        // Restores the agreement box from the stored "isRead" boolean, false when absent.
        agreeCheck.setChecked(PreferenceStore.getInstance(getActivity()).getBoolean("isRead",false));
        Button loginButton = (Button) v.findViewById(R.id.btn_login);

        // The fragment is the presenter's LoginView, so the presenter reads the phone and code
        // from it.
        loginPresenter = new LoginPresenter(getContext(), this);

        // This SendCodeView reads the mobile number from the same phone field that the login uses.
        final SendCodePresenter sendCodePresenter = new SendCodePresenter(getContext(), new SendCodeView() {
            @Override
            public String getMobile() {
                return phoneInput.getText().toString();
            }

            @Override
            public void showErroInfo(String err) {
                // Null or empty errors show no toast.
                if(!TextUtils.isEmpty(err))
                ToastUtils.showToast(err);
            }

            @Override
            public void success(String success) {
                // The server's success string is ignored; a fixed message is shown.
                ToastUtils.showToast("验证码获取成功！");
            }
        });
        codeView.setOnClickListener((view) -> requestCode(sendCodePresenter, view));
        loginButton.setOnClickListener((view) -> onLoginClick(view));
        TextView tvService = (TextView) v.findViewById(R.id.tv_service);
        TextView tvPrivacy = (TextView) v.findViewById(R.id.tvPrivacy);
        TextView tvStandard = (TextView) v.findViewById(R.id.tvTradingRules);
        // Agreement pages are chosen by the "Type" extra: service opens with 1, privacy with 3,
        // and trading rules with 0.
        tvService.setOnClickListener((view) -> {
            Intent intent = new Intent(getActivity(), AgreementActivity.class);
            intent.putExtra("Type", 1);
            startActivity(intent);
        });
        tvPrivacy.setOnClickListener((view) -> {
            Intent intent = new Intent(getActivity(), AgreementActivity.class);
            intent.putExtra("Type", 3);
            startActivity(intent);
        });
        tvStandard.setOnClickListener((view) -> {
            Intent intent = new Intent(getActivity(), AgreementActivity.class);
            intent.putExtra("Type", 0);
            startActivity(intent);
        });

    }



    @Override // LoginView 的 getUserName
    public String getMobile() {
        return this.phoneInput.getText().toString();
    }

    @Override// LoginView 的 getPassword
    public String getCode() {
        return this.passwordInput.getText().toString();
    }

    @Override// LoginView 的 showSuccess
    public void showSuccess(String success) {
        // Clears the stored "key_account_name" entry before navigating.
        PreferenceStore.getInstance(getActivity()).remove2("key_account_name");
        ToastUtils.showToast(success);

        // Requires the host to be LoginActivity, or the cast throws. Type "3" opens MainActivity,
        // type "4" opens BrokerActivity, and both finish the host; any other type leaves this
        // screen showing after the toast.
        LoginActivity loginActivity=(LoginActivity)getActivity();
        if (loginActivity.getType().equals("3")){
        //打开主界面
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();}


        else if (loginActivity.getType().equals("4")) {
            startActivity(new Intent(getActivity(), BrokerActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public String getType(){
        // Gives the presenter the host activity's type; the same cast precondition applies.
        LoginActivity loginActivity=(LoginActivity)getActivity();
        return loginActivity.getType();
    }

    @Override// LoginView 的 showErroInfo
    public void showErroInfo(String error) {
        if(!TextUtils.isEmpty(error))
            ToastUtils.showToast(error);
    }

    /**
     * 以下是Fragment的生命周期函数
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes a pending tick so it cannot touch the label after the fragment is destroyed.
        stopCountdown();
        super.onDestroy();
    }

    //填入传入的手机号码并勾选已阅读
    public void fillPhone(String phone){
        // Needs bindViews to have run, since the fields are null before onCreateView.
        phoneInput.setText(phone);
        agreeCheck.setChecked(true);
    }

}
