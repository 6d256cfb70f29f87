/*
 * Binds evaluation records into list rows with comment text, a trimmed timestamp, a star rating
 * and a wrapping tag list. The binding matches the lower half of AppraiseDetailAdapter, without
 * the route and shipper fields, and it inflates its own item layout. Every bind rebuilds the
 * nested tag RecyclerView's adapter and flexbox layout manager from the comma-separated tag names.
 * The constructor's Context is used for those layout managers, and row taps are ignored.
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

/**
 * 评价列表适配器
 */

public class AppraiseListAdapter extends BaseListAdapter {
    /**
     * Held by reference as passed in; a null list counts as zero rows.
     */
    public List<AppraiseListEntity> entities;          //数据源
    public Context context;

    public AppraiseListAdapter(List<AppraiseListEntity> entities, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise, parent, false);
        return new AppraiseListHolder(view);
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public class AppraiseListHolder extends BaseViewHolder {
        public TextView dateText;                      //日期
        public ExpandableTextView contentView;         //评论内容
        public AppCompatRatingBar ratingBar;           //评分
        public RecyclerView tagList;                   //标签

        public AppraiseListHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.time);
            contentView = itemView.findViewById(R.id.content);
            ratingBar = itemView.findViewById(R.id.rgb_fraction);
            tagList = itemView.findViewById(R.id.recyclerview);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null entry returns before any view is updated.
            AppraiseListEntity entity = entities.get(position);
            if (entity == null) {
                return;
            }
            String content = entity.getContent();//评价内容
            String createTime = entity.getCreateTime();//评价时间
            float evaluationScore = entity.getEvaluationScore(); //评分

            // Splitting "x,y" on commas gives two tags. Null or empty names leave the list empty,
            // so the nested list is cleared.
            ArrayList<String> strings = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getTagNames())) {
                String[] strs = entity.getTagNames().split(",");
                for (int i = 0; i < strs.length; i++){
                    strings.add(strs[i]);
                }
            }

            // A fresh adapter and layout manager replace the recycled row's tag list on each bind.
            StringListAdapter tagAdapter = new StringListAdapter(strings);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            // 0 and 1 are the flexbox library's row direction and wrap values, so tags flow along
            // a row and wrap.
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            tagList.setLayoutManager(flexboxLayoutManager);
            tagList.setAdapter(tagAdapter);
            // Empty or null content and time set "" so stale text from a recycled row is cleared.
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
            ratingBar.setRating(evaluationScore);
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }
}
