// Stand-in for AMap location SDK (not served by any registry): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix: coordinates and accuracy from Location, plus the error state, the kind of fix
 * and the address. The setters describe where the device is (see AMapLocationClient.setLocation).
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    int locationType;
    int gpsAccuracyStatus;
    private String address;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String street;
    private String streetNum;
    private String aoiName;
    private String buildingId;
    private String floor;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** Copy of other; the address fields only when withAddress. */
    AMapLocation(AMapLocation other, boolean withAddress) {
        super(other);
        errorCode = other.errorCode;
        errorInfo = other.errorInfo;
        locationType = other.locationType;
        gpsAccuracyStatus = other.gpsAccuracyStatus;
        if (withAddress) {
            address = other.address;
            country = other.country;
            province = other.province;
            city = other.city;
            cityCode = other.cityCode;
            district = other.district;
            adCode = other.adCode;
            street = other.street;
            streetNum = other.streetNum;
            aoiName = other.aoiName;
            buildingId = other.buildingId;
            floor = other.floor;
        }
    }

    /** 0 for a fix; anything else is a failure described by getErrorInfo. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 for a satellite fix, 5 for a network fix. */
    public int getLocationType() {
        return locationType;
    }

    /** 1 when the satellite signal is good, 0 otherwise. */
    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
