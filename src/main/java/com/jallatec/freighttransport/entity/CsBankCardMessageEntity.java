package com.jallatec.freighttransport.entity;

/**
 * A bank card already bound to the Changsha bank account; its number fills the card picker.
 */
public class CsBankCardMessageEntity {

    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
