/*
 * Wires the views of the forgot-password layout into the fields of a ForgetPasswordActivity and
 * routes taps on four of them to its onViewClicked method. The constructor looks up each view
 * under the given source view and casts it to the field's type. For each clickable view it also
 * keeps the view in a field of its own, so unbind can later detach that view's listener. unbind
 * may be called only once; it clears both the activity's fields and these kept views.
 */
package com.jallatec.freighttransport.mvp.setting;

import com.jallatec.freighttransport.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.utils.CustomKeyboardEditText;
import com.jallatec.freighttransport.view.ClearEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value is how a second unbind call is
   * detected.
   */
  public ForgetPasswordActivity target;

  /**
   * Kept views for the four click targets, held only so unbind can remove their listeners.
   */
  public View changeLoginPwdView;

  public View ivCheckPwd1View;

  public View ivCheckPwd2View;

  public View payPasswordBtView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'loginUserName'", CustomKeyboardEditText.class);
    target.loginMobileTv = Utils.findRequiredViewAsType(source, R.id.login_mobile_tv, "field 'loginMobileTv'", ClearEditText.class);
    target.changeLoginInputCode = Utils.findRequiredViewAsType(source, R.id.change_login_input_code, "field 'changeLoginInputCode'", ClearEditText.class);
    // findRequiredView fails at bind time if the id is missing from the layout; the string only
    // describes this binding for that error.
    view = Utils.findRequiredView(source, R.id.change_login_pwd_code, "field 'changeLoginPwdCode' and method 'onViewClicked'");
    target.changeLoginPwdCode = Utils.castView(view, R.id.change_login_pwd_code, "field 'changeLoginPwdCode'", TextView.class);
    changeLoginPwdView = view;
    // The debouncing listener drops a rapid repeat tap, so a double press calls onViewClicked
    // once; all four targets share that handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_pwd1, "field 'ivCheckPwd1' and method 'onViewClicked'");
    target.ivCheckPwd1 = Utils.castView(view, R.id.iv_check_pwd1, "field 'ivCheckPwd1'", ImageView.class);
    ivCheckPwd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_pwd2, "field 'ivCheckPwd2' and method 'onViewClicked'");
    target.ivCheckPwd2 = Utils.castView(view, R.id.iv_check_pwd2, "field 'ivCheckPwd2'", ImageView.class);
    ivCheckPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password_bt, "field 'payPasswordBt' and method 'onViewClicked'");
    target.payPasswordBt = Utils.castView(view, R.id.pay_password_bt, "field 'payPasswordBt'", Button.class);
    payPasswordBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two password inputs get no listener; the activity reads their text directly.
    target.loginPasswordEt1 = Utils.findRequiredViewAsType(source, R.id.login_password_et1, "field 'loginPasswordEt1'", EditText.class);
    target.loginPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.login_password_et2, "field 'loginPasswordEt2'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method null the field and still clear the activity's views
    // through the local.
    ForgetPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loginUserName = null;
    target.loginMobileTv = null;
    target.changeLoginInputCode = null;
    target.changeLoginPwdCode = null;
    target.ivCheckPwd1 = null;
    target.ivCheckPwd2 = null;
    target.payPasswordBt = null;
    target.loginPasswordEt1 = null;
    target.loginPasswordEt2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listener that points back at the activity.
    changeLoginPwdView.setOnClickListener(null);
    changeLoginPwdView = null;
    ivCheckPwd1View.setOnClickListener(null);
    ivCheckPwd1View = null;
    ivCheckPwd2View.setOnClickListener(null);
    ivCheckPwd2View = null;
    payPasswordBtView.setOnClickListener(null);
    payPasswordBtView = null;
  }
}
