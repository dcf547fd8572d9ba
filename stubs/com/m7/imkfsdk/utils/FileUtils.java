// Stand-in for the 7moor customer-service SDK (not served): its file helpers.
package com.m7.imkfsdk.utils;

import java.io.File;

public class FileUtils {
    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static long getLength(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
