/*
 * Holds one user's account, wallet, contract and login details as plain fields with getters and
 * setters that only store and return values. Money amounts such as oilBalance, taskFee and
 * withdrawing are doubles, while contract flags are split between ints and a String and most
 * statuses are Strings. No method computes one field from another, so balances and statuses are
 * only as consistent as the caller keeps them.
 */
package com.jallatec.freighttransport.entity;

public class WalletMessageEntity {

    private String access_token;
    private String avatar;
    private String bankCardStatus;
    private String branchName;
    private String contactMobile;
    private String contractId;
    private String contractUrl;
    private String eleBankCardNo;//人行账户
    /**
     * isContract, isManagerContract and isSignManagerContract are ints, and reading any of them
     * before its setter runs gives 0.
     */
    private int isContract;
    private int isManagerContract;
    private String isSignContract;
    private int isSignManagerContract;
    private String managerContractId;
    private String managerContractUrl;
    private String mobile;
    /**
     * Balances are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double oilBalance;
    private String queueName;
    private String realname;
    private String realnameAuditStatus;//实名认证的状态
    private String realnameFailReason;
    private String registerStatus;
    private double taskFee;//运费余额
    /**
     * taskFeeCanWithdraw, taskFeePending and withdrawing are stored independently of taskFee;
     * nothing here checks that they add up.
     */
    private double taskFeeCanWithdraw;
    private double taskFeePending;
    private String userId;//用户id
    private String userName;
    private String userType;
    private String userpwd;
    /**
     * A stored count, not derived from any list; it reads 0 until set.
     */
    private int vehicleCount;
    private String walletStatus;
    private double withdrawing;

    public String getAccess_token() {
        return access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBankCardStatus() {
        return bankCardStatus;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getEleBankCardNo() {
        return eleBankCardNo;
    }

    public int getIsContract() {
        return isContract;
    }

    public int getIsManagerContract() {
        return isManagerContract;
    }

    public String getIsSignContract() {
        return isSignContract;
    }

    public String getManagerContractId() {
        return managerContractId;
    }

    public String getManagerContractUrl() {
        return managerContractUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public double getOilBalance() {
        return oilBalance;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getRealname() {
        return realname;
    }

    public String getRealnameAuditStatus() {
        return realnameAuditStatus;
    }

    public String getRealnameFailReason() {
        return realnameFailReason;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    /**
     * Returns the stored balance as is; formatting for display, such as two decimals, is left to
     * the caller.
     */
    public double getTaskFee() {
        return taskFee;
    }

    public double getTaskFeeCanWithdraw() {
        return taskFeeCanWithdraw;
    }

    public double getTaskFeePending() {
        return taskFeePending;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public String getWalletStatus() {
        return walletStatus;
    }

    public double getWithdrawing() {
        return withdrawing;
    }

    /**
     * Writes the access_token field, which getAccess_token reads; the two method names differ in
     * form.
     */
    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBankCardStatus(String bankCardStatus) {
        this.bankCardStatus = bankCardStatus;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setEleBankCardNo(String eleBankCardNo) {
        this.eleBankCardNo = eleBankCardNo;
    }

    /**
     * Any int is accepted and no set of allowed values is enforced; the same holds for
     * setIsManagerContract and setIsSignManagerContract.
     */
    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public void setIsManagerContract(int isManagerContract) {
        this.isManagerContract = isManagerContract;
    }

    /**
     * Takes text although isContract is an int, so "1" here and 1 there are different types and
     * never compare equal directly.
     */
    public void setIsSignContract(String isSignContract) {
        this.isSignContract = isSignContract;
    }

    public void setManagerContractId(String managerContractId) {
        this.managerContractId = managerContractId;
    }

    public void setManagerContractUrl(String managerContractUrl) {
        this.managerContractUrl = managerContractUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Accepts any double, negative included; no bound is checked.
     */
    public void setOilBalance(double oilBalance) {
        this.oilBalance = oilBalance;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnameAuditStatus(String realnameAuditStatus) {
        this.realnameAuditStatus = realnameAuditStatus;
    }

    public void setRealnameFailReason(String realnameFailReason) {
        this.realnameFailReason = realnameFailReason;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    /**
     * Changes taskFee only; taskFeeCanWithdraw, taskFeePending and withdrawing keep their old
     * values.
     */
    public void setTaskFee(double taskFee) {
        this.taskFee = taskFee;
    }

    public void setTaskFeeCanWithdraw(double taskFeeCanWithdraw) {
        this.taskFeeCanWithdraw = taskFeeCanWithdraw;
    }

    public void setTaskFeePending(double taskFeePending) {
        this.taskFeePending = taskFeePending;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    /**
     * Overwrites the count; a negative value is stored as is and nothing recounts vehicles.
     */
    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setWalletStatus(String walletStatus) {
        this.walletStatus = walletStatus;
    }

    /**
     * Stores the amount as given; nothing subtracts it from taskFee or taskFeeCanWithdraw.
     */
    public void setWithdrawing(double withdrawing) {
        this.withdrawing = withdrawing;
    }
}
