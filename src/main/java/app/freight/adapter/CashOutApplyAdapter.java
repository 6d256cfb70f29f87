/*
 * Shows a list of withdrawal-eligible entries, one row each with a checkbox, amount, task number,
 * goods name and a waiting-time note. The adapter holds the entity list and two optional
 * callbacks. Each view holder looks up its views once, then on every bind reads the entity at its
 * position and fills them. Checkbox clicks go to the check listener with the bind-time position
 * and the new checked state. Row clicks go to the item listener with the holder's current adapter
 * position, and the box's checked state is always restored from the entity.
 */
package app.freight.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CashOutApplyEntity1;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

/**
 * 提现申请
 */

public class CashOutApplyAdapter extends BaseListAdapter {

    /**
     * Backing list read by every holder; a null list counts as zero rows, but each bound position
     * must exist in it.
     */
    public List<CashOutApplyEntity1> entities;

    public CashOutApplyAdapter(List<CashOutApplyEntity1> list) {
        this.entities = list;
    }

    /**
     * No setter exists in this class, so this public field is assigned directly; while it is null,
     * row clicks do nothing.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick3(View view, int pos);
    }

    /**
     * Receives checkbox clicks; while null, a click only toggles the box on screen.
     */
    public OnCheckChangeListener checkListener;

    public interface OnCheckChangeListener {
        void onCheckChanged(View view, int pos, boolean isChecked);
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
        // Null-safe count: a null list gives 0 and a three-item list gives 3.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int pos) {
        return inflateViewHolder(parent, pos);
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int pos) {
        // attachToRoot is false, so the row gets the parent's layout params without being added to
        // it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_out_apply, parent, false);
        return new CashOutApplyViewHolder(view);
    }

    public void setCheckListener(OnCheckChangeListener listener) {
        this.checkListener = listener;
    }

    public class CashOutApplyViewHolder extends BaseViewHolder {
        public CheckBox checkBox;
        public TextView priceText;
        public TextView taskNoText;
        public TextView goodsNameText;
        public TextView withdrawalText;
        public TextView withdrawStatusView;

        public CashOutApplyViewHolder(View itemView) {
            super(itemView);

            initViews(itemView);
        }

        /**
         * Views are found once per holder, so binding, which runs again whenever the holder is
         * reused, only sets values.
         */
        private void initViews(View itemView) {
            checkBox = (CheckBox) itemView.findViewById(R.id.cash_out_apply_cb);
            priceText = (TextView) itemView.findViewById(R.id.cash_out_apply_price);
            taskNoText = (TextView) itemView.findViewById(R.id.cash_out_apply_taskno);
            goodsNameText = (TextView) itemView.findViewById(R.id.cash_out_apply_goods_name);
            withdrawalText = (TextView) itemView.findViewById(R.id.cash_out_apply_count_time);
            withdrawStatusView = (TextView) itemView.findViewById(R.id.cash_out_apply_status);
        }

        @Override
        public void onBindViewHolder(final int position) {
            CashOutApplyEntity1 entity1 = entities.get(position);

            // A null entry returns before any setText, so a reused holder keeps the previous row's
            // content.
            if (entity1 == null) {
                return;
            }

            String vanCode = entity1.getVanCode();
            double costFee = entity1.getCostFee();
            String taskNo = entity1.getTaskNo();
            String goodsName = entity1.getGoodsName();

            boolean withdrawable = entity1.isWithdrawable();
            String withdrawalTime = entity1.getWithdrawalTime();

            if (!TextUtils.isEmpty(vanCode)) {
                // Two leading spaces pad the code away from the box; with no code the label is
                // just the padding, which also clears a reused row's old text.
                checkBox.setText("  " + vanCode);
            } else {
                checkBox.setText("  ");
            }

            priceText.setText("￥" + MoneyFormatter.format(costFee));

            if (!TextUtils.isEmpty(taskNo)) {
                taskNoText.setText("运单号" + "  " + taskNo);
            } else {
                taskNoText.setText("");
            }

            if (!TextUtils.isEmpty(goodsName)) {
                goodsNameText.setText(goodsName);
            } else {
                goodsNameText.setText("");
            }

            // Withdrawable rows hide both the status view and the time note; other rows show both,
            // e.g. a time "T" is shown as "T后可提现".
            if (withdrawable) {
                withdrawStatusView.setVisibility(View.GONE);
                withdrawalText.setText("");
                withdrawalText.setVisibility(View.GONE);
            } else {
                withdrawalText.setText(withdrawalTime + "后可提现");
                withdrawalText.setVisibility(View.VISIBLE);
                withdrawStatusView.setVisibility(View.VISIBLE);
            }

            // Set on each bind so the listener captures this row's position; by the time onClick
            // runs the box has already toggled, so isChecked() reports the new state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CashOutApplyAdapter.this.checkListener != null) {
                        CashOutApplyAdapter.this.checkListener.onCheckChanged(view, position, checkBox.isChecked());
                    }
                }
            });

            // setChecked does not fire an OnClickListener, so this restore reports nothing to the
            // listener. Because the shown state is read from the entity, a toggle that is not
            // stored in the entity is lost when the row is rebound.
            checkBox.setChecked(CashOutApplyAdapter.this.entities.get(position).isCheck());
        }

        @Override
        public void onItemClick(View view, int position) {
            if (CashOutApplyAdapter.this.itemClickListener != null) {
                // Passes getAdapterPosition(), the holder's current place in the adapter, rather
                // than the position argument.
                CashOutApplyAdapter.this.itemClickListener.onItemClick3(view, getAdapterPosition());
            }
        }

    }
}
