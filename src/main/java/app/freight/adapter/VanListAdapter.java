/*
 * Shows vehicle codes as selectable chips in a single-type list on BaseListAdapter. Each
 * VanViewHolder reads its CarListEntity from the shared vans list by position, shows the code and
 * picks a selected or unselected background from the entity's isCheck flag. The adapter only
 * reflects that flag and never changes it, so whatever handles VanItemClickListener decides which
 * entries are checked.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

/**
 * 车辆列表
 */

public class VanListAdapter extends BaseListAdapter {
    /**
     * Receives taps through onItemClick and can be set with setItemClickListener or assigned
     * directly.
     */
    public VanItemClickListener itemClickListener;
    public List<CarListEntity> vans;

    public VanListAdapter(List<CarListEntity> vans) {
        this.vans = vans;
    }

    public void setItemClickListener(VanItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getDataCount() {
        // A null list gives zero rows.
        return vans != null ? vans.size() : 0;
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
        // attachToRoot is false, so only the list attaches the inflated row.
        return new VanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_van, parent, false), parent.getContext());
    }

    public class VanViewHolder extends BaseViewHolder {
        public TextView vanCodeView;

        public VanViewHolder(View itemView, Context context) {
            super(itemView);
            vanCodeView = itemView.findViewById(R.id.tv_van_code);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns early, so a recycled holder keeps its previous code and
            // background.
            CarListEntity entity = vans.get(position);
            if (entity == null) {
                return;
            }
            String vanCode = entity.getVanCode();

            // An empty or null code leaves the text unchanged, so a recycled row can still show
            // the previous vehicle's code.
            if (!TextUtils.isEmpty(vanCode)) {
                vanCodeView.setText(vanCode);
            }

            // The background is set in both branches, so the highlight always matches isCheck even
            // on reused holders.
            if (entity.isCheck()) {
                vanCodeView.setBackgroundResource(R.drawable.select_bg);
            } else {
                vanCodeView.setBackgroundResource(R.drawable.unselect_bg);
            }


        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // getAdapterPosition() gives the holder's current position rather than the
                // position argument.
                itemClickListener.onVanItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface VanItemClickListener {
        void onVanItemClick(View view, int position);
    }

}
