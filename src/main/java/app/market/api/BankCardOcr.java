/*
 * Posts encoded bank card image data to a recognition endpoint through one shared client.
 * BankCardOcrSetup.configure gives that client its key, secret and TLS settings through init.
 * Callers get the raw response through their own ApiCallback.
 */
package app.market.api;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * 银行卡识别
 */
public class BankCardOcr extends OkHttp3Client {

    public static BankCardOcr instance = new BankCardOcr();

    public static BankCardOcr getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams config) {
        config.setScheme(Scheme.HTTPS);
        config.setHost("yhk.market.alicloudapi.com");
        super.init(config);
    }

    /**
     * The bytes go unchanged into the POST body, and parsing the reply is left entirely to the
     * caller's callback.
     */
    public void recognizeBankCard(final byte[]base64Str,ApiCallback callback) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_bank_card.json", base64Str);
        sendAsyncRequest(request, callback);

    }
}
