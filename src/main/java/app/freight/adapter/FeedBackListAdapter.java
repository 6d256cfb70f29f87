/*
 * Shows a list of feedback entries, each with a date, expandable text and a three-column grid of
 * up to three images. onCreateNormalViewHolder inflates item_record for every row, and each holder
 * binds one entry from the shared entities list by position. Binding builds a fresh
 * ImageListAdapter2 for the nested grid. A tap on one of its images opens PreviewActivity with
 * that entry's image list and the tapped index. Row taps go to the optional listener with the
 * holder's current adapter position.
 */
package app.freight.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.FeedBackListEntity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListAdapter extends BaseListAdapter{

    /**
     * Backing list, read by position during binding. A null list counts as zero rows, and its
     * indexes must match the positions the list shows.
     */
    public List<FeedBackListEntity> entities;
    /**
     * There is no setter, so callers assign this field directly. While it is null, row taps are
     * dropped.
     */
    public FeedBackItemClickListener listener;
    /**
     * Used both to build the nested grid's layout manager and to start the preview screen from an
     * image tap.
     */
    public Context context;

    public FeedBackListAdapter(List<FeedBackListEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The type argument does not affect the layout: every row inflates item_record.
     */
    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new FeedBackViewHolder(view);
    }


    @Override
    public int getDataCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public int getDataViewType(int position) {
        // Every row shares one view type, so any recycled holder can bind any entry.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class FeedBackViewHolder extends BaseViewHolder{

        public TextView timeView;
        public ExpandableTextView contentView;
        public RecyclerView imageList;

        public FeedBackViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.time);
            contentView = itemView.findViewById(R.id.textExpandable);
            imageList = itemView.findViewById(R.id.image_list);
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Reports getAdapterPosition() rather than the passed position, so the index
                // follows the holder's current place in the adapter. It can be -1
                // (RecyclerView.NO_POSITION) while a layout update is pending.
                listener.onItemClick8(view, getAdapterPosition());
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            FeedBackListEntity entity = entities.get(position);
            if (entity == null){
                return;
            }
            String content = entity.getFeedbackContent();
            String createDate = entity.getFeedbackCreateDate();
            // A null or empty string is replaced with an empty one, so a recycled row does not
            // keep the previous entry's text.
            if (!TextUtils.isEmpty(content)){
                contentView.setText(content);
            }else {
                contentView.setText("");
            }
            if (!TextUtils.isEmpty(createDate)){
                timeView.setText(createDate);
            }else {
                timeView.setText("");
            }
            // A new layout manager and adapter are created on every bind, so the grid reflects
            // only this entry and not one the holder showed earlier.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            imageList.setLayoutManager(manager);
            // Only non-empty URLs are kept, in the order 1, 2, 3. For example, with URLs 1 and 3
            // set the list holds two items, and the third URL's image sits at index 1.
            ArrayList<String> datas = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getImgUrl1())){
                datas.add(entity.getImgUrl1());
            }
            if (!TextUtils.isEmpty(entity.getImgUrl2())){
                datas.add(entity.getImgUrl2());
            }
            if (!TextUtils.isEmpty(entity.getImgUrl3())){
                datas.add(entity.getImgUrl3());
            }
            ImageListAdapter2 adapter2 = new ImageListAdapter2(datas);
            // Tapping an image opens the preview at that position
            adapter2.setListener((view, position1) -> {
                // position1 indexes datas, the filtered list, so the preview receives the same
                // list and index that the grid shows.
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putStringArrayListExtra("image_path", datas);
                intent.putExtra("pos", position1);
                context.startActivity(intent);
            });
            imageList.setAdapter(adapter2);
        }
    }

    public interface FeedBackItemClickListener{
        void onItemClick8(View view, int position);
    }

}
