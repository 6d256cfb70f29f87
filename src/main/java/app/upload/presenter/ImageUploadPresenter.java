/*
 * Bridges ImageUploadApi to one of three narrow listeners: the presenter passes itself as the
 * ImageUploadListener and forwards each result to whichever listener its constructor stored.
 * Failures are shown as a toast instead of being forwarded.
 */
package app.upload.presenter;

import android.content.Context;

import app.upload.api.ImageUploadApi;
import app.upload.listener.EmploymentCertListener;
import app.upload.listener.ImageUploadListener;
import app.upload.listener.TransportCertListener;
import app.upload.listener.UploadListListener;
import app.freight.util.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * ImageUploadPresenter:图片上传提供者
 */
public class ImageUploadPresenter implements ImageUploadListener {
    /**
     * Every constructor creates its own uploader from the given context.
     */
    public ImageUploadApi uploader;
    /**
     * Each constructor sets exactly one of these three listeners and leaves the other two null.
     */
    public UploadListListener listener;
    public EmploymentCertListener pairListener;
    public TransportCertListener transportListener;

    public ImageUploadPresenter(Context context, UploadListListener listener) {
        this.listener = listener;
        uploader = new ImageUploadApi(context);
    }

    public ImageUploadPresenter(Context context, EmploymentCertListener pairListener) {
        this.pairListener = pairListener;
        uploader = new ImageUploadApi(context);
    }

    public ImageUploadPresenter(Context context, TransportCertListener transportListener) {
        this.transportListener = transportListener;
        uploader = new ImageUploadApi(context);
    }

    @Override
    public void onFailed(String msg) {
        // Failures from every upload type are shown as a toast; no listener is told about them.
        ToastUtils.show(msg);
    }

    @Override
    public void onUploaded(List<String> urlList) {
        // The null check drops results when this presenter was built for a different listener
        // type, such as a batch upload from a transport-only presenter.
        if (listener != null) {
            listener.onUploaded(urlList);
        }
    }

    @Override
    public void onTransportCert(String favicon, String number, String code, String company, String business) {
        if (transportListener != null) {
            transportListener.onTransportCert(favicon, number, code, company, business);
        }
    }

    @Override
    public void onEmploymentCert(String favicon, String code) {
        if (pairListener != null) {
            pairListener.onEmploymentCert(favicon, code);
        }
    }

    /**
     * 批量上传图片URL列表
     */
    public void uploadImages(List<File> fileList) {
        // Passes this presenter as the listener, so results come back through the overrides above.
        uploader.uploadBatch(fileList, this);
    }

    /**
     * 从业资格证上传识别
     */
    public void uploadEmploymentOcr(List<File> fileList) {
        uploader.uploadEmploymentOcr(fileList, this);
    }

    /**
     * 道路运输证上传识别
     */
    public void uploadTransportOcr(List<File> fileList) {
        uploader.uploadTransportOcr(fileList, this);
    }
}
