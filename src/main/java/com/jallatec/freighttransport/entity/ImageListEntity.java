package com.jallatec.freighttransport.entity;

/**
 * One certificate image slot on the account and vehicle screens. url is the uploaded image (may
 * be empty); moreUrl is the drawable id shown while there is none.
 */
public class ImageListEntity {
    private String url;
    private String name;        // slot title
    private boolean must;       // required certificate
    private boolean upload;     // an image has been uploaded
    private Integer moreUrl;    // placeholder drawable resource id

    public ImageListEntity(String url, String name, boolean must, boolean upload, Integer moreUrl) {
        this.url = url;
        this.name = name;
        this.must = must;
        this.upload = upload;
        this.moreUrl = moreUrl;
    }

    public Integer getMoreUrl() {
        return moreUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMust() {
        return must;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
