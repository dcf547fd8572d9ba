/*
 * Generic single-method callback that receives one value of type T.
 */
package cn.solsarix.webview.dsbridge;

public interface OnReturnValue<T> {
    public void onValue(T retValue);
}
