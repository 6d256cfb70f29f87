/*
 * Holds one offered order of the waybill pool as a plain mutable bean: every field is private and
 * is set or read only through a direct setter and getter, with no checks and no field computed
 * from another. Related values are stored side by side without being kept in step, such as a code
 * and its display text (releaseRange and releaseRangeStr, vehicleType and vehicleTypeStr) or the
 * trip counts, so whoever fills the object has to supply each one. Fees and distance are doubles
 * here, while volume and time stay as text.
 */
package com.jallatec.freighttransport.entity;

/**
 * One order in the waybill pool (goods offered to drivers). Cities are "province-city-district"
 * strings and coordinates are decimal-degree strings. releaseRange says who may take it:
 * 1 everyone, 2 by vehicle type and shipper, 3 also by fleet, 4 by vehicle type only.
 * check is the local selection state of the pick dialog.
 */
public class WayBillPoolListEntity {

    /**
     * Primitive int key; an object whose key was never set reads 0 here.
     */
    private int orderPoolId;
    /**
     * Held as text, so a test for the closed state must compare with the string "3", not with the
     * number.
     */
    private String orderStatus;    // "3" = closed
    /**
     * Raw text; nothing here parses it or checks whether the order has expired.
     */
    private String orderExpireTime;
    /**
     * Any int is accepted; an unset object reads 0, which is none of the four ranges described
     * above.
     */
    private int releaseRange;
    /**
     * Display text for the range, stored on its own: setting releaseRange does not change it.
     */
    private String releaseRangeStr;
    private int shipperId;
    /**
     * Company name and phone are kept as given and stay null until set.
     */
    private String shipperCompanyName;
    private String shipperTel;
    private String shipperCityname;
    private String shipperAddress;
    private String shipperLat;
    private String shipperLon;
    private String consigneeCityname;
    private String consigneeAddress;
    private String consigneeLat;
    private String consigneeLon;
    private String goodsName;
    private String transportTypeStr;
    private String measModeStr;    // unit of volume
    /**
     * Text quantity whose unit is in measModeStr; unlike the fees, it is not numeric.
     */
    private String volume;
    /**
     * A double, so a value such as 0.1 is held only approximately in binary. Nothing here derives
     * it from the unit price: with driverFeePrice 50 and volume "30" one might expect 1500, but
     * the class stores whatever the setter receives.
     */
    private double driverFee;
    private double driverFeePrice;    // price per unit
    /**
     * Stored separately from driverFee and not subtracted from it: a fee of 1500 with an oil part
     * of 300 keeps 1500 in driverFee.
     */
    private double oilFee;    // part paid as oil card
    private double estimateDistance;    // km
    /**
     * Free text beside the numeric distance; the two are not linked.
     */
    private String estimateTimeStr;
    /**
     * Both counters describe the shipper, not this order, and are kept as given.
     */
    private int orderCount;    // orders the shipper released
    private int taskCount;    // waybills the shipper completed
    /**
     * vehicleNumber, poolReceivingNumber and poolUnReceivingNumber are set separately: with 5
     * wanted and 2 taken, the left count should be 3, but no code here checks or recomputes it.
     */
    private int vehicleNumber;    // trips wanted
    private int poolReceivingNumber;    // trips taken
    private int poolUnReceivingNumber;    // trips left
    /**
     * Raw id text; vehicleTypeStr holds the readable form and is not rebuilt from it.
     */
    private String vehicleType;    // vehicle type ids
    private String vehicleTypeStr;
    private String vanCode;
    /**
     * Text id, unlike the int shipperId.
     */
    private String fleetId;
    private String fleetName;
    private String osOrderAttStr;
    private String remarks;
    /**
     * Defaults to false, so every newly built item starts unselected until setCheck is called.
     */
    private boolean check;

    /**
     * Boolean accessor named isCheck rather than getCheck, following the usual bean rule for
     * boolean fields.
     */
    public boolean isCheck() {
        return check;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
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

    public double getDriverFee() {
        return driverFee;
    }

    public double getDriverFeePrice() {
        return driverFeePrice;
    }

    public double getEstimateDistance() {
        return estimateDistance;
    }

    public String getEstimateTimeStr() {
        return estimateTimeStr;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMeasModeStr() {
        return measModeStr;
    }

    public double getOilFee() {
        return oilFee;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getOrderExpireTime() {
        return orderExpireTime;
    }

    public int getOrderPoolId() {
        return orderPoolId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOsOrderAttStr() {
        return osOrderAttStr;
    }

    public int getPoolReceivingNumber() {
        return poolReceivingNumber;
    }

    public int getPoolUnReceivingNumber() {
        return poolUnReceivingNumber;
    }

    public int getReleaseRange() {
        return releaseRange;
    }

    public String getReleaseRangeStr() {
        return releaseRangeStr;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShipperAddress() {
        return shipperAddress;
    }

    public String getShipperCityname() {
        return shipperCityname;
    }

    public String getShipperCompanyName() {
        return shipperCompanyName;
    }

    public int getShipperId() {
        return shipperId;
    }

    public String getShipperLat() {
        return shipperLat;
    }

    public String getShipperLon() {
        return shipperLon;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public String getTransportTypeStr() {
        return transportTypeStr;
    }

    public String getVanCode() {
        return vanCode;
    }

    public int getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeStr() {
        return vehicleTypeStr;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Changes only this item's flag; no other field depends on it.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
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

    public void setDriverFee(double driverFee) {
        this.driverFee = driverFee;
    }

    public void setDriverFeePrice(double driverFeePrice) {
        this.driverFeePrice = driverFeePrice;
    }

    public void setEstimateDistance(double estimateDistance) {
        this.estimateDistance = estimateDistance;
    }

    public void setEstimateTimeStr(String estimateTimeStr) {
        this.estimateTimeStr = estimateTimeStr;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMeasModeStr(String measModeStr) {
        this.measModeStr = measModeStr;
    }

    public void setOilFee(double oilFee) {
        this.oilFee = oilFee;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderExpireTime(String orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
    }

    public void setOrderPoolId(int orderPoolId) {
        this.orderPoolId = orderPoolId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOsOrderAttStr(String osOrderAttStr) {
        this.osOrderAttStr = osOrderAttStr;
    }

    /**
     * Updates only the taken count; vehicleNumber and poolUnReceivingNumber keep their old values.
     */
    public void setPoolReceivingNumber(int poolReceivingNumber) {
        this.poolReceivingNumber = poolReceivingNumber;
    }

    public void setPoolUnReceivingNumber(int poolUnReceivingNumber) {
        this.poolUnReceivingNumber = poolUnReceivingNumber;
    }

    /**
     * Accepts any int, including values outside 1 to 4, and leaves releaseRangeStr as it was.
     */
    public void setReleaseRange(int releaseRange) {
        this.releaseRange = releaseRange;
    }

    public void setReleaseRangeStr(String releaseRangeStr) {
        this.releaseRangeStr = releaseRangeStr;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShipperAddress(String shipperAddress) {
        this.shipperAddress = shipperAddress;
    }

    public void setShipperCityname(String shipperCityname) {
        this.shipperCityname = shipperCityname;
    }

    public void setShipperCompanyName(String shipperCompanyName) {
        this.shipperCompanyName = shipperCompanyName;
    }

    public void setShipperId(int shipperId) {
        this.shipperId = shipperId;
    }

    public void setShipperLat(String shipperLat) {
        this.shipperLat = shipperLat;
    }

    public void setShipperLon(String shipperLon) {
        this.shipperLon = shipperLon;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTransportTypeStr(String transportTypeStr) {
        this.transportTypeStr = transportTypeStr;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVehicleNumber(int vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeStr(String vehicleTypeStr) {
        this.vehicleTypeStr = vehicleTypeStr;
    }

    /**
     * Stored as given, with no check that the text is numeric.
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }
}
