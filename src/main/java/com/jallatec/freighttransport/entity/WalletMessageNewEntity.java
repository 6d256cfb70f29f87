package com.jallatec.freighttransport.entity;

/**
 * Wallet summary: the freight balances and the driver's account at each partner bank. The
 * bank parts are separate entities and may be null when the server leaves them out.
 */
public class WalletMessageNewEntity {

    private double taskFee;    // freight balance
    private double taskFeeCanWithdraw;
    private double taskFeePending;
    private double withdrawing;
    private AbcBankDriverAccountInfoEntity abcBankDriverAccountInfo;
    private BocBankDriverAccountInfoEntity bocBankDriverAccountInfo;
    private BankDriverAccountInfoChangShaEntity csBankDriverAccountInfo;
    private WangShangBankDriverAccountInfoEntity wangShangBankDriverAccountInfo;

    public AbcBankDriverAccountInfoEntity getAbcBankDriverAccountInfo() {
        return abcBankDriverAccountInfo;
    }

    public BocBankDriverAccountInfoEntity getBocBankDriverAccountInfo() {
        return bocBankDriverAccountInfo;
    }

    public BankDriverAccountInfoChangShaEntity getCsBankDriverAccountInfo() {
        return csBankDriverAccountInfo;
    }

    public double getTaskFee() {
        return taskFee;
    }

    public double getTaskFeeCanWithdraw() {
        return taskFeeCanWithdraw;
    }

    public double getTaskFeePending() {
        return taskFeePending;
    }

    public WangShangBankDriverAccountInfoEntity getWangShangBankDriverAccountInfo() {
        return wangShangBankDriverAccountInfo;
    }

    public double getWithdrawing() {
        return withdrawing;
    }

    public void setAbcBankDriverAccountInfo(AbcBankDriverAccountInfoEntity abcBankDriverAccountInfo) {
        this.abcBankDriverAccountInfo = abcBankDriverAccountInfo;
    }

    public void setBocBankDriverAccountInfo(BocBankDriverAccountInfoEntity bocBankDriverAccountInfo) {
        this.bocBankDriverAccountInfo = bocBankDriverAccountInfo;
    }

    public void setCsBankDriverAccountInfo(BankDriverAccountInfoChangShaEntity csBankDriverAccountInfo) {
        this.csBankDriverAccountInfo = csBankDriverAccountInfo;
    }

    public void setTaskFee(double taskFee) {
        this.taskFee = taskFee;
    }

    public void setTaskFeeCanWithdraw(double taskFeeCanWithdraw) {
        this.taskFeeCanWithdraw = taskFeeCanWithdraw;
    }

    public void setTaskFeePending(double taskFeePending) {
        this.taskFeePending = taskFeePending;
    }

    public void setWangShangBankDriverAccountInfo(WangShangBankDriverAccountInfoEntity wangShangBankDriverAccountInfo) {
        this.wangShangBankDriverAccountInfo = wangShangBankDriverAccountInfo;
    }

    public void setWithdrawing(double withdrawing) {
        this.withdrawing = withdrawing;
    }
}
