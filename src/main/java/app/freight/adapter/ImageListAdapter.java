/*
 * Shows a list of image URIs in which one asset URI serves as an add-image placeholder.
 * onBindViewHolder loads each entry through GlideLoader.loadImage and shows the item's action
 * button only for real images, hiding it on the placeholder. Row taps go to ImageItemClickListener
 * with the current adapter position. Taps on the action button go to ImageAddClickListener with
 * the position captured at bind time.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter {
    public List<String> images;
    public ImageItemClickListener itemListener;
    /**
     * Called from actionView taps, and actionView is visible only on non-placeholder images.
     */
    public ImageAddClickListener addListener;

    public ImageListAdapter(List<String> images) {
        this.images = images;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false);
        app.freight.adapter.ImageListAdapter.ImageViewHolder holder = new app.freight.adapter.ImageListAdapter.ImageViewHolder(item, parent.getContext());
        return holder;
    }

    public void setItemListener(ImageItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getDataCount() {
        // Null counts as empty; the placeholder entry, if present, is counted as a row like any
        // other.
        return null == images ? 0 : images.size();
    }

    public void setAddListener(ImageAddClickListener listener) {
        this.addListener = listener;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class ImageViewHolder extends BaseViewHolder {
        public ImageView imageView;
        public ImageView actionView;

        public ImageViewHolder(View view, Context context) {
            super(view);
            imageView = view.findViewById(R.id.image);
            actionView = view.findViewById(R.id.one_action);
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            // Uses getAdapterPosition() at click time, not the pos argument.
            if (null != itemListener)
                itemListener.onItemClick(itemView, getAdapterPosition());
        }

        private void onActionClicked(int pos, View itemView) {
            // pos here is the value captured when the row was bound, unlike onItemClick, which
            // reads the adapter position at click time.
            if (null != addListener)
                addListener.onAddClick(itemView, pos);
        }

        @Override
        public void onBindViewHolder(final int pos) {
            String image = images.get(pos);
            // A null entry returns early, before the action listener is attached.
            if (null == image)
                return;

            // 添加图片的占位图不显示操作按钮
            if (image.equals("file:///android_asset/addimg.png")) {
                new GlideLoader().loadImage(imageView, image);
                actionView.setVisibility(View.GONE);
            } else {
                // An empty non-placeholder string neither loads an image nor changes actionView's
                // visibility.
                if (!TextUtils.isEmpty(image)) {
                    actionView.setVisibility(View.VISIBLE);
                    new GlideLoader().loadImage(imageView, image);
                }
            }

            // The listener captures the bound pos and is attached even on the placeholder, where
            // the button is GONE.
            actionView.setOnClickListener(view -> onActionClicked(pos, view));
        }
    }

    public interface ImageItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    public interface ImageAddClickListener {
        void onAddClick(View itemView, int pos);
    }
}
