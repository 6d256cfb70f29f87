/*
 * Lists affiliated companies by corporate name in a single-type list on BaseListAdapter. The
 * affiliations list is shared between the adapter's count and each CompanyViewHolder's binding,
 * and inflateHolder creates one holder per row. Taps go through the holder's onItemClick to the
 * CompanyItemClickListener set with setItemClickListener, and nothing is sent while no listener is
 * set.
 */
package app.freight.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class AffiliationCompanyAdapter extends BaseListAdapter {
    public CompanyItemClickListener itemClickListener;
    public List<AffiliationCompanyEntity> affiliations;

    public AffiliationCompanyAdapter(List<AffiliationCompanyEntity> affiliations) {
        this.affiliations = affiliations;
    }

    /**
     * Passing null turns off click forwarding, because onItemClick checks for null before calling.
     */
    public void setItemClickListener(CompanyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getDataCount() {
        // A null list is reported as empty rather than throwing.
        return affiliations != null ? affiliations.size() : 0;
    }


    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public int getDataViewType(int position) {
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
        return new CompanyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_company, parent, false));
    }

    public class CompanyViewHolder extends BaseViewHolder {
        public TextView companyNameView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            companyNameView = itemView.findViewById(R.id.tv_company_name);
            TextView companyStatusView = itemView.findViewById(R.id.tv_company_status);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The position indexes affiliations directly. A null element returns early and leaves
            // the recycled name view unchanged.
            AffiliationCompanyEntity entity = affiliations.get(position);
            if (entity == null) {
                return;
            }


            String corporateName = entity.getCorporateName();

            // A null or empty name is shown as blank text, which clears any name left from a
            // recycled row.
            if (!TextUtils.isEmpty(corporateName)) {
                companyNameView.setText(corporateName);
            } else {
                companyNameView.setText("");
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // Forwards the position argument given by BaseViewHolder unchanged, unlike the
                // adapters that query getAdapterPosition().
                itemClickListener.onCompanyItemClick(v, position);
            }
        }
    }

    public interface CompanyItemClickListener {
        void onCompanyItemClick(View view, int position);
    }
}
