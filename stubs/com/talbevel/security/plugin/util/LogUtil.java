package com.talbevel.security.plugin.util;

// SKELETON
public class LogUtil {
}
