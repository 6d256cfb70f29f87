/*
 * Keeps one vehicle record as plain mutable state: fifty-two private fields, each read by a getter
 * and written by a setter that stores the argument unchanged, with no validation, conversion or
 * cross-field rule. Most values are kept as strings, including times, ids, dimensions and mass.
 * Only createUserid, modifyUserid, driverCount, shipperCount and driverType are ints. The class
 * also implements the picker library's IPickerViewData, so a list of these records can feed a
 * picker directly, with each entry labelled by its vanCode. One boolean flag, isCheck, is tied to
 * no other field.
 */
package com.jallatec.freighttransport.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CarListEntity implements IPickerViewData {

    /**
     * Kept as raw text that the class never interprets, so callers must compare status values as
     * strings, not as numbers.
     */
    private String auditStatus;
    private String auditTime;
    private String bsTrailer;
    private String businessLicenseNo;
    private String businessName;
    /**
     * All timestamps here, such as createTime, auditTime, modifyTime and the endtime fields, are
     * plain strings with no format enforced. Ordering or date arithmetic needs a parse by the
     * caller, and that parse can fail on blank or malformed text.
     */
    private String createTime;
    private String createUserType;
    /**
     * createUserid and modifyUserid are ints, unlike string ids such as ownerId and mainDriverId.
     * A record that never received one reads back 0 rather than null.
     */
    private int createUserid;
    private String createUsername;
    /**
     * Counts are primitive ints, so an unset count reports 0, which cannot be told apart from a
     * real count of zero.
     */
    private int driverCount;
    private int driverType;
    /**
     * A single string, not a collection; any structure inside it is left to the caller to split.
     */
    private String drivers;
    private String drivingLicenseNo;
    private String drivingLicenseNoEndtime;
    private String frontDrivingLicense;
    private String fuelType;
    private String groupId;
    /**
     * A string here, whereas every cash-out entity in this package holds isDeleted as an int. Code
     * that handles both kinds of record cannot test the field the same way.
     */
    private String isDeleted;
    private String licenseOffice;
    private String licenseTime;
    /**
     * mainDriverId and deputyDriverId (declared last) are independent strings. Nothing stops them
     * from being equal or from both being null.
     */
    private String mainDriverId;
    private String modifyTime;
    private int modifyUserid;
    private String modifyUsername;
    private String owner;
    private String ownerId;
    private String payeeType;
    private String people;
    private String regTime;
    private String remarks;
    private String roadManagementEndtime;
    private String roadOperationLicense;
    private String roadTransportCertificate;
    private int shipperCount;
    /**
     * Mass and the size fields (vehicleLength, vehicleWidth, vehicleHeight, vehicleNuclearLoad)
     * are strings, so neither units nor range are checked. Arithmetic on them needs a numeric
     * parse that throws on text such as an empty string.
     */
    private String totalVehicleMass;
    private String trailerCode;
    private String trailerColor;
    private String transportNumber;
    private String transportNumberEndtime;
    private String useNature;
    /**
     * vanCode is also the picker label returned by getPickerViewText, so changing it changes what
     * the picker shows for this record.
     */
    private String vanCode;
    /**
     * vanColor and vanId are strings here but ints in CashOutApplyEntity1, so copying them between
     * the two classes needs a conversion.
     */
    private String vanColor;
    private String vanId;
    private String vehicleHeight;
    private String vehicleIdCode;
    private String vehicleLength;
    private String vehicleNuclearLoad;
    private String vehicleType;
    private String vehicleWidth;
    private String viceDrivingLicense;
    /**
     * The field is named isCheck, but its accessors are isCheck() and setCheck(). Under JavaBeans
     * naming the property is therefore "check", while a mapper that reads fields directly sees
     * "isCheck". It starts as false.
     */
    private boolean isCheck;
    private String deputyDriverId;

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getAuditTime() {
        return this.auditTime;
    }

    public String getBsTrailer() {
        return this.bsTrailer;
    }

    public String getBusinessLicenseNo() {
        return this.businessLicenseNo;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateUserType() {
        return this.createUserType;
    }

    public int getCreateUserid() {
        return this.createUserid;
    }

    public String getCreateUsername() {
        return this.createUsername;
    }

    public String getDeputyDriverId() {
        return this.deputyDriverId;
    }

    public int getDriverCount() {
        return this.driverCount;
    }

    public int getDriverType() {
        return this.driverType;
    }

    public String getDrivers() {
        return this.drivers;
    }

    public String getDrivingLicenseNo() {
        return this.drivingLicenseNo;
    }

    public String getDrivingLicenseNoEndtime() {
        return this.drivingLicenseNoEndtime;
    }

    public String getFrontDrivingLicense() {
        return this.frontDrivingLicense;
    }

    public String getFuelType() {
        return this.fuelType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public String getLicenseOffice() {
        return this.licenseOffice;
    }

    public String getLicenseTime() {
        return this.licenseTime;
    }

    public String getMainDriverId() {
        return this.mainDriverId;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public int getModifyUserid() {
        return this.modifyUserid;
    }

    public String getModifyUsername() {
        return this.modifyUsername;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public String getPayeeType() {
        return this.payeeType;
    }

    public String getPeople() {
        return this.people;
    }

    /**
     * Picker callback from IPickerViewData that returns vanCode as is. Two vehicles with the same
     * code show identical entries, and a record whose code was never set returns null.
     */
    @Override
    public String getPickerViewText() {
        return this.vanCode;
    }

    public String getRegTime() {
        return this.regTime;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getRoadManagementEndtime() {
        return this.roadManagementEndtime;
    }

    public String getRoadOperationLicense() {
        return this.roadOperationLicense;
    }

    public String getRoadTransportCertificate() {
        return this.roadTransportCertificate;
    }

    public int getShipperCount() {
        return this.shipperCount;
    }

    public String getTotalVehicleMass() {
        return this.totalVehicleMass;
    }

    public String getTrailerCode() {
        return this.trailerCode;
    }

    public String getTrailerColor() {
        return this.trailerColor;
    }

    public String getTransportNumber() {
        return this.transportNumber;
    }

    public String getTransportNumberEndtime() {
        return this.transportNumberEndtime;
    }

    public String getUseNature() {
        return this.useNature;
    }

    public String getVanCode() {
        return this.vanCode;
    }

    public String getVanColor() {
        return this.vanColor;
    }

    public String getVanId() {
        return this.vanId;
    }

    public String getVehicleHeight() {
        return this.vehicleHeight;
    }

    public String getVehicleIdCode() {
        return this.vehicleIdCode;
    }

    public String getVehicleLength() {
        return this.vehicleLength;
    }

    public String getVehicleNuclearLoad() {
        return this.vehicleNuclearLoad;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public String getVehicleWidth() {
        return this.vehicleWidth;
    }

    public String getViceDrivingLicense() {
        return this.viceDrivingLicense;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    /**
     * Each setter stores its argument as given, null included, and touches no other field. Related
     * values, such as an audit status and its audit time, stay consistent only if the caller sets
     * both.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBsTrailer(String bsTrailer) {
        this.bsTrailer = bsTrailer;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * The only writer of isCheck; nothing in the class resets it, so the flag keeps its value
     * until the caller sets it again.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserType(String createUserType) {
        this.createUserType = createUserType;
    }

    public void setCreateUserid(int createUserid) {
        this.createUserid = createUserid;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public void setDeputyDriverId(String deputyDriverId) {
        this.deputyDriverId = deputyDriverId;
    }

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public void setDrivers(String drivers) {
        this.drivers = drivers;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public void setDrivingLicenseNoEndtime(String drivingLicenseNoEndtime) {
        this.drivingLicenseNoEndtime = drivingLicenseNoEndtime;
    }

    public void setFrontDrivingLicense(String frontDrivingLicense) {
        this.frontDrivingLicense = frontDrivingLicense;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLicenseOffice(String licenseOffice) {
        this.licenseOffice = licenseOffice;
    }

    public void setLicenseTime(String licenseTime) {
        this.licenseTime = licenseTime;
    }

    public void setMainDriverId(String mainDriverId) {
        this.mainDriverId = mainDriverId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyUserid(int modifyUserid) {
        this.modifyUserid = modifyUserid;
    }

    public void setModifyUsername(String modifyUsername) {
        this.modifyUsername = modifyUsername;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public void setShipperCount(int shipperCount) {
        this.shipperCount = shipperCount;
    }

    public void setTotalVehicleMass(String totalVehicleMass) {
        this.totalVehicleMass = totalVehicleMass;
    }

    public void setTrailerCode(String trailerCode) {
        this.trailerCode = trailerCode;
    }

    public void setTrailerColor(String trailerColor) {
        this.trailerColor = trailerColor;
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

    /**
     * Also changes the picker label, because getPickerViewText reads this field directly.
     */
    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVanColor(String vanColor) {
        this.vanColor = vanColor;
    }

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
