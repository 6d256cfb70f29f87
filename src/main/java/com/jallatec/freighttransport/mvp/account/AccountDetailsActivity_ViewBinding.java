/*
 * Connects AccountDetailsActivity's bound fields to the views under a source view, and releases
 * them again. The constructor looks up each id in source as TextView or RecyclerView and stores it
 * in the matching public field. unbind nulls each of those fields and may be called once, because
 * a second call finds the activity reference already cleared and throws.
 */
package com.jallatec.freighttransport.mvp.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jallatec.freighttransport.R;

import binder.internal.ViewFinder;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings are cleared.
   */
  public AccountDetailsActivity activity;

  /**
   * Ids and field names must match the layout that was set earlier, because every field the
   * activity uses in initView is assigned here.
   */
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity activity, View source) {
    this.activity = activity;

    activity.accountTips = ViewFinder.findViewAsType(source, R.id.account_tips, "field 'accountTips'", TextView.class);
    activity.accountTv1 = ViewFinder.findViewAsType(source, R.id.account_tv_1, "field 'accountTv1'", TextView.class);
    activity.accountTv2 = ViewFinder.findViewAsType(source, R.id.account_tv_2, "field 'accountTv2'", TextView.class);
    activity.myAddress = ViewFinder.findViewAsType(source, R.id.my_address, "field 'myAddress'", TextView.class);
    activity.positiveOfficeTv = ViewFinder.findViewAsType(source, R.id.positive_office_tv, "field 'positiveOfficeTv'", TextView.class);
    activity.tvIdCardStartTime = ViewFinder.findViewAsType(source, R.id.tv_id_card_start_time, "field 'tvIdCardStartTime'", TextView.class);
    activity.tvIdCardEndTime = ViewFinder.findViewAsType(source, R.id.tv_id_card_end_time, "field 'tvIdCardEndTime'", TextView.class);
    activity.accountEt1 = ViewFinder.findViewAsType(source, R.id.account_et_1, "field 'accountEt1'", TextView.class);
    activity.carDriverModelTv = ViewFinder.findViewAsType(source, R.id.car_driver_model_tv, "field 'carDriverModelTv'", TextView.class);
    activity.licenseOfficeTv = ViewFinder.findViewAsType(source, R.id.license_office_tv, "field 'licenseOfficeTv'", TextView.class);
    activity.tvStartTime1 = ViewFinder.findViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
    activity.tvEndTime2 = ViewFinder.findViewAsType(source, R.id.tv_end_time_2, "field 'tvEndTime2'", TextView.class);
    activity.accountEt2 = ViewFinder.findViewAsType(source, R.id.account_et_2, "field 'accountEt2'", TextView.class);
    activity.tvTime2 = ViewFinder.findViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    activity.recyclerView = ViewFinder.findViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsActivity activity = this.activity;
    // A second unbind fails here instead of silently nulling the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.activity = null;

    // Nulling the fields means the activity keeps no views after unbind, so any later use of these
    // fields fails.
    activity.accountTips = null;
    activity.accountTv1 = null;
    activity.accountTv2 = null;
    activity.myAddress = null;
    activity.positiveOfficeTv = null;
    activity.tvIdCardStartTime = null;
    activity.tvIdCardEndTime = null;
    activity.accountEt1 = null;
    activity.carDriverModelTv = null;
    activity.licenseOfficeTv = null;
    activity.tvStartTime1 = null;
    activity.tvEndTime2 = null;
    activity.accountEt2 = null;
    activity.tvTime2 = null;
    activity.recyclerView = null;
  }
}
