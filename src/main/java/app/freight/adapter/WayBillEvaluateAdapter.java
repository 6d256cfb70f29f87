/*
 * Lists waybills awaiting evaluation. Rows show the same goods, time, van code, fee and parsed
 * place fields as the driver waybill list, plus an evaluate button and a detail button. The
 * evaluate button shows only when the receiving driver id equals the user id given at construction
 * and the shipper-evaluation status is "0". The detail button keeps the visibility set in its
 * layout. Both buttons report through one WayBillActionListener with an isDetail flag, and a row
 * tap goes to WayBillRowListener.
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
 * @Description： 待评价运单列表adapter（司机版）
 */

public class WayBillEvaluateAdapter extends BaseListAdapter {

    /**
     * The caller's list is kept as given, not copied; a null list counts as empty.
     */
    private List<WayBillListEntity> entities;
    /**
     * Read at tap time; while it is null, row taps are ignored.
     */
    private WayBillRowListener itemListener;
    /**
     * equals is called on this for every row, so it must not be null.
     */
    private String userId;
    /**
     * Shared by the evaluate and detail buttons; while it is null, both are ignored.
     */
    private WayBillActionListener buttonListener;

    public WayBillEvaluateAdapter(List<WayBillListEntity> list,String userId) {
        this.entities = list;
        this.userId = userId;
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
        View itemForm = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_way_bill_evaluate_item, parent, false);
        return new WayBillEvaluateViewHolder(itemForm, parent.getContext());
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public void setItemListener(WayBillRowListener listener) {
        this.itemListener = listener;
    }
    public void setButtonListener(WayBillActionListener listener) {
        this.buttonListener = listener;
    }

    public class WayBillEvaluateViewHolder extends BaseViewHolder{

        private TextView goodsNameView,createTimeView,vanCodeView,feeView,startCityView,
                        startDistrictView,endCityView,endDistrictView;
        private Button evaluateButton,detailButton;

        public WayBillEvaluateViewHolder(View itemView, Context context) {
            super(itemView);
            goodsNameView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_goods);
            createTimeView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_time);
            vanCodeView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_van_code);
            feeView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_fee);
            startCityView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_depart_time);
            startDistrictView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_launch_locate);
            endCityView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_receive_time);
            endDistrictView = (TextView)itemView.findViewById(R.id.fragment_way_bill_item_receive_locate);
            evaluateButton = (Button)itemView.findViewById(R.id.fragment_way_bill_item_evaluate);
            detailButton = (Button)itemView.findViewById(R.id.fragment_way_bill_item_detail);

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
            String departCity = "",departDistrict="";
            String receiveCity = "",receiveDistrict = "";
            //发车地
            if (!TextUtils.isEmpty(departCityCode)){
                // Split on "-": index 1 is the city and index 2 the district. For example, "A-B-C"
                // gives city "B" and district "C", while a string with fewer than three parts
                // leaves both empty.
                String[] cityCodes = departCityCode.split("-");
                if (cityCodes.length >= 3){
                    departCity = cityCodes[1];
                    departDistrict = cityCodes[2];
                }
            }
            //收车地
            if (!TextUtils.isEmpty(receiveCityCode)){
                String[] cityCodes = receiveCityCode.split("-");
                if (cityCodes.length >= 3){
                    receiveCity = cityCodes[1];
                    receiveDistrict = cityCodes[2];
                }
            }

            // Missing goods shows "-". Missing departure parts below show blank and missing
            // arrival parts show "-".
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

            // A fee of exactly zero is shown as "￥-"; any other value goes through MoneyFormatter.
            if (fee != 0){
                feeView.setText("￥" + MoneyFormatter.format(fee) );
            }else {
                feeView.setText("￥-");
            }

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

            // The constant is written first, so a null status hides the button instead of
            // throwing.
            String evaluationStatus = entity.getEvaluationShipperStatus();
            // Both conditions must hold. For example, with a matching id but status "1", the
            // button is hidden. It is set both ways on each bind because holders are reused.
            if (userId.equals(receiveDriverId) && "0".equals(evaluationStatus)){
                evaluateButton.setVisibility(View.VISIBLE);
            }else {
                evaluateButton.setVisibility(View.GONE);
            }

            // Both lambdas capture the bind-time position and are replaced on each rebind.
            evaluateButton.setOnClickListener(v -> onEvaluateClick(position,v));
            detailButton.setOnClickListener(v -> onDetailClick(position,v));

        }

        private void onEvaluateClick(int position, View view) {
            // isDetail false marks the evaluate tap.
            if (buttonListener != null)buttonListener.onActionClick(view,position,false);
        }
        private void onDetailClick(int position, View view) {
            // isDetail true marks the detail tap.
            if (buttonListener != null)buttonListener.onActionClick(view,position,true);
        }

        @Override
        public void onItemClick(View view, int position) {
            // Reports getAdapterPosition() instead of the position parameter, while the buttons
            // use the position captured at bind time.
            if (itemListener != null)itemListener.onRowAction(view,getAdapterPosition());
        }
    }


    /**
     * 按钮点击监听，isDetail 区分详情按钮与评价按钮
     * */
    public interface WayBillActionListener{
        void onActionClick(View view, int position, boolean isDetail);
    }

    /**
     * Item点击接口
     * */
    public interface WayBillRowListener{
        /**
         * Receives whole-row taps with the holder's current adapter position.
         */
        void onRowAction(View view,int position);
    }



}
