/*
 * Binds DriverActivity's two driver rows to views under the given root and clears them on unbind.
 * Each row is a name text, a status text and its clickable container. No listeners are set here,
 * because DriverActivity attaches them itself in refreshDriverViews depending on the driver type.
 * For that reason unbind has no listeners to remove and only nulls the six fields.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class DriverActivity_ViewBinding implements Unbinder {
    public DriverActivity target;

    public DriverActivity_ViewBinding(DriverActivity target, View source) {
        this.target = target;

        target.driverTv1 = Utils.findRequiredViewAsType(source, R.id.driverTv1, "field 'driverTv1'", TextView.class);
        target.driverStatusTv1 = Utils.findRequiredViewAsType(source, R.id.driverStatusTv1, "field 'driverStatusTv1'", TextView.class);
        target.masterDriver = Utils.findRequiredViewAsType(source, R.id.masterDriver, "field 'masterDriver'", RelativeLayout.class);
        target.driverTv2 = Utils.findRequiredViewAsType(source, R.id.driverTv2, "field 'driverTv2'", TextView.class);
        target.driverStatusTv2 = Utils.findRequiredViewAsType(source, R.id.driverStatusTv2, "field 'driverStatusTv2'", TextView.class);
        target.coDriver = Utils.findRequiredViewAsType(source, R.id.coDriver, "field 'coDriver'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DriverActivity target = this.target;
        // Swapping target to null first makes a second unbind throw, instead of clearing an
        // activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.driverTv1 = null;
        target.driverStatusTv1 = null;
        target.masterDriver = null;
        target.driverTv2 = null;
        target.driverStatusTv2 = null;
        target.coDriver = null;
    }
}
