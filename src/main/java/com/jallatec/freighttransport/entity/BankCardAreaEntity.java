/*
 * Describes the bank behind a card number, such as its name, codes, logo, contact details and card
 * type. It is a plain bean with a getter and setter for each field. Every field is a String,
 * including the ones that hold numeric-looking codes and lengths, so no value is parsed or checked
 * here.
 */
package com.jallatec.freighttransport.entity;

public class BankCardAreaEntity {

    /**
     * abbr : CMBCHINA
     * area :
     * bankCard :
     * bankCode : 308
     * bankId : 308
     * bankLogo :
     * bankName : 招商银行
     * bankPhone : 4007 900 555
     * bankUrl : www.cmbchina.com
     * binLen : 16
     * cardBin :
     * cardName : 招商银行
     * cardType : CC
     */

    private String abbr;
    private String area;    //银行卡归属地（这是三方接口，而此项目不需要，不用管）
    private String bankCard;    //此处为空的可不用管
    /**
     * Kept as a String, so leading zeros in a code survive, whereas an int field would drop them.
     */
    private String bankCode;    //无卡支付时的和支行联号
    private String bankId;
    private String bankLogo;    //银行logo
    private String bankName;
    private String bankPhone;
    private String bankUrl;
    /**
     * A length held as text. A caller that needs the number must parse it and handle null or
     * non-numeric values.
     */
    private String binLen;
    /**
     * Per the existing comment, this field can replace bankCode. Which one to send is left to the
     * caller, because this class does not pick between them.
     */
    private String cardBin; //支持无卡转账的银行还可用cardBin替换bankCod进行无卡转账的支行联号
    private String cardName;
    /**
     * Only the raw type string is stored. Telling credit cards from debit cards is left to whoever
     * reads it.
     */
    private String cardType;    //银行卡类型 （只用于区别是信用卡还是借记卡）

    public String getAbbr() {
        return abbr;
    }

    public String getArea() {
        return area;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getBinLen() {
        return binLen;
    }

    public String getCardBin() {
        return cardBin;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public void setBinLen(String binLen) {
        this.binLen = binLen;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
