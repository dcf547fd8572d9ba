package cn.com.talvevo.android.ida.util.pki.util;

// SKELETON
public class UUIDUtil {
}
