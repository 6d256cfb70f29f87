/*
 * Lists profit records, each showing a waybill number, plate number, amount, payment time and the
 * account the funds came from. Each holder binds one ProfitDetailedEntity from the profits list by
 * position. The amount is formatted through MoneyFormatter, and the fund source code is mapped to
 * one of four fixed labels. Row taps reach an optional listener with the current adapter position.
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

public class ProfitFundListAdapter extends BaseListAdapter{

    /**
     * Backing data. A null list gives an empty view.
     */
    public List<ProfitDetailedEntity> profits;
    /**
     * There is no setter, so callers assign this field directly. While it is null, taps are
     * ignored.
     */
    public ProfitFundItemClickListener listener;

    public ProfitFundListAdapter(List<ProfitDetailedEntity> profits) {
        this.profits = profits;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_fund, parent, false);
        return new ProfitFundViewHolder(view);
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

    public class ProfitFundViewHolder extends BaseViewHolder{

        public TextView taskNoView;
        public TextView vanCodeView;
        public TextView costFeeView;
        public TextView payTimeView;
        public TextView fundSourceView;

        public ProfitFundViewHolder(View itemView) {
            super(itemView);

            taskNoView = itemView.findViewById(R.id.task_no);
            vanCodeView = itemView.findViewById(R.id.car_no);
            costFeeView = itemView.findViewById(R.id.cost_fee);
            payTimeView = itemView.findViewById(R.id.pay_time);
            fundSourceView = itemView.findViewById(R.id.fund_source);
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
            String source = entity.getFundSourceType();
            if (!TextUtils.isEmpty(task_no)){
                // The label and value are joined by a tab. An empty value clears the field so that
                // a recycled row does not show old data.
                taskNoView.setText("运单号\t" + task_no);
            }else {
                taskNoView.setText("");
            }
            if (!TextUtils.isEmpty(van_code)){
                vanCodeView.setText("车牌号\t" + van_code);
            }else {
                vanCodeView.setText("");
            }
            // cost_fee is a primitive double, so there is no null case. A plus sign and the
            // currency suffix always wrap the number, whose rounding comes from
            // MoneyFormatter.format.
            costFeeView.setText("+" + MoneyFormatter.format(cost_fee) + "元");
            if (!TextUtils.isEmpty(pay_time)){
                payTimeView.setText(pay_time);
            }else {
                payTimeView.setText("");
            }
            // Fund source type code selects the account label; anything else falls back to the last one
            if (!TextUtils.isEmpty(source) && source.equals("2")){
                // The code is compared as an exact string: "2" matches, but " 2" or "02" does not.
                // The isEmpty check runs first, so equals is never reached with a null source.
                fundSourceView.setText("长沙银行账户");
            }else if (!TextUtils.isEmpty(source) && source.equals("3")){
                fundSourceView.setText("平台资金账户");
            }else if (!TextUtils.isEmpty(source) && source.equals("4")){
                fundSourceView.setText("农业银行账户");
            }else {
                fundSourceView.setText("网商银行");
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Forwards the holder's current adapter position, not the position it was bound
                // with.
                listener.onItemClick10(view, getAdapterPosition());
            }
        }
    }

    public interface ProfitFundItemClickListener{
        void onItemClick10(View view, int position);
    }
}
