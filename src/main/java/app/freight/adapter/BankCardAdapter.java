/*
 * Shows a list of bank cards, each row with its branch name and a masked card number. Taps go to a
 * single BankCardClickListener. The base list adapter asks for the count, the view type and a
 * holder. BankCardViewHolder then reads the shared entities list at the bound position. A tap on
 * the row icon reports isItem false and a tap on the row itself reports isItem true, so one
 * callback can tell the two apart.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.BankCardListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

/**
 * @Description： 银行卡列表adater
 */

public class BankCardAdapter extends BaseListAdapter {

    /**
     * The caller's list is kept as given, not copied; a null list counts as empty in getDataCount.
     */
    private List<BankCardListEntity> entities;
    /**
     * Read only when a tap happens, so it can be set before or after rows are bound; while it is
     * null, taps do nothing.
     */
    private BankCardClickListener listener;

    public void setListener(BankCardClickListener listener) {
        this.listener = listener;
    }

    public BankCardAdapter(List<BankCardListEntity> list) {
        this.entities = list;
    }
    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public int getDataCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemForm = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bank_item_item, parent, false);
        return new BankCardViewHolder(itemForm, parent.getContext());
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public class BankCardViewHolder extends BaseViewHolder{

        private TextView branchView;
        private TextView cardNoView;
        private ImageView iconView;

        public BankCardViewHolder(View itemView, Context context) {
            super(itemView);

            branchView = (TextView)itemView.findViewById(R.id.item_bank_branch);
            cardNoView = (TextView)itemView.findViewById(R.id.item_bank_cardno);
            iconView = (ImageView)itemView.findViewById(R.id.item_bank_delete);
        }

        @Override
        public void onBindViewHolder(final int position) {
            BankCardListEntity entity = entities.get(position);
            if (entity == null)return;

            String branchName = entity.getBranchName();
            String cardNo = entity.getBankCardNo();
            // Both branches set the text because holders are reused, so an empty name must clear
            // the previous row's text.
            if (!TextUtils.isEmpty(branchName)){
                branchView.setText(branchName);
            }else {
                branchView.setText("");
            }

            if (!TextUtils.isEmpty(cardNo)){
                // Keeps only the first and last four characters and puts a fixed mask between
                // them, whatever the length; for example "1234567890123456" becomes "1234 ****
                // **** 3456".
                String first4Num = cardNo.substring(0,4);
                String last4Num = cardNo.substring(cardNo.length() - 4 );
                cardNoView.setText(first4Num + " **** **** " + last4Num);
            }else {
                cardNoView.setText("");
            }

            // Set again on every bind so the captured position matches the entity just shown;
            // false marks an icon tap.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)listener.onActionClick(view,position,false);
                }
            });

        }

        @Override
        public void onItemClick(View view, int position) {
            // True marks a whole-row tap and passes on the position given by the base holder.
            if (listener != null)listener.onActionClick(view,position,true);
        }
    }

    /**
     * 按钮点击接口
     * */
    public interface BankCardClickListener{
        /**
         * isItem is true for a row tap and false for the icon tap; position is the index into the
         * adapter's list.
         */
        void onActionClick(View view,int position,boolean isItem);
    }


}
