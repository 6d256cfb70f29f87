/*
 * Submit click listener for the filter form: it holds references to the form's input and display
 * views and, on click, passes all of them with the clicked view to the owner's applyFilter.
 */
package app.ui.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 点击筛选条件后的 点击事件监听
 */
public final class SubmitClickListener implements View.OnClickListener{

    /**
     * All fields are final, so the listener stays bound to the views given at construction;
     * replacing a view in the layout requires a new listener.
     */
    public final WaybillPoolFragment owner;
    public final EditText driverNameInput;
    public final EditText driverPhoneInput;
    public final TextView cargoTypeHint;
    public final TextView cargoTypeText;
    public final TextView loadingTypeText;
    public final TextView statusText;
    public final TextView deliveryTimeText;
    public final TextView loadingTimeText;
    public final TextView billAmountHint;
    public final EditText loadingUnitInput;
    public final EditText receivingUnitInput;
    public final EditText maxPriceInput;

    /**
     * Argument order must match the fields: the third argument is the cargo-type hint and the
     * fourth the cargo-type text, both TextViews, so swapping them compiles but hands applyFilter
     * the wrong views.
     */
    public SubmitClickListener(WaybillPoolFragment owner, EditText driverNameInput, EditText driverPhoneInput, TextView cargoTypeHint, TextView tv_cargoType, TextView tv_loadingType,
                               TextView tv_status, TextView tv_deliveryTime,
                               TextView tv_loadingTime, TextView tv_billAmountHint,
                               EditText et_loadingUnit, EditText et_receivingUnit, EditText et_maxPrice) {
        this.owner = owner;
        this.driverNameInput = driverNameInput;
        this.driverPhoneInput = driverPhoneInput;
        this.cargoTypeHint = cargoTypeHint;
        cargoTypeText = tv_cargoType;
        loadingTypeText = tv_loadingType;
        statusText = tv_status;
        deliveryTimeText = tv_deliveryTime;
        loadingTimeText = tv_loadingTime;
        billAmountHint = tv_billAmountHint;
        loadingUnitInput = et_loadingUnit;
        receivingUnitInput = et_receivingUnit;
        this.maxPriceInput = et_maxPrice;
    }

    /**
     * The twelve stored views are forwarded in field order; the filtering itself happens in
     * applyFilter, not here.
     */
    @Override
    public final void onClick(View v) {
        //筛选过程
         owner.applyFilter(driverNameInput, driverPhoneInput, cargoTypeHint, cargoTypeText, loadingTypeText, statusText, deliveryTimeText, loadingTimeText, billAmountHint, loadingUnitInput, receivingUnitInput, maxPriceInput, v);

    }
}
