/*
 * Connects DriverDetailsActivity's nine text views to views in a layout, and disconnects them
 * again. This screen has no button bound here, because its remove action comes from the toolbar,
 * so only fields are set and cleared.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class DriverDetailsActivity_ViewBinding implements Unbinder {
  public DriverDetailsActivity target;

  /**
   * Each lookup is required and type-checked, so the layout must contain all nine ids as TextViews
   * or binding fails at once.
   */
  public DriverDetailsActivity_ViewBinding(DriverDetailsActivity target, View source) {
    this.target = target;

    target.accountTv1 = Utils.findRequiredViewAsType(source, R.id.account_tv_1, "field 'accountTv1'", TextView.class);
    target.accountTv2 = Utils.findRequiredViewAsType(source, R.id.account_tv_2, "field 'accountTv2'", TextView.class);
    target.myAddress = Utils.findRequiredViewAsType(source, R.id.myAddress, "field 'myAddress'", TextView.class);
    target.accountEt1 = Utils.findRequiredViewAsType(source, R.id.account_et_1, "field 'accountEt1'", TextView.class);
    target.carDriverModelTv = Utils.findRequiredViewAsType(source, R.id.car_driver_model_tv, "field 'carDriverModelTv'", TextView.class);
    target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    target.tvEndTime2 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_2, "field 'tvEndTime2'", TextView.class);
    target.accountEt2 = Utils.findRequiredViewAsType(source, R.id.account_et_2, "field 'accountEt2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
  }

  /**
   * A null target means bindings were already cleared, so a second call throws. With no listeners
   * to detach, clearing the fields is all that is left to do.
   */
  @Override
  public void unbind() {
    DriverDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.accountTv1 = null;
    target.accountTv2 = null;
    target.myAddress = null;
    target.accountEt1 = null;
    target.carDriverModelTv = null;
    target.tvStartTime1 = null;
    target.tvEndTime2 = null;
    target.accountEt2 = null;
    target.tvTime2 = null;
  }
}
