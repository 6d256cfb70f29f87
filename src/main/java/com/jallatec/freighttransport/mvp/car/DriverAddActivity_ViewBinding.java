/*
 * Connects DriverAddActivity's annotated fields and its add button to views in a given layout, and
 * unhooks them again. The constructor fills every view field on the target and registers the click
 * handler. unbind clears all of it, and may run only once per binding.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class DriverAddActivity_ViewBinding implements Unbinder {
  public DriverAddActivity target;

  public View submitView;

  /**
   * Each lookup is a required one: a missing id or the wrong view type fails here, not later when
   * a field is first used. The add button's view is kept in submitView so unbind can remove its
   * listener.
   */
  public DriverAddActivity_ViewBinding(final DriverAddActivity target, View source) {
    this.target = target;

    View view;
    target.searchDriverName = Utils.findRequiredViewAsType(source, R.id.search_driver_name, "field 'searchDriverName'", TextView.class);
    target.driverStatusTv = Utils.findRequiredViewAsType(source, R.id.driver_status_tv, "field 'driverStatusTv'", TextView.class);
    target.searchDriverMobile = Utils.findRequiredViewAsType(source, R.id.search_driver_mobile, "field 'searchDriverMobile'", TextView.class);
    target.searchDriverCard = Utils.findRequiredViewAsType(source, R.id.search_driver_card, "field 'searchDriverCard'", TextView.class);
    target.searchDriverType = Utils.findRequiredViewAsType(source, R.id.search_driver_type, "field 'searchDriverType'", TextView.class);
    target.searchDriverImg = Utils.findRequiredViewAsType(source, R.id.search_driver_img, "field 'searchDriverImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_driver, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener from ButterKnife drops rapid repeat taps, so one tap sends one add
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * target doubles as the bound flag: it is null after the first call, so a second call throws
   * instead of clearing again.
   */
  @Override
  public void unbind() {
    DriverAddActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchDriverName = null;
    target.driverStatusTv = null;
    target.searchDriverMobile = null;
    target.searchDriverCard = null;
    target.searchDriverType = null;
    target.searchDriverImg = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
