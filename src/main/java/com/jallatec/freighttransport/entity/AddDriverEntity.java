/*
 * Holds one driver entry with audit status, avatar, driver id, licence type, ID card, mobile and
 * real name, all as Strings. The Javadoc sample uses placeholder values and shows auditStatus as
 * 1. Accessors store and return values unchanged.
 */
package com.jallatec.freighttransport.entity;

public class AddDriverEntity {

    /**
     * auditStatus : 1
     * avatar : string
     * driverId : string
     * driverLicenseType : string
     * idCard : string
     * mobile : string
     * realName : string
     */

    private String auditStatus;
    /**
     * Stored as given. Nothing checks that it is a path or a link.
     */
    private String avatar;
    private String driverId;
    private String driverLicenseType;
    private String idCard;
    private String mobile;
    private String realName;

    /**
     * Returns the status as text, so checks must compare strings such as "1", not numbers.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverLicenseType() {
        return driverLicenseType;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns the stored text; no number format is enforced by the setter.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Overwrites the stored name with the given value, null included.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }
}
