package app.market.api;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * Single shared instance, exposed both as a public field and through getInstance.
 */
public class MarketRequestConfig extends OkHttp3Client {
    public static MarketRequestConfig instance = new MarketRequestConfig();

    public static MarketRequestConfig getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams requestConfigParams) {
        // The scheme and host are set on the params before super.init runs, so super.init receives
        // them already filled.
        requestConfigParams.setScheme(Scheme.HTTPS);
        /*配市场host*/
        requestConfigParams.setHost("tysbgpu.market.alicloudapi.com");
        super.init(requestConfigParams);
    }

}
