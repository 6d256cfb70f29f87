/*
 * Connects CollectionSettingsActivity to its layout: each annotated field is looked up by id in
 * source and cast to its declared type. Clicks on collectionTv3, collectionTv4 and save all go
 * through debouncing listeners to onViewClicked. unbind clears the target's view fields and
 * detaches the three listeners, and a second call throws.
 */
package com.jallatec.freighttransport.mvp.car.collectionsettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class CollectionSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public CollectionSettingsActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View collectionTv3View;
    public View collectionTv4View;
    public View saveView;

    public CollectionSettingsActivity_ViewBinding(final CollectionSettingsActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of another type makes this lookup throw, naming the field in
        // the message.
        target.collectionTv1 = Utils.findRequiredViewAsType(source, R.id.collection_tv1, "field 'collectionTv1'", TextView.class);
        target.collectionTv2 = Utils.findRequiredViewAsType(source, R.id.collection_tv2, "field 'collectionTv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collection_tv3, "field 'collectionTv3' and method 'onViewClicked'");
        target.collectionTv3 = Utils.castView(view, R.id.collection_tv3, "field 'collectionTv3'", TextView.class);
        collectionTv3View = view;
        // The debouncing listener ignores clicks that arrive in quick succession before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_tv4, "field 'collectionTv4' and method 'onViewClicked'");
        target.collectionTv4 = Utils.castView(view, R.id.collection_tv4, "field 'collectionTv4'", TextView.class);
        collectionTv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.readLinearLayout = Utils.findRequiredViewAsType(source, R.id.read_lin, "field 'readLinearLayout'", LinearLayout.class);
        target.safeTipsTextView = Utils.findRequiredViewAsType(source, R.id.safe_tips, "field 'safeTipsTextView'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // The save button gets no field on the activity, only the click route.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.collectionTv1 = null;
        target.collectionTv2 = null;
        target.collectionTv3 = null;
        target.collectionTv4 = null;
        target.readLinearLayout = null;
        target.safeTipsTextView = null;
        target.recyclerview = null;
        target.nestedScrollView = null;

        // Detaching the listeners stops the views holding the activity through the anonymous
        // listener classes.
        collectionTv3View.setOnClickListener(null);
        collectionTv3View = null;
        collectionTv4View.setOnClickListener(null);
        collectionTv4View = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
