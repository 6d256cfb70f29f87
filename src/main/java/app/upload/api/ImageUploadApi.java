/*
 * Uploads image files to the server as authenticated multipart POST requests and reports the
 * parsed results to an ImageUploadListener. uploadBatch returns a list of stored image URLs, and
 * the two OCR methods return fields recognised from a certificate image. Each request reads the
 * access token from preferences at call time and tags itself with the context. Each parse step
 * reports one outcome to the listener: a success callback, or onFailed with the server message, a
 * fixed parse-error text or the transport error text.
 */
package app.upload.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.upload.listener.ImageUploadListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传照片
 */
public class ImageUploadApi {
    /**
     * Used to read the stored token, as the request tag, and as the context handed to each
     * response callback.
     */
    public Context context;

    public ImageUploadApi(Context context) {
        this.context = context;
    }

    /**
     * 批量上传图片URL列表
     */
    public void uploadBatch(List<File> fileList, ImageUploadListener listener) {
        // The token is read on every call, so a token saved after this object was built is still
        // used; when none is stored the header carries an empty string.
        String token = PreferenceStore.getInstance(context).getString(
                "key_at", "");
        // Every file in the list becomes a multipart part named "files"; tagging by context lets
        // requests started from one context be cancelled together through OkGo.
        OkGo.<String>post("https://freight.example:7443/api/filesave/batchUpload")
                .headers("Authorization", token)
                .addFileParams("files", fileList)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "图片上传中...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("图片上传:" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean, which sends control to the catch below.
                            boolean success = jsonObject.getBoolean("success");
                            // "data" is read before the success flag is checked, so any response
                            // lacking it throws and is reported as a parse error; getString also
                            // returns a JSON array value as its text.
                            String data = jsonObject.getString("data");
                            if (success) {
                                // For example, data ["u1","u2"] becomes a list of two strings in
                                // the same order as the server returned them.
                                List<String> urlList = JSON.parseArray(data,
                                        String.class);// String类型ArrayList

                                listener.onUploaded(urlList);
                            } else {
                                // Both branches pass errMessage to onFailed; optString gives an
                                // empty string when the key is absent, so the listener can receive
                                // an empty message.
                                if ("-1".equals(jsonObject
                                        .optString("erroCode"))) {

                                    listener.onFailed(jsonObject
                                            .optString("errMessage"));

                                } else {
                                    listener.onFailed(jsonObject
                                            .optString("errMessage"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON from the org.json parser is reported with a fixed
                            // message instead of the raw body.
                            listener.onFailed("数据解析异常");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        // Transport or HTTP failures arrive here already turned into text by the
                        // callback base class.
                        listener.onFailed(errMsg);
                    }
                });
    }

    /**
     * 从业资格证上传识别
     */
    public void uploadEmploymentOcr(List<File> fileList, ImageUploadListener listener) {
        String token = PreferenceStore.getInstance(context).getString(
                "key_at", "");
        // Query value 1 pairs with the employment-certificate parsing below, against 2 in
        // uploadTransportOcr; the part name here is "file", not "files".
        OkGo.<String>post("https://freight.example:7443/api/filesave/uploadOcr?ocrImg=1")
                .headers("Authorization", token)
                .addFileParams("file", fileList)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "图片上传中...") {

                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("图片上传识别从业资格证:" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            // getJSONObject throws unless "data" is an object, so a response
                            // without object data is reported as a parse error whatever its
                            // success flag.
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (success) {
                                String favicon = data.getString("url");
                                String code = data.getString("employmentNumber");
                                // The recognised URL and employmentNumber are passed as the
                                // listener's favicon and code arguments.
                                listener.onEmploymentCert(favicon, code);
                            } else {
                                if ("-1".equals(jsonObject
                                        .optString("erroCode"))) {

                                    listener.onFailed(jsonObject
                                            .optString("errMessage"));

                                } else {
                                    listener.onFailed(jsonObject
                                            .optString("errMessage"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailed("数据解析异常");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        listener.onFailed(errMsg);
                    }
                });
    }

    /**
     * 道路运输证上传识别
     */
    public void uploadTransportOcr(List<File> fileList, ImageUploadListener listener) {
        String token = PreferenceStore.getInstance(context).getString("key_at", "");

        // Same multipart form as the employment upload, with query value 2 selecting the
        // road-transport result fields parsed below.
        OkGo.<String>post("https://freight.example:7443/api/filesave/uploadOcr?ocrImg=2")
                .headers("Authorization", token)
                .addFileParams("file", fileList)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "图片上传中...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("图片上传识别道路运输证:" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            // As in the employment upload, "data" must be a JSON object or the
                            // catch reports a parse error.
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (success) {
                                String url = data.getString("url");
                                String vanCode = data.getString("vanCode");
                                String transportNumber = data.getString("transportNumber");
                                String businessName = data.getString("businessName");
                                String businessLicenseNo = data.getString("businessLicenseNo");
                                // Arguments are positional: vanCode fills the listener's number
                                // parameter, transportNumber its code, businessName its company
                                // and businessLicenseNo its business.
                                listener.onTransportCert(url, vanCode, transportNumber, businessName, businessLicenseNo);

                            } else {
                                if ("-1".equals(jsonObject
                                        .optString("erroCode"))) {

                                    listener.onFailed(jsonObject
                                            .optString("errMessage"));

                                } else {
                                    listener.onFailed(jsonObject
                                            .optString("errMessage"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onFailed("数据解析异常");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        // Network and HTTP errors go straight to onFailed with the text supplied
                        // by the callback base class.
                        listener.onFailed(errMsg);
                    }

                });
    }
}
