/*
 * Connects MyFragment's view fields and click handling to a view tree, then releases them again.
 * The constructor finds each required view under source by id. Where the fragment has a typed
 * field, it casts the view into that field. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps the view in one of
 * this class's View fields so its listener can be removed later. unbind must follow the
 * constructor exactly once: it nulls the fragment's fields, detaches every listener and drops the
 * stored views, and a second call throws.
 */
package com.jallatec.freighttransport.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared, which unbind
     * checks before doing anything.
     */
    public MyFragment target;

    /**
     * Each of these View fields holds one view that got a click listener in the constructor, kept
     * only so unbind can detach that listener.
     */
    public View view2131297010;

    public View view2131297011;

    public View view2131296771;

    public View view2131297361;

    public View view2131296949;

    public View view2131296859;

    public View view2131296860;

    public View view2131296999;

    public View view2131296993;

    public View view2131296996;

    public View view2131297004;

    public View view2131297000;

    public View view2131297002;

    public View view2131296994;

    public View view2131296995;

    /**
     * Every id looked up here must exist under source, because findRequiredView and
     * findRequiredViewAsType fail instead of returning null; the quoted text names the field or
     * method and is used in that failure message.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both purposes here: the same view is cast into myUserImg, stored for
        // unbind, and given a click listener.
        view = Utils.findRequiredView(source, R.id.my_user_img, "field 'myUserImg' and method 'onViewClicked'");
        target.myUserImg = Utils.castView(view, R.id.my_user_img, "field 'myUserImg'", ImageView.class);
        view2131297010 = view;
        // All listeners call the one target.onViewClicked and pass the clicked view as p0, so that
        // method must tell the sources apart by the view it receives; the debouncing base class
        // drops a click that comes in right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_user_name, "field 'myUserName' and method 'onViewClicked'");
        target.myUserName = Utils.castView(view, R.id.my_user_name, "field 'myUserName'", TextView.class);
        view2131297011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only displayed use findRequiredViewAsType, which finds and casts in one
        // step; nothing is stored here because there is no listener to remove.
        target.signContractTypeTipsTv = Utils.findRequiredViewAsType(source, R.id.sign_contract_type_tips_tv, "field 'signContractTypeTipsTv'", TextView.class);
        target.myStateTv = Utils.findRequiredViewAsType(source, R.id.my_state_tv, "field 'myStateTv'", TextView.class);
        target.myStateRl = Utils.findRequiredViewAsType(source, R.id.my_state_rl, "field 'myStateRl'", RelativeLayout.class);
        target.relativeIco = Utils.findRequiredViewAsType(source, R.id.relative_ico, "field 'relativeIco'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.goto_status_tv, "field 'gotoStatusTv' and method 'onViewClicked'");
        target.gotoStatusTv = Utils.castView(view, R.id.goto_status_tv, "field 'gotoStatusTv'", TextView.class);
        view2131296771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_sign_contract_tv, "field 'toSignContractTv' and method 'onViewClicked'");
        target.toSignContractTv = Utils.castView(view, R.id.to_sign_contract_tv, "field 'toSignContractTv'", TextView.class);
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_show_image, "field 'moneyShowImage' and method 'onViewClicked'");
        target.moneyShowImage = Utils.castView(view, R.id.money_show_image, "field 'moneyShowImage'", ImageView.class);
        view2131296949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_balance_tv, "field 'myBalanceTv'", TextView.class);
        target.tvOilCard = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tvOilCard'", TextView.class);
        target.carSizeTv = Utils.findRequiredViewAsType(source, R.id.car_size_tv, "field 'carSizeTv'", TextView.class);
        target.customerServiceInfoTv = Utils.findRequiredViewAsType(source, R.id.customer_service_info_tv, "field 'customerServiceInfoTv'", TextView.class);
        target.myStateImage1 = Utils.findRequiredViewAsType(source, R.id.my_state_image1, "field 'myStateImage1'", ImageView.class);
        target.myStateImage2 = Utils.findRequiredViewAsType(source, R.id.my_state_image2, "field 'myStateImage2'", ImageView.class);
        target.versionInfoTv = Utils.findRequiredViewAsType(source, R.id.version_info_tv, "field 'versionInfoTv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // From here on, views are bound for clicks only: the fragment gets no field for them, and
        // only this class keeps a reference.
        view = Utils.findRequiredView(source, R.id.wallet_ll, "method 'onViewClicked'");
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.oil_card_ll, "method 'onViewClicked'");
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the same id already cast into carSizeTv, so that text view is both a field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.car_size_tv, "method 'onViewClicked'");
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.affiliation_company_ll, "method 'onViewClicked'");
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myAppraiseLl, "method 'onViewClicked'");
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobile_ll, "method 'onViewClicked'");
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_ll, "method 'onViewClicked'");
        view2131297000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_ll, "method 'onViewClicked'");
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_service_ll, "method 'onViewClicked'");
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // R.id.versionInfoTv is a different id from R.id.version_info_tv used for the
        // versionInfoTv field, so this click target is looked up separately from that field.
        view = Utils.findRequiredView(source, R.id.versionInfoTv, "method 'onViewClicked'");
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor so that neither side keeps references to the other after the
     * fragment's views are gone.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind reaches this line with target already null and throws instead of
        // repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the fields are nulled, so any later unbind call
        // fails at the check.
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after unbinding; any later use
        // of these fields in the fragment will see null.
        target.myUserImg = null;
        target.myUserName = null;
        target.signContractTypeTipsTv = null;
        target.myStateTv = null;
        target.myStateRl = null;
        target.relativeIco = null;
        target.gotoStatusTv = null;
        target.toSignContractTv = null;
        target.moneyShowImage = null;
        target.myBalanceTv = null;
        target.tvOilCard = null;
        target.carSizeTv = null;
        target.customerServiceInfoTv = null;
        target.myStateImage1 = null;
        target.myStateImage2 = null;
        target.versionInfoTv = null;
        target.smartRefreshLayout = null;

        // Each listener is anonymous and captures target, so removing it from its view, and then
        // dropping the view, breaks the link between the views and the fragment.
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297011.setOnClickListener(null);
        view2131297011 = null;
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131297000.setOnClickListener(null);
        view2131297000 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
    }
}
