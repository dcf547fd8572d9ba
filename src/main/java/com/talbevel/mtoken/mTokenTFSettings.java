/*
 * SetupEnv creates the key directory through ExternalFilesDirUtil, then passes the app's own
 * package name to native code under the key PackageName.
 */
package com.talbevel.mtoken;

import android.content.Context;

import cn.com.talvevo.android.ida.util.pki.util.ExternalFilesDirUtil;

/**
 * 创建密钥目录，并把应用包名传给本地库。
 */
public class mTokenTFSettings {
    private final static String KEY_PACKAGE = "PackageName";

    public static  void SetupEnv( Context context , String str ) {
        String strPackageName = context.getPackageName();

                ExternalFilesDirUtil.createKeyDir(context);

        setParameter( KEY_PACKAGE, strPackageName );
    }
    /**
     * This is implemented in a native library, which must be loaded before SetupEnv runs.
     */
    private static native int setParameter( String szType, String szParam);
}
