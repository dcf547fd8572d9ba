// Stand-in for OkGo 3.x (not served): the form fields and files of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(Map<String, String> params) {
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) put(e.getKey(), e.getValue());
    }

    public void put(String key, String value) {
        // A repeated key gains a further value here, whereas OkGo's put replaces the earlier
        // values unless told not to.
        if (key != null && value != null) urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public void put(String key, File file) {
        if (key != null && file != null) fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null) for (File f : files) put(key, f);
    }
}
