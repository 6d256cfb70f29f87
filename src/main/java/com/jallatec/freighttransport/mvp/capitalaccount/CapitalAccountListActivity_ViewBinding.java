/*
 * Binds the activity's views to its public fields and routes clicks on the three card layouts to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each id in source and
 * assigns the cast view to target. The three clickable cards are also kept in view fields, so
 * unbind can detach their listeners.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalAccountListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public CapitalAccountListActivity target;

  /**
   * The changsha card, held only so unbind can clear its click listener; the two fields below do
   * the same for the boc and abc cards.
   */
  public View view2131296554;

  public View view2131297472;

  public View view2131296291;

  /**
   * Every lookup is required: an absent id or a wrong view type makes the constructor fail rather
   * than leave a field null.
   */
  public CapitalAccountListActivity_ViewBinding(final CapitalAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    target.changshaLogoIv = Utils.findRequiredViewAsType(source, R.id.changsha_logo_iv, "field 'changshaLogoIv'", ImageView.class);
    target.changshaCapitalAccountNameTv = Utils.findRequiredViewAsType(source, R.id.changsha_capital_account_name_tv, "field 'changshaCapitalAccountNameTv'", TextView.class);
    target.changshaCapitalAccountStateTv = Utils.findRequiredViewAsType(source, R.id.changsha_capital_account_state_tv, "field 'changshaCapitalAccountStateTv'", TextView.class);
    // Looked up as a plain View first because it serves both as the field value and as the click
    // target; the message names the field and the method, so the error for a missing id mentions
    // both.
    view = Utils.findRequiredView(source, R.id.changsha_card_bg_ll, "field 'changshaCardBgLl' and method 'onViewClicked'");
    target.changshaCardBgLl = Utils.castView(view, R.id.changsha_card_bg_ll, "field 'changshaCardBgLl'", LinearLayout.class);
    view2131296554 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, which
    // picks the card by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wangshangLogoIv = Utils.findRequiredViewAsType(source, R.id.wangshang_logo_iv, "field 'wangshangLogoIv'", ImageView.class);
    target.wangshangCapitalAccountNameTv = Utils.findRequiredViewAsType(source, R.id.wangshang_capital_account_name_tv, "field 'wangshangCapitalAccountNameTv'", TextView.class);
    target.wangshangCapitalAccountStateTv = Utils.findRequiredViewAsType(source, R.id.wangshang_capital_account_state_tv, "field 'wangshangCapitalAccountStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boc_card_bg_ll, "field 'bocCardBgLl' and method 'onViewClicked'");
    target.bocCardBgLl = Utils.castView(view, R.id.boc_card_bg_ll, "field 'bocCardBgLl'", LinearLayout.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.abcCapitalAccountStateTv = Utils.findRequiredViewAsType(source, R.id.abc_capital_account_state_tv, "field 'abcCapitalAccountStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abc_card_bg_ll, "field 'abcCardBgLl' and method 'onViewClicked'");
    target.abcCardBgLl = Utils.castView(view, R.id.abc_card_bg_ll, "field 'abcCardBgLl'", LinearLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.abcLogoIv = Utils.findRequiredViewAsType(source, R.id.abc_logo_iv, "field 'abcLogoIv'", ImageView.class);
    target.abcCapitalAccountNameTv = Utils.findRequiredViewAsType(source, R.id.abc_capital_account_name_tv, "field 'abcCapitalAccountNameTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CapitalAccountListActivity target = this.target;
    // A second unbind fails fast instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.changshaLogoIv = null;
    target.changshaCapitalAccountNameTv = null;
    target.changshaCapitalAccountStateTv = null;
    target.changshaCardBgLl = null;
    target.wangshangLogoIv = null;
    target.wangshangCapitalAccountNameTv = null;
    target.wangshangCapitalAccountStateTv = null;
    target.bocCardBgLl = null;
    target.abcCapitalAccountStateTv = null;
    target.abcCardBgLl = null;
    target.abcLogoIv = null;
    target.abcCapitalAccountNameTv = null;
    target.refreshLayout = null;

    // Listeners are removed from the held card views so they no longer call back into the
    // activity.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
