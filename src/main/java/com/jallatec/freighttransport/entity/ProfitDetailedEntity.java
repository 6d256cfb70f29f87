/*
 * Holds one detailed cost record for a transport task as plain mutable fields, each with a getter
 * that returns it and a setter that overwrites it. No method checks, converts or combines values,
 * so fees, statuses and time texts come back exactly as the caller stored them. Numeric fields
 * start at 0 and String fields at null until set, so a 0 read back cannot tell an unset value from
 * a stored zero. Setters may be called in any order, and each one touches only its own field.
 */
package com.jallatec.freighttransport.entity;

public class ProfitDetailedEntity {

    /**
     * costFee and sumCost are doubles and keep fractions, while driverFee and transportFee are
     * ints and hold whole numbers only.
     */
    private double costFee;
    private int costId;
    private int costProgress;
    private int costStatus;
    private int costTo;
    private int costType;
    /**
     * createTime, startTime, endTime, modifyTime and shipperPayTime are plain Strings; nothing
     * parses them, so any text, empty or null, is kept as given.
     */
    private String createTime;
    private int createUserid;
    private String createUsername;
    private int deliverGoodsNumber;
    private int driverFee;
    private int driverPayStatus;
    private String endTime;
    /**
     * fundSourceType, groupId and receivDriverType are Strings, unlike the int ids and codes
     * around them, so they can be null where the ints cannot.
     */
    private String fundSourceType;
    private String goodsName;
    private String groupId;
    /**
     * An int here, while TrailerEntity keeps its isDeleted as a String.
     */
    private int isDeleted;
    private String modifyTime;
    private int modifyUserid;
    private String modifyUsername;
    private int payeeId;
    private int payerId;
    private int receivDriverId;
    private String receivDriverName;
    private String receivDriverType;
    private int receivingGoodsNumber;
    private int settlementId;
    private int shipperPayStatus;
    private String shipperPayTime;
    private String startTime;
    /**
     * Stored, not computed: nothing in this class ties sumCost to costFee, driverFee or
     * transportFee.
     */
    private double sumCost;
    /**
     * taskId is an int and taskNo beside it is text; they are set separately and nothing keeps
     * them matched.
     */
    private int taskId;
    private String taskNo;
    private int transportFee;
    private String vanCode;
    /**
     * vanColor is an int code, unlike the String trailerColor in TrailerEntity; vanId and vanCode
     * are likewise set independently of each other.
     */
    private int vanColor;
    private int vanId;

    /**
     * Returns the stored double unchanged with no rounding, so a cost built as 0.1 + 0.2 reads
     * back as 0.30000000000000004.
     */
    public double getCostFee() {
        return costFee;
    }

    public int getCostId() {
        return costId;
    }

    public int getCostProgress() {
        return costProgress;
    }

    public int getCostStatus() {
        return costStatus;
    }

    public int getCostTo() {
        return costTo;
    }

    public int getCostType() {
        return costType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserid() {
        return createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public int getDeliverGoodsNumber() {
        return deliverGoodsNumber;
    }

    public int getDriverFee() {
        return driverFee;
    }

    public int getDriverPayStatus() {
        return driverPayStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFundSourceType() {
        return fundSourceType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getModifyUserid() {
        return modifyUserid;
    }

    public String getModifyUsername() {
        return modifyUsername;
    }

    public int getPayeeId() {
        return payeeId;
    }

    public int getPayerId() {
        return payerId;
    }

    public int getReceivDriverId() {
        return receivDriverId;
    }

    public String getReceivDriverName() {
        return receivDriverName;
    }

    public String getReceivDriverType() {
        return receivDriverType;
    }

    public int getReceivingGoodsNumber() {
        return receivingGoodsNumber;
    }

    public int getSettlementId() {
        return settlementId;
    }

    public int getShipperPayStatus() {
        return shipperPayStatus;
    }

    public String getShipperPayTime() {
        return shipperPayTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns what setSumCost last stored, or 0.0 if it was never called.
     */
    public double getSumCost() {
        return sumCost;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTransportFee() {
        return transportFee;
    }

    public String getVanCode() {
        return vanCode;
    }

    public int getVanColor() {
        return vanColor;
    }

    public int getVanId() {
        return vanId;
    }

    /**
     * Accepts any double, including negative values, NaN or infinity; nothing is checked.
     */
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

    /**
     * Takes an int, so a fractional fee must be converted by the caller: casting 12.5 with (int)
     * stores 12.
     */
    public void setDriverFee(int driverFee) {
        this.driverFee = driverFee;
    }

    public void setDriverPayStatus(int driverPayStatus) {
        this.driverPayStatus = driverPayStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFundSourceType(String fundSourceType) {
        this.fundSourceType = fundSourceType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Any int is stored; nothing limits it to 0 or 1.
     */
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

    public void setShipperPayTime(String shipperPayTime) {
        this.shipperPayTime = shipperPayTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Overwrites the total alone; a caller that changes costFee must also update this if the two
     * should agree.
     */
    public void setSumCost(double sumCost) {
        this.sumCost = sumCost;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    /**
     * Like setDriverFee, whole numbers only; a long above 2147483647 cast to int wraps to a
     * negative value.
     */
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
}
