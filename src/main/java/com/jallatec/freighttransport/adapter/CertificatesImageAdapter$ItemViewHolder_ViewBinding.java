/*
 * Looks up two image views and two text views of a CertificatesImageAdapter row by id and writes
 * them into the holder's public fields, then sets those fields back to null on unbind.
 */
package com.jallatec.freighttransport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class CertificatesImageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public CertificatesImageAdapter.ItemViewHolder target;

  public CertificatesImageAdapter$ItemViewHolder_ViewBinding(
      CertificatesImageAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not the stated class,
    // naming the field in the message.
    target.urlIv = Utils.findRequiredViewAsType(source, R.id.url_iv, "field 'urlIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.isMustTv = Utils.findRequiredViewAsType(source, R.id.is_must_tv, "field 'isMustTv'", TextView.class);
    target.uploadPicturesIv = Utils.findRequiredViewAsType(source, R.id.upload_pictures_iv, "field 'uploadPicturesIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificatesImageAdapter.ItemViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlIv = null;
    target.nameTv = null;
    target.isMustTv = null;
    target.uploadPicturesIv = null;
  }
}
