// Stand-in for OkGo 3.x (not served): a POST request.
package com.lzy.okgo.request;

import com.lzy.okgo.utils.HttpUtils;

import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(okhttp3.Request.Builder builder) {
        RequestBody body = requestBody != null ? requestBody : HttpUtils.generateMultipartRequestBody(params, false);
        return builder.url(url).post(body).build();
    }
}
