/*
 * Shows a loading dialog whose title can be supplied before it opens: setMessage stores the text,
 * and onCreate copies it into the title view. When no text was given, the layout's own title
 * stays.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

/**
 * 系统提供了Dialog类，提供了直接设置布局的方法，我们可以直接从Dialog基类派生，
 * 然后设置不同的对话框布局，创建出不同的对话框。 布局直接使用res目录中的其他xml布局，布局内容则可以任意定制和绘制，
 * 再设置对话框标题，文字，按钮等内容，这样可以减少重复代码。
 */
public class LoadingDialog extends Dialog {
    private int layout = R.layout.dialog_layout1;
    /**
     * Assigned in onCreate, so it is null until the dialog is first shown.
     */
    public TextView loadingTitle;
    public String titleName;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(Context context, int themeResId, boolean source) {
        super(context, themeResId);
        this.setCancelable(source);
    }

    public LoadingDialog(Context context, int themeResId, int layout, boolean source) {
        super(context, themeResId);
        this.layout = layout;
        this.setCancelable(source);
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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
        loadingTitle = (TextView) findViewById(R.id.tv_loading_title);
        // Null or empty text keeps the title from the layout.
        if (!TextUtils.isEmpty(titleName)) {
            loadingTitle.setText(titleName);
        }
    }

    /**
     * Only stores the text; calling it after the dialog was created leaves the shown title
     * unchanged, since only onCreate copies it.
     */
    public void setMessage(String message) {
        titleName = message;
    }
}
