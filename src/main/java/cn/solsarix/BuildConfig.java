package cn.solsarix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.solsarix";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "seres";

  public static final int VERSION_CODE = 76;

  public static final String VERSION_NAME = "3.5.0";

  public static final boolean IS_TEST = false;
}
