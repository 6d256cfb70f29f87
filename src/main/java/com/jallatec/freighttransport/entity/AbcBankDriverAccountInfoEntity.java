/*
 * Holds one bank-account record for a driver: balance, account holder details, registration and
 * password status, and a failure reason. Plain getters and setters store values as given with no
 * checks, and the Javadoc sample lists keys that match the field names one to one.
 */
package com.jallatec.freighttransport.entity;

public class AbcBankDriverAccountInfoEntity {

    /**
     * amountAvailable : 0
     * bankAccountMobile :
     * bankAccountName :
     * bankAccountNo :
     * bankName : 中国农业银行
     * failReason :
     * registerStatus : 2
     * reqType : AUTHCARDD
     * setPwdStatus : 0
     * vacctNo :
     */

    private double amountAvailable;
    private String bankAccountMobile;
    private String bankAccountName;
    private String bankAccountNo;
    private String bankName;
    private String failReason;
    /**
     * An int, so a value never set stays 0 and cannot be told apart from an explicit 0, as in the
     * sample's setPwdStatus.
     */
    private int registerStatus;
    private String reqType;
    private int setPwdStatus;
    private String vacctNo;

    /**
     * Stored as a double, so amounts keep floating-point rounding. The sample value is 0.
     */
    public double getAmountAvailable() {
        return amountAvailable;
    }

    public void setAmountAvailable(double amountAvailable) {
        this.amountAvailable = amountAvailable;
    }

    public String getBankAccountMobile() {
        return bankAccountMobile;
    }

    public void setBankAccountMobile(String bankAccountMobile) {
        this.bankAccountMobile = bankAccountMobile;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * Any text is accepted. The sample shows it empty.
     */
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public int getSetPwdStatus() {
        return setPwdStatus;
    }

    /**
     * Stored as given. No range is checked, even though the sample shows only the values 0 and 2
     * for the two status fields.
     */
    public void setSetPwdStatus(int setPwdStatus) {
        this.setPwdStatus = setPwdStatus;
    }

    public String getVacctNo() {
        return vacctNo;
    }

    public void setVacctNo(String vacctNo) {
        this.vacctNo = vacctNo;
    }
}
