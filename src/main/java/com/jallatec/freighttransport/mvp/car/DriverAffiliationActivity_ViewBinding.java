/*
 * Connects DriverAffiliationActivity's two input fields, two role checkboxes and submit button to
 * views in a layout. The constructor fills the fields and wires the button to onViewClicked;
 * unbind reverses this once.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class DriverAffiliationActivity_ViewBinding implements Unbinder {
  public DriverAffiliationActivity target;

  public View submitView;

  /**
   * Lookups are required and type-checked, so a layout without one of these ids fails when
   * binding. submitView is kept only so unbind can detach its listener.
   */
  public DriverAffiliationActivity_ViewBinding(final DriverAffiliationActivity target,
      View source) {
    this.target = target;

    View view;
    target.accountCet1 = Utils.findRequiredViewAsType(source, R.id.account_cet_1, "field 'accountCet1'", ClearEditText.class);
    target.accountCet2 = Utils.findRequiredViewAsType(source, R.id.account_cet_2, "field 'accountCet2'", ClearEditText.class);
    target.checkDriverType1 = Utils.findRequiredViewAsType(source, R.id.check_driver_type_1, "field 'checkDriverType1'", CheckBox.class);
    target.checkDriverType2 = Utils.findRequiredViewAsType(source, R.id.check_driver_type_2, "field 'checkDriverType2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_affiliation, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener ignores rapid repeat taps on the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * A second call finds target already null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    DriverAffiliationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.accountCet1 = null;
    target.accountCet2 = null;
    target.checkDriverType1 = null;
    target.checkDriverType2 = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
