/*
 * Holds one driver record for a driver list: identity and login data, licence and certificate
 * details, audit and change tracking, and links to a primary and a secondary driver. It is a plain
 * bean with a getter and a setter for every field and no other logic, so values go in through
 * setters and come out as they were given. Number fields default to 0 and the others to null until
 * set. Times and photo references are kept as raw strings, so parsing and formatting are left to
 * callers.
 */
package com.jallatec.freighttransport.entity;

/**
 * 司机列表
 */

public class DriverListEntity {

    /**
     * An int that defaults to 0 when never set, so this class alone cannot tell a driver whose id
     * is 0 from one whose id was never filled.
     */
    private int driverId;//司机主键
    /**
     * The creator id is an int, while the modifier id is a String, so a caller that compares
     * creator and modifier has to convert one of them first.
     */
    private int createUserid;//  创建者ID
    private int settlementId;//运输公司ID
    /**
     * A double that defaults to 0.0; this class enforces no range on it.
     */
    private double  evaluationScore;//评估得分
    /**
     * Per its comment, 1 means deleted and 0 means not deleted, but as an int it accepts any value
     * without a check, and an unset record reads as 0, that is, not deleted.
     */
    private int isDeleted;//   是否删除 1是 0否
    /**
     * All time fields here are plain strings in whatever format the filler used, so ordering two
     * of them by time requires parsing them first.
     */
    private String createTime;//     创建时间
    private String modifyTime;//  更新时间
    private String modifyUserid;// 更新者ID
    private String modifyUsername;// 更新者用户名
    private String createUsername;//  创建者名称
    private String remarks;//  备注
    private String auditTime;//    审核时间
    /**
     * A free String; no set of allowed statuses is checked here, and auditTime is stored
     * separately from it.
     */
    private String auditStatus;//  审核状态
    private String avatar;//       头像
    private String contactAddress;//  司机地址
    /**
     * Together with secondLinksDriverid, this holds the primary and secondary driver ids as
     * Strings, unlike the int driverId, so matching a driver against these links needs a
     * conversion.
     */
    private String positivDriverid;//     正驾驶员
    private String employmentNumber;//  任职号码
    private String employmentEndtime;//  任职结束时间
    /**
     * The validity start and end are held separately, with no check that the start comes before
     * the end.
     */
    private String driverNumberStarttime;//证件起始时间
    private String driverNumberEndtime;//有效期至
    private String driverNumber;//     证件编号
    private String fileNo;//档案编号
    private String realname;//      姓名
    private String username;//       登录名
    /**
     * Kept as the exact string passed to the setter and returned unchanged by getUserpwd.
     */
    private String userpwd;//       密码
    private String driverType;//        关联类型
    private String mobile;//          手机。
    /**
     * Together with positiveCard, this holds references to the back and front licence photos as
     * strings; the class does not load or check them.
     */
    private String reverseCard;//          驾驶证反面照。
    private String positiveCard;//          驾驶证正面照。
    private String driverLicenseType;//                  驾证类型
    private String qualificationCertificate;//          资格证。
    /**
     * The group id is a String here, while settlementId is an int.
     */
    private String groupId;//        分组id
    private String secondLinksDriverid;//     副驾驶员

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPositivDriverid() {
        return positivDriverid;
    }

    public void setPositivDriverid(String positivDriverid) {
        this.positivDriverid = positivDriverid;
    }

    public String getSecondLinksDriverid() {
        return secondLinksDriverid;
    }

    public void setSecondLinksDriverid(String secondLinksDriverid) {
        this.secondLinksDriverid = secondLinksDriverid;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(int createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUserid() {
        return modifyUserid;
    }

    public void setModifyUserid(String modifyUserid) {
        this.modifyUserid = modifyUserid;
    }

    public String getModifyUsername() {
        return modifyUsername;
    }

    public void setModifyUsername(String modifyUsername) {
        this.modifyUsername = modifyUsername;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getEmploymentEndtime() {
        return employmentEndtime;
    }

    public void setEmploymentEndtime(String employmentEndtime) {
        this.employmentEndtime = employmentEndtime;
    }

    public String getEmploymentNumber() {
        return employmentNumber;
    }

    public void setEmploymentNumber(String employmentNumber) {
        this.employmentNumber = employmentNumber;
    }

    public String getDriverNumberStarttime() {
        return driverNumberStarttime;
    }

    public void setDriverNumberStarttime(String driverNumberStarttime) {
        this.driverNumberStarttime = driverNumberStarttime;
    }

    public String getDriverNumberEndtime() {
        return driverNumberEndtime;
    }

    public void setDriverNumberEndtime(String driverNumberEndtime) {
        this.driverNumberEndtime = driverNumberEndtime;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public double getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(double evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public String getDriverLicenseType() {
        return driverLicenseType;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }

    /**
     * Returns the raw int flag, so callers compare it with 1 rather than reading a boolean.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    /**
     * Defaults to 0 if the record arrived without a transport company.
     */
    public int getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(int settlementId) {
        this.settlementId = settlementId;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    /**
     * Returns the back-photo reference, which is null until setReverseCard runs.
     */
    public String getReverseCard() {
        return reverseCard;
    }

    public void setReverseCard(String reverseCard) {
        this.reverseCard = reverseCard;
    }

    public String getPositiveCard() {
        return positiveCard;
    }

    public void setPositiveCard(String positiveCard) {
        this.positiveCard = positiveCard;
    }
}
