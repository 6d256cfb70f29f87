/*
 * Lists vehicles to choose from, each showing its plate code and the name of its managing service
 * company. Holders bind a SelectCarEntity from cars by position and put "-" in place of any
 * missing value. Taps go to a listener set through setListener.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.SelectCarEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class SelectCarListAdapter extends BaseListAdapter{

    /**
     * A null list means no rows.
     */
    public List<SelectCarEntity> cars;
    public SelectCarItemClickListener listener;

    public SelectCarListAdapter(List<SelectCarEntity> cars, Context context) {
        this.cars = cars;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_car, parent, false);
        return new SelectCarViewHolder(view);
    }

    public void setListener(SelectCarItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return cars != null ? cars.size() : 0;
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

    public class SelectCarViewHolder extends BaseViewHolder{

        public TextView vanCodeView;
        public TextView managerNameView;

        public SelectCarViewHolder(View itemView) {
            super(itemView);

            vanCodeView = itemView.findViewById(R.id.car_number);
            managerNameView = itemView.findViewById(R.id.car_driver);
        }

        @Override
        public void onBindViewHolder(int position) {
            SelectCarEntity entity = cars.get(position);
            if (entity == null){
                return;
            }
            String company = entity.getManagerName();
            String vanCode = entity.getVanCode();
            // A missing plate code shows "-" rather than blank, so each row always has a visible
            // value.
            if (!TextUtils.isEmpty(vanCode)){
                vanCodeView.setText(vanCode);
            }else {
                vanCodeView.setText("-");
            }
            if (!TextUtils.isEmpty(company)){
                // The label prefix stays even when the name is missing; in that case it ends in
                // "-" instead.
                managerNameView.setText("管理服务公司：" + company);
            }else {
                managerNameView.setText("管理服务公司：-");
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Unlike the other holders in this package, this forwards the position argument it
                // receives rather than calling getAdapterPosition().
                listener.onItemClick11(view, position);
            }
        }
    }

    public interface SelectCarItemClickListener{
        void onItemClick11(View view, int position);
    }
}
