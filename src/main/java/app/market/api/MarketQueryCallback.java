/*
 * Callback contract for a transaction query: onSuccess gives two strings, onResult gives five
 * settlement-related fields, and onError2 gives an error text.
 */
package app.market.api;

/**
 * 交易查询回调
 */
public interface MarketQueryCallback {
    void onSuccess(String moneySign, String receiveAccountInfo);
    void onResult(String paymentMethod, String settleDate, String flag, String money, String orderNumber);
    void onError2(String error);
}
