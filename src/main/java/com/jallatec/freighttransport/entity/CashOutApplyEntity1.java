/*
 * Keeps one cash-out application row as mutable state: thirty-seven private fields, each with a
 * getter and a setter that stores the value unchanged and checks nothing. Money uses mixed types:
 * costFee is a double, while driverFee and transportFee are ints. Most ids, statuses and counts
 * are ints that default to 0. Two booleans sit beside the data: isCheck, a flag the caller
 * toggles, and withdrawable, which the class reports but never derives from any other field.
 */
package com.jallatec.freighttransport.entity;

public class CashOutApplyEntity1 {

    /**
     * The only fee held as a double. It can carry fractions, but like any double it may not hold a
     * decimal amount such as 0.1 exactly.
     */
    private double costFee;
    private int costId;
    /**
     * Progress, status and type fields are raw ints with no named constants in this class. Their
     * meaning lives with the code that sets them, and an unset one reads as 0.
     */
    private int costProgress;
    private int costStatus;
    private int costTo;
    private int costType;
    private String createTime;
    private int createUserid;
    private String createUsername;
    private int deliverGoodsNumber;
    /**
     * driverFee and transportFee are ints, so only whole amounts fit. Assigning from costFee needs
     * an explicit cast that truncates, so 12.75 becomes 12.
     */
    private int driverFee;
    private int driverPayStatus;
    private String endTime;
    private String goodsName;
    private String groupId;
    /**
     * An int here but a string in CarListEntity, so the two classes need separate checks for this
     * flag.
     */
    private int isDeleted;
    private String modifyTime;
    private int modifyUserid;
    private String modifyUsername;
    private int payeeId;
    private int payerId;
    private int receivDriverId;
    /**
     * The driver's name and type are strings, while receivDriverId beside them is an int that
     * reads 0 when unset.
     */
    private String receivDriverName;
    private String receivDriverType;
    private int receivingGoodsNumber;
    private int settlementId;
    private int shipperPayStatus;
    private String startTime;
    private int taskId;
    private String taskNo;
    private int transportFee;
    /**
     * vanCode is a string while vanColor and vanId are ints. CarListEntity stores vanColor and
     * vanId as strings, so moving values between the classes requires a parse that can fail.
     */
    private String vanCode;
    private int vanColor;
    private int vanId;
    /**
     * Uses the same naming as CarListEntity: the accessors isCheck() and setCheck() give a bean
     * property "check", while the field itself is "isCheck".
     */
    private boolean isCheck;
    /**
     * Written only through setWithdrawable, with no link to withdrawalTime. A record can therefore
     * be withdrawable or not whether or not a time is set.
     */
    private boolean withdrawable;
    private String withdrawalTime;

    public double getCostFee() {
        return this.costFee;
    }

    public int getCostId() {
        return this.costId;
    }

    public int getCostProgress() {
        return this.costProgress;
    }

    public int getCostStatus() {
        return this.costStatus;
    }

    public int getCostTo() {
        return this.costTo;
    }

    public int getCostType() {
        return this.costType;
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

    public int getDeliverGoodsNumber() {
        return this.deliverGoodsNumber;
    }

    public int getDriverFee() {
        return this.driverFee;
    }

    public int getDriverPayStatus() {
        return this.driverPayStatus;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getGoodsName() {
        return this.goodsName;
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

    public int getPayeeId() {
        return this.payeeId;
    }

    public int getPayerId() {
        return this.payerId;
    }

    public int getReceivDriverId() {
        return this.receivDriverId;
    }

    public String getReceivDriverName() {
        return this.receivDriverName;
    }

    public String getReceivDriverType() {
        return this.receivDriverType;
    }

    public int getReceivingGoodsNumber() {
        return this.receivingGoodsNumber;
    }

    public int getSettlementId() {
        return this.settlementId;
    }

    public int getShipperPayStatus() {
        return this.shipperPayStatus;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public String getTaskNo() {
        return this.taskNo;
    }

    public int getTransportFee() {
        return this.transportFee;
    }

    public String getVanCode() {
        return this.vanCode;
    }

    public int getVanColor() {
        return this.vanColor;
    }

    public int getVanId() {
        return this.vanId;
    }

    public String getWithdrawalTime() {
        return this.withdrawalTime;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public boolean isWithdrawable() {
        return this.withdrawable;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setCostFee(double costFee) {
        this.costFee = costFee;
    }

    public void setCostId(int costId) {
        this.costId = costId;
    }

    public void setCostProgress(int costProgress) {
        this.costProgress = costProgress;
    }

    public void setCostStatus(int costStatus) {
        this.costStatus = costStatus;
    }

    public void setCostTo(int costTo) {
        this.costTo = costTo;
    }

    public void setCostType(int costType) {
        this.costType = costType;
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

    public void setDeliverGoodsNumber(int deliverGoodsNumber) {
        this.deliverGoodsNumber = deliverGoodsNumber;
    }

    public void setDriverFee(int driverFee) {
        this.driverFee = driverFee;
    }

    public void setDriverPayStatus(int driverPayStatus) {
        this.driverPayStatus = driverPayStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public void setPayeeId(int payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayerId(int payerId) {
        this.payerId = payerId;
    }

    public void setReceivDriverId(int receivDriverId) {
        this.receivDriverId = receivDriverId;
    }

    public void setReceivDriverName(String receivDriverName) {
        this.receivDriverName = receivDriverName;
    }

    public void setReceivDriverType(String receivDriverType) {
        this.receivDriverType = receivDriverType;
    }

    public void setReceivingGoodsNumber(int receivingGoodsNumber) {
        this.receivingGoodsNumber = receivingGoodsNumber;
    }

    public void setSettlementId(int settlementId) {
        this.settlementId = settlementId;
    }

    public void setShipperPayStatus(int shipperPayStatus) {
        this.shipperPayStatus = shipperPayStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTransportFee(int transportFee) {
        this.transportFee = transportFee;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVanColor(int vanColor) {
        this.vanColor = vanColor;
    }

    public void setVanId(int vanId) {
        this.vanId = vanId;
    }

    public void setWithdrawable(boolean withdrawable) {
        this.withdrawable = withdrawable;
    }

    public void setWithdrawalTime(String withdrawalTime) {
        this.withdrawalTime = withdrawalTime;
    }
}
