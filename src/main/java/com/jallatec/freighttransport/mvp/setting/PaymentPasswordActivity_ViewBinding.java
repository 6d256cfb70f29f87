/*
 * Connects the payment password layout to the fields of a PaymentPasswordActivity. It sends taps
 * on the five eye icons, the code button and the submit button to the activity's onViewClicked.
 * The constructor finds each required view under source and casts it to the field type. For each
 * click target it also keeps the view, so unbind can later remove that view's listener. After
 * unbind, the activity's bound fields are null, and a second unbind call throws.
 */
package com.jallatec.freighttransport.mvp.setting;

import com.jallatec.freighttransport.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.view.ClearEditText;

public class PaymentPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public PaymentPasswordActivity target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  public View ivCheckPwd1View;

  public View ivCheckPwd2View;

  public View payCodeView;

  public View ivCheckPwd3View;

  public View ivCheckPwd4View;

  public View ivCheckPwd5View;

  /**
   * The submit button is bound for clicks only; this is the sole reference to it, and unbind needs
   * it to clear the listener.
   */
  public View payPasswordBtView;

  public PaymentPasswordActivity_ViewBinding(final PaymentPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description string if the id is missing from the layout, so a
    // renamed id shows up as an error at bind time rather than as a null field later.
    target.payPasswordEt1 = Utils.findRequiredViewAsType(source, R.id.pay_password_et1, "field 'payPasswordEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_pwd1, "field 'ivCheckPwd1' and method 'onViewClicked'");
    target.ivCheckPwd1 = Utils.castView(view, R.id.iv_check_pwd1, "field 'ivCheckPwd1'", ImageView.class);
    ivCheckPwd1View = view;
    // The debouncing listener ignores a quick repeat tap, so one press calls onViewClicked once.
    // All seven targets share this handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.pay_password_et2, "field 'payPasswordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_pwd2, "field 'ivCheckPwd2' and method 'onViewClicked'");
    target.ivCheckPwd2 = Utils.castView(view, R.id.iv_check_pwd2, "field 'ivCheckPwd2'", ImageView.class);
    ivCheckPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payMobileTv = Utils.findRequiredViewAsType(source, R.id.pay_mobile_tv, "field 'payMobileTv'", TextView.class);
    target.payInputCode = Utils.findRequiredViewAsType(source, R.id.pay_input_code, "field 'payInputCode'", ClearEditText.class);
    // The code button's id is paypwd_code while its field is payCode; the activity's switch
    // matches on this id.
    view = Utils.findRequiredView(source, R.id.paypwd_code, "field 'payCode' and method 'onViewClicked'");
    target.payCode = Utils.castView(view, R.id.paypwd_code, "field 'payCode'", TextView.class);
    payCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mobleTitleTv = Utils.findRequiredViewAsType(source, R.id.moble_title_tv, "field 'mobleTitleTv'", TextView.class);
    target.resetPassWordLl = Utils.findRequiredViewAsType(source, R.id.reset_pass_word_ll, "field 'resetPassWordLl'", LinearLayout.class);
    target.modifyPassWordLl = Utils.findRequiredViewAsType(source, R.id.modify_pass_word_ll, "field 'modifyPassWordLl'", LinearLayout.class);
    target.oldPayPassWordEt = Utils.findRequiredViewAsType(source, R.id.old_pay_password_et, "field 'oldPayPassWordEt'", EditText.class);
    target.payPassWordEt3 = Utils.findRequiredViewAsType(source, R.id.pay_password_et3, "field 'payPassWordEt3'", EditText.class);
    target.payPassWordEt4 = Utils.findRequiredViewAsType(source, R.id.pay_password_et4, "field 'payPassWordEt4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_pwd3, "field 'ivCheckPwd3' and method 'onViewClicked'");
    target.ivCheckPwd3 = Utils.castView(view, R.id.iv_check_pwd3, "field 'ivCheckPwd3'", ImageView.class);
    ivCheckPwd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_pwd4, "field 'ivCheckPwd4' and method 'onViewClicked'");
    target.ivCheckPwd4 = Utils.castView(view, R.id.iv_check_pwd4, "field 'ivCheckPwd4'", ImageView.class);
    ivCheckPwd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_pwd5, "field 'ivCheckPwd5' and method 'onViewClicked'");
    target.ivCheckPwd5 = Utils.castView(view, R.id.iv_check_pwd5, "field 'ivCheckPwd5'", ImageView.class);
    ivCheckPwd5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the method is named in the description, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.pay_password_bt, "method 'onViewClicked'");
    payPasswordBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the field is nulled.
    PaymentPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.payPasswordEt1 = null;
    target.ivCheckPwd1 = null;
    target.payPasswordEt2 = null;
    target.ivCheckPwd2 = null;
    target.payMobileTv = null;
    target.payInputCode = null;
    target.payCode = null;
    target.mobleTitleTv = null;
    target.resetPassWordLl = null;
    target.modifyPassWordLl = null;
    target.oldPayPassWordEt = null;
    target.payPassWordEt3 = null;
    target.payPassWordEt4 = null;
    target.ivCheckPwd3 = null;
    target.ivCheckPwd4 = null;
    target.ivCheckPwd5 = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer refer back to it.
    ivCheckPwd1View.setOnClickListener(null);
    ivCheckPwd1View = null;
    ivCheckPwd2View.setOnClickListener(null);
    ivCheckPwd2View = null;
    payCodeView.setOnClickListener(null);
    payCodeView = null;
    ivCheckPwd3View.setOnClickListener(null);
    ivCheckPwd3View = null;
    ivCheckPwd4View.setOnClickListener(null);
    ivCheckPwd4View = null;
    ivCheckPwd5View.setOnClickListener(null);
    ivCheckPwd5View = null;
    payPasswordBtView.setOnClickListener(null);
    payPasswordBtView = null;
  }
}
