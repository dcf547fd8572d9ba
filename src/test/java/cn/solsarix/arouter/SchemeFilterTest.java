package cn.solsarix.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import cn.solsarix.testing.AppStart;

/** A link into the app: its route (here wrapped in "goto"), or, for a web address with no route, the degrade
 * service's fallback to the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterTest {

    private static Intent open(String wrapped) {
        String go = Base64.encodeToString(wrapped.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("seres://app/link?goto=" + go))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(AppStart.app().getPackageName());
        Activity filter = AppStart.start(link);
        assertTrue(filter.isFinishing());
        return AppStart.awaitStarted();
    }

    @Test
    public void linkOpensItsRouteAndAWebAddressWithoutOneFallsBackToTheBrowser() {
        AppStart.backend();
        assertEquals("cn.solsarix.login.LoginActivity", open("seres://app/app/login").getComponent().getClassName());

        Intent web = open("https://shop.example/goods/100");
        assertEquals("cn.solsarix.webview.InnerBrowser", web.getComponent().getClassName());
        assertEquals("https://shop.example/goods/100", web.getStringExtra("url"));
    }
}
