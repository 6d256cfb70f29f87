/*
 * Renders waybill pool listings. Each row shows loading and unloading cities and addresses, the
 * shipper company with its trade count, a cargo summary, a unit price, a vehicle requirement and
 * an expiry time, plus an action button. onBindViewHolder first picks which requirement views are
 * visible from the entity's release range code, then fills the text fields, writing "" or a fixed
 * fallback for empty values. Row taps go to WayBillItemClickListener with the current adapter
 * position. Button taps go to WayBillButtonClickListener with the position captured at bind time,
 * and both listeners are optional.
 */
package app.freight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

public class WayBillPoolAdapter extends BaseListAdapter {
    /**
     * Held by reference; a null list gives a row count of zero.
     */
    public List<WayBillPoolListEntity> waybills;
    public WayBillItemClickListener itemListener;
    public WayBillButtonClickListener buttonListener;

    public WayBillPoolAdapter(List<WayBillPoolListEntity> waybills) {
        this.waybills = waybills;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waybill_pool, parent, false);
        app.freight.adapter.WayBillPoolAdapter.WayBillPoolViewHolder holder = new app.freight.adapter.WayBillPoolAdapter.WayBillPoolViewHolder(item, parent.getContext());
        return holder;
    }

    public void setItemListener(WayBillItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getDataCount() {
        return null == waybills ? 0 : waybills.size();
    }

    public void setButtonListener(WayBillButtonClickListener listener) {
        this.buttonListener = listener;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class WayBillPoolViewHolder extends BaseViewHolder {
        public TextView shipperCityView;
        public TextView shipperAddressView;
        public TextView consigneeCityView;
        public TextView consigneeAddressView;
        public TextView companyNameView;
        public TextView tradeCountView;
        public TextView vanCodeView;
        public TextView releaseRangeView;
        public TextView cargoInfoView;
        public TextView priceView;
        public TextView vehicleTypeView;
        public TextView expireTimeView;
        public LinearLayout vehicleLayout;
        public Button actionButton;

        public WayBillPoolViewHolder(View view, Context context) {
            super(view);
            shipperCityView = view.findViewById(R.id.shipper_city_text);
            shipperAddressView = view.findViewById(R.id.shipper_address_text);
            consigneeCityView = view.findViewById(R.id.consignee_city_text);
            consigneeAddressView = view.findViewById(R.id.consignee_address_text);
            companyNameView = view.findViewById(R.id.company_name_text);
            tradeCountView = view.findViewById(R.id.trade_count_text);
            vanCodeView = view.findViewById(R.id.van_code_text);
            releaseRangeView = view.findViewById(R.id.release_range_text);
            cargoInfoView = view.findViewById(R.id.cargo_info_text);
            priceView = view.findViewById(R.id.price_text);
            vehicleTypeView = view.findViewById(R.id.vehicle_type_text);
            expireTimeView = view.findViewById(R.id.expire_time_text);
            vehicleLayout = view.findViewById(R.id.vehicle_layout);
            actionButton = view.findViewById(R.id.action_button);
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            // Forwards getAdapterPosition() at click time, not the pos argument.
            if (null != itemListener)
                itemListener.onItemClick(itemView, getAdapterPosition());
        }

        private void onButtonClicked(int pos, View itemView) {
            if (null != buttonListener)
                buttonListener.onButtonClick(itemView, pos);
        }

        @Override
        public void onBindViewHolder(final int pos) {
            WayBillPoolListEntity entity = waybills.get(pos);
            // A null entry returns early, leaving the row as previously bound.
            if (null == entity)
                return;

            int releaseRange = entity.getReleaseRange();
            String vanCode = entity.getVanCode(); // 车牌号
            String fleetName = entity.getFleetName(); // 车队名称

            // The label color is set on every bind, whatever the release range branch.
            releaseRangeView.setTextColor(Color.parseColor("#3CA3FB"));
            // Each branch sets releaseRangeView, vanCodeView and vehicleLayout explicitly, so a
            // recycled row never keeps another range's layout. vehicleTypeView is touched only in
            // the branches where vehicleLayout is visible.
            if (releaseRange == 1) { // 车辆
                releaseRangeView.setVisibility(View.VISIBLE);
                vanCodeView.setVisibility(View.VISIBLE);
                vehicleLayout.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(vanCode))
                    vanCodeView.setText(vanCode);
                else
                    vanCodeView.setText("");
            } else if (releaseRange == 2) { // 车型
                releaseRangeView.setVisibility(View.VISIBLE);
                vanCodeView.setVisibility(View.GONE);
                vehicleLayout.setVisibility(View.VISIBLE);
                vehicleTypeView.setVisibility(View.VISIBLE);
            } else if (releaseRange == 3) { // 车队
                releaseRangeView.setVisibility(View.VISIBLE);
                vanCodeView.setVisibility(View.VISIBLE);
                vehicleLayout.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(fleetName))
                    vanCodeView.setText(fleetName);
                else
                    vanCodeView.setText("");
            } else { // 无要求
                releaseRangeView.setVisibility(View.GONE);
                vanCodeView.setVisibility(View.GONE);
                vehicleLayout.setVisibility(View.VISIBLE);
                vehicleTypeView.setVisibility(View.GONE);
            }

            String releaseRangeStr = entity.getReleaseRangeStr();
            String shipperCityname = entity.getShipperCityname(); // 装货地
            String shipperAddress = entity.getShipperAddress(); // 装货地
            String consigneeCityname = entity.getConsigneeCityname(); // 卸货地
            String consigneeAddress = entity.getConsigneeAddress(); // 卸货地
            String shipperCompanyName = entity.getShipperCompanyName(); // 公司名称
            int taskCount = entity.getTaskCount(); // 交易次数
            String transportTypeStr = entity.getTransportTypeStr(); // 运输方式
            String goodsName = entity.getGoodsName(); // 货物名称
            String measModeStr = entity.getMeasModeStr(); // 计量方式
            // The fee value is discarded; the shown price comes from getDriverFeePrice below.
            entity.getDriverFee(); // 运费
            double driverFeePrice = entity.getDriverFeePrice(); // 单价
            String vehicleTypeStr = entity.getVehicleTypeStr(); // 车辆类型
            String orderExpireTime = entity.getOrderExpireTime(); // 过期时间

            if (!TextUtils.isEmpty(shipperCityname)) {
                // Each dash becomes a tab, so "Province-City" displays as "Province\tCity".
                shipperCityname = shipperCityname.replaceAll("-", "\t");
                shipperCityView.setText(shipperCityname);
            } else {
                shipperCityView.setText("");
            }

            if (!TextUtils.isEmpty(shipperAddress))
                shipperAddressView.setText(shipperAddress);
            else
                shipperAddressView.setText("");

            if (!TextUtils.isEmpty(consigneeCityname)) {
                consigneeCityname = consigneeCityname.replaceAll("-", "\t");
                consigneeCityView.setText(consigneeCityname);
            } else {
                consigneeCityView.setText("");
            }

            if (!TextUtils.isEmpty(consigneeAddress))
                consigneeAddressView.setText(consigneeAddress);
            else
                consigneeAddressView.setText("");

            if (!TextUtils.isEmpty(shipperCompanyName))
                companyNameView.setText(shipperCompanyName);
            else
                companyNameView.setText("");

            // The count is always shown, even when it is zero: 5 gives "交易5次".
            tradeCountView.setText("交易" + taskCount + "次");

            if (!TextUtils.isEmpty(releaseRangeStr))
                releaseRangeView.setText(releaseRangeStr);
            else
                releaseRangeView.setText("");

            // The volume falls back to "-" when the entity returns an empty or null volume.
            String volume = "-"; // 体积
            if (!TextUtils.isEmpty(entity.getVolume()))
                volume = entity.getVolume();

            // The fields are joined with "\t|\t" and the measurement mode is appended directly to
            // the volume: "T", "G", "30" and "吨" give "T\t|\tG\t|\t30吨".
            cargoInfoView.setText(transportTypeStr + "\t|\t" + goodsName + "\t|\t" + volume + measModeStr);
            // The price text is "￥", then MoneyFormatter.format's result, then "/" and the
            // measurement mode, giving a price per unit of measure.
            priceView.setText("￥" + MoneyFormatter.format(driverFeePrice) + "/" + measModeStr);

            if (!TextUtils.isEmpty(vehicleTypeStr))
                vehicleTypeView.setText(vehicleTypeStr);
            else
                vehicleTypeView.setText("");

            // A known expiry gets the "失效" suffix; an empty one shows the fixed text "失效时间：无".
            if (!TextUtils.isEmpty(orderExpireTime))
                expireTimeView.setText(orderExpireTime + "失效");
            else
                expireTimeView.setText("失效时间：无");

            // The listener captures the bound pos, unlike the row tap, which reads the adapter
            // position at click time.
            actionButton.setOnClickListener(view -> onButtonClicked(pos, view));
        }
    }

    public interface WayBillItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    public interface WayBillButtonClickListener {
        void onButtonClick(View itemView, int pos);
    }
}
