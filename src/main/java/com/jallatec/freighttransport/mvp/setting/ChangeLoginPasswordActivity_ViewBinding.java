/*
 * Wires ChangeLoginPasswordActivity's views and clicks for ButterKnife.bind. The constructor looks
 * up each required view in the source view and stores it in the target's fields. For the four
 * clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind nulls those fields, removes the listeners and may run only once per
 * binding.
 */
package com.jallatec.freighttransport.mvp.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  public ChangeLoginPasswordActivity target;

  /**
   * This field and the three below keep the clicked views so unbind can remove their listeners.
   */
  public View viewChangeLoginPwdCode;

  public View viewIvCheckPwd1;

  public View viewIvCheckPwd2;

  public View viewLoginSubmitBt;

  public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable id in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing or of another type; the quoted string
    // names the field in that error.
    target.loginMobileTv = Utils.findRequiredViewAsType(source, R.id.loginMobileTv, "field 'loginMobileTv'", EditText.class);
    target.changeLoginInputCode = Utils.findRequiredViewAsType(source, R.id.changeLoginInputCode, "field 'changeLoginInputCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.changeLoginPwdCode, "field 'changeLoginPwdCode' and method 'onViewClicked'");
    target.changeLoginPwdCode = Utils.castView(view, R.id.changeLoginPwdCode, "field 'changeLoginPwdCode'", TextView.class);
    viewChangeLoginPwdCode = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // before onViewClicked sees it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheckPwd1, "field 'ivCheckPwd1' and method 'onViewClicked'");
    target.ivCheckPwd1 = Utils.castView(view, R.id.ivCheckPwd1, "field 'ivCheckPwd1'", ImageView.class);
    viewIvCheckPwd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheckPwd2, "field 'ivCheckPwd2' and method 'onViewClicked'");
    target.ivCheckPwd2 = Utils.castView(view, R.id.ivCheckPwd2, "field 'ivCheckPwd2'", ImageView.class);
    viewIvCheckPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginPasswordEt1 = Utils.findRequiredViewAsType(source, R.id.loginPasswordEt1, "field 'loginPasswordEt1'", EditText.class);
    target.loginPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.loginPasswordEt2, "field 'loginPasswordEt2'", EditText.class);
    // loginSubmitBt has no field in the activity, only a click handler, so just the method is
    // named here.
    view = Utils.findRequiredView(source, R.id.loginSubmitBt, "method 'onViewClicked'");
    viewLoginSubmitBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loginMobileTv = null;
    target.changeLoginInputCode = null;
    target.changeLoginPwdCode = null;
    target.ivCheckPwd1 = null;
    target.ivCheckPwd2 = null;
    target.loginPasswordEt1 = null;
    target.loginPasswordEt2 = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewChangeLoginPwdCode.setOnClickListener(null);
    viewChangeLoginPwdCode = null;
    viewIvCheckPwd1.setOnClickListener(null);
    viewIvCheckPwd1 = null;
    viewIvCheckPwd2.setOnClickListener(null);
    viewIvCheckPwd2 = null;
    viewLoginSubmitBt.setOnClickListener(null);
    viewLoginSubmitBt = null;
  }
}
