/*
 * Lists withdrawal summaries, one row per company with its total driver fee and task count. The
 * adapter keeps the list and an optional item listener. Each holder finds its three text views
 * once and fills them from the entity at its position on every bind. Row clicks forward the
 * holder's current adapter position.
 */
package app.freight.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CashOutApplyEntity2;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

/**
 * 提现申请汇总
 */

public class CashOutSummaryAdapter extends BaseListAdapter {

    /**
     * Backing list; null counts as zero rows.
     */
    public List<CashOutApplyEntity2> entities;

    public CashOutSummaryAdapter(List<CashOutApplyEntity2> list) {
        this.entities = list;
    }

    /**
     * No setter exists here, so the public field is assigned directly; while null, row clicks do
     * nothing.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick5(View view, int pos);
    }

    @Override
    public boolean isSectionHeader(int sectionIndex) {
        return false;
    }

    @Override
    public int getDataViewType(int sectionIndex) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_out_apply_summray, parent, false);
        return new CashOutSummaryViewHolder(view);
    }

    public class CashOutSummaryViewHolder extends BaseViewHolder {

        public TextView corporateNameText;
        public TextView feeSumText;
        public TextView taskCountText;

        public CashOutSummaryViewHolder(View itemView) {
            super(itemView);

            initViews(itemView);
        }

        private void initViews(View itemView) {
            // These ids are resolved inside item_cash_out_apply_summray and must be TextViews
            // there.
            corporateNameText = (TextView) itemView.findViewById(R.id.cash_out_apply_cb);
            feeSumText = (TextView) itemView.findViewById(R.id.cash_out_apply_price);
            taskCountText = (TextView) itemView.findViewById(R.id.cash_out_apply_taskno);
        }

        @Override
        public void onBindViewHolder(int position) {
            CashOutApplyEntity2 entity2 = entities.get(position);

            // A null entry returns early and leaves the reused row's old text in place.
            if(entity2 == null) {
                return;
            }

            String corporateName = entity2.getCorporateName();
            double driverFeeSum = entity2.getDriverFeeSum();
            int taskCount = entity2.getTaskCount();

            if(!TextUtils.isEmpty(corporateName)) {
                corporateNameText.setText(corporateName);
            } else {
                corporateNameText.setText("");
            }

            // The ￥ sign is prepended to the formatted fee sum.
            feeSumText.setText("￥" + MoneyFormatter.format(driverFeeSum));
            // The count is wrapped in the "共…单" phrase, e.g. 7 gives "共7单" and zero gives "共0单".
            taskCountText.setText("共" + taskCount + "单");
        }

        @Override
        public void onItemClick(View view, int position) {
            if (CashOutSummaryAdapter.this.itemClickListener != null) {
                // Reports getAdapterPosition() rather than the position argument.
                CashOutSummaryAdapter.this.itemClickListener.onItemClick5(view, getAdapterPosition());
            }
        }
    }
}
