// Stand-in for OkGo 3.x (not served): a DELETE request.
package com.lzy.okgo.request;


public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(okhttp3.Request.Builder builder) {
        // This stub puts params in the query, while OkGo's DeleteRequest sends them as a body.
        return builder.url(urlWithParams()).delete(requestBody).build();
    }
}
