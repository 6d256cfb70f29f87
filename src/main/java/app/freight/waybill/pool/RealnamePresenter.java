/*
 * Fetches user info and takes the user through realname, driver registration and contract checks
 * before passing the raw result to the view. Realname status 0 or 2 shows a dialog that leads to
 * SignContractActivity. Status 1 then checks registerStatus: 0 and 1 either succeed or ask for a
 * transport protocol signature, 2 shows an informational dialog, and 3 shows a dialog that leads
 * to AccountActivity. A signature is sent through a new AccountAuditPresenter, whose parameter is
 * built from the contract number the protocol dialog returns.
 */
package app.freight.waybill.pool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.account.AccountActivity;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.jallatec.freighttransport.view.dialog.CustomDialog7;

import app.driver.account.AccountAuditPresenter;
import app.driver.callback.AccountView;
import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.freight.request.UserInfoRequester;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RealnamePresenter implements DownloadListener {
    public ParamViewCallback view;
    public UserInfoRequester model;
    public Context context;

    /**
     * Each dialog field is replaced on every show call, and its confirm handler dismisses it
     * through the field.
     */
    public CustomDialog7 protocolDialog;
    public CustomDialog5 realnameDialog, registerDialog;

    public RealnamePresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.model = new UserInfoRequester(context);
        this.context = context;
    }

    public void loadData() {
        model.getUserInfo(view.getPar(), this);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String result) {
        WalletMessageEntity entity = JSON.parseObject(result, WalletMessageEntity.class);
        //判断实名认证审核状态
        if (entity.getRealnameAuditStatus().equals("0")) {//未认证
            showRealnameDialog("请先完成实名认证", "前往认证", "");
        } else if (entity.getRealnameAuditStatus().equals("1")) {//审核通过
            // registerStatus "0" and "1" are handled the same way. The protocol dialog appears
            // only when isContract is 1 and isSignContract is the string "0"; any other
            // combination passes the result to the view.
            if (entity.getRegisterStatus().equals("0")) {
                if (entity.getIsContract() == 1 && "0".equals(entity.getIsSignContract())) {
                    showProtocolDialog();
                } else {
                    view.success(result);
                }
            } else if (entity.getRegisterStatus().equals("1")) {
                if (entity.getIsContract() == 1 && "0".equals(entity.getIsSignContract())) {
                    showProtocolDialog();
                } else {
                    view.success(result);
                }
            } else if (entity.getRegisterStatus().equals("2")) {
                showRegisterDialog(2, "司机认证平台审核通过后，才能进行接单，您可以在\"我的\"菜单模块查看审核进度", "确认");
            } else if (entity.getRegisterStatus().equals("3")) {
                showRegisterDialog(3, "没有进行司机认证，无法接单", "前往认证");
            }
        } else if (entity.getRealnameAuditStatus().equals("2")) {//审核失败
            // Empty text or the literal "null" counts as no reason, and "" is passed on instead.
            if (TextUtils.isEmpty(entity.getRealnameFailReason()) || entity.getRealnameFailReason().equals("null")) {
                showRealnameDialog("请先完成实名认证", "前往认证", "");
            } else {
                showRealnameDialog("请先完成实名认证", "前往认证", entity.getRealnameFailReason());
            }
        }
    }

    public final void showProtocolDialog() {
        // On submit the dialog returns a contract number; the third onSubmitClick argument is
        // ignored.
        protocolDialog = new CustomDialog7(context, R.style.dialog_custom_nobackground, R.layout.dialog_protocol, false, "运输协议", true, false);
        protocolDialog.setOnClickSubmitListener(new CustomDialog7.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(final CustomDialog7 dialog, String contractNo, String temp) {
                // The dialog is closed through the field before the signing request is sent.
                protocolDialog.dismiss();
                signContract(contractNo);
            }
        });
        protocolDialog.show();
    }

    /**
     * Builds a new AccountAuditPresenter on each call and sends it with submitApply. Its view
     * turns {"contractNo": contractNo} into the JSON parameter.
     */
    public final void signContract(String contractNo) {
        new AccountAuditPresenter(context, new AccountView() {
            @Override
            public String getPar() {
                // The capacity of 50 only presizes the map; it holds a single entry.
                Map<String, String> map = new HashMap<>(50);
                map.put("contractNo", contractNo);
                return JSON.toJSONString(map);
            }

            @Override
            public String getPar1() {
                // getPar1 returns null; only getPar carries data in this view.
                return null;
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String result) {
                // Any success shows a fixed confirmation toast, and the result text is not read.
                ToastUtils.show("已经成功使用您的CA证书签署成功");
            }
        }).submitApply();
    }

    public final void showRegisterDialog(int flag, String message, String buttonText) {
        // The layout condition reduces to flag != 2: flag 2 picks dialog_my_wallet_tip, and flag 3
        // or any other value picks dialog_failed_tip.
        registerDialog = new CustomDialog5(
                context,
                R.style.dialog_custom_nobackground,
                flag == 3 || flag != 2 ? R.layout.dialog_failed_tip : R.layout.dialog_my_wallet_tip,
                false,
                message,
                false,
                buttonText);
        registerDialog.setOnClickSubmitListener(new CustomDialog5.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(CustomDialog5 dialog) {
                onRegisterDialogConfirm(flag, dialog);
            }
        });
        registerDialog.show();
    }

    private void onRegisterDialogConfirm(int flag, CustomDialog5 dialog) {
        registerDialog.dismiss();
        // Only flag 3 opens another screen; flag 2 just closes the dialog.
        if (flag == 3) {
            Intent intent = new Intent(context, AccountActivity.class);
            context.startActivity(intent);
        }
    }

    public final void showRealnameDialog(String message, String buttonText, String failMessage) {
        realnameDialog = new CustomDialog5(context, R.style.dialog_custom_nobackground, R.layout.dialog_failed_tip, false,
                message, false, buttonText);
        realnameDialog.setOnClickSubmitListener(new CustomDialog5.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(CustomDialog5 dialog) {
                onRealnameDialogConfirm(failMessage, dialog);
            }
        });
        realnameDialog.show();
    }

    private void onRealnameDialogConfirm(String failMessage, CustomDialog5 dialog) {
        realnameDialog.dismiss();
        Intent intent = new Intent(context, SignContractActivity.class);
        // Only emptiness is checked here, because onSuccess already replaces a "null" reason with
        // "" before this dialog is built.
        if (!TextUtils.isEmpty(failMessage)) {
            intent.putExtra("FailReason", failMessage);
        }
        context.startActivity(intent);
    }
}
