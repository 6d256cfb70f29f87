/*
 * Posts encoded identity card image data to a recognition endpoint through one shared client and
 * maps the JSON reply onto a MarketOrderCallback. IdCardSetup.configure supplies the credentials
 * and TLS settings through init. For a back side, the issuer, start day and validity range go to
 * onResult. Otherwise the name, number and address go to onSuccess. Error codes, parse failures
 * and transport failures go to onError2.
 */
package app.market.api;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import org.json.JSONObject;

import app.activity.LogUtil;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;

/**
 * 身份证识别
 */
public class IdCardOcr extends OkHttp3Client {

    /**
     * This is the shared instance. IdCardSetup.configure hands it its config through init.
     */
    public static IdCardOcr instance = new IdCardOcr();

    public static IdCardOcr getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams config) {
        config.setScheme(Scheme.HTTPS);
        config.setHost("dm-51.data.aliyun.com");
        super.init(config);
    }

    public void recognizeIdCard(final byte[]base64Str,final MarketOrderCallback callback) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_idcard.json", base64Str);
        sendAsyncRequest(request, new ApiCallback() {
            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                try {
                    // Logging goes through DriverLicenseOcrSetup.formatResponse, so each reply
                    // reaching this method is written to the log before it is parsed.
                    LogUtil.logMessage(DriverLicenseOcrSetup.formatResponse(response));
                    if (response.getCode() == 200) {
                        JSONObject object = new JSONObject(new String(response.getBody()));
                        String card_type = object.getString("config_str");
                        // The side is decided by a substring test on config_str, and any value
                        // without "back" takes the front-side branch.
                        if (card_type.contains("back")){
                            String vehicle_org= object.getString("issue");
                            String start_date = object.getString("start_date");
                            String start_day = DateUtils.convertCompactDate(start_date);
                            String valid_period = object.getString("end_date");
                            // formatDateRange receives the raw start_date, not the converted
                            // start_day, together with end_date.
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
            public void onFailure(ApiRequest request, Exception ex) {
                // Transport failures are printed and logged before the caller sees the generic
                // 识别出错 message.
                ex.printStackTrace();
                LogUtil.logMessage(ex.toString());
                callback.onError2("识别出错");
            }
        });
    }


    /**
     * Sends the same request to the same endpoint, but leaves parsing and error handling to the
     * supplied callback.
     */
    public void recognizeIdCardWithCallback(final byte[]base64Str,ApiCallback callback) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_idcard.json", base64Str);
        sendAsyncRequest(request, callback);

    }
}
