/*
 * Callback for asynchronous results: finish empty, finish with a value, or report interim data.
 */
package cn.solsarix.webview.dsbridge;

public interface CompletionHandler<T> {
    public void complete();
    public void complete(T retValue);
    public void setProgressData(T value);
}
