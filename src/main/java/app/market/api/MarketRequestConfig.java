package app.market.api;

/**
 * Single shared instance, exposed both as a public field and through getInstance.
 */
public class MarketRequestConfig extends d.a.a.a.a.b_2 {
    public static MarketRequestConfig instance = new MarketRequestConfig();

    public static MarketRequestConfig getInstance() {
        return instance;
    }

    @Override
    public void f(d.a.a.a.e.f_2 requestConfigParams) {
        // The scheme and host are set on the params before super.f runs, so super.f receives them
        // already filled.
        requestConfigParams.m(d.a.a.a.c.c_2.HTTPS);
        /*配市场host*/
        requestConfigParams.l("tysbgpu.market.alicloudapi.com");
        super.f(requestConfigParams);
    }

}
