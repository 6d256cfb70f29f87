/*
 * Holds the attributes of one transport task. These are the concrete details (pouring method and
 * grade as int ids plus display strings, position, volume, slump), links to the task, order and
 * dispatch summary, and planned and actual loading and unloading times. It is a plain bean with a
 * getter and a setter for every field and no other logic, so nothing keeps an id in step with its
 * display string or checks the times against each other.
 */
package com.jallatec.freighttransport.entity;

/**
 * 任务属性
 */

public class OsTaskAttEntity {

    /**
     * The int id and its name in concreteMethodStr are set separately, so changing one through its
     * setter leaves the other as it was.
     */
    private int concreteMethod;//浇注方式id
    /**
     * As with the method, this int grade id and concreteGradeStr are filled independently and can
     * disagree.
     */
    private int concreteGrade;//混凝土标号id
    private String concretePosition;//混凝土浇注位置
    /**
     * The volume is a String, so totals across tasks need each value parsed first, and an empty
     * string fails that parse.
     */
    private String concreteWeight;//方量

    private String taskAttId;//任务属性ID
    private String taskId;//:任务ID
    private String orderId;//:订单号id
    /**
     * The planned loading time (levelShipperTime) and the actual one (shipperTime) are both plain
     * strings, and the same holds for the unloading pair levelConsignTime and consignTime. Finding
     * a delay means parsing both values first.
     */
    private String levelShipperTime;//:预计装货时间
    private String shipperTime;//:装货时间
    private String levelConsignTime;//:预计卸货时间
    private String consignTime;//:卸货时间
    /**
     * enterShipperTime and enterConsignTime are fields of their own, separate from shipperTime and
     * consignTime, and the class keeps all four independently.
     */
    private String enterShipperTime;//:装货时间
    private String enterConsignTime;//:到货时间
    /**
     * A String rather than a boolean; whatever value arrives is stored without a check.
     */
    private String isStay;//:是否停留
    private String dispatchId;//汇总单号
    private String concreteGradeStr;//混凝土标号名称
    private String concreteMethodStr;//混凝土浇注方式
    private String concreteCollapseAmount;//混凝土塌落度
    /**
     * Per its comment this holds the time limit; as text, it needs parsing before any comparison
     * with elapsed time.
     */
    private String transportTime;//时效

    public String getTaskAttId() {
        return taskAttId;
    }

    public void setTaskAttId(String taskAttId) {
        this.taskAttId = taskAttId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns 0 when no method id was set, so 0 reads as "no method" only if no real id uses 0.
     */
    public int getConcreteMethod() {
        return concreteMethod;
    }

    public void setConcreteMethod(int concreteMethod) {
        this.concreteMethod = concreteMethod;
    }

    public int getConcreteGrade() {
        return concreteGrade;
    }

    public void setConcreteGrade(int concreteGrade) {
        this.concreteGrade = concreteGrade;
    }

    public String getConcretePosition() {
        return concretePosition;
    }

    public void setConcretePosition(String concretePosition) {
        this.concretePosition = concretePosition;
    }

    public String getConcreteWeight() {
        return concreteWeight;
    }

    public void setConcreteWeight(String concreteWeight) {
        this.concreteWeight = concreteWeight;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLevelShipperTime() {
        return levelShipperTime;
    }

    public void setLevelShipperTime(String levelShipperTime) {
        this.levelShipperTime = levelShipperTime;
    }

    public String getShipperTime() {
        return shipperTime;
    }

    public void setShipperTime(String shipperTime) {
        this.shipperTime = shipperTime;
    }

    public String getLevelConsignTime() {
        return levelConsignTime;
    }

    public void setLevelConsignTime(String levelConsignTime) {
        this.levelConsignTime = levelConsignTime;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public String getEnterShipperTime() {
        return enterShipperTime;
    }

    public void setEnterShipperTime(String enterShipperTime) {
        this.enterShipperTime = enterShipperTime;
    }

    public String getEnterConsignTime() {
        return enterConsignTime;
    }

    public void setEnterConsignTime(String enterConsignTime) {
        this.enterConsignTime = enterConsignTime;
    }

    public String getIsStay() {
        return isStay;
    }

    public void setIsStay(String isStay) {
        this.isStay = isStay;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getConcreteGradeStr() {
        return concreteGradeStr;
    }

    public void setConcreteGradeStr(String concreteGradeStr) {
        this.concreteGradeStr = concreteGradeStr;
    }

    public String getConcreteMethodStr() {
        return concreteMethodStr;
    }

    public void setConcreteMethodStr(String concreteMethodStr) {
        this.concreteMethodStr = concreteMethodStr;
    }

    public String getConcreteCollapseAmount() {
        return concreteCollapseAmount;
    }

    public void setConcreteCollapseAmount(String concreteCollapseAmount) {
        this.concreteCollapseAmount = concreteCollapseAmount;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }
}
