// Stand-in for OkServer 2.x (not served): one download, with its key, request, extra data and listeners.
package com.lzy.okserver.download;

import com.lzy.okgo.request.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    public final String tag;
    public final Request<java.io.File, ? extends Request> request;
    public Serializable extra1;
    public final List<DownloadListener> listeners = new ArrayList<>();

    public DownloadTask(String tag, Request<java.io.File, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
    }

    public DownloadTask extra1(Serializable extra1) {
        this.extra1 = extra1;
        return this;
    }

    /**
     * Persists nothing, whereas OkServer's save writes the task's progress to its download
     * database.
     */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }
}
