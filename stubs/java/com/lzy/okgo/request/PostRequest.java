// Stand-in for OkGo 3.x (com.lzy.net:okgo, not served by any registry): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST request. The body is the one given to upRequestBody if any; otherwise a multipart form when
 * files were added (parameters as text parts), else a URL-encoded form of the parameters.
 *
 * @param <T> the type the callback converts the body to
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private RequestBody requestBody;
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            fileParams.computeIfAbsent(key, k -> new ArrayList<>()).addAll(files);
        }
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).post(body());
    }

    private RequestBody body() {
        if (requestBody != null) {
            return requestBody;
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) {
                    multipart.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value);
            }
        }
        return form.build();
    }
}
