/*
 * Lists vehicles with their plate, verifier name, driver summary and a colored audit-status badge.
 * Each row shows an edit button only when the vehicle's owner id equals the user id given to the
 * constructor. Row taps go to CarItemListener and edit taps go to CarButtonListener, so the caller
 * can handle the two separately. While binding, the holder reads the shared entities list and uses
 * the adapter's context to load strings and drawables.
 */
package app.freight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

/**
 * @Description： 车辆列表adapter
 */

public class CarAdapter extends BaseListAdapter {

    /**
     * The caller's list is kept as given, not copied; a null list counts as empty.
     */
    private List<CarListEntity> entities;
    /**
     * Used during binding to load the status background drawables and the string resource for the
     * refused status.
     */
    private Context context;
    /**
     * Read at tap time; while it is null, edit taps are ignored.
     */
    private CarButtonListener buttonListener;
    /**
     * Read at tap time; while it is null, row taps are ignored.
     */
    private CarItemListener itemListener;
    /**当前登陆用户id，用于判断编辑按钮显示与否*/
    private String currentUserId;

    public void setItemListener(CarItemListener listener) {
        this.itemListener = listener;
    }
    public void setButtonListener(CarButtonListener listener) {
        this.buttonListener = listener;
    }

    /**
     * userId becomes currentUserId, and equals is called on it for every row, so it must not be
     * null.
     */
    public CarAdapter(List<CarListEntity> list,Context context,String userId) {
        this.entities = list;
        this.context = context;
        this.currentUserId = userId;
    }

    @Override
    public int getDataCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemForm = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_item, parent, false);
        return new CarViewHolder(itemForm);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    /**
     * 车辆列表——ViewHolder
     * */
    public class CarViewHolder extends BaseViewHolder {

        //车牌号码、审核状态、车辆认证人
        private TextView plateView,statusView,ownerView,editButton,driverTypeView;

        public CarViewHolder(View itemView) {
            super(itemView);

            plateView = (TextView)itemView.findViewById(R.id.item_car_code);
            statusView = (TextView)itemView.findViewById(R.id.item_car_status);
            ownerView = (TextView)itemView.findViewById(R.id.item_car_customer);
            editButton = (TextView)itemView.findViewById(R.id.item_car_edit);
            driverTypeView = (TextView)itemView.findViewById(R.id.item_car_driver_type);
        }

        @Override
        public void onBindViewHolder(final int position) {
            CarListEntity entity = entities.get(position);
            if (entity == null)return;

            // Empty plate and owner values still set text, so a reused view does not keep the
            // previous vehicle's values.
            String plateCode = entity.getVanCode();
            String owner = entity.getOwner();
            String ownerId = entity.getOwnerId();
            int driverCount = entity.getDriverCount();

            if (!TextUtils.isEmpty(plateCode)){
                plateView.setText(plateCode);
            }else {
                plateView.setText("");
            }

            if (!TextUtils.isEmpty(owner)){
                ownerView.setText("车辆认证人：" + owner);
            }else {
                ownerView.setText("车辆认证人：");
            }
            // Type 2 shows the driver count; for example, a count of 3 gives "驾驶员：3人". Types 0 and
            // 1 show fixed main-driver and co-driver labels. Any other value leaves the text the
            // reused view had before.
            if (entity.getDriverType() == 2){
                driverTypeView.setText("驾驶员：" + driverCount + "人");
            }else if (entity.getDriverType() == 0){
                driverTypeView.setText("驾驶员：主驾");
            }else if (entity.getDriverType() == 1){
                driverTypeView.setText("驾驶员：副驾");
            }

            // Codes "0" to "3" each set the label, text color and background together. Any other
            // code changes none of them, so the badge keeps its earlier look. equals is called on
            // the status, so it must be non-null.
            String status = entity.getAuditStatus();
            if (status.equals("0")){
                statusView.setText("待认证");
                statusView.setTextColor(Color.parseColor("#4CC5FD"));
                statusView.setBackground(ContextCompat.getDrawable(context,R.drawable.car_status_bg1));
            }else if (status.equals("1")){
                statusView.setText("已认证");
                statusView.setTextColor(Color.parseColor("#17D57E"));
                statusView.setBackground(ContextCompat.getDrawable(context,R.drawable.car_status_bg2));
            }else if (status.equals("2")){
                statusView.setText(context.getString(R.string.refused));
                statusView.setTextColor(Color.parseColor("#F96B6B"));
                statusView.setBackground(ContextCompat.getDrawable(context,R.drawable.car_status_bg3));
            }else if (status.equals("3")){
                statusView.setText("未提交");
                statusView.setTextColor(Color.parseColor("#B9D0D7"));
                statusView.setBackground(ContextCompat.getDrawable(context,R.drawable.car_status_bg4));
            }

            // Visibility is set both ways on every bind because holders are reused; a null or
            // different owner id hides the button.
            if (currentUserId.equals(ownerId)){
                editButton.setVisibility(View.VISIBLE);
            }else {
                editButton.setVisibility(View.GONE);
            }

            // The lambda captures the position of this bind and is replaced on each rebind.
            editButton.setOnClickListener(v -> onEditClick(position,v));

        }

        /**
         * Forwards the edit tap with the bind-time position when a button listener is set.
         */
        private void onEditClick(int position,View view) {
            if (buttonListener != null)buttonListener.onButtonAction(view,position);
        }

        @Override
        public void onItemClick(View view, int position) {
            // Uses the position handed in by the base holder, not the one captured at bind time.
            if (itemListener != null)itemListener.onItemAction(view,position);
        }
    }

    /**
     * 按钮点击监听，与 Item 点击监听区别
     * */
    public interface CarButtonListener{
        void onButtonAction(View view,int position);
    }
    /**
     * Item点击接口
     * */
    public interface CarItemListener{
        void onItemAction(View view, int position);
    }

}
