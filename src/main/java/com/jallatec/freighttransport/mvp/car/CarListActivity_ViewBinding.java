/*
 * Binds CarListActivity's list, empty-state container and add button to views under the given
 * root, and clears them on unbind. No click handlers are set here. The ids must match the ones the
 * activity's @BindView fields declare.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

public class CarListActivity_ViewBinding implements Unbinder {
    public CarListActivity target;

    public CarListActivity_ViewBinding(CarListActivity target, View source) {
        this.target = target;

        target.pullRecycler = Utils.findRequiredViewAsType(source, R.id.pullRecycler, "field 'pullRecycler'", PullRecycler.class);
        target.showData = Utils.findRequiredViewAsType(source, R.id.showData, "field 'showData'", LinearLayout.class);
        target.addCarTv = Utils.findRequiredViewAsType(source, R.id.addCarTv, "field 'addCarTv'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CarListActivity target = this.target;
        // Clearing target first makes unbind usable once; a repeat call throws rather than nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecycler = null;
        target.showData = null;
        target.addCarTv = null;
    }
}
