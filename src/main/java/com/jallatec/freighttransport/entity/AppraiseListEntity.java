package com.jallatec.freighttransport.entity;

/**
 * One evaluation of the driver. Cities are "province-city-district" strings and tagNames is a
 * comma-separated list.
 */
public class AppraiseListEntity {

    private String consigneeCityname;    // unloading place
    private String content;    // evaluation text
    private String createTime;    // "yyyy-MM-dd HH:mm:ss"; the list drops the seconds
    private float evaluationScore;    // stars, shown on a rating bar
    private String shipperCityname;    // loading place
    private String shipperName;
    private String tagNames;

    public String getConsigneeCityname() {
        return consigneeCityname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getEvaluationScore() {
        return evaluationScore;
    }

    public String getShipperCityname() {
        return shipperCityname;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setConsigneeCityname(String consigneeCityname) {
        this.consigneeCityname = consigneeCityname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEvaluationScore(float evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public void setShipperCityname(String shipperCityname) {
        this.shipperCityname = shipperCityname;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }
}
