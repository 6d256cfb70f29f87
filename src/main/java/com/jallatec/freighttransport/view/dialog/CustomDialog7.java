/*
 * Contract e-signature dialog: on creation it requests one or two contracts through
 * AliasClearPresenter, keeps the returned contract numbers and URLs, and shows links that open
 * each contract in AgreementActivity. The create1 and create2 flags choose which contracts are
 * requested and which links appear. The submit button passes both contract numbers to the
 * listener, but only after the read checkbox is ticked. The links open only once a URL has
 * arrived, and they start the activity for result from the context, which must therefore be an
 * Activity.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;

import app.driver.account.AliasClearPresenter;
import app.driver.callback.MessageView;
import app.freight.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同的电子签名dialog
 */
public class CustomDialog7 extends Dialog {
    public OnClickCancelListener onClickCancelListener;
    public OnClickSubmitListener onClickSubmitListener;
    private Context context;
    private int layout = R.layout.dialog_default;
    /**
     * These views are found in onCreate and read by handleSubmit, so they are fields rather than
     * locals.
     */
    private CheckBox checkRead;
    private TextView contactUrlTv, contreteContactUrlTv;
    /**
     * url belongs to the contract loaded by resetAlias and url1 to the one loaded by clearAlias.
     * Each stays null until its step-3 response arrives, and contractNo and contractNo1 pair with
     * them the same way.
     */
    private String url, url1;
    private String titleName;
    private boolean create1;
    private boolean create2;
    private String contractNo,contractNo1;

    /**
     * The listener runs while the dialog is still showing; the dialog is then dismissed whether or
     * not a listener is set.
     */
    private void handleCancel(View view) {
        if (this.onClickCancelListener != null) {
            this.onClickCancelListener.onCancelClick(this);
        }
        dismiss();
    }

    /**
     * Does nothing until url is set, so a tap before the response arrives is ignored. The result
     * from AgreementActivity returns to the host Activity with request code 10000.
     */
    private void openContractAgreement(View view) {
        if (!TextUtils.isEmpty(url)) {
            Activity mcontext = (Activity) this.context;
            Intent mainIntent = new Intent(context, AgreementActivity.class);
            mainIntent.putExtra("Type", 5);
            mainIntent.putExtra("sign","1");
            mainIntent.putExtra("URL",url);
            mcontext.startActivityForResult(mainIntent, 10000);
        }
    }

    /**
     * Step 1 and step 2 responses show errMessage, which optString turns into an empty string when
     * absent. Step 3 stores the contract number and URL, and any other step value changes nothing.
     */
    private void createContract() {
        new AliasClearPresenter(context, new MessageView() {

            @Override
            public void showErrInfo(String failure) {
                ToastUtils.show(failure);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String step = jsonObject.getString("step");
                    if (step.equals("1")) {
                        String errmessage = jsonObject.optString("errMessage");
                        ToastUtils.show(errmessage);
                    } else if (step.equals("2")) {
                        String errmessage = jsonObject.optString("errMessage");
                        ToastUtils.show(errmessage);
                    } else if (step.equals("3")) {
                        // contractNo is assigned before contractUrl is read, so a response missing
                        // contractUrl leaves the number set but url unchanged.
                        contractNo=jsonObject.getString("contractNo");
                        String url = jsonObject.getString("contractUrl");
                        // The local url shadows the field, hence the qualified name.
                        CustomDialog7.this.url = url;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).resetAlias();
    }

    /**
     * Same handling as createContract, but through clearAlias, filling contractNo1 and url1
     * instead.
     */
    private void createConcreteContract() {
        new AliasClearPresenter(context, new MessageView() {

            @Override
            public void showErrInfo(String failure) {
                ToastUtils.show(failure);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String step = jsonObject.getString("step");
                    if (step.equals("1")) {
                        String errmessage = jsonObject.optString("errMessage");
                        ToastUtils.show(errmessage);
                    } else if (step.equals("2")) {
                        String errmessage = jsonObject.optString("errMessage");
                        ToastUtils.show(errmessage);
                    } else if (step.equals("3")) {
                        contractNo1=jsonObject.getString("contractNo");
                        String url = jsonObject.getString("contractUrl");
                        CustomDialog7.this.url1 = url;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).clearAlias();
    }

    /**
     * Opens the contract in url1 with Type 7; ignored while url1 is empty.
     */
    private void openConcreteAgreement(View view) {
        if (!TextUtils.isEmpty(url1)) {
            Activity mcontext = (Activity) this.context;

            Intent mainIntent = new Intent(context, AgreementActivity.class);
            mainIntent.putExtra("Type", 7);
            mainIntent.putExtra("sign","1");
            mainIntent.putExtra("URL",url1);
            mcontext.startActivityForResult(mainIntent, 10000);
        }
    }

    /**
     * Used when only the first contract is requested; builds the same intent as
     * openContractAgreement.
     */
    private void openContractUrlAgreement(View view) {
        if (!TextUtils.isEmpty(url)) {
            Activity mcontext = (Activity) this.context;

            Intent mainIntent = new Intent(context, AgreementActivity.class);
            mainIntent.putExtra("Type", 5);
            mainIntent.putExtra("sign","1");
            mainIntent.putExtra("URL",url);
            mcontext.startActivityForResult(mainIntent, 10000);
        }
    }

    /**
     * Used when only the second contract is requested: the first link view then opens url1 with
     * Type 7.
     */
    private void openConcreteUrlAgreement(View view) {
        if (!TextUtils.isEmpty(url1)) {
            Activity mcontext = (Activity) this.context;

            Intent mainIntent = new Intent(context, AgreementActivity.class);
            mainIntent.putExtra("Type", 7);
            mainIntent.putExtra("sign","1");
            mainIntent.putExtra("URL",url1);
            mcontext.startActivityForResult(mainIntent, 10000);
        }
    }

    private void handleSubmit(View view) {
        // The checkbox gate comes first. The listener may still receive null contract numbers for
        // contracts that were not requested or have not yet returned.
        if (!checkRead.isChecked()) {
            ToastUtils.show("请勾选合同内容");
            return;
        }
        if (this.onClickSubmitListener != null) {
            this.onClickSubmitListener.onSubmitClick(this,contractNo,contractNo1);
        }
    }

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog7 dialog7,String contractNo,String contractNo1);
    }

    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog7 dialog7);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Overrides the window type the dialog would otherwise use with the base application
        // window type.
        getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        //关闭
        TextView cancel = (TextView) findViewById(R.id.img_cancel);
        //合同内容名称
        TextView title = (TextView) findViewById(R.id.tv_zttitle);
        title.setText(titleName);
        cancel.setOnClickListener(this::handleCancel);
        // 选中
        checkRead = (CheckBox) findViewById(R.id.check_read);
        //合同链接
        contactUrlTv = findViewById(R.id.tv_url);
        //商砼合同链接
        contreteContactUrlTv = findViewById(R.id.tv_conrete_url);
        // For example, create1 true and create2 true fire both requests and show both links. False
        // and true loads only the second contract into the first link view, with its label
        // replaced. Any other pair, including both false, loads only the first contract.
        if (create1 == true && create2 == true) {
            createContract();
            createConcreteContract();
            contactUrlTv.setVisibility(View.VISIBLE);
            contreteContactUrlTv.setVisibility(View.VISIBLE);
            contactUrlTv.setOnClickListener(this::openContractAgreement);
            contreteContactUrlTv.setOnClickListener(this::openConcreteAgreement);
        } else if (create1 == false && create2 == true) {
            //仅商砼合同
            if (create1 == false && create2 == true) {
                createConcreteContract();
                contactUrlTv.setVisibility(View.VISIBLE);
                contactUrlTv.setText("《商砼自营车辆承运合同》");
                contactUrlTv.setOnClickListener(this::openConcreteUrlAgreement);
            }
        } else {
            createContract();
            contactUrlTv.setVisibility(View.VISIBLE);
            contactUrlTv.setOnClickListener(this::openContractUrlAgreement);
        }
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(this::handleSubmit);
    }

    public CustomDialog7 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public CustomDialog7 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    /**
     * This is the only constructor that sets titleName and the create flags.
     */
    public CustomDialog7(Context context, int theme, int layout, boolean cancel, String titleName, boolean bol1, boolean bol2) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        this.create1 = bol1;
        setCancelable(cancel);
        this.create2 = bol2;
        this.titleName = titleName;
    }

    public CustomDialog7(Context context, boolean cancel, DialogInterface.OnCancelListener listener) {
        super(context, cancel, listener);
    }

    /**
     * Leaves create1 and create2 false, so onCreate takes the final branch and requests only the
     * first contract; titleName stays null.
     */
    public CustomDialog7(Context context, int theme, int layout, boolean cancel) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        setCancelable(cancel);
    }

    public CustomDialog7(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog7(Context context, int theme, boolean cancel) {
        super(context, theme);
        setCancelable(cancel);
    }

    public CustomDialog7(Context context) {
        super(context);
    }
}
