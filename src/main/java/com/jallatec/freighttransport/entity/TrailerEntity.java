/*
 * Holds the registration, licensing, audit and size details of one trailer as fields with matching
 * getters and setters. Every field is a String except createUser and modifyUser, which are ints,
 * so measures such as length, width, height and mass stay unparsed text and may hold units or be
 * empty. Setters only overwrite and getters only return, with no checks, defaults or links between
 * fields. Unset Strings read as null and the two ints as 0.
 */
package com.jallatec.freighttransport.entity;

public class TrailerEntity {
    /**
     * auditStatus is text, so status checks must use equals rather than ==; auditTime and
     * checkRemark beside it are not tied to it by any rule.
     */
    private String auditStatus;
    private String auditTime;
    private String businessLicenseNo;
    private String businessName;
    private String checkRemark;
    private String createTime;
    /**
     * An int id, while createUserName is text; both are set separately and can disagree.
     * modifyUser and modifyUserName work the same way.
     */
    private int createUser;
    private String createUserName;
    private String drivingLicenseNo;
    /**
     * End dates are Strings; compareTo orders two of them by date only when both use one
     * fixed-width form such as yyyy-MM-dd.
     */
    private String drivingLicenseNoEndtime;
    private String frontDrivingLicense;
    private String fuelType;
    /**
     * A String here, while ProfitDetailedEntity keeps isDeleted as an int, so code reading both
     * cannot compare them directly.
     */
    private String isDeleted;
    private String licenseOffice;
    private String licenseTime;
    private String modifyTime;
    private int modifyUser;
    private String modifyUserName;
    private String owner;
    /**
     * ownerId and owner are separate texts; setting one never changes the other.
     */
    private String ownerId;
    private String people;
    private String regTime;
    private String roadManagementEndtime;
    private String roadOperationLicense;
    private String roadTransportCertificate;
    private String selfNumber;
    /**
     * Measures such as totalVehicleMass, vehicleLength, vehicleWidth and vehicleHeight are text,
     * so they must be parsed before any arithmetic, and Double.parseDouble throws
     * NumberFormatException on empty or non-numeric input.
     */
    private String totalVehicleMass;
    private String trailerCode; // 牌照号
    private String trailerColor;
    /**
     * trailerId is a String id; vanId and vanCode below link the trailer to a vehicle only by
     * value, with no reference or check.
     */
    private String trailerId;
    private String transportNumber;
    private String transportNumberEndtime;
    private String useNature;
    private String vanCode;
    private String vanId;
    private String vehicleHeight;
    private String vehicleIdCode;
    private String vehicleLength;
    /**
     * vehicleNuclearLoad is text like the other measures; no unit or range is enforced.
     */
    private String vehicleNuclearLoad;
    private String vehicleType; // 车头类型
    private String vehicleWidth;
    private String viceDrivingLicense;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public String getDrivingLicenseNoEndtime() {
        return drivingLicenseNoEndtime;
    }

    public String getFrontDrivingLicense() {
        return frontDrivingLicense;
    }

    public String getFuelType() {
        return fuelType;
    }

    /**
     * Returns the text as stored, null when never set; nothing maps it to a boolean.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public String getLicenseOffice() {
        return licenseOffice;
    }

    public String getLicenseTime() {
        return licenseTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getModifyUser() {
        return modifyUser;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPeople() {
        return people;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getRoadManagementEndtime() {
        return roadManagementEndtime;
    }

    public String getRoadOperationLicense() {
        return roadOperationLicense;
    }

    public String getRoadTransportCertificate() {
        return roadTransportCertificate;
    }

    public String getSelfNumber() {
        return selfNumber;
    }

    /**
     * Returns the raw text, null if never set, so callers parsing it must handle null and empty
     * first.
     */
    public String getTotalVehicleMass() {
        return totalVehicleMass;
    }

    public String getTrailerCode() {
        return trailerCode;
    }

    public String getTrailerColor() {
        return trailerColor;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public String getTransportNumberEndtime() {
        return transportNumberEndtime;
    }

    public String getUseNature() {
        return useNature;
    }

    public String getVanCode() {
        return vanCode;
    }

    public String getVanId() {
        return vanId;
    }

    public String getVehicleHeight() {
        return vehicleHeight;
    }

    public String getVehicleIdCode() {
        return vehicleIdCode;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public String getVehicleNuclearLoad() {
        return vehicleNuclearLoad;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public String getViceDrivingLicense() {
        return viceDrivingLicense;
    }

    /**
     * Changes the status alone; auditTime and checkRemark keep their values until set on their
     * own.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Takes an int, so an id arriving as text must be parsed first; Integer.parseInt throws
     * NumberFormatException on empty or non-numeric input.
     */
    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    /**
     * Stores the date text as given; no format or range is checked, so a past or malformed date is
     * accepted.
     */
    public void setDrivingLicenseNoEndtime(String drivingLicenseNoEndtime) {
        this.drivingLicenseNoEndtime = drivingLicenseNoEndtime;
    }

    public void setFrontDrivingLicense(String frontDrivingLicense) {
        this.frontDrivingLicense = frontDrivingLicense;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Any text is taken, so "0", "false" and an empty string are all stored as different values.
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLicenseOffice(String licenseOffice) {
        this.licenseOffice = licenseOffice;
    }

    public void setLicenseTime(String licenseTime) {
        this.licenseTime = licenseTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUser(int modifyUser) {
        this.modifyUser = modifyUser;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setRoadManagementEndtime(String roadManagementEndtime) {
        this.roadManagementEndtime = roadManagementEndtime;
    }

    public void setRoadOperationLicense(String roadOperationLicense) {
        this.roadOperationLicense = roadOperationLicense;
    }

    public void setRoadTransportCertificate(String roadTransportCertificate) {
        this.roadTransportCertificate = roadTransportCertificate;
    }

    public void setSelfNumber(String selfNumber) {
        this.selfNumber = selfNumber;
    }

    /**
     * Stores the text unparsed; a value with a unit, such as a trailing letter, is kept and would
     * fail a later numeric parse.
     */
    public void setTotalVehicleMass(String totalVehicleMass) {
        this.totalVehicleMass = totalVehicleMass;
    }

    /**
     * Any text, including null, replaces the current trailer code.
     */
    public void setTrailerCode(String trailerCode) {
        this.trailerCode = trailerCode;
    }

    public void setTrailerColor(String trailerColor) {
        this.trailerColor = trailerColor;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setTransportNumberEndtime(String transportNumberEndtime) {
        this.transportNumberEndtime = transportNumberEndtime;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    /**
     * Replaces vanId only; vanCode is not updated to match.
     */
    public void setVanId(String vanId) {
        this.vanId = vanId;
    }

    public void setVehicleHeight(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public void setVehicleIdCode(String vehicleIdCode) {
        this.vehicleIdCode = vehicleIdCode;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public void setVehicleNuclearLoad(String vehicleNuclearLoad) {
        this.vehicleNuclearLoad = vehicleNuclearLoad;
    }

    /**
     * Any text is stored; no list of allowed vehicle types is checked here.
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public void setViceDrivingLicense(String viceDrivingLicense) {
        this.viceDrivingLicense = viceDrivingLicense;
    }
}
