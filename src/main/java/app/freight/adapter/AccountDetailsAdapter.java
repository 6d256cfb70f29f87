/*
 * Shows account detail rows in a list built on BaseListAdapter. Each row has a number, a task
 * number, a cost fee and an oil fee, and rows alternate between two background colours. The
 * adapter reports the size of the shared details list as its data count, uses one view type and no
 * section headers, and inflateHolder builds an AccountDetailsViewHolder for every row. Each holder
 * reads its entity from details by position when bound. Clicks go to itemClickListener, which
 * callers assign directly because no setter exists.
 */
package app.freight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AccountDetailsListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

public class AccountDetailsAdapter extends BaseListAdapter {
    public AccountDetailsItemClickListener itemClickListener;
    public List<AccountDetailsListEntity> details;

    public AccountDetailsAdapter(List<AccountDetailsListEntity> details) {
        this.details = details;
    }


    @Override
    public int getDataCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return details != null ? details.size() : 0;
    }


    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public int getDataViewType(int position) {
        // Every position uses view type 0, so a single holder class covers the whole list.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }


    /**
     * 初始化ViewHolder
     * 不同样式的 ViewHolder 应该分开初始化
     */
    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // returned view itself.
        return new AccountDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_account_details, parent, false), parent.getContext());
    }

    public class AccountDetailsViewHolder extends BaseViewHolder {
        public TextView numView, taskNoView, costFeeView, oilFeeView;
        public LinearLayout rowLayout;

        public AccountDetailsViewHolder(View itemView, Context context) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            taskNoView = itemView.findViewById(R.id.tv_task_number);
            costFeeView = itemView.findViewById(R.id.tv_out_fee);
            oilFeeView = itemView.findViewById(R.id.tv_oil_fee);
            rowLayout = itemView.findViewById(R.id.ll_row_layout);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns early without touching the views, so a recycled holder keeps
            // the text it showed for its previous item.
            AccountDetailsListEntity entity = details.get(position);
            if (entity == null) {
                return;
            }
            double driverCostFee = entity.getDriverCostFee();
            String taskNo = entity.getTaskNo();
            String num = entity.getNum();
            double driverCostOilFee = entity.getDriverCostOilFee();


            numView.setText(num);

            // Rows are striped by odd index. Position 1 gives (1+1)%2 == 0 and is tinted, while
            // position 0 gives 1 and stays white. Both branches set a colour so a recycled row
            // never keeps the stripe of its old position.
            if ((position + 1) % 2 == 0) {
                String color = "#FFE7F0F6";
                rowLayout.setBackgroundColor(Color.parseColor(color));
            } else {
                String color2 = "#FFFFFF";
                rowLayout.setBackgroundColor(Color.parseColor(color2));
            }

            if (!TextUtils.isEmpty(taskNo)) {
                taskNoView.setText(taskNo);
            } else {
                taskNoView.setText("");
            }


            // A zero fee skips MoneyFormatter and shows the literal "0.00". Any non-zero value,
            // negative ones included, goes through the formatter.
            if (driverCostFee != 0) {
                costFeeView.setText(MoneyFormatter.format(driverCostFee));
            } else {
                costFeeView.setText("0.00");
            }


            if (driverCostOilFee != 0) {
                oilFeeView.setText(MoneyFormatter.format(driverCostOilFee));
            } else {
                oilFeeView.setText("0.00");
            }

        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // getAdapterPosition() is used instead of the position argument, so the listener
                // gets the holder's current adapter position.
                itemClickListener.onAccountDetailsItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface AccountDetailsItemClickListener {
        void onAccountDetailsItemClick(View view, int position);
    }

}
