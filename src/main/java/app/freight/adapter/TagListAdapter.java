/*
 * Shows selectable tags whose look follows each entity's check flag. Checked tags get the
 * yellowtag background and one text color; unchecked tags get greytag and another. Taps send the
 * position to a listener set through setListener. A tag's look changes only when its row is bound
 * again.
 */
package app.freight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.TagListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class TagListAdapter extends BaseListAdapter{

    /**
     * The isCheck() value of each entry decides its styling at bind time.
     */
    public List<TagListEntity> tags;
    public TagItemClickListener listener;

    public TagListAdapter(List<TagListEntity> tags) {
        this.tags = tags;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        // The parent's context is passed to the holder, though the holder keeps only the tag view.
        return new TagViewHolder(view, parent.getContext());
    }

    public void setListener(TagItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return tags != null ? tags.size() : 0;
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

    public class TagViewHolder extends BaseViewHolder{

        public TextView tagView;

        public TagViewHolder(View itemView, Context context) {
            super(itemView);

            tagView = itemView.findViewById(R.id.tag);
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Forwards the holder's current adapter position, which is the index into tags.
                listener.onItemClick13(view, getAdapterPosition());
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            TagListEntity tagListEntity = tags.get(position);
            if (tagListEntity == null){
                return;
            }
            // Text is set only when the status name is non-empty.
            if (!TextUtils.isEmpty(tagListEntity.getStatusName())){
                tagView.setText(tagListEntity.getStatusName());
            }
            // Background and text color are always set together, so a recycled holder takes on
            // both parts of this tag's style.
            if (tagListEntity.isCheck()){
                tagView.setBackgroundResource(R.drawable.yellowtag);
                tagView.setTextColor(Color.parseColor("#54A2FA"));
            }else {
                tagView.setBackgroundResource(R.drawable.greytag);
                tagView.setTextColor(Color.parseColor("#6A7077"));
            }
        }
    }

    public interface TagItemClickListener{
        void onItemClick13(View view, int position);
    }
}
