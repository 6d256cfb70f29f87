/*
 * Callback contract for placing a payment order: it has two result methods that carry the same
 * url, orderId and signMoney, plus onError2.
 */
package app.market.api;

/**
 * 支付下单回调
 */
public interface MarketOrderCallback {
    void onSuccess(String url, String orderId, String signMoney);
    void onResult(String url, String orderId, String signMoney);
    void onError2(String error);
}
