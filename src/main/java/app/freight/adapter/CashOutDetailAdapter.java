/*
 * Lists withdrawal records, each row a fixed title, creation time, amount and a colored status
 * label. The adapter keeps the list and an optional item listener set through
 * setItemClickListener. Holders look up four text views once and refill them on each bind from the
 * entity at that position. The status label and its color are picked from the record's numeric pay
 * status, and row clicks forward the holder's current adapter position.
 */
package app.freight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CashOutDetailedEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;

/**
 * 提现明细
 */

public class CashOutDetailAdapter extends BaseListAdapter {

    /**
     * Backing list; null yields zero rows, and each bound position must exist in it.
     */
    public List<CashOutDetailedEntity> entities;

    public CashOutDetailAdapter(List<CashOutDetailedEntity> list) {
        this.entities = list;
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick7(View view, int pos);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_out_detail, parent, false);
        // The context is handed to the holder, which neither stores nor uses it.
        return new CashOutDetailViewHolder(view, parent.getContext());
    }

    public class CashOutDetailViewHolder extends BaseViewHolder {

        public TextView titleText;
        public TextView createTimeText;
        public TextView amountText;
        public TextView statusText;

        public CashOutDetailViewHolder(View itemView, Context ctx) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            // These ids are resolved inside item_cash_out_detail and each must be a TextView there
            // for the casts to hold.
            titleText = (TextView) itemView.findViewById(R.id.cash_out_apply_cb);
            createTimeText = (TextView) itemView.findViewById(R.id.cash_out_apply_price);
            amountText = (TextView) itemView.findViewById(R.id.cash_out_apply_taskno);
            statusText = (TextView) itemView.findViewById(R.id.cash_out_apply_goods_name);
        }

        @Override
        public void onBindViewHolder(int position) {
            CashOutDetailedEntity entity = entities.get(position);

            // A null entry returns before any setText, leaving a reused row's previous content.
            if(entity == null) {
                return;
            }

            String createTime = entity.getCreateTime();
            double payFee = entity.getPayFee();
            int payStatus = entity.getPayStatus();

            // Every row gets the same fixed title.
            titleText.setText("提现申请");

            if(!TextUtils.isEmpty(createTime)) {
                createTimeText.setText(createTime);
            } else {
                // Clearing the text keeps a reused row from showing another record's time.
                createTimeText.setText("");
            }

            // The ￥ sign is prepended to the formatted amount; zero is not treated specially here.
            amountText.setText("￥" + MoneyFormatter.format(payFee));

            // Statuses 0 through 5 each get a label and a color, with 0 and 2 sharing a color;
            // e.g. 3 gives "提现失败" in #de515e. Any other value sets neither, so a reused row keeps
            // its previous label and color.
            if(payStatus == 0) {
                statusText.setText("待支付");
                statusText.setTextColor(Color.parseColor("#deb851"));
            } else if(payStatus == 1) {
                statusText.setText("已到账");
                statusText.setTextColor(Color.parseColor("#17D57E"));
            } else if(payStatus == 2) {
                statusText.setText("处理中");
                statusText.setTextColor(Color.parseColor("#deb851"));
            } else if(payStatus == 3) {
                statusText.setText("提现失败");
                statusText.setTextColor(Color.parseColor("#de515e"));
            } else if(payStatus == 4) {
                statusText.setText("已取消");
                statusText.setTextColor(Color.parseColor("#8A8B8C"));
            } else if(payStatus == 5) {
                statusText.setText("提现校验");
                statusText.setTextColor(Color.parseColor("#517FDE"));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (CashOutDetailAdapter.this.itemClickListener != null) {
                // Forwards the holder's current adapter position, not the position argument.
                CashOutDetailAdapter.this.itemClickListener.onItemClick7(view, getAdapterPosition());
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
