/*
 * Vehicle picker shown as a two-column grid: the CarListEntity check flags hold the selection, and
 * vid holds the chosen van id, which the submit listener receives. onCreate preselects the first
 * vehicle, and each item click keeps at most one entry checked. Close dismisses the dialog; submit
 * does not, leaving that to the listener.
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
import com.jallatec.freighttransport.entity.CarListEntity;

import app.freight.adapter.VanListAdapter;

import java.util.List;

/**
 * 接单车辆列表Dialog
 */
public class CustomDialog4 extends Dialog {
    public OnClickSubmitListener onClickSubmitListener;
    private int layout = R.layout.dialog_default;
    private Context context;
    /**
     * Van id of the checked entry, or an empty string once the user unchecks the current choice.
     */
    private String vid;
    /**
     * The caller's list itself, held by reference; onCreate changes the check flags on its
     * entries.
     */
    private List<CarListEntity> list1;

    private void handleClose(View view) {
        dismiss();
    }

    private void handleSubmit(View view) {
        if (this.onClickSubmitListener != null) {
            this.onClickSubmitListener.onSubmitClick(this,vid);
        }
    }

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog4 dialog,String vid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView close = (TextView) findViewById(R.id.img_cancel);
        close.setOnClickListener(this::handleClose);
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(this::handleSubmit);
        RecyclerView mRecyclerView = findViewById(R.id.recycle_zxing);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        // 默认选中第一辆车
        list1.get(0).setCheck(true);
        vid = list1.get(0).getVanId();

        VanListAdapter mStationAdapter = new VanListAdapter(list1);

        mStationAdapter.setItemClickListener((view, position) -> {

            // Tapping the checked item unchecks it; tapping another checks it and clears the rest.
            // For example, with three cars and car 0 selected, tapping 2 leaves only 2 checked and
            // vid set to its id; tapping 2 again clears all and vid becomes empty.
            for (int i = 0; i < list1.size(); i++) {
                if (i == position) {
                    list1.get(i).setCheck(!list1.get(i).isCheck());
                    if (list1.get(i).isCheck()) {
                        vid = list1.get(i).getVanId();
                    } else {
                        vid = "";
                    }
                } else {
                    list1.get(i).setCheck(false);
                }
            }
            // A full refresh, because a single tap can change two rows: the old selection and the
            // new one.
            mStationAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setAdapter(mStationAdapter);
    }

    public CustomDialog4 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    public CustomDialog4(Context context, int theme, int layout, boolean cancel, List<CarListEntity> list) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        this.list1 = list;
        setCancelable(cancel);
    }

    public CustomDialog4(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public CustomDialog4(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog4(Context context, int theme, boolean cancel) {
        super(context, theme);
        setCancelable(cancel);
    }

    public CustomDialog4(Context context) {
        super(context);
    }
}
