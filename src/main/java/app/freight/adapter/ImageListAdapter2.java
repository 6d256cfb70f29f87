/*
 * Feeds a grid of image URLs, loading each one into an ImageView through GlideLoader. The list is
 * supplied at construction and read by position on bind. Taps go to an optional listener
 * registered with setListener; FeedBackListAdapter uses this to open a preview at the tapped
 * index.
 */
package app.freight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class ImageListAdapter2 extends BaseListAdapter{

    /**
     * Image URLs in display order. A null list yields zero items.
     */
    public List<String> images;
    public ImageItemClickListener listener;

    public ImageListAdapter2(List<String> images) {
        this.images = images;
    }

    /**
     * Every item inflates item_image2, whatever viewType is.
     */
    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image2, parent, false);
        return new ImageViewHolder(view, parent.getContext());
    }

    public void setListener(ImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return images != null ? images.size() : 0;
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

    public class ImageViewHolder extends BaseViewHolder{

        public ImageView imageView;

        public ImageViewHolder(View itemView, Context context) {
            super(itemView);

            imageView = itemView.findViewById(R.id.preview_image);
        }

        @Override
        public void onItemClick(View view, int position) {
            if (listener != null){
                // Passes the holder's current adapter position, which is the index into images
                // that the caller needs to find the tapped URL.
                listener.onItemClick14(view, getAdapterPosition());
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            String image = images.get(position);
            // A null URL returns before any load starts, so no request is made for it.
            if (image == null){
                return;
            }
            // A new loader is made on every bind, and the image is loaded into the holder's single
            // ImageView.
            GlideLoader glideLoader = new GlideLoader();
            glideLoader.loadImage(imageView, image);
        }
    }

    public interface ImageItemClickListener{
        void onItemClick14(View view, int position);
    }
}
