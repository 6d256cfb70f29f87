/*
 * Lists waybills for a driver with goods, creation time, van code and driver fee. It also shows
 * departure and arrival city and district, split out of hyphen-separated place strings. Grab and
 * cancel buttons appear only when the waybill's receiving driver id equals the driver id given at
 * construction. Each tap goes to its own listener: grab to WayBillSecondaryListener, cancel to
 * WayBillButtonListener and a row tap to WayBillItemListener. Each holder reads the shared
 * entities list at the bound position.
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
 * @Description： 运单列表adapter（司机版）
 */

public class WayBillAdapter2 extends BaseListAdapter {

    /**
     * The caller's list is kept as given, not copied; a null list counts as empty.
     */
    private List<WayBillListEntity> entities;
    private WayBillItemListener itemListener;
    private WayBillButtonListener buttonListener;
    /**
     * Receives grab taps; each of the three listeners is read at tap time and ignored while null.
     */
    private WayBillSecondaryListener secondaryListener;
    /**
     * equals is called on this for every row, so it must not be null; it decides whether both
     * action buttons show.
     */
    private String driverId;


    public WayBillAdapter2(List<WayBillListEntity> list,String driverId) {
        this.entities = list;
        this.driverId = driverId;
    }

    @Override
    public int getDataCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemForm = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_waybill_item2, parent, false);
        return new WayBillViewHolder(itemForm, parent.getContext());
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public void setItemListener(WayBillItemListener listener) {
        this.itemListener = listener;
    }
    public void setButtonListener(WayBillButtonListener listener) {
        this.buttonListener = listener;
    }

    public void setSecondaryListener(WayBillSecondaryListener listener){
        this.secondaryListener = listener;
    }

    public class WayBillViewHolder extends BaseViewHolder{

        private TextView goodsNameView,createTimeView,vanCodeView,feeView,startCityView,
                startDistrictView,endCityView,endDistrictView;
        private Button grabButton,cancelButton;

        public WayBillViewHolder(View itemView, Context context) {
            super(itemView);
            goodsNameView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_goods);
            createTimeView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_time);
            vanCodeView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_van_code);
            feeView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_fee);
            // The views with the time-named ids take the city names, and the locate-named ones
            // take the districts.
            startCityView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_depart_time);
            startDistrictView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_launch_locate);
            endCityView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_receive_time);
            endDistrictView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_receive_locate);
            grabButton = (Button)itemView.findViewById(R.id.fragment_way_bill_item_item_grab);
            cancelButton = (Button)itemView.findViewById(R.id.fragment_way_bill_item_item_cancel);

        }

        @Override
        public void onBindViewHolder(final int position) {
            WayBillListEntity entity = entities.get(position);
            if (entity == null)return;

            String departCityCode = entity.getShipperCityname();
            String receiveCityCode = entity.getConsigneeCityname();
            String goods = entity.getGoodsName();
            String useTime = entity.getCreateTime();
            String vanCode = entity.getVanCode();
            double fee = entity.getDriverFee();
            String receiveDriverId = entity.getReceivDriverId();

            // Default to empty so a missing or short place string leaves both parts blank.
            String departCity = "",departDistrict= "";
            String receiveCity = "",receiveDistrict = "";
            //发车地
            if (!TextUtils.isEmpty(departCityCode)){
                // Split on "-": index 1 is the city and index 2 the district, while index 0 and
                // any later parts are not shown. For example, "Guangdong-Shenzhen-Nanshan" gives
                // "Shenzhen" and "Nanshan", but "Shenzhen-Nanshan" has only two parts, so both
                // stay empty.
                String[] codes = departCityCode.split("-");
                if (codes.length >= 3){
                    departCity = codes[1];
                    departDistrict = codes[2];
                }
            }
            //收车地
            if (!TextUtils.isEmpty(receiveCityCode)){
                String[] codes = receiveCityCode.split("-");
                if (codes.length >= 3){
                    receiveCity = codes[1];
                    receiveDistrict = codes[2];
                }
            }

            // A missing goods name shows "-" rather than a blank.
            if (!TextUtils.isEmpty(goods)){
                goodsNameView.setText(goods);
            }else {
                goodsNameView.setText("-");
            }

            if (!TextUtils.isEmpty(useTime)){
                createTimeView.setText(useTime);
            }else {
                createTimeView.setText("");
            }

            if (!TextUtils.isEmpty(vanCode)){
                vanCodeView.setText(vanCode);
            }else {
                vanCodeView.setText("");
            }

            // A fee of exactly zero is shown as "￥-". Any other value, negative included, goes
            // through MoneyFormatter with the ￥ prefix.
            if (fee != 0){
                feeView.setText("￥" + MoneyFormatter.format(fee) );
            }else {
                feeView.setText("￥-");
            }

            // Missing departure parts show blank, while missing arrival parts below show "-".
            if (!TextUtils.isEmpty(departCity)){
                startCityView.setText(departCity);
            }else {
                startCityView.setText("");
            }

            if (!TextUtils.isEmpty(departDistrict)){
                startDistrictView.setText(departDistrict);
            }else {
                startDistrictView.setText("");
            }

            if (!TextUtils.isEmpty(receiveCity)){
                endCityView.setText(receiveCity);
            }else {
                endCityView.setText("-");
            }

            if (!TextUtils.isEmpty(receiveDistrict)){
                endDistrictView.setText(receiveDistrict);
            }else {
                endDistrictView.setText("-");
            }

            // Both buttons are shown or hidden together, and set both ways on each bind because
            // views are reused. A null receiving driver id hides them.
            if (driverId.equals(receiveDriverId)){
                grabButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
            }else {
                grabButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }

            // Grab goes to the secondary listener and cancel to the button listener. Both capture
            // the bind-time position and are replaced on each bind.
            grabButton.setOnClickListener(v -> onGrabClick(position,v));
            cancelButton.setOnClickListener(v -> onCancelClick(position,v));

        }

        private void onGrabClick(int position,View v) {
            if (secondaryListener != null)secondaryListener.onSecondaryAction(v,position);
        }
        private void onCancelClick(int position,View v) {
            if (buttonListener != null)buttonListener.onButtonAction(v,position);
        }

        @Override
        public void onItemClick(View view, int position) {
            // Reports getAdapterPosition() instead of the position parameter, while the button
            // handlers use the position captured at bind time.
            if (itemListener != null)itemListener.onItemAction(view,getAdapterPosition());
        }
    }


    /**
     * 按钮点击监听，与 Item 点击监听区别
     * */
    public interface WayBillButtonListener{
        /**
         * Receives cancel-button taps.
         */
        void onButtonAction(View view,int position);
    }
    /**
     * 按钮点击监听，与 Item 点击监听区别
     * */
    public interface WayBillSecondaryListener{
        /**
         * Receives grab-button taps.
         */
        void onSecondaryAction(View view,int position);
    }

    /**
     * Item点击接口
     * */
    public interface WayBillItemListener{
        /**
         * Receives whole-row taps with the holder's current adapter position.
         */
        void onItemAction(View view, int position);
    }



}
