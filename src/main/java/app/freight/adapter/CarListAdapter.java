/*
 * Lists vehicles, titling each row with its number and van code and showing four certificate
 * images: vice driving license, front driving license, road transport certificate and road
 * operation license. onBindViewHolder reads the four paths from the CarListEntity at the position,
 * passes the non-empty ones to GlideLoader.loadImage1, and attaches one click listener per image.
 * A tap on an image is reported to CarImageClickListener with an index from 0 to 3 naming which
 * image it was, and only when that image's path is non-empty. A tap elsewhere on the row raises no
 * event.
 */
package app.freight.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.view.GlideLoader;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class CarListAdapter extends BaseListAdapter {
    public List<CarListEntity> cars;
    /**
     * Optional; while null, image taps do nothing.
     */
    public CarImageClickListener imageClickListener;

    public CarListAdapter(List<CarListEntity> cars) {
        this.cars = cars;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_li, parent, false);
        app.freight.adapter.CarListAdapter.CarViewHolder holder = new app.freight.adapter.CarListAdapter.CarViewHolder(item);
        return holder;
    }

    public void setImageClickListener(CarImageClickListener listener) {
        this.imageClickListener = listener;
    }

    @Override
    public int getDataCount() {
        // Null counts as empty: null gives 0 rows, a list of 4 gives 4.
        return null == cars ? 0 : cars.size();
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public int getDataViewType(int position) {
        // There is a single view type, so every row uses item_car_li.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class CarViewHolder extends BaseViewHolder {
        public TextView titleView;
        public ImageView viceLicenseImage;
        public ImageView frontLicenseImage;
        public ImageView transportCertImage;
        public ImageView operationLicenseImage;

        public CarViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_text);
            viceLicenseImage = view.findViewById(R.id.vice_license_image);
            frontLicenseImage = view.findViewById(R.id.front_license_image);
            transportCertImage = view.findViewById(R.id.transport_cert_image);
            operationLicenseImage = view.findViewById(R.id.operation_license_image);
        }

        @Override
        public void onItemClick(View itemView, int pos) {

        }

        /**
         * The four handlers differ only in the index they send: 0 vice license, 1 front license, 2
         * transport certificate, 3 operation license. An empty path suppresses the callback, so no
         * event is raised for an image that was not loaded on this bind.
         */
        private void onViceLicenseClicked(String filePath, View itemView) {
            // Reports getAdapterPosition() at click time rather than the position of the bind.
            if (null != imageClickListener && !TextUtils.isEmpty(filePath))
                imageClickListener.onImageClick(itemView, getAdapterPosition(), 0);
        }

        private void onFrontLicenseClicked(String filePath, View itemView) {
            if (null != imageClickListener && !TextUtils.isEmpty(filePath))
                imageClickListener.onImageClick(itemView, getAdapterPosition(), 1);
        }

        private void onTransportCertClicked(String filePath, View itemView) {
            if (null != imageClickListener && !TextUtils.isEmpty(filePath))
                imageClickListener.onImageClick(itemView, getAdapterPosition(), 2);
        }

        private void onOperationLicenseClicked(String filePath, View itemView) {
            if (null != imageClickListener && !TextUtils.isEmpty(filePath))
                imageClickListener.onImageClick(itemView, getAdapterPosition(), 3);
        }

        @Override
        public void onBindViewHolder(final int pos) {
            CarListEntity entity = cars.get(pos);
            // A null entry returns early, leaving the text, images and listeners the row already
            // had.
            if (null == entity)
                return;

            String vanCode = entity.getVanCode();
            // The title counts from 1: position 0 with van code "A" gives "车辆1：A". An empty code
            // clears the title.
            if (!TextUtils.isEmpty(vanCode))
                titleView.setText("车辆" + (pos + 1) + "：" + vanCode);
            else
                titleView.setText("");

            String viceLicense = entity.getViceDrivingLicense();
            String frontLicense = entity.getFrontDrivingLicense();
            String transportCert = entity.getRoadTransportCertificate();
            String operationLicense = entity.getRoadOperationLicense();

            // Each image is loaded only when its path is non-empty, and each load creates a fresh
            // GlideLoader.
            if (!TextUtils.isEmpty(viceLicense))
                new GlideLoader().loadImage1(viceLicenseImage, viceLicense);

            if (!TextUtils.isEmpty(frontLicense))
                new GlideLoader().loadImage1(frontLicenseImage, frontLicense);

            if (!TextUtils.isEmpty(transportCert))
                new GlideLoader().loadImage1(transportCertImage, transportCert);

            if (!TextUtils.isEmpty(operationLicense))
                new GlideLoader().loadImage1(operationLicenseImage, operationLicense);

            // Listeners are attached again on every bind and capture this bind's paths, so a
            // recycled row reports against the current entity. The lambda's view is the tapped
            // ImageView, and that view is passed on as itemView.
            viceLicenseImage.setOnClickListener(view -> onViceLicenseClicked(viceLicense, view));
            frontLicenseImage.setOnClickListener(view -> onFrontLicenseClicked(frontLicense, view));
            transportCertImage.setOnClickListener(view -> onTransportCertClicked(transportCert, view));
            operationLicenseImage.setOnClickListener(view -> onOperationLicenseClicked(operationLicense, view));
        }
    }

    public interface CarImageClickListener {
        /**
         * pos is the adapter position at click time; index is 0 to 3, in the order listed for the
         * click handlers.
         */
        void onImageClick(View itemView, int pos, int index);
    }
}
