/*
 * Binds the views of a root View to the fields of a SetAffiliationCompanyActivity and attaches
 * click listeners to five views, each of which forwards the click to the activity's onViewClicked.
 * The constructor does all lookups at once, so every id it asks for must be in the layout. unbind
 * reverses this: it nulls the activity's view fields, removes each listener and drops the kept
 * views. A binding can be unbound once only.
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

/**
 * Keeps the activity and each clickable view so that unbind can undo what the constructor did
 * without another lookup.
 */
public class SetAffiliationCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind call.
   */
  public SetAffiliationCompanyActivity target;

  public View collectionTv1View;

  public View collectionTv2View;

  public View collectionTv3View;

  public View collectionTv4View;

  public View confirmButtonView;

  public SetAffiliationCompanyActivity_ViewBinding(final SetAffiliationCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    // The activity's @OnClick views are the rows holding the shipper, payee type and payee texts,
    // the plate text and the submit text; the row views are kept in the collectionTvNView fields.
    target.collectionTv1 = Utils.findRequiredViewAsType(source, R.id.collection_tv1, "field 'collectionTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipper_linearLayout, "method 'onViewClicked'");
    collectionTv1View = view;
    // The Butterknife debouncing listener ignores clicks that arrive while an earlier click is
    // still being handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // collection_tv2 is both a field and a click target, so it is looked up once and then cast,
    // instead of being found twice as the other texts are.
    view = Utils.findRequiredView(source, R.id.collection_tv2, "field 'collectionTv2' and method 'onViewClicked'");
    target.collectionTv2 = Utils.castView(view, R.id.collection_tv2, "field 'collectionTv2'", TextView.class);
    collectionTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.collectionTv3 = Utils.findRequiredViewAsType(source, R.id.collection_tv3, "field 'collectionTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_linearLayout, "method 'onViewClicked'");
    collectionTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.collectionTv4 = Utils.findRequiredViewAsType(source, R.id.collection_tv4, "field 'collectionTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addShipper_linearLayout, "method 'onViewClicked'");
    collectionTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These four views get fields only and no listeners, so unbind just nulls them.
    target.readLinearLayout = Utils.findRequiredViewAsType(source, R.id.read_linearLayout, "field 'readLinearLayout'", LinearLayout.class);
    target.safeTipsTextView = Utils.findRequiredViewAsType(source, R.id.safe_tips_textView, "field 'safeTipsTextView'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The submit view gets a click handler but no field on the target. Only this binding keeps its
    // view, so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SetAffiliationCompanyActivity target = this.target;
    // A second unbind call throws instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step throws, the binding counts
    // as unbound.
    this.target = null;

    target.collectionTv1 = null;
    target.collectionTv2 = null;
    target.collectionTv3 = null;
    target.collectionTv4 = null;
    target.readLinearLayout = null;
    target.safeTipsTextView = null;
    target.recyclerview = null;
    target.nestedScrollView = null;

    // Removing each listener stops a view that outlives the activity from keeping the activity
    // reachable through its anonymous listener.
    collectionTv1View.setOnClickListener(null);
    collectionTv1View = null;
    collectionTv2View.setOnClickListener(null);
    collectionTv2View = null;
    collectionTv3View.setOnClickListener(null);
    collectionTv3View = null;
    collectionTv4View.setOnClickListener(null);
    collectionTv4View = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
