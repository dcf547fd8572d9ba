// Stand-in for OkGo 3.x (not served): the callback a request reports to, on the main thread.
package com.lzy.okgo.callback;

public abstract class AbsCallback<T> {
    /** Turns the raw answer into T; runs on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(com.lzy.okgo.model.Response<T> response);

    public void onError(com.lzy.okgo.model.Response<T> response) {
    }

    public void onFinish() {
    }
}
