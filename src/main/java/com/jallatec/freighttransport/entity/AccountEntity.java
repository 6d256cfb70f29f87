/*
 * Holds one driver's identity and licence details plus an audit status, with every field a String,
 * including the status and all start and end times. The Javadoc sample lists keys that match the
 * field names exactly. Accessors store and return values with no parsing, format or ordering
 * checks.
 */
package com.jallatec.freighttransport.entity;

public class AccountEntity {

    /**
     * auditStatus : 3
     * contactAddress :
     * driverLicenseType :
     * driverNumber :
     * driverNumberEndtime :
     * driverNumberStarttime :
     * employmentEndtime :
     * employmentNumber :
     * fileNo :
     * licenseOffice :
     * positivDriverid :
     * positiveCard :
     * positiveOffice :
     * positiveStartTime :
     * positiveTime :
     * qualificationCertificate :
     * remarks :
     * reverseCard :
     * secondLinksDriverid :
     */

    private String auditStatus;
    /**
     * This field and every field below it use String, so no format is enforced on any of them.
     */
    private String contactAddress;
    private String driverLicenseType;
    private String driverNumber;
    /**
     * The start and end times are separate strings, so nothing checks that the end comes after the
     * start.
     */
    private String driverNumberEndtime;
    private String driverNumberStarttime;
    private String employmentEndtime;
    private String employmentNumber;
    private String fileNo;
    private String licenseOffice;
    /**
     * The field name is spelled as it stands, and its accessors use the same spelling, so anything
     * matching fields by name must use it too.
     */
    private String positivDriverid;
    private String positiveCard;
    private String positiveOffice;
    private String positiveStartTime;
    private String positiveTime;
    private String qualificationCertificate;
    private String remarks;
    private String reverseCard;
    private String secondLinksDriverid;

    /**
     * Returns the status as text, so compare it as a string, for example "3" as in the sample,
     * never the int 3.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getDriverLicenseType() {
        return driverLicenseType;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    /**
     * Returned unchanged. The caller must parse it if a date is needed.
     */
    public String getDriverNumberEndtime() {
        return driverNumberEndtime;
    }

    public void setDriverNumberEndtime(String driverNumberEndtime) {
        this.driverNumberEndtime = driverNumberEndtime;
    }

    public String getDriverNumberStarttime() {
        return driverNumberStarttime;
    }

    public void setDriverNumberStarttime(String driverNumberStarttime) {
        this.driverNumberStarttime = driverNumberStarttime;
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

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getLicenseOffice() {
        return licenseOffice;
    }

    public void setLicenseOffice(String licenseOffice) {
        this.licenseOffice = licenseOffice;
    }

    /**
     * Returns exactly what setPositivDriverid stored, with no trimming.
     */
    public String getPositivDriverid() {
        return positivDriverid;
    }

    public void setPositivDriverid(String positivDriverid) {
        this.positivDriverid = positivDriverid;
    }

    public String getPositiveCard() {
        return positiveCard;
    }

    public void setPositiveCard(String positiveCard) {
        this.positiveCard = positiveCard;
    }

    public String getPositiveOffice() {
        return positiveOffice;
    }

    public void setPositiveOffice(String positiveOffice) {
        this.positiveOffice = positiveOffice;
    }

    public String getPositiveStartTime() {
        return positiveStartTime;
    }

    public void setPositiveStartTime(String positiveStartTime) {
        this.positiveStartTime = positiveStartTime;
    }

    /**
     * The sample shows this and positiveStartTime as empty strings, so an empty value is a valid
     * state.
     */
    public String getPositiveTime() {
        return positiveTime;
    }

    public void setPositiveTime(String positiveTime) {
        this.positiveTime = positiveTime;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * This getter and its setter pair with getPositiveCard and setPositiveCard, stored in separate
     * fields.
     */
    public String getReverseCard() {
        return reverseCard;
    }

    public void setReverseCard(String reverseCard) {
        this.reverseCard = reverseCard;
    }

    public String getSecondLinksDriverid() {
        return secondLinksDriverid;
    }

    /**
     * Stores the reference as given. Null is accepted and later returned by the getter.
     */
    public void setSecondLinksDriverid(String secondLinksDriverid) {
        this.secondLinksDriverid = secondLinksDriverid;
    }
}
