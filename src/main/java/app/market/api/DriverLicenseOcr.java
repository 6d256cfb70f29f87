/*
 * Posts encoded driver licence image data to a recognition endpoint and turns the JSON reply into
 * fields for a MarketQueryCallback. Each reply is logged, and then config_str decides which side
 * was read. A back side yields the licence number and archive number through onSuccess. Any other
 * side yields the issuing organisation, matched vehicle classes, start day, validity range and
 * number through onResult. Non-200 codes, parse errors and transport failures all end in onError2.
 */
package app.market.api;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.util.ArrayList;

import org.json.JSONObject;

import app.activity.LogUtil;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;

/**
 * 驾驶证识别
 */
public class DriverLicenseOcr extends OkHttp3Client {

    public static DriverLicenseOcr instance = new DriverLicenseOcr();

    public static DriverLicenseOcr getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams config) {
        config.setScheme(Scheme.HTTPS);
        config.setHost("dm-52.data.aliyun.com");
        super.init(config);
    }

    /**
     * lclist holds the class codes to look for. Each code found as a substring of the recognised
     * vehicle_type is kept, in list order.
     */
    public void recognizeDriverLicense(final byte[] base64Str, final MarketQueryCallback callback, final ArrayList<String> lclist) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_driver_license.json", base64Str);
        sendAsyncRequest(request, new ApiCallback() {
            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                try {
                    LogUtil.logMessage(DriverLicenseOcrSetup.formatResponse(response));
                    if (response.getCode() == 200) {
                        JSONObject object = new JSONObject(new String(response.getBody()));
                        String card_type = object.getString("config_str");
                        if (card_type.contains("back")){
                            String idno = object.getString("num");
                            String archive_no = object.getString("archive_no");
                            callback.onSuccess(idno,archive_no);
                        }else {
                            String idno = object.getString("num");
                            String lcstr = object.getString("vehicle_type");
                            StringBuffer lcId = new StringBuffer();
                            for (int i = 0; i < lclist.size(); i++) {
                                if(lcstr.contains(lclist.get(i))){
                                    lcId.append(lclist.get(i));
                                    lcId.append(",");
                                }
                            }
                            lcstr = lcId.toString();
                            // Drops the trailing comma. For example, with lclist [A1, B2, C1] and
                            // vehicle_type "A1B2", lcstr becomes "A1,B2". If nothing matches,
                            // lcstr is empty, substring(0, -1) throws, and the catch reports 识别出错.
                            lcstr = lcstr.substring(0,lcstr.length()-1);

                            String s = object.getString("start_date");
                            String start_day = DateUtils.convertCompactDate(s);
                            String valid_period = object.getString("end_date");
                            // The raw start_date is used twice: DateUtils.convertCompactDate turns
                            // it into the start day, and MoneyFormatter.formatDateRange combines
                            // it with end_date into the validity period.
                            valid_period = MoneyFormatter.formatDateRange(s,valid_period);
                            String vehicle_org= object.getString("issue_organization");
                            callback.onResult(vehicle_org,lcstr,start_day,valid_period,idno);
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
                callback.onError2("识别出错");
            }
        });
    }
}
