/*
 * Single-method listener with no arguments or result, usable as a lambda.
 */
package cn.solsarix.webview.dsbridge;

public interface OnPageLoadFinishListener {
    void onPageLoadFinish();
}
