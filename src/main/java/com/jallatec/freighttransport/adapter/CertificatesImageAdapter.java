/*
 * Shows ImageListEntity items as certificate rows with a name, a required-marker, an upload icon
 * and an image. The base adapter gets the count, a single view type and holders from it; each
 * holder fills its views from images at the bound position and loads the picture with Glide using
 * the stored context. Taps on the upload icon and on the image both go to the one listener set
 * with setItemClickListener, and a flag tells the receiver how to treat the tap.
 */
package com.jallatec.freighttransport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.ImageListEntity;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class CertificatesImageAdapter extends BaseListAdapter {

    public List<ImageListEntity> images;
    public CertificatesImageItemClickListener itemClickListener;
    /**
     * Kept for the Glide.with calls in onBindViewHolder.
     */
    public Context context;
    public CertificatesImageAdapter(List<ImageListEntity> images, Context context) {
        this.images = images;
        this.context = context;
    }

    public interface CertificatesImageItemClickListener {
        /**
         * From the upload icon isUrl is always true; from the image it is true only when the
         * item's url is empty.
         */
        void onItemClick2(View view, int position, boolean isUrl);
    }

    public final BaseViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_certificate, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItemClickListener(CertificatesImageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDataCount() {
        // A null list yields zero rows.
        return images != null ? images.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    @Override
    public int getDataViewType(int position) {
        // One view type for all rows, and isSectionHeader below returns false for every row, so no
        // headers appear.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.url_iv)
        public ImageView urlIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.is_must_tv)
        public TextView isMustTv;
        @BindView(R.id.upload_pictures_iv)
        public ImageView uploadPicturesIv;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onBindViewHolder(int position) {
            // position must be below images.size(); a null item returns before any view is
            // touched, keeping whatever a recycled holder showed.
            ImageListEntity item = images.get(position);
            if (item == null) return;

            String name = item.getName();
            String url = item.getUrl();
            boolean isMust = item.isMust();
            boolean isUpload = item.isUpload();
            Integer moreUrl = item.getMoreUrl();
            // A null or empty name sets "" so a recycled row does not keep an earlier name.
            if (!TextUtils.isEmpty(name)) {
                nameTv.setText(name);
            }else{
                nameTv.setText("");
            }

            // GONE rather than INVISIBLE, so a hidden marker takes no room in the row.
            if (isMust) {
                isMustTv.setVisibility(View.VISIBLE);
            }else {
                isMustTv.setVisibility(View.GONE);
            }

            if (isUpload) {
                uploadPicturesIv.setVisibility(View.VISIBLE);
            }else {
                uploadPicturesIv.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures that bind's position.
            uploadPicturesIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClick2(v, position, true);
                }
            });

            // Without a url the fallback resource in moreUrl is shown instead.
            boolean isMoreUrl = TextUtils.isEmpty(url);
            // Glide loads the String as a url or path, while the Integer moreUrl is loaded as a
            // resource id; for example url "" gives isMoreUrl true and the moreUrl resource is
            // shown.
            if (!isMoreUrl){
                Glide.with(context).load(url).apply(GlideLoader.requestOptions).into(urlIv);
            }else{
                Glide.with(context).load(moreUrl).apply(GlideLoader.requestOptions).into(urlIv);
            }
            urlIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes isMoreUrl, so the listener gets true only for a row that had no url.
                    if (itemClickListener != null) itemClickListener.onItemClick2(v, position, isMoreUrl);
                }
            });
        }
    }
}
