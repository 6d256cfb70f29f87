package app.market.api;

import org.json.JSONObject;

import app.activity.LogUtil;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;

/**
 * 身份证识别
 */
public class IdCardOcr extends d.a.a.a.a.b_2 {

    /**
     * This is the shared instance. IdCardSetup.configure hands it its config through f.
     */
    public static IdCardOcr instance = new IdCardOcr();

    public static IdCardOcr getInstance() {
        return instance;
    }

    /**
     * Adds HTTPS and this client's host to the config before the base class takes it. The setup
     * supplies only the key, secret and TLS objects.
     */
    @Override
    public void f(d.a.a.a.e.f_2 config) {
        config.m(d.a.a.a.c.c_2.HTTPS);
        config.l("dm-51.data.aliyun.com");
        super.f(config);
    }

    /**
     * The bytes are posted as-is. If config_str contains "back", the back-side fields are read;
     * otherwise the front. A missing JSON key throws and reports 识别出错. A code other than 200
     * reports 图片识别错误.
     */
    public void recognizeIdCard(final byte[]base64Str,final MarketOrderCallback callback) {
        d.a.a.a.e.c_2 request = new d.a.a.a.e.c_2(d.a.a.a.c.b_2.POST_BODY, "/rest/160601/ocr/ocr_idcard.json", base64Str);
        g(request, new d.a.a.a.e.a_2() {
            @Override
            public void f(d.a.a.a.e.c_2 request, d.a.a.a.e.d_2 response) {
                try {
                    LogUtil.logMessage(DriverLicenseOcrSetup.formatResponse(response));
                    if (response.g() == 200) {
                        // The body is decoded with the platform default charset, not the one used
                        // for the log text.
                        JSONObject object = new JSONObject(new String(response.b()));
                        String card_type = object.getString("config_str");
                        if (card_type.contains("back")){
                            String vehicle_org= object.getString("issue");
                            String start_date = object.getString("start_date");
                            String start_day = DateUtils.convertCompactDate(start_date);
                            String valid_period = object.getString("end_date");
                            // start_date goes to formatDateRange raw, not as the converted
                            // start_day.
                            valid_period = MoneyFormatter.formatDateRange(start_date,valid_period);
                            callback.onResult(vehicle_org,start_day,valid_period);
                        }else {
                            String username = object.getString("name");
                            String idno = object.getString("num");
                            String addre = object.getString("address");
                            callback.onSuccess(username,idno,addre);
                        }
                    } else{
                        callback.onError2("图片识别错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError2("识别出错");
                }
            }

            @Override
            public void k(d.a.a.a.e.c_2 request, Exception ex) {
                ex.printStackTrace();
                LogUtil.logMessage(ex.toString());
                callback.onError2("识别出错");
            }
        });
    }


    /**
     * Raw variant: there is no logging or parsing, and the caller's callback gets the response
     * directly.
     */
    public void recognizeIdCardWithCallback(final byte[]base64Str,d.a.a.a.e.a_2 callback) {
        d.a.a.a.e.c_2 request = new d.a.a.a.e.c_2(d.a.a.a.c.b_2.POST_BODY, "/rest/160601/ocr/ocr_idcard.json", base64Str);
        g(request, callback);

    }
}
