/*
 * Holds one flat record combining a person's identity and driving documents, a vehicle's
 * specifications and papers, and company details. Every field except the Long _id is a String.
 * Getters come first and setters second, each group sorted by name. It can be filled all at once
 * through the 45-argument constructor, whose parameters follow the field declaration order, or
 * built empty and filled field by field through the setters.
 */
package com.jallatec.freighttransport.entity;

public class AccountInfoEntity {
    /**
     * The only field that is not a String. Being boxed, it can hold null, and it is set as the
     * constructor's first argument or through set_id.
     */
    private Long _id;
    private String account;// 账号
    private String positiveCard;// 正面身份证
    private String reverseCard;// 背面身份证
    private String realName;// 真实姓名
    private String userName;// 用户名
    private String contactAddress;// 联系地址
    /**
     * positiveOffice, licenseOffice and carLicenseOffice are three separate issuing-office fields;
     * setting one never touches the others.
     */
    private String positiveOffice;// 发证机关
    /**
     * This start time and positiveTime are plain strings with no format or ordering check between
     * them.
     */
    private String positiveStartTime;// 正面身份证起始时间
    private String positiveTime;// 正面身份证结束时间
    private String qualificationCertificate;// 资格证
    private String driverLicenseType;// 驾照类型
    private String employmentEndtime;// 从业时间
    private String employmentNumber;// 从业资格证编号
    private String positivDriverid;// 正面驾照
    private String secondLinksDriverid;// 副页
    private String driverNumber;// 驾照证编号
    private String licenseOffice;// 发证机关
    private String driverNumberStarttime;// 驾照证开始时间
    private String driverNumberEndtime;// 驾照证结束时间
    private String fileNo;// 档案编号
    private String vanCode; // 厢体编号
    private String vanColor; // 厢体颜色
    /**
     * Kept as text, so any count must be parsed by the caller.
     */
    private String people; // 核载人数
    private String businessName;// 企业名字
    private String vehicleType; // 车辆类型
    /**
     * The length, width and height are strings with no unit stored, so the caller decides the unit
     * and the number format.
     */
    private String vehicleLength; // 车辆长
    private String vehicleWidth; // 车辆宽
    private String vehicleHeight; // 车辆高
    /**
     * This load figure and totalVehicleMass are also plain text; nothing compares them.
     */
    private String vehicleNuclearLoad; // 车核载
    private String totalVehicleMass; // 总质量
    private String fuelType; // 能源种类
    private String transportNumber;// 道路运输编号
    private String businessLicenseNo;// 营业执照
    /**
     * This field and roadTransportCertificate sit next to the image-style licence fields but are
     * separate values with their own accessors.
     */
    private String drivingLicenseNo;
    private String roadTransportCertificate;
    private String viceDrivingLicense;// 行驶证副页
    private String frontDrivingLicense;// 行驶证正页
    private String roadOperationLicense;// 道路运输证
    /**
     * These three fields follow the same pattern: plain text, stored and returned unchanged.
     */
    private String regTime;
    private String licenseTime;
    private String useNature;
    private String vehicleIdCode; // 车辆识别码
    /**
     * A String, not a boolean, so any text is accepted and the caller decides which values mean
     * yes.
     */
    private String bsTrailer; // 是否挂车
    private String carLicenseOffice; // 行驶证发证机关

    /**
     * Getters are sorted by name. get_id comes last because '_' (95) sorts after the uppercase
     * letters (65 to 90) that follow "get" in the other names.
     */
    public String getAccount() {
        return this.account;
    }

    public String getBsTrailer() {
        return this.bsTrailer;
    }

    public String getBusinessLicenseNo() {
        return this.businessLicenseNo;
    }

    public String getBusinessName() {
        return this.businessName;
    }

    /**
     * Returns the vehicle-side issuing office, not licenseOffice or positiveOffice.
     */
    public String getCarLicenseOffice() {
        return this.carLicenseOffice;
    }

    public String getContactAddress() {
        return this.contactAddress;
    }

    public String getDriverLicenseType() {
        return this.driverLicenseType;
    }

    public String getDriverNumber() {
        return this.driverNumber;
    }

    public String getDriverNumberEndtime() {
        return this.driverNumberEndtime;
    }

    public String getDriverNumberStarttime() {
        return this.driverNumberStarttime;
    }

    public String getDrivingLicenseNo() {
        return this.drivingLicenseNo;
    }

    public String getEmploymentEndtime() {
        return this.employmentEndtime;
    }

    public String getEmploymentNumber() {
        return this.employmentNumber;
    }

    public String getFileNo() {
        return this.fileNo;
    }

    public String getFrontDrivingLicense() {
        return this.frontDrivingLicense;
    }

    public String getFuelType() {
        return this.fuelType;
    }

    /**
     * Returns the licenseOffice field, which is set by the 18th constructor argument.
     */
    public String getLicenseOffice() {
        return this.licenseOffice;
    }

    public String getLicenseTime() {
        return this.licenseTime;
    }

    /**
     * Returns the stored text as is. An unset value is null.
     */
    public String getPeople() {
        return this.people;
    }

    public String getPositivDriverid() {
        return this.positivDriverid;
    }

    public String getPositiveCard() {
        return this.positiveCard;
    }

    public String getPositiveOffice() {
        return this.positiveOffice;
    }

    public String getPositiveStartTime() {
        return this.positiveStartTime;
    }

    /**
     * Returns the positiveTime field, which the field comment marks as the end time, while
     * getPositiveStartTime holds the start.
     */
    public String getPositiveTime() {
        return this.positiveTime;
    }

    public String getQualificationCertificate() {
        return this.qualificationCertificate;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRegTime() {
        return this.regTime;
    }

    public String getReverseCard() {
        return this.reverseCard;
    }

    public String getRoadOperationLicense() {
        return this.roadOperationLicense;
    }

    public String getRoadTransportCertificate() {
        return this.roadTransportCertificate;
    }

    public String getSecondLinksDriverid() {
        return this.secondLinksDriverid;
    }

    public String getTotalVehicleMass() {
        return this.totalVehicleMass;
    }

    public String getTransportNumber() {
        return this.transportNumber;
    }

    public String getUseNature() {
        return this.useNature;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVanCode() {
        return this.vanCode;
    }

    public String getVanColor() {
        return this.vanColor;
    }

    public String getVehicleHeight() {
        return this.vehicleHeight;
    }

    public String getVehicleIdCode() {
        return this.vehicleIdCode;
    }

    public String getVehicleLength() {
        return this.vehicleLength;
    }

    public String getVehicleNuclearLoad() {
        return this.vehicleNuclearLoad;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public String getVehicleWidth() {
        return this.vehicleWidth;
    }

    public String getViceDrivingLicense() {
        return this.viceDrivingLicense;
    }

    /**
     * Returns the boxed id unchanged, which may be null when the object was built with the no-arg
     * constructor and never given one.
     */
    public Long get_id() {
        return this._id;
    }

    /**
     * Setters follow the same name order as the getters and simply replace the stored reference,
     * null included.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setBsTrailer(String bsTrailer) {
        this.bsTrailer = bsTrailer;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCarLicenseOffice(String carLicenseOffice) {
        this.carLicenseOffice = carLicenseOffice;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        this.driverLicenseType = driverLicenseType;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setDriverNumberEndtime(String driverNumberEndtime) {
        this.driverNumberEndtime = driverNumberEndtime;
    }

    public void setDriverNumberStarttime(String driverNumberStarttime) {
        this.driverNumberStarttime = driverNumberStarttime;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public void setEmploymentEndtime(String employmentEndtime) {
        this.employmentEndtime = employmentEndtime;
    }

    public void setEmploymentNumber(String employmentNumber) {
        this.employmentNumber = employmentNumber;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public void setFrontDrivingLicense(String frontDrivingLicense) {
        this.frontDrivingLicense = frontDrivingLicense;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Writes only licenseOffice. positiveOffice and carLicenseOffice keep their values.
     */
    public void setLicenseOffice(String licenseOffice) {
        this.licenseOffice = licenseOffice;
    }

    public void setLicenseTime(String licenseTime) {
        this.licenseTime = licenseTime;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setPositivDriverid(String positivDriverid) {
        this.positivDriverid = positivDriverid;
    }

    public void setPositiveCard(String positiveCard) {
        this.positiveCard = positiveCard;
    }

    public void setPositiveOffice(String positiveOffice) {
        this.positiveOffice = positiveOffice;
    }

    public void setPositiveStartTime(String positiveStartTime) {
        this.positiveStartTime = positiveStartTime;
    }

    public void setPositiveTime(String positiveTime) {
        this.positiveTime = positiveTime;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Stored as given; no date parsing happens here or in getRegTime.
     */
    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setReverseCard(String reverseCard) {
        this.reverseCard = reverseCard;
    }

    public void setRoadOperationLicense(String roadOperationLicense) {
        this.roadOperationLicense = roadOperationLicense;
    }

    public void setRoadTransportCertificate(String roadTransportCertificate) {
        this.roadTransportCertificate = roadTransportCertificate;
    }

    public void setSecondLinksDriverid(String secondLinksDriverid) {
        this.secondLinksDriverid = secondLinksDriverid;
    }

    public void setTotalVehicleMass(String totalVehicleMass) {
        this.totalVehicleMass = totalVehicleMass;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVanColor(String vanColor) {
        this.vanColor = vanColor;
    }

    public void setVehicleHeight(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    /**
     * Accepts any string; no length or character check is made.
     */
    public void setVehicleIdCode(String vehicleIdCode) {
        this.vehicleIdCode = vehicleIdCode;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public void setVehicleNuclearLoad(String vehicleNuclearLoad) {
        this.vehicleNuclearLoad = vehicleNuclearLoad;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public void setViceDrivingLicense(String viceDrivingLicense) {
        this.viceDrivingLicense = viceDrivingLicense;
    }

    /**
     * Sorted last among the setters for the same '_' ordering reason as get_id.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Takes 45 arguments in field declaration order: _id, then 44 Strings. Because the Strings sit
     * side by side, swapping two of them compiles silently. For example, passing the 8th argument
     * (positiveOffice) in the 18th position (licenseOffice) stores each value in the other's
     * field.
     */
    public AccountInfoEntity(Long _id, String account, String positiveCard,
                             String reverseCard, String realName, String userName,
                             String contactAddress, String positiveOffice,
                             String positiveStartTime, String positiveTime,
                             String qualificationCertificate, String driverLicenseType,
                             String employmentEndtime, String employmentNumber,
                             String positivDriverid, String secondLinksDriverid,
                             String driverNumber, String licenseOffice,
                             String driverNumberStarttime, String driverNumberEndtime,
                             String fileNo, String vanCode, String vanColor,
                             String people, String businessName, String vehicleType,
                             String vehicleLength, String vehicleWidth,
                             String vehicleHeight, String vehicleNuclearLoad,
                             String totalVehicleMass, String fuelType,
                             String transportNumber, String businessLicenseNo,
                             String drivingLicenseNo, String roadTransportCertificate,
                             String viceDrivingLicense, String frontDrivingLicense,
                             String roadOperationLicense, String regTime,
                             String licenseTime, String useNature, String vehicleIdCode,
                             String bsTrailer, String carLicenseOffice) {
        // Each argument is assigned straight to its field in the same order, with no null or empty
        // checks.
        this._id = _id;
        this.account = account;
        this.positiveCard = positiveCard;
        this.reverseCard = reverseCard;
        this.realName = realName;
        this.userName = userName;
        this.contactAddress = contactAddress;
        this.positiveOffice = positiveOffice;
        this.positiveStartTime = positiveStartTime;
        this.positiveTime = positiveTime;
        this.qualificationCertificate = qualificationCertificate;
        this.driverLicenseType = driverLicenseType;
        this.employmentEndtime = employmentEndtime;
        this.employmentNumber = employmentNumber;
        this.positivDriverid = positivDriverid;
        this.secondLinksDriverid = secondLinksDriverid;
        this.driverNumber = driverNumber;
        this.licenseOffice = licenseOffice;
        this.driverNumberStarttime = driverNumberStarttime;
        this.driverNumberEndtime = driverNumberEndtime;
        this.fileNo = fileNo;
        this.vanCode = vanCode;
        this.vanColor = vanColor;
        this.people = people;
        this.businessName = businessName;
        this.vehicleType = vehicleType;
        this.vehicleLength = vehicleLength;
        this.vehicleWidth = vehicleWidth;
        this.vehicleHeight = vehicleHeight;
        this.vehicleNuclearLoad = vehicleNuclearLoad;
        this.totalVehicleMass = totalVehicleMass;
        this.fuelType = fuelType;
        this.transportNumber = transportNumber;
        this.businessLicenseNo = businessLicenseNo;
        this.drivingLicenseNo = drivingLicenseNo;
        this.roadTransportCertificate = roadTransportCertificate;
        this.viceDrivingLicense = viceDrivingLicense;
        this.frontDrivingLicense = frontDrivingLicense;
        this.roadOperationLicense = roadOperationLicense;
        this.regTime = regTime;
        this.licenseTime = licenseTime;
        this.useNature = useNature;
        this.vehicleIdCode = vehicleIdCode;
        this.bsTrailer = bsTrailer;
        // The last of the 45 assignments. Any field added later must be added here and to the
        // parameter list in the same position.
        this.carLicenseOffice = carLicenseOffice;
    }

    /**
     * Leaves every field null, including _id, so the setters must fill the record.
     */
    public AccountInfoEntity() {
    }

}
