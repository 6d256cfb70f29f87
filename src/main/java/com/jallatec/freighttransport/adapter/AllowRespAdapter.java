/*
 * Lists AllowRespEntity items as rows that each have a title, a link view and a check box. The
 * base adapter asks for a count, a view type and a holder; each holder binds its views with
 * ButterKnife and fills them from entities at the bound position. Taps on the link or the check
 * box go to the one listener set with setItemClickListener, with flags that tell the two apart.
 */
package com.jallatec.freighttransport.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AllowRespEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class AllowRespAdapter extends BaseListAdapter {

    public List<AllowRespEntity> entities;
    public AllowRespItemClickListener itemClickListener;


    /**
     * The context argument is not stored.
     */
    public AllowRespAdapter(List<AllowRespEntity> entities, Context context) {
        this.entities = entities;
    }

    public interface AllowRespItemClickListener {
        /**
         * Link taps pass isUrl true and isCheck true; check box taps pass isUrl false and the
         * box's state after the tap.
         */
        void onItemClick(View view, int position, boolean isUrl, boolean isCheck);
    }

    public final BaseViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_allow_resp, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItemClickListener(AllowRespItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, so no rows are created.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    @Override
    public int getDataViewType(int position) {
        // Every row uses view type 0, and isSectionHeader below returns false for every row, so
        // there are no headers.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.check_read)
        public CheckBox checkRead;
        @BindView(R.id.contact_url_tv)
        public TextView contactUrlTv;
        @BindView(R.id.tips_title)
        public TextView tipsTitle;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onBindViewHolder(int position) {
            // entities.get requires position below the list size; a null entry returns early and
            // leaves the views as a recycled holder last set them.
            AllowRespEntity item = entities.get(position);
            if (item == null) return;

            SpannableString name = item.getSpannableString();
            boolean isCheck = item.isCheck();
            tipsTitle.setText(name);
            // The listeners are replaced on each bind and capture the position given at bind time.
            contactUrlTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick(v, position, true, true);
                }
            });
            checkRead.setOnClickListener(v -> onCheckReadClick(position, v));

            // setChecked runs after the listener is set, but a click listener does not fire on
            // setChecked, so restoring the state sends no callback.
            checkRead.setChecked(isCheck);

        }

        private void onCheckReadClick(int position, View view) {
            if (itemClickListener != null) {
                // isChecked is read when the click arrives, after the box has toggled, so it gives
                // the new state.
                itemClickListener.onItemClick(view, position, false, checkRead.isChecked());
            }
        }

    }
}
