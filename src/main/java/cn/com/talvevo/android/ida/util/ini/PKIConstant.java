/*
 * Holds process-wide configuration in static fields with paired static getters and setters, so any
 * caller reads whatever value was last set. The strings start empty, except the key interface,
 * which starts as "SKF". The context is null until setAndroidContext is called. Setters store
 * their argument as given, null included.
 */
package cn.com.talvevo.android.ida.util.ini;

import android.content.Context;

/**
 * Android中存储配置信息的类
 */

public class PKIConstant {

    // 硬件信息
    private static Context Jcontext;
    private static String JHardType = "";
    private static String JHardPassword = "";
    /**
     * The only field with a non-empty default, so callers that never set it read "SKF".
     */
    private static String JKeyInterface = "SKF";
    private static String JSymmetricalgId = "";
    private static String JitModelPath = "";
    private static String JitModelAppPath = "";
    //默认蓝牙名称
    private static String JBLUETOOTHDEVNAME = "";

    public static Context getAndroidContext() {
        return Jcontext;
    }

    /**
     * The class keeps the stored Context referenced for as long as it is loaded, until another
     * call replaces it.
     */
    public static void setAndroidContext(Context context) {
        Jcontext = context;
    }

    /*硬件类型*/
    public static String getJHardType() {
        return JHardType;
    }

    public static void setJHardType(String jHardType) {
        JHardType = jHardType;
    }

    /*硬件密钥*/
    public static String getJHardPassword() {
        return JHardPassword;
    }

    public static void setJHardPassword(String jHardPassword) {
        JHardPassword = jHardPassword;
    }

    /*硬件接口类型,SKF文件，或者管理接口*/
    public static String getJKeyInterface() {
        return JKeyInterface;
    }

    public static void setJKeyInterface(String jKeyInterface) {
        JKeyInterface = jKeyInterface;
    }

    /*.对称算法ID*/
    public static String getJSymmetricalgId() {
        return JSymmetricalgId;
    }

    public static void setJSymmetricalgId(String jSymmetricalgId) {
        JSymmetricalgId = jSymmetricalgId;
    }

    public static String getJitModelPath() {
        return JitModelPath;
    }

    public static void setJitModelPath(String jitModelPath) {
        JitModelPath = jitModelPath;
    }

    public static String getJitModelAppPath() {
        return JitModelAppPath;
    }

    public static void setJitModelAppPath(String jitModelAppPath) {
        JitModelAppPath = jitModelAppPath;
    }

    public static String getJBLUETOOTHDEVNAME() {
        return JBLUETOOTHDEVNAME;
    }

    public static void setJBLUETOOTHDEVNAME(String jBLUETOOTHDEVNAME) {
        JBLUETOOTHDEVNAME = jBLUETOOTHDEVNAME;
    }
}
