/*
 * Shows vehicle types as selectable rows, marking checked entries with a highlight colour and a
 * visible check icon. Row taps go to an optional OnVehicleTypeClickListener. Selection is not
 * changed here: each bind reads isChecked() from the entity, so a caller that toggles the flag
 * must rebind the row for the view to follow.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.VehicleTypeEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class VehicleTypeAdapter extends BaseListAdapter {
    /**
     * Held by reference as passed in; a null list counts as zero rows.
     */
    public List<VehicleTypeEntity> vehicleTypes;       //数据源

    public OnVehicleTypeClickListener listener;     //回调接口


    public void setListener(OnVehicleTypeClickListener listener) {
        this.listener = listener;
    }

    public VehicleTypeAdapter(List<VehicleTypeEntity> vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }

    //具体类型item点击事件接口
    public interface OnVehicleTypeClickListener {
        /**
         * position is read with getAdapterPosition() at tap time, so it can be
         * RecyclerView.NO_POSITION (-1) while a layout update is pending.
         */
        void onTypeClick(View view, int position);
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public int getDataCount() {
        return (vehicleTypes != null) ? vehicleTypes.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_type, parent, false);
        // The parent's Context goes to the holder so it can look up the two text colours when
        // binding.
        return new VehicleTypeHolder(view, parent.getContext());
    }

    public class VehicleTypeHolder extends BaseViewHolder {
        public TextView nameText;        //名称
        public ImageView checkIcon;      //选择标志
        public Context context;
        public VehicleTypeHolder(View itemView, Context context) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_vehicle_type_item_name);
            checkIcon = itemView.findViewById(R.id.iv_select_mark);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns before the name, colour or icon are updated.
            VehicleTypeEntity bean = vehicleTypes.get(position);
            if (bean == null) {
                return;
            }
            String vehicleTypeName = bean.getVehicleTypeName();
            // An empty or null name clears the recycled row's previous text.
            if (!TextUtils.isEmpty(vehicleTypeName)) {
                nameText.setText(vehicleTypeName);
            } else {
                nameText.setText("");
            }
            // Colour and icon are set together in both branches, so a recycled row never keeps the
            // other state's look.
            boolean data = bean.isChecked();
            if (data) {
                nameText.setTextColor(ContextCompat.getColor(context, R.color.type_text_selected));
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                nameText.setTextColor(ContextCompat.getColor(context, R.color.type_text_normal));
                checkIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null) {
                listener.onTypeClick(view, getAdapterPosition());
            }
        }
    }
}
