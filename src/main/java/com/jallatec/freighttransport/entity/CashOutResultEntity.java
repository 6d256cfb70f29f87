/*
 * Keeps the result of one payment transaction as fifteen mutable fields with plain getters and
 * setters. These cover order and sequence numbers, payer and bank account data, the traded amount
 * and a transfer status. Every field except tradeAmount is a string, so ids and codes keep leading
 * zeros and whatever format they were given, and unset ones read as null. tradeAmount is a double
 * that reads 0.0 when unset.
 */
package com.jallatec.freighttransport.entity;

public class CashOutResultEntity {

    private String orderId;
    private String businessSeqNo;
    private String paymentType;
    private String shipperId;
    private String recordTime;
    private String recId;
    private String bankName;
    /**
     * payerAccountNo and bankAccountNo are separate strings; the class checks neither that they
     * differ nor that either one is set.
     */
    private String payerAccountNo;
    private String bankAccountNo;
    private String payerCustomerId;
    /**
     * The only numeric field. As a double, a decimal amount may not be stored exactly, so compare
     * amounts with a tolerance or convert them before exact checks.
     */
    private double tradeAmount;
    private String payerCustomerName;
    private String payNo;
    /**
     * transStatus and payType are text, whereas CashOutDetailedEntity holds payStatus as an int,
     * so matching one against the other needs an explicit conversion.
     */
    private String transStatus;
    private String payType;

    public String getOrderId() {
        return this.orderId;
    }

    public String getBankAccountNo() {
        return this.bankAccountNo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBusinessSeqNo() {
        return this.businessSeqNo;
    }

    public String getPayNo() {
        return this.payNo;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getPayerAccountNo() {
        return this.payerAccountNo;
    }

    public String getPayerCustomerId() {
        return this.payerCustomerId;
    }

    public String getPayerCustomerName() {
        return this.payerCustomerName;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getRecId() {
        return this.recId;
    }

    public String getRecordTime() {
        return this.recordTime;
    }

    public String getShipperId() {
        return this.shipperId;
    }

    public double getTradeAmount() {
        return this.tradeAmount;
    }

    public String getTransStatus() {
        return this.transStatus;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessSeqNo(String businessSeqNo) {
        this.businessSeqNo = businessSeqNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public void setPayerCustomerId(String payerCustomerId) {
        this.payerCustomerId = payerCustomerId;
    }

    public void setPayerCustomerName(String payerCustomerName) {
        this.payerCustomerName = payerCustomerName;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }
}
