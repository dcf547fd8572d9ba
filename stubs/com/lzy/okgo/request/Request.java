// Stand-in for OkGo 3.x (not served): a request under construction, sent by the served OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    protected OkHttpClient client;
    protected RequestBody requestBody;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        this.requestBody = body;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest(okhttp3.Request.Builder builder);

    protected HttpUrl urlWithParams() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        return b.build();
    }

    /** Sends the call; the callback hears on the main thread (404 and 5xx answers are errors, as OkGo has them). */
    public void execute(AbsCallback<?> callback) {
        AbsCallback<Object> cb = (AbsCallback<Object>) callback;
        OkHttpClient c = client != null ? client : OkGo.getInstance().getOkHttpClient();
        // Unlike OkGo, no onStart, upload progress, cache mode, retry, or common headers and
        // params come into this call.
        okhttp3.Request request = buildRequest(new okhttp3.Request.Builder().tag(tag));
        c.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, new Response<>(null, e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<Object> result;
                try {
                    int code = response.code();
                    // The error is a plain IOException naming the code, where OkGo hands the
                    // callback an HttpException.
                    if (code == 404 || code >= 500) result = new Response<>(null, new IOException("HTTP " + code), response);
                    else result = new Response<>(cb.convertResponse(response), null, response);
                } catch (Throwable t) {
                    result = new Response<>(null, t, response);
                } finally {
                    response.close();
                }
                deliver(cb, result);
            }
        });
    }

    private static void deliver(AbsCallback<Object> cb, Response<Object> result) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (result.getException() == null) cb.onSuccess(result);
            else cb.onError(result);
            cb.onFinish();
        });
    }
}
