/*
 * Binds evaluation records into detail rows showing origin and destination, shipper name, comment
 * text, a trimmed timestamp, a star rating and a wrapping tag list. Route fields arrive as
 * hyphen-separated strings, and only their second and third segments are shown. Each bind builds a
 * fresh StringListAdapter and flexbox layout manager for the row's nested tag RecyclerView from
 * the comma-separated tag names. The Context given to the constructor is used only to create those
 * layout managers.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jallatec.freighttransport.entity.AppraiseListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailAdapter extends BaseListAdapter {
    public List<AppraiseListEntity> entities;          //数据源
    /**
     * Needed to construct a FlexboxLayoutManager on every bind.
     */
    public Context context;

    public AppraiseDetailAdapter(List<AppraiseListEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public int getDataCount() {
        return (entities != null) ? entities.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise_detail, parent, false);
        return new AppraiseDetailHolder(view);
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public class AppraiseDetailHolder extends BaseViewHolder {
        public TextView dateText;                      //日期
        public ExpandableTextView contentView;         //评论内容
        public AppCompatRatingBar ratingBar;           //评分
        public TextView originText;                    //起点
        public TextView destText;                      //终点
        public TextView shipperText;                   //托运方
        public RecyclerView tagList;                   //标签

        public AppraiseDetailHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.time);
            contentView = itemView.findViewById(R.id.content);
            ratingBar = itemView.findViewById(R.id.rgb_fraction);
            originText = itemView.findViewById(R.id.address_tv1);
            destText = itemView.findViewById(R.id.address_tv2);
            shipperText = itemView.findViewById(R.id.name_tv);
            tagList = itemView.findViewById(R.id.recyclerview);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns before any view is touched, so that row's views are left as
            // they were.
            AppraiseListEntity entity = entities.get(position);
            if (entity == null) {
                return;
            }

            String shipperCityname = entity.getShipperCityname();
            String consigneeCityname = entity.getConsigneeCityname();
            String shipperCity = "";
            String shipperArea = "";
            String conCity = "";
            String conArea = "";
            // A value is used only if it has at least three hyphen-separated parts. For "A-B-C"
            // the city is B and the area is C; the first part is skipped and parts after the third
            // are ignored. "A-B" leaves both empty.
            if (!TextUtils.isEmpty(shipperCityname)) {
                String[] strings = shipperCityname.split("-");
                if (strings.length >= 3) {
                    shipperCity = strings[1];
                    shipperArea = strings[2];
                }
            }
            if (!TextUtils.isEmpty(consigneeCityname)) {
                String[] strings = consigneeCityname.split("-");
                if (strings.length >= 3) {
                    conCity = strings[1];
                    conArea = strings[2];
                }
            }
            // The area is shown only next to a non-empty city, joined by a tab, as in "B\tC". An
            // empty city clears the view, so a recycled row does not keep the previous route.
            if (!TextUtils.isEmpty(shipperCity)) {
                originText.setText(shipperCity + "\t" + shipperArea);
            } else {
                originText.setText("");
            }
            if (!TextUtils.isEmpty(conCity)) {
                destText.setText(conCity + "\t" + conArea);
            } else {
                destText.setText("");
            }
            if (!TextUtils.isEmpty(entity.getShipperName())) {
                shipperText.setText(entity.getShipperName());
            } else {
                shipperText.setText("");
            }

            String content = entity.getContent();//评价内容
            String createTime = entity.getCreateTime();//评价时间
            float evaluationScore = entity.getEvaluationScore(); //评分

            // Tags come from splitting on commas, so "x,y" gives two entries. Null or empty names
            // give an empty list and the nested list shows nothing. String.split drops trailing
            // empty parts, so "x,y," also gives two.
            ArrayList<String> strings = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getTagNames())) {
                String[] strs = entity.getTagNames().split(",");
                for (int i = 0; i < strs.length; i++){
                    strings.add(strs[i]);
                }
            }

            // A new adapter and layout manager are created on every bind, replacing whatever the
            // recycled row's tag list held before.
            StringListAdapter tagAdapter = new StringListAdapter(strings);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            // 0 and 1 are the flexbox library's row direction and wrap values, so tags run left to
            // right and wrap onto new lines.
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            tagList.setLayoutManager(flexboxLayoutManager);
            tagList.setAdapter(tagAdapter);
            // Empty or null text is set to "" rather than skipped, which clears text left over
            // from a recycled row.
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            } else {
                contentView.setText("");
            }
            if (!TextUtils.isEmpty(createTime)) {
                // Drops the last three characters, so "12:30:45" becomes "12:30".
                String time = createTime.substring(0, createTime.length() - 3);
                dateText.setText(time);
            } else {
                dateText.setText("");
            }
            // The score is passed unchanged; the rating bar's own star count and step decide how
            // it is drawn.
            ratingBar.setRating(evaluationScore);
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }
}
