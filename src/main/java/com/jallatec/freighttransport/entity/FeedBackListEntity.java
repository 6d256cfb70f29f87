package com.jallatec.freighttransport.entity;

/**
 * One feedback entry of the user with up to three image URLs, any of which may be empty.
 */
public class FeedBackListEntity {

    private String feedbackContent;
    private String feedbackCreateDate;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackCreateDate() {
        return feedbackCreateDate;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackCreateDate(String feedbackCreateDate) {
        this.feedbackCreateDate = feedbackCreateDate;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }
}
