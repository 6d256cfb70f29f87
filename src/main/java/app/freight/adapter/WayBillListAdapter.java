/*
 * Binds waybill records into rows showing goods, creation time, van code, driver fee and the
 * shipper and consignee city and area. The status and detail buttons are shown only on waybills
 * received by this adapter's driver. Route strings are hyphen-separated, and only their second and
 * third parts are displayed. Row taps go to OnWayBillClickListener with the position read at tap
 * time, while the status and detail buttons pass the position captured at bind time. Each of the
 * three listeners is read when the click happens, so its setter may be called after binding.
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

/**
 * 运单列表适配器
 */

public class WayBillListAdapter extends BaseListAdapter {
    public List<WayBillListEntity> wayBills;   //数据源
    /**
     * Must not be null, since every bind calls equals on it to decide whether the two buttons are
     * visible.
     */
    public String driverId;                    //司机id

    public OnWayBillClickListener itemListener;    //运单列表item点击事件
    public OnStatusActionListener statusListener;  //状态点击事件
    public OnDetailActionListener detailListener;  //详情事件

    public WayBillListAdapter(List<WayBillListEntity> wayBills, String driverId) {
        this.wayBills = wayBills;
        this.driverId = driverId;
    }

    @Override
    public int getDataCount() {
        return (wayBills != null) ? wayBills.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waybill_list, parent, false);
        return new WayBillHolder(view,parent.getContext());
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public void setItemListener(OnWayBillClickListener listener) {
        this.itemListener = listener;
    }

    public void setStatusListener(OnStatusActionListener listener) {
        this.statusListener = listener;
    }

    public void setDetailListener(OnDetailActionListener detailListener) {
        this.detailListener = detailListener;
    }

    public class WayBillHolder extends BaseViewHolder {
        public TextView goodsText;         //货物
        public TextView createTimeText;    //发单时间
        public TextView vanCodeText;       //订单号
        public TextView feeText;           //价格
        public TextView shipperCityText;   //托运方城市
        public TextView shipperAreaText;   //托运方地区
        public TextView consigneeCityText; //收货方城市
        public TextView consigneeAreaText; //收货方地区
        public Button statusButton;        //状态按钮
        public Button detailButton;        //详情按钮

        public WayBillHolder(View itemView, Context context) {
            super(itemView);
            goodsText = itemView.findViewById(R.id.tv_goods_name);
            createTimeText = itemView.findViewById(R.id.tv_create_time);
            vanCodeText = itemView.findViewById(R.id.tv_van_code);
            feeText = itemView.findViewById(R.id.tv_fee);
            shipperCityText = itemView.findViewById(R.id.tv_shipper_city_name);
            shipperAreaText = itemView.findViewById(R.id.tv_shipper_area_name);
            consigneeCityText = itemView.findViewById(R.id.tv_consignee_city_name);
            consigneeAreaText = itemView.findViewById(R.id.tv_consignee_area_name);
            statusButton = itemView.findViewById(R.id.btn_status);
            detailButton = itemView.findViewById(R.id.btn_detail);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns before any text, visibility or button listener is updated.
            WayBillListEntity wayBillListEntity = wayBills.get(position);
            if (wayBillListEntity == null) {
                return;
            }
            String shipperCityname = wayBillListEntity.getShipperCityname();
            String consigneeCityname = wayBillListEntity.getConsigneeCityname();
            String sCity = "";
            String sArea = "";
            // A value needs at least three hyphen-separated parts. For "A-B-C", sCity is B and
            // sArea is C; fewer parts leave both empty.
            if (!TextUtils.isEmpty(shipperCityname)) {
                String[] strings = shipperCityname.split("-");
                if (strings.length >= 3) {
                    sCity = strings[1];
                    sArea = strings[2];
                }
            }
            String goodsName = wayBillListEntity.getGoodsName();
            String createTime = wayBillListEntity.getCreateTime();
            String vanCode = wayBillListEntity.getVanCode();
            double driverFee = wayBillListEntity.getDriverFee();
            String receivDriverId = wayBillListEntity.getReceivDriverId();
            String cCity = "";
            String cArea = "";
            if (!TextUtils.isEmpty(consigneeCityname)) {
                String[] strings = consigneeCityname.split("-");
                if (strings.length >= 3) {
                    cCity = strings[1];
                    cArea = strings[2];
                }
            }
            // Placeholders differ by field: empty goods show "-", while empty time and van code
            // are blank.
            if (!TextUtils.isEmpty(goodsName)) {
                goodsText.setText(goodsName);
            } else {
                goodsText.setText("-");
            }
            if (!TextUtils.isEmpty(createTime)) {
                createTimeText.setText(createTime);
            } else {
                createTimeText.setText("");
            }
            if (!TextUtils.isEmpty(vanCode)) {
                vanCodeText.setText(vanCode);
            } else {
                vanCodeText.setText("");
            }
            // Exactly zero shows the placeholder "￥-". Any other value, negative included, is
            // formatted by MoneyFormatter with the yuan sign in front.
            if (driverFee != 0D) {
                feeText.setText("￥" + MoneyFormatter.format(driverFee));
            } else {
                feeText.setText("￥-");
            }
            if (!TextUtils.isEmpty(sCity)) {
                shipperCityText.setText(sCity);
            } else {
                shipperCityText.setText("");
            }
            if (!TextUtils.isEmpty(sArea)) {
                shipperAreaText.setText(sArea);
            } else {
                shipperAreaText.setText("");
            }
            // Consignee city and area fall back to "-", whereas the shipper fields above fall back
            // to blank.
            if (!TextUtils.isEmpty(cCity)) {
                consigneeCityText.setText(cCity);
            } else {
                consigneeCityText.setText("-");
            }
            if (!TextUtils.isEmpty(cArea)) {
                consigneeAreaText.setText(cArea);
            } else {
                consigneeAreaText.setText("-");
            }
            // Both buttons are visible only when the ids are equal, so driverId "7" with
            // receivDriverId "7" shows them. A null or different receiving id hides both.
            if (driverId.equals(receivDriverId)) {
                detailButton.setVisibility(View.VISIBLE);
                statusButton.setVisibility(View.VISIBLE);
            } else {
                detailButton.setVisibility(View.GONE);
                statusButton.setVisibility(View.GONE);
            }
            // Set on every bind, so a recycled row's buttons report the position it was most
            // recently bound to.
            detailButton.setOnClickListener(v -> notifyDetail(position, v));
            statusButton.setOnClickListener(v -> notifyStatus(position, v));
        }

        private void notifyStatus(int position, View v) {
            if (statusListener != null) {
                statusListener.onStatusAction(v, position);
            }
        }

        private void notifyDetail(int position, View v) {
            if (detailListener != null) {
                detailListener.onDetailAction(v, position);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemListener != null) {
                itemListener.onWayBillClick(v, getAdapterPosition());
            }
        }
    }

    //回调接口
    public interface OnWayBillClickListener {
        /**
         * position comes from getAdapterPosition() when the row is tapped.
         */
        void onWayBillClick(View v, int position);
    }

    //回调接口
    public interface OnStatusActionListener {
        /**
         * position is the one captured when the row was last bound.
         */
        void onStatusAction(View v, int position);
    }

    //详情回调接口
    public interface OnDetailActionListener {
        /**
         * position is the one captured at bind time, as with the status callback.
         */
        void onDetailAction(View v, int position);
    }
}
