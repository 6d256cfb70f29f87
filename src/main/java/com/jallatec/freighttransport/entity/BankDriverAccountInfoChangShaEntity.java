/*
 * The state of a driver's prepayment account at one bank, as a mutable bean. It holds the
 * registration and password-setup statuses, request status and type, account identifiers,
 * available balance and any failure reason. Getters and setters copy values in and out without
 * validation or conversion.
 */
package com.jallatec.freighttransport.entity;

/**
 * 司机进入预付款账户接口 长沙银行
 */
public class BankDriverAccountInfoChangShaEntity {


    /**
     * registerStatus : 1
     * bankAccountName : 测试
     * status : 1
     * vacctType : PA100000
     * setPwdStatus : 1
     * reqType : 1
     * amountAvailable : 5.0935
     * bankName : BANK_CS
     * failReason :
     */

    private int registerStatus;     //注册账户状态     签约状态（0签约失败、1签约成功、2审核中、3审核失败）
    private String bankAccountName; //注册账户用户名
    private String status;  // status请求状态（0请求中、1成功、2失败、6拒绝、7争议）
    private String bankAccountNo;   //注册银行卡号
    /**
     * Any string is accepted. Only the code named in the existing comment is described.
     */
    private String vacctType;    //注册账户类型 PA100000为灵活用工预付款
    private int setPwdStatus;   //设置交易密码状态 （0失败、1成功、2审核中、3审核失败
    private String vacctNo; //电子账户号
    /**
     * A free String, with no set of allowed values enforced.
     */
    private String reqType; //请求类型
    /**
     * A double, so a decimal amount such as 5.0935 is stored as the nearest binary value.
     * Formatting or summing amounts can show small rounding differences unless they are converted
     * to BigDecimal first.
     */
    private double amountAvailable; //可用金额
    private String bankName;
    /**
     * Holds the text as given, which may be empty, as in the sample in the class comment, or null
     * if never set.
     */
    private String failReason;  //交易失败的原因

    public double getAmountAvailable() {
        return amountAvailable;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public String getReqType() {
        return reqType;
    }

    public int getSetPwdStatus() {
        return setPwdStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getVacctNo() {
        return vacctNo;
    }

    public String getVacctType() {
        return vacctType;
    }

    public void setAmountAvailable(double amountAvailable) {
        this.amountAvailable = amountAvailable;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setSetPwdStatus(int setPwdStatus) {
        this.setPwdStatus = setPwdStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVacctNo(String vacctNo) {
        this.vacctNo = vacctNo;
    }

    public void setVacctType(String vacctType) {
        this.vacctType = vacctType;
    }
}
