/*
 * Lists profit records in the same form as ProfitFundListAdapter, but without the fund source line
 * and with a colon after each label. Holders bind one ProfitDetailedEntity from profits by
 * position. They clear empty text fields and show the amount with a leading plus. Row taps reach
 * an optional listener.
 */
package app.freight.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.ProfitDetailedEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

public class ProfitListAdapter extends BaseListAdapter{

    /**
     * Null is allowed and reads as zero rows.
     */
    public List<ProfitDetailedEntity> profits;
    /**
     * There is no setter, so callers assign this field directly. A null value makes row taps do
     * nothing.
     */
    public ProfitItemClickListener listener;

    public ProfitListAdapter(List<ProfitDetailedEntity> profits) {
        this.profits = profits;
    }

    /**
     * Inflates item_profit for every row; type does not change the layout.
     */
    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit, parent, false);
        return new ProfitViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return profits != null ? profits.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class ProfitViewHolder extends BaseViewHolder{

        public TextView taskNoView;
        public TextView vanCodeView;
        public TextView costFeeView;
        public TextView payTimeView;

        public ProfitViewHolder(View itemView) {
            super(itemView);

            taskNoView = itemView.findViewById(R.id.task_no);
            vanCodeView = itemView.findViewById(R.id.car_no);
            costFeeView = itemView.findViewById(R.id.cost_fee);
            payTimeView = itemView.findViewById(R.id.pay_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            ProfitDetailedEntity entity = profits.get(position);
            if (entity == null){
                return;
            }
            String task_no = entity.getTaskNo();
            String van_code = entity.getVanCode();
            double cost_fee = entity.getCostFee();
            String pay_time = entity.getShipperPayTime();
            if (!TextUtils.isEmpty(task_no)){
                // The label, a colon and a tab come before the value, so a task number T1 ends in
                // ":\tT1".
                taskNoView.setText("运单号:\t" + task_no);
            }else {
                taskNoView.setText("");
            }
            if (!TextUtils.isEmpty(van_code)){
                vanCodeView.setText("车牌号:\t" + van_code);
            }else {
                vanCodeView.setText("");
            }
            // The plus is always added in front. The number text comes from MoneyFormatter.format.
            costFeeView.setText("+" + MoneyFormatter.format(cost_fee) + "元");
            if (!TextUtils.isEmpty(pay_time)){
                payTimeView.setText(pay_time);
            }else {
                payTimeView.setText("");
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Forwards getAdapterPosition(), which is -1 if the holder is between layout
                // passes.
                listener.onItemClick9(view, getAdapterPosition());
            }
        }
    }

    public interface ProfitItemClickListener{
        void onItemClick9(View view, int position);
    }
}
