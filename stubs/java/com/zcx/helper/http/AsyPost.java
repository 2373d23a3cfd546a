// Stand-in for the com.zcx.helper app framework: AsyPost sends its parameters as a url-encoded form
// body.
package com.zcx.helper.http;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public abstract class AsyPost<T> extends AsyRequest<T> {

    public AsyPost(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    Request buildRequest(String url, List<Map.Entry<String, Object>> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params) {
            body.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
