package com.jallatec.freighttransport.entity;

/**
 * Details of a capital-account opening that failed, as returned by the failed-account lookup.
 * The add-account screens show the reason and refill the number, phone and address fields.
 */
public class AccountFailedMessageEntity {

    private String bankAccountNo;    // bank card number of the failed application
    private String customerAddress;    // address given with the application
    private String customerPhone;    // mobile given with the application
    private String failReason;    // why the bank refused it

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }
}
