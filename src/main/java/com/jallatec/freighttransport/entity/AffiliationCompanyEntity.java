/*
 * A plain mutable data holder for one affiliation company record, with one private field and one
 * getter/setter pair per field. No method checks or converts anything: a setter overwrites its
 * field and the matching getter returns that value as stored. Until a setter runs, int fields read
 * 0, String fields read null and the selection flag reads false.
 */
package com.jallatec.freighttransport.entity;

/**
 * 挂靠公司信息
 *
 */
public class AffiliationCompanyEntity {



    /**
     * An int with no range check in the setter. A record that was never given an audit status
     * reads 0, the same as an explicit 0.
     */
    private int auditStatus;    //审批状态

    private String bankCardNo;  // 收款银行卡号
    private String branchName;  //开户支行名称  收款银行卡
    private String contractNo;  //合同编号  收款银行卡和收单合同编号
    private String corporateName;   //法人真实姓名  收款银行卡和收款银行卡
    /**
     * The existing comment lists 0 and 1, but setCurrentEnable accepts any int. Callers that test
     * for 1 will treat every other value as "not current".
     */
    private int currentEnable;  //是否当前使用0:否 1:是     收款银行卡和收单合同编号
    /**
     * deputyEnable, deputyId, mainEnable and mainId are independent ints. Nothing here ties an id
     * to its enable flag, so setting one leaves the other unchanged.
     */
    private int deputyEnable;
    private int deputyId;
    private int mainEnable;
    private int mainId;
    private String owner;   //车主   车主
    private String ownerContractNo; //车主合同编号  车主
    private int ownerEnable;  //是否当前使用0:否 1:是  车主
    private int ownerId;
    private int payeeId;
    /**
     * A single String rather than a collection. Whatever list format it carries is neither parsed
     * nor checked in this class.
     */
    private String payeeList;
    private String payeeName;   //收款方信息
    private String payeeType;   //收款方类型
    private int recId;
    /**
     * shipperId is a String here, while AllowRespEntity stores shipperId as an int. Copying
     * between the two types needs an explicit conversion, for example Integer.parseInt.
     */
    private String shipperId;   //发货方id
    private String shipperName; //发货方名称
    private String vanCode;
    private int vanId;
    /**是否选中*/
    private boolean isCheck;


    public int getAuditStatus() {
        return auditStatus;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public int getCurrentEnable() {
        return currentEnable;
    }

    public int getDeputyEnable() {
        return deputyEnable;
    }

    public int getDeputyId() {
        return deputyId;
    }

    public int getMainEnable() {
        return mainEnable;
    }

    public int getMainId() {
        return mainId;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerContractNo() {
        return ownerContractNo;
    }

    public int getOwnerEnable() {
        return ownerEnable;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getPayeeId() {
        return payeeId;
    }

    public String getPayeeList() {
        return payeeList;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeType() {
        return payeeType;
    }

    public int getRecId() {
        return recId;
    }

    public String getShipperId() {
        return shipperId;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getVanCode() {
        return vanCode;
    }

    public int getVanId() {
        return vanId;
    }

    /**
     * Under the JavaBeans naming rule, isCheck() and setCheck(boolean) together form a boolean
     * property named "check".
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Assigning without "this." works because the parameter is named check and the field is
     * isCheck, so the parameter does not shadow the field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setCurrentEnable(int currentEnable) {
        this.currentEnable = currentEnable;
    }

    public void setDeputyEnable(int deputyEnable) {
        this.deputyEnable = deputyEnable;
    }

    public void setDeputyId(int deputyId) {
        this.deputyId = deputyId;
    }

    public void setMainEnable(int mainEnable) {
        this.mainEnable = mainEnable;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerContractNo(String ownerContractNo) {
        this.ownerContractNo = ownerContractNo;
    }

    public void setOwnerEnable(int ownerEnable) {
        this.ownerEnable = ownerEnable;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayeeId(int payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeList(String payeeList) {
        this.payeeList = payeeList;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVanId(int vanId) {
        this.vanId = vanId;
    }
}
