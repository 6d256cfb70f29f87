/*
 * Looks up the check box and two text views of an AllowRespAdapter row by id and stores them in
 * the holder's public fields, then clears those fields on unbind.
 */
package com.jallatec.freighttransport.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class AllowRespAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public AllowRespAdapter.ItemViewHolder target;

  public AllowRespAdapter$ItemViewHolder_ViewBinding(AllowRespAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted field name goes into that message.
    target.checkRead = Utils.findRequiredViewAsType(source, R.id.check_read, "field 'checkRead'", CheckBox.class);
    target.contactUrlTv = Utils.findRequiredViewAsType(source, R.id.contact_url_tv, "field 'contactUrlTv'", TextView.class);
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tips_title, "field 'tipsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllowRespAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkRead = null;
    target.contactUrlTv = null;
    target.tipsTitle = null;
  }
}
