/*
 * Shows a single-column list of vehicle types in which tapping a row flips that entry's checked
 * flag, plus a close view and a submit button. The list passed to the constructor is kept by
 * reference and changed in place, so after submit the caller reads the selection from its own
 * entries; the dialog hands only itself to the listener.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.VehicleTypeEntity;
import com.jallatec.freighttransport.view.DividerItemDecoration;

import app.freight.adapter.VehicleTypeAdapter;

import java.util.List;

/**
 * 车辆类型选择
 */
public class CustomDialog10 extends Dialog {
    public OnClickSubmitListener onClickSubmitListener;
    private int layout = R.layout.dialog_vehicle_type;
    /**
     * Context, the layout override and vehicleTypes are set only by the five-argument constructor,
     * and onCreate needs both context and vehicleTypes, so the list dialog has to be built through
     * that constructor.
     */
    private Context context;
    private List<VehicleTypeEntity> vehicleTypes;

    public CustomDialog10(Context context) {
        super(context);
    }

    public CustomDialog10(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog10(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
    }

    public CustomDialog10(Context context, int themeResId, int layout, boolean cancelable, List<VehicleTypeEntity> vehicleTypeEntityList) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.vehicleTypes = vehicleTypeEntityList;
        setCancelable(cancelable);
    }

    public CustomDialog10(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局文件
        setContentView(layout);
        findViewById(R.id.tvClose).setOnClickListener(v -> {
            dismissDialog(v);
        });
        findViewById(R.id.button).setOnClickListener(v -> {
            submitClick(v);
        });
        RecyclerView rv = findViewById(R.id.recyclerView);
        // A grid with span count 1 lays the rows out one per line.
        rv.setLayoutManager(new GridLayoutManager(context, 1));
        rv.addItemDecoration(new DividerItemDecoration(context, R.drawable.line_divider));
        VehicleTypeAdapter mAdapter = new VehicleTypeAdapter(vehicleTypes);
        mAdapter.setListener((view, position) -> {
            toggleItemChecked(mAdapter, view, position);
        });
        rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Toggling reads and writes the same element, so a second tap on a row restores its earlier
     * state; the whole adapter is refreshed rather than the single changed row.
     */
    private void toggleItemChecked(VehicleTypeAdapter mAdapter, View view, int position) {
        vehicleTypes.get(position).setChecked(!vehicleTypes.get(position).isChecked());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Submit leaves the dialog open; the listener decides whether to dismiss it.
     */
    private void submitClick(View view) {
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this);
        }
    }

    /**
     * 设置监听者
     */
    public CustomDialog10 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    /**
     * 监听者接口
     */
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog10 dialog);
    }
}
