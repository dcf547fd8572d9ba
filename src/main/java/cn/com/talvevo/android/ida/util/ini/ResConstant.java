/*
 * Two mutable static ints, both zero until a caller assigns them.
 */
package cn.com.talvevo.android.ida.util.ini;

/**
 * 动画常量读取
 */

public class ResConstant {
    public static int FAD_IN = 0;
    public static int FAD_OUT = 0;
}
