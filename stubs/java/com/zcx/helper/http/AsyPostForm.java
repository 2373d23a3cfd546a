// Stand-in for the com.zcx.helper app framework: AsyPostForm sends its parameters as a
// multipart/form-data body; File fields become file parts.
package com.zcx.helper.http;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AsyPostForm<T> extends AsyRequest<T> {

    public AsyPostForm(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    Request buildRequest(String url, List<Map.Entry<String, Object>> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        for (Map.Entry<String, Object> param : params) {
            Object value = param.getValue();
            if (value instanceof File) {
                addFile(body, param.getKey(), (File) value);
                parts++;
            } else {
                body.addFormDataPart(param.getKey(), String.valueOf(value));
                parts++;
            }
        }
        // A multipart body needs at least one part; with no parameters an empty form is sent.
        RequestBody requestBody = parts > 0 ? body.build() : new FormBody.Builder().build();
        return new Request.Builder().url(url).post(requestBody).build();
    }

    private static void addFile(MultipartBody.Builder body, String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        body.addFormDataPart(name, file.getName(), RequestBody.create(mediaType, file));
    }
}
