/*
 * Lists waybills with goods, creation time, vehicle code, fee, and origin and destination city and
 * district. The adapter holds the list and an optional row listener set through
 * setItemClickListener. Each holder finds its eight text views once. On each bind it splits the
 * shipper and consignee place strings and fills every view, using a dash for missing goods and
 * places. Row clicks report the holder's current adapter position.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

public class WayBillAdapter extends BaseListAdapter {

    /**
     * Backing list; null counts as zero rows.
     */
    public List<WayBillListEntity> entities;

    public WayBillAdapter(List<WayBillListEntity> list) {
        this.entities = list;
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick4(View view, int pos);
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
        return entities != null ? entities.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int pos) {
        return inflateViewHolder(parent, pos);
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_waybill, parent, false);
        // The context is passed to the holder but not used.
        return new WayBillViewHolder(view, parent.getContext());
    }

    public class WayBillViewHolder extends BaseViewHolder {

        public TextView originCity;
        public TextView destCity;
        public TextView originDistrict;
        public TextView destDistrict;
        public TextView goodsNameText;
        public TextView createTimeText;
        public TextView vanCodeText;
        public TextView feeText;

        public WayBillViewHolder(View itemView, Context ctx) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * These ids are resolved in item_fragment_waybill, and each must be a TextView there.
         */
        private void initViews(View itemView) {
            goodsNameText = (TextView) itemView.findViewById(R.id.waybill_goods_name);
            createTimeText = (TextView) itemView.findViewById(R.id.waybill_time);
            vanCodeText = (TextView) itemView.findViewById(R.id.waybill_vancode);
            feeText = (TextView) itemView.findViewById(R.id.waybill_fee);

            originCity = (TextView) itemView.findViewById(R.id.waybill_origin_city);
            originDistrict = (TextView) itemView.findViewById(R.id.waybill_origin_di);
            destCity = (TextView) itemView.findViewById(R.id.waybill_dest_city);
            destDistrict = (TextView) itemView.findViewById(R.id.waybill_dest_di);
        }

        @Override
        public void onBindViewHolder(int position) {
            WayBillListEntity entity = entities.get(position);

            // A null entry returns before any setText, leaving the reused row's content.
            if(entity == null) {
                return;
            }

            String shipperCityName = entity.getShipperCityname();
            String consigneeCityName = entity.getConsigneeCityname();

            String goodsName = entity.getGoodsName();
            String createTime = entity.getCreateTime();
            String vanCode = entity.getVanCode();
            double driverFee = entity.getDriverFee();

            // These stay empty when a place string is missing or splits into fewer than three
            // parts; the fallbacks below turn them into dashes.
            String origin_city = "";
            String origin_di = "";

            String dest_city = "";
            String dest_di = "";

            // Expects "province-city-district": "P-C-D" gives city C and district D. "P-C-" splits
            // into only two parts because split drops trailing empty strings, so both stay empty.
            // Parts after the third are ignored.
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
                goodsNameText.setText("-");
            }

            if(!TextUtils.isEmpty(createTime)) {
                createTimeText.setText(createTime);
            } else {
                // Unlike the goods name, an empty time shows a blank rather than a dash.
                createTimeText.setText("");
            }

            if(!TextUtils.isEmpty(vanCode)) {
                vanCodeText.setText(vanCode);
            } else {
                vanCodeText.setText("");
            }

            // A fee of exactly zero shows "￥-" instead of a formatted amount.
            if(driverFee != 0) {
                feeText.setText("￥" + MoneyFormatter.format(driverFee));
            } else {
                feeText.setText("￥" + "-");
            }

            // All four place views fall back to "-", so a row with no parsed places shows dashes
            // on both sides.
            if(!TextUtils.isEmpty(origin_city)) {
                originCity.setText(origin_city);
            } else {
                originCity.setText("-");
            }

            if(!TextUtils.isEmpty(origin_di)) {
                originDistrict.setText(origin_di);
            } else {
                originDistrict.setText("-");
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
        }

        @Override
        public void onItemClick(View view, int position) {
            if (WayBillAdapter.this.itemClickListener != null) {
                // Reports getAdapterPosition() rather than the position argument.
                WayBillAdapter.this.itemClickListener.onItemClick4(view, getAdapterPosition());
            }
        }
    }

    /**
     * Passing null turns row clicks off.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
