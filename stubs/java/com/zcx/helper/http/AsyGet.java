// Stand-in for the com.zcx.helper app framework: AsyGet sends its parameters as the query string
// of a GET request.
package com.zcx.helper.http;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class AsyGet<T> extends AsyRequest<T> {

    public AsyGet(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    Request buildRequest(String url, List<Map.Entry<String, Object>> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
