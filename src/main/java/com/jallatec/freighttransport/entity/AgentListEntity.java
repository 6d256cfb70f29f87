/*
 * A fleet captain / payee list row, held as a mutable bean with getters and setters and no logic.
 * Most identifiers and statuses are Strings here, and auditStatus and payeeId are ints in other
 * entities. The selection flag starts as true.
 */
package com.jallatec.freighttransport.entity;

/**
 * 车队长列表
 *    isCheck : true
 * sourceType : 2
 * isDefault : 1
 * isDeleted : 0
 * ownerEnable : 1
 * ownerEnableTime : 2019-01-31 17:40:15
 * payeeId : 1327
 * payeeType : 2
 */

public class AgentListEntity {
private String sourceType;
/**
 * auditStatus is a String here, while AffiliationCompanyEntity keeps auditStatus as an int. Code
 * that moves values between them must convert.
 */
private String auditStatus;
private int isDefault;
private int isDeleted;
private String ownerContractNo;
private int ownerEnable;
/**
 * The time is kept as the raw String it arrives in. No date parsing or format check happens here,
 * so comparing two values is a text comparison unless the caller parses them.
 */
private String ownerEnableTime;
/**
 * payeeId is a String here, while AffiliationCompanyEntity and AllowRespEntity hold payeeId as an
 * int.
 */
private String payeeId;
private String payeeName;
/**
 * Stored as a String, so callers must compare with text such as "2", not with the int 2.
 */
private String payeeRealnameAuditStatus;//0：(未实名认证)，1：(待审核),2: (审核通过)，3：（审核失败）
private String payeeType;

    public String getAuditStatus() {
        return auditStatus;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getOwnerContractNo() {
        return ownerContractNo;
    }

    public int getOwnerEnable() {
        return ownerEnable;
    }

    public String getOwnerEnableTime() {
        return ownerEnableTime;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeRealnameAuditStatus() {
        return payeeRealnameAuditStatus;
    }

    public String getPayeeType() {
        return payeeType;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * The initialiser runs at construction even though the field is declared after the getters.
     * Every new instance therefore starts selected (true), unlike the other entities, whose
     * isCheck defaults to false.
     */
    private boolean isCheck = true;

    public boolean isCheck() {
        return isCheck;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * setCheck is the only way to clear the initial true selection.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setOwnerContractNo(String ownerContractNo) {
        this.ownerContractNo = ownerContractNo;
    }

    public void setOwnerEnable(int ownerEnable) {
        this.ownerEnable = ownerEnable;
    }

    public void setOwnerEnableTime(String ownerEnableTime) {
        this.ownerEnableTime = ownerEnableTime;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPayeeRealnameAuditStatus(String payeeRealnameAuditStatus) {
        this.payeeRealnameAuditStatus = payeeRealnameAuditStatus;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
