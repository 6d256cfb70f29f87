/*
 * Records one position sample: latitude and longitude as doubles, posTime (per its comment the
 * upload time), the task and user it belongs to, the vehicle's id, code and color, and the app's
 * OS name. The ten-argument constructor copies each parameter into the field of the same name, and
 * the empty one leaves the coordinates at 0.0 and everything else null.
 */
package com.jallatec.freighttransport.entity;

public class PositionEntity {
    /**
     * A boxed Long that stays null until the sample has a key; its accessors are get_id and
     * set_id.
     */
    private Long _id;
    /**
     * Doubles that default to 0.0, so a sample whose lat and lon were never set reads as the point
     * 0, 0 rather than as missing.
     */
    private double lat;
    private double lon;
    private String posTime;//上传时间
    private String taskId;                       //任务号
    private String userId;
    private String vanId;
    private String vanCode;
    private String vanColor;
    private String appOs;
    /**
     * Latitude comes before longitude. Since both are doubles, passing them as (lon, lat) still
     * compiles and stores the longitude in lat.
     */
    public PositionEntity(Long _id, double lat, double lon, String posTime,
            String taskId, String userId, String vanId, String vanCode,
            String vanColor, String appOs) {
        this._id = _id;
        this.lat = lat;
        this.lon = lon;
        this.posTime = posTime;
        this.taskId = taskId;
        this.userId = userId;
        this.vanId = vanId;
        this.vanCode = vanCode;
        this.vanColor = vanColor;
        this.appOs = appOs;
    }
    public PositionEntity() {
    }
    public String getAppOs() {
        return this.appOs;
    }
    public void setAppOs(String appOs) {
        this.appOs = appOs;
    }
    public double getLat() {
        return this.lat;
    }
    public void setLat(double lat) {
        this.lat = lat;
    }
    public double getLon() {
        return this.lon;
    }
    public void setLon(double lon) {
        this.lon = lon;
    }
    public String getPosTime() {
        return this.posTime;
    }
    public void setPosTime(String posTime) {
        this.posTime = posTime;
    }
    public String getTaskId() {
        return this.taskId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getVanCode() {
        return this.vanCode;
    }
    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }
    public String getVanColor() {
        return this.vanColor;
    }
    public void setVanColor(String vanColor) {
        this.vanColor = vanColor;
    }
    public String getVanId() {
        return this.vanId;
    }
    public void setVanId(String vanId) {
        this.vanId = vanId;
    }
    public Long get_id() {
        return this._id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
}
