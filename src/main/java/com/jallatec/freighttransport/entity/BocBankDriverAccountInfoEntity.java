/*
 * The Bank of China variant of the driver prepayment account state. Compared with the other bank's
 * variant, it adds bankAccountMobile and has no status or vacctType. It is a plain bean whose
 * getters and setters pass values through unchanged.
 */
package com.jallatec.freighttransport.entity;

/**
 * 司机进入预付款账户接口 中银
 *
 */
public class BocBankDriverAccountInfoEntity {

    /**
     * registerStatus : 1
     * bankAccountName : 张三
     * setPwdStatus : 1
     * amountAvailable : 39763.75
     * bankName : 中国银行
     * failReason :
     * reqType : CONTRACT
     */

    private int registerStatus;     //注册账户状态     签约状态（0签约失败、1签约成功、2审核中、3审核失败）
    /**
     * The mobile number is kept as a String, which keeps any leading characters and formatting
     * exactly as supplied.
     */
    private String bankAccountMobile;
    private String bankAccountName; //注册账户用户名
    private String bankAccountNo;   //注册银行卡号
    /**
     * An int, like registerStatus, so comparisons use numbers. It defaults to 0 until set.
     */
    private int setPwdStatus;     //设置交易密码状态 （0失败、1成功、2审核中、3审核失败）
    private String vacctNo; //电子账户号
    /**
     * A double, so amounts such as 39763.75 are binary approximations. Exact money arithmetic
     * needs BigDecimal.
     */
    private double amountAvailable; //可用金额
    private String bankName;    //银行卡开户支行名称
    private String failReason;  //交易失败的原因
    /**
     * The existing comment lists the request types, but the field is a plain String and setReqType
     * accepts any value, including null. Compare with equals, not ==.
     */
    private String reqType; //请求类型（reqType：CONTRACT、REGISTER、CHECK、QUERY、MODIFY、SET_PAY_PASSWD、SIGN、SIGN_PAY_PASSWD、CANCELLATION、CHANGE_PAY_PASSWD、DEPOSIT、WITHDRAW、DEPOSIT_CALLBACK、WITHDRAW_CALLBACK、PAYMENT、PAYMENT_BATCH、RESET_PAY_PASSWD）

    public double getAmountAvailable() {
        return amountAvailable;
    }

    public String getBankAccountMobile() {
        return bankAccountMobile;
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

    public String getVacctNo() {
        return vacctNo;
    }

    /**
     * Negative or NaN amounts are stored as given, because the setter does no check.
     */
    public void setAmountAvailable(double amountAvailable) {
        this.amountAvailable = amountAvailable;
    }

    public void setBankAccountMobile(String bankAccountMobile) {
        this.bankAccountMobile = bankAccountMobile;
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

    public void setVacctNo(String vacctNo) {
        this.vacctNo = vacctNo;
    }






}
