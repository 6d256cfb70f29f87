package com.jallatec.freighttransport.entity;

/**
 * One bank from the bank list. The name is shown in the picker and matched against OCR results;
 * the code is what the forms submit.
 */
public class AllBankListEntity {

    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
