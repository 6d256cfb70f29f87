/*
 * Builds the data-binding object for an inflated layout, given its resource id and root view. The
 * static table registers one layout under internal index 1, and getDataBinder turns the layout id
 * into that index, checks the root view's tag and returns a binding only when the tag matches the
 * expected string. getDependencies returns two further mapper instances, one from the data binding
 * base adapters library and one from another package.
 */
package com.jallatec.freighttransport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.wallet.binding.WalletMessageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal binder indices.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.activity_profile, 1);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so the test below passes only for
    // layouts registered in the static block.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A registered layout whose root tag is any other string throws instead of returning
          // null.
          if ("layout/activity_profile_0".equals(tag)) {
            return new WalletMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
      }
    }
    // Unregistered layout ids fall through to null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    if(LAYOUT_IDS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
