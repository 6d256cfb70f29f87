/*
 * Posts encoded vehicle licence image data to a recognition endpoint through one shared client and
 * converts the JSON reply into form values for a MarketPayCallback. VehicleOcrSetup.configure
 * supplies the credentials and TLS settings through init. The back side yields plate, gross mass,
 * approved load, file number, three dimensions and a fuel index through onSuccess. The front side
 * yields plate, owner, dates, use, VIN, a vehicle type index and issuing authority through
 * onResult. The caller's fuels and vehicle_types lists define what those indices point into, and
 * all failures go to onError.
 */
package app.market.api;

import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.jallatec.freighttransport.entity.DictionariesEntity;

import java.util.ArrayList;

import org.json.JSONObject;

import app.activity.LogUtil;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;

/**
 * 车辆行驶证识别
 */
public class VehicleOcr extends OkHttp3Client {

    public static VehicleOcr instance = new VehicleOcr();

    public static VehicleOcr getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams config) {
        config.setScheme(Scheme.HTTPS);
        config.setHost("driving.market.alicloudapi.com");
        super.init(config);
    }

    /**
     * fuels and vehicle_types are only searched for a matching position. The callback receives
     * that position, not the entry itself.
     */
    public void recognizeVehicle(final byte[]base64Str, final MarketPayCallback callback
            , final ArrayList<DictionariesEntity.FuelType> fuels, final ArrayList<DictionariesEntity.VehicleTypes> vehicle_types) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_vehicle.json", base64Str);
        sendAsyncRequest(request, new ApiCallback() {
            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                try {
                    LogUtil.logMessage(DriverLicenseOcrSetup.formatResponse(response));
                    if (response.getCode() == 200) {
                        JSONObject object = new JSONObject(new String(response.getBody()));
                        // Only the presence of "back" in config_str picks the side, and everything
                        // else is treated as the front.
                        String card_type = object.getString("config_str");
                        if (card_type.contains("back")){
                            String plate_num = object.getString("plate_num");
                            String energy_type = object.getString("energy_type");
                            // fuel_type stays -1 when energy_type is empty or no fuel name equals
                            // it exactly. Otherwise it is the index of the first match.
                            int fuel_type = -1;
                            if(!TextUtils.isEmpty(energy_type)){
                                for (int i = 0; i < fuels.size(); i++) {
                                    if (fuels.get(i).getFuelTypeName().equals(energy_type)) {
                                        fuel_type = i;
                                        break;
                                    }
                                }
                            }
                            String ggr = object.getString("gross_mass");
                            // The last two characters are dropped before the numeric check. For
                            // example, "4500kg" becomes "4500", which is then passed with 1000 to
                            // MoneyFormatter.formatDivided. A value of two characters or fewer, or
                            // a remainder that MoneyFormatter.isNumeric rejects, yields an empty
                            // string.
                            if(!TextUtils.isEmpty(ggr)&&ggr.length()>2){
                                ggr = ggr.substring(0, ggr.length() - 2);
                                if(MoneyFormatter.isNumeric(ggr)){
                                    ggr = MoneyFormatter.formatDivided(Integer.parseInt(ggr),1000);
                                }else{
                                    ggr = "";
                                }
                            }else{
                                ggr = "";
                            }
                            // approved_load goes through the same trim, check and divide steps as
                            // gross_mass, with the same empty-string fallback.
                            String qzyl = object.getString("approved_load");
                            if(!TextUtils.isEmpty(qzyl)&&qzyl.length()>2){
                                qzyl = qzyl.substring(0, qzyl.length() - 2);
                                if(MoneyFormatter.isNumeric(qzyl)){
                                    qzyl = MoneyFormatter.formatDivided(Integer.parseInt(qzyl),1000);
                                }else{
                                    qzyl = "";
                                }
                            }else{
                                qzyl = "";
                            }
                            //档案编号
                            String file_no = object.getString("file_no");
                            //外廓尺寸
                            String wgcc = object.getString("overall_dimension");
                            String cdStr="";
                            String kdStr="";
                            String gdStr="";
                            if(!TextUtils.isEmpty(wgcc)){
                                // The text is split on uppercase X only. For example,
                                // "6000X2500X3000mm" gives cdStr from 6000, kdStr from 2500, and
                                // gdStr from 3000 once the last two characters are dropped. Any
                                // non-numeric part throws and ends in 识别出错.
                                String[] wms = wgcc.split("X");
                                // Fewer than three X-separated parts make wms[2] throw, which also
                                // ends in 识别出错. An empty overall_dimension leaves all three
                                // strings empty.
                                String gdStr1 =wms[2];
                                gdStr1 = gdStr1.substring(0, gdStr1.length() - 2);
                                cdStr = MoneyFormatter.formatDivided(Integer.parseInt(wms[0]),1000);
                                kdStr = MoneyFormatter.formatDivided(Integer.parseInt(wms[1]),1000);
                                gdStr = MoneyFormatter.formatDivided(Integer.parseInt(gdStr1),1000);
                            }
                            // fuel_type may be -1 here, and ggr or qzyl may be empty, so the
                            // callback has to handle unmatched and missing values.
                            callback.onSuccess(plate_num,ggr,qzyl,file_no,cdStr,kdStr,gdStr,fuel_type);
                        }else {
                            //车辆号牌
                            String plate_num = object.getString("plate_num");
                            //车主姓名
                            String vehicle_user = object.getString("owner");
                            String vehicle_type = object.getString("vehicle_type");
                            //初次登记时间
                            String firsttime = object.getString("register_date");
                            // Both dates are converted with DateUtils.convertCompactDate before
                            // being passed on, and the raw values are not kept.
                            firsttime = DateUtils.convertCompactDate(firsttime);
                            //发证日期
                            String issue_date = object.getString("issue_date");
                            issue_date = DateUtils.convertCompactDate(issue_date);
                            String nature = object.getString("use_character");
                            String identification_code = object.getString("vin");
                            String vehicle_org= object.getString("issue_authority");
                            // vtId is the index of the first entry whose name equals vehicle_type,
                            // or whose non-empty alias does. It stays -1 if vehicle_type is empty
                            // or nothing matches. For example, with names [A, B] and aliases
                            // [null, C], a recognised "C" gives 1.
                            int vtId = -1;
                            if(!TextUtils.isEmpty(vehicle_type)) {
                                for (int i = 0;i < vehicle_types.size(); i++) {
                                    String alias = vehicle_types.get(i).getVehicleTypeAlias();
                                    if(vehicle_types.get(i).getVehicleTypeName().equals(vehicle_type)||(!TextUtils.isEmpty(alias)&&alias.equals(vehicle_type))){
                                        vtId = i;
                                        break;
                                    }
                                }
                            }
                            callback.onResult(plate_num,vehicle_user,firsttime,issue_date,nature,identification_code,vtId,vehicle_org);
                        }
                    } else{
                        // This class reports through onError rather than onError2, with the same
                        // message text as the other recognisers.
                        callback.onError("图片识别错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError("识别出错");
                }
            }

            @Override
            public void onFailure(ApiRequest request, Exception ex) {
                // Transport failures are not logged here, and only the generic message reaches the
                // caller.
                callback.onError("识别出错");
            }
        });
    }


    /**
     * Uses the same endpoint and body, with the raw response left to the supplied callback.
     */
    public void recognizeVehicleWithCallback(final byte[]base64Str,ApiCallback callback) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_vehicle.json", base64Str);
        sendAsyncRequest(request, callback);

    }
}
