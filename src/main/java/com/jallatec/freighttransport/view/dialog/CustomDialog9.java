/*
 * Shows a one-column list of waybill entries in which at most one is checked, and on confirm hands
 * the checked entry to an outside listener. Only the constructor taking a list sets list1, and
 * onCreate reads its first element, so the dialog needs that constructor with a non-empty list.
 * Taps go through onWayBillItemClick, which keeps the check flags and the stored selection in step
 * for onConfirmClick to read. The caller's list is shared with the adapter, and its flags are
 * changed in place.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;

import app.freight.adapter.WayBillPoolListAdapter;
import app.freight.util.ToastUtils;

import java.util.List;

public class CustomDialog9 extends Dialog {

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog9 dialog, WayBillPoolListEntity wayBillPoolListEntity);
    }

    private int layout = R.layout.dialog_layout4;
    private Context context;
    private List<WayBillPoolListEntity> list1;
    /**
     * The entry confirm submits; null after the user unchecks the selected entry.
     */
    private WayBillPoolListEntity wayBillPoolListEntity;
    public OnClickSubmitListener onClickSubmitListener;

    public CustomDialog9(Context context) {
        super(context);
    }

    public CustomDialog9(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog9(Context context, int themeResId, boolean source) {
        super(context, themeResId);
        this.setCancelable(source);
    }

    public CustomDialog9(Context context, int themeResId, int layout, boolean source, List<WayBillPoolListEntity> list) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.list1 = list;
        this.setCancelable(source);
    }

    public CustomDialog9(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 当窗体第一次被载入的时候回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定窗体布局
        this.setContentView(layout);
        TextView onCloseButton = (TextView) findViewById(R.id.iv_close_dialog);
        onCloseButton.setOnClickListener(v -> {
            onCloseClick(v);
        });
        Button onConfirmButton = (Button) findViewById(R.id.btn_confirm);
        onConfirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 1));
        // The first entry starts checked and selected, so confirming at once submits it.
        list1.get(0).setCheck(true);
        wayBillPoolListEntity = list1.get(0);
        WayBillPoolListAdapter adapter = new WayBillPoolListAdapter(list1);
        adapter.setListener((view, position) -> {
            onWayBillItemClick(adapter, view, position);
        });
        recyclerview.setAdapter(adapter);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    private void onConfirmClick(View v) {
        // Reached only after the selected entry was tapped again and unchecked; the toast asks the
        // user to choose the waybill's receiving address first.
        if (wayBillPoolListEntity == null) {
            ToastUtils.show("请先选择运单收货地");
            return;
        }
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this, wayBillPoolListEntity);
        }
    }

    private void onWayBillItemClick(WayBillPoolListAdapter adapter, View view, int position) {
        // Worked case: with entry 0 checked, tapping entry 2 clears 0 and 1 and checks 2; tapping
        // 2 again unchecks it and sets the selection to null.
        for (int i = 0; i < list1.size(); i++) {
            if (i != position) {
                list1.get(i).setCheck(false);
            } else {
                list1.get(i).setCheck(!list1.get(i).isCheck());
                if (list1.get(i).isCheck()) {
                    wayBillPoolListEntity = list1.get(i);
                } else {
                    wayBillPoolListEntity = null;
                }
            }
        }
        // Redraws the whole list, since up to two rows changed.
        adapter.notifyDataSetChanged();
    }

    public CustomDialog9 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }
}
