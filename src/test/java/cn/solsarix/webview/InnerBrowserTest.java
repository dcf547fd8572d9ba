/*
 * Robolectric tests that start InnerBrowser with a url extra and check what its SeresWebView
 * loaded, how the title bar follows the address's query parameters, and what the page's JavaScript
 * bridge returns. The open helper builds the intent and the call helper reaches the object
 * registered as _dsbridge by reflection, so the tests call the bridge the way page script would,
 * with a JSON string of the form {"data": ...}. Tests that load server pages call
 * AppStart.backend() first and read the host from the solsarix.api.host system property.
 */
package cn.solsarix.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import cn.solsarix.R;
import cn.solsarix.testing.AppStart;

/** The in-app browser: the page from the server, its title, the JavaScript bridge and back. */
@RunWith(RobolectricTestRunner.class)
public class InnerBrowserTest {

    private static InnerBrowser open(String url) {
        Intent intent = new Intent(AppStart.app(), InnerBrowser.class).putExtra("url", url);
        return (InnerBrowser) AppStart.start(intent);
    }

    /** What the page's window._dsbridge.call(method, args) answers. */
    private static JSONObject call(SeresWebView web, String method, Object data) throws Exception {
        // The test knows only the name the view registered, so the bridge's call(String, String)
        // method is looked up at runtime.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Lets invoke succeed even if the bridge class or method is not public.
        call.setAccessible(true);
        // A null data becomes JSONObject.NULL so the key stays: null gives {"data":null} rather
        // than {}.
        String args = new JSONObject().put("data", data == null ? JSONObject.NULL : data).toString();
        return new JSONObject((String) call.invoke(bridge, method, args));
    }

    @Test
    public void loadsTheServersPageAndAnswersTheBridge() throws Exception {
        AppStart.backend();
        // Uri.encode percent-encodes the title, so the bar must show the decoded text.
        String url = System.getProperty("solsarix.api.host") + "/h5/pub/read.html?key=user-agreement&title=" + Uri.encode("用户协议");
        InnerBrowser browser = open(url);
        SeresWebView web = browser.findViewById(R.id.web_view);

        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The address's title parameter is the bar's title.
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.txt_browser_title)).getText().toString());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.layout_browser_title).getVisibility());

        // A native page link goes out as a view intent; an unknown method answers code -1.
        assertEquals(0, call(web, "accessNativePage", "seres://app/app/login").getInt("code"));
        // The code 0 answer must be matched by a view intent carrying the link as its data.
        Intent started = AppStart.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("seres://app/app/login", started.getDataString());
        assertEquals(-1, call(web, "noSuchMethod", null).getInt("code"));

        // Checked first so that the later assertion proves closeBrowser finished the activity.
        assertFalse(browser.isFinishing());
        assertEquals(0, call(web, "closeBrowser", null).getInt("code"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aMailAddressOpensWithoutAQueryToRead() {
        // An address with no query must still reach the web view unchanged.
        InnerBrowser browser = open("mailto:service@example.com");
        assertEquals("mailto:service@example.com", shadowOf((SeresWebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void titlebarModeTwoHidesTheBarAndBackLeavesAPageWithoutHistory() {
        AppStart.backend();
        InnerBrowser browser = open(System.getProperty("solsarix.api.host") + "/h5/pub/read.html?key=x&titlebar_mode=2");
        assertEquals(View.GONE, browser.findViewById(R.id.layout_browser_title).getVisibility());
        // With only one page loaded there is no history to go back through, so back must finish
        // the activity.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
