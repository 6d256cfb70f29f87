/*
 * Holds one waybill as a plain mutable bean: each private field is reached only through a getter
 * and setter that read or assign it directly, with no validation, defaults or derived values.
 * Fields can therefore be filled in any order, and a reader sees exactly what was last set,
 * including null for any object field never assigned. Most amounts (volume, driver fee, loaded
 * amount) are kept as text, so callers must parse them before doing arithmetic; only orderId,
 * taskSource and the rated load are numeric.
 */
package com.jallatec.freighttransport.entity;

/**
 * The waybill carried by a dispatch MQTT message and by the station-info reply. Coordinates
 * are decimal-degree strings; shipperTaskNode is a JSON string read as TaskNodeEntity.
 */
public class WayBillMessageEntity {

    private String taskId;
    private String taskNo;
    /**
     * Primitive int, so an order whose id was never set reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    private int orderId;
    private String taskStatus;
    /**
     * Also primitive: when unset it reads 0, which is not the value 3 that marks the open-ended
     * case.
     */
    private int taskSource;    // 3 = no fixed unloading place
    /**
     * Kept as the raw text received; nothing here parses it or checks its format.
     */
    private String createTime;
    private String shipperCityid;
    private String shipperAddress;
    private String shipperLat;
    private String shipperLon;
    /**
     * The consignee side has both a city id and a city name, while the shipper side has only an
     * id.
     */
    private String consigneeCityid;
    private String consigneeCityname;
    private String consigneeAddress;
    private String consigneeLat;
    private String consigneeLon;
    private String goodsName;
    private String measModeStr;    // unit of volume
    /**
     * Text amount with no unit of its own; read it together with measModeStr.
     */
    private String volume;
    private String deliverGoodsNumber;    // loaded amount
    /**
     * Text here, whereas the pool list holds its driver fee as a double, so moving a value between
     * the two needs a parse or a format.
     */
    private String driverFee;
    /**
     * Numeric, unlike the other quantities; when unset it reads 0.0.
     */
    private double vehicleNuclearLoad;    // rated load of the vehicle
    private String vanCode;
    private String receivDriverName;
    /**
     * Nested object that stays null until set.
     */
    private OsTaskAttEntity osTaskAtt;
    /**
     * Held as the unparsed string, so each reader has to parse it again; a null or malformed value
     * reaches that parse unchanged.
     */
    private String shipperTaskNode;
    private String appDriverPosReportConfig;    // position-report settings, JSON

    public String getAppDriverPosReportConfig() {
        return appDriverPosReportConfig;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneeCityid() {
        return consigneeCityid;
    }

    public String getConsigneeCityname() {
        return consigneeCityname;
    }

    public String getConsigneeLat() {
        return consigneeLat;
    }

    public String getConsigneeLon() {
        return consigneeLon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliverGoodsNumber() {
        return deliverGoodsNumber;
    }

    public String getDriverFee() {
        return driverFee;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMeasModeStr() {
        return measModeStr;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this waybill.
     */
    public OsTaskAttEntity getOsTaskAtt() {
        return osTaskAtt;
    }

    public String getReceivDriverName() {
        return receivDriverName;
    }

    public String getShipperAddress() {
        return shipperAddress;
    }

    public String getShipperCityid() {
        return shipperCityid;
    }

    public String getShipperLat() {
        return shipperLat;
    }

    public String getShipperLon() {
        return shipperLon;
    }

    public String getShipperTaskNode() {
        return shipperTaskNode;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTaskSource() {
        return taskSource;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getVanCode() {
        return vanCode;
    }

    public double getVehicleNuclearLoad() {
        return vehicleNuclearLoad;
    }

    public String getVolume() {
        return volume;
    }

    public void setAppDriverPosReportConfig(String appDriverPosReportConfig) {
        this.appDriverPosReportConfig = appDriverPosReportConfig;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeCityid(String consigneeCityid) {
        this.consigneeCityid = consigneeCityid;
    }

    public void setConsigneeCityname(String consigneeCityname) {
        this.consigneeCityname = consigneeCityname;
    }

    public void setConsigneeLat(String consigneeLat) {
        this.consigneeLat = consigneeLat;
    }

    public void setConsigneeLon(String consigneeLon) {
        this.consigneeLon = consigneeLon;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliverGoodsNumber(String deliverGoodsNumber) {
        this.deliverGoodsNumber = deliverGoodsNumber;
    }

    public void setDriverFee(String driverFee) {
        this.driverFee = driverFee;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMeasModeStr(String measModeStr) {
        this.measModeStr = measModeStr;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the passed reference as is, null included; the caller and this object then share it.
     */
    public void setOsTaskAtt(OsTaskAttEntity osTaskAtt) {
        this.osTaskAtt = osTaskAtt;
    }

    public void setReceivDriverName(String receivDriverName) {
        this.receivDriverName = receivDriverName;
    }

    public void setShipperAddress(String shipperAddress) {
        this.shipperAddress = shipperAddress;
    }

    public void setShipperCityid(String shipperCityid) {
        this.shipperCityid = shipperCityid;
    }

    public void setShipperLat(String shipperLat) {
        this.shipperLat = shipperLat;
    }

    public void setShipperLon(String shipperLon) {
        this.shipperLon = shipperLon;
    }

    public void setShipperTaskNode(String shipperTaskNode) {
        this.shipperTaskNode = shipperTaskNode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTaskSource(int taskSource) {
        this.taskSource = taskSource;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    /**
     * Accepts any double; nothing here rejects negatives or compares it with the loaded amount.
     */
    public void setVehicleNuclearLoad(double vehicleNuclearLoad) {
        this.vehicleNuclearLoad = vehicleNuclearLoad;
    }

    /**
     * Stored as given, with no check that the text is numeric.
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }
}
