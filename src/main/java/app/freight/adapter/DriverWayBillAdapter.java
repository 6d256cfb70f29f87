/*
 * Lists waybills for one driver, each row showing goods, time, vehicle code, fee, origin and
 * destination city and district, plus a confirm button. The adapter holds the list, the current
 * driver's id and two optional listeners, one for row clicks and one for the button. On each bind
 * the holder splits the shipper and consignee place strings into parts and fills the text views,
 * with fallbacks for missing values. It shows the button only for waybills received by this driver
 * whose evaluation status is "0". Button clicks report the bind-time position; row clicks report
 * the holder's current adapter position.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

public class DriverWayBillAdapter extends BaseListAdapter {

    public List<WayBillListEntity> entities;
    /**
     * Compared with each waybill's receiving driver id during binding; it must be non-null because
     * equals is called on it.
     */
    public String driverId;

    /**
     * Both arguments are stored as given.
     */
    public DriverWayBillAdapter(List<WayBillListEntity> list, String driverId) {
        this.entities = list;
        this.driverId = driverId;
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick6(View view, int pos);
    }

    public OnButtonClickListener buttonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(View view, int position);
    }

    @Override
    public boolean isSectionHeader(int i) {
        return false;
    }

    @Override
    public int getDataViewType(int i) {
        return 0;
    }

    @Override
    public int getDataCount() {
        // Null-safe count: a null list gives 0 rows.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int pos) {
        return inflateViewHolder(parent, pos);
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_driver_waybill, parent, false);
        // The context reaches the holder but is not kept.
        return new DriverWayBillViewHolder(view, parent.getContext());
    }

    public class DriverWayBillViewHolder extends BaseViewHolder {

        public TextView originCity;
        public TextView destCity;
        public TextView originDistrict;
        public TextView destDistrict;
        public TextView goodsNameText;
        public TextView createTimeText;
        public TextView vanCodeText;
        public TextView feeText;
        public Button confirmButton;

        public DriverWayBillViewHolder(View itemView, Context ctx) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            goodsNameText = (TextView) itemView.findViewById(R.id.waybill_goods_name);
            createTimeText = (TextView) itemView.findViewById(R.id.waybill_time);
            vanCodeText = (TextView) itemView.findViewById(R.id.waybill_vancode);
            feeText = (TextView) itemView.findViewById(R.id.waybill_fee);

            originCity = (TextView) itemView.findViewById(R.id.waybill_origin_city);
            originDistrict = (TextView) itemView.findViewById(R.id.waybill_origin_di);
            destCity = (TextView) itemView.findViewById(R.id.waybill_dest_city);
            destDistrict = (TextView) itemView.findViewById(R.id.waybill_dest_di);

            // Cast to Button, so waybill_confirm must be a Button in this layout.
            confirmButton = (Button) itemView.findViewById(R.id.waybill_confirm);
        }

        @Override
        public void onBindViewHolder(final int position) {
            WayBillListEntity entity = entities.get(position);

            // A null entry returns early, leaving the reused row's previous text and button
            // visibility.
            if(entity == null) {
                return;
            }

            String shipperCityName = entity.getShipperCityname();
            String consigneeCityName = entity.getConsigneeCityname();

            String goodsName = entity.getGoodsName();
            String createTime = entity.getCreateTime();
            String vanCode = entity.getVanCode();
            double driverFee = entity.getDriverFee();
            String receivDriverId = entity.getReceivDriverId();


            // Empty defaults remain when a place string is missing or splits into fewer than three
            // parts.
            String origin_city = "";
            String origin_di = "";

            String dest_city = "";
            String dest_di = "";

            // Expects "province-city-district": e.g. "P-C-D" gives city C and district D, "P-C"
            // leaves both empty, and parts after the third are ignored.
            if(!TextUtils.isEmpty(shipperCityName)) {
                //省-市-区
                String[] stringArray = shipperCityName.split("-");
                if (stringArray.length >= 3) {
                    origin_city = stringArray[1];
                    origin_di = stringArray[2];
                }
            }

            if(!TextUtils.isEmpty(consigneeCityName)) {
                //省-市-区
                String[] stringArray = consigneeCityName.split("-");
                if (stringArray.length >= 3) {
                    dest_city = stringArray[1];
                    dest_di = stringArray[2];
                }
            }

            if(!TextUtils.isEmpty(goodsName)) {
                goodsNameText.setText(goodsName);
            } else {
                // A missing goods name shows a dash instead of a blank.
                goodsNameText.setText("-");
            }

            if(!TextUtils.isEmpty(createTime)) {
                createTimeText.setText(createTime);
            } else {
                createTimeText.setText("");
            }

            if(!TextUtils.isEmpty(vanCode)) {
                vanCodeText.setText(vanCode);
            } else {
                vanCodeText.setText("");
            }

            // A fee of exactly zero is shown as "￥-" rather than a formatted amount.
            if(driverFee != 0) {
                feeText.setText("￥" + MoneyFormatter.format(driverFee));
            } else {
                feeText.setText("￥" + "-");
            }

            // Origin fields fall back to empty text, while the destination fields below fall back
            // to "-".
            if(!TextUtils.isEmpty(origin_city)) {
                originCity.setText(origin_city);
            } else {
                originCity.setText("");
            }

            if(!TextUtils.isEmpty(origin_di)) {
                originDistrict.setText(origin_di);
            } else {
                originDistrict.setText("");
            }


            if(!TextUtils.isEmpty(dest_city)) {
                destCity.setText(dest_city);
            } else {
                destCity.setText("-");
            }

            if(!TextUtils.isEmpty(dest_di)) {
                destDistrict.setText(dest_di);
            } else {
                destDistrict.setText("-");
            }


            String receiptNoEvaluate = entity.getEvaluationShipperStatus();
            // Visible only when this driver received the waybill and the status string is exactly
            // "0"; a null status simply fails the "0".equals check.
            if(driverId.equals(receivDriverId) && "0".equals(receiptNoEvaluate)) {
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                confirmButton.setVisibility(View.GONE);
            }

            // Reassigned on every bind; the lambda captures this bind's position, which can differ
            // from getAdapterPosition() if the list changes without a rebind.
            confirmButton.setOnClickListener(view -> onConfirmClick(position, view));
        }

        private void onConfirmClick(int position, View view) {
            // While no button listener is set, the button does nothing on click.
            if (DriverWayBillAdapter.this.buttonClickListener != null) {
                DriverWayBillAdapter.this.buttonClickListener.onButtonClick(view, position);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (DriverWayBillAdapter.this.itemClickListener != null) {
                // Reports the holder's current adapter position rather than the argument.
                DriverWayBillAdapter.this.itemClickListener.onItemClick6(view, getAdapterPosition());
            }
        }
    }

    /**
     * Passing null turns row clicks off.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Passing null makes the confirm button inert.
     */
    public void setButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }
}
