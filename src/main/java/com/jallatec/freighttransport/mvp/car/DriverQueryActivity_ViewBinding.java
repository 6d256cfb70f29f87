/*
 * Connects DriverQueryActivity's phone field and query button to views in a layout. The
 * constructor sets the field and wires the button to onViewClicked; unbind clears both once.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class DriverQueryActivity_ViewBinding implements Unbinder {
  public DriverQueryActivity target;

  public View submitView;

  /**
   * Both lookups are required, so the layout must contain these ids. The button view is kept in
   * submitView so unbind can remove its listener.
   */
  public DriverQueryActivity_ViewBinding(final DriverQueryActivity target, View source) {
    this.target = target;

    View view;
    target.searchMobileCe = Utils.findRequiredViewAsType(source, R.id.search_mobile_ce, "field 'searchMobileCe'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query_driver, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Throws when called again after target has been cleared.
   */
  @Override
  public void unbind() {
    DriverQueryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchMobileCe = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
