/*
 * A bank card list row: the card number plus branch, city, province and holder-address text. All
 * fields are Strings with plain getters and setters, and none is validated.
 */
package com.jallatec.freighttransport.entity;

/**
 * 银行卡
 *
 */
public class BankCardListEntity {

    /**
     * bankCertName : 招商银行股份有限公司北京分行营业部        （有卡转账时的支行名称(有卡转账时为后台自动查出支行名称）
     * branchCityName : 北京市                                 (有卡转账时为后台自动查出市级名称)
     * branchName : 招商银行股份有限公司北京分行营业部  (不用管)
     * branchProvinceName : 北京                   （有卡转账时为后台自动查出省级名称）
     * cardHolderAddress : 北京                  （无卡转账时，安卓三方支付是一手写的省市级名称，而接口只用到了“省”以及无卡转账
     *                                             时的支行联号(用服务器的id)）
     */

    private String bankCardNo;
    /**
     * Per the class comment, this name is filled in by the server for card-present transfers.
     */
    private String bankCertName;
    private String branchCityName;
    private String branchName;
    private String branchProvinceName;
    /**
     * Per the class comment, only the province part of this address is used when no card is
     * present.
     */
    private String cardHolderAddress;


    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public String getBranchCityName() {
        return branchCityName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchProvinceName() {
        return branchProvinceName;
    }

    public String getCardHolderAddress() {
        return cardHolderAddress;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCertName(String bankCertName) {
        this.bankCertName = bankCertName;
    }

    public void setBranchCityName(String branchCityName) {
        this.branchCityName = branchCityName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchProvinceName(String branchProvinceName) {
        this.branchProvinceName = branchProvinceName;
    }

    public void setCardHolderAddress(String cardHolderAddress) {
        this.cardHolderAddress = cardHolderAddress;
    }
}
