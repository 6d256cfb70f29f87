/*
 * Fetches user info and, once the realname audit has passed, requires a signed contract before the
 * view receives the raw result. Unsigned users trigger AliasClearPresenter.resetAlias, whose
 * step-based JSON reply either shows an error toast or opens AgreementActivity with Type 5 and the
 * returned contract details. Realname status 0 or 2 instead shows a tip dialog that opens
 * SignContractActivity, with the failure reason attached when there is one.
 */
package app.freight.waybill.pool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.account.SignContractActivity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;

import app.driver.account.AliasClearPresenter;
import app.driver.callback.MessageView;
import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.freight.request.UserInfoRequester;
import app.freight.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignContractPresenter implements DownloadListener {
    public ParamViewCallback view;
    public UserInfoRequester model;
    public Context context;

    /**
     * Holds the latest tip dialog, which the confirm handler dismisses through this field.
     */
    public CustomDialog5 dialog;
    /**
     * Built once in the constructor and reused for every resetAlias call.
     */
    public AliasClearPresenter contractPresenter;

    public SignContractPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.model = new UserInfoRequester(context);
        this.context = context;
        // Runs after context is assigned, because initContractPresenter hands the context field to
        // AliasClearPresenter.
        initContractPresenter();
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
        // An audit status other than "0", "1" or "2" matches no branch, and nothing is shown.
        WalletMessageEntity entity = JSON.parseObject(result, WalletMessageEntity.class);
        //判断实名认证审核状态
        if (entity.getRealnameAuditStatus().equals("0")) {//未认证
            showTipDialog("请先完成实名认证", "前往认证", "");
        } else if (entity.getRealnameAuditStatus().equals("1")) {//审核通过
            // Only the exact string "1" counts as signed; null, "0" or any other value leads to
            // resetAlias.
            if ("1".equals(entity.getIsSignContract())) { //是否签署合同
                view.success(result);
            } else {
                contractPresenter.resetAlias();
            }
        } else if (entity.getRealnameAuditStatus().equals("2")) {//审核失败
            // Empty text or the literal "null" counts as no reason, so the dialog gets "".
            if (TextUtils.isEmpty(entity.getRealnameFailReason()) || entity.getRealnameFailReason().equals("null")) {
                showTipDialog("请先完成实名认证", "前往认证", "");
            } else {
                showTipDialog("请先完成实名认证", "前往认证", entity.getRealnameFailReason());
            }
        }
    }

    /**
     * The reply must be JSON with a step field. A missing step, contractNo or contractUrl throws
     * JSONException, which is only printed.
     */
    public final void initContractPresenter() {
        contractPresenter = new AliasClearPresenter(context, new MessageView() {
            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String step = obj.getString("step");
                    // Steps 1 and 2 both show errMessage, and an absent errMessage gives an empty
                    // toast.
                    if (step.equals("1")) {
                        String failMessage = obj.optString("errMessage");
                        ToastUtils.show(failMessage);
                    } else if (step.equals("2")) {
                        String failMessage = obj.optString("errMessage");
                        ToastUtils.show(failMessage);
                    } else if (step.equals("3")) {
                        // Step 3 opens the agreement screen with Type 5, sign "0", an empty
                        // contractId and the returned number and URL.
                        String contractNo = obj.getString("contractNo");
                        String contractUrl = obj.getString("contractUrl");
                        Intent intent3 = new Intent(context, AgreementActivity.class);
                        intent3.putExtra("Type", 5);
                        intent3.putExtra("sign", "0");
                        intent3.putExtra("contractId", "");
                        intent3.putExtra("contractNo", contractNo);
                        intent3.putExtra("URL", contractUrl);
                        context.startActivity(intent3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every call replaces the dialog field with a new dialog. The listener keeps failMessage for
     * the confirm handler.
     */
    public final void showTipDialog(String message, String buttonText, String failMessage) {
        dialog = new CustomDialog5(context, R.style.dialog_custom_nobackground, R.layout.dialog_failed_tip, false,
                message, false, buttonText);
        dialog.setOnClickSubmitListener(new CustomDialog5.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(CustomDialog5 dialog) {
                onDialogConfirm(failMessage, dialog);
            }
        });
        dialog.show();
    }

    private void onDialogConfirm(String failMessage, CustomDialog5 dialog) {
        // Closes the dialog currently held in the field, not the clicked argument.
        this.dialog.dismiss();
        Intent intent = new Intent(context, SignContractActivity.class);
        // FailReason is attached only when the reason is non-empty and not the text "null".
        if (!TextUtils.isEmpty(failMessage) && !failMessage.equals("null")) {
            intent.putExtra("FailReason", failMessage);
        }
        context.startActivity(intent);
    }
}
