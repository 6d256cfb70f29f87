/*
 * Fetches the driver's wallet account with an authenticated GET and maps the response "data"
 * object to an entity for WalletInfoCallback. A server failure passes errMessage to onFailed, and
 * malformed JSON gives a fixed parse-error text. Transport errors are forwarded unchanged.
 */
package app.wallet.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.wallet.view2.WalletInfoCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机钱包信息查询
 */
public class DriverWalletApi {
    public Context context;

    public DriverWalletApi(Context context) {
        this.context = context;
    }

    /**
     * 查询账户信息
     */
    public void fetchDriverWallet(WalletInfoCallback callback) {
        // The token is read per call, so the latest stored value is used; empty when absent.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // Uses a callback base class built without a message text, unlike the upload and account
        // requests.
        OkGo.<String>get("https://freight.example:7443/api/pay/app/bankAccount/getDriverBankAccount")
                .headers("Authorization", token)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("司机钱包信息接口：" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("success")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The org.json object is turned back into text and bound by
                                // fastjson, so entity fields are filled by matching key names.
                                WalletMessageNewEntity entity = JSON.parseObject(data.toString(), WalletMessageNewEntity.class);
                                callback.onWalletLoaded(entity);
                            } else {
                                // A failure response without errMessage throws here and is
                                // reported as a parse error.
                                String message = jsonObject.getString("errMessage");
                                callback.onFailed(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailed("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        callback.onFailed(errMsg);
                    }
                });
    }
}
