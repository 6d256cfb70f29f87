/*
 * Binds the profit detail screen's views and click handlers for ButterKnife. The constructor looks
 * up each required view in the source and stores it in the activity's fields, then routes clicks
 * on the two date rows to onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.jallatec.freighttransport.mvp.profit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

public class ProfitDetailedActivity_ViewBinding implements Unbinder {
  public ProfitDetailedActivity target;

  public View startTimeView;

  public View endTimeView;

  public ProfitDetailedActivity_ViewBinding(ProfitDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is of a different type,
    // naming the field in the error.
    target.pdStartTimeTv = Utils.findRequiredViewAsType(source, R.id.pd_start_time_tv, "field 'pdStartTimeTv'", TextView.class);
    target.pdEndTimeTv = Utils.findRequiredViewAsType(source, R.id.pd_end_time_tv, "field 'pdEndTimeTv'", TextView.class);
    target.profitDetailedTitleTv = Utils.findRequiredViewAsType(source, R.id.profit_detailed_title_tv, "field 'profitDetailedTitleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullRecycler.class);
    target.showData = Utils.findRequiredViewAsType(source, R.id.show_data, "field 'showData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profit_detailed_start_time, "method 'onViewClicked'");
    // The two clickable rows are kept so unbind can remove their listeners.
    startTimeView = view;
    // The debouncing listener drops a click that closely follows another, so a quick double tap
    // cannot open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_detailed_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitDetailedActivity target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdStartTimeTv = null;
    target.pdEndTimeTv = null;
    target.profitDetailedTitleTv = null;
    target.recycler = null;
    target.showData = null;

    // Removing the listeners stops the clicks from reaching an activity whose fields are now null.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
