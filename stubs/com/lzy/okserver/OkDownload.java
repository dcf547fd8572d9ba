// Stand-in for OkServer 2.x (not served): the download manager's entry point.
package com.lzy.okserver;

import com.lzy.okgo.request.Request;
import com.lzy.okserver.download.DownloadTask;

import java.util.LinkedHashMap;
import java.util.Map;

public class OkDownload {
    private static final Map<String, DownloadTask> TASKS = new LinkedHashMap<>();

    /** The task kept under this key, or a new one for the request. */
    public static synchronized DownloadTask request(String tag, Request<java.io.File, ? extends Request> request) {
        return TASKS.computeIfAbsent(tag, k -> new DownloadTask(k, request));
    }
}
