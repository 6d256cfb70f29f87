/*
 * Lists waybills from a pool, each with a styled route line, a goods summary, the consignee
 * address and a checkbox that mirrors the entity's check flag. The route comes from splitting the
 * consignee city name on "-" and showing two of its parts. Spans size those parts in pixels,
 * converted from dp by MoneyFormatter.dpToPx. Holders keep the inflating parent's context for that
 * conversion. Taps go to a listener set through setListener, with the current adapter position.
 */
package app.freight.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import app.freight.util.MoneyFormatter;

import java.util.List;
import java.util.regex.Pattern;

public class WayBillPoolListAdapter extends BaseListAdapter{

    /**
     * A null list gives zero rows.
     */
    public List<WayBillPoolListEntity> pools;
    public WayBillPoolItemClickListener listener;

    public WayBillPoolListAdapter(List<WayBillPoolListEntity> pools) {
        this.pools = pools;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_way_bill_pool, parent, false);
        // The parent's context is passed to the holder so that dp sizes can be converted during
        // binding.
        return new WayBillPoolViewHolder(view, parent.getContext());
    }

    public void setListener(WayBillPoolItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return pools != null ? pools.size() : 0;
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

    public class WayBillPoolViewHolder extends BaseViewHolder{

        /**
         * Used in onBindViewHolder to convert the span text sizes from dp to pixels.
         */
        public Context context;
        public TextView cityView;
        public TextView goodsInfoView;
        public TextView addressView;
        public CheckBox checkBox;

        public WayBillPoolViewHolder(View itemView, Context context) {
            super(itemView);

            TextView titleView = itemView.findViewById(R.id.textView27);
            cityView = itemView.findViewById(R.id.textView29);
            goodsInfoView = itemView.findViewById(R.id.textView31);
            addressView = itemView.findViewById(R.id.textView33);
            checkBox = itemView.findViewById(R.id.scheck);
            this.context = context;
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Forwards getAdapterPosition(), the holder's current index into pools.
                listener.onItemClick12(view, getAdapterPosition());
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            WayBillPoolListEntity entity = pools.get(position);
            if (entity == null){
                return;
            }
            String cityName = entity.getConsigneeCityname();
            String goodName = entity.getGoodsName();
            String measMode = entity.getMeasModeStr();
            String address = entity.getConsigneeAddress();
            // The city name is split on "-"; its second and third parts are shown
            Pattern pattern = Pattern.compile("-");
            // For example, "A-B-C" gives three parts, so fromCity is B and toCity is C, and any
            // parts after the third are ignored. Trailing empty parts are dropped, so "A-B-"
            // yields two parts and leaves the route blank.
            String[] array = pattern.split(cityName);
            String fromCity = "";
            String toCity = "";
            if (array.length >= 3){
                fromCity = array[1];
                toCity = array[2];
            }
            // Both parts must be non-empty. "A--C" splits into three parts, but the second is
            // empty, so the route is cleared.
            if (!TextUtils.isEmpty(fromCity) && !TextUtils.isEmpty(toCity)){
                String content = fromCity + "\t" + toCity;
                SpannableString spannableString = new SpannableString(content);
                // Span ranges are character offsets. With fromCity "B" and toCity "C" the content
                // is "B\tC": bold and 16dp cover 0..1, and 13dp covers 1..3, the tab and the
                // destination.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, fromCity.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(MoneyFormatter.dpToPx(context, 16.0F)),
                        0, fromCity.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(MoneyFormatter.dpToPx(context, 13.0F)),
                        fromCity.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                cityView.setText(spannableString);
            }else {
                cityView.setText("");
            }
            // A missing volume shows "-". goodName and measMode are joined as they are, so a null
            // in either one appears as the text "null".
            String volume = "-";
            if (!TextUtils.isEmpty(entity.getVolume())){
                volume = entity.getVolume();
            }
            // Goods "Steel", volume "20" and unit "t" give "Steel\t|\t20t".
            goodsInfoView.setText(goodName + "\t" + "|" + "\t" + volume + measMode);
            if (!TextUtils.isEmpty(address)){
                addressView.setText(address);
            }else {
                addressView.setText("");
            }
            // The box only reflects entity.isCheck(); nothing in this holder writes a change back
            // to the entity.
            checkBox.setChecked(entity.isCheck());
        }
    }

    public interface WayBillPoolItemClickListener{
        void onItemClick12(View view, int position);
    }
}
