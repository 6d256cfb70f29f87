/*
 * Keeps one payment record as mutable state: twenty-two private fields for cost type, payer and
 * payee ids, the paid amount and status, an error description and several timestamps. Each field
 * has a getter and a setter that stores the value unchanged. Nothing links payStatus to
 * payErrorDesc or to the bank timestamps, so callers must keep those consistent themselves.
 * Timestamps are strings, and most ids and statuses are ints that default to 0.
 */
package com.jallatec.freighttransport.entity;

public class CashOutDetailedEntity {

    private String bankNotifyTime;
    /**
     * costType holds a numeric code and costTypeName a text label. The two are set separately, so
     * the label is never derived from the code.
     */
    private int costTo;
    private int costType;
    private String costTypeName;
    private String createTime;
    private int createUserid;
    private String createUsername;
    /**
     * A string, although the other type and status fields in this class are ints.
     */
    private String fundSourceType;
    private String groupId;
    private int isDeleted;
    private String modifyTime;
    private int modifyUserid;
    private String modifyUsername;
    /**
     * Stored independently of payStatus, so a null description on its own says nothing about how
     * the payment ended.
     */
    private String payErrorDesc;
    /**
     * A double, so amounts keep fractions but carry binary rounding. Summing many payFee values
     * can drift from the exact decimal total.
     */
    private double payFee;
    private int payId;
    private String payNo;
    private int payStatus;
    private int payeeId;
    private int payerId;
    /**
     * A bare int count; the class holds no settlement entries, only this number, which reads 0
     * when unset.
     */
    private int settlementCount;
    /**
     * submitBankTime and bankNotifyTime are unparsed strings, and nothing checks that one comes
     * before the other.
     */
    private String submitBankTime;

    public String getBankNotifyTime() {
        return this.bankNotifyTime;
    }

    public int getCostTo() {
        return this.costTo;
    }

    public int getCostType() {
        return this.costType;
    }

    public String getCostTypeName() {
        return this.costTypeName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getCreateUserid() {
        return this.createUserid;
    }

    public String getCreateUsername() {
        return this.createUsername;
    }

    public String getFundSourceType() {
        return this.fundSourceType;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getIsDeleted() {
        return this.isDeleted;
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

    public String getPayErrorDesc() {
        return this.payErrorDesc;
    }

    public double getPayFee() {
        return this.payFee;
    }

    public int getPayId() {
        return this.payId;
    }

    public String getPayNo() {
        return this.payNo;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public int getPayeeId() {
        return this.payeeId;
    }

    public int getPayerId() {
        return this.payerId;
    }

    public int getSettlementCount() {
        return this.settlementCount;
    }

    public String getSubmitBankTime() {
        return this.submitBankTime;
    }

    public void setBankNotifyTime(String bankNotifyTime) {
        this.bankNotifyTime = bankNotifyTime;
    }

    public void setCostTo(int costTo) {
        this.costTo = costTo;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserid(int createUserid) {
        this.createUserid = createUserid;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public void setFundSourceType(String fundSourceType) {
        this.fundSourceType = fundSourceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public void setPayErrorDesc(String payErrorDesc) {
        this.payErrorDesc = payErrorDesc;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayeeId(int payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayerId(int payerId) {
        this.payerId = payerId;
    }

    public void setSettlementCount(int settlementCount) {
        this.settlementCount = settlementCount;
    }

    public void setSubmitBankTime(String submitBankTime) {
        this.submitBankTime = submitBankTime;
    }
}
