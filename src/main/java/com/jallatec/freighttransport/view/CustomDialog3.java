/*
 * A consent Dialog with links to an agreement screen and a privacy-policy screen, plus cancel and
 * submit buttons that defer to registered listeners. Neither button dismisses the dialog itself,
 * so the listeners must do so. The link handlers start activities with the stored context, which
 * onCreate fills from getContext() when the constructor left it unset.
 */
package com.jallatec.freighttransport.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.base.PrivacypolicyActivity;

/**
 * 自定义Dialog
 *
 */

public class CustomDialog3 extends Dialog {
    /**
     * Default id passed to setContentView; the layout must contain tv_cancel, yhuser, yhprinciple
     * and bt_submit, each of which onCreate dereferences.
     */
    public int layout = 2131427424;
    public OnClickSubmitListener onClickSubmitListener;
    public OnClickCancelListener onClickCancelListener;
    /**
     * The four-argument constructor sets context; otherwise onCreate uses the dialog's own
     * context. The agreement and privacy links use it to start activities.
     */
    public Context context;
    public CustomDialog3(Context context) {
        super(context);
    }

    public CustomDialog3(Context context, int theme) {
        super(context, theme);

    }

    public CustomDialog3(Context context, int theme, int layout, boolean isCancel) {
        super(context, theme);
        this.layout = layout;
        this.context=context;
        this.setCancelable(isCancel);
    }

    public CustomDialog3(Context context, int theme, boolean isCancel) {
        super(context, theme);
        this.setCancelable(isCancel);
    }

    public CustomDialog3(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        if (context == null) {
            context = getContext();
        }
        TextView tv_version = findViewById(R.id.tv_cancel);
        // Without a cancel listener, tapping cancel does nothing and the dialog stays open;
        // cancelling with the back key is governed separately by setCancelable.
        tv_version.setOnClickListener(v -> {
            if (onClickCancelListener != null) {
                onClickCancelListener.onCancelClick(CustomDialog3.this);
            }
        });
        TextView yhuser = (TextView) findViewById(R.id.yhuser);
        TextView yhprinciple = (TextView) findViewById(R.id.yhprinciple);
        yhuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AgreementActivity.class);
                // The agreement link sends Type 1, while the privacy link starts its activity with
                // no extras.
                intent.putExtra("Type", 1);
                context.startActivity(intent);
            }
        });
        yhprinciple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PrivacypolicyActivity.class);
                context.startActivity(intent);
            }
        });
        Button bt_agree = findViewById(R.id.bt_submit);
        bt_agree.setOnClickListener(v -> {
            if (onClickSubmitListener != null) {
                onClickSubmitListener.onSubmitClick(CustomDialog3.this);
            }
        });

    }


    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog3 dialog);
    }

    /**
     * Returns this for chaining; it may be called before or after show, because the click handler
     * reads the field at click time.
     */
    public CustomDialog3 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog3 dialog);
    }

    public CustomDialog3 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

}
