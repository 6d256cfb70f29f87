/*
 * Binds AppraiseListFragment1's two view fields to the views with ids pull_recycler and show_data
 * inside the given view, failing at once if either is absent or of the wrong type. unbind clears
 * the target and nulls both fields, which the fragment's callbacks check; a second unbind throws
 * IllegalStateException.
 */
package com.jallatec.freighttransport.mvp.appraise;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

public class AppraiseListFragment1_ViewBinding implements Unbinder {
    public AppraiseListFragment1 target;

    public AppraiseListFragment1_ViewBinding(AppraiseListFragment1 target, View source) {
        this.target = target;

        target.pullRecycler = Utils.findRequiredViewAsType(source, R.id.pull_recycler, "field 'pullRecycler'", PullRecycler.class);
        target.showData = Utils.findRequiredViewAsType(source, R.id.show_data, "field 'showData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppraiseListFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecycler = null;
        target.showData = null;
    }
}
