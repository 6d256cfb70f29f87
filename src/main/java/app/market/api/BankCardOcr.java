package app.market.api;

/**
 * 银行卡识别
 */
public class BankCardOcr extends d.a.a.a.a.b_2 {

    public static BankCardOcr instance = new BankCardOcr();

    public static BankCardOcr getInstance() {
        return instance;
    }

    @Override
    public void f(d.a.a.a.e.f_2 config) {
        config.m(d.a.a.a.c.c_2.HTTPS);
        config.l("yhk.market.alicloudapi.com");
        super.f(config);
    }

    /**
     * No logging or parsing happens here. The caller's callback gets the raw request and response.
     */
    public void recognizeBankCard(final byte[]base64Str,d.a.a.a.e.a_2 callback) {
        d.a.a.a.e.c_2 request = new d.a.a.a.e.c_2(d.a.a.a.c.b_2.POST_BODY, "/rest/160601/ocr/ocr_bank_card.json", base64Str);
        g(request, callback);

    }
}
