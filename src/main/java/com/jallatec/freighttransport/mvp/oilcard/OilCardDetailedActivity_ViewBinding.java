/*
 * Connects OilCardDetailedActivity to its layout. The constructor looks up five required views
 * into the activity's fields, and sends clicks on the two date buttons to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * and it can run only once.
 */
package com.jallatec.freighttransport.mvp.oilcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

public class OilCardDetailedActivity_ViewBinding implements Unbinder {
  public OilCardDetailedActivity target;

  /**
   * Holds the start-date button so unbind can detach its listener; the next field does the same
   * for the end-date button.
   */
  public View view2131297105;
  public View view2131297104;

  public OilCardDetailedActivity_ViewBinding(final OilCardDetailedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type; the description
    // string names the field in that error.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.profitDetailedTitleTv = Utils.findRequiredViewAsType(source, R.id.profit_detailed_title_tv, "field 'profitDetailedTitleTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullRecycler.class);
    target.showData = Utils.findRequiredViewAsType(source, R.id.show_data, "field 'showData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time_button, "method 'onViewClicked'");
    view2131297105 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_button, "method 'onViewClicked'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilCardDetailedActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.profitDetailedTitleTv = null;
    target.recycler = null;
    target.showData = null;

    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
  }
}
