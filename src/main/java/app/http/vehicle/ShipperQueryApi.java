/*
 * Offers two ways to fetch the shipper list as AffiliationCompanyEntity objects. Both are
 * authorised with the token read at construction and both report through an
 * AffiliationCompanyCallback. getCorporateNames sends the map as GET query parameters, while
 * queryShippers serialises the same kind of map to a JSON body and POSTs it. Both use a callback
 * base that takes no progress text, unlike the other API classes here. They parse the reply
 * identically: a true "success" with null or absent "data" yields an empty list, and an array
 * yields entities. Anything else ends in onError.
 */
package app.http.vehicle;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.vehicle.callback.AffiliationCompanyCallback;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipperQueryApi {
    public Context context;
    public String token;

    public ShipperQueryApi(Context context) {
        this.context = context;
        // Read once, so later changes to the stored token do not reach this instance.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    /**
     * 查询货主
     */
    public void getCorporateNames(Map<String, String> params, AffiliationCompanyCallback coo) {
        String url = "https://freight.example:7443/api/base/app/vehicle/getCorporateName";
        // With GET, params(map) places each map entry on the query string instead of in a body.
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .params(params)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void onErrorHandled(String msg) {
                        coo.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("查询货主列表："+str);
                        try {
                            JSONObject json = new JSONObject(str);
                            // A missing or non-boolean "success" throws and is reported as a parse
                            // error.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // isNull is true both for a missing key and for JSON null, so
                                // either case returns an empty list instead of throwing.
                                if (!json.isNull("data")) {
                                    JSONArray result = json.getJSONArray("data");
                                    List<AffiliationCompanyEntity> entities = JSON.parseArray(result.toString(), AffiliationCompanyEntity.class);
                                    // fastjson binds each array element to an
                                    // AffiliationCompanyEntity.
                                    coo.onSuccess(entities);
                                }else {
                                    List<AffiliationCompanyEntity> entities = new ArrayList<>();
                                    coo.onSuccess(entities);
                                }
                            }else {
                                String msg = json.optString("errMessage");
                                // errMessage falls back to "" when the server omits it.
                                coo.onError(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            coo.onError("数据解析错误");
                        }


                    }
                });
    }

    /**
     * 货主新接口
     */
    public void queryShippers(Map<String, String> params, AffiliationCompanyCallback coo) {
        String url = "https://freight.example:7443/api/base/app/vehicle/appQryShipperByVehicle";
        // fastjson turns the map into a JSON object, so {a=1} becomes {"a":"1"} and an empty map
        // gives {}.
        String json = JSON.toJSONString(params);
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, json);
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void onErrorHandled(String msg) {
                        coo.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("查询货主列表新接口："+str);
                        try {
                            JSONObject json = new JSONObject(str);
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // Same null handling as getCorporateNames: a null or missing
                                // "data" still counts as success with no shippers.
                                if (!json.isNull("data")) {
                                    JSONArray result = json.getJSONArray("data");
                                    List<AffiliationCompanyEntity> entities = JSON.parseArray(result.toString(), AffiliationCompanyEntity.class);
                                    coo.onSuccess(entities);
                                }else {
                                    List<AffiliationCompanyEntity> entities = new ArrayList<>();
                                    coo.onSuccess(entities);
                                }
                            }else {
                                String msg = json.optString("errMessage");
                                coo.onError(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures surface as a fixed message, not the exception text.
                            coo.onError("数据解析错误");
                        }


                    }
                });
    }
}
