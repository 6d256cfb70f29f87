/*
 * Fetches user info and controls a manager-contract flow using the realname audit status and
 * contract fields in the reply. Status 0 or 2 shows a tip dialog whose button opens
 * SignContractActivity. Status 1 either passes the raw result to the view or, when no manager
 * contract is in place, calls the AliasClearPresenter built in the constructor. That presenter's
 * reply is read by its step field: steps 1 and 2 show a toast with its message, and step 3 opens
 * AgreementActivity with the returned contract number and URL.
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

public class ManagerContractPresenter implements DownloadListener {
    public ParamViewCallback view;
    public UserInfoRequester model;
    public Context context;

    /**
     * Holds the tip dialog from the latest showTipDialog call; the confirm handler dismisses it
     * through this field.
     */
    public CustomDialog5 dialog;
    /**
     * Created once in the constructor and reused for every clearAlias call.
     */
    public AliasClearPresenter contractPresenter;

    public ManagerContractPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.model = new UserInfoRequester(context);
        this.context = context;
        // Must run after context is assigned, because initContractPresenter passes the context
        // field to AliasClearPresenter; called earlier, it would pass null.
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
        // fastjson maps the reply text onto WalletMessageEntity. An audit status other than "0",
        // "1" or "2" matches no branch below, and nothing is shown.
        WalletMessageEntity entity = JSON.parseObject(result, WalletMessageEntity.class);
        //判断实名认证审核状态
        if (entity.getRealnameAuditStatus().equals("0")) {//未认证
            showTipDialog("请先完成实名认证", "前往认证", "");
        } else if (entity.getRealnameAuditStatus().equals("1")) {//审核通过
            // The result goes to the view only when isManagerContract is 1 and managerContractId
            // is non-empty. For example, isManagerContract 1 with an empty id, or
            // isManagerContract 0, both lead to clearAlias.
            if (entity.getIsManagerContract() == 1) {
                if (!TextUtils.isEmpty(entity.getManagerContractId())) {
                    view.success(result);
                } else {
                    contractPresenter.clearAlias();
                }
            } else {
                contractPresenter.clearAlias();
            }
        } else if (entity.getRealnameAuditStatus().equals("2")) {//审核失败
            // A reason that is empty, or is the literal text "null", counts as absent, so the
            // dialog carries an empty failure reason.
            if (TextUtils.isEmpty(entity.getRealnameFailReason()) || entity.getRealnameFailReason().equals("null")) {
                showTipDialog("请先完成实名认证", "前往认证", "");
            } else {
                showTipDialog("请先完成实名认证", "前往认证", entity.getRealnameFailReason());
            }
        }
    }

    /**
     * The anonymous view expects JSON with a step field. getString throws when step is missing,
     * and the catch only prints the stack trace, so the user sees nothing.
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
                    // Steps 1 and 2 both show errMessage in a toast; optString gives an empty
                    // toast text when it is absent.
                    if (step.equals("1")) {
                        String failMessage = obj.optString("errMessage");
                        ToastUtils.show(failMessage);
                    } else if (step.equals("2")) {
                        String failMessage = obj.optString("errMessage");
                        ToastUtils.show(failMessage);
                    } else if (step.equals("3")) {
                        // Step 3 needs both contractNo and contractUrl; if either is missing,
                        // getString throws before the activity starts. The intent carries Type 7,
                        // sign "0" and an empty contractId.
                        String contractNo = obj.getString("contractNo");
                        String contractUrl = obj.getString("contractUrl");
                        Intent intent3 = new Intent(context, AgreementActivity.class);
                        intent3.putExtra("Type", 7);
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
     * Each call builds a new dialog and overwrites the dialog field. The listener keeps this
     * call's failMessage and forwards it on confirm.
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
        // Dismisses the dialog held in the field, which is the one from the latest showTipDialog
        // call and not necessarily the clicked argument.
        this.dialog.dismiss();
        Intent intent = new Intent(context, SignContractActivity.class);
        // FailReason is added only for a non-empty reason that is not the text "null"; for
        // example, "" or "null" opens the activity without the extra.
        if (!TextUtils.isEmpty(failMessage) && !failMessage.equals("null")) {
            intent.putExtra("FailReason", failMessage);
        }
        context.startActivity(intent);
    }
}
