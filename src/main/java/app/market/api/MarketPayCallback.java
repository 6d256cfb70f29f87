/*
 * Callback contract for payment parameters. The two result methods order their fields differently:
 * onSuccess puts orderId fifth and prepay_id seventh, while onResult puts prepayId fifth and
 * orderId sixth, and adds a sign.
 */
package app.market.api;

public interface MarketPayCallback {
    void onSuccess(String nonce_str, String mch_id, String appid, String partnerId, String orderId, String signMoney, String prepay_id, int timestamp);
    void onResult(String nonce_str, String mch_id, String appid, String partnerId, String prepayId,String orderId, int timestamp, String sign);
    void onError(String error);
}
