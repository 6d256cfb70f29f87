/*
 * Shows a list of image URLs as rows, loading each one through GlideLoader.loadPreImage. Row taps
 * go to an optional OnImageClickListener. There is one row type and no section headers.
 */
package app.freight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class ImageListAdapter3 extends BaseListAdapter {
    /**
     * Held by reference as passed in; a null list counts as zero rows.
     */
    public List<String> imageUrls;                 //图片url

    public OnImageClickListener listener;          //回调接口

    public ImageListAdapter3(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_image, parent, false);
        return new ImageHolder(view);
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
        return (imageUrls != null) ? imageUrls.size() : 0;
    }

    /**
     * May be called at any time, because the field is read on every tap.
     */
    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(View v, int position);
    }

    public class ImageHolder extends BaseViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pre);
        }

        @Override
        public void onBindViewHolder(int position) {
            String url = imageUrls.get(position);
            // A new GlideLoader is constructed on every bind rather than shared across rows.
            GlideLoader imageLoader = new GlideLoader();
            imageLoader.loadPreImage(imageView, url);
        }

        @Override
        public void onItemClick(View v, int position) {
            if (listener != null) {
                listener.onImageClick(v, getAdapterPosition());
            }
        }
    }
}
