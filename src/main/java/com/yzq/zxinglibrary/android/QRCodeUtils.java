/*
 * Declares an empty utility class that has no fields or methods.
 */
package com.yzq.zxinglibrary.android;

public class QRCodeUtils {

}
