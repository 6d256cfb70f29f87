/*
 * Looks up unload addresses for the view's parameter and lets the user confirm one. A non-empty
 * list opens a selection dialog, and the chosen entry is serialized to JSON with Gson and given to
 * the view. An empty list shows a tip dialog that, on confirm, gives the view an empty string. The
 * view's success method therefore receives either one record as a JSON object or "".
 */
package app.freight.waybill.pool;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.jallatec.freighttransport.view.dialog.CustomDialog9;

import app.download.callback.DownloadListener;
import app.download.callback.ParamViewCallback;
import app.freight.request.UnloadAddressRequester;

import java.util.List;

public class WayBillPoolPresenter implements DownloadListener {
    public ParamViewCallback view;
    public UnloadAddressRequester model;
    public Context context;

    /**
     * Both dialog fields are replaced each time their show method runs.
     */
    public CustomDialog9 waybillDialog;
    public CustomDialog5 tipDialog;

    public WayBillPoolPresenter(Context context, ParamViewCallback view) {
        this.view = view;
        this.model = new UnloadAddressRequester(context);
        this.context = context;
    }

    public void loadData() {
        model.getUnloadAddress(view.getPar(), this);
    }

    @Override
    public void onError(String msg) {
        view.showErrInfo(msg);
    }

    @Override
    public void onSuccess(String result) {
        // fastjson reads the reply as a JSON array. For example, "[]" gives an empty list and the
        // tip dialog, while a one-element array opens the selection dialog.
        List<WayBillPoolListEntity> records = JSON.parseArray(result, WayBillPoolListEntity.class);
        if (records.size() > 0) {
            showWaybillDialog(records);
        } else {
            showTipDialog("当前运单未找到匹配的熟车运单资源地址，无法完成卸货到达操作，您可以取消运单或联系客服。");
        }
    }

    public final void showWaybillDialog(List<WayBillPoolListEntity> records) {
        // The selection dialog is given the parsed records directly and reports the picked one
        // through its submit listener.
        waybillDialog = new CustomDialog9(
                context,
                R.style.dialog_custom_nobackground,
                R.layout.dialog_intelligent_dispatch,
                false,
                records);
        waybillDialog.setOnClickSubmitListener(new CustomDialog9.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(CustomDialog9 dialog, WayBillPoolListEntity temp) {
                onWaybillSelected(dialog, temp);
            }
        });
        waybillDialog.show();
    }

    private void onWaybillSelected(CustomDialog9 dialog, WayBillPoolListEntity temp) {
        // The dialog argument is dismissed, since the field may point at a newer dialog than the
        // one that was clicked.
        dialog.dismiss();
        Gson gson = new Gson();
        // Gson serializes only the chosen record, so the view receives a JSON object rather than
        // the array that came in.
        String result = gson.toJson(temp);
        view.success(result);
    }

    public final void showTipDialog(String message) {
        // Uses the dialog_tip layout with the message only, with no button text argument.
        tipDialog = new CustomDialog5(context, R.style.dialog_custom_nobackground, R.layout.dialog_tip, false,
                message, false);
        tipDialog.setOnClickSubmitListener(new CustomDialog5.OnClickSubmitListener() {
            @Override
            public void onSubmitClick(CustomDialog5 dialog) {
                onTipConfirmed(dialog);
            }
        });
        tipDialog.show();
    }

    private void onTipConfirmed(CustomDialog5 dialog) {
        // Dismisses through the field, then passes "", which the view can tell apart from the JSON
        // object a selection produces.
        tipDialog.dismiss();
        view.success("");
    }
}
