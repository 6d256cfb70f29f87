/*
 * Holds one message tied to a car and a mixing station: coordinates and a direction, a time and a
 * position status, the station's id, name, radius and group, an int areaType, and queue figures.
 * Apart from areaType, every value is kept as a String, numbers included, so callers must parse
 * lon, lat, radius or queueCount before doing any arithmetic. There is no explicit constructor and
 * no logic, so all fields start null and areaType starts at 0.
 */
package com.jallatec.freighttransport.entity;

public class MixingStationMessageEntity {

    /**
     * Stored as text together with lat; for example, Double.parseDouble on a non-numeric value
     * throws NumberFormatException in the caller, not here.
     */
    private String lon;
    private String time;
    private String marsPoints;
    private String posStatus;
    private String carId;
    /**
     * The only int field; it reads as 0 when absent, which cannot be told apart from a real code
     * of 0.
     */
    private int    areaType;
    private String lat;
    private String stationId;
    private String stationName;
    private String dir;
    /**
     * Radius is text, with no unit given in this class.
     */
    private String radius;
    private String groupId;
    /**
     * Like waitingTime and queuingOrder, this is a String, so these values must be compared after
     * parsing: as text, "10" sorts before "9".
     */
    private String queueCount;
    private String waitingTime;
    private String queuingOrder;

    public String getQueueCount() {
        return queueCount;
    }

    public void setQueueCount(String queueCount) {
        this.queueCount = queueCount;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getQueuingOrder() {
        return queuingOrder;
    }

    public void setQueuingOrder(String queuingOrder) {
        this.queuingOrder = queuingOrder;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMarsPoints() {
        return marsPoints;
    }

    public void setMarsPoints(String marsPoints) {
        this.marsPoints = marsPoints;
    }

    public String getPosStatus() {
        return posStatus;
    }

    public void setPosStatus(String posStatus) {
        this.posStatus = posStatus;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
