/*
 * Connects AddAffiliationCompanyActivity to its layout: the constructor looks up and casts the
 * search box, list and empty-state view by id, and wires the back button to onViewClicked through
 * a debouncing listener. unbind clears these references and the listener.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

public class AddAffiliationCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what detects a second unbind.
   */
  public AddAffiliationCompanyActivity target;

  public View backView;

  public AddAffiliationCompanyActivity_ViewBinding(final AddAffiliationCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchCompanyEt = Utils.findRequiredViewAsType(source, R.id.search_company_et, "field 'searchCompanyEt'", ClearEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullRecycler.class);
    target.showData = Utils.findRequiredViewAsType(source, R.id.show_data, "field 'showData'", LinearLayout.class);
    // Throws if the back view is missing from the layout, since the click method requires it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAffiliationCompanyActivity target = this.target;
    // Calling unbind twice fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCompanyEt = null;
    target.recycler = null;
    target.showData = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
