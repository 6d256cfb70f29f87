package com.jallatec.freighttransport.entity;

/**
 * The driver's account at the WangShang (MYbank) bank, part of WalletMessageNewEntity.
 * Status fields are codes: 0 means not done yet.
 */
public class WangShangBankDriverAccountInfoEntity {

    private double amountAvailable;    // available balance
    private String bankCardNo;    // bound card
    private int bankCardStatus;    // card binding status
    private int isSignedMerchantPay;    // 0 until Alipay authorization is signed
    private int setPwdStatus;    // trade password status

    public double getAmountAvailable() {
        return amountAvailable;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public int getBankCardStatus() {
        return bankCardStatus;
    }

    public int getIsSignedMerchantPay() {
        return isSignedMerchantPay;
    }

    public int getSetPwdStatus() {
        return setPwdStatus;
    }

    public void setAmountAvailable(double amountAvailable) {
        this.amountAvailable = amountAvailable;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCardStatus(int bankCardStatus) {
        this.bankCardStatus = bankCardStatus;
    }

    public void setIsSignedMerchantPay(int isSignedMerchantPay) {
        this.isSignedMerchantPay = isSignedMerchantPay;
    }

    public void setSetPwdStatus(int setPwdStatus) {
        this.setPwdStatus = setPwdStatus;
    }
}
