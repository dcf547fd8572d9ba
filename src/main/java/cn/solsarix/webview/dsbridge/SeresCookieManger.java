/*
 * Snapshots the cookies a CookieManager holds for one URL into a static map shared by all callers,
 * and can later write them back under the host part of another URL. saveWebViewCookie must run
 * before setCookies for anything to be restored. clearWebViewCache empties both the map and the
 * manager.
 */
package cn.solsarix.webview.dsbridge;

import com.tencent.smtt.sdk.CookieManager;

import java.util.HashMap;
import java.util.Map;

public class SeresCookieManger {
    private static final Map<String, String> cookieMap = new HashMap<>();

    public static void saveWebViewCookie(String url) {
        // Cleared before the lookup, so a URL without cookies leaves the map empty rather than
        // holding an earlier snapshot.
        cookieMap.clear();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(url);
        // 该地址没有 cookie 时 getCookie 返回 null
        if (cookieStr == null) {
            return;
        }
        for (String kv : cookieStr.split(";")) {
            // Only the first "=" separates key from value, so values may contain "="; keys
            // keep any space that follows ";".
            String[] split = kv.split("=", 2);
            if (split.length == 2) {
                cookieMap.put(split[0], split[1]);
            }
        }
    }

    public static void setCookies(String url) {
        String cookieValue;
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            cookieValue = entry.getKey() + "=" + entry.getValue();
            CookieManager.getInstance().setCookie(getDomain(url), cookieValue);
        }
    }

    private static String getDomain(String url){
        url = url.replace("http://", "").replace("https://", "");
        if(url.contains("/")){
            url = url.substring(0, url.indexOf('/'));
        }
        return url;
    }

    public static void clearWebViewCache(){
        cookieMap.clear();
        CookieManager.getInstance().removeAllCookie();
    }
}
