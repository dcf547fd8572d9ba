/*
 * Single-method listener receiving one title string, usable as a lambda.
 */
package cn.solsarix.webview.dsbridge;

public interface OnReceiveTitleListener {
    void onReceiveTitle(String title);
}
